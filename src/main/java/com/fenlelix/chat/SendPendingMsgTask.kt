/*
 * Timer task that calls the app's pending-message send on every scheduled run.
 */
package com.fenlelix.chat

import java.util.TimerTask

class SendPendingMsgTask(private val app: MyApp) : TimerTask() {
    override fun run() {
        app.sendPendingMsg()
    }
}
