package com.fenlelix.chat.contacts

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.AppHost
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.GET_MEMBER_LIST_RESPONSE
import com.fenlelix.chat.Utils.SyncMemberListService
import com.fenlelix.chat.contacts.ui.SelectContactActivity
import com.fenlelix.chat.databinding.CountryListItemBinding
import com.fenlelix.chat.databinding.ProductListItemBinding
import com.fenlelix.chat.home.HomeTesting
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.response.GetMemberListResponse
import com.fenlelix.chat.home.ui.MemberFilterDialogFragment
import com.fenlelix.chat.home.vm.DashboardActivityViewmodel
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webrtc.CallPeer
import com.fenlelix.chat.webrtc.VoiceCallActivity
import com.fenlelix.chat.webrtc.CallPeer.Companion.waitUntil
import io.realm.Realm
import org.junit.After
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
 * The contact picker against the chat server's stand-in: the app's user (a member) picks a host of
 * its own country, a level-1 user of users.json, to chat with or to call; after a sync of the member
 * list, a member's change comes through the log of changed members; a host filters the members by their
 * country and the products they hold.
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
    fun filtersTheMembersByCountryAndProduct() {
        // A host of users.json (level 1), with the products and the countries the dashboard loads.
        AppHost.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A)
        SharedPrefs.userLevel = 1
        DashboardActivityViewmodel(app).apply { getProductData(); getCountryList() }
        waitUntil("the products and countries") { app.productList.isNotEmpty() && app.countryList.isNotEmpty() }
        val screen = Robolectric.buildActivity(SelectContactActivity::class.java,
                Intent(app, SelectContactActivity::class.java).putExtra("select_contact_for_chat", true)).setup().get()
        val members = { screen.adapterMember.data!!.map { it.authorPhoneNum } }
        // Pulling the list down syncs the members: Test User holds MT5ive, History User Predict.
        screen.getContactList(true)
        waitUntil("the members listed") {
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == SyncMemberListService::class.java.name }
                    ?.let { Robolectric.buildService(SyncMemberListService::class.java, it).create().startCommand(0, 1) }
            members().containsAll(listOf("60123456789", "60300000061"))
        }

        screen.binding.ivFilter.performClick()
        val tag = MemberFilterDialogFragment::class.java.canonicalName
        waitUntil("the filter") { screen.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        val filter = (screen.supportFragmentManager.findFragmentByTag(tag) as MemberFilterDialogFragment).binding
        filter.lyCountry.forEach { row ->
            DataBindingUtil.getBinding<CountryListItemBinding>(row)!!.takeIf { it.tvCountryName.tag == "60" }?.lyCountry?.performClick()
        }
        filter.lyProduct.forEach { row ->
            DataBindingUtil.getBinding<ProductListItemBinding>(row)!!.takeIf { it.tvProductName.text == "MT5ive" }?.lyProduct?.performClick()
        }
        filter.tvFilter.performClick()
        waitUntil("the MT5ive members of Malaysia") { members().contains("60123456789") && !members().contains("60300000061") }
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
    fun bringsAChangedMemberThroughTheUpdatedLog() {
        CallPeer.signInApp(app)
        val peer = CallPeer().signUp(login = true)
        peer.send("store_my_info_display_name", "displayName" to "Member ${peer.phoneNo}")
        peer.await("store_my_info_display_name")
        val author = { realm.where(Author::class.java).equalTo("authorPhoneNum", peer.countryId + peer.phoneNo).findFirst() }
        val screen = Robolectric.buildActivity(SelectContactActivity::class.java, Intent(app, SelectContactActivity::class.java)).setup().get()
        // Pulling the list down fetches the whole member list (the member sync).
        screen.getContactList(true)
        waitUntil("the member list synced") {
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == SyncMemberListService::class.java.name }
                    ?.let { Robolectric.buildService(SyncMemberListService::class.java, it).create().startCommand(0, 1) }
            author()?.authourName == "Member ${peer.phoneNo}"
        }

        // A later change comes alone, from the members changed since that sync (no member sync runs now).
        peer.send("store_my_info_display_name", "displayName" to "Renamed ${peer.phoneNo}")
        waitUntil("the changed member") { author()?.authourName == "Renamed ${peer.phoneNo}" }
        peer.close()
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

    /** A refresh whose reply names no member file stops the member sync and ends the screen's refresh. */
    @Test
    fun aRefreshWithoutAMemberFileStopsTheSyncAndTheSpinner() {
        AppHost.signIn(HomeTesting.USER_A, HomeTesting.TOKEN_A, connect = false)
        val screen = Robolectric.buildActivity(SelectContactActivity::class.java, Intent(app, SelectContactActivity::class.java)).setup().get()
        // The pull turns the spinner on; the sync gets a refresh reply that names no file, in the intent MyApp builds.
        screen.viewmodel.refreshing.value = true
        val reply = GetMemberListResponse().apply { callback = CallBack().apply { isRefreshing = true } }
        val intent = Intent(app, SyncMemberListService::class.java)
                .putExtra(GET_MEMBER_LIST_RESPONSE, Bundle().apply { putSerializable(GET_MEMBER_LIST_RESPONSE, reply) })
        val sync = Robolectric.buildService(SyncMemberListService::class.java, intent).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(sync).isStoppedBySelf)
        assertFalse(screen.binding.rootLayout2.isRefreshing)
    }

    /** A pull that finds the member list file empty (no hosts, no members) stores the list's update and stops the sync. */
    @Test
    fun anEmptyMemberListStoresItsUpdateAndStopsTheSync() {
        CallPeer.signInApp(app)
        // The app's file server: for this test, a member list of four empty lists.
        HomeTesting.withFile("/files/member_list.json", """{"url": "", "dataHost": [], "dataT2": [], "dataT3": [], "dataMember": []}""") {
            val screen = Robolectric.buildActivity(SelectContactActivity::class.java, Intent(app, SelectContactActivity::class.java)).setup().get()
            screen.viewmodel.refreshing.value = true
            screen.getContactList(true)
            val syncs = mutableMapOf<SyncMemberListService, Long>()
            waitUntil("the member sync to stop") {
                shadowOf(app).nextStartedService?.takeIf { it.component?.className == SyncMemberListService::class.java.name }?.let {
                    val sent = it.getBundleExtra(GET_MEMBER_LIST_RESPONSE)!!.getSerializable(GET_MEMBER_LIST_RESPONSE) as GetMemberListResponse
                    syncs[Robolectric.buildService(SyncMemberListService::class.java, it).create().startCommand(0, 1).get()] = sent.lastUpdated
                }
                syncs.keys.any { shadowOf(it).isStoppedBySelf } && !screen.binding.rootLayout2.isRefreshing
            }
            assertEquals(syncs.entries.first { shadowOf(it.key).isStoppedBySelf }.value, SharedPrefs.lastContactUpdated)
        }
    }
}
