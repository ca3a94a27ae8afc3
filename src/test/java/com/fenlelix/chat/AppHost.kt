package com.fenlelix.chat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
}
