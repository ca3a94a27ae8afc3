package com.fenlelix.chat.home.ui

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import io.realm.Realm
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A contact's info, opened for the contact the app's user chats with: its switch mutes the
 * notifications of their private chat.
 */
@RunWith(RobolectricTestRunner::class)
class AuthourInforActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    @Test
    fun mutesTheContactsNotifications() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        CallPeer.signInApp(app)
        val peer = CallPeer().signUp(login = true)
        val realm = Realm.getDefaultInstance()
        try {
            // The peer writes to the app's own number, so the app stores a room and an Author for
            // the peer; the screen can only be opened once that Author exists.
            peer.send("send_msg", "targettype" to 1, "targetcountryid" to SharedPrefs.countryCode!!,
                    "targetphoneno" to SharedPrefs.phoneNum!!, "msg" to JSONObject().put("type", "text").put("content", "Hi"))
            // Re-queried on every call rather than held, so each check sees rows written since;
            // the opponent's key is country id followed by phone number.
            val room = { realm.where(ChatRoom::class.java).equalTo("type", 1)
                    .equalTo("privateOpponent.authorPhoneNum", peer.countryId + peer.phoneNo).findFirst() }
            waitUntil("the contact's chat in the app") { room() != null }
            val author = realm.where(Author::class.java).equalTo("authorPhoneNum", peer.countryId + peer.phoneNo).findFirst()!!

            // The local id goes in as a String, not a Long.
            val intent = Intent(app, AuthourInforActivity::class.java).putExtra(AUTHOUR_LOCAL_ID, author.localAuthorId.toString())
            val switch = Robolectric.buildActivity(AuthourInforActivity::class.java, intent).setup().get().binding.swMuteNotification
            // The switch acts when the finger lifts; it shows the state that the server's answer stores.
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

            // The room is checked before the switch, so a pass means the stored flag changed, not
            // just the view.
            waitUntil("the chat muted") { room()!!.isMuteNotification }
            waitUntil("the switch to show it") { switch.isChecked }
        } finally {
            peer.close()
            realm.close()
        }
    }

    @Test
    fun opensAGroupInCommon() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        CallPeer.signInApp(app)
        val realm = Realm.getDefaultInstance()
        try {
            realm.executeTransaction {
                // Fixed keys: 9001 is the extra the screen is opened with, and 9002 is the
                // chat-room extra expected below.
                val author = it.createObject(Author::class.java, 9001L)
                author.authorPhoneNum = "60111222333"
                author.authourName = "Ann"
                val group = it.createObject(ChatRoom::class.java, 9002L)
                group.type = 2
                // Putting the author in the group's userList is what makes this group one in
                // common with that contact.
                group.userList.add(author)
            }
            val intent = Intent(app, AuthourInforActivity::class.java).putExtra(AUTHOUR_LOCAL_ID, "9001")
            val list = Robolectric.buildActivity(AuthourInforActivity::class.java, intent).setup().get().binding.rvCommonGroups
            // A RecyclerView creates view holders only during layout, so each check measures and
            // lays the list out at 1080x1920 before asking for the first row.
            waitUntil("the group in common") {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(0) != null
            }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            val next = shadowOf(app).nextStartedActivity
            assertEquals(ChatRoomActivity::class.java.name, next.component?.className)
            // getLongExtra's default of 0 differs from 9002, so a missing extra fails.
            assertEquals(9002L, next.getLongExtra("extra_chatroom", 0))
        } finally {
            realm.close()
        }
    }
}
