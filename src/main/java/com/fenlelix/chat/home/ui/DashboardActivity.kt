/*
 * Builds the app's home screen: a two-tab dashboard that shows chat room lists and a call history
 * list, with search, multi-select delete and buttons that start chats, groups and calls.
 * DashboardActivity binds the layout to DashboardActivityViewmodel, reads the data through
 * Realm-backed adapters and reacts to the view model's LiveData for the user level, unread counts
 * and the app version. Realm instances opened in onCreate are closed in onDestroy, and EventBus
 * registration of both the activity and the view model lasts only from onStart to onStop. Outgoing
 * calls and camera screens are started only after Dexter reports that the needed permission was
 * granted.
 */
package com.fenlelix.chat.home.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.chatkit.commons.ImageLoader
import com.fenlelix.chat.chatkit.dialogue.ChatroomListAdapter
import com.fenlelix.chat.contacts.ui.SelectContactActivity
import com.fenlelix.chat.databinding.ActivityDashboardBinding
import com.fenlelix.chat.home.adapter.CallHistoryAdapter
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.CallHistory
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.home.model.response.AppVersionUpdatedResponse
import com.fenlelix.chat.home.model.response.VersionCheckResponse
import com.fenlelix.chat.home.vm.DashboardActivityViewmodel
import com.fenlelix.chat.profile.ui.BackupBeforeUpdateActivity
import com.fenlelix.chat.profile.ui.SettingsActivity
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.webchat.ChatWebActivity
import com.fenlelix.chat.webrtc.CallInfoActivity
import com.fenlelix.chat.webrtc.VoiceCallActivity
import com.bumptech.glide.Glide
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import io.github.g00fy2.versioncompare.Version
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * Home screen activity; the optionsLayout view doubles as the selection-mode flag for the chat
 * lists, being visible only while at least one room is selected for deletion.
 */
class DashboardActivity : BaseActivity() {
    lateinit var viewmodel: DashboardActivityViewmodel
    lateinit var binding: ActivityDashboardBinding
    lateinit var layoutManager: LinearLayoutManager
    lateinit var privateChatAdapter: ChatroomListAdapter<ChatRoom>
    lateinit var groupChatAdapter: ChatroomListAdapter<ChatRoom>
    lateinit var callHistoryAdapter: CallHistoryAdapter
    /**
     * Realm instance shared by both chat adapters and the call history query; kept so onDestroy
     * can close it.
     */
    private var dashboardRealm: Realm? = null
    /**
     * Separate Realm instance handed to the call history adapter; closed in onDestroy alongside
     * dashboardRealm.
     */
    private var callHistoryRealm: Realm? = null
    /**
     * Live query result kept only so its change listener can be removed before the Realms are
     * closed.
     */
    private var callHistoryResults: RealmResults<CallHistory>? = null

