/*
 * Drives the web companion end to end under Robolectric: a CallPeer socket plays the web page's
 * signalling and a locally built PeerConnection plays its WebRTC side. Each test starts with the
 * app signed in on ServerStandIn and a new web socket. scanWebQrCode feeds the server's QR payload
 * to ChatWebActivity's scanner, and linkWebPage builds on it by starting ChatWebService, answering
 * its offer and waiting for the data channel to open. Frames reaching the web page collect in
 * webReceived, which webMessages regroups into whole messages, while sendFromWeb writes in the
 * same header-then-bytes form. All waiting goes through waitUntil, which pumps the main Looper.
 */
package com.fenlelix.chat.webchat

import android.content.Intent
import android.os.Looper
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.ui.ScanQRActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import com.fenlelix.chat.webrtc.PeerConnectionObserver
import com.google.gson.JsonObject
import io.realm.Realm
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.webrtc.DataChannel
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The web companion: the web page (played by the test: a socket on the chat server's stand-in and a
 * peer connection of the WebRTC stand-in) is signed in by scanning its QR code, then linked to the
 * phone over a data channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ChatWebTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once per class, before any CallPeer opens a socket, so the server is up for the
            // first sign-in.
            ServerStandIn.start()
        }
    }

    /**
     * A getter, so each access reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    private lateinit var web: CallPeer
    private var scanner: ActivityController<ChatWebActivity>? = null
    private var service: ServiceController<ChatWebService>? = null
    private var webConnection: PeerConnection? = null

    /** What the web page's data channel received: text frames as text, binary ones as bytes. */
    private val webReceived = CopyOnWriteArrayList<Any>()

    @Volatile
    private var webChannel: DataChannel? = null

    @Before
    fun signIn() {
        // Blocks until the app is signed in with a fresh number and has stored its STUN list, so
        // every test starts from a signed-in app.
        CallPeer.signInApp(app)
        // The web page's socket is never signed up; it only exchanges websignal_* and
        // authorize_web frames.
        web = CallPeer()
    }

    @After
    fun tearDown() {
        // Null when a test never opened the scanner; otherwise the controller is walked down
        // through pause, stop and destroy in that order.
        scanner?.pause()?.stop()?.destroy()
        service?.destroy()
        // webConnection is only set by linkWebPage; the web socket always exists, so it is closed
        // last without a null check.
        webConnection?.close()
        web.close()
    }

    /** The web page shows its QR code; the phone scans it. Returns the code. */
    private fun scanWebQrCode(): String {
        // The server's reply carries a data object whose qrcode field is what the app later stores
        // as lastScannedQr.
        web.send("websignal_qr")
        val qr = web.await("websignal_qr").getJSONObject("data")
        val controller = Robolectric.buildActivity(ChatWebActivity::class.java).setup()
        scanner = controller
        // The whole data object is scanned as JSON text, not just its qrcode field; the stub
        // scanner hands it to the decode callback only while its preview runs.
        controller.get().codeScanner.onCodeScanned(qr.toString())
        // The app's acceptance shows up at the web page as an authorize_web frame; returning
        // before it arrives would race the scan.
        web.await("authorize_web")
        return qr.getString("qrcode")
    }

    /** Signs the web page in, runs the link the app starts, and answers its offer as the web page. */
    private fun linkWebPage() {
        scanWebQrCode()
        var started: Intent? = null
        // nextStartedService pops one intent per call, so the loop drops other started services
        // until the one for ChatWebService comes up.
        waitUntil("the web link to start") {
            started = shadowOf(app).nextStartedService
            started?.component?.className == ChatWebService::class.java.name
        }
        // Robolectric records the start but runs no service, so the test creates ChatWebService
        // with the captured intent and delivers the start command itself.
        service = Robolectric.buildService(ChatWebService::class.java, started).create().also { it.startCommand(0, 1) }
        val offer = web.await("websignal_offer").getJSONObject("data").getJSONObject("offer")

        val factory = PeerConnectionFactory.builder().createPeerConnectionFactory()
        // onDataChannel fires when the app's offer brings a channel; the observer is registered
        // before webChannel is published, so no frame arrives unobserved.
        val connection = factory.createPeerConnection(emptyList(), object : PeerConnectionObserver() {
            override fun onDataChannel(p0: DataChannel) {
                p0.registerObserver(object : DataChannel.Observer {
                    override fun onBufferedAmountChange(previousAmount: Long) {}
                    override fun onStateChange() {}
                    override fun onMessage(buffer: DataChannel.Buffer) {
                        // Copies the remaining bytes out during the callback so the list keeps its
                        // own array, and tags each frame as ByteArray if binary or String if text.
                        val bytes = ByteArray(buffer.data.remaining()).also { buffer.data.get(it) }
                        webReceived.add(if (buffer.binary) bytes else String(bytes))
                    }
                })
                webChannel = p0
            }
        })!!
        webConnection = connection
        // Every SDP result is ignored; a failed negotiation surfaces only as the timeout of the
        // final waitUntil.
        val ignore = object : SdpObserver {
            override fun onCreateSuccess(p0: SessionDescription?) {}
            override fun onSetSuccess() {}
            override fun onCreateFailure(p0: String?) {}
            override fun onSetFailure(p0: String?) {}
        }
        // The offer must be set as the remote description before createAnswer, or there is nothing
        // to answer.
        connection.setRemoteDescription(ignore, SessionDescription(SessionDescription.Type.OFFER, offer.getString("sdp")))
        connection.createAnswer(object : SdpObserver by ignore {
            override fun onCreateSuccess(p0: SessionDescription?) {
                connection.setLocalDescription(ignore, p0)
                // The answer goes back over the socket as a {type, sdp} object under the answer
                // field of websignal_answer.
                web.send("websignal_answer", "answer" to JSONObject().put("type", "answer").put("sdp", p0!!.description))
            }
        }, MediaConstraints())
        // Waiting for OPEN lets callers send or expect frames straight away.
        waitUntil("the data channel to open at the web page") { webChannel?.state() == DataChannel.State.OPEN }
    }

    @Test
    fun scanningTheWebQrCodeSignsTheWebPageIn() {
        val qrCode = scanWebQrCode()
        // The scanner is expected to finish on its own after a good scan.
        waitUntil("the scanner to close") { scanner!!.get().isFinishing }
        assertEquals(qrCode, SharedPrefs.lastScannedQr)
    }

    @Test
    fun theLinkOffersTheWebPageADataChannel() {
        linkWebPage()
        // The label is chosen by the app when it creates the channel in its offer.
        assertEquals("test", webChannel!!.label())
    }

    @Test
    fun phoneEventsAreMirroredToTheWebPage() {
        linkWebPage()
        val event = JsonObject().apply { addProperty("ev", "get_member_list") }
        app.sendRTCMessage(event)
        // Two frames: the text "start" header and at least the first binary chunk.
        waitUntil("the message at the web page") { webReceived.size >= 2 }
        val header = JSONObject(webReceived[0] as String)
        assertEquals("start", header.getString("ev"))
        val chunk = JSONObject(String(webReceived[1] as ByteArray))
        // A chunk's data is a bracketed, comma-space list of signed bytes, e.g. "[123, 34]" gives
        // bytes 123 and 34, i.e. the text {". Only the first chunk is read, so the whole message
        // must fit in it.
        val payload = chunk.getString("data").removeSurrounding("[", "]").split(", ").map { it.toByte() }.toByteArray()
        // The phone wraps the event as {"message": event}; Gson prints the event as
        // {"ev":"get_member_list"}.
        assertEquals("{\"message\":$event}", String(payload))
    }

    /** The messages the web page got from the phone: each "start" header's chunks put together. */
    private fun webMessages(): List<JSONObject> {
        val messages = mutableListOf<JSONObject>()
        var i = 0
        while (i < webReceived.size) {
            // Assumes webReceived[i] is always a text header; a binary frame there would fail the
            // cast.
            val header = JSONObject(webReceived[i] as String).getJSONObject("info")
            // Example: [header(2), c1, c2, header(1)] yields one message from c1+c2, i moves to 3,
            // and the second header, still missing its chunk, stops the loop.
            val chunks = webReceived.drop(i + 1).take(header.getInt("totalNumChunk"))
            // A message whose chunks have not all arrived is left for a later poll rather than
            // parsed half.
            if (chunks.size < header.getInt("totalNumChunk")) break
            val bytes = chunks.flatMap { chunk ->
                JSONObject(String(chunk as ByteArray)).getString("data").removeSurrounding("[", "]").split(", ").map { it.toByte() }
            }.toByteArray()
            messages.add(JSONObject(String(bytes)).getJSONObject("message"))
            i += 1 + chunks.size
        }
        return messages
    }

    /** Sends a message from the web page to the phone, as the web page does: a "start" header, then its bytes. */
    private fun sendFromWeb(message: JSONObject) {
        val bytes = message.toString().toByteArray()
        // The header gives totalBytes only, and the whole message then goes in one binary frame.
        val header = JSONObject().put("ev", "start").put("info", JSONObject().put("totalBytes", bytes.size))
        webChannel!!.send(DataChannel.Buffer(ByteBuffer.wrap(header.toString().toByteArray()), false))
        webChannel!!.send(DataChannel.Buffer(ByteBuffer.wrap(bytes), true))
    }

    @Test
    fun aLinkEndedEarlierDoesNotEndTheNextOne() {
        val start = Intent(app, ChatWebService::class.java).setAction("test.action.start")
        // The first link is started and destroyed at once, without ever reaching the web page.
        Robolectric.buildService(ChatWebService::class.java, start).create().startCommand(0, 1).destroy()
        // Five seconds here plus six below pass the ten-second mark after the first start; the
        // assertion then requires the value set for the second link to survive it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        SharedPrefs.lastScannedQr = "qr-of-the-next-link"
        service = Robolectric.buildService(ChatWebService::class.java, start).create().also { it.startCommand(0, 1) }
        // Ten seconds after the first start, while the next link is still waiting for the web page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("qr-of-the-next-link", SharedPrefs.lastScannedQr)
    }

    @Test
    fun aStaleWebQrCodeIsRefused() {
        web.send("websignal_qr")
        val stale = web.await("websignal_qr").getJSONObject("data")
        // The web page shows a new code; the phone scans the one it showed before.
        val since = web.frames.size
        web.send("websignal_qr")
        web.await("websignal_qr", since)
        // Scanned through ScanQRActivity rather than ChatWebActivity; the refusal is expected as a
        // toast with the screen left open.
        val screen = Robolectric.buildActivity(ScanQRActivity::class.java).setup().get()
        screen.codeScanner.onCodeScanned(stale.toString())

        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The QR code has expired. Please scan it again.", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // Checks every frame received, so no authorize_web may have reached the web page at any
        // point.
        assertTrue(web.frames.none { it.optString("ev") == "authorize_web" })
    }

    @Test
    fun aChatTheWebPageStartsWithAContactGivesItTheRoom() {
        // A member of the list the phone synced: Receive User of users.json.
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { r ->
            val contact = r.createObject(Author::class.java, (r.where(Author::class.java).max("localAuthorId")?.toLong() ?: 0L) + 1)
            contact.memberId = 51
            contact.countryCode = "60"
            contact.phoneNumber = "300000051"
            contact.authorPhoneNum = "60300000051"
            contact.authourName = "Receive User"
        }
        linkWebPage()

        sendFromWeb(JSONObject().put("ev", "chat_from_contact").put("data", JSONObject().put("member_id", 51)))

        var reply: JSONObject? = null
        // also stores the match in reply on each poll, so it holds the chat_from_contact reply
        // once the wait ends.
        waitUntil("the room at the web page") { webMessages().firstOrNull { it.optString("ev") == "chat_from_contact" }.also { reply = it } != null }
        // The room is looked up by its private opponent's full number; its identity must equal the
        // one the web page received.
        val room = realm.where(ChatRoom::class.java).equalTo("privateOpponent.authorPhoneNum", "60300000051").findFirst()!!
        val data = reply!!.getJSONObject("data")
        assertEquals(room.identity, data.getString("identity"))
        assertEquals(51, data.getInt("member_id"))
        realm.close()
    }
}
