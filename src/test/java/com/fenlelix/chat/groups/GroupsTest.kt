/*
 * Exercises group features against ServerStandIn, which is started once for the whole class. Each
 * test signs the app in, either through signInHost (AppHost plus hand-set prefs and an Author row)
 * or through CallPeer.signInApp. It creates CallPeer sockets, which are recorded so that @After
 * closes them. It then opens the group screens with Robolectric and presses their views. Results
 * are checked on both sides: the events the peers await, and the app's Realm objects and views,
 * which change asynchronously. That is why nearly every check is wrapped in waitUntil.
 */
package com.fenlelix.chat.groups

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.SyncMemberListService
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.ui.AddParticipantSelectActivity
import com.fenlelix.chat.home.ui.CreateGroupActivity
import com.fenlelix.chat.home.ui.CreateGroupSelectContactActivity
import com.fenlelix.chat.home.ui.DashboardActivity
import com.fenlelix.chat.home.ui.GROUP_DETAIL
import com.fenlelix.chat.home.ui.GroupInfoParticipantSettingsActivity
import com.fenlelix.chat.home.ui.GroupinfoActivity
import com.fenlelix.chat.home.ui.SELECTED_AUTHOUR_DETAIL
import com.fenlelix.chat.profile.ui.EditValueDialougFragment
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import iam.thevoid.mediapicker.rxmediapicker.PickerActivity
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog

/**
 * Groups against the chat server's stand-in: the app's user and other phones (peer sockets played by
 * the test) make a group, talk in it, and its hosts manage it and its members from the group screens.
 */
