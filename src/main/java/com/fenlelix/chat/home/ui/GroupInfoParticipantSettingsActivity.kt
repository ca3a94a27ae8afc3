/*
 * Shows the actions a host can take on one selected participant (mute, suspend, tier-2
 * authorisation, removal and a private message) and hides those the current user's role does not
 * allow. onCreate reads the room id and the serialized Author from the intent, fills the header
 * and calls viewmodel.init. Observers on the viewmodel's mChatRoom and mAuthour then set menu
 * visibility and toggle labels, storing each toggle state on the viewmodel. Each click handler
 * re-checks the role against fresh Realm reads before a confirmation dialog calls the viewmodel.
 * The screen closes itself when the participant is gone from the room, when no action is left, or
 * when the room is deleted.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.Utils.HashUtils
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityGroupInfoParticipantSettingsBinding
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.DeleteRoomForYou
import com.fenlelix.chat.home.vm.GroupInfoParticipantSettingViewmodel
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.bumptech.glide.Glide
import io.realm.Realm
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * These are the intent keys shared with the screens that open this one. Their values equal the
 * literal keys onCreate reads.
 */
const val SELECTED_AUTHOUR_DETAIL = "selected_authour"
const val GROUP_DETAIL = "group_detail"
const val GROUP_EXTRA = "extra"


class GroupInfoParticipantSettingsActivity : BaseActivity() {

