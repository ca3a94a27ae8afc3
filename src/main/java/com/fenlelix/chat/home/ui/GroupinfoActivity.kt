/*
 * Shows a group chat's details (participants, recent images, notification muting and the creator
 * line) and offers editing and membership actions according to the current user's role. onCreate
 * wires the views and calls viewmodel.init with the room id from the intent. The mChatRoom
 * observer then rebuilds everything on each room change, ending with one of four role methods that
 * set the viewmodel's amMember, amT1Host and amT2Host flags and enable or disable the edit
 * controls. Participant taps, search and add-participant open other screens, and added
 * participants come back through onActivityResult. Both the activity and its viewmodel are
 * EventBus subscribers only between onStart and onStop.
 */
package com.fenlelix.chat.home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityGroupinfoBinding
import com.fenlelix.chat.home.adapter.GroupInfoMediaListAdapter
import com.fenlelix.chat.home.adapter.GroupInfoParticipantAdapter
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.DeleteRoomForYou
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.home.vm.GroupInfoViewmodel
import com.fenlelix.chat.profile.ui.EditValueDialougFragment
import com.fenlelix.chat.userChat.model.ClearHistoryForMe
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import iam.thevoid.mediapicker.cropper.CropArea
import iam.thevoid.mediapicker.rxmediapicker.Purpose
import iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker
import iam.thevoid.mediapicker.rxmediapicker.UriTransformer
import io.realm.Realm
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * These are the extra keys and request code for the related screens. The literals used in this
 * file carry the same values.
 */
const val CHAT_ROOM_ID = "chat_room_id"

const val PARTICIPANTS_TO_ADD = "participants_to_add"

const val REQ_ADD_PARTICIPANT = 1231


