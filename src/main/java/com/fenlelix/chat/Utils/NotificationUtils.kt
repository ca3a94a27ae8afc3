/*
 * Fixed ids for the app's notifications; notificationId_syncContact also serves the Drive backup
 * notification.
 */
package com.fenlelix.chat.Utils

class NotificationUtils {

    companion object {
        //id for the notifications
        const val notificationId_clockIn = 8800
        const val notificationId_syncContact = 8801
        const val notificationId_breakTime = 9927
    }
}
