/*
 * Plays the web chat page as a second socket.io client beside the app. The app is signed in as
 * USER_A and run through AppHost until the dashboard shows. The test's socket then asks for a QR
 * payload, and the test hands that payload to ScanQRActivity's scanner callback as if the camera
 * had read it. Frames arrive on the socket's thread and go into a queue that the test polls for up
 * to 10 seconds at a time.
 */
package com.fenlelix.chat.home.ui

import com.fenlelix.chat.AppHost
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.HomeTesting.waitFor
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Web login: scanning the QR code the web chat page shows signs that page in with this account and
 * closes the scanner.
 */
@RunWith(RobolectricTestRunner::class)
class ScanQRActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun scanningTheWebPagesCodeSignsItIn() {
        HomeTesting.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        val host = AppHost()
        host.launch()
        // Runs the app until the dashboard is the current screen, so the scan comes from an app
        // that has finished logging in.
        host.runUntil(40) { it is DashboardActivity }

        // The web page: a socket of its own that asks the server for the code to show.
        val web: Socket = IO.socket(URI.create(System.getProperty("fenlelix.server")), IO.Options().apply { forceNew = true })
        val frames = LinkedBlockingQueue<JSONObject>()
        // The listener runs on the socket's thread; the blocking queue hands each frame to the
        // test thread.
        web.on("message") { args -> frames.add(args[0] as JSONObject) }
        web.connect()
        try {
            web.emit("message", JSONObject().put("ev", "websignal_qr"))
            // generateSequence ends when poll returns null after 10 seconds, and first then throws
            // NoSuchElementException; frames with any other ev are skipped.
            val code = generateSequence { frames.poll(10, TimeUnit.SECONDS) }.first { it.getString("ev") == "websignal_qr" }
                .getJSONObject("data")

            val scanner = Robolectric.buildActivity(ScanQRActivity::class.java).setup().get()
            // The scanned text is the JSON of the reply's data object; onCodeScanned must return
            // true.
            assertTrue(scanner.codeScanner.onCodeScanned(code.toString()))
            assertTrue(waitFor(20) { scanner.isFinishing })

            // The page's socket is then told authorize_web, with a true status and the userId 21
            // expected for USER_A.
            val told = generateSequence { frames.poll(10, TimeUnit.SECONDS) }.first { it.getString("ev") == "authorize_web" }
            assertTrue(told.getBoolean("status"))
            assertEquals(21, told.getInt("userId"))
        } finally {
            // Disconnects even when an assertion above fails.
            web.disconnect()
        }
    }
}
