/*
 * Handles HMS push callbacks and turns them into app actions. A new token is rebroadcast as an
 * implicit intent. A data payload is parsed from JSON into CommonNotification and routed by
 * pushType: "message" wakes the app through MyApp.wakeUpPush, while a "start_call" detail builds a
 * CallInvite and hands it to IncomingCallNotificationService through handleInvite. The id of the
 * last started call is kept in SharedPrefs.
 */
package com.fenlelix.chat.hms

import android.content.Intent
import android.os.Parcelable
import android.util.Log
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.model.response.CommonNotification
import com.fenlelix.chat.webrtc.CallInvite
import com.fenlelix.chat.webrtc.IncomingCallNotificationService
import com.google.gson.Gson
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class MyPushService : HmsMessageService() {


    companion object {
        private const val TAG = "PushDemoLog"
    }

    /**
     * HMS calls this when the push token is issued or refreshed, and the token is passed to
     * sendTokenToDisplay unchanged.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i(TAG, "receive token")

        // Send the HMS token for your app.
        sendTokenToDisplay(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        System.out.println("on push message received :" + remoteMessage.data.toString())
        if (remoteMessage.data.length > 0) {
            Log.i(TAG, "Message data payload: " + remoteMessage.data)
        }

        remoteMessage.notification?.let {
            Log.i(TAG, "Message Notification Body: ${it.body}")
        }


        // The payload data is a JSON string, and only a non-empty one is parsed. A pushType other
        // than "message" or "call" falls through the when and does nothing.
        if (!remoteMessage.data.isNullOrEmpty()) {
            val gson = Gson()
            val notification =
                gson.fromJson(remoteMessage.data.toString(), CommonNotification::class.java)


            println("this is the notification push type:" + remoteMessage.data)

            when (notification.pushType) {
                "message" -> {
                    val myApp: MyApp = application as MyApp
                    myApp.wakeUpPush()

                }
                "call" -> {
                    // A call push without a callDetail is ignored, and an "end_call" detail also
                    // does nothing here.
                    notification.callDetail?.let { it ->
                        when (it.callType) {
                            "end_call" -> {
                            }
                            "start_call" -> {
                                // toInt keeps only the low 32 bits of the millisecond clock, so
                                // the id can be negative and wraps about every 49.7 days.
                                val notificationId = System.currentTimeMillis().toInt()
                                val map = HashMap<String, String>()
                                // from, to and callId must all be present, because each !! throws
                                // a NullPointerException otherwise, before anything is stored.
                                map["twi_from"] = it.from!!
                                map["twi_to"] = it.to!!
                                map["twi_call_sid"] = it.callId!!

                                // The remaining twi_ keys are set to empty strings, so the map
                                // holds six keys when it is passed to CallInvite.create.
                                map["twi_bridge_token"] = ""
                                map["twi_message_id"] = ""
                                map["twi_params"] = ""
                                SharedPrefs.lastCallId = it.callId!!
                                val callInvite: CallInvite = CallInvite.create(map)
                                handleInvite(callInvite, notificationId)

                            }
                        }


                    }
                }
            }


        } else {
            println("this is the notification :null message")
        }


    }

    override fun onMessageSent(s: String) {
    }

    override fun onSendError(s: String, e: Exception) {
    }

    /**
     * Starts IncomingCallNotificationService with action ACTION_INCOMING_CALL, carrying the
     * notification id and the invite as extras. The cast selects the Parcelable overload of
     * putExtra.
     */
    private fun handleInvite(callInvite: CallInvite, notificationId: Int) {
        val intent =
            Intent(this, IncomingCallNotificationService::class.java)
        intent.action = "ACTION_INCOMING_CALL"
        intent.putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        intent.putExtra(
            "INCOMING_CALL_INVITE",
            callInvite as Parcelable?
        )


        /*
         * Start the service to show the Incoming call notification
         * Start service using intent to specify more details
         */
        startService(intent)
    }

    /**
     * Puts the token in the "token" extra and sends it to any receiver registered for this action.
     */
    private fun sendTokenToDisplay(token: String?) {
        val intent = Intent("com.huawei.codelabpush.ON_NEW_TOKEN")
        intent.putExtra("token", token)
        sendBroadcast(intent)
    }
}
