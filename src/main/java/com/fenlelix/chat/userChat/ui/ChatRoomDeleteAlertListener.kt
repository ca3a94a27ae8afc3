/*
 * Relays the delete-alert choice for a ChatRoomActivity. Delete for me and delete for everyone go
 * to its viewmodel with the adapter's selected messages. Every choice, cancel included, then
 * clears the selection.
 */
package com.fenlelix.chat.userChat.ui

import com.fenlelix.chat.Utils.AlertUtils

class ChatRoomDeleteAlertListener(private val activity: ChatRoomActivity) :
        AlertUtils.DeleteAlertListener {
    override fun onDeleteforMe() {
        activity.viewmodel.deleteForMe(activity.adapter.selectedMessages)
        activity.adapter.unselectAllItems()
    }

    override fun onCancelClicked() {
        activity.adapter.unselectAllItems()
    }

    override fun onDeleteForEveryOne() {
        activity.viewmodel.deleteForEveryOne(activity.adapter.selectedMessages)
        activity.adapter.unselectAllItems()

    }

}