    lateinit var viewmodel: GroupInfoParticipantSettingViewmodel
    lateinit var binding: ActivityGroupInfoParticipantSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_info_participant_settings)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_info_participant_settings)
        viewmodel = ViewModelProviders.of(this).get(GroupInfoParticipantSettingViewmodel::class.java)

        val activity: GroupInfoParticipantSettingsActivity = this
        // This is read under GROUP_DETAIL's value; -1 is used when the extra is missing.
        val mLocalRoomId: Long = intent.getLongExtra("group_detail", -1L)

        // The author arrives as a Serializable inside a nested Bundle. Without it a blank Author
        // is kept, but authorPhoneNum below must still be non-null or the !! throws.
        var mAuthour = Author()
        val mBundle = intent.getBundleExtra("selected_authour")
        if (mBundle != null && mBundle.getSerializable("selected_authour") != null) {
            mAuthour = mBundle.getSerializable("selected_authour") as Author
        }

        binding.ivChatRoomRank.setImageResource(UserUtils.getRankIcon(mAuthour.ranking))

        // Any exception here, including a null or non-numeric countryCode, is caught, and the flag
        // image is cleared instead.
        try {
            Glide.with(this).load(UserUtils.getCountryIcon(
                (this.applicationContext as MyApp).countryList,
                mAuthour.countryCode!!.toInt()
            ))
                .into(binding.ivChatRoomCountry)

        } catch (e: Exception) {
            e.printStackTrace()
            binding.ivChatRoomCountry.setImageResource(0)
        }

        binding.tvChatRoomName.text = mAuthour.authourName?.let { TextUtils.getDecodedText(it) }

        val authorPhoneNum = mAuthour.authorPhoneNum!!

        viewmodel.init(mLocalRoomId, authorPhoneNum)

        binding.ivBack.setOnClickListener { view -> activity.onBackPressed() }

        // Runs on every room change. It opens its own Realm, re-reads the room by the viewmodel's
        // mLocalRoomId, resolves both the participant and the current user by phone number, and
        // closes the Realm at the end.
        viewmodel.mChatRoom.observe(this, Observer<ChatRoom> { chatRoom ->

            val realm = Realm.getDefaultInstance()
            val mRealmChatRoom: ChatRoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId", viewmodel.mLocalRoomId)
                .findFirst()!!


            val mAuthor = realm
                .where(Author::class.java)
                .equalTo("authorPhoneNum", mAuthour.authorPhoneNum)
                .findFirst()

            val mMe = realm
                .where(Author::class.java)
                .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .findFirst()


            // If the participant is no longer in the room's userList, the screen finishes.
            if (mRealmChatRoom.userList.contains(mAuthor)) {

                // Set when the send-message item ends up hidden. Together with
                // isSelectedParticipantJustLeaved, it decides below whether any action remains.
                var isEventCalled = false

                // The toggle state is stored on viewmodel.muted so the mute click handler knows
                // which prompt to show. authorizedTire2 and suspended follow the same pattern.
                if (chatRoom.mutedList.contains(viewmodel.mAuthour.value)) {
                    binding.ivMenuMute.setImageResource(R.drawable.ic_muted)
                    binding.tvMenuMute.text = getString(R.string.setting_unmute)
                    viewmodel.muted = true
                } else {
                    binding.ivMenuMute.setImageResource(R.drawable.ic_un_muted)
                    binding.tvMenuMute.text = getString(R.string.setting_mute)
                    viewmodel.muted = false
                }


                if (mRealmChatRoom.tier2List.contains(mAuthor)) {
                    binding.tvAuthorizeTire2Host.text =
                        getString(R.string.make_un_authorize_tire2_host)
                    viewmodel.authorizedTire2 = true
                } else {
                    binding.tvAuthorizeTire2Host.text =
                        getString(R.string.authorize_member_to_tire_2_host)
                    viewmodel.authorizedTire2 = false
                }


                /**
                 * Menu visibility depends on the tiers of the current user and the selected participant
                 */

                val isSelectedParticipantJustLeaved: Boolean


                // A tier-1 caller viewing a tier-1 host gets only removal. A level-2 tier-1 caller
                // viewing a level-0 author gets nothing. Any other tier-1 case gets all four
                // items. isSelectedParticipantJustLeaved ends up true in exactly the branches that
                // hide all four items.
                if (mRealmChatRoom.tier1List.contains(mMe)) {

                    if (mRealmChatRoom.tier1List.contains(mAuthor)) {
                        isSelectedParticipantJustLeaved = false

                        binding.lyMenuAuthorizeTire2Host.visibility = View.GONE
                        binding.lyMenuMute.visibility = View.GONE
                        binding.lyMenuSuspend.visibility = View.GONE
                        binding.menuRemoveFromGroup.visibility = View.VISIBLE

                    } else if (mMe?.userLevel == 2 && mAuthor?.userLevel == 0) {
                        isSelectedParticipantJustLeaved = true

                        binding.lyMenuAuthorizeTire2Host.visibility = View.GONE
                        binding.lyMenuMute.visibility = View.GONE
                        binding.lyMenuSuspend.visibility = View.GONE
                        binding.menuRemoveFromGroup.visibility = View.GONE

                    } else {
                        isSelectedParticipantJustLeaved = false

                        binding.lyMenuAuthorizeTire2Host.visibility = View.VISIBLE
                        binding.lyMenuMute.visibility = View.VISIBLE
                        binding.lyMenuSuspend.visibility = View.VISIBLE
                        binding.menuRemoveFromGroup.visibility = View.VISIBLE
                    }
                } else {
                    // A tier-2 caller gets nothing for other hosts. For a plain member with the
                    // same country code they get mute and removal, and otherwise nothing. A caller
                    // in neither tier gets nothing.
                    if (mRealmChatRoom.tier2List.contains(mMe)) {

                        if (mRealmChatRoom.tier1List.contains(mAuthor)
                            || mRealmChatRoom.tier2List.contains(mAuthor)
                        ) {
                            isSelectedParticipantJustLeaved = true

                            binding.lyMenuAuthorizeTire2Host.visibility = View.GONE
                            binding.lyMenuMute.visibility = View.GONE
                            binding.lyMenuSuspend.visibility = View.GONE
                            binding.menuRemoveFromGroup.visibility = View.GONE
                        } else {

                            if (mAuthor?.countryCode == mMe?.countryCode) {
                                isSelectedParticipantJustLeaved = false

                                binding.lyMenuAuthorizeTire2Host.visibility = View.GONE
                                binding.lyMenuMute.visibility = View.VISIBLE
                                binding.lyMenuSuspend.visibility = View.GONE
                                binding.menuRemoveFromGroup.visibility = View.VISIBLE

                            } else {
                                isSelectedParticipantJustLeaved = true

                                binding.lyMenuAuthorizeTire2Host.visibility = View.GONE
                                binding.lyMenuMute.visibility = View.GONE
                                binding.lyMenuSuspend.visibility = View.GONE
                                binding.menuRemoveFromGroup.visibility = View.GONE
                            }
                        }

                    } else {

                        isSelectedParticipantJustLeaved = true

                        binding.lyMenuAuthorizeTire2Host.visibility = View.GONE
                        binding.lyMenuMute.visibility = View.GONE
                        binding.lyMenuSuspend.visibility = View.GONE
                        binding.menuRemoveFromGroup.visibility = View.GONE
                    }
                }

                // Send-message needs a tier-1 caller or a matching country code. Levels 1 and 3
                // show it; level 2 hides it only for level-0 authors. Other levels show it for
                // level-1 authors or for authors whose phone is in the app's community member
                // list.
                if (mRealmChatRoom.tier1List.contains(mMe)
                    || mAuthor?.countryCode == mMe?.countryCode
                ) {

                    if (mMe?.userLevel == 1 || mMe?.userLevel == 3) {
                        binding.menuSendMessage.visibility = View.VISIBLE

                    } else if (mMe?.userLevel == 2) {
                        if (mAuthor?.userLevel == 0) {
                            binding.menuSendMessage.visibility = View.GONE
                            isEventCalled = true
                        } else {
                            binding.menuSendMessage.visibility = View.VISIBLE
                        }
                    } else {
                        if (mAuthor?.userLevel == 1) {
                            binding.menuSendMessage.visibility = View.VISIBLE;
                        } else {

                            if ((application as MyApp).getCommunityMemberPhoneNumberList(false)
                                    .contains(mAuthour.authorPhoneNum)
                            ) {
                                binding.menuSendMessage.visibility = View.VISIBLE;
                            } else {
                                binding.menuSendMessage.visibility = View.GONE
                                isEventCalled = true
                            }
                        }
                    }

                } else {
                    isEventCalled = true
                    binding.menuSendMessage.visibility = View.GONE
                }

                // The screen closes only when every item is hidden. Example: a tier-2 caller at
                // level 0 with a plain member from another country hides all four items above and
                // send-message here, so finish() runs.
                if (isSelectedParticipantJustLeaved && isEventCalled) {
                    activity.finish()
                }


            } else {
                activity.finish()
            }
            realm.close()
        })

        // Suspension is read from the Author, so it follows mAuthour rather than the room. Null
        // values leave the label unchanged.
        viewmodel.mAuthour.observe(this, Observer<Author> { author ->
            if (author != null) {
                if (author.isSuspended) {
                    binding.ivSuspend.setImageResource(R.drawable.ic_unsuspend)
                    binding.tvSuspend.text = getString(R.string.setting_unsuspend)
                    viewmodel.suspended = true
                } else {
                    binding.ivSuspend.setImageResource(R.drawable.ic_suspend)
                    binding.tvSuspend.text = getString(R.string.setting_suspend)
                    viewmodel.suspended = false
                }

            }
        })

        // Each click handler repeats the role check at click time against fresh Realm reads
        // instead of relying on the visibility set earlier. Mute needs a host caller who is tier-1
        // or shares the participant's country code.
        binding.lyMenuMute.setOnClickListener { view ->

            val realm = Realm.getDefaultInstance()
            val mRealmChatRoom: ChatRoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId", viewmodel.mLocalRoomId)
                .findFirst()!!

            val mMe = realm
                .where(Author::class.java)
                .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .findFirst()


            if (mRealmChatRoom.tier1List.contains(mMe) || mRealmChatRoom.tier2List.contains(mMe)) {

                if (mRealmChatRoom.tier1List.contains(mMe) || mAuthour.countryCode == mMe?.countryCode) {

                    // viewmodel.muted, set by the room observer, picks the unmute or mute prompt.
                    // Cancel does nothing in either case.
                    if (viewmodel.muted) {
                        var message = getString(R.string.are_you_sure_want_to_unmute)
                        AlertUtils.simpleAlert(activity, message, object : AlertListener {
                            override fun onOkClicked() {
                                viewmodel.unMuteAuthour()
                            }

                            override fun onCancelClicked() {

                            }
                        })
                    } else {
                        var message = getString(R.string.are_you_sure_want_to_mute)
                        AlertUtils.simpleAlert(activity, message, object : AlertListener {
                            override fun onOkClicked() {
                                viewmodel.muteAuthour()
                            }

                            override fun onCancelClicked() {

                            }
                        })
                    }
                }
            }
            realm.close()

        }

        binding.lyMenuSuspend.setOnClickListener { view ->

            val realm = Realm.getDefaultInstance()
            val mRealmChatRoom: ChatRoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId", viewmodel.mLocalRoomId)
                .findFirst()!!

            val mMe = realm
                .where(Author::class.java)
                .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .findFirst()


            // Only tier-1 callers may suspend or unsuspend. viewmodel.suspended, set by the author
            // observer, picks the direction.
            if (mRealmChatRoom.tier1List.contains(mMe)) {

                if (viewmodel.suspended) {
                    var message = getString(R.string.are_you_sure_want_to_unsuspend)
                    AlertUtils.simpleAlert(activity, message, object : AlertListener {
                        override fun onOkClicked() {
                            viewmodel.unSuspend()
                        }

                        override fun onCancelClicked() {

                        }
                    })
                } else {
                    var message = getString(R.string.are_you_sure_want_to_suspend)
                    AlertUtils.simpleAlert(activity, message, object : AlertListener {
                        override fun onOkClicked() {
                            viewmodel.suspend()
                        }

                        override fun onCancelClicked() {

                        }
                    })
                }

            }
            realm.close()

        }


        binding.lyMenuAuthorizeTire2Host.setOnClickListener { view ->

            val realm = Realm.getDefaultInstance()
            val mRealmChatRoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId", viewmodel.mLocalRoomId).findFirst()!!

            val mMe = realm
                .where(Author::class.java)
                .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .findFirst()


            // Only a tier-1 caller may grant or revoke tier-2 status. authorizedTire2 picks which
            // prompt is shown.
            if (mRealmChatRoom.tier1List.contains(mMe)) {

                if (viewmodel.authorizedTire2) {
                    var message = getString(R.string.are_you_sure_want_to_un_authorize)
                    AlertUtils.simpleAlert(activity, message, object : AlertListener {
                        override fun onOkClicked() {
                            viewmodel.unAuthorizeTire2Host()
                        }

                        override fun onCancelClicked() {

                        }
                    })
                } else {
                    var message = getString(R.string.are_you_sure_want_to_authorize)
                    AlertUtils.simpleAlert(activity, message, object : AlertListener {
                        override fun onOkClicked() {
                            viewmodel.authorizeTire2Host()
                        }

                        override fun onCancelClicked() {

                        }
                    })
                }

            }
            realm.close()

        }


        binding.menuRemoveFromGroup.setOnClickListener { view ->

            val realm = Realm.getDefaultInstance()
            val mRealmChatRoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId", viewmodel.mLocalRoomId).findFirst()!!

            val mMe = realm
                .where(Author::class.java)
                .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .findFirst()


            // Removal uses the same role rule as mute.
            if (mRealmChatRoom.tier1List.contains(mMe) || mRealmChatRoom.tier2List.contains(mMe)) {

                if (mRealmChatRoom.tier1List.contains(mMe) || mAuthour.countryCode == mMe?.countryCode) {

                    var message = getString(R.string.are_you_sure_want_to_remove_from_group)
                    AlertUtils.simpleAlert(activity, message, object : AlertListener {
                        override fun onOkClicked() {
                            viewmodel.removeParticipant()
                        }

                        override fun onCancelClicked() {

                        }
                    })
                }
            }
            realm.close()

        }

        binding.menuSendMessage.setOnClickListener { view ->

            val realm = Realm.getDefaultInstance()
            val mRealmChatRoom = realm.where(ChatRoom::class.java)
                .equalTo("localRoomId", viewmodel.mLocalRoomId).findFirst()!!

            val mAuthor = realm
                .where(Author::class.java)
                .equalTo("authorPhoneNum", mAuthour.authorPhoneNum)
                .findFirst()

            val mMe = realm
                .where(Author::class.java)
                .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .findFirst()


            // At least one side must be a host, and the caller must be tier-1 or share the
            // participant's country code.
            if (mRealmChatRoom.tier1List.contains(mAuthor)
                || mRealmChatRoom.tier2List.contains(mAuthor)
                || mRealmChatRoom.tier1List.contains(mMe)
                || mRealmChatRoom.tier2List.contains(mMe)
            ) {

                if (mRealmChatRoom.tier1List.contains(mMe) || mAuthor?.countryCode == mMe?.countryCode) {

                    var mLocalId: Long = 0
                    // Plain values are copied out first because managed Realm objects cannot be
                    // used on the background thread the async transaction runs on.
                    val author_id: Long = mAuthor!!.localAuthorId
                    val author_number = mAuthor.authorPhoneNum

                    // Reuse the existing private chat with this participant or create a new one
                    viewmodel.realm.executeTransactionAsync({ r ->

                        var mChatRoom = r.where(ChatRoom::class.java)
                            .equalTo("privateOpponent.localAuthorId", author_id)
                            .notEqualTo("isDeleted", true).findFirst()

                        if (mChatRoom == null) {

                            // The opponent Author is looked up by the number with dashes removed.
                            // If none matches, the !! below throws inside the transaction.
                            val mPrivateOpponent = author_number!!.replace("-", "")

                            val realmOpponent: Author? = r.where(Author::class.java)
                                .equalTo("authorPhoneNum", mPrivateOpponent)
                                .findFirst()

                            // The new id is one more than the largest localRoomId, or 1 in an
                            // empty table. For example, with rooms 3 and 7 stored, the new id is
                            // 8.
                            val newId: Long = (r.where(ChatRoom::class.java).max("localRoomId") ?: 0).toLong() + 1

                            val newChatRoom: ChatRoom = r.createObject(ChatRoom::class.java, newId)

                            val timeInString: String = TimeUtils.getCurrentTime().toString()
                            // The room identity is the SHA-256 of the current time's string form.
                            val identity: String = HashUtils.sha256(timeInString)

                            newChatRoom.identity = identity
                            newChatRoom.privateOpponent = realmOpponent
                            // private chat
                            newChatRoom.type = 1
                            newChatRoom.userList = RealmList(realmOpponent!!)

                            mChatRoom = r.copyToRealmOrUpdate(newChatRoom)

                        }

                        // mLocalId is written on the transaction thread and read in the success
                        // callback, which runs only after the commit.
                        mLocalId = mChatRoom?.localRoomId ?: 0L
                    }, {
                        // On success the private chat opens with the group-origin flag set, and
                        // this screen finishes.
                        val mIntent = Intent(this@GroupInfoParticipantSettingsActivity, ChatRoomActivity::class.java)
                        mIntent.putExtra("extra_chatroom", mLocalId)
                        mIntent.putExtra("isfrom_grou_chat", true)
                        startActivity(mIntent)
                        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                        this@GroupInfoParticipantSettingsActivity.finish()
                    })
                }
            }
            // Closing this local instance leaves the transaction alone, since it was started on
            // viewmodel.realm.
            realm.close()


        }

    }

    /**
     * Events are received only while the screen is started.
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
    fun onDeleteRoomForYou(deleteRoomForYou: DeleteRoomForYou){

            val mActivity = this
            runOnUiThread {
                val roomHash = deleteRoomForYou.roomHash

                // Only a deletion of this room triggers the jump to a fresh dashboard task; a null
                // hash is ignored.
                if (roomHash != null && roomHash == viewmodel.mChatRoom.value!!.identity) {
                    val mIntent = Intent(mActivity, DashboardActivity::class.java)
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    mActivity.startActivity(mIntent)
                    mActivity.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    mActivity.finish()
                }
            }

    }
}
