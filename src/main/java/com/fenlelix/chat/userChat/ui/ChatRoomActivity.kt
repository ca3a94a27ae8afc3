/*
 * Runs the screen for one chat room. It loads the room from Realm by the id in the intent and
 * keeps the header, input bar and call button in step with it through a Realm change listener.
 * Messages are shown through a MessagesListAdapter filled from the viewmodel. Text, voice notes,
 * media, documents and contacts are all sent through the viewmodel, each carrying reply fields
 * from the reply being composed or from the first selected message. Live events arrive over
 * EventBus between onStart and onStop. viewmodel.getListMessage() maps each tempMsgId string to
 * its message, mirrors what the adapter holds, and stops a message from being added twice.
 */
package com.fenlelix.chat.userChat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.MyApp
import com.fenlelix.chat.MyFirebaseCrashlytics
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.StatusBarCompat.StatusBarCompat
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.Utils.MediaFile
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.chatkit.commons.ImageLoader
import com.fenlelix.chat.chatkit.messages.MessageInput
import com.fenlelix.chat.chatkit.messages.MessagesList
import com.fenlelix.chat.chatkit.messages.MessagesListAdapter
import com.fenlelix.chat.databinding.ActivityChatRoom3Binding
import com.fenlelix.chat.filepicker.FilePickerBuilder
import com.fenlelix.chat.filepicker.models.sort.SortingTypes
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.DeleteRoomForYou
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.home.ui.AuthourInforActivity
import com.fenlelix.chat.home.ui.DashboardActivity
import com.fenlelix.chat.home.ui.GroupinfoActivity
import com.fenlelix.chat.home.ui.SelectForwardContactActivity
import com.fenlelix.chat.pix.modals.Attachment
import com.fenlelix.chat.pix.modals.AttachmentType
import com.fenlelix.chat.pix.pix.Options
import com.fenlelix.chat.pix.pix.Pix
import com.fenlelix.chat.pix.pix.PixSelectionPreviewActivity
import com.fenlelix.chat.userChat.CustomLinearLayoutManager
import com.fenlelix.chat.userChat.adapter.GroupAuthourSuggestionAdapter
import com.fenlelix.chat.userChat.model.ClearHistoryForMe
import com.fenlelix.chat.userChat.model.DeleteMessageForMe
import com.fenlelix.chat.userChat.model.MsgByRoomResponse
import com.fenlelix.chat.userChat.vm.ChatRoomActivityViewmodel
import com.fenlelix.chat.webrtc.VoiceCallActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.devlomi.record_view.OnRecordListener
import com.devlomi.record_view.RecordView
import com.droidninja.imageeditengine.ImageEditor
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener

import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.property.Telephone

import io.realm.Realm
import io.realm.RealmChangeListener

import java.io.File
import java.io.FileWriter
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Intent key for the room's local id. onCreate reads the same key as a literal string, so the two
 * must stay equal.
 */
const val EXTRA_CHATROOM = "extra_chatroom"

/**
 * Request codes handled in onActivityResult. The launches and the when branches use the bare
 * numbers (321 to 330), so a change here has to be made there as well.
 */
const val REQUESTCODE_PICK_DOC = 321
const val REQUESTCODE_PICK_CAMERA = 322
const val REQUESTCODE_PICK_GALLERY = 323
const val REQUESTCODE_PICK_AUDIO = 324
const val REQUESTCODE_PICK_LOCATION = 325
const val REQUESTCODE_PICK_CONTACT = 326
const val REQUESTCODE_SELECT_CONTACT_TO_FORWARD = 327
const val REQUESTCODE_PICK_VIDEO_CAMERA = 328
const val REQUESTCODE_AUTHOR_GROUP_INFO = 330
/**
 * Result extra for request 330, holding a ClearHistoryForMe serialised as JSON.
 */
const val EXTRA_CLEAR_HISTORY_FOR_ME = "clear_history_for_me"

/**
 * Chat hash to jump to when the screen opens. When it is non-empty, the first room load calls
 * scrollToMessage instead of the plain message fetch.
 */
const val EXTRA_SCROLL_TO_CHATHASH = "scroll_to_chathash"
/**
 * When true, onCreate cancels notifications, and back with nothing selected starts
 * DashboardActivity in a fresh task instead of returning.
 */
const val EXTRA_IS_FROM_NOTIFICATION = "is_from_notification"
/**
 * Passed to viewmodel.init. In a private room between two level-0 users it decides whether a call
 * is allowed without checking the community list.
 */
const val EXTRA_IS_FROM_GROUP_CHAT = "isfrom_grou_chat"

const val VCF_DIRECTORY = "/vcf_demonuts"


/**
 * Implements the attachment sheet's listener, so each menu choice starts the matching permission
 * check and picker here.
 */
class ChatRoomActivity : BaseActivity(), AttachmentBottomSheet.AttachmentBottomSheetListener {

    lateinit var binding: ActivityChatRoom3Binding
    lateinit var viewmodel: ChatRoomActivityViewmodel
    private val RequestCode = 1111
    private val RequestCodeEditor = 11212
    lateinit var adapter: MessagesListAdapter<Message>
    var hidden: Boolean = true
    /**
     * Non-null only while a voice note is being recorded. Every path that ends a recording
     * (cancel, finish, too short, onDestroy, or a failed start) releases it and sets it back to
     * null. That lets the next press start with a fresh recorder.
     */
    var mediaRecorder: MediaRecorder? = null
    /**
     * Stays true until updateChatRoom first finds the room. That first pass fills the adapter from
     * Realm and restores the draft. onResume skips its catch-up while this is still true.
     */
    var isJustOpen = true
    /**
     * Kept as a field so the scroll position can be read through binding.messagesList and the list
     * stays stacked from the end.
     */
    lateinit var layoutmanager: CustomLinearLayoutManager
    lateinit var lastCameraFile: MediaFile
    /**
     * Target chat hash taken from the intent. It is set back to empty once scrollToMessage either
     * finds the message or runs out of older ones.
     */
    var scrollMessageChatHash = ""
    /**
     * Kept so the found and exhausted paths in scrollToMessage, and onDestroy, can cancel the
     * polling.
     */
    var scrollToMessageTimer: Timer? = null
    /**
     * The managed ChatRoom that chatroomListener is attached to. ListenChatroom and onDestroy need
     * it to detach the listener before attaching again or leaving.
     */
    private var listenedChatroom: ChatRoom? = null
    /**
     * Realm calls this whenever the listened room object changes. The isValid check skips the
     * update once the room has been deleted from Realm.
     */
    private val chatroomListener = RealmChangeListener<ChatRoom> { updatedChatroom ->
        if (updatedChatroom.isValid)
            updateChatRoom(updatedChatroom)
    }
    /**
     * A default Realm instance opened on the first updateChatRoom that finds a room, reused after
     * that, and closed in onDestroy. It backs the Author lookup and the live member list given to
     * the mention picker.
     */
    private var chatRoomRealm: Realm? = null
    /**
     * Makes the initial network fetch, or the scroll-to-message polling, run only once, on the
     * first updateChatRoom with a room.
     */
    var firstTimeLoad = true
    var i = 0

