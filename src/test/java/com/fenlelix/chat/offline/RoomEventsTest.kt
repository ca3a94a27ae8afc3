/*
 * Signs the app in with CallPeer.signInApp and logs in a peer before each test, then drives one
 * contact event per test and waits on Realm, an adapter or a fragment with waitUntil. Clearing
 * history goes from the chat screen to the contact's profile to a confirmation dialog, and the
 * profile's result is handed back to the chat by hand. Blocking calls
 * MyApp.processDataChannalResponse with a hand-built block_user frame. The filter test sets a host
 * level and fetches the user's own profile before it opens the contacts screen.
 */
package com.fenlelix.chat.offline

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.contacts.ui.SelectContactActivity
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.home.ui.AuthourInforActivity
import com.fenlelix.chat.home.ui.COUNTRY_CODE_DATA
import com.fenlelix.chat.home.ui.MemberFilterDialogFragment
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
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
import org.robolectric.shadows.ShadowDialog

/**
 * Chat and contact events against the chat server's stand-in: the app (signed in with a fresh number)
 * clears a chat's history from the contact's profile, blocks the contact at the web companion's
 * request, and offers the members' countries in the member filter. The contact is another phone, a
 * peer socket played by the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RoomEventsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    private lateinit var peer: CallPeer
    private lateinit var realm: Realm

    @Before
    fun signIn() {
        // The app signs in before the peer is created, so the peer's messages have a signed-in
        // target.
        CallPeer.signInApp(app)
        peer = CallPeer().signUp(login = true)
        realm = Realm.getDefaultInstance()
    }

    @After
    fun close() {
        peer.close()
        realm.close()
    }

    private fun peerSays(text: String): JSONObject {
        val since = peer.frames.size
        // The target is the app's own number from SharedPrefs; !! throws if sign-in left either
        // value unset.
        peer.send("send_msg", "targettype" to 1, "targetcountryid" to SharedPrefs.countryCode!!,
                "targetphoneno" to SharedPrefs.phoneNum!!, "msg" to JSONObject().put("type", "text").put("content", text))
        return peer.await("send_msg", since)
    }

    /**
     * The peer's local Author, matched on the joined country code and phone number, or null when
     * none is stored.
     */
    private fun peerAuthor(): Author? = realm.where(Author::class.java).equalTo("authorPhoneNum", peer.countryId + peer.phoneNo).findFirst()

    @Test
    fun clearsTheChatHistory() {
        peerSays("Old news")
        waitUntil("the message in the app") { realm.where(Message::class.java).equalTo("message", "Old news").count() == 1L }
        val roomId = realm.where(Message::class.java).equalTo("message", "Old news").findFirst()!!.chatRoom!!.localRoomId
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java,
                Intent(app, ChatRoomActivity::class.java).putExtra("extra_chatroom", roomId)).setup().get()
        // An item count of 1 means the screen holds just this message.
        waitUntil("the message on the screen") { chat.adapter.itemCount == 1 }

        // The header opens the contact's profile, whose "clear chat" asks first.
        chat.binding.layoutProfile.performClick()
        // The header click starts the profile for a result; this takes that recorded call, whose
        // intent builds AuthourInforActivity.
        val opened = shadowOf(chat).nextStartedActivityForResult
        val profile = Robolectric.buildActivity(AuthourInforActivity::class.java, opened.intent).setup().get()
        // Clear chat opens a confirmation; the next line presses its positive button on the latest
        // dialog.
        profile.binding.llClearChat.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waits for both the room's Realm messages to be gone and the profile to report RESULT_OK.
        waitUntil("the history to go and the profile's result") {
            realm.where(Message::class.java).equalTo("chatRoom.localRoomId", roomId).count() == 0L
                    && shadowOf(profile).resultCode == Activity.RESULT_OK
        }
        // Passes the profile's result to the chat's onActivityResult, after which its adapter must
        // empty.
        shadowOf(chat).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(profile).resultIntent)
        waitUntil("the chat emptied") { chat.adapter.itemCount == 0 }
    }

    @Test
    fun blocksAUserAtTheWebCompanionsRequest() {
        // The peer's member id is the userId of its first login frame; first throws if there is
        // none.
        val memberId = peer.frames.first { it.optString("ev") == "login" }.getInt("userId")
        // A local Author for the peer with the next localAuthorId and that memberId, so the
        // frame's member_id can refer to it.
        realm.executeTransaction { r ->
            val author = r.createObject(Author::class.java, (r.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1)
            author.authorPhoneNum = peer.countryId + peer.phoneNo
            author.countryCode = peer.countryId
            author.phoneNumber = peer.phoneNo
            author.memberId = memberId
        }

        // member_id goes as a string and case as "1".
        app.processDataChannalResponse("block_user", JSONObject().put("ev", "block_user")
                .put("data", JSONObject().put("member_id", memberId.toString()).put("case", "1")).toString())

        waitUntil("the contact blocked") { peerAuthor()!!.isUserBlocked }
        // After the block, the reply to the peer's message must carry code "134".
        assertEquals("134", peerSays("Hello?").getString("code"))
    }

    @Test
    fun offersTheMembersCountriesInTheFilter() {
        // The filter is a host's (levels 1-3); the dashboard has fetched the own profile before.
        SharedPrefs.userLevel = 1
        // Fetches the user's own profile and waits for its Author row before opening the contacts
        // screen.
        app.appRepository.getMyLatestInfo()
        waitUntil("the own profile") {
            realm.where(Author::class.java).equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum).count() == 1L
        }
        val contacts = Robolectric.buildActivity(SelectContactActivity::class.java).setup().get()
        contacts.binding.ivFilter.performClick()

        // The filter is looked up under its canonical class name as the fragment tag.
        val tag = MemberFilterDialogFragment::class.java.canonicalName
        waitUntil("the member filter") { contacts.supportFragmentManager.findFragmentByTag(tag) != null }
        // requireArguments throws if the fragment has no arguments; the country list must include
        // the peer's country.
        val codes = contacts.supportFragmentManager.findFragmentByTag(tag)!!.requireArguments().getStringArrayList(COUNTRY_CODE_DATA)
        assertTrue(codes!!.contains(peer.countryId))
    }
}
