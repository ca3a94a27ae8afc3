package com.fenlelix.chat.home.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fenlelix.chat.TableProvider
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.contacts.ui.SelectContactActivity
import com.fenlelix.chat.databinding.PopupInternetIssueBinding
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.CallHistory
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.profile.ui.BackupBeforeUpdateActivity
import com.fenlelix.chat.profile.ui.SettingsActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.VoiceCallActivity
import io.realm.Realm
import java.net.ServerSocket
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * user deletes a chat by selecting it; the connection popup shows while the socket is down; the new-chat, new-call and settings shortcuts open their screens; a call in the call history is called back; a newer published version sends the user to back up before updating; the phone's contacts that
 * use the app are marked so; a contact's new name shows in the chat list.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }

        /**
         * A message in the seeded Support room; once it shows, the rooms have reached the chat
         * list.
         */
        const val SEED_MESSAGE = "Welcome! Ask us anything here."
    }

    @Test
    fun listsTheRoomsTheServerHas() {
        HomeTesting.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        val host = AppHost()
        host.launch()
        // Up to 40 seconds, because the rooms come from the server after the dashboard opens.
        host.runUntil(40) { it is DashboardActivity && host.screenTexts().contains(SEED_MESSAGE) }
        assertTrue(host.current is DashboardActivity)
        assertTrue(host.screenTexts().containsAll(listOf("Support", SEED_MESSAGE)))
    }

    @Test
    fun showsTheConnectionPopupWhileTheSocketIsDown() {
        HomeTesting.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        val host = AppHost()
        host.launch()
        val dashboard = host.runUntil(40) { it is DashboardActivity }
        assertTrue(dashboard is DashboardActivity)
        val app = dashboard.application as MyApp
        val server = System.getProperty(MyApp.SERVER_PROPERTY)
        // The app pointed at a port of this machine where nothing listens.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty(MyApp.SERVER_PROPERTY, "http://127.0.0.1:$closed")
        try {
            // Reconnects while the property points at the closed port.
            app.setupSocket()
            host.runUntil(20) { connectionPopupShown(it) }
            assertTrue(connectionPopupShown(dashboard))
        } finally {
            System.setProperty(MyApp.SERVER_PROPERTY, server)
        }
        app.setupSocket()
        host.runUntil(20) { !connectionPopupShown(it) }
        assertFalse(connectionPopupShown(dashboard))
        assertTrue(app.isSocketConnected)
    }

    /** Whether a window shown on the activity's window holds the connection popup. */
    private fun connectionPopupShown(activity: Activity): Boolean =
        WindowManagerGlobal.getInstance().windowViews.any { window ->
            (window.layoutParams as WindowManager.LayoutParams).token == activity.window.decorView.windowToken &&
                holdsConnectionPopup(window)
        }

    /**
     * Depth-first search; a view counts if its data binding is PopupInternetIssueBinding.
     */
    private fun holdsConnectionPopup(view: View): Boolean =
        DataBindingUtil.getBinding<ViewDataBinding>(view) is PopupInternetIssueBinding ||
            (view is ViewGroup && (0 until view.childCount).any { holdsConnectionPopup(view.getChildAt(it)) })

    @Test
    fun listsTheAccountsRoomsOnAFreshDevice() {
        // The user's earlier device (a socket of the test) set up the profile and is signed in while a peer
        // writes and makes a group.
        val user = CallPeer().signUp(login = true)
        // Awaiting each answer orders the steps, so the name, the peer's message and the group all
        // exist on the server before the app signs in.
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

        // Signs in with the user's own hash and country id, after both sockets are closed.
        AppHost.signIn(user.phoneNo, user.hashing, user.countryId)
        val host = AppHost()
        host.launch()
        val rooms = listOf("Hello from a peer", "Fresh device group")
        host.runUntil(40) { it is DashboardActivity && host.screenTexts().containsAll(rooms) }
        assertTrue(host.screenTexts().containsAll(rooms))
        val chat = Realm.getDefaultInstance().where(ChatRoom::class.java).equalTo("type", 1).findFirst()!!
        // The peer sent one message, so the private room must show exactly one unread.
        assertEquals(1, chat.unreadedCount)
    }

    @Test
    fun deletesASelectedChat() {
        // USER_C, at level 2, is the account that deletes here.
        HomeTesting.signIn(HomeTesting.USER_C, HomeTesting.TOKEN_C)
        val host = AppHost()
        host.launch()
        host.runUntil(40) { it is DashboardActivity && host.screenTexts().contains(SEED_MESSAGE) }
        val dashboard = host.current as DashboardActivity

        // The row is the long-clickable view around the room's name.
        var row: View = textView(dashboard.binding.dialogsListPrivateChat, "Support")!!
        // Climbs from the name's TextView through its parents to the first long-clickable view,
        // which is the row.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        // The long click must bring up the options bar before the delete item is clicked.
        assertEquals(View.VISIBLE, dashboard.binding.optionsLayout.visibility)
        dashboard.binding.menuDelete.performClick()

        val realm = Realm.getDefaultInstance()
        // Counts every undeleted room in Realm, not only Support, so it passes only once no room
        // is left undeleted.
        assertTrue(HomeTesting.waitFor(20) {
            realm.where(ChatRoom::class.java).equalTo("isDeleted", false).count() == 0L
        })
        // The list updates after Realm does, hence a second, shorter wait on the screen.
        host.runUntil(5) { !host.screenTexts().contains(SEED_MESSAGE) }
        assertTrue(!host.screenTexts().contains(SEED_MESSAGE))
    }

    @Test
    fun sendsToTheBackupBeforeANewerVersion() {
        HomeTesting.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        // The published versions come from the app's file server: for this test, one that has a newer one.
        HomeTesting.withFile("/setting/version.json", """{"android": "1.0.32", "ios": "1.0.31"}""") {
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            // The next started activity is read only after the dashboard has finished itself.
            CallPeer.waitUntil("the dashboard to give way") { dashboard.isFinishing }
            assertEquals(BackupBeforeUpdateActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun callsBackFromTheCallHistory() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        val me = CallPeer.signInApp(app)
        // The peer only needs an account to be called, so its socket is closed at once.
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
            // CallHistory's key is an Int, hence toInt before adding 1.
            r.createObject(CallHistory::class.java, (r.where(CallHistory::class.java).max("id") ?: 0).toInt() + 1).apply {
                caller = author(me, "Me")
                callee = author(peer, "Called Peer")
                created = System.currentTimeMillis().toString()
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        var tab: View = textView(dashboard.binding.dashboardTab, dashboard.getString(R.string.tab_call))!!
        // Walks up from the tab's label to the clickable tab view.
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        val calls = dashboard.binding.rvCalls
        CallPeer.waitUntil("the call listed") { calls.findViewHolderForAdapterPosition(0) != null }
        val row = calls.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Called Peer", row.findViewById<TextView>(R.id.tv_name)!!.text.toString())

        row.performClick()
        var call: Intent? = null
        // Reading nextStartedActivity removes the intent, so the first non-null one is kept in
        // call rather than read twice.
        CallPeer.waitUntil("the call to start") { shadowOf(dashboard).nextStartedActivity?.also { call = it } != null }
        assertEquals(VoiceCallActivity::class.java.name, call!!.component!!.className)
        // The default is true, so only an extra explicitly set to false passes, which marks an
        // outgoing call.
        assertEquals(false, call!!.getBooleanExtra("is_incomming_call", true))
        // The callee travels as a Serializable Author inside a bundle extra; the extra and the key
        // inside it are both named target_authour.
        val target = call!!.getBundleExtra("target_authour")!!.getSerializable("target_authour") as Author
        assertEquals(peer.countryId + peer.phoneNo, target.authorPhoneNum)
    }

    @Test
    fun opensTheNewChatNewCallAndSettingsShortcuts() {
        CallPeer.signInApp(RuntimeEnvironment.getApplication() as MyApp)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        fun opens(shortcut: View): Intent {
            // Cleared first, so nextStartedActivity returns this shortcut's intent and not one
            // queued earlier.
            shadowOf(dashboard).clearNextStartedActivities()
            shortcut.performClick()
            return shadowOf(dashboard).nextStartedActivity
        }

        val chat = opens(dashboard.binding.lyCreateChat)
        assertEquals(SelectContactActivity::class.java.name, chat.component!!.className)
        // Each default is the opposite of the expected value, so a missing extra fails: chat
        // expects true/false, and call below expects false/true.
        assertEquals(listOf(true, false), listOf(chat.getBooleanExtra("select_contact_for_chat", false), chat.getBooleanExtra("select_contact_for_call", true)))
        val call = opens(dashboard.binding.lyCreateCall)
        assertEquals(SelectContactActivity::class.java.name, call.component!!.className)
        assertEquals(listOf(false, true), listOf(call.getBooleanExtra("select_contact_for_chat", true), call.getBooleanExtra("select_contact_for_call", false)))
        assertEquals(SettingsActivity::class.java.name, opens(dashboard.binding.ivOptions).component!!.className)
    }

    @Test
    fun marksASyncedContactAsAUser() {
        val peer = peerWhoWrote("Hello from a contact")
        val realm = Realm.getDefaultInstance()
        val author = { realm.where(Author::class.java).equalTo("authorPhoneNum", peer.countryId + peer.phoneNo).findFirst() }
        CallPeer.waitUntil("the peer's message") { author() != null }
        peer.close()
        // The phone's address book holds the peer's number.
        TableProvider.rows = listOf(mapOf(Phone.LOOKUP_KEY to "lookup-peer", Phone.DISPLAY_NAME to "Peer",
                Phone.NUMBER to "+${peer.countryId} ${peer.phoneNo}"))
        // Registered under the contacts authority after the rows are set, so the dashboard's
        // contact queries read them.
        Robolectric.setupContentProvider(TableProvider::class.java, ContactsContract.AUTHORITY)

        // The dashboard uploads the phone's contacts; the server answers which of them use the app.
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        CallPeer.waitUntil("the contact marked as a user") { author()!!.isHaveAiAcc == true }
        // The matched contact's lookup key becomes the author's contactReferenceId.
        assertEquals("lookup-peer", author()!!.contactReferenceId)
    }

    @Test
    fun showsAContactsNewName() {
        val peer = peerWhoWrote("Hello before a new name")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val chats = dashboard.binding.dialogsListPrivateChat
        // The chat must be listed before the rename, so the next wait sees an update rather than
        // the first load.
        CallPeer.waitUntil("the chat listed") { textView(chats, "Hello before a new name") != null }

        // On the other phone, the peer changes its name.
        val name = "Renamed ${peer.phoneNo}"
        peer.send("store_my_info_display_name", "displayName" to name)
        CallPeer.waitUntil("the new name shown") { textView(chats, name) != null }
        peer.close()
    }

    /** Signs the app in, and another phone (signed in) writes to it. */
    private fun peerWhoWrote(text: String): CallPeer {
        // Returns the peer still open; each caller closes it.
        val me = CallPeer.signInApp(RuntimeEnvironment.getApplication() as MyApp)
        val peer = CallPeer().signUp(login = true)
        peer.send("send_msg", "targettype" to 1, "targetcountryid" to me.countryId, "targetphoneno" to me.phoneNo,
                "msg" to JSONObject().put("type", "text").put("content", text))
        return peer
    }

    /**
     * Depth-first in child order; returns the first TextView whose whole text equals text, or null
     * if there is none.
     */
    private fun textView(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
