package com.fenlelix.chat.home.ui

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.contacts.ui.SelectContactActivity
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.CallHistory
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.profile.ui.BackupBeforeUpdateActivity
import com.fenlelix.chat.profile.ui.SettingsActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.VoiceCallActivity
import com.sun.net.httpserver.HttpServer
import io.realm.Realm
import java.net.InetSocketAddress
import org.json.JSONArray
import org.json.JSONObject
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
 * The dashboard: on opening it asks the server for the rooms, which MyApp stores in Realm and the
 * chat list shows (on a fresh device too: the chats and groups of the user's account); a level 1-3
 * user deletes a chat by selecting it; the new-chat, new-call and settings shortcuts open their screens; a call in the call history is called back; a newer published version sends the user to back up before updating.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }

        const val SEED_MESSAGE = "Welcome! Ask us anything here."
    }

    @Test
    fun listsTheRoomsTheServerHas() {
        HomeTesting.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        val host = AppHost()
        host.launch()
        host.runUntil(40) { it is DashboardActivity && host.screenTexts().contains(SEED_MESSAGE) }
        assertTrue(host.current is DashboardActivity)
        assertTrue(host.screenTexts().containsAll(listOf("Support", SEED_MESSAGE)))
    }

    @Test
    fun listsTheAccountsRoomsOnAFreshDevice() {
        // The user's earlier device (a socket of the test) set up the profile and is signed in while a peer
        // writes and makes a group.
        val user = CallPeer().signUp(login = true)
        user.send("store_my_info_display_name", "displayName" to "User ${user.phoneNo}")
        user.await("store_my_info_display_name")
        val peer = CallPeer().signUp(login = true)
        peer.send("send_msg", "targettype" to 1, "targetcountryid" to user.countryId, "targetphoneno" to user.phoneNo,
                "msg" to JSONObject().put("type", "text").put("content", "Hello from a peer"))
        user.await("receive_msg")
        peer.send("group_create", "groupname" to "Fresh device group",
                "participants" to JSONArray().put(JSONObject().put("countryid", user.countryId).put("phoneno", user.phoneNo)))
        user.await("group_create_4u")
        user.close()
        peer.close()

        AppHost.signIn(user.phoneNo, user.hashing, user.countryId)
        val host = AppHost()
        host.launch()
        val rooms = listOf("Hello from a peer", "Fresh device group")
        host.runUntil(40) { it is DashboardActivity && host.screenTexts().containsAll(rooms) }
        assertTrue(host.screenTexts().containsAll(rooms))
        val chat = Realm.getDefaultInstance().where(ChatRoom::class.java).equalTo("type", 1).findFirst()!!
        assertEquals(1, chat.unreadedCount)
    }

    @Test
    fun deletesASelectedChat() {
        HomeTesting.signIn(HomeTesting.USER_C, HomeTesting.TOKEN_C)
        val host = AppHost()
        host.launch()
        host.runUntil(40) { it is DashboardActivity && host.screenTexts().contains(SEED_MESSAGE) }
        val dashboard = host.current as DashboardActivity

        // The row is the long-clickable view around the room's name.
        var row: View = textView(dashboard.binding.dialogsListPrivateChat, "Support")!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        assertEquals(View.VISIBLE, dashboard.binding.optionsLayout.visibility)
        dashboard.binding.menuDelete.performClick()

        val realm = Realm.getDefaultInstance()
        assertTrue(HomeTesting.waitFor(20) {
            realm.where(ChatRoom::class.java).equalTo("isDeleted", false).count() == 0L
        })
        host.runUntil(5) { !host.screenTexts().contains(SEED_MESSAGE) }
        assertTrue(!host.screenTexts().contains(SEED_MESSAGE))
    }

    @Test
    fun sendsToTheBackupBeforeANewerVersion() {
        HomeTesting.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        // The published versions come from the app's file server: for this test, one that has a newer one.
        val files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        files.createContext("/setting/version.json") { exchange ->
            val body = """{"android": "1.0.32", "ios": "1.0.31"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        files.start()
        val server = System.getProperty("fenlelix.server")
        System.setProperty("fenlelix.server", "http://127.0.0.1:${files.address.port}")
        try {
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            CallPeer.waitUntil("the dashboard to give way") { dashboard.isFinishing }
            assertEquals(BackupBeforeUpdateActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        } finally {
            System.setProperty("fenlelix.server", server)
            files.stop(0)
        }
    }

    @Test
    fun callsBackFromTheCallHistory() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        val me = CallPeer.signInApp(app)
        val peer = CallPeer().signUp(login = false).also { it.close() }
        // An outgoing call to the peer, stored as the call screen stores it.
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { r ->
            fun author(who: CallPeer, name: String) = r.where(Author::class.java).equalTo("authorPhoneNum", who.countryId + who.phoneNo).findFirst()
                    ?: r.createObject(Author::class.java, (r.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1).apply {
                        countryCode = who.countryId
                        phoneNumber = who.phoneNo
                        authorPhoneNum = who.countryId + who.phoneNo
                        authourName = name
                    }
            r.createObject(CallHistory::class.java, (r.where(CallHistory::class.java).max("id") ?: 0).toInt() + 1).apply {
                caller = author(me, "Me")
                callee = author(peer, "Called Peer")
                created = System.currentTimeMillis().toString()
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        var tab: View = textView(dashboard.binding.dashboardTab, dashboard.getString(R.string.tab_call))!!
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        val calls = dashboard.binding.rvCalls
        CallPeer.waitUntil("the call listed") { calls.findViewHolderForAdapterPosition(0) != null }
        val row = calls.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Called Peer", row.findViewById<TextView>(R.id.tv_name)!!.text.toString())

        row.performClick()
        var call: Intent? = null
        CallPeer.waitUntil("the call to start") { shadowOf(dashboard).nextStartedActivity?.also { call = it } != null }
        assertEquals(VoiceCallActivity::class.java.name, call!!.component!!.className)
        assertEquals(false, call!!.getBooleanExtra("is_incomming_call", true))
        val target = call!!.getBundleExtra("target_authour")!!.getSerializable("target_authour") as Author
        assertEquals(peer.countryId + peer.phoneNo, target.authorPhoneNum)
    }

    @Test
    fun opensTheNewChatNewCallAndSettingsShortcuts() {
        CallPeer.signInApp(RuntimeEnvironment.getApplication() as MyApp)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        fun opens(shortcut: View): Intent {
            shadowOf(dashboard).clearNextStartedActivities()
            shortcut.performClick()
            return shadowOf(dashboard).nextStartedActivity
        }

        val chat = opens(dashboard.binding.lyCreateChat)
        assertEquals(SelectContactActivity::class.java.name, chat.component!!.className)
        assertEquals(listOf(true, false), listOf(chat.getBooleanExtra("select_contact_for_chat", false), chat.getBooleanExtra("select_contact_for_call", true)))
        val call = opens(dashboard.binding.lyCreateCall)
        assertEquals(SelectContactActivity::class.java.name, call.component!!.className)
        assertEquals(listOf(false, true), listOf(call.getBooleanExtra("select_contact_for_chat", true), call.getBooleanExtra("select_contact_for_call", false)))
        assertEquals(SettingsActivity::class.java.name, opens(dashboard.binding.ivOptions).component!!.className)
    }

    private fun textView(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
