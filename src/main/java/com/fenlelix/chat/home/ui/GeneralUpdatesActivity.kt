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
import com.fenlelix.chat.databinding.ActivityGeneralUpdatesBinding
import com.fenlelix.chat.home.adapter.GeneralUpdatesAdapter
import com.fenlelix.chat.home.model.GeneralUpdates
import com.fenlelix.chat.home.model.response.NotificationListResponse
import com.fenlelix.chat.home.vm.GeneralUpdatesViewModel

class GeneralUpdatesActivity : BaseActivity() {

    lateinit var binding: ActivityGeneralUpdatesBinding
    lateinit var viewmodel: GeneralUpdatesViewModel

    lateinit var generalUpdatesAdapter: GeneralUpdatesAdapter
    var generalUpdatesList: MutableList<GeneralUpdates> = mutableListOf()

    /**
     * Id of the last item appended, used as the paging cursor for the next request; 0 means start
     * from the first page.
     */
    var lastGeneralUpdatesId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor()

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_general_updates
        )

        viewmodel = ViewModelProviders.of(this).get(GeneralUpdatesViewModel::class.java)

        viewmodel.mRefreshing.observe(this) { isRefresh ->
            binding.rootLayout.isRefreshing = isRefresh
        }

        viewmodel.mLoading.observe(this) { isShow ->
            if (isShow) {
                popup.popupLoading(rootView)
            } else {
                popup.dismissPopupLoading()
            }
        }

        binding.lifecycleOwner = this

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // A refresh resets all paging state and empties the list before refetching, so the new
        // first page replaces the old items instead of being appended to them.
        binding.rootLayout.setOnRefreshListener {
            viewmodel.mRefreshing.value = true
            // Setting firstTimeLoad again makes the refreshed first page run the mark-as-read step
            // once more.
            viewmodel.firstTimeLoad = true
            viewmodel.loadAll = false
            lastGeneralUpdatesId = 0
            generalUpdatesList.clear()
            getNotifications()
        }

        generalUpdatesAdapter = GeneralUpdatesAdapter(this, generalUpdatesList)
        binding.rvGeneralUpdates.layoutManager = LinearLayoutManager(this)
        // Animations are off because every page redraws the whole list with notifyDataSetChanged.
        binding.rvGeneralUpdates.itemAnimator = null
        binding.rvGeneralUpdates.adapter = generalUpdatesAdapter
        binding.rvGeneralUpdates.isNestedScrollingEnabled = false
        binding.rvGeneralUpdates.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires when the list cannot scroll further down, asking for the page after the
                // last loaded id until loadAll is set.
                if (!recyclerView.canScrollVertically(1) && !viewmodel.loadAll) {
                    getNotifications(lastGeneralUpdatesId)
                }
            }
        })

        // Hidden until the first response decides whether the empty state applies.
        binding.lyNoGeneralUpdates.visibility = View.GONE

        generalUpdatesList.clear()
        getNotifications()
    }

    /**
     * Defaults to 0, which asks for the first page.
     */
    private fun getNotifications(lastNotificationId: Int = 0) {
        viewmodel.getNotifications(lastNotificationId).observe(this) {
            when (it?.status) {
                StatusAPI.SUCCESS -> {
                    (it?.data as? NotificationListResponse)?.let { res ->

                        var count = 0
                        // Holds the id of the last unread item in this page; it is only used when
                        // exactly one unread item was counted.
                        var lastId = 0
                        res.data?.let {
                            it.forEach { item ->

                                val notification = GeneralUpdates()
                                notification.id = item.id
                                notification.userId = item.userId
                                notification.category = item.notificationObject?.category

                                notification.title = item.notificationObject?.title

                                notification.content = item.notificationObject?.content

                                notification.action = item.notificationObject?.action

                                notification.amount = item.notificationObject?.amount

                                notification.currencyDisplay = item.notificationObject?.currencyDisplay

                                notification.adminName = item.notificationObject?.adminName

                                notification.remarks = item.notificationObject?.remarks

                                // A missing createdAt is passed as an empty string rather than
                                // null.
                                notification.createdAt = TimeUtils.convertToTimeStamp(
                                    item.notificationObject?.createdAt ?: "",
                                    false
                                )

                                notification.bankName = item.notificationObject?.bankName

                                notification.bankAccountName = item.notificationObject?.bankAccountName

                                notification.bankAccountNumber = item.notificationObject?.bankAccountNumber

                                notification.fee = item.notificationObject?.fee

                                notification.toUser = item.notificationObject?.toUser

                                notification.fromUser = item.notificationObject?.fromUser

                                notification.product = item.notificationObject?.product

                                notification.leagueTeam = item.notificationObject?.leagueTeam

                                notification.localTeam = item.notificationObject?.localTeam

                                notification.visitorTeam = item.notificationObject?.visitorTeam

                                notification.rescheduledAt = TimeUtils.convertToTimeStamp(
                                    item.notificationObject?.rescheduledAt ?: "",
                                    false
                                )

                                notification.created =
                                    TimeUtils.convertToTimeStamp(item.created, false)
                                notification.updated =
                                    TimeUtils.convertToTimeStamp(item.updated, false)
                                notification.unread = item.status == 0

                                // Overwritten for every item, so the last item in response order
                                // becomes the cursor; for example, a page ending with id 57 makes
                                // the next scroll request pass 57.
                                lastGeneralUpdatesId = item.id
                                generalUpdatesList.add(notification)

                                // Counts unread items, meaning status 0, in this page only.
                                count += if (item.status == 0) 1 else 0
                                if (item.status == 0) {
                                    lastId = item.id
                                }
                            }
                        }
                        generalUpdatesAdapter.notifyDataSetChanged()
                        // On first load, mark a single unread item by id, or all of them otherwise
                        if (viewmodel.firstTimeLoad) {
                            if (count > 0) {
                                if (count == 1) {
                                    notificationRead(lastId)
                                } else {
                                    notificationRead()
                                }
                            }
                            // Cleared so that later pages loaded by scrolling never trigger
                            // mark-as-read.
                            viewmodel.firstTimeLoad = false
                        }

                        binding.lyNoGeneralUpdates.visibility =
                            if (generalUpdatesList.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
                StatusAPI.FAILED -> {
                    // On failure the items already loaded stay visible; the empty state shows only
                    // when nothing has been loaded.
                    binding.lyNoGeneralUpdates.visibility =
                        if (generalUpdatesList.isEmpty()) View.VISIBLE else View.GONE
                }
                StatusAPI.ERROR -> {
                    binding.lyNoGeneralUpdates.visibility =
                        if (generalUpdatesList.isEmpty()) View.VISIBLE else View.GONE
                }
                else -> {
                    // DO NOTHING
                }
            }
        }
    }

    /**
     * The default 0 is the call used to mark every notification as read.
     */
    private fun notificationRead(unreadId: Int = 0) {
        viewmodel.notificationRead(unreadId).observe(this) {
            when (it?.status) {
                StatusAPI.SUCCESS -> {
                    // Reports RESULT_OK to the caller only after the server accepts the read
                    // update.
                    setResult(Activity.RESULT_OK, Intent())
                }
                else -> {
                    // DO NOTHING
                }
            }
        }
    }
}
