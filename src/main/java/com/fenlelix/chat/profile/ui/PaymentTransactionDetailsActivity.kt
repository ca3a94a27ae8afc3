/*
 * Shows one payment transaction on a details screen. The activity unpacks a PaymentTransaction
 * from its launching intent, inflates a data-bound layout, and fills the header, amount and
 * estimated-value texts according to the transaction's adjustType. For transfers it reuses four
 * generic label/value rows: it fills four for debits and three for credits, and hides and clears
 * all of them otherwise. Every field is read through safe calls on the nullable transaction, so an
 * intent without the outer bundle still renders a screen with blank or zero values.
 */
package com.fenlelix.chat.profile.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityPaymentTransactionDetailsBinding
import com.fenlelix.chat.profile.model.PaymentTransaction
import com.fenlelix.chat.profile.vm.PaymentViewmodel

class PaymentTransactionDetailsActivity : BaseActivity() {
    /**
     * Null until onCreate finds the serialized extra. It stays null when the intent has no such
     * bundle, and every later read tolerates that.
     */
    var paymentTransaction: PaymentTransaction? = null
    lateinit var binding: ActivityPaymentTransactionDetailsBinding
    lateinit var viewmodel: PaymentViewmodel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()

        // The transaction sits two levels deep: a Bundle extra keyed TRANSACTION_DETAILS holds a
        // Serializable under that same key. The cast is non-nullable, so a bundle missing that
        // entry or holding another type throws here.
        intent?.let {
            val bundle = it.getBundleExtra(TRANSACTION_DETAILS)
            bundle?.let {
                paymentTransaction =
                    bundle.getSerializable(TRANSACTION_DETAILS) as PaymentTransaction
            }
        }
        // Must run before any binding access, because binding is lateinit and reading it earlier
        // throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_transaction_details)
        // Scoped to this activity through ViewModelProviders, so it is kept across configuration
        // changes.
        viewmodel = ViewModelProviders.of(this).get(PaymentViewmodel::class.java)
        // Lets LiveData expressions in the layout observe this activity's lifecycle.
        binding.lifecycleOwner = this


        binding?.ivBack?.setOnClickListener {
            onBackPressed()
        }

        // The header depends only on adjustType: debit gives the paid string, and credit gives the
        // received string. Any other value, or a null transaction, gives an empty string.
        binding.tvTransactionType.setText(if (paymentTransaction?.transactionType == "transfer") {
            if (paymentTransaction?.adjustType == "debit") getString(R.string.youve_paid)
            else if (paymentTransaction?.adjustType == "credit") getString(R.string.youve_received)
            else ""
        } else {
            if (paymentTransaction?.adjustType == "debit") getString(R.string.youve_paid)
            else if (paymentTransaction?.adjustType == "credit") getString(R.string.youve_received)
            else ""
        })

        binding.tvAmount.setText(
            if (paymentTransaction?.adjustType == "debit") ConversionUtils.toPrecision((paymentTransaction?.debit?:"0").toDouble(), 2, false)
            else if (paymentTransaction?.adjustType == "credit") ConversionUtils.toPrecision((paymentTransaction?.credit?:"0").toDouble(), 2, false)
            else ConversionUtils.toPrecision(0.0,2, false)
        )
        binding.tvCurrency.setText(paymentTransaction?.currencyDisplay)

        // Applies the same debit/credit choice to the estimated amounts and inserts the result,
        // with estCurrencyDisplay, into the est_cash_wallet format string.
        binding.tvEstAmount.setText(
            getString(
                R.string.est_cash_wallet, paymentTransaction?.estCurrencyDisplay, if (paymentTransaction?.adjustType == "debit") ConversionUtils.toPrecision((paymentTransaction?.estAmountDebit?:"0").toDouble(), 2, false)
                else if (paymentTransaction?.adjustType == "credit") ConversionUtils.toPrecision((paymentTransaction?.estAmountCredit?:"0").toDouble(), 2, false)
                else ConversionUtils.toPrecision(0.0,2, false)
            )
        )

