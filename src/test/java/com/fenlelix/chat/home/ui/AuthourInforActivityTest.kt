package com.fenlelix.chat.home.ui

import android.content.Intent
import android.view.MotionEvent
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import io.realm.Realm
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
            peer.send("send_msg", "targettype" to 1, "targetcountryid" to SharedPrefs.countryCode!!,
                    "targetphoneno" to SharedPrefs.phoneNum!!, "msg" to JSONObject().put("type", "text").put("content", "Hi"))
            val room = { realm.where(ChatRoom::class.java).equalTo("type", 1)
                    .equalTo("privateOpponent.authorPhoneNum", peer.countryId + peer.phoneNo).findFirst() }
            waitUntil("the contact's chat in the app") { room() != null }
            val author = realm.where(Author::class.java).equalTo("authorPhoneNum", peer.countryId + peer.phoneNo).findFirst()!!

            val intent = Intent(app, AuthourInforActivity::class.java).putExtra(AUTHOUR_LOCAL_ID, author.localAuthorId.toString())
            val switch = Robolectric.buildActivity(AuthourInforActivity::class.java, intent).setup().get().binding.swMuteNotification
            // The switch acts when the finger lifts; it shows the state that the server's answer stores.
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

            waitUntil("the chat muted") { room()!!.isMuteNotification }
            waitUntil("the switch to show it") { switch.isChecked }
        } finally {
            peer.close()
            realm.close()
        }
    }
}
