/*
 * Runs a foreground service that holds one WebRTC peer connection to a web client and sends its
 * signaling through MyApp.send. Each outgoing offer and candidate is tagged with
 * SharedPrefs.lastScannedQr. Remote session descriptions, remote ICE candidates and outgoing data
 * messages arrive as EventBus events. The start action creates an offer and arms a ten-second
 * timer that stops the service unless a remote description has arrived. The shared stateService
 * value (0 while searching, 10 once a remote description is applied) chooses the notification
 * text.
 */
package com.fenlelix.chat.webchat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.ui.SplashActivity
import com.fenlelix.chat.webchat.response.SendRtcMessage
import com.fenlelix.chat.webrtc.AppSdpObserver
import com.fenlelix.chat.webrtc.PeerConnectionObserver
import com.fenlelix.chat.webrtc.RTCClient
import com.google.gson.JsonObject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription

class ChatWebService : Service() {

    // Binder given to clients
    private val mBinder: IBinder = LocalService()

    /**
     * Class used for the client Binder.
     */
    inner class LocalService : Binder() {
        val service: ChatWebService
            get() =// Return this instance of ChatWebService so clients can call public methods
                this@ChatWebService
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    /**
     * The order matters: the client must exist before EventBus delivers events, and
     * mNotificationManager must be set before prepareNotification, which dereferences it on
     * Android O and later.
     */
    override fun onCreate() {
        super.onCreate()
        setUpRtcClient()
        EventBus.getDefault().register(this)
        mNotificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        stateService = 0
        // The same notification ID is used in onRemoteSessionReceived, so posting again replaces
        // this notification with the updated state text.
        startForeground(8466503, prepareNotification(this))

    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Pending timeout callbacks are dropped so the stop check cannot run after the service is
        // gone.
        timeoutHandler.removeCallbacksAndMessages(null)
        rtcClient?.close()
        stateService = 0
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        // Any action other than the start action stops the service, and no action asks the system
        // to restart it.
        when (intent.action) {
            "test.action.start" -> {
                // With the default argument, the peer connection created in onCreate is reused.
                startWebFenlelix()
                connect()
                return START_NOT_STICKY
            }
            "test.action.stop" -> {
                stopForeground(true)
                stopSelf()
                return START_NOT_STICKY
            }
            else -> {
                stopForeground(true)
                stopSelf()
                return START_NOT_STICKY
            }
        }
    }

    private val timeoutHandler = Handler(Looper.getMainLooper())

    // Stops the service if no web session was established within 10 seconds
    private fun connect() {
        timeoutHandler.postDelayed({
            // The state is read when the timer fires, so a remote description that arrived within
            // the delay (state 10) keeps the service running; otherwise the stored QR code is
            // cleared and the service stops itself.
            if (stateService == 0) {
                SharedPrefs.lastScannedQr = ""
                val intent = Intent(this, ChatWebService::class.java)
                intent.action = "test.action.stop"
                stopService(intent)
            }
        }, 10000)
    }

    private fun setUpRtcClient() {
        //create Rtc client
        rtcClient = RTCClient(applicationContext, object : PeerConnectionObserver() {
            // Each local candidate is sent as a websignal_candidate message with candidate, sdpMid
            // and sdpMLineIndex, tagged with the stored QR code.
            override fun onIceCandidate(p0: IceCandidate) {
                super.onIceCandidate(p0)
                val myObject = JsonObject()
                myObject.addProperty("ev", "websignal_candidate")
                val iceCandidateParams = JsonObject()
                iceCandidateParams.addProperty("candidate", p0!!.sdp)
                iceCandidateParams.addProperty("sdpMid", p0.sdpMid)
                iceCandidateParams.addProperty("sdpMLineIndex", p0.sdpMLineIndex)
                myObject.add("candidate", iceCandidateParams)
                myObject.addProperty("qrCode", SharedPrefs.lastScannedQr)

                (this@ChatWebService.application as MyApp).send(myObject.toString())
                rtcClient?.addIceCandidate(p0)
            }

            override fun onAddStream(p0: MediaStream?) {
                super.onAddStream(p0)
                // Only the first audio track of the remote stream is enabled.
                p0?.audioTracks?.firstOrNull()?.setEnabled(true)
            }

            override fun onTrack(transceiver: RtpTransceiver?) {
                super.onTrack(transceiver)
            }

            override fun onRenegotiationNeeded() {
                super.onRenegotiationNeeded()
            }

        })
    }

    /**
     * Only OFFER descriptions are forwarded, wrapped as {type: offer, sdp} in a websignal_offer
     * message.
     */
    val sdpObserver = object : AppSdpObserver() {
        override fun onCreateSuccess(p0: SessionDescription?) {
            super.onCreateSuccess(p0)
            p0?.let {
                if (it.type == SessionDescription.Type.OFFER) {
                    val myObject = JsonObject()
                    myObject.addProperty("ev", "websignal_offer")
                    val offerParams = JsonObject()
                    offerParams.addProperty("type", "offer")
                    offerParams.addProperty("sdp", it.description)
                    myObject.add("offer", offerParams)
                    myObject.addProperty("qrCode", SharedPrefs.lastScannedQr)

                    (this@ChatWebService.application as MyApp).send(myObject.toString())
                }
            }
        }

        override fun onSetFailure(p0: String?) {
            super.onSetFailure(p0)
        }

        override fun onSetSuccess() {
            super.onSetSuccess()
        }

        override fun onCreateFailure(p0: String?) {
            super.onCreateFailure(p0)
        }
    }

    fun startWebFenlelix(statNew: Boolean = false) {
        // Optionally recreate the peer connection before sending a new offer
        if (statNew) {
            rtcClient?.peerConnection?.close()
            setUpRtcClient()
        }
        // rtcClient is expected to be non-null here because onCreate builds it before any start
        // command runs.
        rtcClient!!.call(sdpObserver)
    }


    var rtcClient: RTCClient? = null

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSendRtcMessage(sendRtcMessage: SendRtcMessage) {
        // A message with no data, or one that arrives when there is no client, is dropped without
        // notice.
        sendRtcMessage.data?.let { msgData ->
            rtcClient?.let {
                // The send runs in a GlobalScope coroutine, so it is not cancelled when the
                // service is destroyed.
                GlobalScope.launch {
                    rtcClient!!.sendMessage(msgData)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onRemoteSessionReceived(sessionDescription: SessionDescription) {
        rtcClient?.onRemoteSessionReceived(sessionDescription)
        // Setting state 10 stops the pending timeout from shutting the service down and switches
        // the notification to the active text.
        stateService = 10
        startForeground(8466503, prepareNotification(this))
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAddIceCandidateReceived(candidate: IceCandidate) {
        rtcClient?.addIceCandidate(candidate)
    }

    companion object {
        private val TAG = ChatWebService::class.java.simpleName
        private val FOREGROUND_CHANNEL_ID = "foreground_channel_id"

        /**
         * Kept in the companion object so prepareNotification can read it. Only 0 and 10 are
         * assigned in this code.
         */
        private var stateService = 0

        /**
         * Assigned in onCreate. prepareNotification fails on Android O and later if it is still
         * null.
         */
        private var mNotificationManager: NotificationManager? = null

        fun prepareNotification(context: Context): Notification {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = mNotificationManager!!.getNotificationChannel(
                    FOREGROUND_CHANNEL_ID
                )

                // The channel is created only once and reused on later calls.
                if (notificationChannel == null) {
                    val name = context.getString(R.string.text_name_notification)
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val mChannel = NotificationChannel(FOREGROUND_CHANNEL_ID, name, importance)
                    mChannel.enableVibration(false)
                    mNotificationManager!!.createNotificationChannel(mChannel)
                }
            }

            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // The current time serves as the request code, so each call gets its own PendingIntent
            // instead of updating an earlier one.
            val pendingIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.getActivity(
                context, System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            else PendingIntent.getActivity(
                context, System.currentTimeMillis().toInt(), intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val intentStop = Intent(context, ChatWebService::class.java)
            intentStop.action = "test.action.stop"
            val pendingStop = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.getService(
                context, System.currentTimeMillis().toInt(), intentStop,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            else PendingIntent.getService(
                context, System.currentTimeMillis().toInt(), intentStop,
                PendingIntent.FLAG_IMMUTABLE
            )
            val remoteView = RemoteViews(context.packageName, R.layout.notification);
            // Tapping the content area sends the stop action. Tapping the notification elsewhere
            // opens SplashActivity in a fresh task.
            remoteView.setOnClickPendingIntent(R.id.content, pendingStop)
            // Any other state value leaves the layout's default text in place.
            if (stateService == 0) {
                remoteView.setTextViewText(
                    R.id.tv_state, context.getString(R.string.looking_for_fenlelix_web)
                )
            } else if (stateService == 10) {
                remoteView.setTextViewText(
                    R.id.tv_state, context.getString(R.string.fenlelix_web_is_currently_activie)
                )
            }

            val builder: NotificationCompat.Builder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) builder =
                NotificationCompat.Builder(context, FOREGROUND_CHANNEL_ID)
            else builder = NotificationCompat.Builder(context)

            builder.setContent(remoteView).setSmallIcon(R.mipmap.ic_launcher).setCategory("service")
                .setOnlyAlertOnce(true).setOngoing(true).setAutoCancel(true)
                .setContentIntent(pendingIntent).setSound(null).let {
                    if (Build.VERSION.SDK_INT >= 21) {
                        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                    }
                }
            return builder.build()
        }
    }
}
