/*
 * Drives ChatRoomActivity under Robolectric against ServerStandIn, which is started once for the
 * class. Before each test the app is signed in, a CallPeer signs up as a second user, and a
 * private room with that peer is written to Realm; tests then open the chat by the room's local
 * id. Each test acts through views, activity results or the view model, then checks up to three
 * places: the frames the peer receives, the Message rows in Realm, and what the adapter and screen
 * show. Server replies arrive asynchronously, so checks poll with CallPeer.waitUntil, and
 * peer.await is given a frame index when an earlier frame of the same event must be skipped.
 */
package com.fenlelix.chat.userChat.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationCompat
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.home.ui.AuthourInforActivity
import com.fenlelix.chat.home.ui.DashboardActivity
import com.fenlelix.chat.pix.pix.PixSelectionPreviewActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.VoiceCallActivity
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import java.time.Duration
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog

/**
 * The chat screen against the chat server's stand-in: the app is signed in with a fresh number and
 * talks in a private room with another phone (a peer socket played by the test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ChatRoomActivityTest {
    companion object {
        /**
         * Runs once before any test in the class, so every test's sign-in and peer already have a
         * server to reach.
         */
        @BeforeClass
        @JvmStatic
        fun server() {
            // receiveCard calls start again and uses what it returns as the base address for
            // uploads.
            ServerStandIn.start()
        }
    }

    private lateinit var app: MyApp
    /**
     * The second user: it sends frames to the app, and the tests read its received frames through
     * await and frames.
     */
    private lateinit var peer: CallPeer
    /**
     * This thread's own Realm instance, used to seed rooms and to read what the app stored.
     */
    private lateinit var realm: Realm

    @Before
    fun signIn() {
        app = RuntimeEnvironment.getApplication() as MyApp
        // The app signs in first, so SharedPrefs holds the country code, number and token that
        // later helpers read with !!; those calls throw if sign-in did not fill them.
        CallPeer.signInApp(app)
        peer = CallPeer().signUp(login = true)
        // Each getDefaultInstance must be matched by a close on the same thread, which close()
        // does after every test.
        realm = Realm.getDefaultInstance()
    }

    @After
    fun close() {
        // The peer and the Realm instance are closed after each test, whether it passed or failed.
        peer.close()
        realm.close()
    }

    /** The private room with the peer, as the contact screens store it. */
    private fun roomWithPeer(): Long {
        // Filled inside the transaction lambda and returned after it commits.
        var id = 0L
        realm.executeTransaction { r ->
            val author = r.createObject(Author::class.java, (r.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1)
            // The full number is country id followed by the phone number; startsAVoiceCall checks
            // the call target against this same concatenation.
            author.authorPhoneNum = peer.countryId + peer.phoneNo
            author.countryCode = peer.countryId
            author.phoneNumber = peer.phoneNo
            author.authourName = "Peer"
            // Room ids follow the same max-plus-one rule, and this id is what the caller passes to
            // the chat as "extra_chatroom".
            id = (r.where(ChatRoom::class.java).max("localRoomId") ?: 0).toLong() + 1
            val room = r.createObject(ChatRoom::class.java, id)
            // leavesTheChatWhenTheRoomIsDeletedForMe reads this identity back and hands it to the
            // dashboard's deleteChat.
            room.identity = "room-" + peer.phoneNo
            room.type = 1
            // The same managed author is both the private opponent and the room's only listed
            // user.
            room.privateOpponent = author
            room.userList = RealmList(author)
        }
        return id
    }

    private fun open(roomId: Long): ChatRoomActivity {
        // The room id goes in as a Long extra; setup() takes the activity through create, start
        // and resume before it is returned.
        val intent = Intent(app, ChatRoomActivity::class.java).putExtra("extra_chatroom", roomId)
        return Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
    }

    /**
     * True when the text is among the strings that HomeTesting.texts returns for the activity.
     */
    private fun shows(activity: ChatRoomActivity, text: String): Boolean = HomeTesting.texts(activity).contains(text)

    /** The peer sends a text to the app. */
    private fun peerSays(text: String) {
        // Addressed to the app's own number from SharedPrefs, so the server delivers it to the
        // signed-in app as a text message.
        peer.send("send_msg", "targettype" to 1, "targetcountryid" to SharedPrefs.countryCode!!,
                "targetphoneno" to SharedPrefs.phoneNum!!, "msg" to JSONObject().put("type", "text").put("content", text))
    }

    @Test
    fun sendsATextMessage() {
        val chat = open(roomWithPeer())
        chat.binding.input.inputEditText.setText("Hello there")
        // Clicking the send button inside the input view submits the typed text, just as a user's
        // tap would.
        chat.binding.input.findViewById<View>(R.id.messageSendButton)!!.performClick()

        // The peer's receive_msg frame carries the sent text under message.content.
        val received = peer.await("receive_msg")
        assertEquals("Hello there", received.getJSONObject("message").getString("content"))
        // A stored row whose chatHash is no longer empty is treated as acknowledged by the server.
        CallPeer.waitUntil("the server's ack") {
            realm.where(Message::class.java).equalTo("message", "Hello there").notEqualTo("chatHash", "").count() == 1L
        }
        CallPeer.waitUntil("the message on the screen") { shows(chat, "Hello there") }
        // Exactly one item: the acknowledged row must not show up a second time next to the
        // pending one.
        assertEquals(1, chat.adapter.itemCount)
    }

    @Test
    fun showsAReceivedMessage() {
        val chat = open(roomWithPeer())
        peerSays("Hi from the peer")

        CallPeer.waitUntil("the message on the screen") { shows(chat, "Hi from the peer") }
        assertEquals(1, chat.adapter.itemCount)
        // The screen shows it, so it is read.
        peer.await("receiver_read_message")
    }

    @Test
    fun sendsADocument() {
        val chat = open(roomWithPeer())
        val file = File(app.filesDir, "notes.txt").apply { writeText("some notes") }
        // Sends through the view model directly, skipping the picker; "docs" is the file type and
        // the Message is blank.
        chat.viewmodel.sendFile(file.path, null, "docs", Message())

        val received = peer.await("receive_msg").getJSONObject("message")
        assertEquals("docs", received.getString("type"))
        // The peer receives an http address for the uploaded file, not the file's bytes.
        assertTrue(received.getString("content").startsWith("http"))
        CallPeer.waitUntil("the server's ack") {
            realm.where(Message::class.java).equalTo("fileType", "docs").notEqualTo("chatHash", "").count() == 1L
        }
    }

    @Test
    fun forwardsAMessage() {
        val roomId = roomWithPeer()
        val chat = open(roomId)
        peerSays("Pass it on")
        CallPeer.waitUntil("the message on the screen") { shows(chat, "Pass it on") }

        // Select it, forward, and pick the room in the forward screen.
        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        chat.binding.menuForward.performClick()
        // The forward menu starts the room picker for a result; the shadow returns that pending
        // start.
        val picker = shadowOf(chat).nextStartedActivityForResult
        // copyFromRealm gives an unmanaged copy of the room, which is what gets placed in the
        // result's parcelable list.
        val room = realm.copyFromRealm(realm.where(ChatRoom::class.java).equalTo("localRoomId", roomId).findFirst()!!)
        // Delivers the picker's result under "contacts_to_foraward", spelled as the chat reads it,
        // listing the peer's own room.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra("contacts_to_foraward", arrayListOf<Parcelable>(room)))

        val forwarded = peer.await("receive_msg").getJSONObject("message")
        assertEquals("Pass it on", forwarded.getString("content"))
        assertTrue(forwarded.getBoolean("isForward"))
        // A forwarded message keeps its original sender, here the peer's key, with isForward set.
        assertEquals(peer.key, forwarded.getString("oriSender"))
    }

    @Test
    fun deletesAMessageForEveryone() {
        val chat = open(roomWithPeer())
        chat.binding.input.inputEditText.setText("Oops")
        chat.binding.input.findViewById<View>(R.id.messageSendButton)!!.performClick()
        peer.await("receive_msg")
        // Delete for everyone needs an acknowledged message, so the test waits for its chatHash
        // first.
        CallPeer.waitUntil("the server's ack") {
            realm.where(Message::class.java).equalTo("message", "Oops").notEqualTo("chatHash", "").count() == 1L
        }
        CallPeer.waitUntil("the message on the screen") { shows(chat, "Oops") }

        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        chat.binding.menuDelete.performClick()
        // The delete menu opens a dialog; its "for every one" option is clicked from the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById<AppCompatTextView>(R.id.tv_delete_for_every_one)!!.performClick()

        // The peer is told of the deletion by a delete_msg_4u frame.
        peer.await("delete_msg_4u")
        CallPeer.waitUntil("the message to go") { chat.adapter.itemCount == 0 }
        // The row stays in Realm with isDeleted set; it is only dropped from the list.
        assertTrue(realm.where(Message::class.java).equalTo("message", "Oops").findFirst()!!.isDeleted)
    }

    @Test
    fun keepsTheDraft() {
        val roomId = roomWithPeer()
        // Two separate activity instances: the draft saved through the first one's view model must
        // reach the second one's input field.
        open(roomId).viewmodel.saveMyTypedMessage("half a thought")

        assertEquals("half a thought", open(roomId).binding.input.inputEditText.text.toString())
    }

    @Test
    fun deletesAMessageForMe() {
        val chat = open(roomWithPeer())
        peerSays("Delete me")
        CallPeer.waitUntil("the message on the screen") { shows(chat, "Delete me") }

        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // The long click selects exactly one message.
        assertEquals(1, chat.adapter.selectedMessages.size)
        chat.binding.menuDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<AppCompatTextView>(R.id.tv_delete_for_me)!!.performClick()

        CallPeer.waitUntil("the message to go") { !shows(chat, "Delete me") }
        assertEquals(0, chat.adapter.itemCount)
        // The row is kept with isDeletedByMe set; no frame to the peer is awaited here.
        assertTrue(realm.where(Message::class.java).equalTo("message", "Delete me").findFirst()!!.isDeletedByMe)
    }

    @Test
    fun repliesToAMessage() {
        val chat = open(roomWithPeer())
        peerSays("Quote me")
        CallPeer.waitUntil("the message on the screen") { shows(chat, "Quote me") }

        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // menuReplay, named as it stands, puts the selected message into reply mode before the
        // text is sent.
        chat.binding.menuReplay.performClick()
        chat.binding.input.inputEditText.setText("My answer")
        chat.binding.input.findViewById<View>(R.id.messageSendButton)!!.performClick()

        val reply = peer.await("receive_msg").getJSONObject("message")
        assertEquals("My answer", reply.getString("content"))
        // The reply points at the quoted message by its stored chatHash, and carries that
        // message's content under replyChat.
        assertEquals(realm.where(Message::class.java).equalTo("message", "Quote me").findFirst()!!.chatHash,
                reply.getString("replyChatHash"))
        assertEquals("Quote me", reply.getJSONObject("replyChat").getJSONObject("message").getString("content"))
    }

    @Test
    fun loadsOlderHistory() {
        val roomId = roomWithPeer()
        // The app's user wrote to the peer from another phone: the server has more than a page, this phone none.
        val otherPhone = CallPeer(SharedPrefs.countryCode!!, SharedPrefs.phoneNum!!)
        otherPhone.send("login", "countryid" to otherPhone.countryId, "phoneno" to otherPhone.phoneNo, "hashing" to SharedPrefs.token!!)
        otherPhone.await("login")
        for (i in 1..25) {
            otherPhone.send("send_msg", "targettype" to 1, "targetcountryid" to peer.countryId,
                    "targetphoneno" to peer.phoneNo, "msg" to JSONObject().put("type", "text").put("content", "Old $i"))
            // Waits for the i-th send_msg frame before sending the next message, so the 25
            // messages go out one at a time and in order.
            CallPeer.waitUntil("the server's ack") { otherPhone.frames.count { it.optString("ev") == "send_msg" } == i }
            Thread.sleep(5)
        }
        otherPhone.close()

        val chat = open(roomId)
        // The first load is one page: onlineMessageLimit is set and the adapter holds exactly that
        // many items.
        CallPeer.waitUntil("the newest page") { chat.viewmodel.onlineMessageLimit > 0 && chat.adapter.itemCount == chat.viewmodel.onlineMessageLimit }
        // A page holds fewer than 25, so some older messages can only come from a further load.
        assertTrue(chat.viewmodel.onlineMessageLimit < 25)
        // Position 0 is the newest message, so scrolling to the last position reaches the oldest
        // loaded one and asks for older history.
        chat.binding.messagesList.scrollToPosition(chat.adapter.itemCount - 1)

        CallPeer.waitUntil("the older messages") { chat.adapter.itemCount == 25 }
        // "Old 1" is stored exactly once, so paging does not write duplicate rows.
        assertEquals(1L, realm.where(Message::class.java).equalTo("message", "Old 1").count())
    }

    @Test
    fun retriesAFailedMessage() {
        val chat = open(roomWithPeer())
        // While the peer blocks the app's user, the server refuses the message.
        peer.send("block_user", "case" to 1, "countryid" to SharedPrefs.countryCode!!, "phoneno" to SharedPrefs.phoneNum!!)
        peer.await("block_user")
        chat.binding.input.inputEditText.setText("Try again")
        chat.binding.input.findViewById<View>(R.id.messageSendButton)!!.performClick()
        // The view holder is looked up again on every call because a rebind can swap the view
        // behind position 0.
        val retry = { chat.binding.messagesList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.retryBtn) }
        CallPeer.waitUntil("the retry button") { retry()?.visibility == View.VISIBLE }

        // Counting frames first lets await skip the earlier block_user reply and wait for the one
        // after the unblock.
        val since = peer.frames.size
        peer.send("block_user", "case" to 0, "countryid" to SharedPrefs.countryCode!!, "phoneno" to SharedPrefs.phoneNum!!)
        peer.await("block_user", since)
        retry()!!.performClick()

        assertEquals("Try again", peer.await("receive_msg").getJSONObject("message").getString("content"))
        CallPeer.waitUntil("the server's ack") {
            realm.where(Message::class.java).equalTo("message", "Try again").notEqualTo("chatHash", "").count() == 1L
        }
        CallPeer.waitUntil("the retry button to go") { retry()?.visibility != View.VISIBLE }
        // One receive_msg in total: the refused attempt never reached the peer, and the retry
        // reached it once.
        assertEquals(1, peer.frames.count { it.optString("ev") == "receive_msg" })
    }

    @Test
    fun jumpsToAMessageFoundInTheDashboardSearch() {
        roomWithPeer()
        // An old message, then more than a page of newer ones.
        peerSays("Find me")
        // The message must be acknowledged before the fillers are sent.
        CallPeer.waitUntil("the message stored") { realm.where(Message::class.java).equalTo("message", "Find me").notEqualTo("chatHash", "").count() == 1L }
        Thread.sleep(5)
        // Thirty fillers put "Find me" more than a page away from the newest message.
        for (i in 1..30) peerSays("Filler $i")
        CallPeer.waitUntil("the messages stored") { realm.where(Message::class.java).beginsWith("message", "Filler").count() == 30L }

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The query is in lower case, so the search must match "Find me" regardless of case.
        dashboard.binding.searchView.setQuery("find me", false)
        var hit: View? = null
        CallPeer.waitUntil("the search hit") { textView(dashboard.binding.dialogsListPrivateChat, "Find me").also { hit = it } != null }
        // Climbs from the matched text to the first clickable ancestor, the search result row, and
        // clicks that.
        while (!hit!!.isClickable) hit = hit!!.parent as View
        hit!!.performClick()

        val started = shadowOf(dashboard).nextStartedActivity
        val hash = realm.where(Message::class.java).equalTo("message", "Find me").findFirst()!!.chatHash
        // The dashboard opens the chat with the found message's chatHash under
        // "scroll_to_chathash".
        assertEquals(hash, started.getStringExtra("scroll_to_chathash"))
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, started).setup().get()
        CallPeer.waitUntil("the message on the screen") { shows(chat, "Find me") }
        // The newest filler is not shown, so the chat loaded the messages around the found one
        // rather than the newest page.
        assertTrue(!shows(chat, "Filler 30"))
    }

    @Test
    fun copiesAMessage() {
        // Copy is a tier-1 host's (level 1).
        SharedPrefs.userLevel = 1
        val chat = open(roomWithPeer())
        peerSays("Copy me")
        CallPeer.waitUntil("the message on the screen") { shows(chat, "Copy me") }

        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        assertEquals(View.VISIBLE, chat.binding.menuCopy.visibility)
        chat.binding.menuCopy.performClick()

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item holds the message text.
        assertEquals("Copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun startsAVoiceCall() {
        // Level 1 may call anyone.
        SharedPrefs.userLevel = 1
        // Granting RECORD_AUDIO up front means the call button starts the call instead of asking
        // for the permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val chat = open(roomWithPeer())
        assertEquals(View.VISIBLE, chat.binding.btnCall.visibility)
        chat.binding.btnCall.performClick()
        // Drains work posted to the main looper so the call activity has been started before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        val call = shadowOf(chat).nextStartedActivity
        assertEquals(VoiceCallActivity::class.java.name, call.component!!.className)
        // The default here is true, so this passes only if the chat sets the extra to false for an
        // outgoing call.
        assertEquals(false, call.getBooleanExtra("is_incomming_call", true))
        // The target author travels as a Serializable inside a bundle extra, both under the key
        // "target_authour".
        val target = call.getBundleExtra("target_authour")!!.getSerializable("target_authour") as Author
        assertEquals(peer.countryId + peer.phoneNo, target.authorPhoneNum)
    }

    @Test
    fun opensTheContactsProfile() {
        val roomId = roomWithPeer()
        val chat = open(roomId)
        chat.binding.layoutProfile.performClick()

        val profile = shadowOf(chat).nextStartedActivityForResult
        assertEquals(AuthourInforActivity::class.java.name, profile.intent.component!!.className)
        // The profile screen is started for a result with request code 330.
        assertEquals(330, profile.requestCode)
        val authorId = realm.where(ChatRoom::class.java).equalTo("localRoomId", roomId).findFirst()!!.privateOpponent!!.localAuthorId
        // The opponent's local author id is passed as a String under "chat_room_id".
        assertEquals(authorId.toString(), profile.intent.getStringExtra("chat_room_id"))
    }

    @Test
    fun jumpsToTheOriginalOfAQuotedReply() {
        val chat = open(roomWithPeer())
        peerSays("The original")
        CallPeer.waitUntil("the message stored") { realm.where(Message::class.java).equalTo("message", "The original").notEqualTo("chatHash", "").count() == 1L }
        Thread.sleep(5)
        for (i in 1..30) peerSays("Newer $i")
        // Thirty-one items: the original plus thirty newer messages, which pushes the original out
        // of view.
        CallPeer.waitUntil("the newer messages") { chat.adapter.itemCount == 31 }
        val hash = realm.where(Message::class.java).equalTo("message", "The original").findFirst()!!.chatHash
        peer.send("send_msg", "targettype" to 1, "targetcountryid" to SharedPrefs.countryCode!!, "targetphoneno" to SharedPrefs.phoneNum!!,
                "msg" to JSONObject().put("type", "text").put("content", "About that").put("replyChatHash", hash))
        CallPeer.waitUntil("the reply on the screen") { shows(chat, "About that") }
        // Finds the view holder at the original's adapter position; it is null while that row is
        // not laid out.
        val original = { chat.binding.messagesList.findViewHolderForAdapterPosition(chat.adapter.getMessagePosition(hash)) }
        assertEquals(null, original())

        // Position 0 is the newest message, the reply; clicking its quoted area should scroll to
        // the original.
        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.replay_layout)!!.performClick()

        CallPeer.waitUntil("the original in view") { original() != null }
    }

    @Test
    fun sendsAnImageWithACaption() {
        val chat = open(roomWithPeer())
        val image = File(app.filesDir, "beach.jpg").apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3)) }
        // The image editor hands back the picked image (52); the chat opens the preview for it.
        shadowOf(chat).callOnActivityResult(52, Activity.RESULT_OK, Intent().putStringArrayListExtra("EXTRA_IMAGE_PATH", arrayListOf(image.path)))
        val started = shadowOf(chat).nextStartedActivityForResult
        // The chat starts the preview for a result with request code 123.
        assertEquals(123, started.requestCode)
        val preview = Robolectric.buildActivity(PixSelectionPreviewActivity::class.java, started.intent).setup().get()
        preview.findViewById<EditText>(R.id.et_captcha)!!.setText("At the beach")
        preview.findViewById<View>(R.id.iv_send)!!.performClick()
        // Send finishes the preview, and its result code and intent are handed back to the chat as
        // the preview's result.
        assertTrue(preview.isFinishing)
        shadowOf(chat).receiveResult(started.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)

        val received = peer.await("receive_msg").getJSONObject("message")
        assertEquals("image", received.getString("type"))
        // The caption reaches the peer as attachText, and content holds the uploaded image's http
        // address.
        assertEquals("At the beach", received.getString("attachText"))
        assertTrue(received.getString("content").startsWith("http"))
    }

    @Test
    fun fromANotificationClearsThemAndGoesHomeOnBack() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A notification with id 7 is posted first, so clearing it can be checked.
        notifications.notify(7, NotificationCompat.Builder(app, "chat").setSmallIcon(R.drawable.ic_default_user)
                .setContentText("A new message").build())
        assertEquals(1, shadowOf(notifications).size())
        val intent = Intent(app, ChatRoomActivity::class.java).putExtra("extra_chatroom", roomWithPeer())
                .putExtra("is_from_notification", true)
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        // Opening the chat with "is_from_notification" cancels every posted notification.
        assertEquals(0, shadowOf(notifications).size())

        chat.onBackPressed()
        // Back from a chat opened by a notification starts the dashboard and finishes the chat.
        assertEquals(DashboardActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun scrollsBackToTheNewestMessage() {
        val chat = open(roomWithPeer())
        for (i in 1..30) peerSays("Line $i")
        CallPeer.waitUntil("the messages on the screen") { chat.adapter.itemCount == 30 }
        val list = chat.binding.messagesList
        // Position 25 is far from the newest message at position 0, which should bring up the
        // scroll-down button.
        list.scrollToPosition(25)
        CallPeer.waitUntil("the scroll-down button") { chat.binding.optionScrollDown.visibility == View.VISIBLE }

        chat.binding.optionScrollDown.performClick()

        CallPeer.waitUntil("the newest message in view") {
            // Each poll moves the main looper ahead 100 ms so the scroll animation can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // getFirtItemPosition, spelled as it stands, must reach 0, the newest message.
            list.getFirtItemPosition() == 0
        }
        assertEquals(View.GONE, chat.binding.optionScrollDown.visibility)
    }

    @Test
    fun leavesTheChatWhenTheRoomIsDeletedForMe() {
        val roomId = roomWithPeer()
        val chat = open(roomId)
        // The room is deleted from the chat list; the server's delete_room reply tells the open chat.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Deleting the room from the dashboard makes the server send delete_room, which the open
        // chat receives.
        dashboard.viewmodel.deleteChat(realm.where(ChatRoom::class.java).equalTo("localRoomId", roomId).findFirst()!!.identity!!)

        CallPeer.waitUntil("the chat to close") { chat.isFinishing }
        val home = shadowOf(chat).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, home.component!!.className)
        // The dashboard is started with exactly CLEAR_TASK and NEW_TASK, so the chat does not stay
        // on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
    }

    @Test
    fun opensASentDocument() {
        val chat = open(roomWithPeer())
        val file = File(app.filesDir, "report.pdf").apply { writeText("a report") }
        chat.viewmodel.sendFile(file.path, null, "docs", Message())
        // Waits until the sent document's row is laid out at position 0.
        CallPeer.waitUntil("the document on the screen") { chat.binding.messagesList.findViewHolderForAdapterPosition(0) != null }

        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val view = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The viewer gets a content URI from the app's provider that ends with the file name.
        assertEquals("content://com.fenlelix.chat.provider/files/report.pdf", view.data.toString())
    }

    @Test
    fun opensAReceivedDocumentAndImageInTheirViewers() {
        val chat = open(roomWithPeer())
        // The other phone uploads each file as the app does (upload_request, then the form) and sends its address.
        fun peerSendsFile(type: String, name: String, mime: String, bytes: ByteArray) {
            val since = peer.frames.size
            peer.send("upload_request", "case" to type, "name" to name, "type" to mime)
            // The reply carries the form key under field.key and the upload URL under body.action.
            val request = peer.await("upload_request", since)
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", request.getJSONObject("field").getString("key"))
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse(mime), bytes)).build()
            // The upload's Location header becomes the file's address; use() closes the response
            // afterwards.
            val address = OkHttpClient().newCall(Request.Builder().url(request.getJSONObject("body").getString("action")).post(form).build())
                .execute().use { it.header("Location")!! }
            peer.send("send_msg", "targettype" to 1, "targetcountryid" to SharedPrefs.countryCode!!,
                    "targetphoneno" to SharedPrefs.phoneNum!!, "msg" to JSONObject().put("type", type).put("content", address))
        }
        peerSendsFile("docs", "minutes.pdf", "application/pdf", "%PDF-1.4\n%%EOF\n".toByteArray())
        peerSendsFile("image", "photo.png", "image/png", java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="))

        CallPeer.waitUntil("both downloads") {
            // filePathRef is set once a file is downloaded, so two non-null values mean both files
            // are on the device.
            realm.where(Message::class.java).isNotNull("filePathRef").count() == 2L
        }
        // Maps each file type to its stored path; each path must keep the extension that matches
        // its type.
        val stored = realm.where(Message::class.java).findAll().associate { it.fileType to it.filePathRef!! }
        assertTrue(stored["docs"]!!.endsWith(".pdf"))
        assertTrue(stored["image"]!!.endsWith(".png"))
        CallPeer.waitUntil("both on the screen") { chat.binding.messagesList.findViewHolderForAdapterPosition(1) != null }
        // Clicks both rows and collects the MIME type each viewer is opened with; they are
        // compared as a set, so the row order does not matter.
        val viewers = (0..1).map { position ->
            chat.binding.messagesList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(chat).nextStartedActivity.apply { assertEquals(Intent.ACTION_VIEW, action) }.type
        }
        assertEquals(setOf("application/pdf", "image/png"), viewers.toSet())
    }

    @Test
    fun savesAReceivedContactCard() {
        // The card's N line becomes the contact name and its TEL line becomes the tel: URI.
        val chat = receiveCard("BEGIN:VCARD\r\nVERSION:3.0\r\nN:Ada Lovelace\r\nTEL;TYPE=HOME,VOICE;VALUE=uri:tel:+60123456789\r\nEND:VCARD")
        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val add = shadowOf(chat).nextStartedActivity
        assertEquals(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, add.action)
        assertEquals("tel:+60123456789", add.dataString)
        assertEquals("Ada Lovelace", add.getStringExtra(ContactsContract.Intents.Insert.NAME))
        // The contact intent asks to create a new contact rather than show a matching one.
        assertTrue(add.getBooleanExtra(ContactsContract.Intents.EXTRA_FORCE_CREATE, false))
    }

    @Test
    fun aReceivedCardWithoutANumberOpensNothing() {
        val chat = receiveCard("BEGIN:VCARD\r\nVERSION:3.0\r\nN:Ada Lovelace\r\nEND:VCARD")
        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // With no TEL line in the card, a click starts no activity at all.
        assertNull(shadowOf(chat).nextStartedActivity)
    }

    /** Opens the chat with the peer, who then sends this card, uploaded as the app uploads files. */
    private fun receiveCard(card: String): ChatRoomActivity {
        val chat = open(roomWithPeer())
        // The return value of start is the server's base address, used to build the upload and
        // content URLs.
        val server = ServerStandIn.start()
        val key = "contact-${peer.phoneNo}.vcf"
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("key", key)
            .addFormDataPart("file", key, RequestBody.create(MediaType.parse("text/x-vcard"), card)).build()
        // The card is uploaded straight to the server's upload path, and the response is closed
        // without being read.
        OkHttpClient().newCall(Request.Builder().url("$server/upload").post(form).build()).execute().close()
        peer.send("send_msg", "targettype" to 1, "targetcountryid" to SharedPrefs.countryCode!!,
                "targetphoneno" to SharedPrefs.phoneNum!!,
                "msg" to JSONObject().put("type", "contact").put("content", "$server/upload/$key"))

        CallPeer.waitUntil("the card's download") {
            // Waits until the contact card is downloaded and on the screen, so callers can click
            // it at position 0.
            realm.where(Message::class.java).equalTo("fileType", "contact").isNotNull("filePathRef").count() == 1L
        }
        CallPeer.waitUntil("the card on the screen") { chat.adapter.itemCount == 1 }
        return chat
    }

    /**
     * Depth-first search of the view tree: it returns the first TextView whose text matches
     * exactly, going through children in order, or null if none matches.
     */
    private fun textView(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
