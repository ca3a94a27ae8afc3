package com.fenlelix.chat.contacts

import android.Manifest
import android.content.Intent
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.Utils.SyncMemberListService
import com.fenlelix.chat.contacts.ui.SelectContactActivity
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.VoiceCallActivity
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The contact picker against the chat server's stand-in: the app's user (a member) picks a host of
 * its own country, a level-1 user of users.json, to chat with or to call.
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

    /** Opens the picker in the given mode and taps the row of the host with that phone (country code and number). */
    private fun pick(host: String, forCall: Boolean): SelectContactActivity {
        val intent = Intent(app, SelectContactActivity::class.java)
                .putExtra("select_contact_for_chat", !forCall).putExtra("select_contact_for_call", forCall)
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
        return screen
    }

    @Test
    fun opensAPrivateChatWithThePickedContact() {
        CallPeer.signInApp(app)
        val host = "60400000048"
        val screen = pick(host, forCall = false)

        var opened: Intent? = null
        waitUntil("the chat to open") { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ChatRoomActivity::class.java.name, opened!!.component!!.className)
        val room = realm.where(ChatRoom::class.java).equalTo("localRoomId", opened!!.getLongExtra("extra_chatroom", 0)).findFirst()!!
        assertEquals(1, room.type)
        assertEquals(host, room.privateOpponent!!.authorPhoneNum)
    }

    @Test
    fun callsThePickedContact() {
        CallPeer.signInApp(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = "60400000049"
        val screen = pick(host, forCall = true)

        var call: Intent? = null
        waitUntil("the call to start") { shadowOf(screen).nextStartedActivity?.also { call = it } != null }
        assertEquals(VoiceCallActivity::class.java.name, call!!.component!!.className)
        assertEquals(false, call!!.getBooleanExtra("is_incomming_call", true))
        val target = call!!.getBundleExtra("target_authour")!!.getSerializable("target_authour") as Author
        assertEquals(host, target.authorPhoneNum)
        assertTrue(screen.isFinishing)
    }
}
