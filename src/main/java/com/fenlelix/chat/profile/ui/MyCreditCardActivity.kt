/*
 * Shows the user's credit cards in a swipeable pager and lists the transaction history of the
 * selected card below it. Startup, pull-to-refresh and a successful return from the full history
 * screen all run getCreditCardDetails. When a card ends up selected, that method chains into
 * getAppCreditCardTransactionHistory. Swiping to another card, or picking the all, income or
 * expense filter, resets the history state and requests it again. viewmodel.selectedCreditCard,
 * filterType and page are shared by these paths and decide what each history request asks for.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityMyCreditCardBinding
import com.fenlelix.chat.profile.adapter.CreditCardAdapter
import com.fenlelix.chat.profile.adapter.MyCreditCardTransactionsHistoryAdapter
import com.fenlelix.chat.profile.model.response.GetAppCreditCardDetailsResponse
import com.fenlelix.chat.profile.model.response.GetAppCreditCardTransactionHistoryResponse
import com.fenlelix.chat.profile.vm.MyCreditCardViewmodel
import com.google.gson.Gson

class MyCreditCardActivity : BaseActivity() {

    lateinit var binding: ActivityMyCreditCardBinding
    lateinit var viewmodel: MyCreditCardViewmodel

    /**
     * The activity only changes this list and creditCardTransactionList in place (clear, then
     * addAll) and then notifies the matching adapter.
     */
    lateinit var creditCardAdapter: CreditCardAdapter
    var creditCardList: MutableList<GetAppCreditCardDetailsResponse.GetAppCreditCardDetailsData> =
        mutableListOf()

    var creditCardTransactionList: MutableList<GetAppCreditCardTransactionHistoryResponse.CreditCardTransactionHistory> =
        mutableListOf()
    lateinit var myCreditCardTransactionsHistoryAdapter: MyCreditCardTransactionsHistoryAdapter

    /**
     * Holds null for all transactions, "income" or "expense". It is sent with each history
     * request, and the filter buttons compare against it so that tapping the active one does
     * nothing.
     */
    var filterType: String? = null

    /**
     * Count of filters chosen in the filter dialog. It drives the tvFilterNo badge and is handed
     * back to the dialog when it is opened again.
     */
    var filterList: List<String> = mutableListOf()

    /**
     * Page number sent with each history request. Every reset path in this class sets it back to 1
     * before a new request.
     */
    var page = 1
    /**
     * Becomes true when the last history reply's page equals its pageCount. Refresh, card swipes
     * and activity results clear it, while the three filter buttons leave it unchanged.
     */
    var isLoadAll = false
    /**
     * Grows by one for each history request; a reply is applied only while its captured id still
     * equals this value.
     */
    private var historyRequestId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_credit_card)
        // The ViewModel mirrors its refreshing state onto the swipe layout and its loading state
        // onto the popup from BaseActivity.
        viewmodel = ViewModelProviders.of(this).get(MyCreditCardViewmodel::class.java)
            .also { it ->
                it.mRefreshing.observe(this) {
                    binding.rootLayout.isRefreshing = it
                }

                it.mLoading.observe(this) {
                    if (it)
                        popup.popupLoading(rootView)
                    else
                        popup.dismissPopupLoading()
                }
            }
        binding.lifecycleOwner = this
        binding.let {
            it.ivBack.setOnClickListener { onBackPressed() }

            // Pull-to-refresh runs the same reset as a successful return from the history screen.
            // It clears paging and transactions, then reloads the cards, which leads on to the
            // history.
            it.rootLayout.setOnRefreshListener {
                viewmodel.mRefreshing.value = true
                isLoadAll = false
                creditCardTransactionList.clear()
                page = 1
                getCreditCardDetails()
            }

            creditCardAdapter = CreditCardAdapter(this, creditCardList)
            // Keeps up to three pages on each side of the current card alive instead of rebuilding
            // them while swiping.
            it.vpCreditCard.offscreenPageLimit = 3
            it.vpCreditCard.adapter = creditCardAdapter
            it.diCreditCard.setViewPager(it.vpCreditCard)
            it.diCreditCard.selectedDotColor =
                ContextCompat.getColor(this, R.color.myCreditCardDotIndicatorSelectedColor)
            it.diCreditCard.dotsColor =
                ContextCompat.getColor(this, R.color.myCreditCardDotIndicatorColor)
            it.vpCreditCard.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}

                // A new card means new history. Paging and the list are reset first, so replies
                // for the previous card cannot add to it, because historyRequestId moves on.
                override fun onPageSelected(position: Int) {
                    isLoadAll = false
                    creditCardTransactionList.clear()

                    viewmodel.selectedCreditCard = creditCardList[position]

                    page = 1
                    getAppCreditCardTransactionHistory()
                }
            })
            it.tvViewAll.paintFlags = it.tvViewAll.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            it.tvViewAll.setOnClickListener {
                buttonOneClick(it)
                // The selected card is passed as JSON under "SelectedCreditCard". The extra is
                // left out when no card is selected yet.
                val intent = Intent(this, MyCreditCardTransactionsHistoryActivity::class.java)
                if (viewmodel.selectedCreditCard != null) {
                    intent.putExtra(
                        "SelectedCreditCard",
                        Gson().toJson(viewmodel.selectedCreditCard)
                    )
                }
                // The same request code is checked in onActivityResult to reload after this screen
                // returns RESULT_OK.
                startActivityForResult(intent, 220401)
            }

            // The filter button starts hidden here and nothing in this class shows it. Its click
            // handler is still wired below.
            binding.btnTransactionHistoryFilter.visibility = View.GONE
            binding.btnTransactionHistoryFilter.setOnClickListener {
                buttonOneClick(it)

                // The dialog receives the current filterList, and its callback replaces it with
                // the user's new choice.
                SelectTransactionsFilterDialogFragment.newInstance(
                    filterList,
                    object :
                        SelectTransactionsFilterDialogFragment.SelectTransactionsFilterListener {
                        override fun filterSelected(selectedFilterList: List<String>) {
                            filterList = selectedFilterList

                            // The badge shows the number of chosen filters, capped for display.
                            // For example, 3 filters show "3" and 120 filters show "99+"; with
                            // none chosen the badge is hidden.
                            binding.tvFilterNo.visibility =
                                if (filterList.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.tvFilterNo.text =
                                if (filterList.size > 99) "99+" else filterList.size.toString()

                            // The history request itself does not carry filterList. Only
                            // filterType and page are sent, so this reload restarts paging under
                            // the current filterType.
                            creditCardTransactionList.clear()

                            page = 1
                            getAppCreditCardTransactionHistory()
                        }
                    }).show(
                    supportFragmentManager,
                    SelectTransactionsFilterDialogFragment::class.java.canonicalName
                )
            }

            // Sets the badge to match the initial empty filterList, which hides it.
            binding.tvFilterNo.visibility = if (filterList.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvFilterNo.text =
                if (filterList.size > 99) "99+" else filterList.size.toString()

            binding.btnTransactionHistoryAll.setOnClickListener {
                buttonOneClick(it)

                // This only runs when switching away from income or expense. Tapping the already
                // active filter sends no request.
                if (filterType != null) {
                    resetButtonHighlight()
                    binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_selected)
                    binding.btnTransactionHistoryAll.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.buttonTextColor5
                        )
                    )

                    creditCardTransactionList.clear()

                    filterType = null

                    page = 1
                    getAppCreditCardTransactionHistory()
                }
            }

            binding.btnTransactionHistoryIncome.setOnClickListener {
                buttonOneClick(it)

                // The same pattern as the all button applies here. It un-highlights all three
                // buttons, highlights this one, clears the list, stores the new type and reloads
                // from page 1.
                if (filterType != "income") {
                    resetButtonHighlight()
                    binding.btnTransactionHistoryIncome.setBackgroundResource(R.drawable.payment_filter_selected)
                    binding.btnTransactionHistoryIncome.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.buttonTextColor5
                        )
                    )

                    creditCardTransactionList.clear()

                    filterType = "income"

                    page = 1
                    getAppCreditCardTransactionHistory()
                }
            }

            binding.btnTransactionHistoryExpense.setOnClickListener {
                buttonOneClick(it)

                if (filterType != "expense") {
                    resetButtonHighlight()
                    binding.btnTransactionHistoryExpense.setBackgroundResource(R.drawable.payment_filter_selected)
                    binding.btnTransactionHistoryExpense.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.buttonTextColor5
                        )
                    )

                    creditCardTransactionList.clear()

                    filterType = "expense"

                    page = 1
                    getAppCreditCardTransactionHistory()
                }
            }

            // The adapter is built on the same list instance that the history callbacks clear and
            // fill.
            myCreditCardTransactionsHistoryAdapter = MyCreditCardTransactionsHistoryAdapter(
                this,
                creditCardTransactionList
            )
            // Tapping a transaction only goes through buttonOneClick; nothing else is done with
            // the clicked item.
            myCreditCardTransactionsHistoryAdapter.onCreditCardTransactionClickListener = (object :
                MyCreditCardTransactionsHistoryAdapter.OnCreditCardTransactionClickListener {
                override fun onCreditCardTransactionClicked(
                    view: View,
                    creditCardTransaction: GetAppCreditCardTransactionHistoryResponse.CreditCardTransactionHistory
                ) {
                    buttonOneClick(view)

                }
            })
            it.rvTransactionHistory.layoutManager = LinearLayoutManager(this)
            it.rvTransactionHistory.itemAnimator = null
            it.rvTransactionHistory.adapter = myCreditCardTransactionsHistoryAdapter
            it.rvTransactionHistory.isNestedScrollingEnabled = false
        }

        // The first load goes through the card details. History is only requested after a card has
        // been selected there.
        creditCardTransactionList.clear()
        getCreditCardDetails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request code used by tvViewAll counts here. A RESULT_OK return reloads
        // everything as pull-to-refresh does, while other results leave the screen as it was.
        if (requestCode == 220401) {
            if (resultCode == RESULT_OK) {
                viewmodel.mRefreshing.value = true
                isLoadAll = false
                creditCardTransactionList.clear()
                page = 1
                getCreditCardDetails()
            }
        }
    }

    /**
     * Puts all three filter buttons in their unselected style, so the caller can highlight only
     * the new one.
     */
    private fun resetButtonHighlight() {
        binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryAll.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.buttonTextColor6
            )
        )

        binding.btnTransactionHistoryIncome.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryIncome.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.buttonTextColor6
            )
        )

        binding.btnTransactionHistoryExpense.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryExpense.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.buttonTextColor6
            )
        )
    }

    /**
     * Replaces the card list with the server's cards and keeps any previous selection. It selects
     * the first card only when none is selected yet, then loads that card's history. Replies that
     * are not SUCCESS are ignored.
     */
    private fun getCreditCardDetails() {
        viewmodel.getCreditCardDetails(false).observe(this) { res ->
            if (res != null) {
                when (res.status) {
                    StatusAPI.SUCCESS -> {
                        if (res?.data != null) {
                            res?.data?.let {
                                creditCardList.clear()
                                // The two layouts become visible only when the reply carries a
                                // card list, even an empty one.
                                it.data?.let {
                                    binding.lyCreditCard.visibility = View.VISIBLE
                                    binding.lyTransactionHistory.visibility = View.VISIBLE
                                    creditCardList.addAll(it)
                                }
                                if (creditCardList.isNotEmpty() && viewmodel.selectedCreditCard == null) {
                                    viewmodel.selectedCreditCard = creditCardList[0]
                                }
                                creditCardAdapter.notifyDataSetChanged()
                                // indexOf relies on the stored card being equal to an item in the
                                // new list. If the pager moves, onPageSelected starts a history
                                // request too, and the request id keeps only the latest reply.
                                if (creditCardList.isNotEmpty() && viewmodel.selectedCreditCard != null) {
                                    binding.vpCreditCard.currentItem =
                                        creditCardList.indexOf(viewmodel.selectedCreditCard)
                                }
                            }
                        }

                        // The loading and refreshing flags are turned off here only when no card
                        // could be selected. This happens, for example, when the server returns
                        // zero cards.
                        if (viewmodel.selectedCreditCard != null) {
                            getAppCreditCardTransactionHistory()
                        } else {
                            viewmodel.mLoading.value = false
                            viewmodel.mRefreshing.value = false
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Requests one page of history for the selected card, using filterType and page. An empty
     * applicationId is sent when no card is selected. Replies that are not SUCCESS leave the list
     * unchanged.
     */
    fun getAppCreditCardTransactionHistory() {
        // Only the latest request may change the list; replies to earlier ones are ignored.
        val requestId = ++historyRequestId
        viewmodel.getAppCreditCardTransactionHistory(
            viewmodel.selectedCreditCard?.applicationId ?: "",
            filterType,
            page = page
        ).observe(this) { res ->
            if (res != null && requestId == historyRequestId) {
                when (res.status) {
                    StatusAPI.SUCCESS -> {
                        if (res?.data != null) {
                            // For example, with page 1 and pageCount 1 the flag becomes true. If
                            // pagination is missing, the flag becomes false.
                            isLoadAll = (res.data?.data != null && res?.data?.data?.pagination != null && page == res.data?.data?.pagination?.pageCount)

                            // The first page replaces whatever was listed before
                            if (res.data?.data?.pagination != null && res.data?.data?.pagination?.current == 0) {
                                creditCardTransactionList.clear()
                            }

                            // Items are appended, so without the clear above a later page adds to
                            // the rows already listed.
                            res.data?.data?.item?.let {
                                creditCardTransactionList.addAll(it)
                            }

                            // A full refresh is needed because rows may have been both removed and
                            // added since the last notify.
                            myCreditCardTransactionsHistoryAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
