package com.fenlelix.chat.userChat.ui

import android.content.Intent
import android.provider.ContactsContract
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.webrtc.CallPeer
import io.realm.Realm
import io.realm.RealmList
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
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
 * A contact card received in a private chat (the setup as in ChatRoomActivityTest): the peer sends a
 * "contact" message whose vCard it put on the server stand-in, as the app sends one (J12).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ContactCardTest {
    companion object {
        private lateinit var server: String

        @BeforeClass
        @JvmStatic
        fun server() {
            server = ServerStandIn.start()
        }
    }

    private lateinit var app: MyApp
    private lateinit var peer: CallPeer
    private lateinit var realm: Realm

    @Before
    fun signIn() {
        app = RuntimeEnvironment.getApplication() as MyApp
        CallPeer.signInApp(app)
        peer = CallPeer().signUp(login = true)
        realm = Realm.getDefaultInstance()
    }

    @After
    fun close() {
        peer.close()
        realm.close()
    }

    /** The private room with the peer, as the contact screens store it. */
    private fun roomWithPeer(): Long {
        var id = 0L
        realm.executeTransaction { r ->
            val author = r.createObject(Author::class.java, (r.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1)
            author.authorPhoneNum = peer.countryId + peer.phoneNo
            author.countryCode = peer.countryId
            author.phoneNumber = peer.phoneNo
            author.authourName = "Peer"
            id = (r.where(ChatRoom::class.java).max("localRoomId") ?: 0).toLong() + 1
            val room = r.createObject(ChatRoom::class.java, id)
            room.identity = "room-" + peer.phoneNo
            room.type = 1
            room.privateOpponent = author
            room.userList = RealmList(author)
        }
        return id
    }

    @Test
    fun savesAReceivedContactCard() {
        val intent = Intent(app, ChatRoomActivity::class.java).putExtra("extra_chatroom", roomWithPeer())
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        // The card as the app writes it (ChatRoomActivity's contact pick), uploaded as the app uploads files.
        val card = "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Ada Lovelace\r\nTEL;TYPE=HOME,VOICE;VALUE=uri:tel:+60123456789\r\nEND:VCARD"
        val key = "contact-${peer.phoneNo}.vcf"
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("key", key)
            .addFormDataPart("file", key, RequestBody.create(MediaType.parse("text/x-vcard"), card)).build()
        OkHttpClient().newCall(Request.Builder().url("$server/upload").post(form).build()).execute().close()
        peer.send("send_msg", "targettype" to 1, "targetcountryid" to SharedPrefs.countryCode!!,
                "targetphoneno" to SharedPrefs.phoneNum!!,
                "msg" to JSONObject().put("type", "contact").put("content", "$server/upload?key=$key"))

        CallPeer.waitUntil("the card's download") {
            realm.where(Message::class.java).equalTo("fileType", "contact").isNotNull("filePathRef").count() == 1L
        }
        CallPeer.waitUntil("the card on the screen") { chat.adapter.itemCount == 1 }
        chat.binding.messagesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val add = shadowOf(chat).nextStartedActivity
        assertEquals(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, add.action)
        assertEquals("tel:+60123456789", add.dataString)
        assertEquals("Ada Lovelace", add.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertTrue(add.getBooleanExtra(ContactsContract.Intents.EXTRA_FORCE_CREATE, false))
    }
}
