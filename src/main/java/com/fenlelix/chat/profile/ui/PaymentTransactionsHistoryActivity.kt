/*
 * Shows a paged, pull-to-refresh list of wallet payment transactions, grouped under per-day header
 * rows, and opens a detail screen when a row is tapped. onCreate wires the view model's loading
 * and refreshing flags, the adapter, the swipe-refresh and bottom-of-list scroll triggers, then
 * requests the first page. Each fetch goes through getAppTransactionHistory, which merges the
 * returned items into paymentTransactionList, re-sorts them and rebuilds the header rows. The
 * adapter receives that list at construction and is notified after each in-place rebuild. The
 * fields page, isLoading and isLoadAll together decide whether scrolling may request another page.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityPaymentTransactionsHistoryBinding
import com.fenlelix.chat.profile.adapter.PaymentTransactionsHistoryAdapter
import com.fenlelix.chat.profile.model.PaymentTransaction
import com.fenlelix.chat.profile.model.response.GetAppTransactionHistoryResponse
import com.fenlelix.chat.profile.vm.PaymentViewmodel

class PaymentTransactionsHistoryActivity : BaseActivity() {
    lateinit var binding: ActivityPaymentTransactionsHistoryBinding
    lateinit var viewmodel: PaymentViewmodel

    /**
     * Holds both transaction rows and date header rows; it is mutated in place and never
     * reassigned, so the adapter built from it is refreshed through notifyDataSetChanged.
     */
    var paymentTransactionList: MutableList<PaymentTransaction> = mutableListOf()
    lateinit var paymentTransactionsHistoryAdapter: PaymentTransactionsHistoryAdapter
    var walletType : String ? = null
    /**
     * One-based page index, reset to 1 by pull-to-refresh and advanced by the scroll listener
     * before each extra fetch.
     */
    var page = 1
    /**
     * Becomes true once the page just loaded equals the server's pageCount, which stops further
     * scroll-triggered fetches.
     */
    var isLoadAll = false
    /**
     * Set only by the scroll listener and cleared by every SUCCESS, FAILED or ERROR result, so at
     * most one scroll-triggered page request is pending.
     */
    private var isLoading = false

    companion object {
        const val RequestCode = 220507
        /**
         * Intent extra key; when it is absent, walletType stays null and null is passed to the
         * view model.
         */
        const val WalletType = "WalletType"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_transactions_history)
        viewmodel = ViewModelProviders.of(this).get(PaymentViewmodel::class.java)

        intent.extras?.let {
            walletType = it.getString(WalletType, null)
        }

        viewmodel.mRefreshing.observe(this) {
            binding.rootLayout.isRefreshing = it
        }

        viewmodel.mLoading.observe(this) {
            if (it) {
                popup.popupLoading(rootView as View)
            } else {
                popup.dismissPopupLoading()
            }
        }

        binding.lifecycleOwner = this
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Resets paging state and empties the list before requesting page 1 again, so rows from
        // older pages do not survive the refresh; RESULT_OK is then reported back to the caller.
        binding.rootLayout.setOnRefreshListener {
            viewmodel.mRefreshing.value = true

            isLoadAll = false
            paymentTransactionList.clear()
            page = 1
            getAppTransactionHistory()
            setResult(Activity.RESULT_OK)
        }

        paymentTransactionsHistoryAdapter = PaymentTransactionsHistoryAdapter(this, paymentTransactionList)
        // Wraps the tapped transaction in a Bundle stored under "transaction_details", and that
        // Bundle is itself put under the same extra name.
        paymentTransactionsHistoryAdapter!!.onPaymentTransactionClickListener = (object : PaymentTransactionsHistoryAdapter.OnPaymentTransactionClickListener {
            override fun onPaymentTransactionClicked(view: View, paymentTransaction: PaymentTransaction) {
                buttonOneClick(view)
                val data = Intent(this@PaymentTransactionsHistoryActivity, PaymentTransactionDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("transaction_details", paymentTransaction)
                data.putExtra("transaction_details", bundle)
                startActivity(data)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        })

        binding.rvTransactionHistory.layoutManager = LinearLayoutManager(this)
        binding.rvTransactionHistory.itemAnimator = null
        binding.rvTransactionHistory.adapter = paymentTransactionsHistoryAdapter
        binding.rvTransactionHistory.isNestedScrollingEnabled = false

        binding.rvTransactionHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false only at the bottom edge. This advances the page
                // and fetches again unless every page is already loaded or a page request is pending.
                if (!recyclerView.canScrollVertically(1) && !isLoadAll && !isLoading) {
                    isLoading = true
                    page += 1
                    getAppTransactionHistory()
                }
            }
        })

        // The empty-state view stays hidden until the first result arrives and decides whether it
        // is needed.
        binding.lyNoTransactionHistory.visibility = View.GONE
        paymentTransactionList.clear()
        getAppTransactionHistory()
    }

    private fun getAppTransactionHistory()
    {
        // Each call observes a fresh LiveData for the current page, tied to this activity's
        // lifecycle.
        viewmodel.getAppTransactionHistory(walletType = walletType,
                page = page).observe(this)
        { it ->
            when (it?.status) {
                StatusAPI.SUCCESS -> {
                    isLoading = false
                    val res = it.data as GetAppTransactionHistoryResponse?

                    if (res != null) {
                        // For example, with pageCount 3, loading page 3 sets isLoadAll true, while
                        // a response without pagination leaves it false.
                        isLoadAll = (res.data != null && res.data?.pagination != null && page == res.data?.pagination?.pageCount)

                        // A pagination current of 0 discards everything loaded so far before this
                        // page's items are appended.
                        if (res.data?.pagination != null && res.data?.pagination?.current == 0) {
                            paymentTransactionList.clear()
                        }

                        res.data?.item?.forEach { item ->
                            val data = PaymentTransaction().apply {
                                transactionType = item.transactionType
                                adjustType = item.adjustType
                                debit = item.debit
                                credit = item.credit
                                remarks = item.remarks
                                transId = item.transId
                                transDate = item.transDate
                                // Dates are parsed with the "yyyy-MM-dd HH:mm:ss" pattern; a
                                // missing date is passed as an empty string.
                                transTimestamp = TimeUtils.convertToTimeStamp(item.transDate ?: "", "yyyy-MM-dd HH:mm:ss", false)
                                currencyDisplay = item.currencyDisplay
                                estCurrencyDisplay = item.estCurrencyDisplay
                                estAmountDebit = item.estAmountDebit
                                estAmountCredit = item.estAmountCredit
                                fromCurrency = item.fromCurrency
                                amount = item.amount
                                toUser = item.toUser
                                fromUser = item.fromUser
                            }

                            paymentTransactionList.add(data)
                        }

                        val tempPaymentTransactionList = mutableListOf<PaymentTransaction>()
                        // Keeps only rows with viewType 0 and sorts them newest first, so the
                        // previous round's header rows are dropped unless their type is also 0.
                        tempPaymentTransactionList.addAll(paymentTransactionList.filter { x -> x.viewType == 0 }.sortedByDescending { x -> x.transTimestamp })
                        paymentTransactionList.clear()

                        // Rebuild the list newest first, inserting a date header row before each new day
                        var tempDate : String? = ""
                        // For example, sorted items from days A, A, B become: header A, item,
                        // item, header B, item.
                        tempPaymentTransactionList.forEach { item ->
                            val date = TimeUtils.getDateFromTimestamp(item.transTimestamp!!, "yyyy-MM-dd", false)
                            if (date != tempDate) {
                                tempDate = date
                                val newItem = PaymentTransaction().apply {
                                    viewType = PaymentTransactionsHistoryAdapter.TYPE_TRANSACTION_HISTORY_DATE
                                    transDate = date
                                    // The header's timestamp is the start of that day, parsed from
                                    // the "yyyy-MM-dd" string.
                                    transTimestamp = TimeUtils.convertToTimeStamp(date ?: "", "yyyy-MM-dd", false)
                                }

                                paymentTransactionList.add(newItem)
                            }
                            paymentTransactionList.add(item)
                        }

                        // A full refresh is needed because both header positions and item order
                        // may have changed.
                        paymentTransactionsHistoryAdapter!!.notifyDataSetChanged()
                        binding.lyNoTransactionHistory.visibility = if (paymentTransactionList.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
                // A failed page keeps the rows already shown, and the empty state appears only
                // when nothing has been loaded.
                StatusAPI.FAILED -> {
                    isLoading = false
                    binding.lyNoTransactionHistory.visibility = if (paymentTransactionList.isEmpty()) View.VISIBLE else View.GONE
                }
                StatusAPI.ERROR -> {
                    isLoading = false
                    binding.lyNoTransactionHistory.visibility = if (paymentTransactionList.isEmpty()) View.VISIBLE else View.GONE
                }
                else -> {}
            }
        }
    }
}
