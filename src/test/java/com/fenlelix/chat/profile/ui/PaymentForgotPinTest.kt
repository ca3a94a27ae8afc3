package com.fenlelix.chat.profile.ui

import android.view.View
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A forgotten payment PIN: an OTP is sent to the user's phone (the server prints it) and checked by the
 * server before the new PIN may be set.
 *
 * The step after a right OTP (PaymentForgotPinNumberActivity, request 220602) cannot start here:
 * androidx.fragment 1.2.5 refuses request codes above 16 bits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PaymentForgotPinTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun refusesAWrongOtp() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val verify = Robolectric.buildActivity(PaymentVerifyYourIdentityActivity::class.java).setup().get()
        waitUntil("the code") { verify.binding.tvResendCodeDesc.text.isNotEmpty() }
        val code = ServerStandIn.lastSmsCode("60", ProfileTesting.WALLET_USER)
        assertNotNull("the server sent no code", code)

        verify.binding.etOtpNumber.setText(if (code == "000000") "111111" else "000000")
        verify.binding.btnContinue.performClick()

        waitUntil("the refusal") { verify.binding.tvOtpNumberError.visibility == View.VISIBLE }
        assertEquals(verify.getString(R.string.otp_verification_failed), verify.binding.tvOtpNumberError.text.toString())
        assertNull(shadowOf(verify).peekNextStartedActivity())
    }
}
