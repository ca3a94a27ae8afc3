/*
 * Shows a receipt dialog after a payment has been sent, using values that newInstance packs into
 * the fragment arguments. newInstance turns the wallet into Gson JSON and stores it with the other
 * fields as strings. onCreateView reads them back and fills the data-bound layout with the amount,
 * the estimated converted value, the receiver, the remark and the reformatted time. The listener
 * lives only on the instance, so a dialog the system rebuilds through the no-arg constructor has
 * none, and OK then only dismisses. onStart widens the window to full width.
 */
package com.fenlelix.chat.profile.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.databinding.FragmentPaymentSendSuccessfulDialogBinding
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse
import com.google.gson.Gson

class PaymentSendSuccessfulDialogFragment : DialogFragment() {

    companion object {

        const val SELECTED_WALLET = "selectedWallet"
        const val PAID_AMOUNT = "paidAmount"
        const val PAID_RECEIVER_USERNAME = "paidReceiverUsername"
        const val REMARK = "remark"
        const val PAID_SUCCESSFUL_TIME = "paidSuccessfulTime"

        fun newInstance(
            toUsername: String,
            amount: String,
            selectedWallet: WalletBalanceResponse.WalletBalanceData,
            remark: String,
            paidSuccessfulTime: String,
            listener: PaymentSendSuccessfulListener
        ): PaymentSendSuccessfulDialogFragment {
            val fragment = PaymentSendSuccessfulDialogFragment()
            val bundle = Bundle()
            // The wallet goes in as JSON and is parsed back in onCreateView into the same class,
            // so both sides must use the same field layout.
            bundle.putString(SELECTED_WALLET, Gson().toJson(selectedWallet))
            bundle.putString(PAID_AMOUNT, amount)
            bundle.putString(PAID_RECEIVER_USERNAME, toUsername)
            bundle.putString(REMARK, remark)
            bundle.putString(PAID_SUCCESSFUL_TIME, paidSuccessfulTime)
            fragment.arguments = bundle
            // The listener cannot go into the Bundle, so it is set on the instance; tapping OK
            // only notifies it when it has been assigned.
            fragment.mListener = listener
            return fragment
        }
    }

    interface PaymentSendSuccessfulListener {
        fun onOkClicked()
    }

    lateinit var binding: FragmentPaymentSendSuccessfulDialogBinding

    /**
     * Left unset when the fragment is rebuilt from its arguments, which is why the OK handler
     * checks isInitialized first.
     */
    lateinit var mListener: PaymentSendSuccessfulListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window's own background so only what the inflated layout draws is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_send_successful_dialog,
            container,
            false
        )

        val gson = Gson()

        val selectedWallet = gson.fromJson(
            arguments?.getString(SELECTED_WALLET),
            WalletBalanceResponse.WalletBalanceData::class.java
        )

        val paidAmount = arguments?.getString(PAID_AMOUNT)

        val paidReceiverUsername = arguments?.getString(PAID_RECEIVER_USERNAME)

        val remark = arguments?.getString(REMARK)

        val paidSuccessfulTime = arguments?.getString(PAID_SUCCESSFUL_TIME)

        binding.tvAmount.text = ConversionUtils.toPrecision(paidAmount?.toDouble() ?: 0.0, 2, false)
        binding.tvCurrency.text = selectedWallet.walletDisplay
        // The estimate is amount times rate: for example, 10 × 0.25 = 2.5 is passed to
        // toPrecision. A missing amount or rate makes it 0.
        binding.tvEstAmount.text = this.getString(
            R.string.est_cash_wallet,
            selectedWallet.estWalletDisplay,
            ConversionUtils.toPrecision((paidAmount?.toDouble() ?: 0.0).times(selectedWallet.rate?.toDouble() ?: 0.0), 2, true)
        )

        binding.tvTo.text = paidReceiverUsername
        // A null or empty remark is shown as "-".
        binding.tvRemark.text = remark.let { if (it.isNullOrEmpty()) "-" else it }
        // Parses the stored "yyyy-MM-dd HH:mm:ss" text to a timestamp and then formats that as "dd
        // MMM yyyy, hh:mm a". A missing time is passed on as an empty string.
        binding.tvDateTime.text = TimeUtils.convertToTimeStamp(paidSuccessfulTime ?: "", "yyyy-MM-dd HH:mm:ss", false).let { TimeUtils.getDateFromTimestamp(it, "dd MMM yyyy, hh:mm a", false) }
        binding.tvPaymentMethod.text = this.getString(R.string.cash_wallet, selectedWallet.walletDisplay)

        binding.btnOk.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the caller is notified.
            if (::mListener.isInitialized) mListener.onOkClicked()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sets the width here, after the dialog window exists, so the receipt spans the screen and
        // keeps the height of its content.
        dialog?.let {
            it.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