    /**
     * Wires the whole screen in order: binding and view model first, then adapters and their
     * listeners, then RecyclerViews, click handlers and LiveData observers, and finally the
     * network fetches and the version check. Observers are attached before the fetches so that the
     * first results are not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        binding.lifecycleOwner = this
        viewmodel =
            ViewModelProviders.of(this).get(DashboardActivityViewmodel::class.java)
        binding.model = viewmodel

        // arrTabs keeps the plain tab labels; later the mMyChat observer replaces the visible
        // labels with ones that carry an unread count, but selection still maps by position into
        // this unchanged list. For example, position 1 always resolves to tab_call even if tab 0
        // reads "<tab_chat> (3)".
        val arrTabs = mutableListOf<String>()
        arrTabs.add(getString(R.string.tab_chat))
        arrTabs.add(getString(R.string.tab_call))
        binding.dashboardTab.setTabData(arrTabs.toTypedArray())
        binding.dashboardTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The three flags are kept mutually exclusive, so exactly one list is shown; any
                // label that matches none of the cases falls back to the private chat list.
                val selected = arrTabs[position]
                when {
                    selected == getString(R.string.tab_chat) -> {
                        viewmodel.isPrivate.value = true
                        viewmodel.isGroupChat.value = false
                        viewmodel.isCall.value = false
                    }
                    selected == getString(R.string.tab_group) -> {
                        viewmodel.isPrivate.value = false
                        viewmodel.isGroupChat.value = true
                        viewmodel.isCall.value = false
                    }
                    selected == getString(R.string.tab_call) -> {
                        viewmodel.isPrivate.value = false
                        viewmodel.isGroupChat.value = false
                        viewmodel.isCall.value = true
                    }
                    else -> {
                        viewmodel.isPrivate.value = true
                        viewmodel.isGroupChat.value = false
                        viewmodel.isCall.value = false
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })

        viewmodel?.getMyInfo_2()

        val realm = Realm.getDefaultInstance()
        dashboardRealm = realm

        // Adapter for one-to-one rooms, built with type argument 0; the group adapter below uses 2
        // on the same Realm.
        privateChatAdapter = ChatroomListAdapter(
            this,
            realm,
            0
        )
        privateChatAdapter!!.listener = (object : ChatroomListAdapter.ChatroomListListener {
            // The isEmpty argument is ignored; the placeholder is driven by the adapter's current
            // chatrooms size instead.
            override fun isChatListEmpty(isEmpty: Boolean) {
                if (privateChatAdapter!!.chatrooms!!.size > 0) {
                    binding.layoutNoChatAvailablePrivate.visibility = View.GONE
                } else {
                    binding.layoutNoChatAvailablePrivate.visibility = View.VISIBLE
                }
            }

            override fun selectChatroom(chatroom: ChatRoom) {

            }
        })
        privateChatAdapter!!.setOnChatroomClickListener(object :
            ChatroomListAdapter.OnChatroomClickListener<ChatRoom> {
            // In selection mode a tap toggles the room's identity in selectedDialog (identity to
            // row position) and redraws that row; removing the last entry leaves selection mode.
            // Outside selection mode the tap opens the room.
            override fun onChatroomClick(chatroom: ChatRoom, position: Int) {
                if (binding.optionsLayout.visibility == View.VISIBLE) {
                    if (privateChatAdapter!!.selectedDialog.containsKey(chatroom.identity!!)) {
                        privateChatAdapter!!.selectedDialog.remove(chatroom.identity!!)
                    } else {
                        privateChatAdapter!!.selectedDialog[chatroom.identity!!] = position
                    }

                    privateChatAdapter!!.notifyItemChanged(position)

                    if (privateChatAdapter!!.selectedDialog!!.size == 0) {
                        binding.optionsLayout.visibility = View.GONE
                    }
                } else {
                    openChat(chatroom)
                }
            }
        })
        privateChatAdapter!!.setOnChatroomViewLongClickListener(object :
            ChatroomListAdapter.OnChatroomViewLongClickListener<ChatRoom> {
            // Only user levels 1, 2 and 3 can enter selection mode, and only when it is not
            // already active. The pressed room is toggled into the selection, so a long press
            // normally starts selection mode with that one room selected.
            override fun onChatroomViewLongClick(
                view: View,
                dialog: ChatRoom,
                position: Int
            ) {
                if (SharedPrefs.userLevel == 1 || SharedPrefs.userLevel == 2 || SharedPrefs.userLevel == 3) {
                    if (binding.optionsLayout.visibility == View.GONE) {
                        binding.optionsLayout.visibility = View.VISIBLE

                        // A room without an identity can't be keyed in selectedDialog; the row is
                        // still redrawn, and the size check below immediately hides the options
                        // again if nothing was selected.
                        if (dialog!!.identity != null) {
                            if (privateChatAdapter!!.selectedDialog.containsKey(
                                    dialog!!.identity!!
                                )
                            ) {
                                privateChatAdapter!!.selectedDialog.remove(dialog!!.identity!!)
                            } else {
                                privateChatAdapter!!.selectedDialog[dialog!!.identity!!] = position
                            }
                        }

                        privateChatAdapter!!.notifyItemChanged(position)

                        if (privateChatAdapter!!.selectedDialog!!.size == 0) {
                            binding.optionsLayout.visibility = View.GONE
                        }
                    }
                }
            }
        })

        privateChatAdapter!!.setOnMessageClickListener(object :
            ChatroomListAdapter.OnMessageClickListener<ChatRoom> {
            override fun onMessageClick(message: Message, position: Int) {
                openChatMessage(message)
            }
        })

        binding.ivOptionBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvTitle.setOnClickListener { }

        // Sets the shared going-out flag before handing the fixed address to an external
        // ACTION_VIEW handler.
        binding.fab.setOnClickListener {
            SharedPrefs.isGoingOutWithPermission = true
            val synchronization =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://login.chatapp.example/"))
            startActivity(synchronization)
        }

        groupChatAdapter = ChatroomListAdapter(
            this,
            realm,
            2
        )
        groupChatAdapter!!.listener = (object : ChatroomListAdapter.ChatroomListListener {
            override fun isChatListEmpty(isEmpty: Boolean) {
                if (groupChatAdapter!!.chatrooms!!.size > 0) {
                    binding.layoutNoChatAvailableGroup.visibility = View.GONE
                } else {
                    binding.layoutNoChatAvailableGroup.visibility = View.VISIBLE
                }
            }

            override fun selectChatroom(chatroom: ChatRoom) {

            }
        })
        groupChatAdapter!!.setOnChatroomClickListener(object :
            ChatroomListAdapter.OnChatroomClickListener<ChatRoom> {
            // Same tap handling as the private list: it toggles the selection when options are
            // showing, otherwise it opens the room.
            override fun onChatroomClick(chatroom: ChatRoom, position: Int) {
                if (binding.optionsLayout.visibility == View.VISIBLE) {
                    if (groupChatAdapter!!.selectedDialog.containsKey(chatroom.identity!!)) {
                        groupChatAdapter!!.selectedDialog.remove(chatroom.identity!!)
                    } else {
                        groupChatAdapter!!.selectedDialog[chatroom.identity!!] = position
                    }

                    groupChatAdapter!!.notifyItemChanged(position)

                    if (groupChatAdapter!!.selectedDialog!!.size == 0) {
                        binding.optionsLayout.visibility = View.GONE
                    }
                } else {
                    openChat(chatroom)
                }
            }
        })
        groupChatAdapter!!.setOnChatroomViewLongClickListener(object :
            ChatroomListAdapter.OnChatroomViewLongClickListener<ChatRoom> {
            // Checks are nested the other way round from the private list, but the rule is the
            // same: the layout must be hidden and the user level must be 1 to 3. Here the room
            // identity is dereferenced without a null check.
            override fun onChatroomViewLongClick(view: View, dialog: ChatRoom, position: Int) {
                if (binding.optionsLayout.visibility == View.GONE) {
                    if (SharedPrefs.userLevel == 1 || SharedPrefs.userLevel == 2 || SharedPrefs.userLevel == 3) {
                        binding.optionsLayout.visibility = View.VISIBLE

                        if (groupChatAdapter!!.selectedDialog.containsKey(dialog!!.identity!!)) {
                            groupChatAdapter!!.selectedDialog.remove(dialog!!.identity!!)
                        } else {
                            groupChatAdapter!!.selectedDialog[dialog!!.identity!!] = position
                        }

                        groupChatAdapter!!.notifyItemChanged(position)

                        if (groupChatAdapter!!.selectedDialog!!.size == 0) {
                            binding.optionsLayout.visibility = View.GONE
                        }
                    }
                }
            }
        })

        groupChatAdapter!!.setOnMessageClickListener(object :
            ChatroomListAdapter.OnMessageClickListener<ChatRoom> {
            override fun onMessageClick(message: Message, position: Int) {
                openChatMessage(message)
            }
        })

        // Newest calls first; this live result is shared with the call history adapter, and its
        // listener toggles the "no calls" placeholder whenever the data changes.
        val callHistories = realm.where(CallHistory::class.java)
            .sort("created", Sort.DESCENDING)
            .findAll()
        callHistoryResults = callHistories

        callHistories.addChangeListener { results ->
            if (results.isLoaded && results.isValid) {
                if (results.isEmpty()) {
                    binding.layoutNoCallAvailable.visibility = View.VISIBLE
                } else {
                    binding.layoutNoCallAvailable.visibility = View.GONE
                }
            }
        }

        val realmCallHistory = Realm.getDefaultInstance()
        callHistoryRealm = realmCallHistory

        // Glide loader given to the call history adapter; it uses the application context, so a
        // request is not tied to this activity's lifecycle, and a null image view throws at the !!
        // assertion.
        val imageLoader = object : ImageLoader {
            override fun loadImage(imageView: ImageView?, url: String?, payload: Any?) {
                Glide.with(applicationContext).load(Uri.parse(url)).into(imageView!!)
            }

            override fun loadImage(
                imageView: ImageView?,
                url: String?,
                resourceId: Int,
                payload: Any?
            ) {
                // When the load fails, the given resourceId is shown as the error drawable.
                Glide.with(applicationContext).load(Uri.parse(url)).error(resourceId).into(imageView!!)
            }

            override fun loadImageNormal(
                imageView: ImageView?,
                url: String?,
                resourceId: Int,
                payload: Any?
            ) {
                Glide.with(applicationContext).load(Uri.parse(url)).error(resourceId).into(imageView!!)
            }
        }

        callHistoryAdapter = CallHistoryAdapter(
            this,
            realmCallHistory,
            callHistories,
            true,
            imageLoader
        )
        callHistoryAdapter!!.listener = (object : CallHistoryAdapter.MyCallHistoryListListener {
            // A call goes ahead when either side has a non-zero user level; when both are level 0
            // it only goes ahead if the contact's phone number is in the community member list.
            // For example, my level 0 and contact level 2 takes the first branch, while both at 0
            // with an unknown number does nothing.
            override fun selectHistory(selectedContact: Author) {
                //선택한 사람에게 전화걸기, 팀에 참여해야함.
                if ((viewmodel.mMe.value?.userLevel ?: 0) != 0 || selectedContact!!.userLevel!! != 0) {
                    // On any denial this listener shows a Snackbar with a button that opens the
                    // app settings.
                    val permissionsListener =
                        SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                            binding.rootLayout,
                            "Camera and audio access is needed to take pictures of your dog"
                        )
                            .withOpenSettingsButton("settings")
                            .build()

                    val audioListener = object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                            // The voice call starts only when the report lists no denied
                            // permissions.
                            if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses.size == 0) {
                                val intent =
                                    Intent(this@DashboardActivity, VoiceCallActivity::class.java)
                                val bundle = Bundle()
                                // The contact travels as a Serializable inside a nested Bundle,
                                // under the same key used for the extra that holds that Bundle.
                                bundle.putSerializable("target_authour", selectedContact)
                                intent.putExtra("target_authour", bundle)
                                intent.putExtra("is_incomming_call", false)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            }
                        }

                        // Continuing the token shows the system prompt again instead of a custom
                        // rationale.
                        override fun onPermissionRationaleShouldBeShown(
                            permissions: List<PermissionRequest>?,
                            token: PermissionToken?
                        ) {
                            if (token != null) {
                                token.continuePermissionRequest()
                            }
                        }
                    }

                    // Both listeners receive the same report through the composite listener;
                    // errors from the permission request are swallowed by the empty error
                    // listener.
                    Dexter.withActivity(this@DashboardActivity)
                        .withPermissions(Manifest.permission.RECORD_AUDIO)
                        .withListener(
                            CompositeMultiplePermissionsListener(
                                audioListener,
                                permissionsListener
                            )
                        )
                        .withErrorListener { }
                        .check()
                } else {
                    // Passes false to the community phone number lookup, and the contact's
                    // authorPhoneNum must appear in that list exactly as stored.
                    if ((application as MyApp).getCommunityMemberPhoneNumberList(false)
                            .contains(selectedContact!!.authorPhoneNum)
                    ) {
                        val permissionsListener =
                            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                                binding.rootLayout,
                                "Camera and audio access is needed to take pictures of your dog"
                            )
                                .withOpenSettingsButton("settings")
                                .build()

                        val audioListener = object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses.size == 0) {
                                    val intent =
                                        Intent(this@DashboardActivity, VoiceCallActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putSerializable("target_authour", selectedContact)
                                    intent.putExtra("target_authour", bundle)
                                    intent.putExtra("is_incomming_call", false)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                permissions: List<PermissionRequest>?,
                                token: PermissionToken?
                            ) {
                                if (token != null) {
                                    token.continuePermissionRequest()
                                }
                            }
                        }

                        Dexter.withActivity(this@DashboardActivity)
                            .withPermissions(Manifest.permission.RECORD_AUDIO)
                            .withListener(
                                CompositeMultiplePermissionsListener(
                                    audioListener,
                                    permissionsListener
                                )
                            )
                            .withErrorListener { }
                            .check()
                    }
                }
            }

            // Opens the call details screen, keyed by the contact's local author id.
            override fun selectMoreInfo(selectedContact: Author) {
                val intent = Intent(this@DashboardActivity, CallInfoActivity::class.java)
                intent.putExtra("localAuthourId", selectedContact.localAuthorId)
                startActivity(intent)
            }
        })

        // Reaches the SearchView's internal text field through the appcompat id so the query and
        // hint colours can be changed.
        val autoText = binding.searchView
            .findViewById<View>(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
        autoText.setTextColor(ContextCompat.getColor(this, R.color.yellow))
        autoText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint))

        binding.searchView.queryHint = getString(R.string.search_hint)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting applies the same query to both chat adapters. Returning false leaves the
            // SearchView's default handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {

                privateChatAdapter.filter.filter(query)
                groupChatAdapter.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty query is passed as "" so both adapters go back to the full list. For
                // example, clearing "ann" passes "" to both filters instead of the last text.
                if (binding.searchView.query.isEmpty()) {
                    privateChatAdapter.filter.filter("")
                    groupChatAdapter.filter.filter("")
                } else {
                    privateChatAdapter.filter.filter(newText)
                    groupChatAdapter.filter.filter(newText)
                }
                return false
            }
        })

        binding.dialogsListPrivateChat.layoutManager = LinearLayoutManager(this)
        // The second argument of setAdapter is false, as it is for the group list below.
        binding.dialogsListPrivateChat.setAdapter(privateChatAdapter, false)
        binding.dialogsListPrivateChat.isNestedScrollingEnabled = false

        binding.dialogsListGroupChat.layoutManager = LinearLayoutManager(this)
        binding.dialogsListGroupChat.setAdapter(groupChatAdapter, false)
        binding.dialogsListGroupChat.isNestedScrollingEnabled = false

        binding.rvCalls.layoutManager = LinearLayoutManager(this)
        binding.rvCalls.adapter = callHistoryAdapter
        binding.rvCalls.isNestedScrollingEnabled = false

        // Deletes every selected room on the visible tab through the view model, keyed by
        // identity, then clears the selection and redraws. On the call tab the options are hidden
        // but nothing is deleted or cleared.
        binding.menuDelete.setOnClickListener {
            binding.optionsLayout.visibility = View.GONE
            if (viewmodel.isPrivate.value == true) {
                if (privateChatAdapter!!.selectedDialog!!.size > 0) {
                    for (entry in privateChatAdapter!!.selectedDialog!!) {
                        viewmodel.deleteChat(entry.key)
                    }
                }

                privateChatAdapter!!.selectedDialog.clear()
                privateChatAdapter!!.notifyDataSetChanged()
            } else if (viewmodel.isGroupChat.value == true) {
                if (groupChatAdapter!!.selectedDialog!!.size > 0) {
                    for (entry in groupChatAdapter!!.selectedDialog!!) {
                        viewmodel.deleteChat(entry.key)
                    }
                }

                groupChatAdapter!!.selectedDialog.clear()
                groupChatAdapter!!.notifyDataSetChanged()
            } else if (viewmodel.isCall.value == true) {

            }
        }

        // The button is hidden here, but its click handler is still attached below.
        binding.ivFenlelixFm.visibility = View.GONE
        binding.ivFenlelixFm.setOnClickListener {
            buttonOneClick(this.binding.ivFenlelixFm)
            SharedPrefs.isGoingOutWithPermission = true
            val synchronization =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.radio.example/"))
            startActivity(synchronization)
        }
        binding.ivNotification.setOnClickListener {
            buttonOneClick(this.binding.ivNotification)
            val intent = Intent(this, NotificationsActivityV2::class.java)
            // Request code 1001 is matched in onActivityResult to refresh the unread notification
            // badge.
            startActivityForResult(intent, 1001)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }
        binding.ivOptions.setOnClickListener {
            buttonOneClick(this.binding.ivOptions)
            openMyProfile()
        }

        // SelectContactActivity serves both chat and call creation; the pair of boolean extras
        // picks the mode.
        binding.lyCreateChat.setOnClickListener {
            val intent = Intent(this, SelectContactActivity::class.java)
            intent.putExtra("select_contact_for_chat", true)
            intent.putExtra("select_contact_for_call", false)
            startActivity(intent)

            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        binding.lyCreateGroup.setOnClickListener {
            val intent = Intent(this, CreateGroupSelectContactActivity::class.java)
            startActivity(intent)

            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        binding.lyCreateCall.setOnClickListener {
            val intent = Intent(this, SelectContactActivity::class.java)
            intent.putExtra("select_contact_for_chat", false)
            intent.putExtra("select_contact_for_call", true)
            startActivity(intent)

            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }

        // User levels 1 to 3 also get the create-group button; every other level, including null,
        // sees only chat and call. The isFinishing check skips updates while the activity is
        // closing.
        viewmodel.mMe.observe(this, Observer { model ->
            if (model != null && !isFinishing) {
                if (model!!.userLevel == 1 || model!!.userLevel == 2 || model!!.userLevel == 3) {
                    updateIamTire1Host()
                } else {
                    updateIamMember()
                }
            }
        })

        // Rebuilds the tab labels, adding the private unread count to the chat tab. For example,
        // an unreadedPrivateCount of 3 gives "<tab_chat> (3)", while 0 gives the plain label.
        viewmodel.mMyChat.observe(this, Observer { model ->
            if (model != null) {
                binding.dashboardTab.setTabData(
                    arrayOf(
                        if (model.unreadedPrivateCount != 0) getString(R.string.tab_chat) + " (" + model.unreadedPrivateCount + ")" else getString(
                            R.string.tab_chat
                        ), getString(R.string.tab_call)
                    )
                )
            }
        })

        // The badge caps its text at two digits: 5 shows "5", 150 shows "99+", and 0 or less hides
        // it and blanks the text. A null count throws at the !! assertion.
        viewmodel.mNotificationUnreadCount.observe(this, Observer { count ->
            if (count!! > 0) {
                binding.tvUnreadNotification.visibility = View.VISIBLE
                binding.tvUnreadNotification.text =
                    if (count!! > 99) "99+" else count.toString() + ""
            } else {
                binding.tvUnreadNotification.visibility = View.GONE
                binding.tvUnreadNotification.text = ""
            }
        })
        // The fetches start only after every observer above is attached; the version check runs
        // last and may end this activity.
        viewmodel.getProductData()

        viewmodel.getNotificationsCount()
        viewmodel.getContactList()
        viewmodel.getSuspendedList()
        // The community is fetched only once a Fenlelix user id is stored and the username is
        // non-empty.
        if (SharedPrefs.fenlelixUserId != 0L && SharedPrefs.fenlelixUsername
                .isNullOrEmpty() == false
        ) {
            viewmodel.getAppCommunity()
        }
        viewmodel.getCountryList()
        viewmodel.getChatroomList()
        checkAppVersion()
    }

    /**
     * Asks for the camera permission and opens the web chat screen only if nothing was denied; on
     * a denial the Snackbar offers a settings shortcut.
     */
    private fun openFenlelixWeb() {
        val builder = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
            binding.rootLayout,
            "Camera and audio access is needed to take pictures of your dog"
        )
            .withOpenSettingsButton("Settings")
            .build()

