package com.fenlelix.chat.profile.ui

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.profile.ProfileTesting
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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
 * The wallet screen: both wallets' balances from user/wallet-balance, then the recent transactions
 * (the seeded welcome credit among them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PaymentActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun showsWalletsAndTransactions() {
        ProfileTesting.signIn(ProfileTesting.WALLET_USER, ProfileTesting.WALLET_TOKEN, linked = true)
        val controller = Robolectric.buildActivity(PaymentActivity::class.java).setup()
        val activity = controller.get()

        // The transactions come after the balances, so once the list is filled the currency and
        // amount views are read without another wait.
        waitUntil("the transactions") { activity.paymentTransactionList.isNotEmpty() }
        assertEquals("USD", activity.binding.tvCurrency1.text.toString())
        assertEquals("MYR", activity.binding.tvCurrency2.text.toString())
        assertTrue(activity.binding.tvAmount1.text.isNotEmpty())
        assertTrue(activity.paymentTransactionList.any { it.remarks == "Welcome credit" })
        // mRefreshing may be null; comparing with true counts null as not refreshing, so the check
        // passes for null and for false.
        assertEquals(false, activity.viewmodel.mRefreshing.value == true)

        // Send opens the recipient screen under its own request code.
        activity.binding.btnSend.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaymentChooseRecipientActivity::class.java.name, started.intent.component?.className)
        // Pins the exact request code the wallet screen uses for the recipient screen; changing it
        // breaks this check.
        assertEquals(220503, started.requestCode)
        controller.pause().stop().destroy()
    }

    @Test
    fun showsMyReceiveQr() {
        // 60-300000051 has the linked wallet account "receiver" (stubs/server/accounts.json).
        ProfileTesting.signIn("300000051", "receive-test-token-51")
        val controller = Robolectric.buildActivity(PaymentReceiveActivity::class.java).setup()
        val activity = controller.get()

        // The check waits for a bitmap drawable, not just any drawable, because the bitmap is read
        // below.
        waitUntil("the QR code") { activity.binding.ivQr.drawable is BitmapDrawable }
        val qr = (activity.binding.ivQr.drawable as BitmapDrawable).bitmap
        // Copies the bitmap's pixels row by row, with a stride equal to the width, into the single
        // array RGBLuminanceSource takes.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // PURE_BARCODE tells ZXing the image holds only the code, so it reads the modules directly
        // instead of detecting the code in a scene; the text must be the receive link for the
        // user's wallet account.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))),
                mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals("fenlelix://receive?username=receiver", read.text)
        controller.pause().stop().destroy()
    }

    @Test
    fun browsesTheHistoryAndOneTransaction() {
        // 60-300000061 has the wallet account "historyuser" with a transaction on each of two days (stubs/server/accounts.json).
        ProfileTesting.signIn("300000061", "history-test-token-61")
        val payment = Robolectric.buildActivity(PaymentActivity::class.java).setup()
        payment.get().binding.tvViewAll.performClick()
        val started = shadowOf(payment.get()).nextStartedActivityForResult
        assertEquals(220507, started.requestCode)
        // The history screen is built from the recorded intent, so it gets whatever extras the
        // wallet screen put in.
        val controller = Robolectric.buildActivity(PaymentTransactionsHistoryActivity::class.java, started.intent).setup()
        val history = controller.get()

        // Newest first, each day under its date row.
        waitUntil("the history") { history.paymentTransactionList.size == 4 }
        // Date rows carry no transId, so the mapping falls back to transDate for them. Two days
        // with one transaction each give four rows, each date before its transaction, newest day
        // first.
        assertEquals(listOf("2024-03-02", "T00000611", "2024-03-01", "T00000610"),
                history.paymentTransactionList.map { it.transId ?: it.transDate })
        // RecyclerView lays out its rows after the list is filled, so the holder at position 1,
        // the newest transaction, is awaited before it is clicked.
        waitUntil("the rows") { history.binding.rvTransactionHistory.findViewHolderForAdapterPosition(1) != null }
        history.binding.rvTransactionHistory.findViewHolderForAdapterPosition(1)!!.itemView
                .findViewById<View>(R.id.ly_transaction)!!.performClick()

        // The details screen is started without a result, so it is built from the plain started
        // intent; amount and currency must be those of the clicked transaction.
        val details = Robolectric.buildActivity(PaymentTransactionDetailsActivity::class.java,
                shadowOf(history).nextStartedActivity).setup().get()
        assertEquals("12.34", details.binding.tvAmount.text.toString())
        assertEquals("USD", details.binding.tvCurrency.text.toString())
        controller.pause().stop().destroy()
        payment.pause().stop().destroy()
    }
}
