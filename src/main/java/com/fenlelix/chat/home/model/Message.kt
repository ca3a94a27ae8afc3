/*
 * Stores a chat message as a Realm object and exposes it through IMessage for display, with most
 * interface getters reading a stored field directly. Delivery and read state is tracked per
 * recipient in pairs of parallel lists. The message-info JSON and the server-reached time are
 * stored as strings and parsed on each call. The constructor fills every lateinit field, so a new
 * instance can be read before any other setup.
 */
package com.fenlelix.chat.home.model

import com.fenlelix.chat.chatkit.commons.models.IMessage
import com.fenlelix.chat.chatkit.commons.models.IUser
import com.google.gson.Gson
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import java.util.Date

open class Message : RealmObject, IMessage, Serializable {

    @PrimaryKey
    var tempMsgId: Long = 0

    var actualRecipients: RealmList<String>? = null // list phone num that app send actual message to
    var captchaText: String? = null // captcha text for captcha image
    lateinit var chatHash: String
    var chatRoom: ChatRoom? = null
    lateinit var dateTime: Date
    var deletedBy: String? = null
    var filePathRef: String? = null
    lateinit var fileType: String
    var fileUri: String? = null
    var isAllReached: Boolean = false
    var isAllReaded: Boolean = false
    var isDeleted: Boolean = false
    var isDeletedByMe: Boolean = false
    var isForward: Boolean = false
    var lastResentTime: Long = 0
    lateinit var message: String
    /**
     * Kept as a JSON string and converted to MessageInfoData by getMessageInfoData on each call.
     */
    var messageInfoDataString: String? = null
    var sendLimit: Int = 0 // limit for sending message times
    var oriSender: String? = null
    lateinit var reachedRecipients: RealmList<String> // list phone num that message actual sent to
    lateinit var reachedRecipientsTimes: RealmList<String> // list reached times equal to reachedRecipients list
    /**
     * Holds epoch milliseconds as text; getReachedServerAt converts it with toLong, which throws
     * on non-numeric text.
     */
    var reachedServer: String? = null
    var replayChatHash: String? = null
    var replayContent: String? = null
    var replayContentType: String? = null
    var replayContentSender: Author? = null
    lateinit var readedRecipients: RealmList<String> // list phone num that message actual readed by them
    lateinit var readedRecipientsTimes: RealmList<String> // list readed times equal to reached list
    var sender: Author? = null // sender of this message
    var sent: Long = 0
    var webMsgId: Long = 0
    var uploadProgress: Long? = null
    lateinit var uploadStatus: String

    /**
     * Returns 0 when the message has no chat room, otherwise that room's type.
     */
    override fun getTargetType() = if (this.chatRoom != null) this.chatRoom!!.type else 0

    override fun getCaptch() : String? {
        return captchaText
    }

    override fun getType(): String {
        return fileType
    }

    override fun getImageUrl(): String? {
        return fileUri
    }

    override fun getId(): String {
        return tempMsgId.toString()
    }

    /**
     * Built from sent, not dateTime, so a message whose sent is still 0 reports the start of the
     * epoch.
     */
    override fun getCreatedAt(): Date {
        return Date(sent)
    }

    override fun getUser(): IUser? {
        return sender
    }

    override fun getText(): String? {
        return message
    }

    /**
     * Creates a new Gson on each call; null or malformed JSON gives null, the latter after
     * printing the stack trace.
     */
    override fun getMessageInfoData(): MessageInfoData? {
        var messageInfoData: MessageInfoData? = null
        try {
            if (messageInfoDataString != null)
                messageInfoData = Gson().fromJson(messageInfoDataString, MessageInfoData::class.java)
        } catch (e: Exception){
            e.printStackTrace()
        }
        return messageInfoData
    }

    override fun getHash(): String? {
        return chatHash
    }

    override fun getReachedServerAt(): Date? {
        return if (reachedServer != null) Date(reachedServer!!.toLong()) else null
    }

    /**
     * Retry count is read from sendLimit, and the matching last-retry time from lastResentTime.
     */
    override fun getRetryTimes(): Int? {
        return sendLimit
    }

    override fun getLastRetryTimestamp(): Long? {
        return lastResentTime
    }

    override fun getIsDeleted(): Boolean {
        return isDeleted
    }

    /**
     * Sets every lateinit property, giving a text message with an empty body, empty recipient
     * lists, upload progress 0 and status "FRESH".
     */
    constructor(tempMsgId: Long = 0) {
        this.tempMsgId = tempMsgId
        this.message = ""
        this.chatHash = ""
        this.dateTime = Date()
        this.fileType = "text"
        this.reachedRecipients = RealmList()
        this.reachedRecipientsTimes = RealmList()
        this.readedRecipients = RealmList()
        this.readedRecipientsTimes = RealmList()
        this.uploadProgress = 0
        this.uploadStatus = "FRESH"
    }
}
