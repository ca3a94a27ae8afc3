package com.fenlelix.chat.userChat.vm

import android.app.Application
import android.net.Uri
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.SendFileTransaction
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.chatkit.commons.chatvoiceplayerlibrary.VoicePlayerView
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.home.model.TypedMessage
import com.fenlelix.chat.userChat.model.ClearHistoryForMe
import com.fenlelix.chat.userChat.model.DeleteMessageForMe
import com.fenlelix.chat.userChat.model.MsgByRoomResponse
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * The chat screen's data: its room and the own Author from the UI thread's Realm, the messages it
 * lists (read from Realm as detached copies), and everything it sends: messages, files, forwards,
 * deletions, read receipts and history requests. New and changed messages reach the screen as
 * detached Message copies on EventBus (posted here for what the user does, by MyApp for what the
 * server says).
 *
 * The screen registers this on EventBus while it is started; meanwhile the messages of the room
 * that arrive from others are acknowledged as read.
 */
class ChatRoomActivityViewmodel(application: Application) : AndroidViewModel(application) {
    val myApp = application as MyApp
    val repository: AppRepository = AppRepository(application)

    /** The UI thread's instance (opened on first use there). */
    val realm: Realm by lazy { Realm.getDefaultInstance() }

    var mLocalChatroomId: Long = 0
    /** The room, managed by [realm]; null when no room has mLocalChatroomId. */
    var mChatRoom: ChatRoom? = null
    /** The own Author, managed by [realm] (so the room's member lists can be asked about it). */
    var mMe: MutableLiveData<Author> = MutableLiveData()
    var isFromGroupChat: Boolean = false

    /** Messages from others that arrived while the list was scrolled away from the newest end. */
    val unreadedCount: MutableLiveData<Int> = MutableLiveData(0)
    /** Page size of the last history answer; 0 until one came (no paging before). */
    var onlineMessageLimit: Int = 0
    /** The message the next message replies to. */
    var replayPrivatlySource: Message? = null
    /** The voice note being recorded. */
    var recordedAudioPath: String? = null
    /** Files pre-selected in the pickers. */
    var galleryPaths: ArrayList<String> = ArrayList()
    var docPaths: ArrayList<String> = ArrayList()

    /** The own role in the room, set by the screen: which actions a selection offers. */
    var isAmMember: Boolean = false
    var isAmT1Host: Boolean = false
    var isAmT2Host: Boolean = false

    /**
     * The newest stored message id when the room's list was last (re)built empty: opened with no
     * message, or its history cleared. Messages with greater ids arrived later. 0: none stored.
     */
    var lastClearHistoryFirstTempMsgId: Long = 0

    /** What the list shows, by tempMsgId (the UI thread and the scroll timer use it). */
    private val listMessage: MutableMap<String, Message> = ConcurrentHashMap()

    /** Plain copies of the room's keys, for the EventBus handlers on other threads. */
    @Volatile private var roomIdentity: String? = null
    /** Private: the opponent's country code and number; group: the room's identity. */
    @Volatile private var roomTarget: String? = null
    @Volatile private var myPhoneKey: String = ""
    /** The chatHash of the history page asked for and not answered yet ("" for the newest page). */
    @Volatile private var pendingHistoryRequest: String? = null
    @Volatile private var groupDetailAsked = false
    /** The time of the newest message from others acknowledged as read. */
    @Volatile private var lastReadSent: Long = 0

    fun init(localRoomId: Long, isFromGroupChat: Boolean) {
        mLocalChatroomId = localRoomId
        this.isFromGroupChat = isFromGroupChat
        myPhoneKey = "${SharedPrefs.countryCode}${SharedPrefs.phoneNum}"
        mChatRoom = realm.where(ChatRoom::class.java).equalTo("localRoomId", localRoomId).findFirst()
        roomIdentity = mChatRoom?.identity

        var me = realm.where(Author::class.java).equalTo("authorPhoneNum", myPhoneKey).findFirst()
        if (me == null) {
            realm.executeTransaction { r ->
                // The new id is one above the current maximum (1 in an empty table).
                val created = r.createObject(Author::class.java,
                        (r.where(Author::class.java).max("localAuthorId") ?: 0).toLong() + 1)
                created.authorPhoneNum = myPhoneKey
                created.countryCode = SharedPrefs.countryCode
                created.phoneNumber = SharedPrefs.phoneNum
                created.userLevel = SharedPrefs.userLevel
                me = created
            }
        }
        mMe.value = me

        val room = mChatRoom
        if (room != null) {
            val opponent = room.privateOpponent ?: room.userList.firstOrNull()
            roomTarget = if (room.type == Constants.CHAT_TYPE_PRIVATE) "${opponent?.countryCode}${opponent?.phoneNumber}" else room.identity
            if (lastReadSent == 0L) {
                lastReadSent = newestFromOthers(realm.where(Message::class.java)
                        .equalTo("chatRoom.localRoomId", localRoomId))?.sent ?: 0
            }
        }
        if (lastClearHistoryFirstTempMsgId == 0L) {
            val inRoom = realm.where(Message::class.java).equalTo("chatRoom.localRoomId", localRoomId).count()
            if (inRoom == 0L) {
                lastClearHistoryFirstTempMsgId = (realm.where(Message::class.java).max("tempMsgId") ?: 0).toLong()
            }
        }
    }

