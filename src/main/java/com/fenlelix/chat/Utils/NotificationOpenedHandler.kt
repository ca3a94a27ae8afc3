/*
 * Handles a tapped OneSignal notification. It logs the result and any pressed button id. When the
 * notification's additional data has a "customkey" entry, it launches SplashActivity in a cleared
 * new task from the application context and passes the key, with "?appweb=YES" appended, in the
 * extras under this class's name.
 */
package com.fenlelix.chat.Utils

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.fenlelix.chat.MyApp
import com.fenlelix.chat.home.ui.SplashActivity
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

import org.json.JSONObject

// Opens the app when a notification carrying a custom key is tapped.
class NotificationOpenedHandler : OneSignal.OSNotificationOpenedHandler{

    override fun notificationOpened(result: OSNotificationOpenedResult) {

        val actionType: OSNotificationAction.ActionType = result.action.type
        val data: JSONObject = result.notification.additionalData
        Log.v("OneSignalExample", "Notification result $result")

        // With the null fallback, a missing key gives null and both checks below are skipped.
        val customKey = data.optString("customkey", null)

        if (customKey != null)
            Log.i("OneSignalExample", "customkey set with value: $customKey")

        if (actionType === OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionId)

        // start the app with the custom key
        if (customKey != null) {

            val intent = Intent(MyApp.contextApp, SplashActivity::class.java)
            val bundle = Bundle()
            // Stored under the handler's class name; a key of "chat" is passed as
            // "chat?appweb=YES".
            bundle.putSerializable(NotificationOpenedHandler::class.java.name, "$customKey?appweb=YES")
            intent.putExtras(bundle)
            // NEW_TASK is needed because the start comes from the application context; CLEAR_TASK
            // drops any existing task so the splash screen starts fresh.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            MyApp.contextApp.startActivity(intent)
        }
    }
}
