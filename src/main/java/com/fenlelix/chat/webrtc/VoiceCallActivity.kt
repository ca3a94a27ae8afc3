package com.fenlelix.chat.webrtc

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityVoiceCallBinding
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.CallHistory
import com.fenlelix.chat.home.model.response.MySignalCallAccepted
import com.fenlelix.chat.home.model.response.MySignalCallRejected
import com.fenlelix.chat.webrtc.response.SignalCallLeaveResponse
import com.fenlelix.chat.webrtc.response.SignalCallResponse
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * Intent extra keys; the sender and receiver must both use these exact strings.
 */
const val IS_FROM_FCM = "is_from_fcm"
const val CALL_ID = "call_id"
const val TARGET_AUTHOUR = "target_authour"
const val TARGET_NEW_AUTHOUR = "target_new_authour"
const val IS_INCOMING_CALL = "is_incomming_call"
const val NEW_CALL_REFERENCE = "new_call_reference"
const val CALL_REFERENCE = "call_reference"
private const val SAVED_AUDIO_MODE = "saved_audio_mode"

/**
 * The call screen: an outgoing call to the author it is given, or an incoming call handed over by
 * IncomingCallNotificationService (ringing, answer, decline, and a second call while talking).
 *
 * Signalling goes through VoiceCallViewmodel (which sends on the app socket) and comes back as the
 * EventBus events MyApp posts; media goes through RTCClient. The call log row is written by the
 * viewmodel when the call starts or rings, gets its start time here when the media connects, and
 * its end time from VoiceCallViewmodel.endCall.
 */
class VoiceCallActivity : BaseActivity() {

    lateinit var binding: ActivityVoiceCallBinding
    lateinit var viewmodel: VoiceCallViewmodel
    private lateinit var audioManager: AudioManager
    private var savedAudioMode = AudioManager.MODE_NORMAL

    private var rtcClient: RTCClient? = null

    /** Counts the RTC clients made, so callbacks of a replaced client are ignored. */
    private var rtcGeneration = 0

    /** An incoming call was answered (or an outgoing call placed): the talking layout is shown. */
    private var isAnswered = false
    private var isConnected = false
    private var isEnding = false

    /** A second caller, answered from the notification, taken over once the current call ends. */
    private var newCallTarget: Author? = null

    /** A second call shown on this screen (its notification was tapped), waiting for a button. */
    private var shownNewCallInvite: CallInvite? = null

    private val signallingListener = object : SignallingClientListener {
        override fun onConnected() {}

        override fun onCallYou(caller: String) {}

        override fun onCallAccepted() {
            binding.tvCallingNum.text = getString(R.string.connecting)
            rtcClient?.call(sdpObserver)
        }

        override fun onAnswerReceived(description: SessionDescription) {
            rtcClient?.onRemoteSessionReceived(description)
        }

        override fun onAnswerAccept(description: SessionDescription) {}

        override fun onOfferReceived(description: SessionDescription) {
            rtcClient?.onRemoteSessionReceived(description)
            rtcClient?.answer(sdpObserver)
        }

        override fun onIceCandidateReceived(iceCandidate: IceCandidate) {
            rtcClient?.addIceCandidate(iceCandidate)
        }

        override fun onEndCall() {
            runOnUiThread {
                if (viewmodel.isOldCallEnd && newCallTarget != null) {
                    switchToNewCall()
                } else {
                    finishCall()
                }
            }
        }
    }

    /** The local offer or answer, sent to the other party (on the main thread: the author is a Realm object). */
    private val sdpObserver = object : AppSdpObserver() {
        override fun onCreateSuccess(p0: SessionDescription?) {
            runOnUiThread {
                viewmodel.targetAuthour?.let { viewmodel.onCallVideo(p0, it) }
            }
        }
    }