    /** The own Author (the same object as mMe's value). */
    fun getMe(): Author {
        return mMe.value!!
    }

    fun getListMessage(): MutableMap<String, Message> {
        return listMessage
    }

    // ------------------------------------------------------------------ reading the room

    /** The room's messages the user may see, on realm r: not deleted by me, after the last clear. */
    private fun roomMessages(r: Realm): RealmQuery<Message> {
        val room = r.where(ChatRoom::class.java).equalTo("localRoomId", mLocalChatroomId).findFirst()
        return r.where(Message::class.java)
                .equalTo("chatRoom.localRoomId", mLocalChatroomId)
                .notEqualTo("isDeletedByMe", true)
                .greaterThan("sent", room?.lastClearHistoryTime ?: 0L)
    }

    /** Messages deleted for everyone stay visible to the room's tier 1 and tier 2 hosts only. */
    private fun visible(r: Realm, messages: List<Message>): List<Message> {
        val room = r.where(ChatRoom::class.java).equalTo("localRoomId", mLocalChatroomId).findFirst()
        val me = r.where(Author::class.java).equalTo("authorPhoneNum", myPhoneKey).findFirst()
        val host = room != null && me != null && (room.tier1List.contains(me) || room.tier2List.contains(me))
        return messages.filter { host || !it.isDeleted }
    }

    /** The room's local history, oldest first, as detached copies. */
    fun getAllMychats(): List<Message> {
        val rows = roomMessages(realm).sort(arrayOf("sent", "tempMsgId"), arrayOf(Sort.ASCENDING, Sort.ASCENDING)).findAll()
        return realm.copyFromRealm(visible(realm, rows))
    }

    /** The room's messages stored after the message afterTempMsgId, oldest first (copies). */
    fun getAllMychats2(afterTempMsgId: Long): List<Message> {
        val rows = roomMessages(realm).greaterThan("tempMsgId", afterTempMsgId)
                .sort(arrayOf("sent", "tempMsgId"), arrayOf(Sort.ASCENDING, Sort.ASCENDING)).findAll()
        return realm.copyFromRealm(visible(realm, rows))
    }

