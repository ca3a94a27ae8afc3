/*
 * Wraps one WebRTC audio call. Constructing it initialises WebRTC, builds a factory with the
 * chosen audio device module, and creates a peer connection using ICE servers read from
 * SharedPrefs. The caller then drives the offer or answer, remote descriptions and candidates
 * through its methods. A data channel carries JSON: sendMessage sends a start header followed by
 * chunks, and the inner observer collects the bytes that follow a header into imageFileBytes
 * before handing the text to MyApp. close releases the connection, factory, EGL context and
 * executor.
 */
package com.fenlelix.chat.webrtc

import android.content.Context
import android.os.Environment
import com.fenlelix.chat.BaseRTCBaseResponse
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.MyFirebaseCrashlytics
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.HashUtils
import com.google.gson.Gson
import java.io.File
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.LinkedList
import java.util.concurrent.Executors
import org.webrtc.Camera2Enumerator
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.voiceengine.WebRtcAudioManager
import org.webrtc.voiceengine.WebRtcAudioRecord
import org.webrtc.voiceengine.WebRtcAudioTrack
import org.webrtc.voiceengine.WebRtcAudioUtils

val TAG = "websocket RECORDER"


class RTCClient(
    val context: Context,
    observer: PeerConnection.Observer
) {
    /**
     * Shared EGL context used by the video decoder and encoder factories and by any
     * SurfaceViewRenderer set up through initSurfaceView; close releases it.
     */
    private val rootEglBase: EglBase = EglBase.create()

    /**
     * Kotlin runs property initialisers and init blocks in declaration order. This block therefore
     * runs before the properties below it, so PeerConnectionFactory.initialize happens before any
     * factory is built.
     */
    init {
        initPeerConnectionFactory()
    }

    /**
     * Read once at construction, so later changes to SharedPrefs.stunDetails do not reach this
     * peer connection.
     */
    private val iceServer = getIceServers()
    /**
     * Lazy: it is first touched when the second init block builds the peer connection. The flags
     * set in that block (tracing, saveInputAudioToFile) are therefore already in effect inside
     * buildPeerConnectionFactory.
     */
    private val peerConnectionFactory by lazy { buildPeerConnectionFactory() }
    /**
     * Built only on first access. getVideoCapturer throws IllegalStateException when no
     * front-facing camera exists.
     */
    private val videoCapturer by lazy { getVideoCapturer(context) }
    private val localVideoSource by lazy { peerConnectionFactory.createVideoSource(false) }
    /**
     * close sets this to null. Every method reaches it through ?., so after close those methods
     * quietly do nothing.
     */
    var peerConnection: PeerConnection? = null
    /**
     * These flags are read only while the factory is built during construction, so changing them
     * afterwards does not affect this instance.
     */
    var tracing: Boolean = false
    var audioCodec: String? = null
    var saveInputAudioToFile: Boolean = false
    private var saveRecordedAudioToFile: RecordedAudioToFileController? = null
    var disableBuiltInAEC: Boolean = false
    var disableBuiltInNS: Boolean = false
    var useOpenSLES: Boolean = false
    var useLegacyAudioDevice: Boolean = false
    private var isError: Boolean = false

    /**
     * Single-threaded, so submitted tasks run one at a time in order. It is handed to
     * RecordedAudioToFileController and used by updateDataChannel, and close shuts it down.
     */
    var executor = Executors.newSingleThreadExecutor()

    /**
     * Runs after the fields above have their defaults and overrides some of them before the
     * factory exists. createPeerConnection may return null, and peerConnection then stays null.
     */
    init {
        tracing = true
        audioCodec = "OPUS"
        saveInputAudioToFile = true
        peerConnection = buildPeerConnection(observer)
    }


    /**
     * Builds one IceServer per item of the stored STUN list. A ":port" suffix is added only when a
     * port is present: url "stun:host" with port "3478" gives "stun:host:3478". Every entry shares
     * the list's username and password. With no stored details or no list, the result is empty. A
     * list whose items is null throws at the !!.
     */
    fun getIceServers(): List<PeerConnection.IceServer> {
        val list = mutableListOf<PeerConnection.IceServer>()
        val stun  = SharedPrefs.stunDetails
        stun?.let {
            it.stunList?.let { stunList ->
                for (item in stunList.items!!) {
                    val iceServer = PeerConnection.IceServer.builder(item.url+(if (item.port.isNullOrEmpty()) "" else ":"+item.port))
                        .setUsername(stunList.credential?.username)
                        .setPassword(stunList.credential?.password)
                        .createIceServer()
                    list.add(iceServer)
                }
            }
        }
        return list
    }


    /**
     * Global WebRTC setup that must run before any PeerConnectionFactory is built. It turns on the
     * internal tracer and the H264 high profile field trial.
     */
    private fun initPeerConnectionFactory() {
        val options = PeerConnectionFactory.InitializationOptions.builder(context)
            .setEnableInternalTracer(true)
            .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
            .createInitializationOptions()
        PeerConnectionFactory.initialize(options)
    }


    /**
     * The recorder controller is created before the audio device module so the module receives it
     * as its samples callback, and it is started only after the module exists. When useOpenSLES is
     * set, no controller is made and null is passed as the callback.
     */
    private fun buildPeerConnectionFactory(): PeerConnectionFactory {
        isError = false

        if (tracing) {
            // The trace file webrtc-trace.txt is written at the root of external storage.
            val path: String = (Environment.getExternalStorageDirectory()
                .absolutePath
                    + File.separator + "webrtc-trace.txt")
            PeerConnectionFactory.startInternalTracingCapture(path)
        }
        if (saveInputAudioToFile && !useOpenSLES) {
            saveRecordedAudioToFile = RecordedAudioToFileController(executor)
        }

        // Set audio device.
        val audioDeviceModule: AudioDeviceModule = if (useLegacyAudioDevice) {
            createLegacyAudioDevice()
        } else {
            createJavaAudioDevice()
        }
        if (saveRecordedAudioToFile != null) {
            saveRecordedAudioToFile!!.start()
        }
        // The two true flags of DefaultVideoEncoderFactory enable the Intel VP8 encoder and H264
        // high profile.
        val factory = PeerConnectionFactory.builder()
            .setAudioDeviceModule(audioDeviceModule)
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(rootEglBase.eglBaseContext))
            .setVideoEncoderFactory(
                DefaultVideoEncoderFactory(
                    rootEglBase.eglBaseContext,
                    true,
                    true
                )
            )
            .createPeerConnectionFactory()
        return factory
    }

    /**
     * Hardware echo cancelling and noise suppression are used unless disableBuiltInAEC or
     * disableBuiltInNS is set. Recorded samples go to the controller when one exists. Every error
     * callback has an empty body, so audio errors go no further than these objects.
     */
    internal fun createJavaAudioDevice(): org.webrtc.audio.AudioDeviceModule {
        // Set audio record error callbacks.
        val audioRecordErrorCallback: JavaAudioDeviceModule.AudioRecordErrorCallback = object : JavaAudioDeviceModule.AudioRecordErrorCallback {
            override fun onWebRtcAudioRecordInitError(errorMessage: String) {}
            override fun onWebRtcAudioRecordStartError(
                errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode,
                errorMessage: String
            ) {

            }

            override fun onWebRtcAudioRecordError(errorMessage: String) {
            }
        }

        // Set audio track error callbacks.
        val audioTrackErrorCallback: JavaAudioDeviceModule.AudioTrackErrorCallback = object : JavaAudioDeviceModule.AudioTrackErrorCallback {
            override fun onWebRtcAudioTrackInitError(errorMessage: String) {
            }

            override fun onWebRtcAudioTrackStartError(
                errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode,
                errorMessage: String
            ) {
            }

            override fun onWebRtcAudioTrackError(errorMessage: String) {
            }
        }

        return JavaAudioDeviceModule.builder(context)
            .setSamplesReadyCallback(saveRecordedAudioToFile)
            .setUseHardwareAcousticEchoCanceler(!disableBuiltInAEC)
            .setUseHardwareNoiseSuppressor(!disableBuiltInNS)
            .setAudioRecordErrorCallback(audioRecordErrorCallback)
            .setAudioTrackErrorCallback(audioTrackErrorCallback)
            .createAudioDeviceModule()
    }


    /**
     * Reading peerConnectionFactory here triggers its lazy build first.
     */
    private fun buildPeerConnection(observer: PeerConnection.Observer) = peerConnectionFactory.createPeerConnection(
        iceServer,
        observer
    )


    /**
     * Sets static, process-wide switches on the legacy voiceengine classes. OpenSLES is
     * blacklisted unless useOpenSLES is set. WebRTC's software echo cancelling and noise
     * suppression are chosen when the built-in ones are disabled.
     */
    fun createLegacyAudioDevice(): AudioDeviceModule {
        if (!useOpenSLES) {
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
        } else {
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
        }
        if (disableBuiltInAEC) {
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        } else {
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(false);
        }
        if (disableBuiltInNS) {
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        } else {
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(false);
        }

        WebRtcAudioRecord.setOnAudioSamplesReady(saveRecordedAudioToFile)

        // Set audio record error callbacks.
        WebRtcAudioRecord.setErrorCallback(object : WebRtcAudioRecord.WebRtcAudioRecordErrorCallback {
            override fun onWebRtcAudioRecordInitError(errorMessage: String) {
            }

            override fun onWebRtcAudioRecordStartError(
                errorCode: WebRtcAudioRecord.AudioRecordStartErrorCode, errorMessage: String
            ) {
            }

            override fun onWebRtcAudioRecordError(errorMessage: String) {
            }
        })

        // Set audio playout error callbacks.
        WebRtcAudioTrack.setErrorCallback(object : WebRtcAudioTrack.ErrorCallback {
            override fun onWebRtcAudioTrackInitError(errorMessage: String) {
            }

            override fun onWebRtcAudioTrackStartError(
                errorCode: WebRtcAudioTrack.AudioTrackStartErrorCode, errorMessage: String
            ) {
            }

            override fun onWebRtcAudioTrackError(errorMessage: String) {
            }
        })

        val builder = JavaAudioDeviceModule.builder(context)
            .createAudioDeviceModule()

        return builder
    }

    /**
     * Picks the first front-facing camera name from Camera2Enumerator and creates a capturer with
     * no events handler. Throws IllegalStateException when no such camera is found.
     */
    private fun getVideoCapturer(context: Context) =
        Camera2Enumerator(context).run {
            deviceNames.find {
                isFrontFacing(it)
            }?.let {
                createCapturer(it, null)
            } ?: throw IllegalStateException()
        }


    /**
     * init binds the renderer to rootEglBase's context, so this can only work while that context
     * has not been released by close.
     */
    fun initSurfaceView(view: SurfaceViewRenderer) = view.run {
        setMirror(true)
        setEnableHardwareScaler(true)
        init(rootEglBase.eglBaseContext, null)
    }

    private var surfaceTextureHelper: SurfaceTextureHelper? = null

    /**
     * Adds only audio: a fresh audio source and track go into a local stream, which is added to
     * the peer connection, and recording and playout are switched on. Any earlier
     * SurfaceTextureHelper is disposed first, so repeated calls keep a single helper. If
     * peerConnection is null, the stream is built but never attached.
     */
    fun startLocalVideoCapture() {
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = SurfaceTextureHelper.create(Thread.currentThread().name, rootEglBase.eglBaseContext)
        val audioConstraints = MediaConstraints()
        val audioSource = peerConnectionFactory.createAudioSource(audioConstraints)
        val localAudioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource)
        localAudioTrack.setEnabled(true)

        val mediaStream = peerConnectionFactory.createLocalMediaStream(LOCAL_TRACK_ID)
        mediaStream.addTrack(localAudioTrack)

        peerConnection?.addStream(mediaStream)
        peerConnection?.setAudioRecording(true)
        peerConnection?.setAudioPlayout(true)

    }


    /**
     * Set by call or updateDataChannel, and read by sendMessage and the inner observer. close
     * resets it to null.
     */
    var channel: DataChannel? = null

    /**
     * Declared inner so it can read channel and this RTCClient's receive state.
     */
    inner open class DefaultDataChannelObserver : DataChannel.Observer {
        override fun onBufferedAmountChange(amount: Long) {


        }

        /**
         * Reads the shared channel field, so it sees whichever channel is current at that moment.
         */
        override fun onStateChange() {
            val state: DataChannel.State = channel!!.state()
            if(state == DataChannel.State.OPEN){

            }


        }


        /**
         * Works in two modes chosen by receivingFile. Outside a transfer, each message is parsed
         * as a BaseRTCBaseResponse. Only ev "start" with a non-negative totalBytes opens a
         * transfer. During a transfer, raw bytes are appended until currentIndexPointer equals
         * incomingFileSize. The collected text is then parsed again and passed to
         * MyApp.processDataChannalResponse with its ev.
         */
        override fun onMessage(buffer: DataChannel.Buffer?) {
            // Takes the backing array when the ByteBuffer exposes one, and otherwise copies its
            // remaining bytes into a new array.
            val bytes: ByteArray =
                (if (buffer == null) null else if (buffer!!.data.hasArray()) buffer!!.data.array() else {
                    val data = ByteArray(buffer!!.data.remaining())
                    buffer!!.data.get(data)
                    data
                })!!
            if (!receivingFile) {
                val str = bytes.let { String(it, charset = Charsets.UTF_8) }
                var jsonObject: BaseRTCBaseResponse? = null
                try {
                    jsonObject = Gson().fromJson(str, BaseRTCBaseResponse::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (jsonObject!!.ev == "start") {
                    // Example: totalBytes 25000 sets incomingFileSize to 25000 and starts an empty
                    // imageFileBytes, which ensureReceiveCapacity grows as chunks arrive.
                    val totalBytes: Int = jsonObject.info!!.totalBytes
                    if (totalBytes >= 0) {
                        incomingFileSize = totalBytes
                        imageFileBytes = ByteArray(0)
                        receivingFile = true
                    }
                }
            } else {

                // A chunk longer than the announced size raises incomingFileSize to that chunk's
                // length and starts a fresh zeroed buffer of that size.
                if(incomingFileSize<bytes!!.size){
                    incomingFileSize = bytes!!.size
                    imageFileBytes = ByteArray(incomingFileSize)
                }

                ensureReceiveCapacity(bytes.size)

                // Bytes beyond the buffer's end are dropped, and currentIndexPointer advances only
                // for bytes actually stored.
                for (byte in bytes) {
                    if (imageFileBytes.size > currentIndexPointer) {
                        imageFileBytes[currentIndexPointer++] = byte
                    }
                }
                // Completion needs an exact match. The flag and pointer are reset before parsing,
                // so a failed parse still returns the observer to header mode.
                if (currentIndexPointer == incomingFileSize) {
                    try {
                        val str = imageFileBytes.let { String(it, charset = Charsets.UTF_8) }
                        receivingFile = false
                        currentIndexPointer = 0
                        println("RTC SOCKET_EVENT_RECEIVE$str")
                        val jsonObject = Gson().fromJson(str, BaseRTCBaseResponse::class.java)
                        (context as MyApp).processDataChannalResponse(jsonObject!!.ev, str)
                        MyFirebaseCrashlytics().recordWebSocketResponse(str)
                    }catch (ex:Exception){
                        ex.printStackTrace()
                    }


                }
            }

        }
    }

    /**
     * Grows imageFileBytes so the next chunk fits without going past incomingFileSize. The new
     * size is the larger of what the chunk needs and double the current size, each capped at
     * incomingFileSize. With a total of 25000 and 10000-byte chunks, sizes go 0→10000, then 20000,
     * then 25000 (doubling would give 40000, but it is capped). Computing in Long keeps
     * pointer+chunk and size*2 from overflowing Int.
     */
    private fun ensureReceiveCapacity(chunkSize: Int) {
        val needed = minOf(incomingFileSize.toLong(), currentIndexPointer.toLong() + chunkSize).toInt()
        if (imageFileBytes.size < needed) {
            val grown = minOf(incomingFileSize.toLong(), imageFileBytes.size.toLong() * 2).toInt()
            imageFileBytes = imageFileBytes.copyOf(maxOf(needed, grown))
        }
    }

    var receiverByteArray: ByteArray? = null
    var receivingFile = false
    var totalSize: Int = 0
    /**
     * Next write position in imageFileBytes; reset to 0 only when a transfer completes.
     */
    var currentIndexPointer: Int = 0
    var bufferRange: Int = 0
    var incomingFileSize: Int = 0
    /**
     * lateinit: first assigned when a start header opens a transfer, and reading it before then
     * throws.
     */
    lateinit var imageFileBytes: ByteArray


    /**
     * Caller side. It asks to receive audio (and video when isVideo is true), opens a data channel
     * labelled "test" with this client's observer, then creates an offer. On success, the offer is
     * set as the local description with an observer that ignores the result, and is passed on to
     * sdpObserver. The other SdpObserver callbacks are delegated to sdpObserver unchanged.
     */
    private fun call(
        connection: PeerConnection,
        sdpObserver: SdpObserver,
        isVideo: Boolean = false
    ) {
        val constraints = MediaConstraints().apply {
            if (isVideo)
                mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))

            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))


        }
        // Created before the offer so the data channel is part of the negotiated session. A
        // failure here is only logged, and the offer is still created.
        try {
            channel =
                connection.createDataChannel("test", DataChannel.Init())
            (channel!!).registerObserver(DefaultDataChannelObserver())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        connection.createOffer(object : SdpObserver by sdpObserver {
            override fun onCreateSuccess(desc: SessionDescription?) {
                connection.setLocalDescription(object : SdpObserver {
                    override fun onSetFailure(p0: String?) {}
                    override fun onSetSuccess() {}
                    override fun onCreateSuccess(p0: SessionDescription?) {}
                    override fun onCreateFailure(p0: String?) {}
                }, desc)
                // Forwarded without waiting for setLocalDescription to report success.
                sdpObserver.onCreateSuccess(desc)
            }
        }, constraints)

    }


    // Sends a "start" header, then the payload in chunks of 10000 bytes.
    suspend fun sendMessage(message: com.google.gson.JsonObject): Boolean {
        if (channel != null) {
            val jsonObject = com.google.gson.JsonObject()
            jsonObject.add("message", message)
            val json = jsonObject.toString()
            val finalBytes: ByteArray = json!!.toByteArray(Charsets.UTF_8)
            val totalBytes = finalBytes.size

            // The chunk count rounds up: 25000 bytes give 2 full chunks and a remainder of 5000,
            // so totalNumChunk is 3.
            val chunkCount = totalBytes / 10000
            val chunkRemainder = totalBytes % 10000
            val totalNumChunk = chunkCount + if (chunkRemainder > 0) 1 else 0
            // identity ties the header to its chunks and is HashUtils.sha256 of a random
            // 20-character string.
            val identity = HashUtils.sha256(getRandomString(20))

            val startJson = com.google.gson.JsonObject()
            startJson.addProperty("ev", "start")
            val startJsonInfo =  com.google.gson.JsonObject()
            startJsonInfo.addProperty("totalBytes", totalBytes)
            startJsonInfo.addProperty("range", 10000)
            startJsonInfo.addProperty("totalNumChunk", totalNumChunk)
            startJsonInfo.addProperty("identity", identity)
            startJson.add("info", startJsonInfo)

            // The header is sent as text (binary false), while the chunks below are sent as binary
            // (true).
            val startBytes: ByteArray = startJson.toString().toByteArray(Charsets.UTF_8)
            val data = ByteBuffer.wrap(startBytes)
            channel?.send(DataChannel.Buffer(data, false))

            message.get("ev")
            try {
                val divArray =  divideArray(finalBytes, 10000)
                var order = 0
                for (divs in divArray) {

                    // Each chunk is wrapped in JSON with its identity, an order counting from 0,
                    // its bytes written by Arrays.toString as "[1, 2, ...]", and its length. A
                    // chunk's message is therefore larger than its 10000 raw bytes.
                    val json = com.google.gson.JsonObject()
                    json.addProperty("identity",identity)
                    json.addProperty("order",order++)
                    json.addProperty("data",Arrays.toString(divs))
                    json.addProperty("lengthOfChunk",divs.size)


                    val finalBytesN: ByteArray = json.toString().toByteArray(Charsets.UTF_8)
                    val dataN = ByteBuffer.wrap(finalBytesN)
                    channel?.send(DataChannel.Buffer(dataN, true))!!
                    // Thread.sleep pauses 50 ms after each chunk and blocks the thread running
                    // this coroutine, so 3 chunks hold it for about 150 ms.
                    Thread.sleep(50)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            return false
        }
        // The result is true only when a channel existed and sending did not throw.
        return true
    }


    /**
     * Splits source into consecutive chunks of chunksize bytes, with the last chunk holding the
     * remainder: 25000 bytes at 10000 give chunks of 10000, 10000 and 5000. An empty source gives
     * an empty array, and a chunksize of 0 throws ArithmeticException.
     */
    fun divideArray(source: ByteArray, chunksize: Int): Array<ByteArray> {
        val chunkCount = source.size / chunksize
        val chunkRemainder = source.size % chunksize
        var divArray = Array(chunkCount + if (chunkRemainder > 0) 1 else 0) { ByteArray(chunksize) }



        var ind = 0
        for (i in divArray.indices) {
            val firstIndex : Int = ind
            ind+=chunksize
            val lastIndex : Int = if(source.size < ind)(source.size-1)else ind
            val byteA = source.copyOfRange(firstIndex, lastIndex)
            divArray[i] = byteA
        }

        // The last partial chunk is taken again up to the end of the source.
        val startIndex = chunkCount * chunksize
        val endIndex = source.size
        try {
            if (chunkRemainder > 0) divArray[chunkCount] =
                source.copyOfRange(startIndex, endIndex)
        }catch (e:Exception){
            e.printStackTrace()
        }

        return divArray
    }
    /**
     * Draws each of the length characters uniformly from A-Z, a-z and 0-9 using Kotlin's default
     * Random.
     */
    fun getRandomString(length: Int): String {
        val allowedChars =
            (('A'..'Z') + ('a'..'z') + ('0'..'9'))
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    /**
     * Splits input on each occurrence of pattern, giving matches + 1 pieces. Matching resumes right
     * at the end of a match, so a separator right after another is also split on: [1,0,0,2]
     * on [0] gives [1], [] and [2].
     */
    fun split(pattern: ByteArray, input: ByteArray): List<ByteArray> {
        val result = LinkedList<ByteArray>()
        var i = 0
        var lastIndex = 0

        while (i < input.size) {
            if (isMatch(pattern, input, i)) {
                val chunk = Arrays.copyOfRange(input, lastIndex, i)
                result.add(chunk)
                i += pattern.size
                lastIndex = i
                // An empty pattern does not move i at a match, so control falls through to i += 1.
                // The result is then an empty piece followed by one piece per input byte: [1,2]
                // gives [], [1] and [2].
                if (pattern.isNotEmpty()) continue
            }
            i += 1
        }
        result.add(Arrays.copyOfRange(input, lastIndex, input.size))
        return result
    }

    /**
     * A pattern that would run past the end of input returns false instead of reading out of
     * bounds. An empty pattern matches at every pos up to input.size.
     */
    fun isMatch(pattern: ByteArray, input: ByteArray, pos: Int): Boolean {
        if (pos + pattern.size > input.size) return false
        pattern.forEachIndexed { i, value ->
            if (value != input[pos + i]) return false
        }
        return true
    }
    /**
     * Callee side, meant for after the remote offer has been set. It uses the same constraints as
     * call but creates an answer and opens no data channel.
     */
    private fun answer(
        connection: PeerConnection,
        sdpObserver: SdpObserver,
        isVideo: Boolean = false
    ) {
        val constraints = MediaConstraints().apply {
            if (isVideo)
                mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))

            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"))
        }
        connection.createAnswer(object : SdpObserver by sdpObserver {
            override fun onCreateSuccess(desc: SessionDescription?) {
                connection.setLocalDescription(object : SdpObserver {
                    override fun onSetFailure(p0: String?) {}
                    override fun onSetSuccess() {}
                    override fun onCreateSuccess(p0: SessionDescription?) {}
                    override fun onCreateFailure(p0: String?) {}
                }, desc)
                sdpObserver.onCreateSuccess(desc)
            }

        }, constraints)
    }

    /**
     * Returns null when there is no peer connection and Unit otherwise; answer below returns Unit
     * either way.
     */
    fun call(sdpObserver: SdpObserver): Unit? = peerConnection?.let { call(it, sdpObserver) }
    fun answer(sdpObserver: SdpObserver) {
        peerConnection?.let { answer(it, sdpObserver) }
    }

    /**
     * Every callback is empty, so a failure to set the remote description is not reported to the
     * caller.
     */
    fun onRemoteSessionReceived(sessionDescription: SessionDescription) {
        peerConnection?.setRemoteDescription(object : SdpObserver {
            override fun onSetFailure(p0: String?) {}
            override fun onSetSuccess() {}
            override fun onCreateSuccess(p0: SessionDescription?) {}
            override fun onCreateFailure(p0: String?) {}
        }, sessionDescription)
    }

    /**
     * Does nothing once close has run, because peerConnection is then null.
     */
    fun addIceCandidate(iceCandidate: IceCandidate?) {
        peerConnection?.addIceCandidate(iceCandidate)
    }

    /**
     * Only the first call does any work: it nulls peerConnection, so a second close skips
     * everything. The connection is closed before the channel and the connection itself are
     * disposed. The texture helper, factory and EGL context are released after that.
     */
    fun close() {
        if (peerConnection != null ) {
            peerConnection?.close()
            channel?.unregisterObserver()
            channel?.dispose()
            channel = null
            peerConnection?.dispose()
            peerConnection = null
            surfaceTextureHelper?.dispose()
            surfaceTextureHelper = null
            peerConnectionFactory.dispose()
            rootEglBase.release()
            // The recorder's file is closed on the executor, so it is stopped before the shutdown.
            endCall()
            executor.shutdown()
        }
    }

    /**
     * Stops the recorder controller and drops it, so calling this again does nothing.
     */
    fun endCall() {
        if (saveRecordedAudioToFile != null) {
            saveRecordedAudioToFile!!.stop()
            saveRecordedAudioToFile = null
        }
    }

    /**
     * Runs on the executor, so channel changes only after this method returns. The observer
     * registered on dc has empty callbacks, so messages arriving on dc are not read. After close
     * has shut the executor down, execute throws RejectedExecutionException.
     */
    fun updateDataChannel(dc: DataChannel?) {
        executor!!.execute {

            channel = dc
            channel!!.registerObserver(object : DataChannel.Observer {
                override fun onBufferedAmountChange(previousAmount: Long) {
                }

                override fun onStateChange() {
                }

                override fun onMessage(buffer: DataChannel.Buffer?) {}
            })
        }

    }


    companion object {
        private const val LOCAL_STREAM_ID = "local_track"
        private const val LOCAL_TRACK_ID = "local_track"
        private const val AUDIO_TRACK_ID = "audio_track"
    }

}
