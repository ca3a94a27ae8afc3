package com.fenlelix.chat.profile.ui

import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.ui.CountrySelectionActivity
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ProfileTesting.alertMessage
import com.fenlelix.chat.profile.ProfileTesting.shownAlert
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Sign-in with a phone number and the SMS code, against the chat server's stand-in: LoginActivity shows
 * RegisterFragment, the number goes to phone_availability and request_tac, VerifyTacFragment takes the code
 * the server "sent by SMS", confirm_tac and login follow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class LoginActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    /** The device's id, which the app sends with every request (Robolectric's device has none). */
    @Before
    fun device() {
        AppHost.startProcess()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device-1")
    }

    /** Opens the sign-in screen, sends the number (country 60) and waits for the code step. */
    private fun requestCode(phoneNo: String): Pair<ActivityController<LoginActivity>, VerifyTacFragment> {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        val register = activity.supportFragmentManager.findFragmentById(R.id.container) as RegisterFragment
        // Sets the country on the view model directly, skipping the picker that is tested below.
        register.viewmodel.selectedCountryCode.value = 60
        register.binding.phoneNumberET.setText(phoneNo)
        register.binding.nextBtn.performClick()
        // The fragment swaps only after the server has answered phone_availability and
        // request_tac.
        waitUntil("the code step") {
            activity.supportFragmentManager.findFragmentById(R.id.container) is VerifyTacFragment
        }
        return controller to activity.supportFragmentManager.findFragmentById(R.id.container) as VerifyTacFragment
    }

    @Test
    fun picksTheCountryFromTheList() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val register = login.supportFragmentManager.findFragmentById(R.id.container) as RegisterFragment
        register.binding.tvCountryName.performClick()
        // The tap only records the picker's intent; the test builds the picker from it, as the
        // system would.
        val pick = shadowOf(login).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(CountrySelectionActivity::class.java, pick.intent).setup().get()
        // A fresh install: the list is the server's, searched by name.
        waitUntil("the countries") { picker.binding.rvCountry.childCount > 0 }
        picker.binding.searchView.setQuery("Singapore", false)
        // One row is left once the search for Singapore filters the server's list.
        waitUntil("the search") { picker.binding.rvCountry.childCount == 1 }
        picker.binding.rvCountry.getChildAt(0).performClick()

        // Hands the picker's result code and data back to the sign-in screen; 65 is Singapore's
        // calling code.
        shadowOf(login).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(65, register.viewmodel.selectedCountryCode.value)
        assertEquals("Singapore", register.viewmodel.selectedCountryName.value)
    }

    @Test
    fun signsInWithTheSmsCode() {
        val (controller, verify) = requestCode("111222333")
        val code = ServerStandIn.lastSmsCode("60", "111222333")
        assertNotNull("the server sent no code", code)

        verify.binding.otpView.setOTP(code!!)
        verify.binding.verifyNow.performClick()
        // peek leaves the intent in place, so the assertion below can take it with
        // nextStartedActivity.
        waitUntil("the next screen") { shadowOf(controller.get()).peekNextStartedActivity() != null }

        // A new number has no nickname yet: the profile set-up comes next.
        assertEquals(FirstTimeProfileSetupActivity::class.java.name,
            shadowOf(controller.get()).nextStartedActivity.component?.className)
        assertTrue(SharedPrefs.isLogin)
        assertEquals("111222333", SharedPrefs.phoneNum)
        assertFalse(SharedPrefs.token.isNullOrEmpty())
        controller.pause().stop().destroy()
    }

    @Test
    fun resendsTheCodeOnceTheCountdownEnds() {
        val (controller, verify) = requestCode("111222666")
        val sms = { ServerStandIn.lines().count { it.contains("[sms] to 60-111222666:") } }
        assertEquals(1, sms())
        verify.binding.tvResendCode.performClick()
        // Five seconds into the countdown, the tap sends nothing and the count stays at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, sms())

        // Ninety-five seconds of looper time in all lets the countdown end. The tap then sends a
        // second code, and canResendTac turns false again as a new countdown starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        verify.binding.tvResendCode.performClick()
        waitUntil("a second code") { sms() == 2 }
        waitUntil("the countdown to start again") { verify.viewmodel.canResendTac.value == false }
        controller.pause().stop().destroy()
    }

    @Test
    fun withPlayServicesButNoPushTokenConfirmsOnce() {
        // Registers a Play services package with the package manager, so the app finds it
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        val (controller, verify) = requestCode("111222555")
        // Only console lines after this point are counted below.
        val before = ServerStandIn.console.size

        verify.binding.otpView.setOTP(ServerStandIn.lastSmsCode("60", "111222555")!!)
        verify.binding.verifyNow.performClick()
        waitUntil("the next screen") { shadowOf(controller.get()).peekNextStartedActivity() != null }

        // The push token can't be had here (no Firebase API key): the code goes once, without one.
        assertEquals(1, ServerStandIn.lines().drop(before).count { it.contains("<- ") && it.contains("\"ev\":\"confirm_tac\"") })
        controller.pause().stop().destroy()
    }

    @Test
    fun refusesAWrongCode() {
        val (controller, verify) = requestCode("111222444")
        val code = ServerStandIn.lastSmsCode("60", "111222444")!!
        // Shifts each digit up by one, with 9 wrapping to 0, so every digit differs: 482905
        // becomes 593016.
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")

        // Calls the view model directly rather than going through the OTP view.
        verify.viewmodel.confirmTAC(wrong, "")
        waitUntil("the refusal") { shownAlert() != null }

        assertEquals(verify.getString(R.string.invalid_tac), alertMessage())
        // A refused code starts no next screen and leaves the user signed out.
        assertNull(shadowOf(controller.get()).peekNextStartedActivity())
        assertFalse(SharedPrefs.isLogin)
        controller.pause().stop().destroy()
    }
}
