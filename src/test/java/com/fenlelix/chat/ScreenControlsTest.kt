/*
 * Finds, on two screens, every shown view that takes clicks but has zero width or height or
 * displays no text or drawable, and expects none. The settings test builds SettingsActivity itself
 * and waits for the profile name. The dashboard test launches the app through AppHost and lets it
 * run until the dashboard's create-chat control shows. blankControls walks the view tree, and
 * showsSomething decides, recursing into groups, whether a view displays anything.
 */
package com.fenlelix.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.ui.DashboardActivity
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new user on a phone-sized screen (360 x 720 dp): every control of the settings hub and the dashboard
 * that takes a tap shows a word or an image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ScreenControlsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun settingsControlsShowSomething() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        // Checks only after the server's profile has reached the screen, so a control filled from
        // it is not counted as blank.
        ProfileTesting.waitUntil("the profile") { activity.binding.tvProfileName.text.isNotEmpty() }

        assertEquals(emptyList<String>(), blankControls(activity))
        controller.pause().stop().destroy()
    }

    @Test
    fun dashboardControlsShowSomething() {
        HomeTesting.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        val host = AppHost()
        host.launch()
        // runUntil starts each activity the app launches and polls for up to 40 seconds of real
        // time.
        val dashboard = host.runUntil(40) { it is DashboardActivity && it.binding.lyCreateChat.isShown }

        assertEquals(emptyList<String>(), blankControls(dashboard))
    }

    /** The ids of the shown views with a click listener that have no size or show neither a text nor a drawable. */
    private fun blankControls(activity: Activity): List<String> {
        val blank = mutableListOf<String>()
        fun walk(view: View) {
            // isShown is false when this view or any of its ancestors is hidden, so a hidden
            // subtree is skipped whole.
            if (!view.isShown) return
            if (view.hasOnClickListeners() && (view.width == 0 || view.height == 0 || !showsSomething(view))) {
                blank.add(if (view.id == View.NO_ID) view.javaClass.simpleName else activity.resources.getResourceEntryName(view.id))
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return blank
    }

    private fun showsSomething(view: View): Boolean = when {
        view is TextView && (view.text.isNotBlank() || view.compoundDrawables.any { it != null }) -> true
        view is ImageView && view.drawable != null -> true
        // A clickable layout counts if any shown child, at any depth, shows text or a drawable;
        // backgrounds are never checked.
        view is ViewGroup -> (0 until view.childCount).any { view.getChildAt(it).isShown && showsSomething(view.getChildAt(it)) }
        else -> false
    }
}
