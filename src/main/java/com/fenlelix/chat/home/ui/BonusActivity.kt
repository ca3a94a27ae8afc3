package com.fenlelix.chat.home.ui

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
import com.fenlelix.chat.databinding.ActivityBonusBinding
import com.fenlelix.chat.home.adapter.BonusAdapter
import com.fenlelix.chat.home.model.Bonus
import com.fenlelix.chat.home.model.response.NotificationListResponse
import com.fenlelix.chat.home.vm.BonusViewModel

/**
 * Lists bonus notifications grouped under category header rows, loads more pages as the list nears
 * its end, and marks unread items as read on the first load.
 */
class BonusActivity: BaseActivity() {
    var bonusList : MutableList<Bonus> = mutableListOf()
    lateinit var binding: ActivityBonusBinding
    lateinit var viewmodel : BonusViewModel
    lateinit var bonusAdapter: BonusAdapter
    /**
     * Paging cursor: the id of the last notification added, sent to fetch the next page. 0
     * requests the first page.
     */
    var lastBonusId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bonus)
        viewmodel = ViewModelProviders.of(this).get(BonusViewModel::class.java)

        viewmodel.mRefreshing.observe(this){
            binding.rootLayout.isRefreshing = it
        }

        viewmodel.mLoading.observe(this){
            if (it){
                popup.popupLoading(rootView)
            } else {
                popup.dismissPopupLoading()
            }
        }

        binding.lifecycleOwner = this

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // A pull-to-refresh resets the cursor, the first-load flag and the list so that the first
        // page is loaded again from empty.
        binding.rootLayout.setOnRefreshListener {
            viewmodel.mRefreshing.value = true
            viewmodel.isFirstTimeLoad = true
            viewmodel.isLoadAll = false
            lastBonusId = 0
            bonusList.clear()
            getNotifications()
        }

        bonusAdapter = BonusAdapter(this, bonusList)

        binding.rvBonus.layoutManager = LinearLayoutManager(this)
        binding.rvBonus.itemAnimator = null
        binding.rvBonus.adapter = bonusAdapter
        binding.rvBonus.isNestedScrollingEnabled = false
        binding.rvBonus.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list is at its end. isLoadAll stops
                // further page requests after the last page.
                if (!recyclerView.canScrollVertically(1) && !viewmodel.isLoadAll)
                    getNotifications(lastBonusId)
            }
        })

        binding.lyNoBonus.visibility = View.GONE
        bonusList.clear()
        getNotifications()
    }

    /**
     * Each call observes a new LiveData from the view model, and each result rebuilds the whole
     * grouped list.
     */
    private fun getNotifications(lastNotificationId: Int = 0) {
        val notifications = viewmodel.getNotifications(lastNotificationId)
        notifications.observe(this){
            when(it?.status){
                StatusAPI.SUCCESS -> {
                    val notificationList = it.data as NotificationListResponse?
                    if (notificationList != null) {
                        var unreadCount = 0
                        var unreadId = 0
                        notificationList.data?.forEach { data ->
                            val bonus = Bonus()
                            bonus.id = data.id
                            bonus.userId = data.userId
                            bonus.category = data.notificationObject?.category
                            bonus.title = data.notificationObject?.title
                            bonus.content = data.notificationObject?.content
                            bonus.amount = data.notificationObject?.amount
                            bonus.currencyDisplay = data.notificationObject?.currencyDisplay
                            bonus.bonusType = data.notificationObject?.bonusType
                            bonus.providerName = data.notificationObject?.providerName
                            bonus.created = TimeUtils.convertToTimeStamp(data.created, false)
                            bonus.updated = TimeUtils.convertToTimeStamp(data.updated, false)
                            bonus.unread = data.status == 0
                            // Every item must have an id, because a null id throws here. The
                            // cursor ends as the id of the last item in response order.
                            lastBonusId = data.id!!
                            bonusList.add(bonus)
                            if (data.status == 0) {
                                unreadCount++
                                unreadId = data.id!!
                            }
                        }

                        // Header rows from earlier pages are dropped here, so headers are rebuilt
                        // over all pages. Items sort by category (a null category first), then
                        // newest first.
                        val sortedCategories = bonusList
                                .filter { bonus ->
                                    bonus.viewType == 0
                                }
                                .sortedWith(
                                        compareBy(Bonus::category)
                                                .thenByDescending(Bonus::created)
                                )
                        bonusList.clear()
                        // Holds the category of the previous row. A header row is added each time
                        // it changes.
                        var category: String? = ""
                        // insert a category header before the first item of each category
                        sortedCategories.forEach { data ->
                            if (data.category != category) {
                                category = data.category
                                // The header row takes its category and bonusType from the first
                                // item of its group.
                                val category = Bonus()
                                category.viewType = BonusAdapter.TYPE_BONUS_CATEGORY
                                category.category = data.category
                                category.bonusType = data.bonusType
                                bonusList.add(category)
                            }
                            bonusList.add(data)
                        }
                        bonusAdapter.notifyDataSetChanged()

                        // Marking runs only on the first load after opening or refreshing. The
                        // unread counts come from the current page only.
                        if (viewmodel.isFirstTimeLoad) {
                            if (unreadCount > 0) {
                                if (unreadCount == 1) {
                                    notificationRead(unreadId)   // mark the single unread notification as read
                                } else {
                                    notificationRead()   // mark all unread notifications as read
                                }
                            }
                            viewmodel.isFirstTimeLoad = false
                        }

                        // The empty-state view shows only when no rows, headers included, remain.
                        binding.lyNoBonus.visibility = if (bonusList.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
                StatusAPI.FAILED -> {
                    // A failed request leaves the current list in place. The empty state depends
                    // on whether anything was already loaded.
                    binding.lyNoBonus.visibility = if (bonusList.isEmpty()) View.VISIBLE else View.GONE
                }
                StatusAPI.ERROR -> {
                    binding.lyNoBonus.visibility = if (bonusList.isEmpty()) View.VISIBLE else View.GONE
                }
                else -> {}
            }
        }
    }

    /**
     * The default id 0 is the mark-all case. On success, RESULT_OK with an empty intent tells the
     * caller that the read state changed.
     */
    private fun notificationRead(unreadId: Int = 0) {
        val data = viewmodel.notificationRead(unreadId)
        data.observe(this){
            if(it?.status == StatusAPI.SUCCESS){
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
            }
        }
    }
}
