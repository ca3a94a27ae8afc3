package com.fenlelix.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.api.ResourceAPI

/**
 * One list of notifications (HomeApi's type), a page at a time, and their read marks: what the bonus and
 * general-update screens share.
 */
abstract class NotificationPagesViewModel(application: Application, private val type: String) : AndroidViewModel(application) {

    var mRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    var mLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The cursor of the page being loaded, null when none is. */
    private var loadingId: Int? = null

    /** Called once the last page has come. */
    protected abstract fun onLastPage()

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
        HomeApi.notificationList(getApplication(), type, lastNotificationId, null) { resource ->
            if (loadingId == lastNotificationId) loadingId = null
            if (HomeApi.isLastPage(resource)) onLastPage()
            mLoading.value = false
            mRefreshing.value = false
            result.value = resource
        }
        return result
    }

    /**
     * Marks one notification of the list read, or with 0 all of them.
     */
    fun notificationRead(unreadId: Int): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        HomeApi.notificationRead(getApplication(), type, unreadId) { result.value = it }
        return result
    }
}
