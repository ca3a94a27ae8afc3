package com.fenlelix.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.api.BaseResponse
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.response.NotificationCountDetailResponse
import com.fenlelix.chat.home.model.response.NotificationListResponse

/**
 * The trading signal notifications (BUY/SELL), a page at a time, and their read marks. Each page
 * arrives in mNotificationListResponse (status false when it could not be loaded), each read mark
 * in mNotificationReadResponse. Also the unread counts per notification type, for the notification
 * hub (mNotificationCountDetail).
 */
class NotificationsViewModel(application: Application) : AndroidViewModel(application) {

    var mRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    var mLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var mNotificationListResponse: MutableLiveData<NotificationListResponse> = MutableLiveData()
    var mNotificationReadResponse: MutableLiveData<BaseResponse> = MutableLiveData()
    var mNotificationCountDetail: MutableLiveData<NotificationCountDetailResponse> = MutableLiveData()

    /** Set by the screen; the first page after opening or refreshing marks the unread ones read. */
    var isFirstTimeLoad = true

    /** Set here once the last page has come. */
    var isLoadAll = false

    /** The cursor of the page being loaded, null when none is. */
    private var loadingId: Int? = null

    /**
     * Loads the page after lastNotificationId (0: the first page). The end of the list asks on
     * every scroll event, so a page already being loaded is asked for once.
     */
    fun getNotifications(lastNotificationId: Int = 0) {
        if (loadingId == lastNotificationId) return
        loadingId = lastNotificationId
        if (mRefreshing.value != true) mLoading.value = true
        HomeApi.notificationList(getApplication(), HomeApi.TYPE_TRADING_SIGNAL, lastNotificationId, null) { resource ->
            if (loadingId == lastNotificationId) loadingId = null
            if (HomeApi.isLastPage(resource)) isLoadAll = true
            mLoading.value = false
            mRefreshing.value = false
            mNotificationListResponse.value =
                if (resource.status == StatusAPI.SUCCESS) resource.data as NotificationListResponse
                else NotificationListResponse()
        }
    }

    /**
     * Marks one trading signal read, or with 0 all of them.
     */
    fun notificationRead(id: Int = 0) {
        HomeApi.notificationRead(getApplication(), HomeApi.TYPE_TRADING_SIGNAL, id) { resource ->
            mNotificationReadResponse.value =
                if (resource.status == StatusAPI.SUCCESS) resource.data as BaseResponse
                else BaseResponse()
        }
    }

    /**
     * Loads the unread count of each notification type (status false when it could not be read).
     */
    fun getNotificationsCountDetail() {
        HomeApi.post(
            Constants.API_NOTIFICATION_COUNT_DETAIL,
            HomeApi.body(getApplication()),
            NotificationCountDetailResponse::class.java
        ) { resource ->
            mNotificationCountDetail.value =
                if (resource.status == StatusAPI.SUCCESS) resource.data as NotificationCountDetailResponse
                else NotificationCountDetailResponse()
        }
    }
}
