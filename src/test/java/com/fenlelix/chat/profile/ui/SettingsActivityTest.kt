package com.fenlelix.chat.profile.ui

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ProfileTesting.shownAlert
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings hub against the chat server's stand-in: the profile card and wallet balances, the
 * "about" status changed in place, and logging out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SettingsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun showsMyProfileAndWalletBalances() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val binding = controller.get().binding

        waitUntil("the profile") { binding.tvProfileName.text.toString() == "Test User" }
        waitUntil("the balances") { binding.lyWalletBalance.visibility == View.VISIBLE }
        assertTrue(binding.tvMWalletBalance.text.isNotEmpty())
        assertTrue(binding.tvUWalletBalance.text.isNotEmpty())
        assertEquals("Available", binding.tvAboutStatus.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun changesTheAboutStatus() {
        ProfileTesting.signIn(ProfileTesting.PROFILE_USER, ProfileTesting.PROFILE_TOKEN)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        waitUntil("the profile") { activity.binding.tvProfileName.text.toString() == "Profile Tester" }

        activity.binding.tvAboutStatus.performClick()
        waitUntil("the editor") { (activity.supportFragmentManager.findFragmentByTag("sd") as EditValueDialougFragment?)?.isResumed == true }
        val editor = activity.supportFragmentManager.findFragmentByTag("sd") as EditValueDialougFragment
        editor.binding.etEnteredData.setText("In a meeting")
        editor.binding.tvSave.performClick()

        // The server stores it, MyApp writes it to the own Author, the card follows.
        waitUntil("the new status") { activity.binding.tvAboutStatus.text.toString() == "In a meeting" }
        controller.pause().stop().destroy()
    }

    @Test
    fun logsOut() {
        ProfileTesting.signIn(ProfileTesting.LEAVING_USER, ProfileTesting.LEAVING_TOKEN)
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()

        activity.binding.lyLogout.performClick()
        waitUntil("the confirmation") { shownAlert() != null }
        (shownAlert() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil("the logout") { !SharedPrefs.isLogin }
        assertNull(SharedPrefs.token)
        assertTrue(shadowOf(activity).peekNextStartedActivity() != null)
        controller.pause().stop().destroy()
    }
}
