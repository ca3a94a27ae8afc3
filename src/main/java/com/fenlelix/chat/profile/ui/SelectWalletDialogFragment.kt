/*
 * Shows a bottom-anchored dialog that lists wallet balances so the user can pick one. newInstance
 * turns the whole WalletBalanceResponse into a Gson JSON string in the arguments under
 * WALLET_BALANCE_RESPONSE and keeps the listener in a field. onCreateView parses that string back
 * and inflates one row per wallet into lyWalletList, showing its amount and estimated amount.
 * Tapping a row passes that wallet to a listener and dismisses. onStart widens the window to full
 * width.
 */
package com.fenlelix.chat.profile.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.FragmentSelectWalletDialogBinding
import com.fenlelix.chat.databinding.ItemSelectWalletBinding
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse
import com.google.gson.Gson

class SelectWalletDialogFragment : DialogFragment() {
    lateinit var binding: FragmentSelectWalletDialogBinding
    lateinit var mListener: SelectWalletListener

    companion object {
        fun newInstance(
            walletBalanceResponse: WalletBalanceResponse,
            listener: SelectWalletListener
        ): SelectWalletDialogFragment {
            val dialogFragment = SelectWalletDialogFragment()
            val args = Bundle()
            // Kept as a JSON string so the arguments hold only a String; onCreateView parses the
            // same key back with Gson.
            args.putString(WALLET_BALANCE_RESPONSE, Gson().toJson(walletBalanceResponse))
            dialogFragment.arguments = args
            dialogFragment.mListener = listener
            return dialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_select_wallet_dialog, container, false)
        binding.ivClose.setOnClickListener { dismiss() }
        val walletBalanceResponse =
            Gson().fromJson(arguments?.getString(WALLET_BALANCE_RESPONSE), WalletBalanceResponse::class.java)
        // Clears rows from any earlier view before adding new ones, so the list is not duplicated.
        binding.lyWalletList.removeAllViews()
        // The index drives the divider test: with three wallets, index < size - 1 means index < 2,
        // so rows 0 and 1 get a divider and row 2 does not. A null data list adds no rows.
        walletBalanceResponse.data?.forEachIndexed { index, walletBalanceData ->
            val addressBinding = DataBindingUtil.inflate<ItemSelectWalletBinding>(
                LayoutInflater.from(context), R.layout.item_select_wallet, null, false
            )
            addressBinding.lyWallet.setOnClickListener {
                // The listener is chosen at tap time: the field if set, otherwise the parent
                // fragment, then the activity. If none of them applies, nothing is notified but
                // the dialog still dismisses.
                val listener = if (::mListener.isInitialized) mListener
                else (parentFragment as? SelectWalletListener) ?: (activity as? SelectWalletListener)
                listener?.walletSelected(walletBalanceData)
                dismiss()
            }
            addressBinding.tvPaymentMethod.text = getString(R.string.cash_wallet, walletBalanceData.walletDisplay)
            addressBinding.tvAmount.text =
                ConversionUtils.toPrecision((walletBalanceData.amount ?: "0").toDouble(), 2, false)
            addressBinding.tvCurrency.text = walletBalanceData.walletDisplay
            addressBinding.tvEstAmount.text = getString(
                R.string.est_cash_wallet,
                walletBalanceData.estWalletDisplay,
                ConversionUtils.toPrecision(
                    (walletBalanceData.estAmount ?: "0").toDouble(), 2, false
                )
            )
            // The last wallet in the list gets no divider
            addressBinding.lyDivider.visibility =
                if (index < walletBalanceResponse.data!!.size - 1) View.VISIBLE else View.GONE
            binding.lyWalletList.addView(addressBinding.root)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Applied after super.onStart so the shown dialog spans the full width and takes its
        // content's height.
        dialog?.let { it.window!!.setLayout(width, height) }
    }

    interface SelectWalletListener {
        fun walletSelected(selectedWallet: WalletBalanceResponse.WalletBalanceData)
    }
}

/**
 * A top-level key shared by newInstance and onCreateView.
 */
const val WALLET_BALANCE_RESPONSE = "walletBalanceResponse"
