/*
 * Shows the transaction history of one credit card, which arrives as JSON in the intent extras, in
 * a swipe-to-refresh RecyclerView. The refresh gesture, the All, Income and Expense buttons and
 * the filter dialog all follow the same steps: they clear the shared list, set the page back to 1
 * and call getAppCreditCardTransactionHistory. Each response is appended to the list the adapter
 * holds, and then the adapter is notified. The view model's refreshing and loading LiveData drive
 * the refresh spinner and a loading popup.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityMyCreditCardTransactionsHistoryBinding
import com.fenlelix.chat.profile.adapter.MyCreditCardTransactionsHistoryAdapter
import com.fenlelix.chat.profile.model.response.GetAppCreditCardDetailsResponse
import com.fenlelix.chat.profile.model.response.GetAppCreditCardTransactionHistoryResponse
import com.fenlelix.chat.profile.vm.MyCreditCardViewmodel
import com.google.gson.Gson

class MyCreditCardTransactionsHistoryActivity : BaseActivity() {

    companion object {
        const val RequestCode = 220401
        /**
         * Key for the intent extra that holds the card JSON; onCreate reads the same key by its
         * literal text.
         */
        const val SelectedCreditCard = "SelectedCreditCard"
    }

    lateinit var binding: ActivityMyCreditCardTransactionsHistoryBinding
    lateinit var viewmodel: MyCreditCardViewmodel

    /**
     * The adapter gets this same list object, so it is only cleared and appended to, never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    var creditCardTransactionList: MutableList<GetAppCreditCardTransactionHistoryResponse.CreditCardTransactionHistory> =
        mutableListOf()
    lateinit var myCreditCardTransactionsHistoryAdapter: MyCreditCardTransactionsHistoryAdapter
    /**
     * null means all transactions; otherwise "income" or "expense", sent to the view model as
     * transactionType.
     */
    var filterType: String? = null

    /**
     * Filter choices returned by the dialog; its size sets the badge count.
     */
    var filterList: List<String> = mutableListOf()

    /**
     * Set from each successful response by comparing page with the reported pageCount.
     */
    var isLoadAll = false
    /**
     * Page number sent with each request, starting at 1 and set back to 1 whenever the list is
     * reloaded.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor()

        binding = DataBindingUtil.setContentView(
            this@MyCreditCardTransactionsHistoryActivity,
            R.layout.activity_my_credit_card_transactions_history
        )
        viewmodel =
            ViewModelProviders.of(this@MyCreditCardTransactionsHistoryActivity)
                .get(MyCreditCardViewmodel::class.java)

        // If the extra is missing or its JSON fails to parse, selectedCreditCard stays null, and
        // requests then fall back to an empty applicationId.
        intent.extras?.let { extras ->
            viewmodel.selectedCreditCard = try {
                Gson().fromJson(
                    extras.getString("SelectedCreditCard", null),
                    GetAppCreditCardDetailsResponse.GetAppCreditCardDetailsData::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // rootLayout is the refresh container; its spinner follows the view model's refreshing
        // flag.
        viewmodel.mRefreshing.observe(this@MyCreditCardTransactionsHistoryActivity, Observer {
            binding.rootLayout.isRefreshing = it
        })

        // The loading popup is shown or dismissed only through this observer.
        viewmodel.mLoading.observe(this@MyCreditCardTransactionsHistoryActivity, Observer {
            if (it) {
                popup.popupLoading(rootView)
            } else {
                popup.dismissPopupLoading()
            }
        })

        binding.setLifecycleOwner(this@MyCreditCardTransactionsHistoryActivity)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // A pull to refresh restarts from page 1 with the current filterType, and RESULT_OK tells
        // the caller that the data may have changed.
        binding.rootLayout.setOnRefreshListener {
            viewmodel.mRefreshing.value = true
            isLoadAll = false
            creditCardTransactionList.clear()
            page = 1
            getAppCreditCardTransactionHistory()
            setResult(Activity.RESULT_OK)
        }

        // The filter button starts hidden, but its click handler is still set up in case it is
        // shown later.
        binding.btnTransactionHistoryFilter.visibility = View.GONE
        binding.btnTransactionHistoryFilter.setOnClickListener {
            buttonOneClick(it)
            // The current filterList is handed to the dialog, and its selection comes back through
            // filterSelected.
            SelectTransactionsFilterDialogFragment.newInstance(
                filterList,
                object : SelectTransactionsFilterDialogFragment.SelectTransactionsFilterListener {
                    override fun filterSelected(selectedFilterList: List<String>) {
                        filterList = selectedFilterList

                        binding.tvFilterNo.visibility =
                            if (filterList.isNotEmpty()) View.VISIBLE else View.GONE
                        // The badge caps at "99+", so 3 choices show "3" and 120 show "99+".
                        binding.tvFilterNo.text = if (filterList.size > 99) {
                            "99+"
                        } else {
                            filterList.size.toString()
                        }

                        // The list is cleared before the request, so the new results replace the
                        // old rows instead of adding to them.
                        creditCardTransactionList.clear()
                        page = 1
                        getAppCreditCardTransactionHistory()
                    }

                })
                .show(
                    supportFragmentManager,
                    SelectTransactionsFilterDialogFragment::class.java.canonicalName
                )
        }
        // Sets the starting badge state; filterList is empty at this point, so the badge starts
        // hidden.
        binding.tvFilterNo.visibility = if (filterList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvFilterNo.text = if (filterList.size > 99) {
            "99+"
        } else {
            filterList.size.toString()
        }

        binding.btnTransactionHistoryAll.setOnClickListener {
            buttonOneClick(it)
            // Tapping the button that is already selected does nothing, which avoids a repeated
            // request; All counts as selected when filterType is null.
            if (filterType != null) {
                resetButtonHighlight()
                binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnTransactionHistoryAll.setTextColor(
                    ContextCompat.getColor(
                        this@MyCreditCardTransactionsHistoryActivity,
                        R.color.buttonTextColor5
                    )
                )
                creditCardTransactionList.clear()
                filterType = null
                page = 1
                getAppCreditCardTransactionHistory()
            }
        }
        // Works the same way as All but sets filterType to "income"; resetButtonHighlight runs
        // first so only one button looks selected.
        binding.btnTransactionHistoryIncome.setOnClickListener {
            buttonOneClick(it)
            if (filterType != "income") {
                resetButtonHighlight()
                binding.btnTransactionHistoryIncome.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnTransactionHistoryIncome.setTextColor(
                    ContextCompat.getColor(
                        this@MyCreditCardTransactionsHistoryActivity,
                        R.color.buttonTextColor5
                    )
                )
                creditCardTransactionList.clear()
                filterType = "income"
                page = 1
                getAppCreditCardTransactionHistory()
            }
        }
        // Same as Income but with filterType "expense".
        binding.btnTransactionHistoryExpense.setOnClickListener {
            buttonOneClick(it)
            if (filterType != "expense") {
                resetButtonHighlight()
                binding.btnTransactionHistoryExpense.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnTransactionHistoryExpense.setTextColor(
                    ContextCompat.getColor(
                        this@MyCreditCardTransactionsHistoryActivity,
                        R.color.buttonTextColor5
                    )
                )
                creditCardTransactionList.clear()
                filterType = "expense"
                page = 1
                getAppCreditCardTransactionHistory()
            }
        }

        myCreditCardTransactionsHistoryAdapter =
            MyCreditCardTransactionsHistoryAdapter(
                this@MyCreditCardTransactionsHistoryActivity,
                creditCardTransactionList
            )
        // An item tap only calls buttonOneClick on the view.
        myCreditCardTransactionsHistoryAdapter.onCreditCardTransactionClickListener = (object : MyCreditCardTransactionsHistoryAdapter.OnCreditCardTransactionClickListener {
            override fun onCreditCardTransactionClicked(
                view: View,
                creditCardTransaction: GetAppCreditCardTransactionHistoryResponse.CreditCardTransactionHistory
            ) {
                buttonOneClick(view)
            }

        })
        binding.rvTransactionHistory.layoutManager =
            LinearLayoutManager(this@MyCreditCardTransactionsHistoryActivity)
        // With the item animator removed, row changes are not animated when the whole list is
        // redrawn.
        binding.rvTransactionHistory.itemAnimator = null
        binding.rvTransactionHistory.adapter = myCreditCardTransactionsHistoryAdapter
        binding.rvTransactionHistory.isNestedScrollingEnabled = false

        // First load, using page 1 and no type filter.
        creditCardTransactionList.clear()
        getAppCreditCardTransactionHistory()
    }

    /**
     * Sets all three type buttons back to the unselected background and text colour; each click
     * handler then highlights its own button.
     */
    private fun resetButtonHighlight() {
        binding.btnTransactionHistoryAll.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryAll.setTextColor(
            ContextCompat.getColor(
                this@MyCreditCardTransactionsHistoryActivity,
                R.color.buttonTextColor6
            )
        )
        binding.btnTransactionHistoryIncome.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryIncome.setTextColor(
            ContextCompat.getColor(
                this@MyCreditCardTransactionsHistoryActivity,
                R.color.buttonTextColor6
            )
        )
        binding.btnTransactionHistoryExpense.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnTransactionHistoryExpense.setTextColor(
            ContextCompat.getColor(
                this@MyCreditCardTransactionsHistoryActivity,
                R.color.buttonTextColor6
            )
        )
    }

    /**
     * Each call attaches a new observer to the LiveData returned by the view model, and that
     * observer is tied to this activity's lifecycle.
     */
    internal fun getAppCreditCardTransactionHistory() {
        viewmodel.getAppCreditCardTransactionHistory(
            applicationId = viewmodel.selectedCreditCard?.applicationId ?: "",
            transactionType = filterType,
            page = page
        )
            .observe(this@MyCreditCardTransactionsHistoryActivity, Observer {
                // Any status other than SUCCESS, including a null result, leaves the list and the
                // adapter unchanged.
                when (it?.status) {
                    StatusAPI.SUCCESS -> {
                        val body = it.data
                        if (body != null) {
                            // Everything is loaded once the current page is the last one
                            isLoadAll = page == body.data?.pagination?.pageCount
                            // A response that reports current as 0 clears the list before its
                            // items are added, so it replaces what is shown.
                            if (body.data?.pagination?.current == 0) {
                                creditCardTransactionList.clear()
                            }
                            body.data?.item?.let { items ->
                                creditCardTransactionList.addAll(items)
                            }
                            // The whole list is redrawn because its contents may have been cleared
                            // as well as appended to.
                            myCreditCardTransactionsHistoryAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {
                    }
                }
            })
    }
}
