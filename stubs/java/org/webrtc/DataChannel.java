// Stand-in for WebRTC's org.webrtc.DataChannel: a labelled message channel of a PeerConnection. When the connected
// peer is another PeerConnection of this process, each message sent here reaches that peer's matching channel;
// otherwise sent messages go nowhere. State changes (open once connected, closed with the connection) and incoming
// messages are reported to the registered observer on the stand-in's signalling thread.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public static class Init {
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSED }

    private final String label;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;
    /** The matching channel at the other end, when that end is in this process. */
    volatile DataChannel peer;

    DataChannel(String label) {
        this.label = label;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        this.observer = null;
    }

    /** Frees the channel; the channel closes, without telling an observer. */
    public void dispose() {
        PeerConnection.SIGNALING.execute(() -> changeState(State.CLOSED, false));
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    /** Returns false unless the channel is open; the bytes are copied and delivered to the peer later. */
    public boolean send(Buffer buffer) {
        if (state != State.OPEN) {
            return false;
        }
        ByteBuffer source = buffer.data.duplicate();
        byte[] bytes = new byte[source.remaining()];
        source.get(bytes);
        DataChannel target = peer;
        if (target != null) {
            boolean binary = buffer.binary;
            PeerConnection.SIGNALING.execute(() -> target.deliver(new Buffer(ByteBuffer.wrap(bytes), binary)));
        }
        return true;
    }

    private void deliver(Buffer buffer) {
        Observer current = observer;
        if (state == State.OPEN && current != null) {
            current.onMessage(buffer);
        }
    }

    /** Runs on the signalling thread. */
    void changeState(State newState, boolean notify) {
        if (state == newState || state == State.CLOSED) {
            return;
        }
        state = newState;
        Observer current = observer;
        if (notify && current != null) {
            current.onStateChange();
        }
    }
}
