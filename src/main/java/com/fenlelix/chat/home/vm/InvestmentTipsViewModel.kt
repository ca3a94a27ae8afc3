package com.fenlelix.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.home.model.Author
import io.realm.RealmChangeListener

/**
 * The investment tips of the products the user holds a package for, a page at a time, and their
 * read marks. mMe (the own author, with its packages) is posted at once; the screen builds its
 * product filter from it and asks for the first page then.
 */
class InvestmentTipsViewModel(application: Application) : AndroidViewModel(application) {

    val repository: AppRepository = AppRepository(application)

    var mRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    var mLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var mMe: MutableLiveData<Author> = MutableLiveData()

    /** Set by the screen; the first page after opening, refreshing or filtering marks the unread ones read. */
    var isFirstTimeLoad = true

    /** Set here once the last page of the current filter has come. */
    var isLoadAll = false

    /** The product and cursor of the page being loaded, null when none is. */
    private var loading: Pair<String?, Int>? = null

    private val me: Author? = repository.me
    private val meListener = RealmChangeListener<Author> { author ->
        if (author.isValid) {
            mMe.value = author
        }
    }

    init {
        me?.addChangeListener(meListener)
        mMe.value = me
    }

    /**
     * The page of investment tips after lastNotificationId (0: the first page), of one product
     * (ProductProvider.name) or of all when productName is null; data: NotificationListResponse. A
     * page already being loaded is asked for once.
     */
    fun getNotifications(productName: String?, lastNotificationId: Int): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        val request = Pair(productName, lastNotificationId)
        if (loading == request) return result
        loading = request
        if (mRefreshing.value != true) mLoading.value = true
        HomeApi.notificationList(getApplication(), HomeApi.TYPE_INVESTMENT_TIPS, lastNotificationId, productName) { resource ->
            if (loading == request) loading = null
            if (HomeApi.isLastPage(resource)) isLoadAll = true
            mLoading.value = false
            mRefreshing.value = false
            result.value = resource
        }
        return result
    }

    /**
     * Marks one investment tip read, or with 0 all of them.
     */
    fun notificationRead(unreadId: Int): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        HomeApi.notificationRead(getApplication(), HomeApi.TYPE_INVESTMENT_TIPS, unreadId) { result.value = it }
        return result
    }

    override fun onCleared() {
        me?.removeChangeListener(meListener)
        super.onCleared()
    }
}
