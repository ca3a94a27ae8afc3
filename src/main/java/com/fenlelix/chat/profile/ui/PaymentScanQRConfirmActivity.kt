package com.fenlelix.chat.profile.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.fenlelix.chat.R
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse

/**
 * Pays the member whose QR code PaymentScanQRActivity read (extra "ToUsername"): the send screen's wallet, amount,
 * remark and payment PIN, with the scan's title, no change of recipient and the scan's success dialog. After it the
 * screen ends with RESULT_OK and the paying wallet under "WalletType"; Back returns to the scanner.
 */
class PaymentScanQRConfirmActivity : PaymentSendConfirmActivity() {

    companion object {
        const val RequestCode = 220502
        const val ToUsername = "ToUsername"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvName.setText(R.string.payment_scan_qr_title)
        binding.tvChangeRecipient.visibility = View.GONE
    }

    override fun showSuccessDialog(
        wallet: WalletBalanceResponse.WalletBalanceData, amount: String, remark: String, successfulTime: String, done: () -> Unit
    ): DialogFragment {
        val dialog = PaymentScanQRSuccessfulDialogFragment.newInstance(
            toUsername, amount, wallet, remark, successfulTime,
            object : PaymentScanQRSuccessfulDialogFragment.PaymentScanQRSuccessfulListener {
                override fun onOkClicked() {
                    done()
                }
            }
        )
        dialog.show(supportFragmentManager, PaymentScanQRSuccessfulDialogFragment::class.java.canonicalName)
        return dialog
    }
}