        val cameraPermissionListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses.size == 0) {
                    val intent = Intent(this@DashboardActivity, ChatWebActivity::class.java)
                    startActivity(intent)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>?,
                token: PermissionToken?
            ) {
                if (token != null) {
                    token.continuePermissionRequest()
                }
            }
        }

        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(CompositeMultiplePermissionsListener(cameraPermissionListener, builder))
            .withErrorListener { }
            .check()
    }

    /**
     * Same camera-permission gate as openFenlelixWeb, but it leads to the QR scanning screen.
     */
    private fun openScanQR() {
        val builder = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
            binding.rootLayout,
            "Camera and audio access is needed to take pictures of your dog"
        )
            .withOpenSettingsButton("Settings")
            .build()

        val cameraPermissionListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses.size == 0) {
                    val intent = Intent(this@DashboardActivity, ScanQRActivity::class.java)
                    startActivity(intent)
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>?,
                token: PermissionToken?
            ) {
                if (token != null) {
                    token.continuePermissionRequest()
                }
            }
        }

        Dexter.withActivity(this)
            .withPermissions(Manifest.permission.CAMERA)
            .withListener(CompositeMultiplePermissionsListener(cameraPermissionListener, builder))
            .withErrorListener { }
            .check()
    }

    /**
     * Ordinary members see the chat and call buttons but not group creation.
     */
    private fun updateIamMember() {
        binding.lyCreateChat.visibility = View.VISIBLE
        binding.lyCreateGroup.visibility = View.GONE
        binding.lyCreateCall.visibility = View.VISIBLE
    }

    /**
     * User levels 1 to 3 get all three create buttons.
     */
    private fun updateIamTire1Host() {
        binding.lyCreateChat.visibility = View.VISIBLE
        binding.lyCreateGroup.visibility = View.VISIBLE
        binding.lyCreateCall.visibility = View.VISIBLE
    }

    /**
     * Parses with an empty default region, so only numbers written in international form with a
     * leading plus parse. It returns the national significant number, not the country code: "+82
     * 10 1234 5678" gives "1012345678", and a number without the plus gives "".
     */
    fun parseCountryCode(phoneNumberStr: String): String {
        val util = PhoneNumberUtil.getInstance()
        try {
            val phoneNumber = util.parse(phoneNumberStr, "")
            return phoneNumber.nationalNumber.toString()
        } catch (e: NumberParseException) {

            return ""
        }
    }

    /**
     * SINGLE_TOP reuses a ChatRoomActivity that is already on top instead of stacking another one.
     * Only the room's localRoomId is passed, and a null room sends a null extra.
     */
    fun openChat(dialog: ChatRoom?) {
        val intent = Intent(this, ChatRoomActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("extra_chatroom", dialog?.localRoomId as Serializable?)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
    }

    /**
     * Opens the message's room and also passes its chatHash, so the room can scroll to that
     * message; a null message sends null for both extras.
     */
    fun openChatMessage(message: Message?) {
        val intent = Intent(this, ChatRoomActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("extra_chatroom", message?.chatRoom?.localRoomId as Serializable?)
        intent.putExtra("scroll_to_chathash", if (message != null) message?.chatHash else null)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
    }

    /**
     * On API 23 and above it asks for READ_CONTACTS only if the permission is not yet granted,
     * reusing SelectContactActivity's request code; older versions grant it at install time.
     */
    private fun loadContacts() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    SelectContactActivity.PERMISSIONS_REQUEST_READ_CONTACTS
                )
            }
        }
    }

    fun openMyProfile() {
        val intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
    }

    /**
     * While selection mode is active, Back leaves it by clearing the selections of both adapters
     * instead of closing the screen.
     */
    override fun onBackPressed() {
        if (binding.optionsLayout.visibility == View.VISIBLE) {
            binding.optionsLayout.visibility = View.GONE
            privateChatAdapter.selectedDialog.clear()
            privateChatAdapter.notifyDataSetChanged()

            groupChatAdapter.selectedDialog.clear()
            groupChatAdapter.notifyDataSetChanged()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The view model and the activity receive EventBus events only while the activity is started;
     * events posted while it is stopped are not delivered to either.
     */
    override fun onStart() {
        super.onStart()

        EventBus.getDefault().register(viewmodel)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(viewmodel)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Listeners are removed before the Realms close, so no callback runs against a closed
     * instance; super is called last.
     */
    override fun onDestroy() {
        callHistoryResults?.removeAllChangeListeners()
        dashboardRealm?.close()
        callHistoryRealm?.close()
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so checkAppVersion can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVersionUpdated(answerResponse: AppVersionUpdatedResponse) {
        checkAppVersion()
    }

    /**
     * Each call attaches another observer to the LiveData returned by getLatestVersion, tied to
     * this activity's lifecycle. Every emission first hides the progress view; only LOADING shows
     * it again.
     */
    fun checkAppVersion() {
        viewmodel.getLatestVersion().observe(this, Observer { resource ->
            binding.llProgress.visibility = View.GONE
            when (resource.status) {
                StatusAPI.LOADING -> {
                    binding.llProgress.visibility = View.VISIBLE
                }
                StatusAPI.SUCCESS -> {
                    binding.llProgress.visibility = View.GONE
                    val response = resource.data as VersionCheckResponse
                    if (response!!.android != null) {
                        // The running version is a fixed string compared against the server's
                        // android field. For example, a published "1.0.32" fails isAtLeast and
                        // sends the user to the backup screen, while "1.0.31" or lower leaves the
                        // dashboard open.
                        val currentVersion = Version("1.0.31")
                        // A newer published version requires a backup before updating
                        if (currentVersion.isAtLeast(response!!.android) == false) {
                            startActivity(
                                Intent(
                                    this@DashboardActivity,
                                    BackupBeforeUpdateActivity::class.java
                                )
                            )
                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            // Finishing removes the dashboard from the back stack, so Back from
                            // the backup screen does not return here.
                            finish()
                        }
                    }
                }
                else -> {

                }
            }
        })
    }

    /**
     * Shows the shared version update alert with its flag set to true.
     */
    private fun versionUpdateAlert() {
        AlertUtils.versionUpdateAlert(this, true)
    }

    /**
     * Refreshes the badge only when the notifications screen started with code 1001 returns
     * RESULT_OK; other results leave the count unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            viewmodel.getNotificationsCount()
        }
    }
}
