package com.fenlelix.chat.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlelix.chat.AppHost
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration

/**
 * What the home screens' tests share: the accounts the server stand-in seeds for them
 * (stubs/server/users.json, each with home.json's notifications and rooms), signed in the way the
 * sign-in screens leave the device, and waiting for the app while it talks to the server.
 */
object HomeTesting {
    /** Level 1; the dashboard's list, the notification hub and the web login use it. */
    const val USER_A = "200000021"
    const val TOKEN_A = "home-test-token-21"

    /** Level 0; the notification lists use it. */
    const val USER_B = "200000022"
    const val TOKEN_B = "home-test-token-22"

    /** Level 2; deletes its chat. */
    const val USER_C = "200000023"
    const val TOKEN_C = "home-test-token-23"

    fun signIn(phoneNo: String, token: String) = AppHost.signIn(phoneNo, token)

    /** Runs [test] with the app's file server answering [path] with [body] (fenlelix.server points at it meanwhile). */
    fun withFile(path: String, body: String, test: () -> Unit) {
        val files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        files.createContext(path) { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        files.start()
        val server = System.getProperty("fenlelix.server")
        System.setProperty("fenlelix.server", "http://127.0.0.1:${files.address.port}")
        try {
            test()
        } finally {
            System.setProperty("fenlelix.server", server)
            files.stop(0)
        }
    }

    /** Runs the main looper for up to [seconds] of real time, until [done] holds. */
    fun waitFor(seconds: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** The texts an activity shows, in its visible views. */
    fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
