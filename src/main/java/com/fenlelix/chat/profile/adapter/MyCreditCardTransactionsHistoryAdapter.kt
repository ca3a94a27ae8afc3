/*
 * Binds a list of credit card transactions to RecyclerView rows. Each row shows a type icon, the
 * reference, a reformatted date, a signed amount and currency colored by transaction type, and an
 * estimated amount. Row clicks go to an optional listener that the caller sets. Assigning a new
 * creditCardTransactionList does not refresh rows by itself, so the caller must also call a notify
 * method.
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
import com.fenlelix.chat.databinding.ItemMyCreditCardTransactionHistoryBinding
import com.fenlelix.chat.profile.model.response.GetAppCreditCardTransactionHistoryResponse

class MyCreditCardTransactionsHistoryAdapter(
    val context: Context,
    var creditCardTransactionList: List<GetAppCreditCardTransactionHistoryResponse.CreditCardTransactionHistory> = arrayListOf()
): RecyclerView.Adapter<MyCreditCardTransactionsHistoryAdapter.Viewholder>() {

    interface OnCreditCardTransactionClickListener {
        fun onCreditCardTransactionClicked(view: View, creditCardTransaction: GetAppCreditCardTransactionHistoryResponse.CreditCardTransactionHistory)
    }

    class Viewholder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding = binding
    }

    /**
     * Stays null until a caller assigns it, and while it is null row clicks do nothing.
     */
    var onCreditCardTransactionClickListener: OnCreditCardTransactionClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_my_credit_card_transaction_history, parent, false)

        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return creditCardTransactionList.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val creditCardTransaction = creditCardTransactionList[position]
        // The cast holds because onCreateViewHolder only inflates
        // item_my_credit_card_transaction_history, whose generated binding is this class.
        val binding = holder.binding as ItemMyCreditCardTransactionHistoryBinding

        // The lambda captures this position's transaction, so rebinding a recycled holder replaces
        // the listener and a click never reports a stale item.
        binding.lyTransaction.setOnClickListener {
            onCreditCardTransactionClickListener?.onCreditCardTransactionClicked(it, creditCardTransaction)
        }

        // Any type other than "debit" or "credit" maps to resource 0, which leaves the image empty
        // so a recycled row does not keep the previous icon.
        binding.ivTransactionType.setImageResource(
            when (creditCardTransaction.transactionType) {
                "debit" -> R.drawable.ic_transactions_expense_2
                "credit" -> R.drawable.ic_transactions_income_2
                else -> 0
            }
        )

        binding.tvTransactionType.text = creditCardTransaction.reference

        // Parses the server value in "yyyy-MM-dd HH:mm:ss" form and reformats it as "dd MMM yyyy";
        // a null date is passed as an empty string.
        binding.tvTransactionDate.text =  TimeUtils.getDateFromTimestamp(TimeUtils.convertToTimeStamp(creditCardTransaction.transactionDate ?: "", "yyyy-MM-dd HH:mm:ss", false), "dd MMM yyyy", false)

        binding.tvAmount.setTextColor(
            ContextCompat.getColor(
                context,
                when (creditCardTransaction.transactionType) {
                    "debit" -> R.color.myCreditCardTransactionsDebitColor
                    "credit" -> R.color.myCreditCardTransactionsCreditColor
                    else -> R.color.textColor3
                }
            )
        )

        binding.tvAmount.text = if (creditCardTransaction.transactionType == "debit")
            ConversionUtils.toPrecision((creditCardTransaction.amount ?: "0").toDouble() *(-1), 2, false)
        else if (creditCardTransaction.transactionType == "credit")
            ConversionUtils.toPrecision((creditCardTransaction.amount ?: "0").toDouble(), 2, false)
        else
            ConversionUtils.toPrecision(0.0, 2, false)

        // Uses the same type-to-color mapping as the amount, so the currency and the amount always
        // match.
        binding.tvCurrency.setTextColor(
            ContextCompat.getColor(
                context,
                when (creditCardTransaction.transactionType) {
                    "debit" -> R.color.myCreditCardTransactionsDebitColor
                    "credit" -> R.color.myCreditCardTransactionsCreditColor
                    else -> R.color.textColor3
                }
            )
        )
        binding.tvCurrency.text = creditCardTransaction.currency
        // Fills the est_cash_wallet format string with estCurrency and the estimated amount
        // rounded to 2 places, where a null estAmount counts as "0".
        binding.tvEstAmount.text = context.getString(
            R.string.est_cash_wallet,
            creditCardTransaction.estCurrency,
            ConversionUtils.toPrecision((creditCardTransaction.estAmount ?: "0").toDouble(), 2, false)
        )

        // Set on every bind, so no row ever has a hidden divider.
        binding.lyDivider.visibility = View.VISIBLE
    }
}
