package com.fenlelix.chat.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityInvestmentTipsBinding
import com.fenlelix.chat.databinding.ItemInvestmentTipsProductNameFilterBinding
import com.fenlelix.chat.home.adapter.InvestmentTipsAdapter
import com.fenlelix.chat.home.model.InvestmentTips
import com.fenlelix.chat.home.model.ProductProvider
import com.fenlelix.chat.home.model.response.NotificationListResponse
import com.fenlelix.chat.home.vm.InvestmentTipsViewModel
import com.fenlelix.chat.pix.utility.Utility

const val REQUEST_MARK_ALL_INVESTMENT_TIPS_NOTIFICATIONS_AS_READ = 1004


class InvestmentTipsActivity : BaseActivity() {

    lateinit var binding: ActivityInvestmentTipsBinding
    lateinit var viewmodel: InvestmentTipsViewModel
    lateinit var investmentTipsAdapter: InvestmentTipsAdapter
    val investmentTipsList = arrayListOf<InvestmentTips>()
    var lastInvestmentTipsId: Int = 0
    var productName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_investment_tips)
        viewmodel = ViewModelProviders.of(this).get(InvestmentTipsViewModel::class.java)

        viewmodel.mRefreshing.observe(this, Observer {
            binding.rootLayout.isRefreshing = it
        })

        viewmodel.mLoading.observe(this, Observer {
            if (it) {
                popup.popupLoading(rootView)
            } else {
                popup.dismissPopupLoading()
            }
        })

        binding.lifecycleOwner = this
        val activity = this

        binding.ivBack.setOnClickListener {
            activity.onBackPressed()
        }

        // Paging state is reset before refetching so the request starts from the first page.
        binding.rootLayout.setOnRefreshListener {
            viewmodel.mRefreshing.value = true
            viewmodel.isFirstTimeLoad = true
            viewmodel.isLoadAll = false
            lastInvestmentTipsId = 0
            investmentTipsList.clear()
            getNotifications()
        }

        // Hidden from the start. Its handler clears productName, which fetches tips without a
        // product filter.
        binding.btnInvestmentTipsAll.visibility = View.GONE
        binding.btnInvestmentTipsAll.setOnClickListener {
            buttonOneClick(it)
            // Refetches only when a product filter is active. Tapping an already selected "All"
            // does nothing beyond buttonOneClick.
            if (productName != null) {
                viewmodel.isFirstTimeLoad = true
                viewmodel.isLoadAll = false
                productName = null
                lastInvestmentTipsId = 0

                resetButtonHighlight()
                binding.btnInvestmentTipsAll.setBackgroundResource(R.drawable.payment_filter_selected)
                binding.btnInvestmentTipsAll.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.buttonTextColor5
                    )
                )

                investmentTipsList.clear()
                getNotifications()
            }
        }

        binding.lyProductNameFilterSection.visibility = View.GONE
        binding.lyProductNameFilterList.removeAllViews()
        val paramDefault = binding.lyNoInvestmentTips.layoutParams as ViewGroup.MarginLayoutParams
        paramDefault.topMargin = 0
        binding.lyNoInvestmentTips.layoutParams = paramDefault
        viewmodel.mMe.observe(this, Observer { me ->
            if (me != null) {
                // Removes buttons from an earlier emission so they are not duplicated when mMe
                // emits again.
                binding.lyProductNameFilterList.removeAllViews()
                // Filter buttons are built only for products flagged for investment tips that also
                // appear in the user's package list.
                if (me.productPackageArray != null && me.productPackageArray.isNotEmpty()) {
                    val investmentProductList = arrayListOf<ProductProvider>()
                    val productList = (application as MyApp).productList
                    productList.filter { it.investmentTips }
                        .forEach { productProvider ->
                            if (me.productPackageArray.any { it.productId == productProvider.providerId }) {
                                investmentProductList.add(productProvider)
                            }
                        }
                    if (investmentProductList.isNotEmpty()) {
                        investmentProductList.forEach { productProvider ->
                            val productNameBinding =
                                DataBindingUtil.inflate<ItemInvestmentTipsProductNameFilterBinding>(
                                    LayoutInflater.from(activity),
                                    R.layout.item_investment_tips_product_name_filter,
                                    null,
                                    false
                                )
                            productNameBinding.btnInvestmentTipsProductName.setOnClickListener {
                                buttonOneClick(it)
                                // Reloads only when the selection changes, resetting paging to the
                                // first page.
                                if (this.productName != productProvider.name) {
                                    viewmodel.isFirstTimeLoad = true
                                    viewmodel.isLoadAll = false
                                    this.productName = productProvider.name
                                    lastInvestmentTipsId = 0

                                    resetButtonHighlight()
                                    productNameBinding.btnInvestmentTipsProductName.setBackgroundResource(
                                        R.drawable.payment_filter_selected
                                    )
                                    productNameBinding.btnInvestmentTipsProductName.setTextColor(
                                        ContextCompat.getColor(
                                            activity, R.color.buttonTextColor5
                                        )
                                    )

                                    investmentTipsList.clear()
                                    getNotifications()
                                }
                            }
                            productNameBinding.btnInvestmentTipsProductName.setText(
                                productProvider.displayName
                            )
                            // With no selection yet, the first eligible product becomes the active
                            // filter, and the buttons after it are drawn unselected.
                            if (this.productName == null) {
                                this.productName = productProvider.name
                                productNameBinding.btnInvestmentTipsProductName.setBackgroundResource(
                                    R.drawable.payment_filter_selected
                                )
                                productNameBinding.btnInvestmentTipsProductName.setTextColor(
                                    ContextCompat.getColor(
                                        activity, R.color.buttonTextColor5
                                    )
                                )
                            } else {
                                productNameBinding.btnInvestmentTipsProductName.setBackgroundResource(
                                    R.drawable.payment_filter_unselected
                                )
                                productNameBinding.btnInvestmentTipsProductName.setTextColor(
                                    ContextCompat.getColor(
                                        activity, R.color.buttonTextColor6
                                    )
                                )
                            }
                            binding.lyProductNameFilterList.addView(productNameBinding.root)
                        }
                        investmentTipsList.clear()
                        // The first fetch for this screen is issued here, after a product filter
                        // is known.
                        if (this.productName != null) {
                            binding.lyProductNameFilterSection.visibility = View.VISIBLE
                            val param =
                                binding.lyNoInvestmentTips.layoutParams as ViewGroup.MarginLayoutParams
                            // Pushes the empty-state view 70dp down so it sits below the visible
                            // filter bar.
                            param.topMargin = Utility.convertDpToPixel(70F, this).toInt()
                            binding.lyNoInvestmentTips.layoutParams = param
                            viewmodel.isFirstTimeLoad = true
                            viewmodel.isLoadAll = false
                            lastInvestmentTipsId = 0
                            getNotifications()
                        } else {
                            binding.lyProductNameFilterSection.visibility = View.GONE
                            val param =
                                binding.lyNoInvestmentTips.layoutParams as ViewGroup.MarginLayoutParams
                            param.topMargin = Utility.convertDpToPixel(70F, this).toInt()
                            binding.lyNoInvestmentTips.layoutParams = param
                            binding.lyNoInvestmentTips.visibility =
                                if (investmentTipsList.isEmpty()) View.VISIBLE else View.GONE
                        }
                    } else {
                        // No eligible products: the filter bar is hidden, the empty state keeps no
                        // offset, and no fetch is issued, so the empty state shows.
                        binding.lyProductNameFilterSection.visibility = View.GONE
                        val param =
                            binding.lyNoInvestmentTips.layoutParams as ViewGroup.MarginLayoutParams
                        param.topMargin = Utility.convertDpToPixel(0F, this).toInt()
                        binding.lyNoInvestmentTips.layoutParams = param
                        investmentTipsList.clear()
                        binding.lyNoInvestmentTips.visibility =
                            if (investmentTipsList.isEmpty()) View.VISIBLE else View.GONE
                    }
                } else {
                    // The user has no packages, so the result is the same as having no eligible
                    // products.
                    binding.lyProductNameFilterSection.visibility = View.GONE
                    val param =
                        binding.lyNoInvestmentTips.layoutParams as ViewGroup.MarginLayoutParams
                    param.topMargin = Utility.convertDpToPixel(0F, this).toInt()
                    binding.lyNoInvestmentTips.layoutParams = param
                    investmentTipsList.clear()
                    binding.lyNoInvestmentTips.visibility =
                        if (investmentTipsList.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        })

        // The adapter holds this same list instance, so every update clears and refills it in
        // place and then calls notifyDataSetChanged.
        investmentTipsAdapter = InvestmentTipsAdapter(this, investmentTipsList)
        binding.rvInvestmentTips.layoutManager = LinearLayoutManager(this)
        binding.rvInvestmentTips.itemAnimator = null
        binding.rvInvestmentTips.adapter = investmentTipsAdapter
        binding.rvInvestmentTips.isNestedScrollingEnabled = false
        binding.rvInvestmentTips.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires on every scroll event at the bottom until the view model reports
                // everything loaded.
                if (!recyclerView.canScrollVertically(1)) { // scrolled to bottom
                    if (!viewmodel.isLoadAll) {
                        getNotifications(lastInvestmentTipsId)
                    }
                }
            }
        })

        // Stays hidden until a fetch result or the mMe observer decides whether the list is empty.
        binding.lyNoInvestmentTips.visibility = View.GONE
        investmentTipsList.clear()
    }

    /**
     * Sets "All" and every product button to the unselected style. Callers then highlight the one
     * that was tapped.
     */
    private fun resetButtonHighlight() {
        binding.btnInvestmentTipsAll.setBackgroundResource(R.drawable.payment_filter_unselected)
        binding.btnInvestmentTipsAll.setTextColor(
            ContextCompat.getColor(
                this, R.color.buttonTextColor6
            )
        )

        var view: View
        var itemBinding: ItemInvestmentTipsProductNameFilterBinding?
        val productCount = binding.lyProductNameFilterList.childCount
        for (n in 0 until productCount) {
            view = binding.lyProductNameFilterList.getChildAt(n)

            // Filter buttons are inflated through DataBindingUtil, so their binding can be
            // recovered from the view. Children without a binding are skipped.
            itemBinding = DataBindingUtil.getBinding(view)
            itemBinding?.btnInvestmentTipsProductName?.setBackgroundResource(R.drawable.payment_filter_unselected)
            itemBinding?.btnInvestmentTipsProductName?.setTextColor(
                ContextCompat.getColor(
                    this, R.color.buttonTextColor6
                )
            )
        }
    }

    /**
     * Passing 0 requests the first page, and its success replaces the list; any other value
     * appends the page after that id. Each call adds a new observer bound to this activity's
     * lifecycle.
     */
    private fun getNotifications(lastNotificationId: Int = 0) {
        viewmodel.getNotifications(productName, lastNotificationId).observe(this, Observer { response ->
            when (response?.status) {
                // The list is kept on failure; the empty state shows only if nothing was loaded
                // before.
                StatusAPI.ERROR, StatusAPI.FAILED -> {
                    binding.lyNoInvestmentTips.visibility =
                        if (investmentTipsList.isEmpty()) View.VISIBLE else View.GONE
                }
                StatusAPI.SUCCESS -> {
                    (response.data as NotificationListResponse?)?.let { data ->
                        if (lastNotificationId == 0) {
                            investmentTipsList.clear()
                        }
                        var unreadCount = 0
                        var unreadId = 0
                        data.data?.forEach { notification ->
                            val investmentTips = InvestmentTips()
                            investmentTips.id = notification.id
                            investmentTips.userId = notification.userId
                            investmentTips.category = notification.notificationObject?.category ?: "mt5ive"
                            investmentTips.title = notification.notificationObject?.title
                            investmentTips.content = notification.notificationObject?.content
                            investmentTips.type = notification.notificationObject?.type
                            investmentTips.action = notification.notificationObject?.action
                            investmentTips.productName = notification.notificationObject?.productName ?: "MT5ive"
                            investmentTips.categoryDate = notification.notificationObject?.categoryDate
                            val startDate = notification.notificationObject?.date?.start ?: ""
                            investmentTips.startDate = TimeUtils.convertToTimeStamp(startDate, false)
                            val endDate = notification.notificationObject?.date?.end ?: ""
                            investmentTips.endDate = TimeUtils.convertToTimeStamp(endDate, false)
                            investmentTips.tradingPair = notification.notificationObject?.tradingPair
                            investmentTips.leagueTeam = notification.notificationObject?.leagueTeam
                            investmentTips.localTeam = notification.notificationObject?.localTeam
                            investmentTips.visitorTeam = notification.notificationObject?.visitorTeam
                            investmentTips.score = notification.notificationObject?.score
                            investmentTips.created = TimeUtils.convertToTimeStamp(notification.created, false)
                            investmentTips.updated = TimeUtils.convertToTimeStamp(notification.updated, false)
                            investmentTips.isUnread = notification.status == 0
                            // Ends as the id of the last entry in response order, before sorting.
                            // The scroll listener pages from this id.
                            lastInvestmentTipsId = investmentTips.id
                            investmentTipsList.add(investmentTips)
                            if (notification.status == 0) {
                                unreadCount++
                                unreadId = notification.id
                            }
                        }

                        // Only entries with viewType 0 are re-sorted, and headers are rebuilt
                        // below on every response, so headers from earlier pages are not carried
                        // over. Order is newest startDate first, then category ascending.
                        val listForSortWithoutHeader = arrayListOf<InvestmentTips>()
                        listForSortWithoutHeader.addAll(
                            investmentTipsList.filter { it.viewType == 0 }
                                .sortedWith(compareByDescending<InvestmentTips> { it.startDate }.thenBy { it.category })
                        )

                        investmentTipsList.clear()
                        var compareCategory: String? = ""
                        var compareDate: String? = ""
                        listForSortWithoutHeader.forEach {
                            val date = TimeUtils.getDateFromTimestamp(it.startDate, "yyyy-MM-dd", true)
                            // A header goes in whenever the category or the yyyy-MM-dd day differs
                            // from the previous item's. For example, x/day1, x/day1, y/day1,
                            // x/day2 gives: header x, item, item, header y, item, header x, item.
                            if (it.category != compareCategory || date != compareDate) {
                                compareCategory = it.category
                                compareDate = date
                                val productName = it.productName
                                val productList = (application as MyApp).productList
                                val productDisplayName = productList.filter { it.name == compareCategory }
                                val header = InvestmentTips()
                                header.viewType = InvestmentTipsAdapter.TYPE_INVESTMENT_TIPS_HEADER
                                header.category = it.category
                                // Prefer the display name of the app product whose name equals the
                                // category, else fall back to the item's own productName.
                                header.productName = if (productDisplayName.isNotEmpty()) {
                                    productDisplayName[0].displayName
                                } else {
                                    productName
                                }
                                // Parsing the day string back gives the header a timestamp at the
                                // start of that day, not the item's own time.
                                header.timestamp =
                                    TimeUtils.convertToTimeStamp(date ?: "", "yyyy-MM-dd", true)
                                investmentTipsList.add(header)
                            }
                            investmentTipsList.add(it)
                        }

                        investmentTipsAdapter.notifyDataSetChanged()

                        // Read-marking runs once per fresh load, never for later pages. With
                        // exactly one unread entry, that id is sent; with more, the default id 0
                        // is sent.
                        if (viewmodel.isFirstTimeLoad) {
                            if (unreadCount > 0) {
                                if (unreadCount == 1) {
                                    notificationRead(unreadId)
                                } else {
                                    notificationRead()
                                }
                            }
                            // Cleared only after a successful first page, so a failed first load
                            // still marks entries read on the next success.
                            viewmodel.isFirstTimeLoad = false
                        }
                        binding.lyNoInvestmentTips.visibility =
                            if (investmentTipsList.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
                else -> {}
            }
        })
    }

    private fun notificationRead(unreadId: Int = 0) {
        viewmodel.notificationRead(unreadId).observe(this, Observer { response ->
            if (response?.status == StatusAPI.SUCCESS) {
                // Tells the caller through the activity result that read state changed on the
                // server.
                setResult(Activity.RESULT_OK, Intent())
            }
        })
    }
}