    /**
     * Wraps the base context in the saved language, so every string and resource on this screen
     * resolves in that locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base, LocaleHelper.getLanguage(base)))
    }

    /**
     * Wires the whole screen. It sets up the viewmodel for the intent's room, the adapter with its
     * image loader, paging and the scroll-down button, and the input bar for text, voice, camera
     * and attachments. It then adds message taps, the selection menu, calls and the unread badge.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room3)
        // ViewModelProviders returns the same viewmodel instance across configuration changes, so
        // sending state and the message map survive a rotation.
        viewmodel = ViewModelProviders.of(this).get(ChatRoomActivityViewmodel::class.java)

        // A missing extra gives 0, which is passed on to viewmodel.init unchanged.
        val localRoomId = intent.getLongExtra("extra_chatroom", 0)
        var isfromgroupchat = intent.getBooleanExtra("isfrom_grou_chat", false)
        // A missing extra becomes an empty string, which later means there is no message to scroll
        // to.
        scrollMessageChatHash = intent.getStringExtra("scroll_to_chathash") ?: ""

        // init runs before anything else touches the viewmodel. ListenChatroom, further down,
        // reads viewmodel.realm and viewmodel.mLocalChatroomId.
        viewmodel.init(localRoomId, isfromgroupchat)

        // The first argument is this user's id: the country code followed by the phone number.
        // This class compares the same concatenation with sender.authorPhoneNum to recognise the
        // user's own messages.
        adapter = MessagesListAdapter<Message>(
            SharedPrefs.countryCode + SharedPrefs.phoneNum,
            object : ImageLoader {
                // A null url is skipped. If Glide throws, the url and the exception are reported
                // through MyFirebaseCrashlytics and the row simply stays without an image. Images
                // are centre-cropped with corners rounded by a 16-pixel radius.
                override fun loadImage(imageView: ImageView?, url: String?, payload: Any?) {
                    if (url != null) {
                        try {
                            // The request is tied to the application context, not to this
                            // activity, so it does not follow the activity's lifecycle.
                            Glide.with(this@ChatRoomActivity.applicationContext).load(Uri.parse(url)).transforms(
                                CenterCrop(), RoundedCorners(16)
                            )?.into(imageView!!)
                        } catch (e: Exception) {
                            MyFirebaseCrashlytics().apiNetworkError(url, e)
                        }
                    }
                }

                // Same as the loader above, but shows the resourse drawable when loading fails.
                override fun loadImage(imageView: ImageView?, url: String?, resourse: Int, payload: Any?) {
                    if (url != null) {
                        try {
                            Glide.with(this@ChatRoomActivity.applicationContext).load(Uri.parse(url)).error(resourse)
                                .transforms(
                                    CenterCrop(), RoundedCorners(16)
                                )?.into(imageView!!)
                        } catch (e: Exception) {
                            MyFirebaseCrashlytics().apiNetworkError(url, e)
                        }
                    }
                }

                // No cropping or rounding here. Both the placeholder and the last error call use
                // ic_avatar_private. Because the later error call takes effect, failures show that
                // avatar and not resourse.
                override fun loadImageNormal(imageView: ImageView?, url: String?, resourse: Int, payload: Any?) {
                    if (url != null) {
                        try {
                            Glide.with(this@ChatRoomActivity.applicationContext).load(Uri.parse(url)).error(resourse)
                                .placeholder(R.drawable.ic_avatar_private)
                                .error(R.drawable.ic_avatar_private)
                                ?.into(imageView!!)
                        } catch (e: Exception) {
                            MyFirebaseCrashlytics().apiNetworkError(url, e)
                        }
                    }
                }
            }
        )
        // Older pages are not fetched here. The scroll listener below asks for them once the top
        // of the list is reached.
        adapter.setLoadMoreListener(object : MessagesListAdapter.OnLoadMoreListener {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
            }

            // When bool is true, the jump-down button is shown, unless the adapter is empty. When
            // it is false, the button is hidden and the unread count is reset.
            override fun visibleScrollDown(bool: Boolean) {
                if (bool) {
                    if (binding.optionScrollDown.visibility != View.VISIBLE) {
                        binding.optionScrollDown.visibility = View.VISIBLE
                    }
                    if (adapter.itemCount <= 0) {
                        binding.optionScrollDown.visibility = View.GONE
                    }
                } else {
                    // Setting 0 hides the unread badge through the unreadedCount observer near the
                    // end of onCreate.
                    viewmodel.unreadedCount.value = 0
                    if (binding.optionScrollDown.visibility != View.GONE) {
                        binding.optionScrollDown.visibility = View.GONE
                    }
                }
            }
        })

        // The list is stacked from the end and position 0 is scrolled to as the way down. The
        // unread count is cleared at the same moment.
        binding.optionScrollDown.setOnClickListener {
            viewmodel.unreadedCount.value = 0
            binding.messagesList.smoothScrollToPosition(0)
        }

        layoutmanager = CustomLinearLayoutManager(this)
        // stackFromEnd keeps a short conversation pinned to the bottom, next to the input bar,
        // instead of starting at the top.
        layoutmanager.stackFromEnd = true
        binding.messagesList.layoutManager = layoutmanager
        // Without an item animator, add, update and delete change rows at once, with no change
        // animations.
        binding.messagesList.itemAnimator = null
        binding.messagesList.setAdapter(adapter)
        binding.messagesList.isNestedScrollingEnabled = false
        binding.messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Load older messages once the top of the list is reached
                if (!recyclerView.canScrollVertically(-1)) {
                    // onlineMessageLimit is the page size from the last successful
                    // MsgByRoomResponse; a value of 0 or less turns paging off. An older page is
                    // requested only once the adapter holds at least one full page. Example: with
                    // a limit of 20, 20 or more rows ask for messages before adapter.lastChatHash,
                    // while 12 rows ask for nothing.
                    if (viewmodel.onlineMessageLimit > 0 && adapter.itemCount >= viewmodel.onlineMessageLimit) {
                        viewmodel.getMessageList(adapter.lastChatHash)
                    }
                }
            }
        })

        // Renders the room once and attaches the Realm listener. onResume calls it again, so it
        // first detaches any earlier listener.
        ListenChatroom()

        setupTheme()

        // Only stopping is handled. The text typed so far is saved as a draft, and getMyLastTyped
        // brings it back when the room is opened again.
        binding.input.setTypingListener(object : MessageInput.TypingListener {
            override fun onStartTyping() {

            }

            override fun onStopTyping() {
                viewmodel.saveMyTypedMessage(binding.input.tmpTypedMessage)
            }
        })
        // Builds and sends one text message. Reply fields come from the visible reply bar, and
        // mention names are swapped for their encoded ids. In a private room the message is sent
        // only if the other user is not suspended. Any exception is recorded through
        // MyFirebaseCrashlytics instead of being thrown, and the method returns true in every
        // case.
        binding.input.setInputListener(object : MessageInput.InputListener {
            override fun onSubmit(input: CharSequence?): Boolean {
                try {
                    // The reply bar lives inside the input view. Its visibility is the only sign
                    // that a reply is being composed.
                    val replay = binding.input.findViewById<RelativeLayout>(R.id.replay)!!
                    val message = Message()
                    // A reply started from the Reply menu is held in replayPrivatlySource and used
                    // first. Without one, the first selected message becomes the quoted message.
                    if (replay.visibility == View.VISIBLE) {
                        if (viewmodel.replayPrivatlySource != null) {
                            val replaySource = viewmodel.replayPrivatlySource
                            replaySource?.let {
                                message.replayChatHash = it.chatHash
                                message.replayContentType = it.fileType
                                // A quoted text message copies its body. Every other listed type
                                // copies filePathRef, and any other type leaves replayContent
                                // unset while still recording the type and chat hash.
                                when (it.fileType) {
                                    "text" -> {
                                        message.replayContent = it.message
                                    }

                                    "contact" -> {
                                        message.replayContent = it.filePathRef
                                    }
                                    "image" -> {
                                        message.replayContent = it.filePathRef
                                    }
                                    "video" -> {
                                        message.replayContent = it.filePathRef
                                    }
                                    "voice" -> {
                                        message.replayContent = it.filePathRef
                                    }
                                    "docs" -> {
                                        message.replayContent = it.filePathRef
                                    }
                                    "location" -> {
                                        message.replayContent = it.filePathRef
                                    }
                                    else -> {}
                                }
                                // sender must be non-null. A quoted message without one throws,
                                // the catch records it, and nothing is sent.
                                message.replayContentSender = it.sender!!
                            }

                            // Cleared so that the next message is not sent as a reply to the same
                            // source.
                            viewmodel.replayPrivatlySource = null
                        } else {
                            // With no stored source and no selection, the message goes out without
                            // reply fields, even though the bar is visible.
                            if (adapter.selectedMessages.isNotEmpty()) {
                                val selectedMessage = adapter.selectedMessages[0]
                                selectedMessage?.let {
                                    message.replayChatHash = selectedMessage.chatHash
                                    message.replayContentType = selectedMessage.fileType
                                    when (selectedMessage.fileType) {
                                        "text" -> {
                                            message.replayContent = it.message
                                        }

                                        "contact" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "image" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "video" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "voice" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "docs" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "location" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        else -> {}
                                    }
                                    message.replayContentSender = it.sender!!
                                }
                            }
                        }
                    }
                    // A non-empty tmpTypedMessage wins, because the mention picker writes its
                    // converted text there. Otherwise the raw input is used.
                    var strTobeSend = if (binding.input.tmpTypedMessage.length > 0) {
                        binding.input.tmpTypedMessage
                    } else {
                        input.toString()
                    }

                    // Replace mention display names with their encoded form
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        // Trimmed keys are replaced in descending order, so a longer name sharing
                        // a prefix goes first. '@Anna' is swapped before '@Ann'. The other way
                        // round, '@Anna' would turn into Ann's encoded id followed by 'a'.
                        var tempMap =
                            binding.input.selectedContacts.toSortedMap(compareByDescending<String> { it })
                        val iterator = tempMap.entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            strTobeSend = strTobeSend.replace(
                                entry.key.trim(), entry.value.trim()
                            )
                        }
                    } else {
                        // Below API 24 the map is walked in its own iteration order, so the
                        // longer-first ordering above does not apply.
                        val iterator = binding.input.selectedContacts.entries.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            strTobeSend = strTobeSend.replace(
                                entry.key.trim(), entry.value.trim()
                            )
                        }
                    }

                    // Every submit is a 'text' message. Files go through viewmodel.sendFile
                    // instead.
                    message.message = strTobeSend
                    message.fileType = "text"

                    // Type 1 is a private room, and its first userList entry is the user the
                    // header shows. If that user is suspended, an alert is shown instead of
                    // sending. An empty userList sends nothing and shows no alert. Other room
                    // types send without any check.
                    viewmodel.mChatRoom?.let {
                        if (it.type == 1) {
                            if (it.userList.size > 0) {
                                val user = it.userList[0]
                                user?.let {
                                    if (it.isSuspended) {
                                        AlertUtils.simpleAlertOk(
                                            this@ChatRoomActivity,
                                            getString(R.string.user_suspended_cannot_send_message),
                                            UserSuspendedAlertListener()
                                        )
                                    } else {
                                        viewmodel.sendMessage(message)
                                    }
                                }
                            }
                            // After any submit in a private room, the input is kept visible and
                            // the cannot-send label is hidden, whatever the outcome.
                            binding.tvCannotSend.visibility = View.GONE
                            binding.input.visibility = View.VISIBLE
                        } else {
                            viewmodel.sendMessage(message)
                        }

                    }

                    // These resets run even when nothing was sent, for example to a suspended
                    // user. The reply bar closes, the selection clears and the saved draft is
                    // emptied.
                    binding.input.stopReplay()
                    adapter.unselectAllItems()
                    binding.input.tmpTypedMessage = ""
                    viewmodel.saveMyTypedMessage("")
                } catch (e: Exception) {
                    MyFirebaseCrashlytics().recordException(e)
                }
                return true
            }
        })

        // Voice notes. onStart opens a recorder after a permission check. Finish sends the file,
        // while cancel and a too-short press throw it away. All three release the recorder and
        // clear the record view background.
        binding.input.setRecordListener(object : OnRecordListener {
            override fun onStart() {
                //Start Recording..
                val multiplePermissionsListener =
                    SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                        binding.root,
                        "Camera and audio access is needed to take pictures of your dog"
                    )
                        .withOpenSettingsButton("Settings").build()

                // Recording starts only after RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are both
                // granted. The answer arrives asynchronously, so a press that ends first finds
                // mediaRecorder null, and the end callbacks then do nothing.
                Dexter.withActivity(this@ChatRoomActivity)
                    .withPermissions(
                        android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).withListener(
                        CompositeMultiplePermissionsListener(
                            object : MultiplePermissionsListener {
                                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                    report?.let {
                                        // An empty denied list means every requested permission
                                        // was granted. A null report or any denial starts nothing,
                                        // and the snackbar listener handles the denial.
                                        if (it.deniedPermissionResponses?.size == 0) {
                                            // Each recording gets its own file in the cache
                                            // directory, named after the current millisecond. The
                                            // path is kept in the viewmodel so finish, cancel or
                                            // too-short can reach it.
                                            // The OGG output format and OPUS encoder exist
                                            // only from API 29 on; below that the note is AAC
                                            // in an MPEG-4 file.
                                            val isOpus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                            val path =
                                                "${this@ChatRoomActivity.cacheDir}/${System.currentTimeMillis()}" + if (isOpus) ".opus" else ".m4a"
                                            // A fresh recorder is made for each press. It is
                                            // configured in the order MediaRecorder expects:
                                            // source, then output format, then encoder, then
                                            // output file.
                                            mediaRecorder = MediaRecorder()
                                            mediaRecorder?.apply {
                                                setAudioSource(MediaRecorder.AudioSource.MIC)
                                                setOutputFormat(if (isOpus) MediaRecorder.OutputFormat.OGG else MediaRecorder.OutputFormat.MPEG_4)
                                                setAudioEncoder(if (isOpus) MediaRecorder.AudioEncoder.OPUS else MediaRecorder.AudioEncoder.AAC)
                                                setOutputFile(path)

                                            }

                                            viewmodel.recordedAudioPath = path
                                            try {
                                                mediaRecorder?.prepare()
                                                mediaRecorder?.start()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                viewmodel.recordedAudioPath = null
                                                mediaRecorder?.release()
                                                mediaRecorder = null
                                            }

                                        }
                                    }
                                }

                                override fun onPermissionRationaleShouldBeShown(
                                    permissions: MutableList<PermissionRequest>?,
                                    token: PermissionToken?
                                ) {

                                }
                            },
                            multiplePermissionsListener
                        )
                    )
                    .check()
            }

            // stop can throw when no audio was captured, so it is caught and reset and release
            // still run. The partial file is deleted, but recordedAudioPath keeps its old value
            // until the next recording.
            override fun onCancel() {

                mediaRecorder?.apply {
                    try {
                        this.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    this.reset()
                    this.release()
                    viewmodel.recordedAudioPath?.let { File(it) }?.let { file ->
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }

                mediaRecorder = null
                // Removes any background on the record view, such as the one
                // ChatRoomPermissionListener sets when recording begins.
                binding.input.findViewById<RecordView>(R.id.record_view)!!.background = null
            }

            // Finalises the recording and sends it as a 'voice' file with the same reply rules as
            // a text message. With no live recorder, nothing is sent and only the state is reset.
            override fun onFinish(recordTime: Long) {
                mediaRecorder?.let { recorder ->
                    try {
                        // stop finalises the file. Its exception is caught so that a recorder that
                        // captured nothing is still released.
                        recorder.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    recorder.reset()
                    recorder.release()

                    // recordedAudioPath is non-null whenever mediaRecorder is, because the
                    // failed-start path clears both together.
                    val file = File(viewmodel.recordedAudioPath)
                    val uri = FilesUtils.getUriToFile(this@ChatRoomActivity, file)
                    val message = Message()

                    val replay = binding.input.findViewById<RelativeLayout>(R.id.replay)!!
                    // Both branches give back the same Message. The if only decides whether reply
                    // fields are filled in first.
                    val replayingPrivatlySource =
                        if (replay.visibility == View.VISIBLE) {
                            if (viewmodel.replayPrivatlySource != null) {
                                val replaySource = viewmodel.replayPrivatlySource
                                replaySource?.let {
                                    message.replayChatHash = it.chatHash
                                    message.replayContentType = it.fileType
                                    when (it.fileType) {
                                        "text" -> {
                                            message.replayContent = it.message
                                        }

                                        "contact" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "image" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "video" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "voice" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "docs" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "location" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        else -> {}
                                    }
                                    message.replayContentSender = it.sender!!
                                }

                                viewmodel.replayPrivatlySource = null
                            } else {
                                if (adapter.selectedMessages.isNotEmpty()) {
                                    val selectedMessage = adapter.selectedMessages[0]
                                    selectedMessage?.let {
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        when (selectedMessage.fileType) {
                                            "text" -> {
                                                message.replayContent = it.message
                                            }

                                            "contact" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "image" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "video" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "voice" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "docs" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "location" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            else -> {}
                                        }
                                        message.replayContentSender = it.sender!!
                                    }
                                }
                            }
                            message
                        } else {
                            message
                        }
                    // sendFile gets the file path, its content uri, the type 'voice' and the
                    // message carrying reply fields.
                    viewmodel.sendFile(
                        viewmodel.recordedAudioPath!!,
                        uri,
                        "voice",
                        replayingPrivatlySource
                    )

                    // Closes the reply bar and clears the selection only when something was sent.
                    binding.input.stopReplay()
                    adapter.unselectAllItems()
                }

                // Set to null even when no recorder was live, so the next press always starts
                // clean.
                mediaRecorder = null

                binding.input.findViewById<RecordView>(R.id.record_view)!!.background = null
            }

            // Discards the take: stops and releases the recorder and deletes its file. Unlike
            // onCancel, it clears the record view background only when a recorder existed.
            override fun onLessThanSecond() {
                mediaRecorder?.apply {
                    try {
                        this.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    this.reset()
                    this.release()
                    val file = File(viewmodel.recordedAudioPath)
                    if (file.exists()) {
                        file.delete()
                    }
                    mediaRecorder = null
                    binding.input.findViewById<RecordView>(R.id.record_view)!!.background = null
                }
            }
        })

        // The camera shortcut in the input bar runs the same capture flow as the attachment
        // sheet's camera entry.
        binding.input.setCameraListener {
            openAiCamera()
        }

        // Closing the reply bar also drops the stored source, so the next send is not treated as a
        // reply to it.
        binding.input.setCancelReplyListener {
            viewmodel.replayPrivatlySource = null
        }

        // viewmodel.mMe must already hold a value, or the !! throws when the button is tapped.
        binding.input.findViewById<AppCompatImageView>(R.id.attachmentButton)!!.setOnClickListener {
            val bs = AttachmentBottomSheet.newInstance(
                this@ChatRoomActivity,
                viewmodel.mMe.getValue()!!.userLevel
            )
            bs.show(supportFragmentManager, AttachmentBottomSheet.TAG)
        }

        // Jumps to the quoted message only when it is already in the adapter. A negative position
        // means it is not loaded, and the tap does nothing.
        adapter.setOnReplyMessageClickListener {
            hideKeyboard(this)
            if (!it.replayChatHash.isNullOrEmpty()) {
                if (adapter.getMessagePosition(it.replayChatHash) >= 0) {
                    binding.messagesList.scrollToPosition(adapter.getMessagePosition(it.replayChatHash))
                }
            }
        }


        // Opens the tapped file message in an outside app. 'text' and 'location' taps only hide
        // the keyboard.
        adapter.setOnMessageClickListener {
            hideKeyboard(this@ChatRoomActivity)
            when (it.fileType) {
                "text" -> {

                }
                "docs" -> {
                    // Files open only if the message is not deleted for anyone or for this user,
                    // has a path, and the file still exists on disk. Otherwise the tap does
                    // nothing.
                    if (!it.isDeleted && !it.isDeletedByMe) {
                        it.filePathRef?.let {
                            val mediaFile = File(it)
                            if (mediaFile.exists()) {
                                // This flag is raised just before leaving for the other app, and
                                // onResume lowers it again.
                                SharedPrefs.isGoingOutWithPermission = true
                                FilesUtils.openFile(
                                    this@ChatRoomActivity,
                                    mediaFile.name,
                                    FilesUtils.getUriToFile(this@ChatRoomActivity, mediaFile)
                                )
                            }
                        }
                    }

                }
                "image" -> {
                    if (!it.isDeleted && !it.isDeletedByMe) {
                        it.filePathRef?.let {
                            val mediaFile = File(it)
                            if (mediaFile.exists()) {
                                SharedPrefs.isGoingOutWithPermission = true
                                FilesUtils.openFile(
                                    this@ChatRoomActivity,
                                    mediaFile.name,
                                    FilesUtils.getUriToFile(this@ChatRoomActivity, mediaFile)
                                )
                            }
                        }
                    }

                }
                "video" -> {
                    if (!it.isDeleted && !it.isDeletedByMe) {
                        it.filePathRef?.let {
                            val mediaFile = File(it)
                            if (mediaFile.exists()) {
                                SharedPrefs.isGoingOutWithPermission = true
                                FilesUtils.openFile(
                                    this@ChatRoomActivity,
                                    mediaFile.name,
                                    FilesUtils.getUriToFile(this@ChatRoomActivity, mediaFile)
                                )
                            }
                        }
                    }

                }
                "voice" -> {
                    if (!it.isDeleted && !it.isDeletedByMe) {
                        it.filePathRef?.let {
                            val mediaFile = File(it)
                            if (mediaFile.exists()) {
                                SharedPrefs.isGoingOutWithPermission = true
                                FilesUtils.openFile(
                                    this@ChatRoomActivity,
                                    mediaFile.name,
                                    FilesUtils.getUriToFile(this@ChatRoomActivity, mediaFile)
                                )
                            }
                        }
                    }

                }
                "location" -> {

                }
                "contact" -> {

                    // Reads the stored vCard with ezvcard and opens the system show-or-create
                    // contact screen. The first card's family name and first telephone uri prefill
                    // it. With no card or no telephone entry the tap stops at return@let.
                    if (!it.isDeleted && !it.isDeletedByMe) {
                        it.filePathRef?.let {
                            SharedPrefs.isGoingOutWithPermission = true
                            val file = File(it)
                            val vcard: VCard = Ezvcard.parse(file).first() ?: return@let
                            val name = vcard.getStructuredName()?.getFamily()
                            val malNo: String =
                                ((vcard.getTelephoneNumbers().firstOrNull() ?: return@let) as Telephone).getUri().toString()
                            // SHOW_OR_CREATE_CONTACT is keyed by the tel uri. The name goes into
                            // the insert extras so that a new contact starts prefilled.
                            val intent = Intent(
                                ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                                Uri.parse(malNo)
                            )
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                            intent.putExtra(ContactsContract.Intents.EXTRA_FORCE_CREATE, true)
                            startActivity(intent)
                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                        }
                    }
                }
            }
        }
        // Tapping empty space in the list, where there is no message row, hides the keyboard.
        binding.messagesList.setMessageListOutsideListener(object : MessagesList.MessageListOutsideListener {
            override fun onNoChildClick() {
                hideKeyboard(this@ChatRoomActivity)
            }

        })

        // Only outgoing file messages are retried here, by their tempMsgId. Tapping retry on
        // 'text' or 'info' does nothing in this listener.
        adapter.setOnOutMessageRetryClickListener {
            if (it.fileType != "text" && it.fileType != "info") {

                viewmodel.retryPendingFile(it.tempMsgId)
            }
        }

        // Taps on this retry control hand the whole message to the viewmodel to send again.
        adapter.setOnMessageRetryClickListener {
            viewmodel.resendPendingMessage(it)
        }

        binding.ivBack.setOnClickListener {
            this.onBackPressed()
        }

        // Group rooms (type 2) open group info with the local room id. Any other type opens the
        // private opponent's author info, passing the local author id as a string; this becomes
        // the text 'null' when there is no opponent. Both use request 330 so that a clear-history
        // result can come back.
        binding.layoutProfile.setOnClickListener {
            if (viewmodel.mChatRoom!!.type == 2) {
                val intent = Intent(this, GroupinfoActivity::class.java)
                intent.putExtra("chat_room_id", viewmodel.mChatRoom!!.localRoomId)
                startActivityForResult(intent, 330)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            } else {
                val intent2 = Intent(this, AuthourInforActivity::class.java)
                intent2.putExtra(
                    "chat_room_id",
                    viewmodel.mChatRoom!!.privateOpponent?.localAuthorId.toString()
                )
                startActivityForResult(intent2, 330)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        }
        // The callback receives the new selection count and rebuilds the options bar each time it
        // changes.
        adapter.enableSelectionMode {
            displayOptionsLayout(it)
        }



        // Several selected messages are joined as 'name: text' lines, each ending in a newline. A
        // missing name gives ': text'. A single selected message copies its text alone. Example:
        // messages from A and B give 'A: hi\nB: ok\n'.
        binding.menuCopy.setOnClickListener {
            var stringMessages =
                if (adapter.selectedMessages.isNotEmpty() && adapter.selectedMessages.size > 1) {
                    var tmpTxt = ""
                    adapter.selectedMessages.forEach {
                        tmpTxt = tmpTxt + (if (it.sender!!.authourName.isNullOrEmpty()) "" else it.sender!!.authourName) + ": " + TextUtils.getReplacedText(
                            it.message,
                            false
                        ) + "\n"
                    }
                    tmpTxt
                } else if (adapter.selectedMessages.size == 1) {
                    adapter.selectedMessages[0]?.let { TextUtils.getReplacedText(it.message, false) } ?: ""
                } else {
                    ""
                }
            // Nothing is copied when the joined text is empty. The selection is still cleared and
            // the bar hidden.
            if (stringMessages.length > 0) {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText(getString(R.string.app_name), stringMessages)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@ChatRoomActivity, getString(R.string.copied), Toast.LENGTH_SHORT)
                    .show()
            }
            adapter.unselectAllItems()
            binding.optionsLayout.visibility = View.GONE
        }

        // With messages selected, onBackPressed only clears the selection, so this arrow closes
        // the options bar.
        binding.ivOptionBack.setOnClickListener {
            this.onBackPressed()
        }

        // Only a single selection can start a reply. For the user's own message, the header shows
        // the 'you' string and no ranking. For someone else's, it shows their trimmed name, or
        // nothing, and their ranking, or 'Bronze' when it is missing.
        binding.menuReplay.setOnClickListener {


            if (adapter.selectedMessages.size == 1) {
                val selectedMessage = adapter.selectedMessages[0]
                if (selectedMessage != null) {
                    // The source is stored so the next send of any kind quotes it, even after the
                    // selection is cleared below.
                    viewmodel.replayPrivatlySource = selectedMessage
                    var sentFrom = getString(R.string.you)
                    var ranking =
                        if (selectedMessage.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                            (selectedMessage.sender?.ranking) ?: "Bronze"
                        } else {
                            null
                        }


                    if (selectedMessage.sender?.authorPhoneNum != SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                        sentFrom = if (selectedMessage.sender!!.authourName.isNullOrEmpty()) {
                            ""
                        } else {
                            selectedMessage.sender?.authourName!!.trim()
                        }
                    }

                    // startReply shows the reply bar. Its visibility is what the send paths check
                    // to decide whether to add reply fields.
                    findViewById<MessageInput>(R.id.input)!!.startReply(
                        selectedMessage,
                        ranking,
                        sentFrom
                    )

                }
            }
            adapter.unselectAllItems()
            binding.optionsLayout.visibility = View.GONE
        }

        // DeleteMessageAlertListener applies the chosen delete mode to the current selection and
        // then clears it.
        binding.menuDelete.setOnClickListener {
            AlertUtils.deleteMsgOptionAlert(
                this@ChatRoomActivity,
                DeleteMessageAlertListener(this@ChatRoomActivity)
            )
        }

        // The selection has to stay alive until the 327 result comes back, where forwardMessage
        // reads adapter.selectedMessages.
        binding.menuForward.setOnClickListener {
            if (adapter.selectedMessages.size > 0) {
                startActivityForResult(
                    Intent(this, SelectForwardContactActivity::class.java),
                    327
                )
            }

        }

        binding.outside.setOnClickListener {
            this.hideKeyboard(this)
        }

        // Calls exist only in private rooms. If either side is above level 0, the call starts.
        // When both are level 0, it starts only if the room was opened from a group chat or the
        // opponent's phone number is in the community member list. updateChatRoom applies the same
        // rule to the button's visibility.
        binding.btnCall.setOnClickListener {
            if (viewmodel.mChatRoom!!.type == 1) {
                if (viewmodel.mMe.getValue()!!.userLevel == 0 && viewmodel.mChatRoom!!.userList.isNotEmpty()
                    && (viewmodel.mChatRoom!!.userList[0] as Author).userLevel == 0
                ) {
                    if (viewmodel.isFromGroupChat) {
                        startCall()
                    } else {
                        if (viewmodel.mMe.getValue()!!.userLevel == 0 && (application as MyApp).getCommunityMemberPhoneNumberList(
                                false
                            ).contains((viewmodel.mChatRoom!!.userList[0] as Author).authorPhoneNum)
                        ) {
                            startCall()
                        }

                    }
                } else {
                    startCall()
                }
            }
        }

        // The badge shows the count and is visible only when the count is above 0.
        viewmodel.unreadedCount.observe(this) {
            binding.unreadCount.text = "$it"
            binding.unreadCount.visibility = if (it > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Opening from a notification clears all notifications through the viewmodel.
        if (intent.getBooleanExtra("is_from_notification", false)) {
            viewmodel.cancelAllNotifications()
        }

    }

    /**
     * Renders the current room at once, then attaches chatroomListener so later Realm changes
     * re-render it. The old listener is detached first, so calling this again from onResume does
     * not stack listeners. When no room matches the id, updateChatRoom gets null and does nothing,
     * and no listener is attached.
     */
    private fun ListenChatroom() {
        listenedChatroom?.removeChangeListener(chatroomListener)
        // Reads from viewmodel.realm by viewmodel.mLocalChatroomId. The managed object it returns
        // is what the listener follows.
        val chatroom: ChatRoom? = viewmodel.realm.where(ChatRoom::class.java).equalTo(
            "localRoomId", viewmodel.mLocalChatroomId
        ).findFirst()
        updateChatRoom(chatroom)
        chatroom?.addChangeListener(chatroomListener)
        listenedChatroom = chatroom
    }