    private val cancelCallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The caller gave up before the call was answered: a missed call.
            if (viewmodel.isIncommingCall && !isAnswered) {
                hangUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_call)
        viewmodel = ViewModelProviders.of(this).get(VoiceCallViewmodel::class.java)
        viewmodel.callbacks = signallingListener

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        savedAudioMode = savedInstanceState?.getInt(SAVED_AUDIO_MODE, audioManager.mode) ?: audioManager.mode
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        binding.ivSpeaker.setImageResource(android.R.drawable.stat_sys_speakerphone)
        binding.tvSpeaker.text = getString(R.string.speaker)
        setSpeaker(false)
        setMute(false)
        binding.optSpeaker.setOnClickListener { setSpeaker(!audioManager.isSpeakerphoneOn) }
        binding.optMic.setOnClickListener { setMute(!audioManager.isMicrophoneMute) }
        binding.btnEndCall.setOnClickListener { hangUp() }
        binding.btnAcceptCall.setOnClickListener {
            val invite = shownNewCallInvite
            if (invite != null) {
                answerNewCall(targetOf(intent, TARGET_NEW_AUTHOUR), invite.callSid.toIntOrNull() ?: -1)
            } else {
                acceptCall()
            }
        }
        binding.btnRejectCall.setOnClickListener {
            val invite = shownNewCallInvite
            if (invite != null) {
                declineNewCall(invite)
            } else {
                rejectCall()
            }
        }

