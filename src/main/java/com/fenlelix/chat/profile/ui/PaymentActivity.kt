/*
 * Shows the user's wallet balances and a paged list of payment transactions filtered by type, and
 * opens the scan, send, receive, convert and full-history screens. Every full load starts with
 * walletBalance, whose success callback calls getAppTransactionHistory, so balances are requested
 * before the first history page. The click, refresh, scroll and activity-result handlers share
 * page, transactionType, isLoadAll and paymentTransactionList, and reset them before reloading.
 * The list given to the adapter is only ever cleared or appended to, and then notifyDataSetChanged
 * is called. historyGeneration ties each history response to the load that asked for it, so late
 * answers for an earlier reset are dropped.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityPaymentBinding
import com.fenlelix.chat.profile.adapter.PaymentTransactionsHistoryAdapter
import com.fenlelix.chat.profile.model.PaymentTransaction
import com.fenlelix.chat.profile.model.response.GetAppTransactionHistoryResponse
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse
import com.fenlelix.chat.profile.vm.PaymentViewmodel

class PaymentActivity : BaseActivity() {
    lateinit var binding: ActivityPaymentBinding
    lateinit var viewmodel: PaymentViewmodel
    lateinit var paymentTransactionsHistoryAdapter: PaymentTransactionsHistoryAdapter
    /**
     * Holds the rows for the history adapter. Handlers clear it before a page-1 load, and
     * getAppTransactionHistory appends each applied page's items to it.
     */
    var paymentTransactionList: MutableList<PaymentTransaction> = mutableListOf()
    /**
     * Sent as transactionTypes. It is null for All, otherwise "receive", "payment", "app_purchase"
     * or "redeem_credit". Each type button compares against it, so tapping the button that is
     * already selected does nothing.
     */
    var transactionType: String? = null
    /**
     * Filters picked in the dialog. In this class they only set the tvFilterNo badge and trigger a
     * reload from page 1.
     */
    var filterList: List<String> = listOf()
    /**
     * Set by every applied history response. While it is true the scroll listener requests no
     * further pages. Only pull-to-refresh and the full-history result path set it back to false.
     */
    var isLoadAll = false
    /**
     * 1-based page index sent with each history request. Every reset sets it back to 1, and the
     * scroll listener raises it by one per request.
     */
    var page = 1
    /**
     * Raised on each walletBalance call and on each page-1 history request. A history response is
     * applied only if the value it captured when sent still matches.
     */
    private var historyGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        viewmodel = ViewModelProviders.of(this)[PaymentViewmodel::class.java]

        // Mirrors the view model's refreshing flag onto the swipe-refresh spinner.
        viewmodel.mRefreshing.observe(this) {
            binding.rootLayout.isRefreshing = it
        }
        // True shows the loading popup over rootView, and false dismisses it.
        viewmodel.mLoading.observe(this) {
            if (it) {
                getPopup().popupLoading(rootView)
            } else {
                getPopup().dismissPopupLoading()
            }
        }

        binding.lifecycleOwner = this
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Keeps the current transactionType but re-reads the balances and restarts history at page
        // 1 with paging enabled again.
        binding.rootLayout.setOnRefreshListener {
            viewmodel.mRefreshing.value = true
            isLoadAll = false
            paymentTransactionList.clear()
            page = 1
            walletBalance()
        }

        // Each request code passed here is matched in onActivityResult, which decides whether to
        // reload when the launched screen returns.
        binding.btnScanToPay.setOnClickListener {
            buttonOneClick(it)
            startActivityForResult(Intent(this, PaymentScanQRActivity::class.java), 220501)
        }

        binding.btnSend.setOnClickListener {
            buttonOneClick(it)
            startActivityForResult(Intent(this, PaymentChooseRecipientActivity::class.java), 220503)
        }

        binding.btnReceive.setOnClickListener {
            buttonOneClick(it)
            startActivityForResult(Intent(this, PaymentReceiveActivity::class.java), 220505)
        }

        binding.btnConvert.setOnClickListener {
            buttonOneClick(it)
            startActivityForResult(Intent(this, PaymentConvertActivity::class.java), 220506)
        }

        binding.tvViewAll.paintFlags = binding.tvViewAll.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.tvViewAll.setOnClickListener {
            buttonOneClick(it)
            startActivityForResult(Intent(this, PaymentTransactionsHistoryActivity::class.java), 220507)
        }

        // The filter button starts hidden, so this handler only takes effect once the view is
        // shown.
        binding.btnTransactionHistoryFilter.visibility = View.GONE
        binding.btnTransactionHistoryFilter.setOnClickListener {
            buttonOneClick(it)
            SelectTransactionsFilterDialogFragment.newInstance(filterList, object : SelectTransactionsFilterDialogFragment.SelectTransactionsFilterListener {
                override fun filterSelected(selectedFilterList: List<String>) {
                    filterList = selectedFilterList
                    binding.tvFilterNo.visibility = if(filterList.isNotEmpty()) View.VISIBLE else View.GONE
                    // Badge rule: an empty list hides it, 3 filters shows "3", and 120 filters
                    // shows "99+".
                    binding.tvFilterNo.text = if(filterList.size > 99) "99+" else filterList.size.toString()
                    // Restarts history from page 1 and keeps the current transactionType.
                    paymentTransactionList.clear()
                    page = 1
                    getAppTransactionHistory()
                }
            }).show(supportFragmentManager, SelectTransactionsFilterDialogFragment::class.java.canonicalName)
        }

        // Same badge rule as the filter callback, applied to the initial empty list, so the badge
        // starts hidden.
        binding.tvFilterNo.visibility = if(filterList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvFilterNo.text = if(filterList.size > 99) "99+" else filterList.size.toString()

        binding.btnTransactionHistoryAll.setOnClickListener {
            buttonOneClick(it)
            // Tapping All while All is already selected does not reload. The other type buttons
            // follow the same order: clear all highlights, highlight self, clear the list, set the
            // type, reset to page 1, reload.
            if (transactionType != null) {
                resetButtonHighlight()
                binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnTransactionHistoryAll.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor5))
                paymentTransactionList.clear()
                transactionType = null
                page = 1
                getAppTransactionHistory()
            }
        }

        binding.btnTransactionHistoryReceive.setOnClickListener {
            buttonOneClick(it)
            if (transactionType != "receive") {
                resetButtonHighlight()
                binding.btnTransactionHistoryReceive.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnTransactionHistoryReceive.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor5))
                paymentTransactionList.clear()
                transactionType = "receive"
                page = 1
                getAppTransactionHistory()
            }
        }

        binding.btnTransactionHistoryPayment.setOnClickListener {
            buttonOneClick(it)
            if (transactionType != "payment") {
                resetButtonHighlight()
                binding.btnTransactionHistoryPayment.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnTransactionHistoryPayment.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor5))
                paymentTransactionList.clear()
                transactionType = "payment"
                page = 1
                getAppTransactionHistory()
            }
        }

        // The top-up and refund type buttons start hidden, like the filter button.
        binding.btnTransactionHistoryTopUp.visibility = View.GONE
        binding.btnTransactionHistoryTopUp.setOnClickListener {
            buttonOneClick(it)
            if (transactionType != "app_purchase") {
                resetButtonHighlight()
                binding.btnTransactionHistoryTopUp.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnTransactionHistoryTopUp.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor5))
                paymentTransactionList.clear()
                transactionType = "app_purchase"
                page = 1
                getAppTransactionHistory()
            }
        }

        binding.btnTransactionHistoryRefund.visibility = View.GONE
        binding.btnTransactionHistoryRefund.setOnClickListener {
            buttonOneClick(it)
            if (transactionType != "redeem_credit") {
                resetButtonHighlight()
                binding.btnTransactionHistoryRefund.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnTransactionHistoryRefund.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor5))
                paymentTransactionList.clear()
                transactionType = "redeem_credit"
                page = 1
                getAppTransactionHistory()
            }
        }

        // Load the next page once the scroll view reaches its bottom
        binding.nsvPayment.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = v.getChildAt(0)
            // The bottom counts as reached when the content's bottom is at most the viewport
            // height plus the scroll offset. For example, child bottom 2000, height 800 and
            // scrollY 1200 gives 2000 ≤ 2000, so the next page is requested.
            if (view.bottom <= v.height + scrollY && !isLoadAll) {
                page++
                getAppTransactionHistory()
            }
        })

        // The adapter is built on paymentTransactionList, which later code mutates and then
        // notifies.
        paymentTransactionsHistoryAdapter = PaymentTransactionsHistoryAdapter(this, paymentTransactionList)

        paymentTransactionsHistoryAdapter.onPaymentTransactionClickListener = (object : PaymentTransactionsHistoryAdapter.OnPaymentTransactionClickListener {
            override fun onPaymentTransactionClicked(view: View, paymentTransaction: PaymentTransaction) {
                buttonOneClick(view)
                val intent = Intent(this@PaymentActivity, PaymentTransactionDetailsActivity::class.java)
                val bundle = Bundle().apply {
                    putSerializable("transaction_details", paymentTransaction)
                }
                intent.putExtra("transaction_details", bundle)
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        })

        binding.rvTransactionHistory.layoutManager = LinearLayoutManager(this)
        // With no item animator, the notifyDataSetChanged rebuilds after each page change without
        // change animations.
        binding.rvTransactionHistory.itemAnimator = null
        binding.rvTransactionHistory.adapter = paymentTransactionsHistoryAdapter
        // Nested scrolling is off, so the list moves with nsvPayment. For that reason paging is
        // driven by nsvPayment's scroll listener rather than by the RecyclerView.
        binding.rvTransactionHistory.isNestedScrollingEnabled = false

        // First load: balances, then page 1 of all transaction types, since transactionType starts
        // null and page starts at 1.
        paymentTransactionList.clear()
        walletBalance()
    }

    /**
     * Scan, send and convert reload only on RESULT_OK, while receive reloads on any result. All
     * four reset the selection to All. The history screen's RESULT_OK instead keeps the current
     * type, shows the refresh spinner and clears isLoadAll.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            220501 -> {
                if (resultCode == RESULT_OK) {
                    resetButtonHighlight()
                    binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_selected)
                    binding.btnTransactionHistoryAll.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor5))
                    paymentTransactionList.clear()
                    transactionType = null
                    page = 1
                    walletBalance()
                }
            }
            220503 -> {
                if (resultCode == RESULT_OK) {
                    resetButtonHighlight()
                    binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_selected)
                    binding.btnTransactionHistoryAll.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor5))
                    paymentTransactionList.clear()
                    transactionType = null
                    page = 1
                    walletBalance()
                }
            }
            220505 -> {
                resetButtonHighlight()
                binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnTransactionHistoryAll.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor5))
                paymentTransactionList.clear()
                transactionType = null
                page = 1
                walletBalance()
            }
            220506 -> {
                if (resultCode == RESULT_OK) {
                    resetButtonHighlight()
                    binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_selected)
                    binding.btnTransactionHistoryAll.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor5))
                    paymentTransactionList.clear()
                    transactionType = null
                    page = 1
                    walletBalance()
                }
            }
            220507 -> {
                if (resultCode == RESULT_OK) {
                    viewmodel.mRefreshing.value = true
                    isLoadAll = false
                    paymentTransactionList.clear()
                    page = 1
                    walletBalance()
                }
            }
        }
    }

    /**
     * Returns all five type buttons, hidden ones included, to the unselected look. Callers then
     * highlight the chosen button.
     */
    private fun resetButtonHighlight() {
        binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryAll.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor6))
        binding.btnTransactionHistoryReceive.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryReceive.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor6))
        binding.btnTransactionHistoryPayment.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryPayment.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor6))
        binding.btnTransactionHistoryTopUp.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryTopUp.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor6))
        binding.btnTransactionHistoryRefund.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryRefund.setTextColor(ContextCompat.getColor(this, R.color.buttonTextColor6))
    }

    private fun walletBalance() {
        // Raising the generation here means any history response still pending from before this
        // reload fails the check in getAppTransactionHistory.
        historyGeneration++
        viewmodel.walletBalance(false).observe(this) {
            // If the balance call does not succeed, no history is requested.
            if (it?.status == StatusAPI.SUCCESS) {
                (it.data as? WalletBalanceResponse)?.data?.also {
                    for (data in it) {
                        // "MYR" fills the second card and "USD" the first; any other walletDisplay
                        // is skipped. A null data list leaves both cards unchanged but still goes
                        // on to load history.
                        when (data.walletDisplay) {
                            "MYR" -> {
                                binding.tvCashWallet2.text = getString(R.string.cash_wallet, data.walletDisplay)
                                binding.tvAmount2.text = ConversionUtils.toPrecision((data.amount
                                    ?: "0").toDouble(), 2, false)
                                binding.tvCurrency2.text = data.walletDisplay
                                binding.tvEstAmount2.text = getString(R.string.est_cash_wallet, data.estWalletDisplay, ConversionUtils.toPrecision((data.estAmount
                                    ?: "0").toDouble(), 2, false))
                            }
                            "USD" -> {
                                binding.tvCashWallet1.text = getString(R.string.cash_wallet, data.walletDisplay)
                                binding.tvAmount1.text = ConversionUtils.toPrecision((data.amount
                                    ?: "0").toDouble(), 2, false)
                                binding.tvCurrency1.text = data.walletDisplay
                                binding.tvEstAmount1.text = getString(R.string.est_cash_wallet, data.estWalletDisplay, ConversionUtils.toPrecision((data.estAmount
                                    ?: "0").toDouble(), 2, false))
                            }
                        }
                    }
                }
                // Every caller of walletBalance sets page to 1 first, so this request starts a new
                // generation.
                getAppTransactionHistory()
            }
        }
    }

    /**
     * Requests the current page for transactionType and appends the results. A page-1 call belongs
     * to a fresh reset, while later pages come from the scroll listener.
     */
    fun getAppTransactionHistory() {
        // Only page 1 starts a generation; later pages reuse the current one. For example, page 1
        // captures 4 and page 2 also captures 4, so both are applied unless a reset raises the
        // value to 5 first.
        if (page == 1) historyGeneration++
        val generation = historyGeneration
        viewmodel.getAppTransactionHistory(transactionTypes = transactionType, page = page).observe(this) {
            // Failed responses and those from an older generation are ignored. For example, a
            // page-1 request for "payment" captures 5, the user taps Receive and the value becomes
            // 6, so the late payment response, still carrying 5, is dropped.
            if (it?.status == StatusAPI.SUCCESS && generation == historyGeneration) {
                (it.data as? GetAppTransactionHistoryResponse)?.also {
                    // Set by every applied response, so after one page the scroll listener stops
                    // paging until a refresh clears it.
                    isLoadAll = true

                    // A current page of 0 means a fresh list
                    if (it.data?.pagination?.current == 0) {
                        paymentTransactionList.clear()
                    }
                    // Each item is copied field by field into a new PaymentTransaction. A null
                    // item list adds nothing, but the adapter is still notified.
                    it.data?.item?.forEach {
                        paymentTransactionList.add(PaymentTransaction().apply {
                            transactionType = it.transactionType
                            adjustType = it.adjustType
                            debit = it.debit
                            credit = it.credit
                            remarks = it.remarks
                            transId = it.transId
                            transDate = it.transDate
                            // A null transDate is passed as an empty string. Dates are parsed with
                            // the pattern yyyy-MM-dd HH:mm:ss.
                            transTimestamp = TimeUtils.convertToTimeStamp(it.transDate ?: "", "yyyy-MM-dd HH:mm:ss", false)
                            currencyDisplay = it.currencyDisplay
                            estCurrencyDisplay = it.estCurrencyDisplay
                            estAmountDebit = it.estAmountDebit
                            estAmountCredit = it.estAmountCredit
                            fromCurrency = it.fromCurrency
                            amount = it.amount
                            toUser = it.toUser
                            fromUser = it.fromUser
                        })
                    }
                    // A full rebind is used because the list may have been cleared as well as
                    // appended to.
                    paymentTransactionsHistoryAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
