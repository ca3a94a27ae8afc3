// Stand-in for WebRTC's org.webrtc.PeerConnection: offer/answer, ICE and data channels without a media engine.
// createOffer/createAnswer hand back SDP text (its origin line names this connection); setting a description reports
// to the SdpObserver and the Observer, a local description yields one host candidate per media section, and once both
// descriptions are set the ICE state goes CHECKING then CONNECTED. When the remote description came from another
// PeerConnection of this process, the two are linked: each side's data channels appear at the other side
// (onDataChannel) and open, and messages cross between them. Audio does nothing. All observer calls run on one
// signalling thread shared by every connection, as the native library does.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public static class IceServer {
        private IceServer() {
        }

        public static Builder builder(String uri) {
            return new Builder();
        }

        public static class Builder {
            private Builder() {
            }

            public Builder setUsername(String username) {
                return this;
            }

            public Builder setPassword(String password) {
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer();
            }
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    /** The one thread that runs every connection's work and callbacks, in order. */
    static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "webrtc-signaling");
        thread.setDaemon(true);
        return thread;
    });

    /** Connections of this process that are not closed, by the session id their SDP carries. */
    private static final Map<Long, PeerConnection> OPEN = new ConcurrentHashMap<>();

    private final long sessionId = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);
    private final Observer observer;

    // Touched on the signalling thread only, apart from the volatile ones.
    private volatile boolean hasAudio;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private long remoteSessionId;
    private boolean remoteStreamAdded;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private volatile boolean closed;
    private PeerConnection partner;
    private final List<DataChannel> localChannels = new ArrayList<>();
    private final List<DataChannel> remoteChannels = new ArrayList<>();

    PeerConnection(Observer observer) {
        this.observer = observer;
        OPEN.put(sessionId, this);
    }

    public boolean addStream(MediaStream stream) {
        if (!stream.audioTracks.isEmpty()) {
            hasAudio = true;
        }
        return true;
    }

    public void setAudioRecording(boolean recording) {
    }

    public void setAudioPlayout(boolean playout) {
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label);
        SIGNALING.execute(() -> {
            if (closed) {
                channel.changeState(DataChannel.State.CLOSED, true);
                return;
            }
            localChannels.add(channel);
            if (iceState == IceConnectionState.CONNECTED) {
                if (partner != null) {
                    linkChannel(channel);
                } else {
                    channel.changeState(DataChannel.State.OPEN, true);
                }
            }
        });
        return channel;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SIGNALING.execute(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("The connection is closed.");
                return;
            }
            List<String[]> sections = new ArrayList<>();
            if (hasAudio || constraints.isTrue("OfferToReceiveAudio")) {
                sections.add(new String[]{"audio", String.valueOf(sections.size())});
            }
            if (!localChannels.isEmpty()) {
                sections.add(new String[]{"application", String.valueOf(sections.size())});
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(sections)));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SIGNALING.execute(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("The connection is closed.");
            } else if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("There is no remote offer to answer.");
            } else {
                // The answer has the offer's media sections, in the same order and with the same mids.
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                        sdp(sections(remoteDescription.description))));
            }
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        SIGNALING.execute(() -> {
            if (closed || description == null) {
                sdpObserver.onSetFailure(closed ? "The connection is closed." : "No description.");
                return;
            }
            localDescription = description;
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(description.type == SessionDescription.Type.OFFER
                    ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            // Gathering: one host candidate per media section.
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            List<String[]> sections = sections(description.description);
            int port = 50000 + (int) (sessionId % 10000);
            for (int i = 0; i < sections.size(); i++) {
                observer.onIceCandidate(new IceCandidate(sections.get(i)[1], i,
                        "candidate:1 1 udp 2122260223 127.0.0.1 " + port + " typ host"));
            }
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            connectWhenReady();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        SIGNALING.execute(() -> {
            if (closed || description == null) {
                sdpObserver.onSetFailure(closed ? "The connection is closed." : "No description.");
                return;
            }
            remoteDescription = description;
            remoteSessionId = originSessionId(description.description);
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(description.type == SessionDescription.Type.OFFER
                    ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            if (!remoteStreamAdded && description.description.contains("m=audio")) {
                remoteStreamAdded = true;
                MediaStream stream = new MediaStream();
                stream.addTrack(new AudioTrack());
                observer.onAddStream(stream);
                observer.onAddTrack(new RtpReceiver(), new MediaStream[]{stream});
            }
            connectWhenReady();
        });
    }

    /** Remote candidates are accepted; there is nothing to connect to beyond what the descriptions link. */
    public boolean addIceCandidate(IceCandidate candidate) {
        return candidate != null && !closed;
    }

    /** Frees the connection, which closes it first. */
    public void dispose() {
        close();
    }

    public void close() {
        SIGNALING.execute(() -> {
            if (closed) {
                return;
            }
            closed = true;
            OPEN.remove(sessionId);
            iceState = IceConnectionState.CLOSED;
            closeChannels();
            PeerConnection other = partner;
            partner = null;
            if (other != null && !other.closed) {
                // The other end notices that this end went away.
                other.partner = null;
                other.closeChannels();
                other.iceState = IceConnectionState.DISCONNECTED;
                other.observer.onIceConnectionChange(IceConnectionState.DISCONNECTED);
            }
        });
    }

    private void closeChannels() {
        for (DataChannel channel : localChannels) {
            channel.changeState(DataChannel.State.CLOSED, true);
        }
        for (DataChannel channel : remoteChannels) {
            channel.changeState(DataChannel.State.CLOSED, true);
        }
    }

    /** Once both descriptions are set: connected, then linked to the other end if it lives in this process. */
    private void connectWhenReady() {
        if (localDescription == null || remoteDescription == null || iceState == IceConnectionState.CONNECTED) {
            return;
        }
        iceState = IceConnectionState.CHECKING;
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        iceState = IceConnectionState.CONNECTED;
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);

        PeerConnection other = OPEN.get(remoteSessionId);
        if (other == null || other == this) {
            // The other end is outside this process: the channels open, but what they send goes nowhere.
            for (DataChannel channel : localChannels) {
                channel.changeState(DataChannel.State.OPEN, true);
            }
        } else if (other.iceState == IceConnectionState.CONNECTED && other.remoteSessionId == sessionId) {
            partner = other;
            other.partner = this;
            for (DataChannel channel : localChannels) {
                linkChannel(channel);
            }
            for (DataChannel channel : other.localChannels) {
                other.linkChannel(channel);
            }
        }
        // Otherwise the other end links both when it connects.
    }

    /** Makes the matching channel at the partner, hands it over, and opens both. */
    private void linkChannel(DataChannel channel) {
        if (channel.peer != null) {
            return;
        }
        DataChannel remote = new DataChannel(channel.label());
        remote.peer = channel;
        channel.peer = remote;
        partner.remoteChannels.add(remote);
        remote.changeState(DataChannel.State.OPEN, false);
        partner.observer.onDataChannel(remote);
        channel.changeState(DataChannel.State.OPEN, true);
    }

    private String sdp(List<String[]> sections) {
        StringBuilder sdp = new StringBuilder()
                .append("v=0\r\n")
                .append("o=- ").append(sessionId).append(" 2 IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n");
        for (String[] section : sections) {
            switch (section[0]) {
                case "audio":
                    sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n")
                            .append("c=IN IP4 0.0.0.0\r\n")
                            .append("a=mid:").append(section[1]).append("\r\n")
                            .append("a=sendrecv\r\n")
                            .append("a=rtpmap:111 opus/48000/2\r\n");
                    break;
                case "application":
                    sdp.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n")
                            .append("c=IN IP4 0.0.0.0\r\n")
                            .append("a=mid:").append(section[1]).append("\r\n")
                            .append("a=sctp-port:5000\r\n");
                    break;
                default:
                    // A kind this stand-in does not take (video): rejected with port 0.
                    sdp.append("m=").append(section[0]).append(" 0 UDP/TLS/RTP/SAVPF 0\r\n")
                            .append("c=IN IP4 0.0.0.0\r\n")
                            .append("a=mid:").append(section[1]).append("\r\n")
                            .append("a=inactive\r\n");
            }
        }
        return sdp.toString();
    }

    /** The media sections of an SDP text, each as {kind, mid}; a section without a mid gets its index. */
    private static List<String[]> sections(String sdp) {
        List<String[]> sections = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                String kind = line.substring(2).split(" ")[0];
                sections.add(new String[]{kind, String.valueOf(sections.size())});
            } else if (line.startsWith("a=mid:") && !sections.isEmpty()) {
                sections.get(sections.size() - 1)[1] = line.substring(6).trim();
            }
        }
        return sections;
    }

    /** The session id of the SDP origin line ("o=- <id> ..."), or 0 when there is none. */
    private static long originSessionId(String sdp) {
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("o=")) {
                String[] fields = line.substring(2).trim().split(" ");
                if (fields.length > 1) {
                    try {
                        return Long.parseLong(fields[1]);
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }
}
