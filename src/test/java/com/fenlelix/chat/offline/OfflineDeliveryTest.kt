/*
 * Checks the catch-up the app performs at sign-in for messages, deletions and calls sent to its
 * number while it had no live session. Each test signs up a fresh number as me, closes its socket,
 * and keeps a logged-in peer that acts. The app then signs in as me through AppHost, and the test
 * polls Realm or the screen with waitUntil. One test instead leaves the app unsigned and delivers
 * a push to MyFirebaseMessagingService, then follows the resulting notification into the chat.
 */
package com.fenlelix.chat.offline

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.fcm.MyFirebaseMessagingService
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.CallHistory
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import com.google.firebase.messaging.RemoteMessage
import io.realm.Realm
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What happens while the app's user is away: the server keeps it, and the app fetches it once it
 * signs in (the catch-up after login). The user is a number signed up on the server that the app
 * has not signed in with yet; another phone (a peer socket played by the test) writes and calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class OfflineDeliveryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    /**
     * A getter, so each access reads the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    private lateinit var me: CallPeer
    private lateinit var peer: CallPeer
    private lateinit var realm: Realm

    @Before
    fun setUp() {
        // me only supplies the phone number, hashing and country for the app's sign-in; its own
        // socket is closed at once, so the app alone speaks for that number.
        me = CallPeer().signUp(login = false).also { it.close() }
        peer = CallPeer().signUp(login = true)
        realm = Realm.getDefaultInstance()
    }

    @After
    fun close() {
        // Both are closed after every test, since setUp opens new ones each time.
        peer.close()
        realm.close()
    }

    /** The peer writes to the away user; returns the message's chatHash. */
    private fun peerWrites(text: String): String {
        // The frame count before sending is passed to await so that it matches only a send_msg
        // reply arriving after this send.
        val since = peer.frames.size
        peer.send("send_msg", "targettype" to 1, "targetcountryid" to me.countryId, "targetphoneno" to me.phoneNo,
                "msg" to JSONObject().put("type", "text").put("content", text))
        // The chatHash from the reply's data identifies the message later, as in the deletion
        // test.
        return peer.await("send_msg", since).getJSONObject("data").getString("chatHash")
    }

    /**
     * Signs the app in as me with connect left at its default, unlike the push test, which passes
     * connect = false.
     */
    private fun signInApp() = AppHost.signIn(me.phoneNo, me.hashing, me.countryId)

    @Test
    fun getsAMessageSentWhileAway() {
        peerWrites("While you were away")
        signInApp()

        waitUntil("the message in the app") { realm.where(Message::class.java).equalTo("message", "While you were away").count() == 1L }
        // The app's receipt reaches the sender.
        peer.await("receiver_receive_message")
        // The room the fetched message was stored in; its localRoomId is passed as extra_chatroom
        // to open that chat.
        val roomId = realm.where(Message::class.java).equalTo("message", "While you were away").findFirst()!!.chatRoom!!.localRoomId
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java,
                Intent(app, ChatRoomActivity::class.java).putExtra("extra_chatroom", roomId)).setup().get()
        waitUntil("the message on the screen") { HomeTesting.texts(chat).contains("While you were away") }
    }

    @Test
    fun aPushWhileTheSocketIsDownNotifiesTheMessageAndOpensItsChat() {
        // The app runs in the background, its socket up but signed in nowhere: the server keeps
        // the message, and only the push makes the app fetch it.
        AppHost.startProcess()
        // The app's socket must be connected before the credentials are stored with connect =
        // false.
        waitUntil("the app's socket") { app.isSocketConnected }
        AppHost.signIn(me.phoneNo, me.hashing, me.countryId, connect = false)
        // Stores the peer as a local Author named "Peer" under the next localAuthorId (the current
        // maximum plus one, 1 when the table is empty; e.g. maximum 4 gives 5); the notification
        // title is expected to be this name.
        realm.executeTransaction { r ->
            r.createObject(Author::class.java, (r.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1).apply {
                authorPhoneNum = peer.countryId + peer.phoneNo
                countryCode = peer.countryId
                phoneNumber = peer.phoneNo
                authourName = "Peer"
            }
        }
        peerWrites("Are you there?")

        // The push data holds only pushType "message", so the notification's title and text must
        // come from what the app fetches afterwards.
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
                .onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("pushType" to "message")).build())

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        // single() fails if more than one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("Peer", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Are you there?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The intent saved in the PendingIntent is what tapping the notification would start; the
        // chat is built from it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ChatRoomActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("is_from_notification", false))
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, tap).setup().get()
        waitUntil("the message on the screen") { HomeTesting.texts(chat).contains("Are you there?") }
    }

    @Test
    fun aMessageDeletedWhileAwayArrivesDeleted() {
        // The peer deletes the message before the app signs in, so the catch-up must bring it with
        // isDeleted set.
        val chatHash = peerWrites("Never mind")
        peer.send("delete_msg", "chatHash" to chatHash)
        peer.await("delete_msg")
        signInApp()

        waitUntil("the deleted message in the app") {
            realm.where(Message::class.java).equalTo("chatHash", chatHash).equalTo("isDeleted", true).count() == 1L
        }
    }

    @Test
    fun logsACallMissedWhileAway() {
        peer.send("signal_call", "targetcountryid" to me.countryId, "targetphoneno" to me.phoneNo)
        // The reply to signal_call must carry code "136" before the app is signed in.
        assertEquals("136", peer.await("signal_call").getString("code"))
        signInApp()

        waitUntil("the missed call in the call log") {
            // Matches the call log entry through its caller Author's joined country code and phone
            // number.
            realm.where(CallHistory::class.java).equalTo("caller.authorPhoneNum", peer.countryId + peer.phoneNo).count() == 1L
        }
    }
}
