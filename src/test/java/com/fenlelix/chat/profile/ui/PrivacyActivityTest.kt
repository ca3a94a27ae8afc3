/*
 * Checks the app lock without the server. Turning on the PIN switch starts the PIN setup screen,
 * and six key taps store the PIN in SharedPrefs. Sending the privacy screen to the background and
 * back starts the passcode screen, which refuses a wrong PIN and lets in the stored one. Each
 * screen is built from the intent the previous one started, as recorded by Robolectric's shadow.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app lock: a PIN set from the privacy screen locks the app when it goes to the background, and the
 * lock screen that opens on the way back lets in only that PIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PrivacyActivityTest {

    /**
     * Taps the given key buttons in order, one performClick each.
     */
    private fun keys(vararg buttons: View) = buttons.forEach { it.performClick() }

    @Test
    fun aPinLocksTheAppInTheBackground() {
        AppHost.startProcess()
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup()
        // A raw touch-up at (0,0) is sent to the switch instead of a click; it must start the
        // setup screen for result under request code 500.
        privacy.get().binding.swPinCode.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val setup = shadowOf(privacy.get()).nextStartedActivityForResult
        assertEquals(500, setup.requestCode)
        val pin = Robolectric.buildActivity(PinCodeSetupActivity::class.java, setup.intent).setup()
        pin.get().binding.run { keys(btn1, btn2, btn3, btn4, btn5, btn6) }
        assertEquals("123456", SharedPrefs.pinCode)
        assertTrue(pin.get().isFinishing)
        pin.pause().stop().destroy()
        // Robolectric passes no result between activities on its own, so the setup result is
        // handed back by hand; only then does the switch show checked.
        shadowOf(privacy.get()).receiveResult(setup.intent, Activity.RESULT_OK, null)
        assertTrue(privacy.get().binding.swPinCode.isChecked)

        // To the background and back.
        privacy.pause().stop()
        // restart, start and resume bring the screen back from stop; this return must start the
        // passcode screen.
        privacy.restart().start().resume()
        val lock = shadowOf(privacy.get()).nextStartedActivityForResult
        assertEquals(VerifyPasscodeActivity::class.java.name, lock.intent.component!!.className)
        val verify = Robolectric.buildActivity(VerifyPasscodeActivity::class.java, lock.intent).setup().get()
        // The reversed order 654321 is refused: the screen stays open and shows its error.
        verify.binding.run { keys(btn6, btn5, btn4, btn3, btn2, btn1) }
        assertFalse(verify.isFinishing)
        assertEquals(View.VISIBLE, verify.binding.tvOtpError.visibility)
        verify.binding.run { keys(btn1, btn2, btn3, btn4, btn5, btn6) }
        assertTrue(verify.isFinishing)
        // The right PIN closes the lock screen and clears the locked flag.
        assertFalse(SharedPrefs.isLockedWithPasscode)
    }
}
