package com.fenlelix.chat.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityNotificationsBinding
import com.fenlelix.chat.home.adapter.NotificationsAdapter
import com.fenlelix.chat.home.model.Notification
import com.fenlelix.chat.home.vm.NotificationsViewModel

const val REQUEST_MARK_ALL_NOTIFICATIONS_AS_READ = 1001

class NotificationsActivity : BaseActivity() {


    lateinit var viewmodel: NotificationsViewModel
    lateinit var binding: ActivityNotificationsBinding

    lateinit var newNotificationsAdapter: NotificationsAdapter
    lateinit var earlierNotificationsAdapter: NotificationsAdapter

    val newNotifications = mutableListOf<Notification>()
    val earlierNotifications = mutableListOf<Notification>()

    var lastNotificationId = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications)
        viewmodel = ViewModelProviders.of(this).get(NotificationsViewModel::class.java)
        viewmodel.mRefreshing.observe(this) {
            binding.rootLayout.isRefreshing = it
        }
        viewmodel.mLoading.observe(this) {
            if (it) getPopup().popupLoading(rootView as View)
            else getPopup().dismissPopupLoading()
        }
        binding.lifecycleOwner = this
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.rootLayout.setOnRefreshListener {
            viewmodel.mRefreshing.value = true
            // A refresh restarts paging: the first-load flag turns marking on again and the
            // cleared lists stop the new first page from being appended to old items.
            viewmodel.isFirstTimeLoad = true
            viewmodel.isLoadAll = false
            newNotifications.clear()
            earlierNotifications.clear()
            viewmodel.getNotifications()
        }

        binding.lyNewNotifications.visibility = View.GONE
        newNotificationsAdapter = NotificationsAdapter(this)
        binding.rvNewNotifications.layoutManager = LinearLayoutManager(this)
        binding.rvNewNotifications.setItemAnimator(null);
        binding.rvNewNotifications.adapter = newNotificationsAdapter
        // The lists scroll with the outer NestedScrollView, whose scroll listener drives the
        // paging.
        binding.rvNewNotifications.isNestedScrollingEnabled = false

        binding.lyEarlierNotifications.visibility = View.GONE
        earlierNotificationsAdapter = NotificationsAdapter(this)
        binding.rvEarlierNotifications.layoutManager = LinearLayoutManager(this)
        binding.rvEarlierNotifications.setItemAnimator(null);
        binding.rvEarlierNotifications.adapter = earlierNotificationsAdapter
        binding.rvEarlierNotifications.isNestedScrollingEnabled = false

        // Load the next page once the list is scrolled to the bottom
        binding.nsvNotifications.setOnScrollChangeListener { v: NestedScrollView?, _scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (v?.getChildAt(0)?.bottom!! <= v.height + scrollY) {
                if (!viewmodel.isLoadAll) {
                    viewmodel.getNotifications(lastNotificationId)
                }
            }
        }

        viewmodel.mNotificationListResponse.observe(this) { it ->
            if (it.status) {
                it.data?.forEach {
                    val notification = Notification()
                    notification.id = it.id
                    notification.userId = it.userId
                    notification.title = it.notificationObject?.title
                    notification.content = it.notificationObject?.content
                    notification.type = it.notificationObject?.type
                    notification.action = it.notificationObject?.action
                    notification.startDate = TimeUtils.convertToTimeStamp(it.notificationObject?.date?.start!!, utc = false)
                    notification.endDate = TimeUtils.convertToTimeStamp(it.notificationObject?.date?.end!!, utc = false)
                    notification.tradingPair = it.notificationObject?.tradingPair
                    notification.created = TimeUtils.convertToTimeStamp(it.created, utc = false)
                    notification.updated = TimeUtils.convertToTimeStamp(it.updated, utc = false)
                    // A status of 0 marks the item unread; every other value files it under
                    // earlier notifications.
                    notification.unread = it.status == 0
                    // Each item overwrites this, so after the loop it holds the id of the page's
                    // last item, which is the cursor for the next page request.
                    lastNotificationId = it.id
                    if (notification.unread) newNotifications.add(notification)
                    else earlierNotifications.add(notification)
                }
                // The lists keep every page loaded so far, so each adapter gets the full list, not
                // just this page.
                newNotificationsAdapter.updateNotifications(newNotifications)
                binding.lyNewNotifications.visibility = if (newNotifications.isNotEmpty()) View.VISIBLE else View.GONE
                earlierNotificationsAdapter.updateNotifications(earlierNotifications)
                binding.lyEarlierNotifications.visibility = if (earlierNotifications.isNotEmpty()) View.VISIBLE else View.GONE
                // Only the first page after opening or a refresh marks items read, so later pages
                // never send a second read request.
                if (viewmodel.isFirstTimeLoad) {
                    if (newNotifications.isNotEmpty()) {
                        // A single unread item is marked by its id; two or more go through the
                        // call that takes no id.
                        if (newNotifications.size == 1) {
                            viewmodel.notificationRead(newNotifications[0].id)
                        } else {
                            viewmodel.notificationRead()
                        }
                    }
                    viewmodel.isFirstTimeLoad = false
                }
                binding.lyNoInvestmentTips.visibility = if (newNotifications.isNotEmpty() || earlierNotifications.isNotEmpty()) View.GONE else View.VISIBLE
            } else {
                // On failure the empty view appears only if nothing was loaded before, so earlier
                // pages stay visible.
                binding.lyNoInvestmentTips.visibility = if (newNotifications.isNotEmpty() || earlierNotifications.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }

        viewmodel.mNotificationReadResponse.observe(this) {
            if (it.status) {
                // The caller gets RESULT_OK only after a read request succeeds.
                setResult(Activity.RESULT_OK, Intent())
            }
        }


        binding.lyNoInvestmentTips.visibility = View.GONE
        newNotifications.clear()
        earlierNotifications.clear()
        viewmodel.getNotifications()
    }
}
