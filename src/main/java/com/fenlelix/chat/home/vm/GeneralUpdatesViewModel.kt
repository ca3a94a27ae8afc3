package com.fenlelix.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.api.ResourceAPI

/**
 * The general updates (wallet, admin and prediction notices), a page at a time, and their read marks.
 */
class GeneralUpdatesViewModel(application: Application) : AndroidViewModel(application) {

    var mRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    var mLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Set by the screen; the first page after opening or refreshing marks the unread ones read. */
    var firstTimeLoad = true

    /** Set here once the last page has come. */
    var loadAll = false

    /** The cursor of the page being loaded, null when none is. */
    private var loadingId: Int? = null

    /**
     * The page after lastNotificationId (0: the first page); data: NotificationListResponse. The
     * end of the list asks on every scroll event, so a page already being loaded is asked for once
     * (the LiveData of the repeated call stays empty).
     */
    fun getNotifications(lastNotificationId: Int): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        if (loadingId == lastNotificationId) return result
        loadingId = lastNotificationId
        if (mRefreshing.value != true) mLoading.value = true
        HomeApi.notificationList(getApplication(), HomeApi.TYPE_GENERAL_UPDATES, lastNotificationId, null) { resource ->
            if (loadingId == lastNotificationId) loadingId = null
            if (HomeApi.isLastPage(resource)) loadAll = true
            mLoading.value = false
            mRefreshing.value = false
            result.value = resource
        }
        return result
    }

    /**
     * Marks one general update read, or with 0 all of them.
     */
    fun notificationRead(unreadId: Int): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        HomeApi.notificationRead(getApplication(), HomeApi.TYPE_GENERAL_UPDATES, unreadId) { result.value = it }
        return result
    }
}
