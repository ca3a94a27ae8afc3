package com.fenlelix.chat.home

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlelix.chat.SharedPrefs
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the home screens' tests share: the accounts the server stand-in seeds for them
 * (stubs/server/users.json, each with home.json's notifications and rooms), signed in the way the
 * sign-in screens leave the device, and waiting for the app while it talks to the server.
 */
object HomeTesting {
    /** Level 1 (may delete chats); the dashboard, the notification hub and the web login use it. */
    const val USER_A = "200000021"
    const val TOKEN_A = "home-test-token-21"

    /** Level 0; the notification lists use it. */
    const val USER_B = "200000022"
    const val TOKEN_B = "home-test-token-22"

    fun signIn(phoneNo: String, token: String) {
        // A device has an ANDROID_ID (the app's device id); Robolectric's has none until set.
        val app = RuntimeEnvironment.getApplication()
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "home-test-device")
        }
        SharedPrefs.countryCode = "60"
        SharedPrefs.countryPhoneCode = "60"
        SharedPrefs.phoneNum = phoneNo
        SharedPrefs.token = token
        SharedPrefs.isLogin = true
        SharedPrefs.isFirstTimeLogin = false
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
