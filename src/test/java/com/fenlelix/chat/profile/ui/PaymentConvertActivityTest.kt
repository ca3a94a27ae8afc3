package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Converting USD to MYR with the payment PIN: a one-time token, then user/app-convert-money, which the
 * server checks, then the success dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PaymentConvertActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun convertsWithThePin() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val controller = Robolectric.buildActivity(PaymentConvertActivity::class.java).setup()
        val activity = controller.get()
        // fromWallet and toWallet are set by the asynchronous wallet load; the form is only used
        // once both exist.
        waitUntil("the wallets") { activity.viewmodel.fromWallet != null && activity.viewmodel.toWallet != null }
        assertEquals("USD", activity.viewmodel.fromWallet?.walletDisplay)

        activity.binding.etConvertAmount.setText("10")
        // Asserted right after setText with no wait, so the converted amount must be computed on
        // the text change from the loaded wallets: 10 USD shows as 45.00.
        assertEquals("45.00", activity.binding.tvConvertedAmount.text.toString())
        activity.binding.btnConvert.performClick()
        // The screen shows its PIN dialog under this tag.
        val pinTag = PaymentScanQRSuccessfulDialogFragment::class.java.canonicalName
        waitUntil("the PIN dialog") { activity.supportFragmentManager.findFragmentByTag(pinTag)?.isResumed == true }
        // findFragmentByTag matches the string only, so the fragment found under that tag is cast
        // to the PIN dialog type it is.
        val pinDialog = activity.supportFragmentManager.findFragmentByTag(pinTag) as PaymentPinVerificationDialogFragment
        pinDialog.binding.otptvFenlelixPin.setOTP(ProfileTesting.WALLET_PIN)

        // The same holds here: the tag string is built from the send dialog's name, while the
        // fragment under it is the convert success dialog.
        val successTag = PaymentSendSuccessfulDialogFragment::class.java.canonicalName
        waitUntil("the success dialog") {
            (activity.supportFragmentManager.findFragmentByTag(successTag) as PaymentConvertSuccessfulDialogFragment?)?.isResumed == true
        }
        (activity.supportFragmentManager.findFragmentByTag(successTag) as PaymentConvertSuccessfulDialogFragment).binding.btnOk.performClick()

        // OK finishes the screen with RESULT_OK and the from-wallet type USD in the WalletType
        // extra.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("USD", shadowOf(activity).resultIntent.getStringExtra("WalletType"))
        controller.pause().stop().destroy()
    }

    @Test
    fun successDialogClosesAfterTheScreenIsRecreated() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val controller = Robolectric.buildActivity(PaymentConvertActivity::class.java).setup()
        val activity = controller.get()
        waitUntil("the wallets") { activity.viewmodel.fromWallet != null && activity.viewmodel.toWallet != null }
        activity.binding.etConvertAmount.setText("1")
        activity.binding.btnConvert.performClick()
        // Uses the same PIN dialog tag as convertsWithThePin.
        enterPin(activity, PaymentScanQRSuccessfulDialogFragment::class.java.canonicalName)

        // The device is turned: the success dialog comes back with the new screen, and OK closes it.
        val successTag = PaymentSendSuccessfulDialogFragment::class.java.canonicalName
        // recreate replaces the activity and the fragment manager restores the success dialog, so
        // it is looked up on the new activity, not the old one.
        controller.recreate()
        val success = controller.get().supportFragmentManager.findFragmentByTag(successTag) as PaymentConvertSuccessfulDialogFragment
        success.binding.btnOk.performClick()
        // Dismissal is asynchronous, so the test waits for the fragment to leave the manager.
        waitUntil("the dialog to close") { !success.isAdded }
        controller.pause().stop().destroy()
    }

    @Test
    fun checksTheBalanceReloadedOnReturn() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val controller = Robolectric.buildActivity(PaymentConvertActivity::class.java).setup()
        val activity = controller.get()
        waitUntil("the wallets") { activity.viewmodel.fromWallet != null && activity.viewmodel.toWallet != null }
        // Pausing and stopping without destroying leaves the convert screen in the background
        // while another screen sends money, so resuming later triggers its reload.
        controller.pause().stop()

        // Meanwhile 5 USD are sent to "friend".
        val send = Robolectric.buildActivity(PaymentSendConfirmActivity::class.java,
                Intent(activity, PaymentSendConfirmActivity::class.java).putExtra("ToUsername", "friend")).setup()
        // Pay is tapped only after the send screen's balance shows, which marks its wallets as
        // loaded.
        waitUntil("the send wallets") { send.get().binding.tvWalletBalance.text.isNotEmpty() }
        send.get().binding.etAmount.setText("5")
        send.get().binding.btnPay.performClick()
        enterPin(send.get(), PaymentPinVerificationDialogFragment::class.java.canonicalName)
        send.pause().stop().destroy()

        // Back on the convert screen, the balance it checks the amount against is the one its card shows.
        val shown = activity.binding.tvAmount1.text.toString()
        // Coming back from stopped reloads the wallets; the card text changing from its earlier
        // value shows the new balance arrived.
        controller.start().resume()
        waitUntil("the reloaded balance") { activity.binding.tvAmount1.text.toString() != shown }
        // The card shows grouped digits, so commas are removed before comparing with the view
        // model's amount; for example "1,234.50" becomes 1234.5.
        assertEquals(activity.binding.tvAmount1.text.toString().replace(",", "").toDouble(),
                activity.viewmodel.fromWallet?.amount?.toDouble())
        controller.pause().stop().destroy()
    }

    /** Enters the PIN in the dialog the screen shows under pinTag, then waits for the success dialog. */
    private fun enterPin(activity: AppCompatActivity, pinTag: String) {
        // Waiting for isResumed, not mere presence, ensures the dialog's view and binding exist
        // before the PIN is typed.
        waitUntil("the PIN dialog") { activity.supportFragmentManager.findFragmentByTag(pinTag)?.isResumed == true }
        (activity.supportFragmentManager.findFragmentByTag(pinTag) as PaymentPinVerificationDialogFragment)
            .binding.otptvFenlelixPin.setOTP(ProfileTesting.WALLET_PIN)
        val successTag = PaymentSendSuccessfulDialogFragment::class.java.canonicalName
        // The convert and send screens both show success under this tag, so one helper serves
        // both.
        waitUntil("the success dialog") { activity.supportFragmentManager.findFragmentByTag(successTag)?.isResumed == true }
    }
}
