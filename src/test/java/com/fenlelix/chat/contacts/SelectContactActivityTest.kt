package com.fenlelix.chat.contacts

import android.content.Intent
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.Utils.SyncMemberListService
import com.fenlelix.chat.contacts.ui.SelectContactActivity
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The contact picker against the chat server's stand-in: the app's user (a member) picks a host of
 * its own country, a level-1 user of users.json, to chat with.
 */
@RunWith(RobolectricTestRunner::class)
class SelectContactActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    private val realm: Realm by lazy { Realm.getDefaultInstance() }

    @After
    fun close() {
        realm.close()
    }

    @Test
    fun opensAPrivateChatWithThePickedContact() {
        CallPeer.signInApp(app)
        val host = "60400000048"
        val intent = Intent(app, SelectContactActivity::class.java)
                .putExtra("select_contact_for_chat", true).putExtra("select_contact_for_call", false)
        val screen = Robolectric.buildActivity(SelectContactActivity::class.java, intent).setup().get()
        // Pulling the list down asks for the member list, which the app's member sync stores.
        screen.getContactList(true)
        val list = screen.binding.rvContacts
        var at = -1
        waitUntil("the host listed") {
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == SyncMemberListService::class.java.name }
                    ?.let { Robolectric.buildService(SyncMemberListService::class.java, it).create().startCommand(0, 1) }
            screen.adapterHost.data!!.indexOfFirst { it.authorPhoneNum == host }.also { at = it } >= 0
        }
        list.scrollToPosition(at)
        waitUntil("the host's row") { list.findViewHolderForAdapterPosition(at) != null }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()

        var opened: Intent? = null
        waitUntil("the chat to open") { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ChatRoomActivity::class.java.name, opened!!.component!!.className)
        val room = realm.where(ChatRoom::class.java).equalTo("localRoomId", opened!!.getLongExtra("extra_chatroom", 0)).findFirst()!!
        assertEquals(1, room.type)
        assertEquals(host, room.privateOpponent!!.authorPhoneNum)
    }
}