    /**
     * Redraws the header and the input state for the room type. On the first call it also fills
     * the list from Realm and restores the draft. On every call it sets the user's role flags, the
     * call button and the options bar. On the very first call it starts the network fetch or the
     * scroll to a target message. A null room changes nothing.
     */
    private fun updateChatRoom(updatedChatroom: ChatRoom?) {
        updatedChatroom?.let { chatroom ->
            val realm = chatRoomRealm ?: Realm.getDefaultInstance().also { chatRoomRealm = it }
            realm.where(Author::class.java).equalTo(
                "memberId", SharedPrefs.memberId
            ).findFirst()
            // Type 1 rooms are drawn from the first userList entry. Every other type takes the
            // group path.
            when (chatroom.type) {
                1 -> {
                    binding.btnCall.visibility = View.VISIBLE
                    if (chatroom.userList.size > 0) {
                        val user = chatroom.userList[0]
                        user?.let {
                            binding.ivChatRoomRank.visibility = View.VISIBLE
                            binding.ivChatRoomRank.setImageResource(UserUtils.getRankIcon(it.ranking))
                            try {
                                // countryCode must parse as an Int. A null or non-numeric value
                                // throws, and the flag is hidden and cleared instead.
                                binding.ivChatRoomCountry.visibility = View.VISIBLE

                                Glide.with(this)
                                    .load(
                                        UserUtils.getCountryIcon(
                                            (applicationContext as MyApp).getCountryList(),
                                            it.countryCode!!.toInt()
                                        )
                                    )
                                    .into(binding.ivChatRoomCountry)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                binding.ivChatRoomCountry.visibility = View.GONE
                                binding.ivChatRoomCountry.setImageResource(0)
                            }
                            // The name is trimmed and decoded through TextUtils.getDecodedText. A
                            // null or empty name shows a blank title.
                            if (!it.authourName.isNullOrEmpty()) {
                                binding.tvChatRoomName.text = TextUtils.getDecodedText(
                                    it.authourName!!.trim()
                                )
                            } else {
                                binding.tvChatRoomName.text = ""
                            }
                            println("this is it.authorAvatarUri:" + it.authorAvatarUri)
                            // A failed avatar load falls back to R.drawable.avatar through Glide's
                            // error image. An exception is only recorded.
                            if (!it.authorAvatarUri.isNullOrEmpty()) {
                                try {
                                    Glide.with(applicationContext)
                                        .load(Uri.parse(it.authorAvatarUri))
                                        .error(R.drawable.avatar)
                                        .into(binding.ivAvatar)
                                } catch (e: Exception) {
                                    MyFirebaseCrashlytics().recordException(e)
                                }
                            } else {
                                binding.ivAvatar.setImageResource(R.drawable.avatar)
                            }
                            // Online shows the online string. Otherwise a positive lastSeen shows
                            // 'today at time' when it falls on today, and 'date at time' when it
                            // does not. A missing or zero lastSeen hides the line.
                            if (it.online) {
                                binding.tvOnlineStatus.visibility = View.VISIBLE
                                binding.tvOnlineStatus.text = getString(R.string.status_online)
                            } else {
                                if (it.lastSeen != null && it.lastSeen!! > 0) {
                                    binding.tvOnlineStatus.visibility = View.VISIBLE
                                    binding.tvOnlineStatus.text =
                                        if (DateUtils.isToday(it.lastSeen!! * 1000)) {
                                            getString(
                                                R.string.last_seen_today_at,
                                                TimeUtils.getDateFromTimestamp(
                                                    (it.lastSeen!! * 1000).toString(),
                                                    "hh:mm a"
                                                )
                                            )
                                        } else {
                                            getString(
                                                R.string.last_seen_date_at,
                                                TimeUtils.getDateFromTimestamp(
                                                    (it.lastSeen!! * 1000).toString(),
                                                    "dd/MM/yyyy"
                                                ),
                                                TimeUtils.getDateFromTimestamp(
                                                    (it.lastSeen!! * 1000).toString(),
                                                    "hh:mm a"
                                                )
                                            )
                                        }
                                } else {
                                    binding.tvOnlineStatus.visibility = View.GONE
                                    binding.tvOnlineStatus.text = ""
                                }
                            }
                            // Private rooms never show the cannot-send label. A suspended opponent
                            // replaces the input with the muted label.
                            binding.tvCannotSend.visibility = View.GONE
                            if (it.isSuspended) {
                                binding.tvYouWereMuted.visibility = View.VISIBLE
                                binding.input.visibility = View.GONE
                            } else {
                                binding.tvYouWereMuted.visibility = View.GONE
                                binding.input.visibility = View.VISIBLE
                            }

                        }

                    } else {
                        // A private room with no listed user keeps the input open with both labels
                        // hidden.
                        binding.tvCannotSend.visibility = View.GONE
                        binding.tvYouWereMuted.visibility = View.GONE
                        binding.input.visibility = View.VISIBLE
                    }

                }
                else -> {
                    // Group rooms have no call button, rank or flag. Group details are requested
                    // by identity each time the room changes.
                    binding.btnCall.visibility = View.GONE
                    binding.ivChatRoomRank.visibility = View.GONE
                    binding.ivChatRoomRank.setImageResource(0)
                    binding.ivChatRoomCountry.visibility = View.GONE
                    binding.ivChatRoomCountry.setImageResource(0)

                    chatroom.identity?.let {
                        viewmodel.getGroupDetail(it)
                    }

                    // An empty or null roomName leaves whatever title was shown before.
                    if (!chatroom.roomName.isNullOrEmpty()) {
                        binding.tvChatRoomName.text = if (chatroom.roomName != null) {
                            TextUtils.getDecodedText(chatroom.roomName!!)
                        } else {
                            chatroom.dialogName
                        }
                    }

                    binding.tvOnlineStatus.visibility = View.GONE

                    // Member ids are collected so this user's memberId can be tested. A non-member
                    // sees the cannot-send label and no input. A muted member sees the muted
                    // label. Anyone else gets the input.
                    val userListIds: MutableList<Int?> = ArrayList()
                    val mutedListIds: MutableList<Int?> = ArrayList()
                    var user: Author
                    chatroom.userList.forEach {
                        user = it
                        userListIds.add(user.memberId)
                    }
                    chatroom.mutedList.forEach {
                        user = it
                        mutedListIds.add(user.memberId)
                    }

                    if (userListIds.contains(SharedPrefs.memberId)) {
                        binding.tvCannotSend.visibility = View.GONE
                        if (mutedListIds.contains(SharedPrefs.memberId)) {
                            binding.tvYouWereMuted.visibility = View.VISIBLE
                            binding.input.visibility = View.GONE
                        } else {
                            binding.tvYouWereMuted.visibility = View.GONE
                            binding.input.visibility = View.VISIBLE
                        }

                    } else {
                        binding.tvCannotSend.visibility = View.VISIBLE
                        binding.tvYouWereMuted.visibility = View.GONE
                        binding.input.visibility = View.GONE
                    }
                    // A null profilePathUri shows the group placeholder, as does a failed load.
                    if (chatroom.profilePathUri != null) {
                        Glide.with(applicationContext)
                            .load(Uri.parse(chatroom.profilePathUri))
                            .error(R.drawable.ic_avatar_group)
                            .into(binding.ivAvatar)
                    } else {
                        binding.ivAvatar.setImageResource(R.drawable.ic_avatar_group)
                    }

                    // Every member's display form ' @Name ' maps to ' @{countryCode-phoneNumber}
                    // ', which onSubmit swaps in before sending. Members whose trimmed names match
                    // share one key, and the last one wins. Example: Sam with country code 1 and
                    // phone 555 maps ' @Sam ' to ' @{1-555} '.
                    chatroom.userList.forEach {
                        binding.input.selectedContacts.put(
                            " @" + (if (!it.authourName.isNullOrEmpty()) it.authourName!!.trim() else "") + " ",
                            " @{" + it.countryCode + "-" + it.phoneNumber + "} "
                        )
                    }
                    // The suggestion list is a live query on the room found by
                    // viewmodel.mChatRoom's identity. That room must exist in Realm, or the !!
                    // throws.
                    binding.input.setGroupAuthourList(
                        SharedPrefs.countryCode + SharedPrefs.phoneNum,
                        realm,
                        realm.where(ChatRoom::class.java)
                            .equalTo("identity", viewmodel.mChatRoom!!.identity)
                            .findFirst()!!.userList.where().findAll(),
                        object :
                            GroupAuthourSuggestionAdapter.MySuggestionAuthourListListener {
                            // Replaces the word before the cursor with ' @Name ' and keeps the
                            // text after the cursor. Example: 'hi @sa there' with the cursor after
                            // '@sa' splits into 'hi @sa' and ' there'. The regex swaps ' @sa' for
                            // ' @Sam ', which gives 'hi @Sam  there'.
                            override fun selectContact(contact: Author) {
                                val tempEditable = binding.input.inputEditText.text
                                // A negative selection end counts as 0, so the text before the
                                // cursor is then empty.
                                val previousConvertedText: String =
                                    binding.input.inputEditText.text.toString().substring(
                                        0,
                                        if (binding.input.inputEditText.getSelectionEnd() >= 0) binding.input.inputEditText.getSelectionEnd() else 0
                                    )

                                // Text after the cursor is kept as it is and appended to the end
                                // of the new text.
                                val additionalTextEnd =
                                    if ((tempEditable?.length ?: 0) > (previousConvertedText.length)) {
                                        tempEditable!!.subSequence(
                                            previousConvertedText.length,
                                            tempEditable.length
                                        ).toString()
                                    } else {
                                        ""
                                    }

                                // With no space before the cursor, the whole prefix is the word
                                // being replaced. For example, '@sa' alone becomes ' @Sam '.
                                val lastIndexOfSpace = previousConvertedText.lastIndexOf(" ")
                                val lastWord = if (lastIndexOfSpace == -1) {
                                    previousConvertedText
                                } else {
                                    previousConvertedText.substring(lastIndexOfSpace + 1)
                                }

                                val contactName =
                                    if (contact.authourName.isNullOrEmpty()) "" else contact.authourName!!.trim()

                                val newText = (if (lastWord.length == previousConvertedText.length) {
                                    previousConvertedText.replace(
                                        lastWord,
                                        " @" + contactName + " "
                                    )
                                } else {
                                    previousConvertedText.replace(
                                        " \\S*$".toRegex(),
                                        " @" + contactName + " "
                                    )
                                }) + additionalTextEnd


                                // The picked contact's mapping is added, so onSubmit can turn this
                                // display name into its encoded id.
                                binding.input.selectedContacts.put(
                                    " @" + contactName + " ",
                                    " @{" + contact.countryCode + "-" + contact.phoneNumber + "} "
                                )
                                // tmpTypedMessage takes priority in onSubmit, so this converted
                                // text is what gets sent. The caret moves to the end of the whole
                                // text.
                                binding.input.tmpTypedMessage = newText
                                binding.input.inputEditText.setText(newText)
                                binding.input.inputEditText.setSelection(newText.length)
                                binding.input.stopSuggesting()

                                // save typed message
                                viewmodel.saveMyTypedMessage(newText)
                            }

                        }
                    )
                }
            }


            // Runs once: rebuilds the list from Realm, restores the selection, marks everything
            // read and restores the draft.
            if (isJustOpen) {
                run {
                    val chatList = viewmodel.getAllMychats()
                    viewmodel.getListMessage().clear()
                    // Selected ids are captured before clearing, using chatHash or, for unsent
                    // messages, tempMsgId. addToEnd can then select the same messages again.
                    val tempSelectedMessageIds = mutableListOf<String>()
                    adapter.selectedMessages.forEach {
                        tempSelectedMessageIds.add(
                            if (it!!.chatHash.isNotEmpty()) {
                                it.chatHash
                            } else {
                                it.tempMsgId.toString()
                            }
                        )
                    }
                    // The adapter and the id map are both cleared and refilled from the same list,
                    // so they stay in step.
                    adapter.clear()
                    chatList.forEach {
                        viewmodel.getListMessage().put(it.tempMsgId.toString(), it)
                    }
                    adapter.addToEnd(
                        chatList,
                        true,
                        tempSelectedMessageIds
                    )
                    // The whole room is marked read once it has been loaded.
                    viewmodel.makeReadAll()
                }

                viewmodel.getMyLastTyped()?.let {
                    binding.input.setTypedMessage(it)
                }
                isJustOpen = false
            }

            // Levels 1 to 3 make the user a tier-1 host. Membership of tier2List makes them a
            // tier-2 host. Anyone else is a member. These flags drive the options bar.
            val me = viewmodel.getMe()
            val userLevel: Int = me.userLevel
            if (userLevel == 1 || userLevel == 2 || userLevel == 3) {
                updateIamTire1Host()
            } else if (viewmodel.mChatRoom!!.tier2List.contains(me)) {
                updateIamTire2Host()
            } else {
                updateIamMember()
            }
            // Same rule as the call button's click handler, so the button is shown only when a tap
            // would start a call.
            if (viewmodel.mChatRoom!!.type == 1) {
                if (me.userLevel == 0 && viewmodel.mChatRoom!!.userList.isNotEmpty() && (viewmodel.mChatRoom!!.userList[0] as Author).userLevel == 0) {
                    if (viewmodel.isFromGroupChat) {
                        binding.btnCall.visibility = View.VISIBLE
                    } else {
                        binding.btnCall.visibility =
                            if (me.userLevel == 0 && (application as MyApp).getCommunityMemberPhoneNumberList(
                                    false
                                ).contains((viewmodel.mChatRoom!!.userList[0] as Author).authorPhoneNum)
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                } else {
                    binding.btnCall.visibility = View.VISIBLE
                }
            } else {
                binding.btnCall.visibility = View.GONE
            }
            // The options bar is rebuilt because the role flags set just above may have changed.
            displayOptionsLayout(adapter.selectedMessages.size)

            // Any room change hides the jump-down button until the next scroll shows it again.
            binding.optionScrollDown.visibility = View.GONE

            // The first load either polls for the target message or asks the viewmodel for the
            // newest page. The page comes back as a MsgByRoomResponse event.
            if (firstTimeLoad) {
                if (scrollMessageChatHash.length > 0) {
                    scrollToMessage()
                } else {
                    viewmodel.getMessageList()
                }
                firstTimeLoad = false
            }
        }
    }

    /**
     * Members cannot forward, copy or delete. The three role flags are set so that exactly one is
     * true.
     */
    private fun updateIamMember() {
        viewmodel.isAmMember = true
        viewmodel.isAmT1Host = false
        viewmodel.isAmT2Host = false
        binding.menuForward.visibility = View.GONE
        binding.menuCopy.visibility = View.GONE
        binding.menuDelete.visibility = View.GONE
    }

    /**
     * Tier-2 hosts can delete but cannot forward or copy.
     */
    private fun updateIamTire2Host() {
        viewmodel.isAmMember = false
        viewmodel.isAmT1Host = false
        viewmodel.isAmT2Host = true
        binding.menuForward.visibility = View.GONE
        binding.menuCopy.visibility = View.GONE
        binding.menuDelete.visibility = View.VISIBLE
    }

    /**
     * Tier-1 hosts get forward, copy and delete. displayOptionsLayout may still hide copy for
     * selections that are not all text.
     */
    private fun updateIamTire1Host() {
        viewmodel.isAmMember = false
        viewmodel.isAmT1Host = true
        viewmodel.isAmT2Host = false
        binding.menuForward.visibility = View.VISIBLE
        binding.menuCopy.visibility = View.VISIBLE
        binding.menuDelete.visibility = View.VISIBLE
    }

    /**
     * Asks for RECORD_AUDIO. Once it is granted and userList is not empty, opens VoiceCallActivity
     * as an outgoing call to the first user in the list. That user is serialised into a Bundle
     * under 'target_authour'. A denial only shows the settings snackbar.
     */
    private fun startCall() {
        val multiplePermissionsListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.rootLayout,
                "Camera and audio access is needed to take pictures of your dog"
            ).withOpenSettingsButton("settings").build()
        // FLAG_ACTIVITY_NO_HISTORY is set on the call intent below, so the call screen is not kept
        // in the back stack once the user leaves it.
        Dexter.withActivity(this).withPermissions(
            android.Manifest.permission.RECORD_AUDIO
        ).withListener(
            CompositeMultiplePermissionsListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let { report ->
                        if (report.deniedPermissionResponses.size == 0 && viewmodel.mChatRoom!!.userList.isNotEmpty()) {

                            val intent = Intent(
                                this@ChatRoomActivity,
                                VoiceCallActivity::class.java
                            ).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "target_authour", viewmodel.mChatRoom!!.userList[0]
                            )
                            intent.putExtra("target_authour", bundle)
                            intent.putExtra("is_incomming_call", false)
                            startActivity(intent)
                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the token lets the system permission dialog appear even when a
                    // rationale would normally be shown.
                    token?.continuePermissionRequest()
                }
            }, multiplePermissionsListener)
        ).withErrorListener(object : PermissionRequestErrorListener {
            override fun onError(error: DexterError?) {

            }

        }).check()
    }

    /**
     * Both branches set a black status bar, so every user level sees the same colour.
     */
    private fun setupTheme() {
        val userLevel: Int = SharedPrefs.userLevel
        if (userLevel != 1 && userLevel != 2 && userLevel != 3) {
            StatusBarCompat.setStatusBarColor(
                this,
                ContextCompat.getColor(this, R.color.black),
                false
            )
        } else {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black), false)
        }
    }

    /**
     * Removes the selected messages through the viewmodel. An empty selection does nothing.
     */
    fun deleteForMe() {
        if (adapter.selectedMessages.size > 0) {
            viewmodel.removeMessages(adapter.selectedMessages)
        }
    }

    /**
     * Needs read and write contact permissions. It then opens the system picker for phone-number
     * rows under request 326, and that result is written out as a vCard file.
     */
    private fun pickContact() {
        val multiplePermissionsListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.rootLayout,
                "Camera and audio access is needed to take pictures of your dog"
            ).withOpenSettingsButton("settings").build()

        Dexter.withActivity(this).withPermissions(
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS
        ).withListener(
            CompositeMultiplePermissionsListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let { report ->
                        if (report.deniedPermissionResponses.size == 0) {
                            val intent =
                                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                            // Setting the phone content type makes the picker return a single
                            // phone row, which lets the 326 branch read Phone.NUMBER from it.
                            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                            startActivityForResult(intent, 326)
                        }
                    }


                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }, multiplePermissionsListener)
        ).withErrorListener(object : PermissionRequestErrorListener {
            override fun onError(error: DexterError?) {

            }

        }).check()

    }

    /**
     * The viewmodel and this activity receive events only while visible. While stopped, they miss
     * events. The Realm catch-up in onResume adds any messages that arrived in the meantime.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(viewmodel)
        EventBus.getDefault().register(this@ChatRoomActivity)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
        EventBus.getDefault().unregister(this@ChatRoomActivity)
    }

    /**
     * Asks for storage permissions, then opens the app's media picker under request 323.
     */
    fun openGallery() {
        val multiplePermissionsListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.root, "Camera and audio access is needed to take pictures of your dog"
            ).withOpenSettingsButton("Settings").build()

        Dexter.withActivity(this).withPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(
            CompositeMultiplePermissionsListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (it.deniedPermissionResponses.size == 0) {
                            // Allows up to 5 images, videos or GIFs, with the paths in
                            // viewmodel.galleryPaths already ticked. The picked paths come back in
                            // the SELECTED_PHOTOS extra.
                            FilePickerBuilder.instance
                                .setMaxCount(5) //optional
                                .setSelectedFiles(viewmodel.galleryPaths) //pre-selected files
                                .setActivityTheme(R.style.FilePickerTheme) //optional
                                .setActivityTitle("Please select media") //optional
                                .enableVideoPicker(true)
                                .enableCameraSupport(true)
                                .showGifs(true)
                                .showFolderView(true)
                                .enableSelectAll(false)
                                .enableImagePicker(true)
                                .withOrientation(-1)
                                .pickPhoto(this@ChatRoomActivity, 323)
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {

                }
            }, multiplePermissionsListener)
        ).check()

    }

    /**
     * Asks for audio, camera and storage permissions, then starts Pix capture.
     */
    fun openAiCamera() {

        val multiplePermissionsListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.rootLayout,
                "Camera and audio access is needed to take pictures of your dog"
            ).withOpenSettingsButton("settings").build()
        Dexter.withActivity(this).withPermissions(
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(
            CompositeMultiplePermissionsListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (it.deniedPermissionResponses.size == 0) {
                            // Request 322 allows up to 5 captures with the rear camera; videos are
                            // allowed and limited to 30 seconds. The results come back as
                            // Attachment objects in the Pix.IMAGE_RESULTS bundle.
                            val options =
                                Options.init().setRequestCode(322).setCount(5).setFrontfacing(false)
                                    .setExcludeVideos(false).setVideoDurationLimitinSeconds(30)
                                    .setScreenOrientation(1)

                            Pix.start(
                                this@ChatRoomActivity, options
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }, multiplePermissionsListener)
        ).withErrorListener(object : PermissionRequestErrorListener {
            override fun onError(error: DexterError?) {
            }
        }).check()

    }


    /**
     * Asks for storage permissions, then opens a document chooser under request 321.
     */
    fun openDoc() {

        val multiplePermissionsListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
                binding.root, "Camera and audio access is needed to take pictures of your dog"
            ).withOpenSettingsButton("Settings").build()

        Dexter.withActivity(this).withPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(
            CompositeMultiplePermissionsListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (it.deniedPermissionResponses.size == 0) {
                            // From API 30 on, the system ACTION_GET_CONTENT chooser is used for
                            // any openable file, and it returns a content uri. Below that, the app
                            // picker allows one document, sorted by name, with viewmodel.docPaths
                            // already ticked.
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                                val intent = Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("*/*");
                                startActivityForResult(intent, 321);
                            }else{
                                FilePickerBuilder.instance
                                    .setMaxCount(1) //optional
                                    .setSelectedFiles(viewmodel.docPaths) //pre-selected files
                                    .setActivityTheme(R.style.FilePickerTheme) //optional
                                    .setActivityTitle("Please select doc") //optional
                                    .enableDocSupport(true)
                                    .enableSelectAll(true)
                                    .sortDocumentsBy(SortingTypes.name)
                                    .withOrientation(-1)
                                    .pickFile(this@ChatRoomActivity, 321)
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {

                }
            }, multiplePermissionsListener)
        ).check()
    }

    /**
     * Handles the results of the pickers, previews and other screens this activity starts. Every
     * send path builds the reply fields the same way onSubmit does, then posts viewmodel.sendFile
     * to the main looper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are processed. The single exception is a cancelled forward picker
        // (327), which still clears the selection and hides the bar.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Paths from EXTRA_IMAGE_PATH become image attachments with empty other fields.
                // They go to PixSelectionPreviewActivity, whose result comes back as 123, where
                // the sending happens.
                52 -> {
                    val paths: List<String> = data!!.getStringArrayListExtra("EXTRA_IMAGE_PATH")!!
                    val attachments = ArrayList<Attachment>()
                    paths?.let {
                        for (p in it) {
                            attachments.add(Attachment("", "", p, "", AttachmentType.IMG))
                        }
                    }
                    val intent = Intent(this, PixSelectionPreviewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable(Pix.IMAGE_RESULTS, ArrayList(attachments))
                    intent.putExtra(Pix.IMAGE_RESULTS, bundle)
                    startActivityForResult(intent, 123)
                }
                // Sends each attachment the preview returns, with shared reply fields. The sends
                // are posted to the main looper, so they run after this method has already closed
                // the reply bar and cleared the selection. The reply fields survive because they
                // were copied into message first.
                123 -> {
                    try {
                        val bundle = data!!.getBundleExtra(Pix.IMAGE_RESULTS)
                        // A missing bundle makes the cast throw. The catch below only prints it,
                        // and nothing is sent.
                        val attachments =
                            bundle?.getSerializable(Pix.IMAGE_RESULTS) as ArrayList<Attachment>
                        val replay = binding.input.findViewById<RelativeLayout>(R.id.replay)!!
                        val message = Message()
                        if (replay.visibility == View.VISIBLE) {
                            if (viewmodel.replayPrivatlySource != null) {
                                val replaySource = viewmodel.replayPrivatlySource
                                replaySource?.let {
                                    message.replayChatHash = it.chatHash
                                    message.replayContentType = it.fileType
                                    when (it.fileType) {
                                        "text" -> {
                                            message.replayContent = it.message
                                        }

                                        "contact" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "image" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "video" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "voice" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "docs" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "location" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        else -> {}
                                    }
                                    message.replayContentSender = it.sender!!
                                }

                                viewmodel.replayPrivatlySource = null
                            } else {
                                if (adapter.selectedMessages.isNotEmpty()) {
                                    val selectedMessage = adapter.selectedMessages[0]
                                    selectedMessage?.let {
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        when (selectedMessage.fileType) {
                                            "text" -> {
                                                message.replayContent = it.message
                                            }

                                            "contact" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "image" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "video" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "voice" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "docs" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "location" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            else -> {}
                                        }
                                        message.replayContentSender = it.sender!!
                                    }
                                }
                            }
                        }

                        for (attachment in attachments) {
                            // All posted sends share one Message. captchaText is overwritten just
                            // before each sendFile call, so each call sees that attachment's
                            // caption, or null when it has none.
                            Handler(Looper.getMainLooper()).post {
                                val uri: Uri? =
                                    FilesUtils.getUriToFile(this@ChatRoomActivity, File(attachment.url))

                                if (attachment.captcha.isNullOrEmpty()) {
                                    message.captchaText = null
                                } else {
                                    message.captchaText = attachment.captcha
                                }

                                when (attachment.type) {
                                    AttachmentType.IMG -> {
                                        viewmodel.sendFile(
                                            attachment.url,
                                            uri,
                                            "image",
                                            message
                                        )
                                    }
                                    AttachmentType.VID -> {
                                        viewmodel.sendFile(
                                            attachment.url,
                                            uri,
                                            "video",
                                            message
                                        )
                                    }
                                    // DOC is accepted here, unlike in branch 322, because branch
                                    // 323 sends gallery picks that contain non-media files through
                                    // this preview.
                                    AttachmentType.DOC -> {
                                        viewmodel.sendFile(
                                            attachment.url,
                                            uri,
                                            "docs",
                                            message
                                        )
                                    }
                                }
                            }
                        }
                        binding.input.stopReplay()
                        adapter.unselectAllItems()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Clears the list and the id map only when the returned ClearHistoryForMe names
                // this room. A missing extra or chatroom throws into the catch and leaves the list
                // unchanged.
                330 -> {
                    try {
                        data?.let {
                            val clearHistoryResponse =
                                Gson().fromJson(
                                    it.getStringExtra("clear_history_for_me"),
                                    ClearHistoryForMe::class.java
                                )
                            clearHistoryResponse.chatroom!!.let {
                                if (it.identity == viewmodel.mChatRoom!!.identity) {
                                    viewmodel.getListMessage().clear()
                                    adapter.clear()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // From API 30 on, the chooser's content uri is used. On older versions the picker
                // returns paths in SELECTED_DOCS, and only the first one is sent. Any failure is
                // caught and shown as a toast.
                321 -> {
                    data?.let {
                        try{
                            val nFiles = java.util.ArrayList<String>()
                            var nUri:Uri? =null
                            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                                nUri= it.data
                            }else{
                                // SELECTED_DOCS has to be present. Without it the !! throws and
                                // the toast is shown.
                                val files: java.util.ArrayList<String> = it.getStringArrayListExtra("SELECTED_DOCS")!!
                                nFiles.addAll(files)
                                if(!nFiles.isEmpty()){
                                    nUri= Uri.fromFile(File(nFiles[0]))
                                }
                            }

                            nUri?.let{
                                // The uri is turned into a path, and sendFile gets both. A null
                                // path means the post below sends nothing.
                                val fileFull=FilesUtils.getPathFromURI(this,it)
                                val replay = binding.input.findViewById<RelativeLayout>(R.id.replay)!!
                                val message = Message()
                                if (replay.visibility == View.VISIBLE) {
                                    if (viewmodel.replayPrivatlySource != null) {
                                        val replaySource = viewmodel.replayPrivatlySource
                                        replaySource?.let {
                                            message.replayChatHash = it.chatHash
                                            message.replayContentType = it.fileType
                                            when (it.fileType) {
                                                "text" -> {
                                                    message.replayContent = it.message
                                                }

                                                "contact" -> {
                                                    message.replayContent = it.filePathRef
                                                }
                                                "image" -> {
                                                    message.replayContent = it.filePathRef
                                                }
                                                "video" -> {
                                                    message.replayContent = it.filePathRef
                                                }
                                                "voice" -> {
                                                    message.replayContent = it.filePathRef
                                                }
                                                "docs" -> {
                                                    message.replayContent = it.filePathRef
                                                }
                                                "location" -> {
                                                    message.replayContent = it.filePathRef
                                                }
                                                else -> {}
                                            }
                                            message.replayContentSender = it.sender!!
                                        }

                                        viewmodel.replayPrivatlySource = null
                                    } else {
                                        if (adapter.selectedMessages.isNotEmpty()) {
                                            val selectedMessage = adapter.selectedMessages[0]
                                            selectedMessage?.let {
                                                message.replayChatHash = selectedMessage.chatHash
                                                message.replayContentType = selectedMessage.fileType
                                                when (selectedMessage.fileType) {
                                                    "text" -> {
                                                        message.replayContent = it.message
                                                    }

                                                    "contact" -> {
                                                        message.replayContent = it.filePathRef
                                                    }
                                                    "image" -> {
                                                        message.replayContent = it.filePathRef
                                                    }
                                                    "video" -> {
                                                        message.replayContent = it.filePathRef
                                                    }
                                                    "voice" -> {
                                                        message.replayContent = it.filePathRef
                                                    }
                                                    "docs" -> {
                                                        message.replayContent = it.filePathRef
                                                    }
                                                    "location" -> {
                                                        message.replayContent = it.filePathRef
                                                    }
                                                    else -> {}
                                                }
                                                message.replayContentSender = it.sender!!
                                            }
                                        }
                                    }
                                }
                                // Inside this post, it is the picked uri nUri, not a reply source,
                                // because the reply lambdas have already closed.
                                Handler(Looper.getMainLooper()).post {
                                    if(fileFull!=null){
                                        viewmodel.sendFile(fileFull,it,"docs",message)
                                    }
                                }
                            }
                            // These resets run even when no uri was found, so a failed pick still
                            // ends the reply and the selection.
                            binding.input.stopReplay()
                            adapter.unselectAllItems()
                        }
                        catch(t: Throwable){
                            t.printStackTrace()
                            Toast.makeText(this, "Unable to send document", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Camera results skip the preview: Pix returns the attachments directly. Images
                // and videos are sent with shared reply fields, and any other type is skipped.
                322 -> {
                    try {
                        val bundle = data!!.getBundleExtra(Pix.IMAGE_RESULTS)
                        val attachments =
                            bundle?.getSerializable(Pix.IMAGE_RESULTS) as ArrayList<Attachment>
                        val replay = binding.input.findViewById<RelativeLayout>(R.id.replay)!!
                        val message = Message()
                        if (replay.visibility == View.VISIBLE) {
                            if (viewmodel.replayPrivatlySource != null) {
                                val replaySource = viewmodel.replayPrivatlySource
                                replaySource?.let {
                                    message.replayChatHash = it.chatHash
                                    message.replayContentType = it.fileType
                                    when (it.fileType) {
                                        "text" -> {
                                            message.replayContent = it.message
                                        }

                                        "contact" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "image" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "video" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "voice" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "docs" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "location" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        else -> {}
                                    }
                                    message.replayContentSender = it.sender!!
                                }

                                viewmodel.replayPrivatlySource = null
                            } else {
                                if (adapter.selectedMessages.isNotEmpty()) {
                                    val selectedMessage = adapter.selectedMessages[0]
                                    selectedMessage?.let {
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        when (selectedMessage.fileType) {
                                            "text" -> {
                                                message.replayContent = it.message
                                            }

                                            "contact" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "image" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "video" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "voice" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "docs" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "location" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            else -> {}
                                        }
                                        message.replayContentSender = it.sender!!
                                    }
                                }
                            }
                        }
                        for (attachment in attachments) {
                            Handler(Looper.getMainLooper()).post {
                                val uri: Uri? =
                                    FilesUtils.getUriToFile(this@ChatRoomActivity, File(attachment.url))
                                if (attachment.captcha.isNullOrEmpty()) {
                                    message.captchaText = null
                                } else {
                                    message.captchaText = attachment.captcha
                                }

                                when (attachment.type) {
                                    AttachmentType.IMG -> {
                                        viewmodel.sendFile(
                                            attachment.url,
                                            uri,
                                            "image",
                                            message
                                        )
                                    }
                                    AttachmentType.VID -> {
                                        viewmodel.sendFile(
                                            attachment.url,
                                            uri,
                                            "video",
                                            message
                                        )
                                    }
                                    else -> {}
                                }

                            }
                        }
                        binding.input.stopReplay()
                        adapter.unselectAllItems()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Turns every picked path into a file uri and classifies each one as image, video
                // or other document. A pick made only of images opens the image editor. Any mix
                // goes to the preview screen and then to 123.
                323 -> {
                    try {

                        val listUri = ArrayList<Uri>()
                        val paths: MutableList<String> = ArrayList()
                        val files: java.util.ArrayList<String> =
                            data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!
                        paths.addAll(files)

                        for (path in paths) {
                            var uri = Uri.fromFile(File(path))
                            listUri.add(uri)
                        }

                        if (listUri.size > 0) {
                            listUri?.let {
                                // Only a selection made up entirely of images goes to the image editor
                                var allImages = true
                                val attachments = ArrayList<Attachment>()
                                it.forEachIndexed { _, uri ->
                                    if (FilesUtils.isImageFile(this, uri)) {
                                        attachments.add(
                                            Attachment(
                                                "",
                                                "",
                                                FilesUtils.getFileFromUri(
                                                    this@ChatRoomActivity,
                                                    uri
                                                ).absolutePath,
                                                "",
                                                AttachmentType.IMG
                                            )
                                        )
                                    } else if (FilesUtils.isVideoFile(this, uri)) {
                                        // One video or document turns allImages off. For example,
                                        // two images and a video all go to the preview as three
                                        // attachments.
                                        allImages = false
                                        attachments.add(
                                            Attachment(
                                                "", "", FilesUtils.getFileFromUri(
                                                    this@ChatRoomActivity,
                                                    uri
                                                ).absolutePath, "", AttachmentType.VID
                                            )
                                        )
                                    } else {
                                        allImages = false
                                        attachments.add(
                                            Attachment(
                                                "", "", FilesUtils.getFileFromUri(
                                                    this@ChatRoomActivity,
                                                    uri
                                                ).absolutePath, "", AttachmentType.DOC
                                            )
                                        )
                                    }
                                }
                                if (allImages) {
                                    val path = ArrayList<String>()
                                    attachments.forEachIndexed { index, attachment ->
                                        path.add(attachment.url)
                                    }
                                    if (attachments.size > 0) {
                                        // When every pick is an image, the paths open in
                                        // ImageEditor with stickers from the 'stickers' asset
                                        // folder instead of the preview screen.
                                        ImageEditor.Builder(this, path)
                                            .setStickerAssets("stickers")
                                            .disable(1)
                                            .open()
                                    } else {
                                        Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT)
                                            .show()
                                    }


                                } else {
                                    // Mixed picks are passed to the preview in a serialised list,
                                    // and sending happens when its 123 result returns.
                                    val intent = Intent(this, PixSelectionPreviewActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putSerializable(Pix.IMAGE_RESULTS, ArrayList(attachments))
                                    intent.putExtra(Pix.IMAGE_RESULTS, bundle)
                                    startActivityForResult(intent, 123)
                                }
                            }
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A returned audio uri is turned into a path and sent as 'voice' with reply
                // fields. A null data or uri throws into the catch, and nothing is sent.
                324 -> {


                    try {

                        val recordedAudioUri = data!!.data!!
                        val filePath = FilesUtils.getPathFromURI(this, recordedAudioUri)

                        val replay = binding.input.findViewById<RelativeLayout>(R.id.replay)!!
                        val message = Message()
                        if (replay.visibility == View.VISIBLE) {
                            if (viewmodel.replayPrivatlySource != null) {
                                val replaySource = viewmodel.replayPrivatlySource
                                replaySource?.let {
                                    message.replayChatHash = it.chatHash
                                    message.replayContentType = it.fileType
                                    when (it.fileType) {
                                        "text" -> {
                                            message.replayContent = it.message
                                        }

                                        "contact" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "image" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "video" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "voice" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "docs" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "location" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        else -> {}
                                    }
                                    message.replayContentSender = it.sender!!
                                }

                                viewmodel.replayPrivatlySource = null
                            } else {
                                if (adapter.selectedMessages.isNotEmpty()) {
                                    val selectedMessage = adapter.selectedMessages[0]
                                    selectedMessage?.let {
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        when (selectedMessage.fileType) {
                                            "text" -> {
                                                message.replayContent = it.message
                                            }

                                            "contact" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "image" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "video" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "voice" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "docs" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "location" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            else -> {}
                                        }
                                        message.replayContentSender = it.sender!!
                                    }
                                }
                            }
                        }

                        // A null path skips the send. The reply bar and the selection are still
                        // cleared below.
                        Handler(Looper.getMainLooper()).post {
                            if (filePath != null) {
                                viewmodel.sendFile(
                                    filePath,
                                    recordedAudioUri,
                                    "voice",
                                    message
                                )
                            }
                        }
                        binding.input.stopReplay()
                        adapter.unselectAllItems()
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
                // Reads the first picked row, writes its name and number into a minimal vCard file
                // and sends that file as 'contact' with reply fields. An empty cursor sends
                // nothing.
                326 -> {


                    val contactData: Uri = data?.getData()!!
                    val c: Cursor =
                        CursorLoader(this, contactData, null, null, null, null).loadInBackground()!!

                    if (c.moveToFirst()) {
                        var name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        // Contact cards go into an app-private folder under filesDir, and each
                        // pick gets its own millisecond-stamped file.
                        val contactFile = File(
                            this.application.applicationContext.filesDir,
                            File.separator + "Chatvale" + File.separator + "Media" + File.separator + "Contact"
                        )
                        if (!contactFile.exists()) {
                            contactFile.mkdirs()
                        }
                        var file = File(
                            contactFile,
                            "android_" + Calendar.getInstance()
                                .getTimeInMillis() + ".vcf"
                        )
                        val fstream = FileWriter(file)

                        // Each line ends in CRLF, as the vCard text format expects.
                        fstream.write("BEGIN:VCARD\r\n")
                        fstream.write("VERSION:3.0\r\n")
                        // N takes the whole display name as one component. In the vCard layout
                        // that makes it the family name, which is what the contact tap reads back
                        // with getFamily.
                        fstream.write("N:$name\r\n")
                        // The number is written as a tel: uri value, which matches the getUri call
                        // used when the card is opened.
                        fstream.write(
                            "TEL;TYPE=HOME,VOICE;VALUE=uri:tel:${
                                c.getString(
                                    c.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                                )
                            }\r\n"
                        )
                        fstream.write("END:VCARD")
                        fstream.close()

                        file.exists()

                        val replay = binding.input.findViewById<RelativeLayout>(R.id.replay)!!
                        val message = Message()
                        if (replay.visibility == View.VISIBLE) {
                            if (viewmodel.replayPrivatlySource != null) {
                                val replaySource = viewmodel.replayPrivatlySource
                                replaySource?.let {
                                    message.replayChatHash = it.chatHash
                                    message.replayContentType = it.fileType
                                    when (it.fileType) {
                                        "text" -> {
                                            message.replayContent = it.message
                                        }

                                        "contact" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "image" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "video" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "voice" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "docs" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        "location" -> {
                                            message.replayContent = it.filePathRef
                                        }
                                        else -> {}
                                    }
                                    message.replayContentSender = it.sender!!
                                }

                                viewmodel.replayPrivatlySource = null
                            } else {
                                if (adapter.selectedMessages.isNotEmpty()) {
                                    val selectedMessage = adapter.selectedMessages[0]
                                    selectedMessage?.let {
                                        message.replayChatHash = selectedMessage.chatHash
                                        message.replayContentType = selectedMessage.fileType
                                        when (selectedMessage.fileType) {
                                            "text" -> {
                                                message.replayContent = it.message
                                            }

                                            "contact" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "image" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "video" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "voice" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "docs" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            "location" -> {
                                                message.replayContent = it.filePathRef
                                            }
                                            else -> {}
                                        }
                                        message.replayContentSender = it.sender!!
                                    }
                                }
                            }
                        }
                        Handler(Looper.getMainLooper()).post {
                            viewmodel.sendFile(
                                file.path,
                                FilesUtils.getUriToFile(this@ChatRoomActivity, file),
                                "contact",
                                message
                            )
                        }
                        binding.input.stopReplay()
                        adapter.unselectAllItems()
                    }
                    // The cursor is closed whether or not a row was found.
                    c.close()
                }
                // Forwards the still-selected messages to the chosen contacts, then clears the
                // selection and hides the options bar.
                327 -> {
                    val contacts =
                        data!!.getParcelableArrayListExtra<Parcelable>("contacts_to_foraward")
                    // The contacts are copied into a list of nullable Parcelable, the element type
                    // forwardMessage receives here.
                    val temp = arrayListOf<Parcelable?>()
                    temp.addAll(contacts!!)
                    viewmodel.forwardMessage(adapter.selectedMessages, temp)
                    adapter.unselectAllItems()
                    binding.optionsLayout.visibility = View.GONE
                }
                // A single capture uri is wrapped as one attachment and shown in the preview,
                // which sends it through 123. An image becomes IMG; anything else, video or not,
                // becomes VID.
                328 -> {
                    try {
                        val tempUri = data!!.data!!
                        val attachments = ArrayList<Attachment>()
                        when {
                            FilesUtils.isImageFile(this, tempUri) -> {
                                attachments.add(
                                    Attachment("", "", FilesUtils.getFileFromUri(this, tempUri).absolutePath, "", AttachmentType.IMG)
                                )
                            }
                            FilesUtils.isVideoFile(this, tempUri) -> {
                                attachments.add(
                                    Attachment("", "", FilesUtils.getFileFromUri(this, tempUri).absolutePath, "", AttachmentType.VID)
                                )
                            }
                            else -> {
                                attachments.add(
                                    Attachment("", "", FilesUtils.getFileFromUri(this, tempUri).absolutePath, "", AttachmentType.VID)
                                )
                            }
                        }
                        val intent = Intent(this@ChatRoomActivity, PixSelectionPreviewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable(Pix.IMAGE_RESULTS, ArrayList<Attachment>(attachments))
                        intent.putExtra(Pix.IMAGE_RESULTS, bundle)
                        startActivityForResult(intent, 123)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (requestCode == 327) {
            adapter.unselectAllItems()
            binding.optionsLayout.visibility = View.GONE
        }
    }

    /**
     * With a selection, back only clears it. Without one, a screen opened from a notification
     * starts DashboardActivity in a cleared task and finishes, so back does not leave the app.
     * Otherwise the default back runs.
     */
    override fun onBackPressed() {
        if (adapter.selectedMessages.size == 0) {
            if (intent.getBooleanExtra("is_from_notification", false)) {
                Intent(this, DashboardActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ).also {
                    startActivity(it)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    finish()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            adapter.unselectAllItems()
        }
    }

    /**
     * The four sheet callbacks only start the matching flow. Each flow checks its own permissions
     * first.
     */
    override fun onCameraSelected() {
        openAiCamera()
    }

    override fun onGallerySelected() {
        openGallery()
    }

    override fun onDocumentSelected() {
        openDoc()
    }

    override fun onContactSelected() {
        pickContact()
    }

    /**
     * Rebuilds the options bar for the current selection. Forward and delete depend on the role,
     * reply is offered only for exactly one message, and copy only for tier-1 hosts with an
     * all-text selection. A selection that contains a deleted message is cleared and the bar
     * hidden. tvSelectedCount shows the count passed in.
     */
    fun displayOptionsLayout(numberOfSelectedItems: Int) {
        var allTextSelected = true
        var allSelectedNotDeleted = true
        // One pass sets two flags: allTextSelected (every selected message is 'text') and
        // allSelectedNotDeleted (none deleted for anyone or for this user). A null entry throws at
        // the !!.
        adapter.selectedMessages.forEach {
            if (it?.fileType != "text") {
                allTextSelected = false
            }
            if (it!!.isDeleted || it.isDeletedByMe) {
                allSelectedNotDeleted = false
            }
        }
        // Example: a tier-2 host selecting two text messages gets delete, but no forward, no reply
        // and no copy.
        when (numberOfSelectedItems) {
            0 -> {
                binding.optionsLayout.visibility = View.GONE
            }

            1 -> {
                when {
                    viewmodel.isAmT1Host -> {
                        binding.menuForward.visibility = View.VISIBLE
                        binding.menuDelete.visibility = View.VISIBLE
                    }
                    viewmodel.isAmT2Host -> {
                        binding.menuForward.visibility = View.GONE
                        binding.menuDelete.visibility = View.VISIBLE
                    }
                    viewmodel.isAmMember -> {
                        binding.menuForward.visibility = View.GONE
                        binding.menuDelete.visibility = View.GONE
                    }
                    else -> {
                        binding.menuForward.visibility = View.GONE
                        binding.menuDelete.visibility = View.GONE
                    }
                }
                binding.menuReplay.visibility = View.VISIBLE

                // With one selection only isDeleted is checked, so a message deleted only for this
                // user still shows the bar.
                if (!adapter.selectedMessages[0]!!.isDeleted) {
                    binding.optionsLayout.visibility = View.VISIBLE
                } else {
                    adapter.unselectAllItems()
                    binding.optionsLayout.visibility = View.GONE
                }
            }

            else -> {
                when {
                    viewmodel.isAmT1Host -> {
                        binding.menuForward.visibility = View.VISIBLE
                        binding.menuDelete.visibility = View.VISIBLE
                    }
                    viewmodel.isAmT2Host -> {
                        binding.menuForward.visibility = View.GONE
                        binding.menuDelete.visibility = View.VISIBLE
                    }
                    viewmodel.isAmMember -> {
                        binding.menuForward.visibility = View.GONE
                        binding.menuDelete.visibility = View.GONE
                    }
                    else -> {
                        binding.menuForward.visibility = View.GONE
                        binding.menuDelete.visibility = View.GONE
                    }
                }

                binding.menuReplay.visibility = View.GONE
                // With several selections, a message deleted for anyone or for this user drops the
                // whole selection.
                if (allSelectedNotDeleted) {
                    binding.optionsLayout.visibility = View.VISIBLE
                } else {
                    adapter.unselectAllItems()
                    binding.optionsLayout.visibility = View.GONE
                }
            }
        }


        when {
            viewmodel.isAmT1Host -> {
                binding.menuCopy.visibility = if (allTextSelected) View.VISIBLE else View.GONE
            }
            // Tier-2 hosts and members keep the copy visibility from their role update, which is
            // GONE.
            viewmodel.isAmT2Host || viewmodel.isAmMember -> {

            }
            else -> {
                binding.menuCopy.visibility = View.GONE

            }
        }
        binding.tvSelectedCount.text = "$numberOfSelectedItems"
    }

    /**
     * EventBus calls this on the posting thread, so the body is moved to the UI thread. A new
     * tempMsgId is added to the list, and a known one is updated, or removed once it is marked
     * deleted.
     */
    @Subscribe
    fun onMessageReceived(newMessage: Message) = runOnUiThread {

        // Events for other rooms stop here. viewmodel.mChatRoom must be set, or the !! throws.
        newMessage.chatRoom?.identity?.let {
            it ->
            if (it == viewmodel.mChatRoom!!.identity) {
                // The id map decides between a new message and an update to one already shown.
                if (!viewmodel.getListMessage().containsKey(newMessage.tempMsgId.toString())) {
                    // Deleted messages are only shown to tier 1 and tier 2 hosts
                    val isFore = if (newMessage.isDeleted) {
                        viewmodel.mChatRoom?.tier1List?.contains(viewmodel.mMe.value) == true || viewmodel.mChatRoom?.tier2List?.contains(
                            viewmodel.mMe.value
                        ) == true
                    } else {
                        true
                    }
                    if (isFore) {
                        viewmodel.getListMessage()
                            .put(newMessage.tempMsgId.toString(), newMessage)
                        // The user's own messages are always added with a scroll, and the unread
                        // count is reset.
                        if (newMessage.sender!!.authorPhoneNum == SharedPrefs.countryCode + SharedPrefs.phoneNum) {
                            viewmodel.unreadedCount.value = 0
                            adapter.add(newMessage, true)
                        } else {
                            // firtItemPosition is the first visible row. Position 0 is the bottom
                            // the jump-down button scrolls to, so a value under 3 means the user
                            // is near the newest messages and the list follows. Example: at 2 the
                            // message is added and shown; at 7 it is added quietly and a badge of
                            // 4 becomes 5.
                            if (binding.messagesList.firtItemPosition < 3) {
                                viewmodel.unreadedCount.value = 0
                                adapter.add(newMessage, true)
                            } else {
                                // add reports whether a row was actually inserted, and only then
                                // does the badge go up by 1.
                                viewmodel.unreadedCount.value = viewmodel.unreadedCount.value!! +
                                        if (adapter.add(newMessage, false)) {
                                            1
                                        } else {
                                            0
                                        }
                            }
                        }
                    }
                } else {
                    // The map entry is replaced first, then removed again if the update marks the
                    // message deleted.
                    viewmodel.getListMessage().put(newMessage.tempMsgId.toString(), newMessage)
                    // A deleted message that is already on screen is removed for every role. The
                    // tier check applies only to messages that are new to the list.
                    if (newMessage.isDeleted) {
                        viewmodel.getListMessage().remove(newMessage.tempMsgId.toString())
                        adapter.delete(newMessage)
                    } else {
                        adapter.update(newMessage.tempMsgId.toString(), newMessage)
                    }
                }
            }
        }
    }

    /**
     * Only messages already in the id map are removed from the list. deletedMessage must be
     * non-null, or the !! throws.
     */
    @Subscribe
    fun onDeleteMessageForMe(deleteMessageForMe: DeleteMessageForMe) = runOnUiThread {
        if (viewmodel.getListMessage()
                .containsKey(deleteMessageForMe.deletedMessage!!.tempMsgId.toString())
        ) {
            viewmodel.getListMessage()
                .remove(deleteMessageForMe.deletedMessage!!.tempMsgId.toString())
            adapter.delete(deleteMessageForMe.deletedMessage)
        }
    }

    /**
     * Reacts to a message-page response. A failed response changes nothing.
     */
    @Subscribe
    fun onMsgByRoom(msgByRoomResponse: MsgByRoomResponse) = runOnUiThread {
        if (msgByRoomResponse.status) {
            // A response that carries a chatHash leaves the list as it is and only updates the
            // limit below.
            msgByRoomResponse.chatHash?.let {

            } ?: kotlin.run {
                // Without a chatHash the list is reset to what getAllMySendPendingchats returns
                // from Realm, with the id map rebuilt to match.
                viewmodel.getListMessage().clear()
                adapter.clear()
                val list: List<Message> = viewmodel.getAllMySendPendingchats()
                list.forEach {
                    viewmodel.getListMessage().put(it.tempMsgId.toString(), it)
                }
                adapter.addToEnd(list, false, mutableListOf<String>())

                if (list.isEmpty()) {
                    binding.optionScrollDown.visibility = View.GONE
                }
            }
            // Stored on every successful response. The scroll listener uses it as the page size
            // when deciding whether to ask for older messages.
            viewmodel.onlineMessageLimit = msgByRoomResponse.limit
        }
    }

    @Subscribe
    fun onDeleteRoomForYou(deleteRoomForYou: DeleteRoomForYou) = runOnUiThread {
        deleteRoomForYou.roomHash?.let {
            if (it == viewmodel.mChatRoom!!.identity) {
                Intent(this@ChatRoomActivity, DashboardActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ).also {
                    startActivity(it)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                    finish()
                }
            }
        }
    }

    /**
     * After the first load, adds messages stored in Realm while the screen was away. Each one with
     * an id not yet in the map passes the deleted-message filter, is added without scrolling, and
     * counts toward the badge. The room listener is then attached again.
     */
    override fun onResume() {
        super.onResume()
        if (!isJustOpen) {

            var list: List<Message> = listOf()
            // getAllMychats2 is asked with adapter.firstTempMsgId. When that is 0 or less, the
            // clear-history marker is used instead. With neither, nothing is fetched.
            if (adapter.firstTempMsgId > 0L) {
                list = viewmodel.getAllMychats2(adapter.firstTempMsgId)
            } else if (viewmodel.lastClearHistoryFirstTempMsgId > 0L) {
                list = viewmodel.getAllMychats2(viewmodel.lastClearHistoryFirstTempMsgId)
            }
            if (list.isNotEmpty()) {
                list.forEach {
                    if (!viewmodel.getListMessage().containsKey(it.tempMsgId.toString())) {
                        val isFore = if (it.isDeleted) {
                            viewmodel.mChatRoom?.tier1List?.contains(viewmodel.mMe.value) == true || viewmodel.mChatRoom?.tier2List?.contains(
                                viewmodel.mMe.value
                            ) == true
                        } else {
                            true
                        }
                        if (isFore) {
                            viewmodel.getListMessage().put(it.tempMsgId.toString(), it)
                            // Every row that is really added raises the badge by 1, whatever the
                            // current scroll position.
                            viewmodel.unreadedCount.value = viewmodel.unreadedCount.value!! +
                                    if (adapter.add(it, false)) {
                                        1
                                    } else {
                                        0
                                    }
                        }
                    }
                }
            }

            // Marks the room read on every return, even when no messages were added.
            viewmodel.makeReadAll()
        }
        // Clears the flag set before opening a file in another app.
        if (SharedPrefs.isGoingOutWithPermission) {
            SharedPrefs.isGoingOutWithPermission = false
        }
        ListenChatroom()
    }

    /**
     * Releases everything this activity owns: the viewmodel's media player, any live recorder, the
     * scroll timer, the Realm listener and the Realm instance it opened.
     */
    override fun onDestroy() {

        // The viewmodel can outlive this activity across configuration changes, so its playback is
        // stopped here.
        viewmodel.stopMediaPlayer()

        mediaRecorder?.let {
            try {
                it.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.reset()
            it.release()
            mediaRecorder = null
        }
        scrollToMessageTimer?.cancel()
        scrollToMessageTimer = null
        // The listener is attached to an object from viewmodel.realm. chatRoomRealm, closed next,
        // is the separate instance opened in updateChatRoom.
        listenedChatroom?.removeChangeListener(chatroomListener)
        chatRoomRealm?.close()
        chatRoomRealm = null
        super.onDestroy()
    }

    /**
     * Polls with a java.util.Timer, starting at once (delay 0), until the
     * message whose chatHash is scrollMessageChatHash is in the adapter or no older messages are
     * left. Each tick runs on the UI thread through runOnUiThread.
     */
    fun scrollToMessage() {
        // The timer is kept in the field so that the found and exhausted branches, and onDestroy,
        // can cancel it.
        val timer = Timer()
        scrollToMessageTimer = timer
        // Polls every 2 seconds, loading older messages until the target message is in the adapter
        timer.schedule(object : TimerTask() {
            // TimerTask.run executes on the timer's own thread. Wrapping the body in runOnUiThread
            // keeps the adapter, the binding and Realm on the UI thread.
            override fun run() = runOnUiThread {
                // Once the target is in the adapter, the list scrolls to it, the timer is
                // cancelled and purged, and the target is cleared.
                if (adapter.getMessagePosition(scrollMessageChatHash) >= 0) {
                    runOnUiThread {
                        binding.messagesList.scrollToPosition(adapter.getMessagePosition(scrollMessageChatHash))
                        try {
                            scrollToMessageTimer?.cancel()
                            scrollToMessageTimer?.purge()
                            scrollToMessageTimer = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        scrollMessageChatHash = ""
                    }
                } else {
                    // The target is not loaded yet, so this fetches the messages before
                    // adapter.lastSent from Realm on the UI thread. It uses its own default
                    // instance, not viewmodel.realm.
                    Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                        var list: List<Message> = viewmodel.getAllMychatsBySent(realm, adapter.lastSent)
                        // A non-empty result is filtered and appended, and the timer keeps
                        // running, so the next tick checks again. An empty result means nothing
                        // older is left, so polling stops and the target is dropped. Example: if
                        // three fetches are needed, pages load at 0, 2 and 4 seconds and the
                        // scroll happens on the 6-second tick.
                        if (list.isNotEmpty()) {
                            val newMessages = mutableListOf<Message>()
                            list.forEach { message ->
                                if (!viewmodel.getListMessage().containsKey(message.tempMsgId.toString())) {
                                    val isFore = if (message.isDeleted) {
                                        viewmodel.mChatRoom?.tier1List?.contains(viewmodel.mMe.value) == true || viewmodel.mChatRoom?.tier2List?.contains(
                                            viewmodel.mMe.value
                                        ) == true
                                    } else {
                                        true
                                    }
                                    if (isFore) {
                                        viewmodel.getListMessage().put(message.tempMsgId.toString(), message)
                                        newMessages.add(message)
                                    }
                                }
                            }
                            // Only messages that are new and visible to this user's role remain,
                            // and each is already recorded in the id map.
                            list = newMessages.toList()
                            // Selected ids are passed so that addToEnd keeps the current selection
                            // on the rows it adds.
                            val selectedMessageChatHash = mutableListOf<String>()
                            adapter.selectedMessages.forEach {
                                selectedMessageChatHash.add(
                                    if (it.chatHash.isNotEmpty()) {
                                        it.chatHash
                                    } else {
                                        it.tempMsgId.toString()
                                    }
                                )
                            }
                            // This already runs on the UI thread, so the call executes at once,
                            // inside the transaction.
                            runOnUiThread {
                                adapter.addToEnd(list, false, selectedMessageChatHash)
                            }
                            // Returning here skips the stop below, so polling continues.
                            return@executeTransaction
                        }
                        try {
                            scrollToMessageTimer?.cancel()
                            scrollToMessageTimer?.purge()
                            scrollToMessageTimer = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        scrollMessageChatHash = ""
                    }
                    }
                }
            }
        }, 0L, 2000L)
    }

}

/**
 * Neither button does anything. The alert only tells the user the message was not sent.
 */
class UserSuspendedAlertListener : AlertListener {
    override fun onOkClicked() {}
    override fun onCancelClicked() {}
}

/**
 * Applies the chosen delete mode to the activity's current selection and then clears it. Cancel
 * only clears the selection.
 */
class DeleteMessageAlertListener(private val activity: ChatRoomActivity) : AlertUtils.DeleteAlertListener {
    override fun onDeleteforMe() {
        activity.viewmodel.deleteForMe(activity.adapter.selectedMessages)
        activity.adapter.unselectAllItems()
    }

    override fun onCancelClicked() {
        activity.adapter.unselectAllItems()
    }

    override fun onDeleteForEveryOne() {
        activity.viewmodel.deleteForEveryOne(activity.adapter.selectedMessages)
        activity.adapter.unselectAllItems()

    }

}
