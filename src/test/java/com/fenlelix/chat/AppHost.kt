package com.fenlelix.chat

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import io.socket.client.Socket
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The host's part of a run under Robolectric, as a device and its user would do it: launches the
 * launcher activity that the manifest names, grants the permissions the app asks for (the user taps
 * Allow), lets time pass, brings up each activity the app starts, and reads what the screen shows.
 * MyApp is the application: Robolectric creates it from the manifest.
 */
class AppHost(private val log: (String) -> Unit = {}) {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    var current: Activity? = null
        private set
    private var shown = ""

    fun launch(): Activity {
        startProcess()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(launcher)
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        current = controller.get()
        report()
        return controller.get()
    }

    /** Lets the app run for up to [seconds] of real time, until [done] holds for the screen shown. */
    fun runUntil(seconds: Long, done: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
                ?: current?.let { shadowOf(it).nextStartedActivity }
            if (next?.component != null) start(next)
            report()
            current?.let { if (done(it)) return it }
            Thread.sleep(50)
        }
        return current!!
    }

    /** The texts on the screen: the current activity's views, then an open dialog's. */
    fun screenTexts(): List<String> {
        val texts = mutableListOf<String>()
        current?.window?.decorView?.let { collect(it, texts) }
        openDialog()?.window?.decorView?.let { collect(it, texts) }
        return texts
    }

    fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    private fun report() {
        val screen = "${current?.javaClass?.simpleName}: ${screenTexts().joinToString(" | ")}"
        if (screen != shown) log(screen)
        shown = screen
    }

    companion object {
        private var lastApp: MyApp? = null

        /**
         * Stores a signed-in account as the sign-in screens leave it and connects the app's socket
         * again, which logs in with it (Robolectric made the app before the account was stored).
         * Without connect, the socket is left as it is (one already connected stays signed in nowhere).
         */
        fun signIn(phoneNo: String, token: String, countryId: String = "60", connect: Boolean = true) {
            startProcess()
            val app = RuntimeEnvironment.getApplication() as MyApp
            // A device has an ANDROID_ID (the app's device id); Robolectric's has none until set.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device-$phoneNo")
            SharedPrefs.countryCode = countryId
            SharedPrefs.countryPhoneCode = countryId
            SharedPrefs.phoneNum = phoneNo
            SharedPrefs.token = token
            SharedPrefs.isLogin = true
            SharedPrefs.isFirstTimeLogin = false
            if (connect) app.setupSocket()
        }

        /**
         * What a device does when the app's process starts, and Robolectric leaves undone: creates the content
         * providers that the manifest names (FirebaseInitProvider starts FirebaseApp). And a process has one
         * Application, but each test gets its own, while lifecycle's viewmodel factory keeps the first one it is
         * given in a static field: make it take this test's. So does EventBus's default bus, whose main-thread poster
         * may still wait for a message that went with the last test's looper, and BaseActivity's count of started
         * screens, which the last test's app counted.
         */
        fun startProcess() {
            val app = RuntimeEnvironment.getApplication() as MyApp
            if (app === lastApp) return
            // The last test's app is gone with its process: its socket closes and its timers stop (a catch-up
            // still scheduled would fetch, with this test's account, what this test's app is to fetch).
            lastApp?.let { last ->
                MyApp::class.java.getDeclaredField("socket").apply { isAccessible = true }
                    .get(last)?.let { (it as Socket).apply { off() }.disconnect() }
                MyApp::class.java.getDeclaredMethod("stopTimers").apply { isAccessible = true }.invoke(last)
            }
            lastApp = app
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
                .apply { isAccessible = true }.set(null, null)
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
            Class.forName("com.fenlelix.chat.aiviews.BaseActivity\$StartedActivities").let { counter ->
                counter.getDeclaredField("count").apply { isAccessible = true }.setInt(null, 0)
                counter.getDeclaredField("registered").apply { isAccessible = true }.setBoolean(null, false)
            }
            // FileProvider keeps the roots (under the last test's files folder) it read for each authority.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
                .sortedByDescending { it.initOrder }
                .forEach {
                    @Suppress("UNCHECKED_CAST")
                    Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
                }
        }
    }
}
