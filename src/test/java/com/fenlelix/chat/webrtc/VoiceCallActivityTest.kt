/*
 * Tests voice calls between the app and other phones played by CallPeer sockets on ServerStandIn.
 * Each test signs the app in as me, signs peer up and in, and stores both as Author rows so the
 * call screens can name them. Outgoing calls start VoiceCallActivity directly and run the caller
 * side of the signalling in peerAnswers; incoming calls go through peerRings, which catches the
 * IncomingCallNotificationService start and returns its foreground notification, whose intents the
 * tests then launch. Outcomes are judged from the signals the peers receive and from the newest
 * CallHistory row with the contact, via its startTime and endTime.
 */
package com.fenlelix.chat.webrtc

import android.app.Notification
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.CallHistory
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import io.realm.Realm
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * Voice calls between the app (signed in on the chat server's stand-in) and another phone played by
 * the test, with the WebRTC stand-in carrying the media.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VoiceCallActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Started before any test so the CallPeer sockets created in signIn can connect.
            ServerStandIn.start()
        }

        /** The other phone's answer (or offer): one audio section. */
        const val AUDIO_SDP = "v=0\r\no=- 7 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\n"
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    private lateinit var me: CallPeer
    /**
     * Signed up and logged in, so the server can route call signals to it.
     */
    private lateinit var peer: CallPeer
    /**
     * The Peer row stored in signIn; callLog and callPeer both use it.
     */
    private lateinit var peerAuthor: Author
    /**
     * Every launched call screen is kept here so tearDown can destroy it.
     */
    private val activities = mutableListOf<ActivityController<VoiceCallActivity>>()
    private val services = mutableListOf<ServiceController<IncomingCallNotificationService>>()

    @Before
    fun signIn() {
        // The app is signed in with this fresh number; its countryId and phoneNo address the app
        // in toMe.
        me = CallPeer.signInApp(app)
        peer = CallPeer().signUp(login = true)
        // Both rows go in one transaction; the Me row only has to exist, and the Peer row is kept.
        Realm.getDefaultInstance().executeTransaction { realm ->
            author(realm, me, "Me")
            peerAuthor = author(realm, peer, "Peer")
        }
    }

    @After
    fun tearDown() {
        // pause, stop and destroy in that order, for every screen, including those already
        // finishing.
        activities.forEach { it.pause().stop().destroy() }
        services.forEach { it.destroy() }
        // Guards a setup that failed before peer was assigned.
        if (::peer.isInitialized) peer.close()
    }

    private fun author(realm: Realm, who: CallPeer, name: String): Author {
        // Next primary key: largest localAuthorId plus one, or 1 in an empty table.
        val id = (realm.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1
        return realm.createObject(Author::class.java, id).apply {
            countryCode = who.countryId
            phoneNumber = who.phoneNo
            // No separator, unlike CallPeer.key: "60" and "100000123" give "60100000123" here but
            // "60-100000123" as a key.
            authorPhoneNum = who.countryId + who.phoneNo
            authourName = name
        }
    }

    /** The newest call log row with the other phone. */
    private fun callLog(with: Author = peerAuthor): CallHistory? = Realm.getDefaultInstance().where(CallHistory::class.java).findAll()
        .lastOrNull { it.caller?.authorPhoneNum == with.authorPhoneNum || it.callee?.authorPhoneNum == with.authorPhoneNum }

    /**
     * The controller is listed before setup, so a screen whose setup throws is still torn down.
     */
    private fun launch(intent: Intent): VoiceCallActivity =
        Robolectric.buildActivity(VoiceCallActivity::class.java, intent).also { activities.add(it) }.setup().get()

    /** What a call button does: the call screen with the contact. */
    private fun callPeer(): VoiceCallActivity = launch(Intent(app, VoiceCallActivity::class.java)
        .putExtra(TARGET_AUTHOUR, Bundle().apply { putSerializable(TARGET_AUTHOUR, peerAuthor) })
        .putExtra(IS_INCOMING_CALL, false))

    /**
     * Prepends the app's number as target, e.g. toMe("callback" to 1) gives targetcountryid,
     * targetphoneno, then callback.
     */
    private fun toMe(vararg fields: Pair<String, Any>) =
        arrayOf("targetcountryid" to me.countryId, "targetphoneno" to me.phoneNo, *fields)

    /** The other phone answers the app's call; done once the media connected. */
    private fun peerAnswers() {
        // Caller-side order: the app rings (signal_callYou), the peer accepts, the app sends its
        // offer, the peer answers. Sent names are snake_case and received names camelCase.
        peer.await("signal_callYou")
        peer.send("signal_call_accepted", *toMe())
        peer.await("signalOffer")
        peer.send("signal_answer", *toMe("answer" to JSONObject().put("type", "answer").put("sdp", AUDIO_SDP)))
        // A startTime in the call log is what counts as connected.
        waitUntil("the call to connect") { callLog()?.startTime != null }
    }

    /** The other phone calls the app; returns the ringing notification of IncomingCallNotificationService. */
    private fun peerRings(caller: CallPeer = peer): Notification {
        caller.send("signal_call", *toMe("callback" to 1))
        var started: Intent? = null
        // Pops started services until the one for IncomingCallNotificationService, as in the web
        // test.
        waitUntil("the incoming call to reach the service") {
            started = shadowOf(app).nextStartedService
            started?.component?.className == IncomingCallNotificationService::class.java.name
        }
        // The service is created from the captured intent and given start id 1, the first start
        // command.
        val service = Robolectric.buildService(IncomingCallNotificationService::class.java, started).create()
        services.add(service)
        service.startCommand(0, 1)
        // The ringing notification is the one the service put in the foreground.
        return shadowOf(service.get()).lastForegroundNotification
    }

    @Test
    fun outgoingCallRingsTheCalleeAndConnects() {
        callPeer()
        val callYou = peer.await("signal_callYou")
        // from carries the app's key in CountryId-PhoneNo form.
        assertEquals(me.key, callYou.getString("from"))
        peerAnswers()
        // For an outgoing call, the log row names the app's own number as caller.
        assertEquals(me.countryId + me.phoneNo, callLog()!!.caller!!.authorPhoneNum)
    }

    @Test
    fun hangingUpSendsLeaveAndWritesTheEndTime() {
        val activity = callPeer()
        peerAnswers()
        // Hanging up must both signal the peer and write the end time.
        activity.binding.btnEndCall.performClick()
        peer.await("signalLeave")
        waitUntil("the end time in the call log") { callLog()?.endTime != null }
        assertTrue(activity.isFinishing)
    }

    /** Turning the phone during a call keeps the call screen, and hanging up there still ends the call. */
    @Test
    fun turningThePhoneDuringACallKeepsTheCallOnTheSameScreen() {
        val activity = callPeer()
        peerAnswers()
        val screen = activities.last()
        // configurationChange recreates the activity unless it handles the change itself, so
        // assertSame requires the screen to survive the turn.
        RuntimeEnvironment.setQualifiers("+land")
        screen.configurationChange()
        assertSame(activity, screen.get())
        // The click goes to screen.get(), proving the kept instance still controls the call.
        screen.get().binding.btnEndCall.performClick()
        peer.await("signalLeave")
        waitUntil("the end time in the call log") { callLog()?.endTime != null }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCallInfoListsTheCallAndClearsTheLog() {
        val activity = callPeer()
        peerAnswers()
        activity.binding.btnEndCall.performClick()
        waitUntil("the end time in the call log") { callLog()?.endTime != null }

        // The info screen is opened for the peer's localAuthorId.
        val info = Robolectric.buildActivity(CallInfoActivity::class.java,
                Intent(app, CallInfoActivity::class.java).putExtra(ARG_LOCAL_AUTHOUR, peerAuthor.localAuthorId)).setup().get()
        // Waits for exactly one row, the outgoing call just made.
        waitUntil("the call in the log") { info.binding.rvCallLog.childCount == 1 }
        assertEquals(app.getString(R.string.outgoing),
                info.binding.rvCallLog.getChildAt(0).findViewById<TextView>(R.id.tv_what)!!.text.toString())
        // Clearing must empty both the stored log and the adapter.
        info.binding.tvClearLog.performClick()
        assertNull(callLog())
        assertEquals(0, info.adapter.itemCount)
    }

    @Test
    fun incomingCallAnsweredFromTheNotificationConnects() {
        val notification = peerRings()
        // The text uses the contact's stored name, here "Peer".
        assertEquals("Peer is calling.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Answer: the service hands the call to the call screen, which accepts it.
        val answer = shadowOf(notification.actions[1].actionIntent).savedIntent
        // Start id 2 is the second command to the same service, which then starts the call screen.
        services.last().withIntent(answer).startCommand(0, 2)
        launch(shadowOf(app).nextStartedActivity)
        // Roles flip from peerAnswers: the app accepts, the peer offers, the app answers.
        peer.await("signalCallAccepted")
        peer.send("signal_offer", *toMe("offer" to JSONObject().put("type", "offer").put("sdp", AUDIO_SDP)))
        peer.await("signalAnswer")
        waitUntil("the call to connect") { callLog()?.startTime != null }
        // For an incoming call, the log row names the peer as caller.
        assertEquals(peerAuthor.authorPhoneNum, callLog()!!.caller!!.authorPhoneNum)
    }

    @Test
    fun declinedOnTheCallScreenTellsTheCaller() {
        val notification = peerRings()
        // The full-screen intent opens the call screen in its incoming layout.
        val activity = launch(shadowOf(notification.fullScreenIntent).savedIntent)
        assertEquals(View.VISIBLE, activity.binding.lyIncommingCall.visibility)
        activity.binding.btnRejectCall.performClick()
        peer.await("signalCallRejected")
        assertTrue(activity.isFinishing)
        // A declined call leaves a log row without an end time.
        assertNull(callLog()!!.endTime)
    }

    @Test
    fun aCallerWhoHangsUpBeforeTheAnswerLeavesAMissedCall() {
        val notification = peerRings()
        val activity = launch(shadowOf(notification.fullScreenIntent).savedIntent)
        peer.send("signal_leave", *toMe())
        waitUntil("the call screen to close") { activity.isFinishing }
        // A missed call has an end time but no start time.
        assertNotNull(callLog()!!.endTime)
        assertNull(callLog()!!.startTime)
    }

    @Test
    fun aCallerWhoIsNotAContactRingsWithTheNumber() {
        // No Author row is stored for this number, so the text falls back to its key.
        val stranger = CallPeer().signUp(login = true)
        try {
            val notification = peerRings(stranger)
            assertEquals("${stranger.key} is calling.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        } finally {
            stranger.close()
        }
    }

    @Test
    fun theCallInfoOfAnAuthorNoLongerStoredOpensEmpty() {
        // -1 matches no stored author; the screen is expected to open with an empty list.
        val info = Robolectric.buildActivity(CallInfoActivity::class.java,
                Intent(app, CallInfoActivity::class.java).putExtra(ARG_LOCAL_AUTHOUR, -1L)).setup().get()
        assertEquals(0, info.adapter.itemCount)
    }

    @Test
    fun decliningASecondCallerWhileRingingShowsTheFirstCallerAgain() {
        val activity = launch(shadowOf(peerRings().fullScreenIntent).savedIntent)
        // Set by the test, marking the app as still ringing with the first call.
        app.isCallIncoming = true
        val second = CallPeer().signUp(login = true)
        Realm.getDefaultInstance().executeTransaction { author(it, second, "Second") }
        try {
            // The second ring is delivered as a new intent to the same screen.
            activities.last().newIntent(shadowOf(peerRings(second).fullScreenIntent).savedIntent)
            assertEquals("Second", activity.binding.tvCallerName.text.toString())
            activity.binding.btnRejectCall.performClick()
            // Declining the second caller restores the first one's name.
            assertEquals("Peer", activity.binding.tvCallerName.text.toString())
        } finally {
            second.close()
        }
    }

    @Test
    fun aSecondCallAnsweredDuringACallTakesItsPlace() {
        val activity = callPeer()
        peerAnswers()
        val second = CallPeer().signUp(login = true)
        // The lateinit local carries the row out of the transaction lambda.
        val secondAuthor = Realm.getDefaultInstance().let { realm ->
            lateinit var author: Author
            realm.executeTransaction { author = author(it, second, "Second") }
            author
        }
        try {
            val notification = peerRings(second)
            // Answer on the second call's notification: the call screen takes the new call.
            services.last().withIntent(shadowOf(notification.actions[1].actionIntent).savedIntent).startCommand(0, 2)
            activities.last().newIntent(shadowOf(app).nextStartedActivity)
            // The first call must be ended with a leave signal.
            peer.await("signalLeave")
            second.await("signalCallAccepted")
            second.send("signal_offer", *toMe("offer" to JSONObject().put("type", "offer").put("sdp", AUDIO_SDP)))
            second.await("signalAnswer")
            waitUntil("the second call to connect") { callLog(secondAuthor)?.startTime != null }
            // The first call's log row is closed while the screen stays open for the second.
            assertNotNull(callLog()!!.endTime)
            assertEquals(false, activity.isFinishing)
        } finally {
            second.close()
        }
    }
}