        // Rows are labelled at runtime, so which row holds the date or the notes differs between
        // debit and credit.
        if (paymentTransaction?.transactionType == "transfer") {
            if (paymentTransaction?.adjustType == "debit") {
                binding.lyTransactionDetailSection.visibility = View.VISIBLE
                binding.lyTransactionDetail1.visibility = View.VISIBLE
                binding.tvTransactionDetailTitle1.setText(getString(R.string.paid_to))
                binding.tvTransactionDetail1.setText(paymentTransaction?.toUser)
                binding.lyTransactionDetail2.visibility = View.VISIBLE
                binding.tvTransactionDetailTitle2.setText(getString(R.string.paid_by))
                binding.tvTransactionDetail2.setText(paymentTransaction?.fromCurrency)
                binding.lyTransactionDetail3.visibility = View.VISIBLE
                binding.tvTransactionDetailTitle3.setText(getString(R.string.date_and_time))
                // transDate is parsed with the pattern yyyy-MM-dd HH:mm:ss into a timestamp, then
                // reformatted as dd MMM yyyy, hh:mm a. A null date is passed as an empty string.
                binding.tvTransactionDetail3.setText(
                    TimeUtils.getDateFromTimestamp(
                        TimeUtils.convertToTimeStamp(
                            paymentTransaction?.transDate?:"",
                            "yyyy-MM-dd HH:mm:ss",
                            false
                        ), "dd MMM yyyy, hh:mm a", false
                    )
                )

                binding.lyTransactionDetail4.visibility = View.VISIBLE
                binding.tvTransactionDetailTitle4.setText(getString(R.string.notes))
                // Null or empty remarks show a dash so the row is never blank.
                binding.tvTransactionDetail4.setText(
                    if(paymentTransaction?.remarks.isNullOrEmpty()) "-" else paymentTransaction?.remarks
                )

            } else if (paymentTransaction?.adjustType == "credit") {
                binding.lyTransactionDetailSection.visibility = View.VISIBLE
                binding.lyTransactionDetail1.visibility = View.VISIBLE
                binding.tvTransactionDetailTitle1.setText(getString(R.string.received_from))
                binding.tvTransactionDetail1.setText(paymentTransaction?.fromUser)
                binding.lyTransactionDetail2.visibility = View.VISIBLE
                binding.tvTransactionDetailTitle2.setText(getString(R.string.date_and_time))
                binding.tvTransactionDetail2.setText(
                    TimeUtils.getDateFromTimestamp(
                        TimeUtils.convertToTimeStamp(
                            paymentTransaction?.transDate?:"",
                            "yyyy-MM-dd HH:mm:ss",
                            false
                        ), "dd MMM yyyy, hh:mm a", false
                    )
                )

                binding.lyTransactionDetail3.visibility = View.VISIBLE
                binding.tvTransactionDetailTitle3.setText(getString(R.string.notes))
                binding.tvTransactionDetail3.setText(
                    if(paymentTransaction?.remarks.isNullOrEmpty()) "-" else paymentTransaction?.remarks
                )

                // Row 4 is hidden and cleared because the credit layout uses only three rows.
                binding.lyTransactionDetail4.visibility = View.GONE
                binding.tvTransactionDetailTitle4.setText("")
                binding.tvTransactionDetail4.setText("")
            }
            else {
                // Transfers with any other adjustType hide the section and clear every row, the
                // same as non-transfers below.
                binding.lyTransactionDetailSection.visibility = View.GONE
                binding.lyTransactionDetail1.visibility = View.GONE
                binding.tvTransactionDetailTitle1.setText("")
                binding.tvTransactionDetail1.setText("")
                binding.lyTransactionDetail2.visibility = View.GONE
                binding.tvTransactionDetailTitle2.setText("")
                binding.tvTransactionDetail2.setText("")
                binding.lyTransactionDetail3.visibility = View.GONE
                binding.tvTransactionDetailTitle3.setText("")
                binding.tvTransactionDetail3.setText("")
                binding.lyTransactionDetail4.visibility = View.GONE
                binding.tvTransactionDetailTitle4.setText("")
                binding.tvTransactionDetail4.setText("")
            }
        }
        else {
            binding.lyTransactionDetailSection.visibility = View.GONE
            binding.lyTransactionDetail1.visibility = View.GONE
            binding.tvTransactionDetailTitle1.setText("")
            binding.tvTransactionDetail1.setText("")
            binding.lyTransactionDetail2.visibility = View.GONE
            binding.tvTransactionDetailTitle2.setText("")
            binding.tvTransactionDetail2.setText("")
            binding.lyTransactionDetail3.visibility = View.GONE
            binding.tvTransactionDetailTitle3.setText("")
            binding.tvTransactionDetail3.setText("")
            binding.lyTransactionDetail4.visibility = View.GONE
            binding.tvTransactionDetailTitle4.setText("")
            binding.tvTransactionDetail4.setText("")
        }

        binding.tvTransactionId.setText(paymentTransaction?.transId)

        // The merchant ID section is unconditionally hidden and emptied.
        binding.lyMerchantTransactionIdSection.visibility = View.GONE
        binding.tvMerchantTransactionId.setText("")

        binding.lyReportIssueSection.visibility = View.GONE

        // Forwards the tapped view to buttonOneClick.
        binding.lyReportIssue.setOnClickListener {
            buttonOneClick(it)
        }


    }
}
