/*
 * Alert callback whose OK and cancel handlers both do nothing.
 */
package com.fenlelix.chat

import com.fenlelix.chat.Utils.AlertListener

class NoOpAlertListener() : AlertListener {
    override fun onOkClicked() {
//        Do Nothing
    }

    override fun onCancelClicked() {
//        Do Nothing
    }
}
