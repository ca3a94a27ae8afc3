package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.Utils.SyncMemberListService
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import com.google.gson.JsonObject
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Sending money to a member with the payment PIN, against the chat server's stand-in (accounts.json: the
 * seeded user 60-123456789 is "testuser" with PIN 123456 and 100.00 USD; "friend" is the recipient, or
 * "receiver", picked among the contacts of the recipient list). The server checks the PIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PaymentSendConfirmActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Before
    fun signedIn() {
        // Runs before each test, so each starts signed in as the linked wallet user.
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
    }

    /** Opens the screen for "friend", enters the amount, taps Pay and returns the PIN dialog. */
    private fun askPin(
        amount: String, screen: Class<out PaymentSendConfirmActivity> = PaymentSendConfirmActivity::class.java
    ): Pair<ActivityController<out PaymentSendConfirmActivity>, PaymentPinVerificationDialogFragment> {
        // The screen parameter lets a subclass of the send screen, such as the QR-scan confirm
        // screen, take the same steps; the recipient always comes from the ToUsername extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ToUsername", "friend")
        val controller = Robolectric.buildActivity(screen, intent).setup()
        val activity = controller.get()
        // A non-empty balance marks the wallets as loaded; only then are the amount and Pay used.
        waitUntil("the wallets") { activity.binding.tvWalletBalance.text.isNotEmpty() }

        activity.binding.etAmount.setText(amount)
        activity.binding.btnPay.performClick()
        val tag = PaymentPinVerificationDialogFragment::class.java.canonicalName
        waitUntil("the PIN dialog") { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        // The controller comes back with the dialog so the caller can reach the activity and tear
        // it down.
        return controller to activity.supportFragmentManager.findFragmentByTag(tag) as PaymentPinVerificationDialogFragment
    }

    @Test
    fun sendsMoneyWithThePin() {
        val (controller, pinDialog) = askPin("5")
        val activity = controller.get()

        pinDialog.binding.otptvFenlelixPin.setOTP(ProfileTesting.WALLET_PIN)
        val successTag = PaymentSendSuccessfulDialogFragment::class.java.canonicalName
        waitUntil("the success dialog") {
            (activity.supportFragmentManager.findFragmentByTag(successTag) as PaymentSendSuccessfulDialogFragment?)?.isResumed == true
        }
        val success = activity.supportFragmentManager.findFragmentByTag(successTag) as PaymentSendSuccessfulDialogFragment
        // The success dialog names the recipient given in the intent extra.
        assertEquals("friend", success.binding.tvTo.text.toString())
        success.binding.btnOk.performClick()

        // OK ends the screen with RESULT_OK and the wallet type USD in the result.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("USD", shadowOf(activity).resultIntent.getStringExtra("WalletType"))
        controller.pause().stop().destroy()
    }

    @Test
    fun refusesAWrongPin() {
        val (controller, pinDialog) = askPin("5")
        val activity = controller.get()

        // The server rejects this PIN; the dialog stays open with its error text and the screen
        // keeps running.
        pinDialog.binding.otptvFenlelixPin.setOTP("000000")
        waitUntil("the refusal") { pinDialog.binding.tvFenlelixPinError.visibility == View.VISIBLE }

        assertEquals(activity.getString(R.string.fenlelix_pin_doesnt_match), pinDialog.binding.tvFenlelixPinError.text.toString())
        assertFalse(activity.isFinishing)
        assertTrue(pinDialog.isAdded)
        controller.pause().stop().destroy()
    }

    /** A rotation while the PIN is asked closes the dialog, which could no longer reach the screen; Pay asks again. */
    @Test
    fun aPinDialogRecreatedByARotationClosesAndPayAsksAgain() {
        val (controller, _) = askPin("5")
        // recreate stands in for a rotation: the activity and its fragments are rebuilt.
        controller.recreate()
        val activity = controller.get()
        val tag = PaymentPinVerificationDialogFragment::class.java.canonicalName
        waitUntil("the wallets") { activity.binding.tvWalletBalance.text.isNotEmpty() }
        // Once the wallets have reloaded, no PIN dialog may remain under its tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))

        // Pay must bring up a fresh dialog on the new activity.
        activity.binding.btnPay.performClick()
        waitUntil("the PIN dialog") { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        controller.pause().stop().destroy()
    }

    @Test
    fun paysAContactPickedFromTheRecipients() {
        // The member list as the app's sync stores it (Receive User of users.json holds the wallet "receiver").
        val app = RuntimeEnvironment.getApplication() as MyApp
        // Sends the get_member_list event through the app, with isRefreshing set in its callback,
        // to start the member sync.
        app.send(JsonObject().apply {
            addProperty("ev", "get_member_list")
            add("callback", JsonObject().apply { addProperty("isRefreshing", true) })
        }.toString())
        val realm = Realm.getDefaultInstance()
        // Robolectric does not run started services, so each poll takes the next started service
        // and, if it is the member-list sync, creates it and runs its command by hand. The poll
        // ends once Realm holds exactly one Author with the receiver's phone number and wallet
        // name.
        waitUntil("the members") {
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == SyncMemberListService::class.java.name }
                ?.let { Robolectric.buildService(SyncMemberListService::class.java, it).create().startCommand(0, 1) }
            realm.where(Author::class.java).equalTo("authorPhoneNum", "60300000051").equalTo("btdUsername", "receiver").count() == 1L
        }
        // The Realm instance opened for the poll is closed on the same thread.
        realm.close()
        // A first visit fetches the community the list is drawn from.
        Robolectric.buildActivity(PaymentChooseRecipientActivity::class.java).setup().also { first ->
            waitUntil("the community") { app.getCommunityMemberPhoneNumberList(false).isNotEmpty() }
            first.pause().stop().destroy()
        }

        // This second chooser finds the community already fetched, so its list can show the
        // contact.
        val chooser = Robolectric.buildActivity(PaymentChooseRecipientActivity::class.java).setup()
        val list = chooser.get().binding.rvRecipients
        var at = -1
        waitUntil("the contact's row") {
            // Only laid-out rows are children of the RecyclerView, so each poll searches again; at
            // holds the row's child index and stays -1 while no row is named receiver.
            at = (0 until list.childCount).indexOfFirst {
                list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text.toString() == "receiver"
            }
            at >= 0
        }
        // Clicking the row starts the send screen for result, with the contact's wallet name in
        // ToUsername.
        list.getChildAt(at).performClick()
        val started = shadowOf(chooser.get()).nextStartedActivityForResult.intent
        assertEquals("receiver", started.getStringExtra("ToUsername"))

        // Built from that intent, the confirm screen pays receiver rather than friend.
        val confirm = Robolectric.buildActivity(PaymentSendConfirmActivity::class.java, started).setup()
        val activity = confirm.get()
        waitUntil("the wallets") { activity.binding.tvWalletBalance.text.isNotEmpty() }
        activity.binding.etAmount.setText("5")
        activity.binding.btnPay.performClick()
        val tag = PaymentPinVerificationDialogFragment::class.java.canonicalName
        waitUntil("the PIN dialog") { activity.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        (activity.supportFragmentManager.findFragmentByTag(tag) as PaymentPinVerificationDialogFragment)
            .binding.otptvFenlelixPin.setOTP(ProfileTesting.WALLET_PIN)
        val successTag = PaymentSendSuccessfulDialogFragment::class.java.canonicalName
        waitUntil("the success dialog") { activity.supportFragmentManager.findFragmentByTag(successTag)?.isResumed == true }
        assertEquals("receiver", (activity.supportFragmentManager.findFragmentByTag(successTag) as PaymentSendSuccessfulDialogFragment)
            .binding.tvTo.text.toString())
        confirm.pause().stop().destroy()
        chooser.pause().stop().destroy()
    }

    @Test
    fun paysTheScannedMemberWithThePin() {
        // Passing the QR confirm class runs askPin on the screen reached after a scan.
        val (controller, pinDialog) = askPin("5", PaymentScanQRConfirmActivity::class.java)
        val activity = controller.get()
        // After a scan the change-recipient link is hidden.
        assertEquals(View.GONE, activity.binding.tvChangeRecipient.visibility)

        pinDialog.binding.otptvFenlelixPin.setOTP(ProfileTesting.WALLET_PIN)
        // The scan screen shows its own success dialog under its own tag.
        val successTag = PaymentScanQRSuccessfulDialogFragment::class.java.canonicalName
        waitUntil("the success dialog") { activity.supportFragmentManager.findFragmentByTag(successTag)?.isResumed == true }
        (activity.supportFragmentManager.findFragmentByTag(successTag) as PaymentScanQRSuccessfulDialogFragment).binding.btnOk.performClick()

        // Only the result code is checked here, not the WalletType extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        controller.pause().stop().destroy()
    }
}
