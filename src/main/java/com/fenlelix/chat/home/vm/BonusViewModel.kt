package com.fenlelix.chat.home.vm

import android.app.Application

/**
 * The bonus notifications, a page at a time, and their read marks.
 */
class BonusViewModel(application: Application) : NotificationPagesViewModel(application, HomeApi.TYPE_BONUS) {

    /** Set by the screen; the first page after opening or refreshing marks the unread ones read. */
    var isFirstTimeLoad = true

    /** Set here once the last page has come. */
    var isLoadAll = false

    override fun onLastPage() {
        isLoadAll = true
    }
}
