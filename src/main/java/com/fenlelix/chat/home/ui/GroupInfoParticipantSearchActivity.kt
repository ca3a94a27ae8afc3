/*
 * Shows a searchable list of a group chat's participants and opens the per-participant settings
 * screen when the current user's role allows it. onCreate wires the adapter, the search box and
 * the list, then calls viewmodel.init with the room id from the intent. Every later rebuild of the
 * adapter's list is driven by the viewmodel's mChatRoom LiveData. Taps go through onSelectUser,
 * which re-reads the room and the current user from the default Realm before it decides. While
 * started, the activity listens on EventBus and returns to the dashboard if the shown room is
 * deleted.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityGroupInfoParticipantSearchBinding
import com.fenlelix.chat.home.adapter.GroupInfoParticipantAdapter
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.DeleteRoomForYou
import com.fenlelix.chat.home.vm.GroupInfoParticipantSearchViewModel
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GroupInfoParticipantSearchActivity : BaseActivity() {

    lateinit var binding: ActivityGroupInfoParticipantSearchBinding
    lateinit var viewmodel: GroupInfoParticipantSearchViewModel
    lateinit var participantAdapter: GroupInfoParticipantAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_group_info_participant_search
        )
        viewmodel = ViewModelProviders.of(this).get(GroupInfoParticipantSearchViewModel::class.java)
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this

        participantAdapter = GroupInfoParticipantAdapter(this)
        participantAdapter.listener = (object : GroupInfoParticipantAdapter.ParticipantAdapterListener {
            override fun onSelectUser(view: View, author: Author) {
                // Tapping yourself does nothing. The current user is matched by country code plus
                // phone number, the same key used for the Realm lookups below.
                if (SharedPrefs.countryCode + SharedPrefs.phoneNum != author.authorPhoneNum) {
                    // A fresh Realm instance is opened here and closed at the end of this branch.
                    // The room lookup assumes a row for mLocalRoomId exists.
                    val realm = Realm.getDefaultInstance()
                    val room = realm.where(ChatRoom::class.java)
                        .equalTo("localRoomId", viewmodel.mLocalRoomId).findFirst()!!
                    val me = realm.where(Author::class.java)
                        .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum).findFirst()

                    if (room.userList.contains(author)) {
                        // Settings are opened only when my role in this room permits it
                        val showSettings = if (room.tier1List.contains(me)) {
                            // A tier-1 caller passes in every case except a caller at userLevel 2
                            // looking at a userLevel 0 author who is not tier-1.
                            room.tier1List.contains(author) || me?.userLevel != 2 || author.userLevel != 0
                        } else {
                            // Outside tier 1, only a tier-2 host passes, and only for a plain
                            // member who shares their country code.
                            room.tier2List.contains(me) && !room.tier1List.contains(author) &&
                                    !room.tier2List.contains(author) && author.countryCode == me?.countryCode
                        }
                        // This is a second, independent check. It needs tier-1 status or a
                        // matching country code. Then levels 1 and 3 pass, level 2 passes unless
                        // the author is level 0, and any other level passes only for a level-1
                        // author.
                        val showForSuperMod = (room.tier1List.contains(me) || author.countryCode == me?.countryCode) && when {
                            me?.userLevel == 1 || me?.userLevel == 3 -> true
                            me?.userLevel == 2 -> author.userLevel != 0
                            else -> author.userLevel == 1
                        }

                        // Either check is enough. Example: a tier-2 caller at level 0 looking at a
                        // same-country plain member at level 0 fails the second check but passes
                        // the first, so settings open.
                        if (showSettings || showForSuperMod) {
                            // A plain member's settings open only for a host caller. A host's
                            // settings open for anyone who passed the checks above.
                            if (!room.tier1List.contains(author) && !room.tier2List.contains(author)) {
                                if (room.tier1List.contains(me) || room.tier2List.contains(me)) {
                                    val i = Intent(this@GroupInfoParticipantSearchActivity,
                                        GroupInfoParticipantSettingsActivity::class.java)
                                    // The settings screen reads the room id and a Bundle holding
                                    // the Serializable author under these same key values.
                                    i.putExtra(GROUP_DETAIL,viewmodel.mChatRoom.value!!.localRoomId)
                                    val b = Bundle()
                                    b.putSerializable(SELECTED_AUTHOUR_DETAIL,author)
                                    i.putExtra(SELECTED_AUTHOUR_DETAIL,b)
                                    startActivity(i)
                                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                                }
                            } else {
                                val i = Intent(this@GroupInfoParticipantSearchActivity,
                                    GroupInfoParticipantSettingsActivity::class.java)
                                i.putExtra(GROUP_DETAIL,viewmodel.mChatRoom.value!!.localRoomId)
                                val b = Bundle()
                                b.putSerializable(SELECTED_AUTHOUR_DETAIL,author)
                                i.putExtra(SELECTED_AUTHOUR_DETAIL,b)
                                startActivity(i)
                                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            }
                        }
                    }
                    realm.close()
                }
            }
        })
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The SearchView's inner text field is looked up by its AppCompat id so its text and hint
        // can be recoloured.
        val searchEditEt = binding.searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)!!
        searchEditEt.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        searchEditEt.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint))
        binding.searchView.queryHint = getString(R.string.search_hint)
        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                participantAdapter.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A blank query passes an empty constraint instead of newText, so a null newText
                // never reaches the filter.
                if (binding.searchView.query.isEmpty()) {
                    participantAdapter.filter.filter("")
                } else {
                    participantAdapter.filter.filter(newText)
                }
                return false
            }

        })
        binding.rvParticipants.layoutManager = LinearLayoutManager(this)
        binding.rvParticipants.adapter = participantAdapter
        binding.rvParticipants.isNestedScrollingEnabled = false

        // This is the same "chat_room_id" value GroupinfoActivity puts the id under; 0 is used
        // when the extra is missing.
        val roomId = intent.getLongExtra(CHAT_ROOM_ID, 0L)
        viewmodel.init(roomId)
        viewmodel.mChatRoom.observe(this) {
            // Null or already-invalid Realm objects are skipped, leaving the previous list on
            // screen.
            it ?: return@observe
            if (it.isValid) {
                participantAdapter.mChatRoom = it
                // The list is rebuilt in three passes: tier-1 hosts, then tier-2 hosts, then
                // userList. Each pass is sorted by lower-cased name, with null names first. The
                // contains checks keep each author only at its first position, so a tier-1 host
                // who is also in userList appears once, at the top.
                participantAdapter.mUserList.clear()
                it.tier1List.sortedBy { user -> user.authourName?.toLowerCase() }.forEach { user ->
                    if (!participantAdapter.mUserList.contains(user))
                        participantAdapter.mUserList.add(user)
                }
                it.tier2List.sortedBy { user -> user.authourName?.toLowerCase() }.forEach { user ->
                    if (!participantAdapter.mUserList.contains(user))
                        participantAdapter.mUserList.add(user)
                }
                it.userList.sortedBy { user -> user.authourName?.toLowerCase() }.forEach { user ->
                    if (!participantAdapter.mUserList.contains(user))
                        participantAdapter.mUserList.add(user)
                }
                participantAdapter.mMe = viewmodel.realm.where(Author::class.java)
                    .equalTo("authorPhoneNum", SharedPrefs.countryCode+SharedPrefs.phoneNum).findFirst()
                participantAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Registration is tied to onStart and onStop, so room-deletion events are handled only while
     * the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onDeleteRoomForYou(deleteRoomForYou: DeleteRoomForYou) {
        // EventBus delivers on the posting thread by default, so navigation is moved to the UI
        // thread.
        runOnUiThread {
            deleteRoomForYou.roomHash?.let {
                // Only a deletion of the room shown here counts. The dashboard then starts as a
                // new task with the old back stack cleared, and this screen finishes.
                if (it == viewmodel.mChatRoom.value!!.identity) {
                    val i = Intent(this, DashboardActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(i)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    finish()
                }
            }
        }
    }

}
