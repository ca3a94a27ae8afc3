/*
 * Timer task that calls the app's pending-file send on every scheduled run.
 */
package com.fenlelix.chat

import java.util.TimerTask

class SendPendingMsgFileTask(private val app: MyApp) : TimerTask() {
    override fun run() {
        app.sendPendingMsgFile()
    }
}