    /**
     * One page of the room's messages older than beforeSent, newest first, read with r (the
     * caller's thread) and detached, so they may go to another thread. Empty: nothing older.
     */
    fun getAllMychatsBySent(r: Realm, beforeSent: Long): List<Message> {
        val rows = roomMessages(r).lessThan("sent", beforeSent)
                .sort(arrayOf("sent", "tempMsgId"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
                .findAll()
        return r.copyFromRealm(visible(r, rows).take(PAGE_SIZE))
    }

    /** My messages of the room the server has not taken yet, newest first (copies). */
    fun getAllMySendPendingchats(): List<Message> {
        val rows = roomMessages(realm)
                .equalTo("sender.authorPhoneNum", myPhoneKey)
                .equalTo("chatHash", "")
                .notEqualTo("fileType", Constants.MSG_TYPE_INFO)
                .sort(arrayOf("sent", "tempMsgId"), arrayOf(Sort.DESCENDING, Sort.DESCENDING)).findAll()
        return realm.copyFromRealm(visible(realm, rows))
    }

    // ------------------------------------------------------------------ drafts

    fun saveMyTypedMessage(text: String) {
        val identity = mChatRoom?.identity ?: return
        realm.executeTransaction { r ->
            val typed = r.where(TypedMessage::class.java).equalTo("identity", identity).findFirst()
                    ?: r.createObject(TypedMessage::class.java, identity)
            typed.lastTyped = text
        }
    }

    fun getMyLastTyped(): String? {
        val identity = mChatRoom?.identity ?: return null
        return realm.where(TypedMessage::class.java).equalTo("identity", identity).findFirst()?.lastTyped
    }

    // ------------------------------------------------------------------ sending

    /**
     * Stores a text message (message: its text and reply fields) as mine in the room, shows it and
     * sends it (send_msg); the server's ack gives it its chatHash.
     */
    fun sendMessage(message: Message) {
        val room = mChatRoom ?: return
        var json: JsonObject? = null
        var copy: Message? = null
        realm.executeTransaction { r ->
            val me = getMe()
            val row = r.createObject(Message::class.java, nextTempMsgId(r))
            row.chatRoom = room
            row.sender = me
            row.fileType = message.fileType
            row.message = message.message
            row.sent = TimeUtils.getCurrentTime()
            row.dateTime = Date(row.sent)
            row.uploadStatus = Constants.UPLOAD_STATUS_COMPLETED
            row.actualRecipients = recipients(room, me)
            copyReply(r, message, row)
            room.recentMessage = row
            room.lastUpdated = row.sent
            if (room.isDeleted) room.isDeleted = false
            json = myApp.buildSendMessageJson(row)
            copy = r.copyFromRealm(row)
        }
        EventBus.getDefault().post(copy)
        myApp.send(json.toString())
    }

    /**
     * Sends a file (voice, image, video, docs or contact) as SendFileTransaction does: the message is
     * stored and shown, the file copied to the cache and its upload asked for (upload_request); MyApp
     * uploads it when the server answers and then sends the message. The caption and reply fields
     * of message are read now (the caller reuses it).
     */
    fun sendFile(filePath: String, fileUri: Uri?, fileType: String, message: Message) {
        val details = Message()
        details.captchaText = message.captchaText
        details.replayChatHash = message.replayChatHash
        details.replayContent = message.replayContent
        details.replayContentType = message.replayContentType
        details.replayContentSender = message.replayContentSender
        realm.executeTransaction(SendFileTransaction(details, mLocalChatroomId, fileType, filePath,
                fileUri ?: Uri.fromFile(File(filePath)), repository))
    }

    /**
     * Forwards copies of the messages (taken now: the caller clears its selection next) to each
     * room, marked forwarded with their original sender, each as a send_msg. File messages go with
     * their uploaded address; one never uploaded cannot be forwarded.
     */
    fun forwardMessage(messages: List<Message>, targets: ArrayList<Parcelable?>) {
        val originals = messages.sortedWith(compareBy<Message>({ it.sent }, { it.tempMsgId })).map { it.tempMsgId }
        val posts = ArrayList<Message>()
        val sends = ArrayList<JsonObject>()
        realm.executeTransaction { r ->
            val me = getMe()
            for (target in targets) {
                val parcelled = target as? ChatRoom ?: continue
                val room = r.where(ChatRoom::class.java).equalTo("localRoomId", parcelled.localRoomId).findFirst()
                        ?: r.where(ChatRoom::class.java).equalTo("identity", parcelled.identity).findFirst()
                        ?: continue
                for (id in originals) {
                    val original = r.where(Message::class.java).equalTo("tempMsgId", id).findFirst() ?: continue
                    val isText = original.fileType == Constants.MSG_TYPE_TEXT || original.fileType == Constants.MSG_TYPE_LOCATION
                    if (!isText && !original.message.startsWith("http")) continue
                    val row = r.createObject(Message::class.java, nextTempMsgId(r))
                    row.chatRoom = room
                    row.sender = me
                    row.fileType = original.fileType
                    row.message = original.message
                    row.captchaText = original.captchaText
                    row.filePathRef = original.filePathRef
                    row.fileUri = original.fileUri
                    row.isForward = true
                    // The original sender as the server names users ("countryid-phoneno").
                    row.oriSender = original.oriSender ?: original.sender?.let { "${it.countryCode}-${it.phoneNumber}" }
                    row.sent = TimeUtils.getCurrentTime()
                    row.dateTime = Date(row.sent)
                    row.uploadStatus = Constants.UPLOAD_STATUS_COMPLETED
                    row.uploadProgress = 100L
                    row.actualRecipients = recipients(room, me)
                    room.recentMessage = row
                    room.lastUpdated = row.sent
                    if (room.isDeleted) room.isDeleted = false
                    sends.add(myApp.buildSendMessageJson(row))
                    posts.add(r.copyFromRealm(row))
                }
            }
        }
        posts.forEach { EventBus.getDefault().post(it) }
        sends.forEach { myApp.send(it.toString()) }
    }

    /** A failed upload starts again (MyApp's file retry sends the upload_request). */
    fun retryPendingFile(tempMsgId: Long) {
        var json: JsonObject? = null
        var copy: Message? = null
        realm.executeTransaction { r ->
            val message = r.where(Message::class.java).equalTo("tempMsgId", tempMsgId).findFirst() ?: return@executeTransaction
            if (message.chatHash.isNotEmpty()) return@executeTransaction
            message.sendLimit = 0
            if (message.uploadStatus == Constants.UPLOAD_STATUS_COMPLETED && message.message.startsWith("http")) {
                // Uploaded already: only the message itself is missing on the server.
                message.lastResentTime = TimeUtils.getCurrentTime()
                json = myApp.buildSendMessageJson(message)
            } else {
                message.uploadStatus = Constants.UPLOAD_STATUS_FRESH
                message.uploadProgress = 0L
                message.lastResentTime = 0
            }
            copy = r.copyFromRealm(message)
        }
        if (copy == null) return
        EventBus.getDefault().post(copy)
        if (json != null) {
            myApp.send(json.toString())
        } else {
            Thread { myApp.sendPendingMsgFile() }.start()
        }
    }

    /** Sends again a message the server never took; the automatic resends count from here. */
    fun resendPendingMessage(message: Message) {
        var json: JsonObject? = null
        var copy: Message? = null
        realm.executeTransaction { r ->
            val row = r.where(Message::class.java).equalTo("tempMsgId", message.tempMsgId).findFirst() ?: return@executeTransaction
            if (row.chatHash.isNotEmpty()) return@executeTransaction
            row.sendLimit = 1
            row.lastResentTime = TimeUtils.getCurrentTime()
            if (row.uploadStatus == Constants.UPLOAD_STATUS_FAILED) row.uploadStatus = Constants.UPLOAD_STATUS_COMPLETED
            json = myApp.buildSendMessageJson(row)
            copy = r.copyFromRealm(row)
        }
        if (copy == null) return
        EventBus.getDefault().post(copy)
        myApp.send(json.toString())
    }

    // ------------------------------------------------------------------ deleting

    /**
     * Hides the messages (taken now) for me: they leave the list at once and the server is told
     * (delete_chat_for_me) for those it has.
     */
    fun deleteForMe(messages: List<Message>) {
        val ids = messages.map { it.tempMsgId }
        val removed = ArrayList<Message>()
        val sends = ArrayList<JsonObject>()
        realm.executeTransaction { r ->
            for (id in ids) {
                val row = r.where(Message::class.java).equalTo("tempMsgId", id).findFirst() ?: continue
                row.isDeletedByMe = true
                if (row.chatHash.isNotEmpty()) {
                    val json = JsonObject()
                    json.addProperty("ev", Constants.SOCKET_EVENT_DELETE_CHAT_FOR_ME)
                    json.addProperty(Constants.S_ARG_MSG_CHATHASH, row.chatHash)
                    addTarget(json, row.chatRoom)
                    sends.add(json)
                }
                removed.add(r.copyFromRealm(row))
                refreshRecentMessage(r, row.chatRoom)
            }
        }
        removed.forEach { EventBus.getDefault().post(DeleteMessageForMe(it)) }
        sends.forEach { myApp.send(it.toString()) }
    }

    /** The older name of [deleteForMe]. */
    fun removeMessages(messages: List<Message>) {
        deleteForMe(messages)
    }

    /**
     * Asks the server to delete the messages (taken now) for everyone (delete_msg); its answer marks
     * them deleted. One the server never had is marked deleted here.
     */
    fun deleteForEveryOne(messages: List<Message>) {
        val ids = messages.map { it.tempMsgId }
        val local = ArrayList<Message>()
        val sends = ArrayList<JsonObject>()
        realm.executeTransaction { r ->
            for (id in ids) {
                val row = r.where(Message::class.java).equalTo("tempMsgId", id).findFirst() ?: continue
                if (row.chatHash.isNotEmpty()) {
                    val json = JsonObject()
                    json.addProperty("ev", Constants.SOCKET_EVENT_DELETE_MESSAGE)
                    json.addProperty(Constants.S_ARG_MSG_CHATHASH, row.chatHash)
                    addTarget(json, row.chatRoom)
                    sends.add(json)
                } else {
                    row.isDeleted = true
                    row.deletedBy = myPhoneKey
                    refreshRecentMessage(r, row.chatRoom)
                    local.add(r.copyFromRealm(row))
                }
            }
        }
        local.forEach { EventBus.getDefault().post(it) }
        sends.forEach { myApp.send(it.toString()) }
    }

    // ------------------------------------------------------------------ the server

    /**
     * Asks for a page of the room's history (msg_by_room): the newest page, or the one before
     * chatHash. A request for the page already asked for is not repeated until it is answered.
     */
    fun getMessageList(chatHash: String? = null) {
        val room = mChatRoom ?: return
        val key = chatHash ?: ""
        if (pendingHistoryRequest == key) return
        pendingHistoryRequest = key
        val json = JsonObject()
        json.addProperty("ev", Constants.SOCKET_EVENT_MSG_BY_ROOM)
        addTarget(json, room)
        if (chatHash != null) json.addProperty(Constants.S_ARG_MSG_CHATHASH, chatHash)
        val callback = JsonObject()
        addTarget(callback, room)
        json.add(Constants.S_ARG_CALLBACK, callback)
        myApp.send(json.toString())
    }

    /** Asks once per screen for the group's info (getRoomInfo); its answer updates the room. */
    fun getGroupDetail(identity: String) {
        if (groupDetailAsked) return
        groupDetailAsked = true
        val json = JsonObject()
        json.addProperty("ev", Constants.SOCKET_EVENT_GET_ROOM_DETAIL)
        json.addProperty(Constants.S_ARG_ROOM_HASH, identity)
        myApp.send(json.toString())
    }

    /**
     * The user sees the room: its unread count goes to 0 and the newest message from others is
     * acknowledged as read together with everything before it (read_msg_acknowledge_bundle).
     */
    fun makeReadAll() {
        val room = mChatRoom ?: return
        if (!room.isValid) return
        val newest = newestFromOthers(realm.where(Message::class.java).equalTo("chatRoom.localRoomId", mLocalChatroomId))
        val unread = room.unreadedCount > 0
        if (unread) {
            realm.executeTransaction { room.unreadedCount = 0 }
        }
        val acknowledge = newest != null && synchronized(this) {
            (unread || newest.sent > lastReadSent).also { if (it) lastReadSent = maxOf(lastReadSent, newest.sent) }
        }
        if (newest != null && acknowledge) {
            val json = JsonObject()
            json.addProperty("ev", Constants.SOCKET_EVENT_READ_MESSAGE_ACK_BUNDLE)
            json.addProperty(Constants.S_ARG_MSG_CHATHASH, newest.chatHash)
            myApp.send(json.toString())
        }
    }

    private fun newestFromOthers(query: RealmQuery<Message>): Message? {
        return query.notEqualTo("sender.authorPhoneNum", myPhoneKey)
                .notEqualTo("chatHash", "")
                .notEqualTo("fileType", Constants.MSG_TYPE_INFO)
                .sort("sent", Sort.DESCENDING).findFirst()
    }

    fun cancelAllNotifications() {
        NotificationManagerCompat.from(getApplication()).cancelAll()
    }

    /** Stops the voice note that plays. */
    fun stopMediaPlayer() {
        VoicePlayerView.stopPlaying()
    }

    // ------------------------------------------------------------------ events (while the screen shows)

    /**
     * A message of this room from someone else arrived while the screen shows: it is read. Older
     * ones (history pages) are not acknowledged again.
     */
    @Subscribe
    fun onMessage(message: Message) {
        if (message.chatRoom?.identity == null || message.chatRoom?.identity != roomIdentity) return
        if (message.sender?.authorPhoneNum == myPhoneKey || message.chatHash.isEmpty()) return
        if (message.fileType == Constants.MSG_TYPE_INFO || message.isDeleted) return
        synchronized(this) {
            if (message.sent <= lastReadSent) return
            lastReadSent = message.sent
        }
        val json = JsonObject()
        json.addProperty("ev", Constants.SOCKET_EVENT_READ_MESSAGE_ACK)
        json.addProperty(Constants.S_ARG_MSG_CHATHASH, message.chatHash)
        myApp.send(json.toString())
    }

    /**
     * A history page of this room was answered: the next one may be asked for, and its messages
     * (replayed next by MyApp) are history, not news to acknowledge. After the newest page the
     * screen lists only the pending messages; the room's stored messages are shown again behind
     * that (this handler runs after the screen's: priority -1).
     */
    @Subscribe(priority = -1)
    fun onMsgByRoom(response: MsgByRoomResponse) {
        val callback = response.callback
        val sameRoom = if (callback?.targetPhoneNo != null) {
            "${callback.targetCountryId}${callback.targetPhoneNo}" == roomTarget
        } else {
            (response.roomHash ?: callback?.roomHash) == roomIdentity
        }
        if (!sameRoom) return
        pendingHistoryRequest = null
        if (!response.status) return
        for (item in response.returnData) {
            val time = try {
                item.get("created").asDouble.toLong().let { if (it < 100_000_000_000L) it * 1000 else it }
            } catch (e: Exception) {
                continue
            }
            synchronized(this) { if (time > lastReadSent) lastReadSent = time }
        }
        if (response.chatHash != null) return
        val r = Realm.getDefaultInstance()
        try {
            val rows = roomMessages(r).sort(arrayOf("sent", "tempMsgId"), arrayOf(Sort.DESCENDING, Sort.DESCENDING)).findAll()
            val copies = r.copyFromRealm(visible(r, rows))
            copies.forEach { EventBus.getDefault().post(it) }
        } finally {
            r.close()
        }
    }

    /** This room's history was cleared: messages stored from now on are new to the list. */
    @Subscribe
    fun onClearHistoryForMe(clear: ClearHistoryForMe) {
        if (clear.chatroom?.identity != roomIdentity) return
        val r = Realm.getDefaultInstance()
        try {
            lastClearHistoryFirstTempMsgId = (r.where(Message::class.java).max("tempMsgId") ?: 0).toLong()
        } finally {
            r.close()
        }
    }

    override fun onCleared() {
        VoicePlayerView.stopPlaying()
        realm.close()
        super.onCleared()
    }

    // ------------------------------------------------------------------ helpers

    private fun nextTempMsgId(r: Realm): Long {
        return (r.where(Message::class.java).max("tempMsgId") ?: 0).toLong() + 1
    }

    /** The room's members other than me, as local author ids (the messages' actualRecipients). */
    private fun recipients(room: ChatRoom, me: Author): RealmList<String> {
        val list = RealmList<String>()
        for (user in room.userList) {
            if (user.localAuthorId != me.localAuthorId) list.add(user.localAuthorId.toString())
        }
        return list
    }

    /** The reply fields of message onto row; the quoted sender is the stored Author of its phone. */
    private fun copyReply(r: Realm, message: Message, row: Message) {
        val hash = message.replayChatHash ?: return
        row.replayChatHash = hash
        row.replayContent = message.replayContent
        row.replayContentType = message.replayContentType
        val phone = message.replayContentSender?.authorPhoneNum
        row.replayContentSender = if (phone == null) null
        else r.where(Author::class.java).equalTo("authorPhoneNum", phone).findFirst()
    }

    /** The room a request is about: targettype and, private, the opponent's number; group, roomHash. */
    private fun addTarget(json: JsonObject, room: ChatRoom?) {
        if (room == null) return
        json.addProperty(Constants.S_ARG_TARGET_TYPE, room.type)
        if (room.type == Constants.CHAT_TYPE_PRIVATE) {
            val opponent = room.privateOpponent ?: room.userList.firstOrNull()
            if (opponent != null) {
                json.addProperty(Constants.S_ARG_TARGET_COUNTRY_ID, opponent.countryCode)
                json.addProperty(Constants.S_ARG_TARGET_PHONE_NO, opponent.phoneNumber)
            }
        } else {
            json.addProperty(Constants.S_ARG_ROOM_HASH, room.identity)
        }
    }

    /** The room's recent message: its newest one not deleted (for anyone or for me). */
    private fun refreshRecentMessage(r: Realm, room: ChatRoom?) {
        if (room == null) return
        val latest = r.where(Message::class.java)
                .equalTo("chatRoom.localRoomId", room.localRoomId)
                .notEqualTo("isDeleted", true)
                .notEqualTo("isDeletedByMe", true)
                .sort(arrayOf("sent", "tempMsgId"), arrayOf(Sort.DESCENDING, Sort.DESCENDING))
                .findFirst()
        room.recentMessage = latest
        if (latest != null) room.lastUpdated = latest.sent
    }

    companion object {
        /** Messages per page of the local history. */
        const val PAGE_SIZE = 30
    }
}