class GroupinfoActivity : BaseActivity() {
    lateinit var binding: ActivityGroupinfoBinding
    lateinit var viewmodel: GroupInfoViewmodel
    lateinit var participantAdapter: GroupInfoParticipantAdapter
    lateinit var mediaAdapter: GroupInfoMediaListAdapter
    lateinit var groupNameClickListener: View.OnClickListener
    lateinit var groupDescriptionClickListener: View.OnClickListener
    lateinit var addUserClickListener: View.OnClickListener
    lateinit var profileClickListener: View.OnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_groupinfo)
        viewmodel = ViewModelProviders.of(this)[GroupInfoViewmodel::class.java]
        binding.viewmodel = viewmodel
        binding.lifecycleOwner = this
        participantAdapter = GroupInfoParticipantAdapter(this)
        // The listener consumes every touch by returning true, so the switch never toggles itself.
        // On finger-up it asks the viewmodel for the opposite of the shown state, and the room
        // observer later sets isChecked from isMuteNotification.
        binding.swMuteNotification.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (binding.swMuteNotification.isChecked) {
                    viewmodel.unMuteNotification()
                } else {
                    viewmodel.muteNotification()
                }
            }
            true
        }
        participantAdapter.listener = (object :
            GroupInfoParticipantAdapter.ParticipantAdapterListener {
            override fun onSelectUser(view: View, author: Author) {
                if ((SharedPrefs.countryCode + SharedPrefs.phoneNum).equals(author.authorPhoneNum)) {
                    return
                } else {

                    val chatRoom = viewmodel.realm.where(ChatRoom::class.java)
                        .equalTo(
                            "localRoomId",
                            viewmodel.mLocalRoomId
                        )
                        .findFirst()

                    // Here the current user is found by SharedPrefs.memberId, while the other
                    // lookups in these screens use the phone number.
                    val me = viewmodel.realm.where(Author::class.java)
                        .equalTo(
                            "memberId",
                            SharedPrefs.memberId
                        )
                        .findFirst()

                    // Taps on authors no longer in the room's userList do nothing.
                    if (!chatRoom!!.userList!!.contains(author)) {
                        return
                    }

                    // the settings screen opens unless both checks below deny it
                    val amISuperAdmin =
                        if (chatRoom.tier1List!!.contains(me)) {
                            // For a tier-1 caller, the first value is true only when the caller is
                            // level 2 and the author is a level-0 author outside tier 1.
                            if (chatRoom.tier1List!!.contains(author)
                                || me?.userLevel != 2 ||
                                author.userLevel != 0
                            ) {
                                false
                            } else true
                        } else {
                            // Outside tier 1, it is true for non-hosts. For tier-2 hosts it is
                            // true whenever the author is a host or comes from another country.
                            if (!chatRoom.tier2List!!.contains(me)) {
                                true
                            } else {
                                if (chatRoom.tier1List!!.contains(author)
                                    || chatRoom.tier2List!!.contains(author)
                                    || author.countryCode != me?.countryCode
                                ) true else false
                            }
                        }

                    // False unless the caller is tier-1 or shares the author's country code. Then
                    // levels 1 and 3 give true, and level 2 gives true unless the author is level
                    // 0. Other levels need a level-1 author or one whose phone is in the app's
                    // community member list.
                    val amIAdmin = if (!chatRoom.tier1List!!.contains(me) && author.countryCode != me?.countryCode) false else when (me?.userLevel) {
                        1,
                        3
                        -> true
                        2
                        -> {
                            when (author.userLevel) {
                                0
                                -> false
                                else
                                -> true
                            }
                        }
                        else -> {
                            if (author.userLevel != 1) {
                                (application as MyApp).getCommunityMemberPhoneNumberList(false)
                                    .contains(author.authorPhoneNum)
                            } else true
                        }
                    }

                    // The settings screen is skipped only when the first value is true and the
                    // second is false. Example: a tier-2 caller at level 0 tapping a same-country
                    // level-0 member gets false for the first value, so the screen opens.
                    if (amISuperAdmin && !amIAdmin) return

                    var intent = Intent(this@GroupinfoActivity, GroupInfoParticipantSettingsActivity::class.java)

                    // These keys equal GROUP_DETAIL and SELECTED_AUTHOUR_DETAIL, which the
                    // settings screen reads.
                    intent.putExtra("group_detail", viewmodel.mChatRoom.value!!.localRoomId)

                    val bundle = Bundle()
                    bundle.putSerializable("selected_authour", author)

                    intent.putExtra("selected_authour", bundle)

                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.fade_in,
                        R.anim.no_anim
                    )
                }
            }
        })
        binding.rvParticipants.layoutManager = LinearLayoutManager(this)
        binding.rvParticipants.adapter = participantAdapter
        binding.rvParticipants.isNestedScrollingEnabled = false
        // This is read under CHAT_ROOM_ID's value; 0 is used when it is missing. The same id also
        // scopes the media query below.
        val chatRoomId = intent.getLongExtra("chat_room_id", 0)
        viewmodel.init(chatRoomId)
        viewmodel.mChatRoom.observe(this, Observer { chatRoom ->
            if (chatRoom != null && chatRoom.isValid) {
                participantAdapter.mChatRoom = chatRoom
                // The adapter list is rebuilt from scratch. Each of the three lists is sorted by
                // lower-cased name, with null names first, and the contains checks keep each
                // author only at its first position.
                participantAdapter.mUserList.clear()
                //first adding tier 1 host
                val tier1List = chatRoom.tier1List!!.sortedBy { model -> model.authourName?.toLowerCase() }
                val tier2List = chatRoom.tier2List!!.sortedBy { model -> model.authourName?.toLowerCase() }
                val userList = chatRoom.userList!!.sortedBy { model -> model.authourName?.toLowerCase() }

                for (model in tier1List) {
                    if (!participantAdapter.mUserList.contains(model))
                        participantAdapter.mUserList.add(model)
                }
                //then adding tier2 host
                for (model in tier2List) {
                    if (!participantAdapter.mUserList.contains(model))
                        participantAdapter.mUserList.add(model)
                }

                for (model in userList) {
                    if (!participantAdapter.mUserList.contains(model))
                        participantAdapter.mUserList.add(model)
                }
                participantAdapter.mMe = viewmodel.realm.where(Author::class.java)
                    .equalTo(
                        "authorPhoneNum",
                        SharedPrefs.countryCode + SharedPrefs.phoneNum
                    ).findFirst()
                participantAdapter.notifyDataSetChanged()

                binding.tvChatRoomName.text = chatRoom.roomName?.let { TextUtils.getDecodedText(it) }
                binding.groupName.text = chatRoom.roomName?.let { TextUtils.getDecodedText(it) }
                binding.swMuteNotification.isChecked = chatRoom.isMuteNotification
                val createdOn = chatRoom.created
                val createdBy = chatRoom.creator

                // The creator appears as "you" when their phone exactly equals the local country
                // code plus number. The line is written only when both creator and creation time
                // are set; otherwise the earlier text stays.
                if (createdBy != null) {
                    var createdByString =
                        if (createdBy.authorPhoneNum.equals(SharedPrefs.countryCode + SharedPrefs.phoneNum, false)
                        ) getString(R.string.you) else (createdBy.authourName ?: "")
                    if (createdOn != null) {
                        binding.tvCreatedBy.text = getString(R.string.group_created_by) + " " +
                                createdByString + " " + getString(R.string.created_on) +
                                " " + TimeUtils.convertTimeStampToDate(createdOn)
                    }
                }

                // Up to 20 image messages with a file URI are loaded on Realm's background thread.
                // copyFromRealm detaches them so the list can be handed to the UI thread, which
                // then shows either the media strip or the empty label.
                viewmodel.realm.executeTransactionAsync({ realmTran ->
                    val results =
                        realmTran.copyFromRealm(
                            realmTran.where(Message::class.java).equalTo("chatRoom.localRoomId", chatRoomId)
                                .isNotNull("fileUri").equalTo("fileType", "image").limit(20).findAll()
                        )
                    runOnUiThread {
                        if (results.size > 0) {
                            binding.tvNoMediaAvailable.visibility = View.GONE
                            binding.rvMedia.visibility = View.VISIBLE
                            mediaAdapter = GroupInfoMediaListAdapter(this, results)
                            binding.rvMedia.adapter = mediaAdapter
                            binding.rvMedia.isNestedScrollingEnabled = false
                        } else {
                            binding.tvNoMediaAvailable.visibility = View.VISIBLE
                            binding.rvMedia.visibility = View.GONE
                        }
                    }
                })

                // Failed loads fall back to the default group image, which is also used when no
                // URI is stored.
                if (!chatRoom.profilePathUri.isNullOrEmpty()) {
                    Glide.with(applicationContext)
                        .load(Uri.parse(chatRoom.profilePathUri))
                        .error(R.drawable.ic_default_group_info)
                        .into(binding.ivAvatar)
                } else {
                    binding.ivAvatar.setImageResource(R.drawable.ic_default_group_info)
                }
                // The count comes from the de-duplicated adapter list, so a host listed in several
                // tiers counts once.
                binding.tvParticipantsCount.text = participantAdapter.mUserList.size.toString() + " " + getString(R.string.participants)
                binding.llSearchParticipants.visibility = View.VISIBLE
                //opt for tier1 host
                if (chatRoom.userList!!.contains(viewmodel.me)) {

                    binding.exitGroup.visibility = View.VISIBLE
                    binding.deleteGroup.visibility = View.GONE
                    // Levels 1, 2 and 3 get the tier-1 host controls whatever the tier lists hold.
                    // Any other level gets tier-2 controls when in tier2List and member controls
                    // otherwise. A user outside userList gets the out-of-group state.
                    val userLevel = viewmodel.me!!.userLevel

                    if (userLevel != 1 &&
                        userLevel != 2 &&
                        userLevel != 3
                    ) {
                        if (viewmodel.mChatRoom.value!!.tier2List!!.contains(viewmodel.me)) {
                            updateIamTire2Host()
                        } else {
                            updateIamMember()
                        }
                    } else {
                        updateIamTire1Host()
                    }
                } else {
                    setAmOutOfGroup()
                }
            }
        })

        // The media screen is keyed by the room's identity hash, not its local id.
        binding.lyMediaDocMenu.setOnClickListener {
            val intent = Intent(this, ChatMediaActivity::class.java)
            intent.putExtra("chatroomIdentity", viewmodel.mChatRoom.value!!.identity)
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        binding.deleteGroup.setOnClickListener {
            viewmodel.deleteGroup()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.llClearChat.setOnClickListener {
            AlertUtils.simpleAlert(this,
                getString(R.string.clear_chat_title),
                getString(R.string.clear_chat_button),
                getString(R.string.cancel),
                object : AlertListener {
                    override fun onOkClicked() {
                        viewmodel.clearChatHistory()
                    }

                    override fun onCancelClicked() {

                    }
                })
        }
        binding.exitGroup.setOnClickListener {
            viewmodel.exitGroup()
        }
        // Codes are compared as strings. "134" shows the not-available alert with the returned
        // phone number filled in; "180" shows the user-limit alert.
        viewmodel.mGroupAddUserResponse.observe(this, Observer { response ->
            if ("134" == response.code) {
                var ms = getString(R.string.user_not_available_ai_chat)
                ms = String.format(ms, response.callBackPhoneNum)
                AlertUtils.simpleAlert(this, ms)
            } else if ("180" == response.code) {
                val ms = getString(R.string.group_user_limit_reached_already)
                AlertUtils.simpleAlert(this, ms)
            }
        })
        viewmodel.mGroupAddUsersResponse.observe(this, Observer { response ->
            if ("180" == response.code) {
                val ms = getString(R.string.group_user_limit_reached_already)
                AlertUtils.simpleAlert(this, ms)
            }
        })
        viewmodel.mGroupLeftresponse.observe(this, Observer { response ->
            response?.status
        })
        // Empty names are ignored. Otherwise the name is written into the ChatRoom found by
        // identity in a synchronous transaction, and viewmodel.saveGroupNameName is called inside
        // that same transaction.
        groupNameClickListener =
            View.OnClickListener {
                val newFrag = EditValueDialougFragment.newInstance(
                    getString(R.string.hint_enter_group_name),
                    viewmodel.mChatRoom.value?.roomName?.let { TextUtils.getDecodedText(it) },
                    object : EditValueDialougFragment.EditValueListener {
                        override fun saveValue(newValue: String) {

                            if (newValue.isEmpty()) {
                                return
                            }

                            val realm = Realm.getDefaultInstance()
                            realm.executeTransaction { realmTran ->
                                val chatRoomImpl =
                                    realmTran.where(ChatRoom::class.java)
                                        .equalTo("identity", viewmodel.mChatRoom.value!!.identity)
                                        .findFirst()!!
                                chatRoomImpl.roomName = newValue
                                realmTran.insertOrUpdate(chatRoomImpl)
                                realmTran.copyToRealmOrUpdate(chatRoomImpl)
                                viewmodel.saveGroupNameName(newValue)
                            }
                            realm.close()


                        }

                    },
                    50,
                    true,
                    true)
                newFrag.show(supportFragmentManager, "sd")
            }


        // Description edits go straight to the viewmodel, with no local Realm write here.
        groupDescriptionClickListener =
            View.OnClickListener {
                val newFrag = EditValueDialougFragment.newInstance(
                    getString(R.string.hint_enter_group_description),
                    viewmodel.mChatRoom.value?.groupDescription,
                    object : EditValueDialougFragment.EditValueListener {
                        override fun saveValue(newValue: String) {
                            viewmodel.saveDescriptionName(newValue)
                        }

                    },
                    150)
                newFrag.show(supportFragmentManager, "sd")
            }

        // The avatar and its change button share this listener, which only the host role methods
        // attach.
        profileClickListener =
            View.OnClickListener {
                buttonOneClick(it)
                setProfilePic()
            }

        // A successful delete replaces the whole task with a fresh dashboard.
        viewmodel.mGroupDeleteResponse.observe(this, Observer { response ->
            if (response.status) {
                val intent = Intent(this, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                overridePendingTransition(
                    R.anim.fade_in,
                    R.anim.no_anim
                )
            }
        })

        binding.rvMedia.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )

        // Search gets the local room id under the key it reads back.
        binding.llSearchParticipants.setOnClickListener {
            var intent = Intent(this, GroupInfoParticipantSearchActivity::class.java)
            intent.putExtra("chat_room_id", viewmodel.mChatRoom.value!!.localRoomId)
            startActivity(intent)
            overridePendingTransition(
                R.anim.fade_in,
                R.anim.no_anim
            )
        }

        // The picker starts with REQ_ADD_PARTICIPANT's value, the code onActivityResult checks.
        binding.llNewContact.setOnClickListener {
            var pIntent = Intent(this, AddParticipantSelectActivity::class.java)
            pIntent.putExtra("chat_room_id", viewmodel.mChatRoom.value!!.localRoomId)
            startActivityForResult(pIntent, 1231)
        }
    }

    /**
     * Requests camera and storage permissions through Dexter with two listeners run together. One
     * shows a snackbar with a settings button on any denial; the other starts the picker only when
     * nothing was denied. The picker offers gallery or camera with a circular crop, turns the
     * result into a File, stores it on the viewmodel and starts the upload.
     */
    @SuppressLint("CheckResult")
    fun setProfilePic() {
        val snackbarOnAnyDeniedMultiplePermissionsListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(
                    binding.rootLayout,
                    "Camera and audio access is needed to take pictures of your dog"
                )
                .withOpenSettingsButton("settings")
                .build()
        val dialogOnAnyDeniedMultiplePermissionsListener = object : MultiplePermissionsListener {
            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // The rationale step continues the request straight away, with no explanation
                // shown first.
                token?.continuePermissionRequest()
            }

            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                // A null report or any denied permission stops here.
                if (report?.deniedPermissionResponses?.isEmpty() != true) {
                    return
                }
                val request = RxMediaPicker.builder(this@GroupinfoActivity)
                    .pick(Purpose.Pick.IMAGE)
                    .take(Purpose.Take.PHOTO)
                    .crop(CropArea.circle())
                    .build()
                // UriTransformer.file makes the stream emit a File, which the cast relies on.
                request.compose(UriTransformer.file(this@GroupinfoActivity)).subscribe { uri: Any? ->
                    viewmodel.uploadItem = uri as File
                    //Uploading process starts
                    viewmodel.uploadRequest("my_profile_pic")

                }
            }
        }

        val compositePermissionListener = CompositeMultiplePermissionsListener(
            dialogOnAnyDeniedMultiplePermissionsListener,
            snackbarOnAnyDeniedMultiplePermissionsListener
        )

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(compositePermissionListener)
            .withErrorListener { error -> }
            .check()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the add-participant screen are handled. The chosen authors
        // arrive as a Serializable ArrayList and go to the viewmodel.
        if (requestCode == 1231 && resultCode == Activity.RESULT_OK) {
            val list = data?.getSerializableExtra(
                "participants_to_add"
            ) as ArrayList<Author>

            viewmodel.addParticipants(list)
        }
    }

    override fun onStart() {
        super.onStart()
        // The viewmodel is registered too, so it receives events only while this screen is
        // started.
        EventBus.getDefault().register(viewmodel)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each of the four role methods sets at most one role flag on the viewmodel and switches the
     * avatar, name editing, add-participant, delete and exit controls to match. Outside the group,
     * editing is off and only delete is offered.
     */
    fun setAmOutOfGroup() {
        viewmodel.amMember = false
        viewmodel.amT1Host = false
        viewmodel.amT2Host = false

        binding.ivAvatar.setOnClickListener(null)
        binding.changeAvatar.visibility = View.GONE
        binding.changeAvatar.setOnClickListener(null)
        binding.groupNameOpt.setImageResource(0)
        binding.llGroupName.setOnClickListener(null)

        binding.llNewContact.visibility = View.GONE
        binding.deleteGroup.visibility = View.VISIBLE
        binding.exitGroup.visibility = View.GONE
    }

    /**
     * A member can exit but cannot edit or add participants.
     */
    private fun updateIamMember() {
        viewmodel.amMember = true
        viewmodel.amT1Host = false
        viewmodel.amT2Host = false
        binding.ivAvatar.setOnClickListener(null)
        binding.changeAvatar.visibility = View.GONE
        binding.changeAvatar.setOnClickListener(null)
        binding.groupNameOpt.setImageResource(0)
        binding.llGroupName.setOnClickListener(null)
        binding.llNewContact.visibility = View.GONE
        binding.deleteGroup.visibility = View.GONE
        binding.exitGroup.visibility = View.VISIBLE
    }

    /**
     * A tier-2 host can change the avatar and name but not add participants.
     */
    private fun updateIamTire2Host() {
        viewmodel.amMember = false
        viewmodel.amT1Host = false
        viewmodel.amT2Host = true
        binding.ivAvatar.setOnClickListener(profileClickListener)
        binding.changeAvatar.visibility = View.VISIBLE
        binding.changeAvatar.setOnClickListener(profileClickListener)
        binding.groupNameOpt.setImageResource(R.drawable.ic_edit)
        binding.llGroupName.setOnClickListener(groupNameClickListener)
        binding.llNewContact.visibility = View.GONE
        binding.deleteGroup.visibility = View.GONE
        binding.exitGroup.visibility = View.VISIBLE
    }

    /**
     * A tier-1 host also gets the add-participant entry.
     */
    private fun updateIamTire1Host() {
        viewmodel.amMember = false
        viewmodel.amT1Host = true
        viewmodel.amT2Host = false
        binding.ivAvatar.setOnClickListener(profileClickListener)
        binding.changeAvatar.visibility = View.VISIBLE
        binding.changeAvatar.setOnClickListener(profileClickListener)
        binding.groupNameOpt.setImageResource(R.drawable.ic_edit)
        binding.llGroupName.setOnClickListener(groupNameClickListener)
        binding.llNewContact.visibility = View.VISIBLE
        binding.deleteGroup.visibility = View.GONE
        binding.exitGroup.visibility = View.VISIBLE
    }

    /**
     * The cleared-history event is passed back as JSON in the result intent, which reaches the
     * caller when this screen finishes.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onClearHistoryForMe(clearHistoryForMe: ClearHistoryForMe) {
        val intent = Intent()
        intent.putExtra("clear_history_for_me", Gson().toJson(clearHistoryForMe))

        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * A deletion matching the shown room's identity restarts the dashboard as a new task and
     * finishes this screen.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onDeleteRoomForYou(deleteRoomForYou: DeleteRoomForYou) {
        runOnUiThread {
            deleteRoomForYou.roomHash?.let {
                if (it == viewmodel.mChatRoom.value!!.identity) {
                    val intent = Intent(this, DashboardActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.fade_in,
                        R.anim.no_anim
                    )
                    finish()
                }
            }
        }
    }
}
