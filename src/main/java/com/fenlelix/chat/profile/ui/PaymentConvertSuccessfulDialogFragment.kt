/*
 * Shows a confirmation dialog after a wallet conversion, with the converted amount, the time and
 * the resulting balance. newInstance packs both wallets as Gson JSON into the arguments bundle,
 * along with the amount, the time and an optional new balance, and sets the listener directly on
 * the fragment. onCreateView decodes these values and fills the binding. Pressing OK dismisses the
 * dialog and then calls the listener if one was set.
 */
package com.fenlelix.chat.profile.ui

import android.graphics.Color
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
import com.fenlelix.chat.databinding.FragmentPaymentConvertSuccessfulDialogBinding
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse
import com.google.gson.Gson

class PaymentConvertSuccessfulDialogFragment : DialogFragment() {

    companion object {
        const val FROM_WALLET = "fromWallet"
        const val TO_WALLET = "toWallet"
        const val CONVERT_AMOUNT = "convertAmount"
        const val CONVERT_SUCCESSFUL_TIME = "convertSuccessfulTime"
        const val NEW_BALANCE = "newBalance"

        /**
         * amount and convertSuccessfulTime are strings that onCreateView parses later. newBalance
         * may be null, in which case the balance is computed locally.
         */
        fun newInstance(
            amount: String,
            fromWallet: WalletBalanceResponse.WalletBalanceData,
            toWallet: WalletBalanceResponse.WalletBalanceData,
            convertSuccessfulTime: String,
            newBalance: String?,
            listener: PaymentConvertSuccessfulListener
        ): PaymentConvertSuccessfulDialogFragment {
            val fragment = PaymentConvertSuccessfulDialogFragment()
            val args = Bundle()
            args.putString(FROM_WALLET, Gson().toJson(fromWallet))
            args.putString(TO_WALLET, Gson().toJson(toWallet))
            args.putString(CONVERT_AMOUNT, amount)
            args.putString(CONVERT_SUCCESSFUL_TIME, convertSuccessfulTime)
            args.putString(NEW_BALANCE, newBalance)
            fragment.arguments = args
            // The listener is not stored in the bundle, so a fragment recreated without
            // newInstance leaves it uninitialized. The OK handler checks for that case.
            fragment.mListener = listener
            return fragment
        }
    }

    lateinit var binding: FragmentPaymentConvertSuccessfulDialogBinding
    lateinit var mListener: PaymentConvertSuccessfulListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Gives the window a transparent background so that only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_convert_successful_dialog,
            container,
            false
        )

        val fromWallet = Gson().fromJson(
            arguments?.getString(FROM_WALLET),
            WalletBalanceResponse.WalletBalanceData::class.java
        )
        val toWallet = Gson().fromJson(
            arguments?.getString(TO_WALLET),
            WalletBalanceResponse.WalletBalanceData::class.java
        )
        val convertAmount: String? = arguments?.getString(CONVERT_AMOUNT)
        val convertSuccessfulTime: String? = arguments?.getString(CONVERT_SUCCESSFUL_TIME)
        val newBalance = arguments?.getString(NEW_BALANCE)

        // A missing amount counts as "0". Commas are stripped from the formatted number, which is
        // followed by the source wallet's display name.
        binding.tvConvertAmount.text = "${
            ConversionUtils.toPrecision(
                number = (convertAmount ?: "0").toDouble(),
                digits = 2
            ).replace(",", "")
        } ${fromWallet.walletDisplay}"

        // The time is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and reformatted as "dd MMM
        // yyyy, hh:mm a". A missing time is passed as an empty string.
        binding.tvDateTime.text = TimeUtils.getDateFromTimestamp(
            TimeUtils.convertToTimeStamp(
                convertSuccessfulTime ?: "",
                "yyyy-MM-dd HH:mm:ss", false
            ),
            "dd MMM yyyy, hh:mm a", false
        )

        // A passed newBalance is used as is. Otherwise the balance is the target amount plus
        // amount times the source convertRate, with missing values taken as 0, for example 10 + 5
        // × 2 = 20.0 before formatting, followed by the target wallet's display name.
        binding.tvNewBalance.text = newBalance
            ?: "${
                ConversionUtils.toPrecision(
                    (((toWallet.amount)?.toDouble() ?: 0.0) + ((convertAmount
                        ?: "0").toDouble() * (fromWallet.convertRate?.toDouble() ?: 0.0))),
                    2, true
                )
            } ${toWallet.walletDisplay}"

        binding.btnOk.setOnClickListener {
            dismiss()
            if (::mListener.isInitialized) mListener.onOkClicked()
        }

        return binding.root
    }

    /**
     * Stretches the dialog to full width with a height that fits its content. This is done in
     * onStart, once the dialog's window exists.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    interface PaymentConvertSuccessfulListener {
        fun onOkClicked()
    }
}
