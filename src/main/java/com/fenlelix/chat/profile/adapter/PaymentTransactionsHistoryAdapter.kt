/*
 * Renders a flat list of PaymentTransaction items in which some items are date headers and the
 * rest are transactions. An item whose viewType equals 1 is treated as a header. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all follow that one rule, so each binding cast matches
 * the layout that was inflated. A header row reformats transDate from yyyy-MM-dd into a day, short
 * month and year label. A transaction row maps transactionType and adjustType to a type label, a
 * remark, and an amount coloured and signed by direction, plus an estimated value. The list is a
 * public var, and whoever replaces it must also notify the adapter.
 */
package com.fenlelix.chat.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.databinding.ItemPaymentTransactionHistoryBinding
import com.fenlelix.chat.databinding.ItemPaymentTransactionHistoryTitleBinding
import com.fenlelix.chat.profile.model.PaymentTransaction

class PaymentTransactionsHistoryAdapter(
    val context: Context,
    var paymentTransactionList: List<PaymentTransaction> = ArrayList()
) :
    RecyclerView.Adapter<PaymentTransactionsHistoryAdapter.Viewholder>() {

    companion object {
        val TYPE_TRANSACTION = 0
        val TYPE_TRANSACTION_HISTORY_DATE = 1
    }

    class Viewholder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Assigned after construction; while it is null, taps on transaction rows do nothing.
     */
    var onPaymentTransactionClickListener: OnPaymentTransactionClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        // Only the header value picks the title layout; every other view type inflates the
        // transaction layout.
        return if (viewType == TYPE_TRANSACTION_HISTORY_DATE) {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_payment_transaction_history_title, parent, false
                )

            Viewholder(binding)
        } else {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_payment_transaction_history, parent, false
                )

            Viewholder(binding)
        }
    }

    /**
     * Any viewType other than 1 counts as a transaction. For example, an item with viewType 5 is
     * bound as a transaction row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (paymentTransactionList[position].viewType == TYPE_TRANSACTION_HISTORY_DATE) TYPE_TRANSACTION_HISTORY_DATE else TYPE_TRANSACTION
    }

    override fun getItemCount(): Int {
        return paymentTransactionList.size
    }

    override fun onBindViewHolder(holder: PaymentTransactionsHistoryAdapter.Viewholder, position: Int) {
        val paymentTransaction = paymentTransactionList[position]
        if (getItemViewType(position) == TYPE_TRANSACTION_HISTORY_DATE) {
            val binding = holder.binding as ItemPaymentTransactionHistoryTitleBinding
            // A null transDate is passed on as an empty string; how an empty or malformed date
            // converts depends on TimeUtils.
            binding.tvTransactionDate.text = TimeUtils.getDateFromTimestamp(
                TimeUtils.convertToTimeStamp(paymentTransaction.transDate ?: "", "yyyy-MM-dd", false),
                "dd MMM yyyy",
                false
            )
        } else {
            val binding = holder.binding as ItemPaymentTransactionHistoryBinding

            // The listener is set again on every bind, so a recycled row always reports the
            // transaction it currently shows.
            binding.lyTransaction.setOnClickListener {
                onPaymentTransactionClickListener?.onPaymentTransactionClicked(
                    it, paymentTransaction
                )
            }

            if (paymentTransaction.transactionType == "transfer") {
                binding.tvTransactionType.text =
                    if (paymentTransaction.adjustType == "debit") context.getString(R.string.payment_payment) else if (paymentTransaction.adjustType == "credit") context.getString(
                        R.string.payment_receive
                    ) else ""

                binding.tvRemark.visibility = View.VISIBLE
                binding.tvRemark.text = if (paymentTransaction.adjustType == "debit")
                    context.getString(R.string.payment_paid_to, paymentTransaction.toUser)
                else if (paymentTransaction.adjustType == "credit")
                    context.getString(
                        R.string.payment_received_from,
                        paymentTransaction.fromUser
                    ) else ""
            } else {
                binding.tvTransactionType.text = ""
                binding.tvRemark.visibility = View.GONE
                binding.tvRemark.text = ""
            }

            // Unknown or null types give an empty label. For "transfer", debit gives the payment
            // label, credit gives the receive label, and any other adjustType gives the generic
            // transfer label.
            binding.tvTransactionType.text = when (paymentTransaction.transactionType) {
                null -> ""
                "withdraw" -> context.getString(R.string.payment_withdraw)
                "bonus_direct_ref" -> context.getString(R.string.payment_bonus_direct_ref)
                "bonus_comm" -> context.getString(R.string.payment_bonus_comm)
                "aig_profit" -> context.getString(R.string.payment_aig_profit)
                "activate_package" -> context.getString(R.string.payment_activate_package)
                "credit_card_deduction" -> context.getString(R.string.payment_credit_card_deduction)
                "aig_stake_profit" -> context.getString(R.string.payment_aig_stake_profit)
                "withdrawal_fee_refund" -> context.getString(R.string.payment_withdrawal_fee_refund)
                "external_transfer" -> context.getString(R.string.payment_external_transfer)
                "manual_withdraw" -> context.getString(R.string.payment_manual_withdraw)
                "redeem" -> context.getString(R.string.payment_redeem)
                "transfer" -> {
                    if (paymentTransaction.adjustType == "debit") context.getString(R.string.payment_payment) else if (paymentTransaction.adjustType == "credit") context.getString(
                        R.string.payment_receive
                    ) else context.getString(R.string.payment_transfer)
                }
                "redeem_credit" -> context.getString(R.string.payment_redeem_credit)
                "bonus_rebate" -> context.getString(R.string.payment_bonus_rebate)
                "demo_credit" -> context.getString(R.string.payment_demo_credit)
                "admin_adjust" -> context.getString(R.string.payment_admin_adjust)
                "withdrawal_fee" -> context.getString(R.string.payment_withdrawal_fee)
                "daily_winning" -> context.getString(R.string.payment_daily_winning)
                "app_purchase" -> context.getString(R.string.payment_app_purchase)
                "insurance_fee" -> context.getString(R.string.payment_insurance_fee)
                "external_transfer_fee" -> context.getString(R.string.payment_external_transfer_fee)
                "transfer_rebate" -> context.getString(R.string.payment_transfer_rebate)
                "credit_card_fee" -> context.getString(R.string.payment_credit_card_fee)
                "bonus_profitshare" -> context.getString(R.string.payment_bonus_profitshare)
                "convert" -> context.getString(R.string.payment_convert)
                "activate_signup" -> context.getString(R.string.payment_activate_signup)
                "withdraw_refund" -> context.getString(R.string.payment_withdraw_refund)
                else -> ""
            }

            // Visibility is set inside each branch before the text is returned. A debit transfer
            // shows "paid to" with toUser, and a credit transfer shows "received from" with
            // fromUser; both are always visible. Every other case shows remarks only when they are
            // non-empty and otherwise sets the remark view to GONE.
            binding.tvRemark.text = if (paymentTransaction.transactionType == "transfer") {
                if (paymentTransaction.adjustType == "debit") {
                    binding.tvRemark.visibility = View.VISIBLE
                    context.getString(R.string.payment_paid_to, paymentTransaction.toUser)
                } else if (paymentTransaction.adjustType == "credit") {
                    binding.tvRemark.visibility = View.VISIBLE
                    context.getString(R.string.payment_received_from, paymentTransaction.fromUser)
                } else {
                    binding.tvRemark.visibility =
                        if (!paymentTransaction.remarks.isNullOrEmpty()) View.VISIBLE else View.GONE
                    paymentTransaction.remarks
                }
            } else {
                binding.tvRemark.visibility =
                    if (!paymentTransaction.remarks.isNullOrEmpty()) View.VISIBLE else View.GONE
                paymentTransaction.remarks
            }

            // The colour follows adjustType: debit uses the debit colour, credit uses the credit
            // colour, and anything else uses textColor3. The currency text further down uses the
            // same rule.
            binding.tvAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (paymentTransaction.adjustType == "debit") R.color.paymentTransactionsDebitColor else if (paymentTransaction.adjustType == "credit") R.color.paymentTransactionsCreditColor else R.color.textColor3
                )
            )

            binding.tvAmount.text = if (paymentTransaction.adjustType == "debit")
                ConversionUtils.toPrecision((paymentTransaction.debit ?: "0").toDouble() * -1, 2, false)
            else if (paymentTransaction.adjustType == "credit")
                ConversionUtils.toPrecision((paymentTransaction.credit ?: "0").toDouble(), 2, false)
            else ConversionUtils.toPrecision(0.0, 2, false)
            binding.tvCurrency.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (paymentTransaction.adjustType == "debit") R.color.paymentTransactionsDebitColor else if (paymentTransaction.adjustType == "credit") R.color.paymentTransactionsCreditColor else R.color.textColor3
                )
            )
            binding.tvCurrency.text = paymentTransaction.currencyDisplay
            // The estimated value picks estAmountDebit or estAmountCredit by adjustType without
            // negating either, and null counts as "0". It fills the est_cash_wallet string
            // together with estCurrencyDisplay. The divider check below compares position + 1 with
            // the list size, so the last row always shows its divider.
            binding.tvEstAmount.text = context.getString(
                R.string.est_cash_wallet,
                paymentTransaction.estCurrencyDisplay,
                if (paymentTransaction.adjustType == "debit")
                    ConversionUtils.toPrecision(
                        (paymentTransaction.estAmountDebit ?: "0").toDouble(),
                        2,
                        false
                    )
                else if (paymentTransaction.adjustType == "credit")
                    ConversionUtils.toPrecision(
                        (paymentTransaction.estAmountCredit ?: "0").toDouble(),
                        2,
                        false
                    )
                else ConversionUtils.toPrecision(0.0, 2, false)
            )

            // Hide the divider when the next row starts a new date section
            binding.lyDivider.visibility = if (position + 1 < paymentTransactionList.size && paymentTransactionList[position + 1].viewType == TYPE_TRANSACTION_HISTORY_DATE) View.GONE else View.VISIBLE
        }
    }

    /**
     * onPaymentTransactionClicked receives the tapped transaction layout and the transaction bound
     * to it; header rows never call it.
     */
    interface OnPaymentTransactionClickListener {
        fun onPaymentTransactionClicked(
            view: View, paymentTransaction: PaymentTransaction
        )
    }
}
