/*
 * Alert callback that runs a partial logout with the application context, whichever button is
 * pressed.
 */
package com.fenlelix.chat

import com.fenlelix.chat.Utils.AlertListener

class LogoutAlertListener(private val app: MyApp) : AlertListener {
    override fun onOkClicked() {
        SharedPrefs.logoutPartially(app.applicationContext)
    }

    override fun onCancelClicked() {
        SharedPrefs.logoutPartially(app.applicationContext)
    }
}
