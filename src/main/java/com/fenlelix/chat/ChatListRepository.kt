/*
 * Declares an EventBus subscriber for String events, which are delivered on a background thread.
 */
package com.fenlelix.chat

import android.app.Application
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatListRepository(application: Application) {

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: String) {

    }
}
