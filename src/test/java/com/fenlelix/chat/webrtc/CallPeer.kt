package com.fenlelix.chat.webrtc

import android.os.Looper
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The other end of a call (another phone) or the web page, played by the test: a socket on the
 * chat server's stand-in that signs a fresh number up and keeps every frame it gets.
 */
class CallPeer(val countryId: String = "60", val phoneNo: String = freshNumber()) {
    val frames = CopyOnWriteArrayList<JSONObject>()
    private val socket: Socket = IO.socket(URI.create(ServerStandIn.start()), IO.Options().apply { forceNew = true })
    var hashing: String = ""
        private set

    init {
        socket.on("message") { args -> frames.add(JSONObject(args[0].toString())) }
        socket.connect()
    }

    val key get() = "$countryId-$phoneNo"

    fun send(ev: String, vararg fields: Pair<String, Any>) {
        val json = JSONObject().put("ev", ev)
        fields.forEach { json.put(it.first, it.second) }
        socket.emit("message", json)
    }

    /** The first frame named ev received from now on (or already received after [since]). */
    fun await(ev: String, since: Int = 0): JSONObject {
        var found: JSONObject? = null
        waitUntil("$key to get $ev") {
            found = frames.drop(since).firstOrNull { it.optString("ev") == ev }
            found != null
        }
        return found!!
    }

    /** Signs the number up (request_tac, the code "sent by SMS", confirm_tac); with login, signs in. */
    fun signUp(login: Boolean): CallPeer {
        send("request_tac", "countryid" to countryId, "phoneno" to phoneNo)
        await("request_tac")
        var code: String? = null
        waitUntil("the SMS code for $key") { ServerStandIn.lastSmsCode(countryId, phoneNo).also { code = it } != null }
        send("confirm_tac", "countryid" to countryId, "phoneno" to phoneNo, "tac" to code!!, "deviceid" to "test")
        hashing = await("confirm_tac").getString("hashing")
        if (login) {
            send("login", "countryid" to countryId, "phoneno" to phoneNo, "hashing" to hashing)
            check(await("login").getBoolean("status")) { "login of $key failed" }
        }
        return this
    }

    fun close() {
        socket.off()
        socket.disconnect()
    }

    companion object {
        private var last = System.currentTimeMillis() % 100_000_000

        @Synchronized
        fun freshNumber(): String = "1" + (++last).toString().padStart(8, '0')

        /**
         * Signs a fresh number up on the server and the app in with it, as the sign-in screens leave
         * it (SharedPrefs); returns the number (its socket closed). Done once the app is signed in and
         * has stored the STUN list its login reply asks for.
         */
        fun signInApp(app: MyApp): CallPeer {
            val me = CallPeer().signUp(login = false)
            me.close()
            AppHost.signIn(me.phoneNo, me.hashing, me.countryId)
            waitUntil("the app to sign in and store the STUN list") { SharedPrefs.stunDetails != null }
            return me
        }

        /** Runs the app's main Looper until done holds (a real-time limit of 15 seconds). */
        fun waitUntil(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