        EventBus.getDefault().register(this)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(cancelCallReceiver, IntentFilter("ACTION_CANCEL_CALL"))
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SAVED_AUDIO_MODE, savedAudioMode)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        when (intent.action) {
            null -> startOutgoingCall(intent)
            "ACTION_INCOMING_CALL", "ACTION_INCOMING_CALL_NOTIFICATION" ->
                if (intent.hasExtra(TARGET_NEW_AUTHOUR)) showNewCall(intent) else showIncomingCall(intent)
            "ACTION_ACCEPT" -> {
                showIncomingCall(intent)
                acceptCall()
            }
            "ACTION_REJECT" -> onRejectAction(intent)
            "ACTION_NEW_ACCEPT" -> answerNewCall(targetOf(intent, TARGET_AUTHOUR),
                intent.getStringExtra(CALL_REFERENCE)?.toIntOrNull() ?: -1)
            "ACTION_NEW_REJECT" -> intent.getParcelableExtra<CallInvite>("INCOMING_NEW_CALL_INVITE")?.let { declineNewCall(it) }
        }
    }

    private fun targetOf(intent: Intent, key: String): Author? =
        intent.getBundleExtra(key)?.getSerializable(key) as Author?

    private fun startOutgoingCall(intent: Intent) {
        // The view model outlives a re-created screen: the call is already placed.
        if (viewmodel.targetAuthour != null) return
        val target = targetOf(intent, TARGET_AUTHOUR) ?: return finish()
        viewmodel.targetAuthour = target
        viewmodel.isIncommingCall = false
        // A call coming in meanwhile is offered as a second call.
        (application as MyApp).isCallIncoming = true
        isAnswered = true
        showCaller(target)
        showTalking(getString(R.string.calling))
        newRtcClient()
        viewmodel.onStartCall(target)
    }

    private fun showIncomingCall(intent: Intent) {
        val target = targetOf(intent, TARGET_AUTHOUR) ?: return finish()
        val reference = intent.getStringExtra(CALL_REFERENCE)?.toIntOrNull() ?: -1
        // The same call again (its notification tapped while the screen shows it).
        if (viewmodel.targetAuthour != null) return
        viewmodel.targetAuthour = target
        viewmodel.isIncommingCall = true
        viewmodel.callReference = reference
        viewmodel.catchIncommingCall()
        showCaller(target)
        binding.tvCallerName.text = target.authourName
        showRinging()
        if (intent.getBooleanExtra(IS_FROM_FCM, false)) {
            // The push may arrive late: the service declines the call if it is no longer active.
            val check = JsonObject()
            check.addProperty("ev", Constants.SOCKET_CHEACK_ACTIVE_CALL)
            check.addProperty(Constants.S_ARG_CALL_ID, reference)
            (application as MyApp).send(check.toString())
        }
    }

    private fun acceptCall() {
        if (isAnswered || viewmodel.targetAuthour == null) return
        isAnswered = true
        if (!CallUtils.isAudioPermissionGranted(this)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
        }
        // The ringing is over; this also clears the service's record of the call, so a later
        // leave of the other party is handled here alone.
        stopService(Intent(this, IncomingCallNotificationService::class.java))
        showTalking(getString(R.string.connecting))
        newRtcClient()
        viewmodel.acceptCallRequest(viewmodel.targetAuthour!!)
    }

    private fun rejectCall() {
        if (isEnding || viewmodel.targetAuthour == null) return
        isEnding = true
        viewmodel.rejectCall()
    }

    /** Declined from the notification, or the service found the call gone. */
    private fun onRejectAction(intent: Intent) {
        if (isEnding) return
        if (viewmodel.targetAuthour == null) {
            val target = targetOf(intent, TARGET_AUTHOUR) ?: return finish()
            val reference = intent.getStringExtra(CALL_REFERENCE)?.toIntOrNull() ?: -1
            val ended = viewmodel.realm.where(CallHistory::class.java).equalTo("callReference", reference)
                .isNotNull("endTime").findFirst()
            // This call already ended on an earlier screen.
            if (ended != null) return finish()
            viewmodel.targetAuthour = target
            viewmodel.isIncommingCall = true
            viewmodel.callReference = reference
            viewmodel.catchIncommingCall()
        } else if (isAnswered) {
            hangUp()
            return
        }
        rejectCall()
    }

    /** The notification of a second call was tapped: its caller is offered on the ringing layout. */
    private fun showNewCall(intent: Intent) {
        val invite = intent.getParcelableExtra<CallInvite>("INCOMING_CALL_INVITE") ?: return
        val newTarget = targetOf(intent, TARGET_NEW_AUTHOUR) ?: return
        shownNewCallInvite = invite
        binding.tvCallerName.text = newTarget.authourName
        showRinging()
    }

    /** Ends the current call (if any), then answers the second caller. */
    private fun answerNewCall(target: Author?, reference: Int) {
        if (target == null) return
        shownNewCallInvite = null
        newCallTarget = target
        viewmodel.newCallReference = reference
        if (viewmodel.targetAuthour == null) {
            switchToNewCall()
        } else {
            viewmodel.isOldCallEnd = true
            if (!isEnding) {
                isEnding = true
                viewmodel.endCall()
            }
        }
    }

    private fun declineNewCall(invite: CallInvite) {
        viewmodel.rejectNewCall(invite)
        if (shownNewCallInvite != null) {
            shownNewCallInvite = null
            if (isAnswered) showTalking(null) else {
                binding.tvCallerName.text = viewmodel.targetAuthour?.authourName
                showRinging()
            }
        }
        if (viewmodel.targetAuthour == null) {
            finish()
        } else if (isAnswered) {
            // Removes the second call's notification (the service's current call is over).
            stopService(Intent(this, IncomingCallNotificationService::class.java))
        }
    }

    private fun switchToNewCall() {
        val target = newCallTarget ?: return
        newCallTarget = null
        closeRtcClient()
        binding.chronometer.stop()
        isConnected = false
        isEnding = false
        isAnswered = true
        viewmodel.isOldCallEnd = false
        viewmodel.isCallActive = false
        viewmodel.targetAuthour = target
        viewmodel.isIncommingCall = true
        viewmodel.callReference = viewmodel.newCallReference
        viewmodel.catchIncommingCall()
        viewmodel.isNewCallActive = true
        stopService(Intent(this, IncomingCallNotificationService::class.java))
        showCaller(target)
        showTalking(getString(R.string.connecting))
        newRtcClient()
        viewmodel.acceptNewCallRequest(target)
    }

    /** Hangs up: the end time is written and signal_leave sent, then the screen closes. */
    private fun hangUp() {
        if (isEnding) return
        if (viewmodel.targetAuthour == null) return finish()
        isEnding = true
        binding.chronometer.stop()
        viewmodel.endCall()
    }

    private fun finishCall() {
        isEnding = true
        closeRtcClient()
        finish()
    }

    private fun onMediaConnected() {
        if (isConnected || isEnding) return
        isConnected = true
        viewmodel.isCallActive = true
        binding.tvCallingNum.text = ""
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.start()
        val callHistoryId = viewmodel.currentCallHistoryId
        val startTime = TimeUtils.getCurrentTime().toString()
        viewmodel.realm.executeTransactionAsync { realm ->
            realm.where(CallHistory::class.java).equalTo("id", callHistoryId).findFirst()?.startTime = startTime
        }
    }

    private fun newRtcClient() {
        val generation = ++rtcGeneration
        val client = RTCClient(application, object : PeerConnectionObserver() {
            override fun onIceCandidate(p0: IceCandidate) {
                runOnUiThread {
                    if (generation == rtcGeneration) viewmodel.targetAuthour?.let { viewmodel.onIceCandidate(p0, it) }
                }
            }

            override fun onAddStream(p0: MediaStream?) {
                p0?.audioTracks?.firstOrNull()?.setEnabled(true)
            }

            override fun onIceConnectionChange(p0: PeerConnection.IceConnectionState?) {
                runOnUiThread {
                    if (generation != rtcGeneration) return@runOnUiThread
                    when (p0) {
                        PeerConnection.IceConnectionState.CONNECTED -> onMediaConnected()
                        PeerConnection.IceConnectionState.DISCONNECTED,
                        PeerConnection.IceConnectionState.FAILED -> if (isConnected) hangUp()
                        else -> {}
                    }
                }
            }
        })
        client.startLocalVideoCapture()
        rtcClient = client
    }

    private fun closeRtcClient() {
        rtcGeneration++
        rtcClient?.close()
        rtcClient?.endCall()
        rtcClient = null
    }

    private fun showCaller(target: Author) {
        binding.tvName.text = target.authourName
        if (!target.authorAvatarUri.isNullOrEmpty()) {
            Glide.with(this).load(target.authorAvatarUri).error(R.drawable.avatar).into(binding.ivAvatar)
        }
    }

    private fun showRinging() {
        binding.lyIncommingCall.visibility = View.VISIBLE
        binding.lyIncommingCallDetails.visibility = View.VISIBLE
        binding.lyOngoingCall.visibility = View.GONE
        binding.lyOngoingCallDetails.visibility = View.GONE
    }

    /** The talking layout; status (when not null) replaces the line under the name. */
    private fun showTalking(status: String?) {
        binding.lyIncommingCall.visibility = View.GONE
        binding.lyIncommingCallDetails.visibility = View.GONE
        binding.lyOngoingCall.visibility = View.VISIBLE
        binding.lyOngoingCallDetails.visibility = View.VISIBLE
        if (status != null) binding.tvCallingNum.text = status
    }

    private fun setSpeaker(on: Boolean) {
        audioManager.isSpeakerphoneOn = on
        binding.optSpeaker.isSelected = on
        binding.ivSpeaker.alpha = if (on) 1f else 0.5f
    }

    private fun setMute(muted: Boolean) {
        audioManager.isMicrophoneMute = muted
        binding.optMic.isSelected = muted
        binding.ivMic.setImageResource(
            if (muted) android.R.drawable.stat_notify_call_mute else android.R.drawable.ic_btn_speak_now
        )
    }

    /** The reply to this device's signal_call: false when the callee can't be called. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignalCallResponse(response: SignalCallResponse) {
        if (viewmodel.isIncommingCall || isEnding) return
        if (response.status) {
            binding.tvCallingNum.text = getString(R.string.ringing)
        } else {
            Toast.makeText(this, response.responseMessage.ifEmpty { getString(R.string.call_not_connected) }, Toast.LENGTH_LONG).show()
            hangUp()
        }
    }

    /** The callee answered this device's call ("signalCallAccepted"). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallAccepted(response: MySignalCallAccepted) {
        // On the answering side this is the reply to its own signal_call_accepted.
        if (viewmodel.isIncommingCall || isEnding || response.ev == Constants.SOCKET_EVENT_SIGNAL_CALL_ACCEPT) return
        signallingListener.onCallAccepted()
    }

    /** The callee declined this device's call ("signalCallRejected"). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallRejected(response: MySignalCallRejected) {
        if (viewmodel.isIncommingCall || response.ev == Constants.SOCKET_EVENT_SIGNAL_REJECT_CALL) return
        hangUp()
    }

    /** The other party hung up (before the answer too: then it is a missed call). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtherPartyLeft(response: SignalCallLeaveResponse) {
        hangUp()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOfferReceived(response: OfferReceivedResponse) {
        val offer = response.offer ?: return
        if (isEnding) return
        signallingListener.onOfferReceived(SessionDescription(SessionDescription.Type.OFFER, offer.sdp))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerReceived(response: AnswerReceivedResponse) {
        val answer = response.answer ?: return
        if (isEnding) return
        signallingListener.onAnswerReceived(SessionDescription(SessionDescription.Type.ANSWER, answer.sdp))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIceCandidateReceived(response: IceCandidateReceivedResponse) {
        val candidate = response.candidate ?: return
        signallingListener.onIceCandidateReceived(IceCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.candidate))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cancelCallReceiver)
        if (!isChangingConfigurations) {
            // Leaving the screen ends a call that is placed or answered; a ringing call stays on
            // its notification.
            if (isAnswered && !isEnding && viewmodel.targetAuthour != null) {
                isEnding = true
                viewmodel.endCall()
            }
            closeRtcClient()
            audioManager.isSpeakerphoneOn = false
            audioManager.isMicrophoneMute = false
            audioManager.mode = savedAudioMode
            if (viewmodel.targetAuthour != null) (application as MyApp).isCallIncoming = false
        }
        super.onDestroy()
    }
}
