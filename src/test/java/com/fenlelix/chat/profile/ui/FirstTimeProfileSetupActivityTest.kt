/*
 * Signs a fresh user into the app through CallPeer, enters a nickname built from that user's
 * number and saves it. It then waits for the success step and checks that SharedPrefs holds the
 * name.
 */
package com.fenlelix.chat.profile.ui

import android.view.View
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import com.fenlelix.chat.webrtc.CallPeer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A new user's profile set-up: the name the server takes is stored and the screen shows its success step.
 */
@RunWith(RobolectricTestRunner::class)
class FirstTimeProfileSetupActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun savesTheNameAndShowsTheSuccessStep() {
        val me = CallPeer.signInApp(RuntimeEnvironment.getApplication() as MyApp)
        val controller = Robolectric.buildActivity(FirstTimeProfileSetupActivity::class.java).setup()
        val activity = controller.get()

        // Because it is built from the signed-in number, the name differs for each signed-in user.
        activity.binding.etNickname.setText("Setup ${me.phoneNo}")
        activity.binding.btnSave.performClick()

        // The success step appears only after the server's reply, so the test waits rather than
        // checking at once.
        waitUntil("the success step") { activity.binding.lySetupSuccess.visibility == View.VISIBLE }
        assertEquals("Setup ${me.phoneNo}", SharedPrefs.nickName)
        controller.pause().stop().destroy()
    }
}
