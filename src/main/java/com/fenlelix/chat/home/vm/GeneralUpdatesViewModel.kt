package com.fenlelix.chat.home.vm

import android.app.Application

/**
 * The general updates (wallet, admin and prediction notices), a page at a time, and their read marks.
 */
class GeneralUpdatesViewModel(application: Application) : NotificationPagesViewModel(application, HomeApi.TYPE_GENERAL_UPDATES) {

    /** Set by the screen; the first page after opening or refreshing marks the unread ones read. */
    var firstTimeLoad = true

    /** Set here once the last page has come. */
    var loadAll = false

    override fun onLastPage() {
        loadAll = true
    }
}
