/*
 * Shows a payment receipt dialog built only from its arguments: newInstance packs the wallet as
 * Gson JSON plus amount, receiver, remark and time strings into a Bundle, and onCreateView reads
 * them back to fill the views. The estimated value is the amount times the wallet's rate, and the
 * time string is reparsed and reformatted for display. OK dismisses the dialog and then calls the
 * listener if one was set, and onStart stretches the window to full width.
 */
package com.fenlelix.chat.profile.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.databinding.FragmentPaymentScanQrSuccessfulDialogBinding
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse.WalletBalanceData
import com.google.gson.Gson

class PaymentScanQRSuccessfulDialogFragment : DialogFragment() {
    lateinit var binding: FragmentPaymentScanQrSuccessfulDialogBinding
    lateinit var mListener: PaymentScanQRSuccessfulListener

    companion object {
        const val SELECTED_WALLET = "selectedWallet"
        const val PAID_AMOUNT = "paidAmount"
        const val PAID_RECEIVER_USERNAME = "paidReceiverUsername"
        const val REMARK = "remark"
        const val PAID_SUCCESSFUL_TIME = "paidSuccessfulTime"

        fun newInstance(
            toUsername: String,
            amount: String,
            selectedWallet: WalletBalanceData,
            remark: String,
            paidSuccessfulTime: String,
            listener: PaymentScanQRSuccessfulListener
        ): PaymentScanQRSuccessfulDialogFragment {
            val dialogFragment = PaymentScanQRSuccessfulDialogFragment()

            val args = Bundle()
            // The wallet object is stored as a JSON string and restored with fromJson in
            // onCreateView.
            args.putString(SELECTED_WALLET, Gson().toJson(selectedWallet))
            args.putString(PAID_AMOUNT, amount)
            args.putString(PAID_RECEIVER_USERNAME, toUsername)
            args.putString(REMARK, remark)
            args.putString(PAID_SUCCESSFUL_TIME, paidSuccessfulTime)
            dialogFragment.arguments = args

            // The listener is kept only in this field, not in the arguments. A fragment recreated
            // from its arguments does not get it back, so its OK then only closes it.
            dialogFragment.mListener = listener
            return dialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable((ColorDrawable(Color.TRANSPARENT)))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_scan_qr_successful_dialog,
            container,
            false
        )

        val selectedWallet = Gson().fromJson(
            arguments?.getString(SELECTED_WALLET),
            WalletBalanceData::class.java
        )
        val paidAmount = arguments?.getString(PAID_AMOUNT)
        val toUsername = arguments?.getString(PAID_RECEIVER_USERNAME)
        val remark = arguments?.getString(REMARK)
        val paidSuccessfulTime = arguments?.getString(PAID_SUCCESSFUL_TIME)

        binding.tvReceiverReceived.text = getString(R.string.receiver_received, toUsername)
        binding.tvAmount.text =
            ConversionUtils.toPrecision(paidAmount?.toDouble() ?: 0.0, 2, false)
        binding.tvCurrency.text = selectedWallet.walletDisplay
        // Estimate is amount times rate; for example amount "10" and rate 0.5 pass 5.0 to
        // toPrecision with 2 digits. A missing rate counts as 0.0, so the estimate becomes 0.
        binding.tvEstAmount.text = getString(
            R.string.est_cash_wallet,
            selectedWallet.estWalletDisplay,
            ConversionUtils.toPrecision(
                (paidAmount?.toDouble() ?: 0.0) * (selectedWallet.rate?.toDouble() ?: 0.0),
                2,
                true
            )
        )
        // Parses the stored "yyyy-MM-dd HH:mm:ss" string to a timestamp and formats it as "dd MMM
        // yyyy, hh:mm a"; a null time is passed as an empty string.
        binding.tvDateTime.text = TimeUtils.getDateFromTimestamp(
            TimeUtils.convertToTimeStamp(
                paidSuccessfulTime ?: "",
                "yyyy-MM-dd HH:mm:ss",
                false
            ),
            "dd MMM yyyy, hh:mm a", false
        )
        // A null or empty remark is shown as "-".
        binding.tvRemark.text =
            if (remark.isNullOrEmpty()) {
                "-"
            } else {
                remark
            }
        binding.tvPaymentMethod.text = getString(R.string.cash_wallet, selectedWallet.walletDisplay)

        val fragment = this
        // The isInitialized check keeps OK from throwing when the lateinit listener was never
        // assigned.
        binding.btnOk.setOnClickListener {
            fragment.dismiss()
            if (this::mListener.isInitialized) {
                fragment.mListener.onOkClicked()
            }
        }

        return binding.root
    }

    /**
     * The window is sized in onStart so the dialog fills the screen width and wraps its content
     * height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Implemented by the caller of newInstance to react after the receipt is closed with OK.
     */
    interface PaymentScanQRSuccessfulListener {
        fun onOkClicked()
    }
}
