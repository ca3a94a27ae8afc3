/*
 * Receives Firebase Cloud Messaging pushes and routes each one by its pushType field.
 * "notification" pushes, and any unrecognised type, become system notifications that open
 * SplashActivity. A "call" push with call type "start_call" is turned into a CallInvite and handed
 * to IncomingCallNotificationService. A "message" push wakes the app through MyApp. When the token
 * is refreshed, it is stored in SharedPrefs and then reported to the server through MyApp.send.
 */
package com.fenlelix.chat.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable
import android.util.Log

import androidx.core.app.NotificationCompat

import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.model.response.FenlelixNotification
import com.fenlelix.chat.home.model.response.CommonNotification
import com.fenlelix.chat.home.ui.SplashActivity
import com.fenlelix.chat.webrtc.CallInvite
import com.fenlelix.chat.webrtc.IncomingCallNotificationService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    var notificationManager: NotificationManager? = null
    private fun handleNow() {

    }
    private val logTag = "VoiceFCMService"

    /**
     * Nothing happens when the data map is empty, so a push that carries only a notification block
     * and no data is ignored here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i(logTag, "message FIREBASE_EVENT_RECEIVE ${remoteMessage.data}")

        if (!remoteMessage.data.isNullOrEmpty()) {
            val remoteNotificationModel =
                Gson().fromJson(remoteMessage.data.toString(), CommonNotification::class.java)
            // Any pushType other than the three named ones falls to the else branch, which shows
            // the raw messageDetail under the app name.
            when (remoteNotificationModel.pushType) {
                "notification" -> {
                    // messageDetail is itself JSON, so it is parsed a second time; a missing title
                    // or body is shown as an empty string.
                    val fenlelixNotification = Gson().fromJson(remoteNotificationModel.messageDetail, FenlelixNotification::class.java)
                    sendNotification(
                            fenlelixNotification.title ?: "",
                        fenlelixNotification.body ?: ""
                    )
                }
                "call" -> {
                    // A null callDetail drops the call push without any action; "end_call" and
                    // unknown call types also do nothing.
                    remoteNotificationModel.callDetail?.let { callDetail ->
                        when (callDetail.callType) {
                            "start_call" -> {
                                    // Build the invite payload in the format CallInvite expects
                                    val map = mutableMapOf<String, String>()
                                    // The !! assertions mean a missing from, to or callId throws a
                                    // NullPointerException, and the rest of this push's handling
                                    // is abandoned.
                                    map["twi_from"] = callDetail.from!!
                                    map["twi_to"] = callDetail.to!!
                                    map["twi_call_sid"] = callDetail.callId!!
                                    // This push has no values for these keys, so they are filled
                                    // with empty strings in the map handed to CallInvite.create.
                                    map["twi_bridge_token"] = ""
                                    map["twi_message_id"] = ""
                                    map["twi_params"] = ""
                                    // The call id is stored before CallInvite.create runs, so it
                                    // is already saved even if creating the invite throws.
                                    SharedPrefs.lastCallId = callDetail.callId!!

                                    val callInvite = CallInvite.create(map)
                                    // The id is the millisecond clock cut to Int, which keeps only
                                    // the low 32 bits, so the value can be negative.
                                    handleInvite(callInvite, System.currentTimeMillis().toInt())
                            }
                            "end_call" -> {
                            }
                        }
                    }

                }
                "message" -> {
                    // The run block only scopes the wake-up call; none of the push content is
                    // read.
                    run {
                        (application as MyApp).wakeUpPush()
                    }
                }
                else -> {
                    sendNotification(
                        getString(R.string.app_name),
                        remoteNotificationModel.messageDetail.toString()
                    )
                }
            }

        }
    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    override fun onNewToken(token: String) {
        Log.d(logTag, "Refreshed token: $token")
        // The token is saved locally first and then reported to the server.
        SharedPrefs.fcmToken = token

        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        Log.d(logTag, "sendRegistrationTokenToServer($token)")
        // The payload is sent as the string {"ev":"update_device_token","dvcToken":"<token>"}.
        val outMessage = JsonObject()
        outMessage.addProperty("ev", "update_device_token")
        outMessage.addProperty("dvcToken", token)

        (application as MyApp).send(outMessage.toString())
    }

    private fun sendNotification(messageTitle: String, messageBody: String) {
        // A time-based id makes a notification posted in a later millisecond a separate entry
        // instead of replacing the last one.
        val notificationId = System.currentTimeMillis().toInt()
        val intent = Intent(this, SplashActivity::class.java)
        // If SplashActivity is already in the task, CLEAR_TOP removes the activities above it
        // rather than stacking a new copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent: PendingIntent
        // The request code is also time-based, so each notification gets its own PendingIntent; it
        // is immutable on M and above, and one-shot below M.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        // The same resource id names both the builder's channel and the channel created below, so
        // the two must match.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is allowed, so this step runs for every
            // notification.
            val channel =
                NotificationChannel(channelId, "Fenlelix", NotificationManager.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)
        }

        manager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * This overload takes a RemoteMessage.Notification and sets only the body text with no title;
     * otherwise it builds and posts the notification the same way as the string version.
     */
    private fun sendNotification(notification: RemoteMessage.Notification) {
        val notificationId = System.currentTimeMillis().toInt()
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent: PendingIntent
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, "Fenlelix", NotificationManager.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)
        }

        manager.notify(notificationId, notificationBuilder.build())
    }

    private fun scheduleJob() {
    }

     /**
      * The invite is passed as an extra to IncomingCallNotificationService, together with the
      * notification id, under the action "ACTION_INCOMING_CALL".
      */
     private fun handleInvite(callInvite: CallInvite, notificationId: Int) {
        val intent = Intent(this, IncomingCallNotificationService::class.java)
        intent.action = "ACTION_INCOMING_CALL"
        intent.putExtra(
            "INCOMING_CALL_NOTIFICATION_ID",
            notificationId
        )
        // The cast picks the Parcelable overload of putExtra, and it throws ClassCastException if
        // CallInvite does not implement Parcelable.
        intent.putExtra("INCOMING_CALL_INVITE", callInvite as Parcelable)
        startService(intent)
    }


    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }
}
