/*
 * An AlertListener whose OK and cancel callbacks both do nothing.
 */
package com.fenlelix.chat.userChat.ui

import com.fenlelix.chat.Utils.AlertListener

class ChatRoomAlertListener : AlertListener {
    override fun onCancelClicked() {

    }

    override fun onOkClicked() {

    }

}