@RunWith(RobolectricTestRunner::class)
class GroupsTest {
    companion object {
        /**
         * Runs once before any test in the class, so every test talks to the same running server.
         */
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    /**
     * Opened on first use on the test thread. Realm objects read through it, such as rooms and
     * authors, are live and show the app's later writes without being queried again.
     */
    private val realm: Realm by lazy { Realm.getDefaultInstance() }
    /**
     * Every peer made through peer() lands here, so sockets never outlive their test.
     */
    private val peers = mutableListOf<CallPeer>()

    @After
    fun close() {
        peers.forEach { it.close() }
        realm.close()
    }

    private fun peer() = CallPeer().signUp(login = true).also { peers.add(it) }

    /** Signs the app in as a level-1 user of users.json (each test its own), as the sign-in screens leave it. */
    private fun signInHost(id: Int): String {
        // The phone is the id appended to a fixed prefix, e.g. id 41 gives "400000041".
        val phone = "4000000$id"
        AppHost.signIn(phone, "group-test-token-$id")
        // The STUN details being set in SharedPrefs is what the test takes as proof that sign-in
        // has finished.
        waitUntil("the app to sign in") { SharedPrefs.stunDetails != null }
        SharedPrefs.userLevel = 1
        SharedPrefs.memberId = id
        realm.executeTransaction { r ->
            val me = r.createObject(Author::class.java, (r.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1)
            // The full number is the country code followed by the phone, e.g. "60400000041".
            // authorOf and the rows helpers match on this same form.
            me.authorPhoneNum = "60$phone"
            me.countryCode = "60"
            me.phoneNumber = phone
            me.memberId = id
            me.userLevel = 1
        }
        return phone
    }

    /** The peer makes a group with the app's user in it; the room once the app has stored it. */
    private fun groupBy(peer: CallPeer, appPhone: String): ChatRoom {
        // The single participant is the app's user, given as country id "60" plus the phone that
        // signInHost returned.
        peer.send("group_create", "groupname" to "Traders",
                "participants" to JSONArray().put(JSONObject().put("countryid", "60").put("phoneno", appPhone)))
        // The creator's own answer carries the room's hash, which the app stores as the ChatRoom's
        // identity.
        val hash = peer.await("group_create").getJSONObject("data").getString("roomHash")
        waitUntil("the group in the app") { realm.where(ChatRoom::class.java).equalTo("identity", hash).count() == 1L }
        // Returns the managed room, so later checks on userList, roomName or tier2List see the
        // app's updates.
        return realm.where(ChatRoom::class.java).equalTo("identity", hash).findFirst()!!
    }

    /** A peer with a name, stored among the app's contacts by the member sync that its new name sets off. */
    private fun contact(): CallPeer {
        val peer = peer()
        val name = "Aa ${peer.phoneNo}"
        peer.send("store_my_info_display_name", "displayName" to name)
        waitUntil("the contact in the app") {
            // Robolectric only records started services, so each check takes the next one off the
            // queue and runs it by hand if it is SyncMemberListService. Any other started service
            // is dropped.
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == SyncMemberListService::class.java.name }
                    ?.let { Robolectric.buildService(SyncMemberListService::class.java, it).create().startCommand(0, 1) }
            // Done when exactly one Author carries the new display name.
            realm.where(Author::class.java).equalTo("authourName", name).count() == 1L
        }
        return peer
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as RealmRecyclerViewAdapter<Author, *>?)?.data.orEmpty()

    /** Taps the peer's row in a contact list, once the list shows it. */
    private fun tap(list: RecyclerView, peer: CallPeer) {
        var at = -1
        // Finds the row by full phone number and remembers its position for the steps below.
        waitUntil("the contact listed") { rows(list).indexOfFirst { it.authorPhoneNum == peer.countryId + peer.phoneNo }.also { at = it } >= 0 }
        // Scrolling is needed because a row outside the laid-out window has no view holder to
        // click.
        list.scrollToPosition(at)
        waitUntil("the contact's row") { list.findViewHolderForAdapterPosition(at) != null }
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
    }

    private fun authorOf(peer: CallPeer) =
            realm.where(Author::class.java).equalTo("authorPhoneNum", peer.countryId + peer.phoneNo).findFirst()!!

    private fun participantSettings(room: ChatRoom, peer: CallPeer): GroupInfoParticipantSettingsActivity {
        // copyFromRealm gives an unmanaged copy, which can be put into the Bundle as a
        // Serializable.
        val selected = Bundle().apply { putSerializable(SELECTED_AUTHOUR_DETAIL, realm.copyFromRealm(authorOf(peer))) }
        val intent = Intent(app, GroupInfoParticipantSettingsActivity::class.java)
                .putExtra(GROUP_DETAIL, room.localRoomId).putExtra(SELECTED_AUTHOUR_DETAIL, selected)
        return Robolectric.buildActivity(GroupInfoParticipantSettingsActivity::class.java, intent).setup().get()
    }

    private fun groupInfo(room: ChatRoom): GroupinfoActivity {
        val intent = Intent(app, GroupinfoActivity::class.java).putExtra("chat_room_id", room.localRoomId)
        return Robolectric.buildActivity(GroupinfoActivity::class.java, intent).setup().get()
    }

    /**
     * Presses the positive button of the most recent dialog. The cast fails if that dialog is not
     * an AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun createsAGroupWithAPeer() {
        val me = signInHost(41)
        val peer = peer()
        // An unmanaged Author handed to the screen as a Parcelable extra, standing for a contact
        // picked on the previous screen.
        val participant = Author().apply {
            authorPhoneNum = peer.countryId + peer.phoneNo
            countryCode = peer.countryId
            phoneNumber = peer.phoneNo
            authourName = "Peer"
        }
        val intent = Intent(app, CreateGroupActivity::class.java).putParcelableArrayListExtra("PARTICIPANTS", arrayListOf(participant))
        val screen = Robolectric.buildActivity(CreateGroupActivity::class.java, intent).setup().get()
        screen.binding.etGroupName.setText("Traders")
        screen.binding.fabDone.performClick()

        val pushed = peer.await("group_create_4u").getJSONObject("data")
        assertEquals("Traders", pushed.getString("groupname"))
        // The server lists participants as "countryCode-phone", e.g. "60-400000041" for host 41.
        assertEquals("60-$me", pushed.getJSONArray("participants").getString(0))
        var opened: Intent? = null
        // The captured intent is kept, so its room id can be read after the wait.
        waitUntil("the group's chat to open") { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ChatRoomActivity::class.java.name, opened!!.component!!.className)
        val room = realm.where(ChatRoom::class.java).equalTo("localRoomId", opened!!.getLongExtra("extra_chatroom", 0)).findFirst()!!
        assertEquals("Traders", room.roomName)
        // Two members: the app's own user and the peer.
        assertEquals(2, room.userList.size)
    }

    @Test
    fun picksAContactForANewGroup() {
        signInHost(46)
        val contact = contact()
        val screen = Robolectric.buildActivity(CreateGroupSelectContactActivity::class.java).setup().get()
        tap(screen.binding.rvContacts, contact)
        // The forward button starts CreateGroupActivity with the chosen contacts under
        // "PARTICIPANTS".
        screen.binding.fabForward.performClick()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CreateGroupActivity::class.java.name, next.component!!.className)
        assertEquals(listOf(contact.countryId + contact.phoneNo),
                next.getParcelableArrayListExtra<Author>("PARTICIPANTS")!!.map { it.authorPhoneNum })
    }

    @Test
    fun aDoubleTapOnAChosenContactsCloseRemovesItOnce() {
        signInHost(46)
        val contact = contact()
        val screen = Robolectric.buildActivity(CreateGroupSelectContactActivity::class.java).setup().get()
        tap(screen.binding.rvContacts, contact)
        // The chosen contact appears as a chip at position 0 of the selected strip; the test waits
        // until that chip is bound.
        waitUntil("the chosen contact") { screen.binding.rvSelectedContact.findViewHolderForAdapterPosition(0) != null }
        val close = screen.binding.rvSelectedContact.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_close)!!
        // The second tap reaches the chip while it is still leaving the strip.
        close.performClick()
        close.performClick()
        // After both taps the selection is empty: the second tap removes nothing further and does
        // not throw.
        assertEquals(0, screen.selectedAdapter.selected.size)
    }

    @Test
    fun picksANonMemberToAdd() {
        val member = contact()
        val room = groupBy(member, signInHost(47))
        val newcomer = contact()
        val intent = Intent(app, AddParticipantSelectActivity::class.java).putExtra("chat_room_id", room.localRoomId)
        val screen = Robolectric.buildActivity(AddParticipantSelectActivity::class.java, intent).setup().get()
        tap(screen.binding.rvContacts, newcomer)
        // Contacts already in the room are left out of the list offered for adding.
        assertTrue(rows(screen.binding.rvContacts).none { it.authorPhoneNum == member.countryId + member.phoneNo })
        screen.binding.addContacts.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(screen).resultIntent.getSerializableExtra("participants_to_add") as List<Author>
        assertEquals(listOf(newcomer.countryId + newcomer.phoneNo), chosen.map { it.authorPhoneNum })
    }

    @Test
    fun sendsAMessageToTheGroup() {
        val me = CallPeer.signInApp(app)
        val peer = peer()
        val room = groupBy(peer, me.phoneNo)
        val intent = Intent(app, ChatRoomActivity::class.java).putExtra("extra_chatroom", room.localRoomId)
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        chat.binding.input.inputEditText.setText("Hello group")
        // The app's own send button inside the input view is clicked, after its text is set.
        chat.binding.input.findViewById<View>(R.id.messageSendButton)!!.performClick()

        val received = peer.await("receive_msg")
        // The message reaches the other member tagged with the room's identity hash.
        assertEquals(room.identity, received.getString("roomHash"))
        assertEquals("Hello group", received.getJSONObject("message").getString("content"))
    }

    @Test
    fun makesAParticipantATier2Host() {
        val peer = peer()
        val room = groupBy(peer, signInHost(42))
        val screen = participantSettings(room, peer)
        // The menu rows show only once the screen has loaded the room and the author, hence the
        // wait before clicking.
        waitUntil("the participant's menu") { screen.binding.lyMenuAuthorizeTire2Host.visibility == View.VISIBLE }
        screen.binding.lyMenuAuthorizeTire2Host.performClick()
        confirm()

        peer.await("group_add_admin_u")
        // The check passes once the peer's author is in the room's tier2List in Realm.
        waitUntil("the tier-2 host in the app") { room.tier2List.contains(authorOf(peer)) }
        // The same row then offers the opposite action, using the un-authorize label.
        waitUntil("the menu to change") { screen.binding.tvAuthorizeTire2Host.text == screen.getString(R.string.make_un_authorize_tire2_host) }
    }

    @Test
    fun suspendsAParticipant() {
        val appPhone = signInHost(50)
        val peer = contact()
        val room = groupBy(peer, appPhone)
        val screen = participantSettings(room, peer)
        waitUntil("the participant's menu") { screen.binding.lyMenuSuspend.visibility == View.VISIBLE }
        screen.binding.lyMenuSuspend.performClick()
        confirm()

        peer.await("suspend_u")
        // The suspension is stored on the Author itself, not on the room.
        waitUntil("the participant suspended in the app") { authorOf(peer).isSuspended }
        waitUntil("the menu to change") { screen.binding.tvSuspend.text == screen.getString(R.string.setting_unsuspend) }

        // The dashboard, opening, reads the server's suspended list, which keeps the member suspended.
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // A value above zero in lastSuspendedUpdated shows that the dashboard's read of the
        // suspended list has completed.
        waitUntil("the suspended list read") { SharedPrefs.lastSuspendedUpdated > 0 }
        assertTrue(authorOf(peer).isSuspended)
    }

    @Test
    fun removesAParticipant() {
        val peer = peer()
        val room = groupBy(peer, signInHost(43))
        val screen = participantSettings(room, peer)
        waitUntil("the participant's menu") { screen.binding.menuRemoveFromGroup.visibility == View.VISIBLE }
        screen.binding.menuRemoveFromGroup.performClick()
        confirm()

        peer.await("group_remove_user_u")
        // Once the removal is confirmed, the author leaves the live room's userList and the
        // settings screen finishes.
        waitUntil("the participant to go") { !room.userList.contains(authorOf(peer)) }
        waitUntil("the screen to close") { screen.isFinishing }
    }

    @Test
    fun addsAParticipant() {
        val peer = peer()
        val room = groupBy(peer, signInHost(44))
        val newcomer = peer()
        val screen = groupInfo(room)
        waitUntil("the add row") { screen.binding.llNewContact.visibility == View.VISIBLE }
        screen.binding.llNewContact.performClick()
        // The add row starts the contact picker for a result. The test answers it directly instead
        // of running that screen.
        val picker = shadowOf(screen).nextStartedActivityForResult
        // Only the country code and phone are set, which is all the add request is built from
        // here.
        val chosen = Author().apply { countryCode = newcomer.countryId; phoneNumber = newcomer.phoneNo }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("participants_to_add", arrayListOf(chosen)))

        assertEquals("Traders", newcomer.await("group_add_user_u").getJSONObject("data").getString("groupname"))
        // The existing member is told of the newcomer by targetPhone, which equals the newcomer's
        // key.
        assertEquals(newcomer.key, peer.await("group_add_user_4u").getString("targetPhone"))
        waitUntil("the newcomer in the app") { room.userList.any { it.authorPhoneNum == newcomer.countryId + newcomer.phoneNo } }
    }

    @Test
    fun renamesTheGroup() {
        val peer = peer()
        val room = groupBy(peer, signInHost(45))
        val screen = groupInfo(room)
        // The name row gets its click listener only once the screen has set it up; until then a
        // click would do nothing.
        waitUntil("the host's name row") { screen.binding.llGroupName.hasOnClickListeners() }
        screen.binding.llGroupName.performClick()
        // Idling lets the fragment transaction commit, so the dialog can then be found by its "sd"
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("sd") as EditValueDialougFragment
        dialog.binding.etEnteredData.setText("Investors")
        dialog.binding.tvSave.performClick()

        assertEquals("Investors", peer.await("group_update_info_4u").getString("value"))
        // The room is checked right after the peer's event, so the new name is already in the live
        // room by then.
        assertEquals("Investors", room.roomName)
    }

    @Test
    fun changesTheGroupsPicture() {
        val peer = peer()
        val room = groupBy(peer, signInHost(52))
        // The permissions are granted up front, so the picture row goes straight to the picker
        // instead of asking for permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = groupInfo(room)
        waitUntil("the host's picture row") { screen.binding.changeAvatar.visibility == View.VISIBLE }
        screen.binding.changeAvatar.performClick()
        // The picker screen opens the system's; the user picks an image there.
        var opened: Intent? = null
        waitUntil("the picker") { shadowOf(screen).nextStartedActivity?.also { opened = it } != null }
        // The picker activity is built from the intent the group screen started. It in turn starts
        // the system picker for a result.
        val picker = Robolectric.buildActivity(PickerActivity::class.java, opened).setup().get()
        val image = File(app.cacheDir, "group.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The system picker's answer is a file Uri to three bytes in the cache directory.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(image)))

        val changed = peer.await("group_image_change")
        assertEquals(room.identity, changed.getString("roomHash"))
        // The app downloads the picture the server now serves: the bytes that went up.
        waitUntil("the new picture in the app") { room.profilePathRef?.let { File(it).readBytes().contentEquals(image.readBytes()) } == true }
    }

    @Test
    fun mutesTheGroupsNotifications() {
        val me = CallPeer.signInApp(app)
        val room = groupBy(peer(), me.phoneNo)
        val switch = groupInfo(room).binding.swMuteNotification
        // The switch acts when the finger lifts; it shows the state that the server's answer stores.
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        waitUntil("the group muted") { room.isMuteNotification }
        waitUntil("the switch to show it") { switch.isChecked }
    }

    @Test
    fun showsTheParticipantsOnAPhoneSizedScreen() {
        // The qualifiers are set before the screen is built, so the layout is inflated at 360×720
        // dp.
        RuntimeEnvironment.setQualifiers("w360dp-h720dp")
        val me = CallPeer.signInApp(app)
        val room = groupBy(peer(), me.phoneNo)
        val list = groupInfo(room).binding.rvParticipants

        // Below the group's rows and menus, the list has room for all its rows (the page scrolls), and the
        // first one is on the screen in full.
        waitUntil("the participants' rows") { list.childCount > 0 && list.childCount == list.adapter!!.itemCount }
        // Every child fits within the list's own height, so no row is clipped inside the list.
        for (i in 0 until list.childCount) assertTrue(list.getChildAt(i).bottom <= list.height)
        val first = list.getChildAt(0)
        val onScreen = Rect()
        // getGlobalVisibleRect returns false for a view fully off screen. Equal heights mean that
        // no part of the first row is cut off.
        assertTrue(first.getGlobalVisibleRect(onScreen) && onScreen.height() == first.height)
    }

    @Test
    fun leavesAGroup() {
        val me = CallPeer.signInApp(app)
        val peer = peer()
        val room = groupBy(peer, me.phoneNo)
        val screen = groupInfo(room)
        waitUntil("the exit row") { screen.binding.exitGroup.visibility == View.VISIBLE }
        screen.binding.exitGroup.performClick()

        // The remaining member is told who left, by the app user's key.
        assertEquals(me.key, peer.await("group_left_4u").getString("targetPhone"))
        waitUntil("the screen to offer deleting it") { screen.binding.deleteGroup.visibility == View.VISIBLE }
        // After leaving, the screen swaps the exit row for the delete row.
        assertTrue(screen.binding.exitGroup.visibility != View.VISIBLE)
    }

    @Test
    fun showsWhenTheGroupWasCreated() {
        val me = CallPeer.signInApp(app)
        val room = groupBy(peer(), me.phoneNo)
        val screen = groupInfo(room)
        // The server's time is UTC, and the header shows its day.
        val today = SimpleDateFormat("dd MMMM yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        // Only the end of the text is compared, since the creator's name comes before the date.
        waitUntil("the group's creation date") { screen.binding.tvCreatedBy.text.endsWith(" $today") }
    }

    @Test
    fun syncsTheMembersWhenTheListChanges() {
        CallPeer.signInApp(app)
        // The server tells of the change (member_list_updated), the app asks for the list and starts its sync.
        val peer = contact()
        // The contact that the sync stored carries the peer's plain phone number, without the
        // country code.
        assertEquals(peer.phoneNo, realm.where(Author::class.java).equalTo("authourName", "Aa ${peer.phoneNo}").findFirst()!!.phoneNumber)
    }
}
