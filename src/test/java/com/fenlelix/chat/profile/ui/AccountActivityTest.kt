package com.fenlelix.chat.profile.ui

import android.view.View
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ProfileTesting.alertMessage
import com.fenlelix.chat.profile.ProfileTesting.shownAlert
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Editing the profile: the server refuses a name that is not allowed or that another user holds (code 182)
 * and the screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class AccountActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun refusesANameAnotherUserHolds() {
        ProfileTesting.signIn(ProfileTesting.PROFILE_USER, ProfileTesting.PROFILE_TOKEN)
        val controller = Robolectric.buildActivity(AccountActivity::class.java).setup()
        val activity = controller.get()
        // The name field fills only once the profile has come back from the server.
        waitUntil("the profile") { activity.binding.tvProfileName.text.isNotEmpty() }

        // The name of another user of users.json.
        activity.binding.tvProfileName.setText("Home Tester C")
        activity.binding.btnSave.performClick()

        waitUntil("the refusal") { shownAlert() != null }
        assertEquals(activity.getString(R.string.login_unique_nickname_nickname_invalid), alertMessage())
        // After the refusal, the progress overlay is hidden again and the activity has not
        // finished.
        assertEquals(View.GONE, activity.binding.lyProgrssbar.visibility)
        assertFalse(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    /** A rotation while the name is edited closes the dialog, whose Save could no longer reach the screen. */
    @Test
    fun aNameDialogRecreatedByARotationCloses() {
        ProfileTesting.signIn(ProfileTesting.PROFILE_USER, ProfileTesting.PROFILE_TOKEN)
        val controller = Robolectric.buildActivity(AccountActivity::class.java).setup()
        waitUntil("the profile") { controller.get().binding.tvProfileName.text.isNotEmpty() }
        controller.get().binding.tvProfileName.performClick()
        waitUntil("the name dialog") { controller.get().supportFragmentManager.findFragmentByTag("sd")?.isResumed == true }

        // The rebuilt activity loads the profile again. The fragment manager would restore a
        // dialog tagged sd unless the screen closes it.
        controller.recreate()
        waitUntil("the restored screen") { controller.get().binding.tvProfileName.text.isNotEmpty() }
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("sd"))
        controller.pause().stop().destroy()
    }
}
