/*
 * Stores a chat room in Realm and presents it as a chatkit dialog, and lets it be sent through an
 * Android Parcel. The dialog getters build display values from `type`: type 1 reads the first
 * entry of `userList`, and any other type uses the room's own fields. The Parcel constructor and
 * `writeToParcel` must handle the scalar fields and the two Author fields in the same order. None
 * of the Realm lists, `recentMessage` or `messages` is written, so a parceled copy has none of
 * them.
 */
package com.fenlelix.chat.home.model

import android.os.Parcel
import android.os.Parcelable

import com.fenlelix.chat.chatkit.commons.models.IDialog

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class ChatRoom() : RealmObject(), IDialog<Message>, Serializable, Parcelable {
    /**
     * `getId` returns this key as a decimal string, so 42 becomes "42".
     */
    @PrimaryKey
    var localRoomId: Long=0
    var identity: String? = null
    var type: Int = 0
    var unreadedCount: Int = 0
    var roomName: String? = null
    var groupDescription: String? = null
    var creator: Author? = null
    var created: String? = null
    var webRoomId: String? = null
    var profilePathRef: String? = null
    var profilePathUri: String? = null

    var privateOpponent: Author? = null
    /**
     * For a private room (type 1), the dialog getters read only index 0 of this list.
     */
    var userList: RealmList<Author> = RealmList()
    var adminList: RealmList<Author> = RealmList()
    var tier1List: RealmList<Author> = RealmList()
    var tier2List: RealmList<Author> = RealmList()
    var mutedList: RealmList<Author> = RealmList()
    var suspendedList: RealmList<Author> = RealmList()
    var lastUpdated: Long = 0
    var lastClearHistoryTime: Long = 0
    var isMuteNotification: Boolean = false
    var isDeleted: Boolean = false
    /**
     * Read and replaced through `getLastMessage` and `setLastMessage`.
     */
    var recentMessage: Message?=null



    /**
     * Realm fills this from every Message whose `chatRoom` field points at this room, and it can't
     * be set by hand.
     */
    @LinkingObjects("chatRoom")
    val messages: RealmResults<Message>?=null

    /**
     * Reads the values in exactly the order `writeToParcel` writes them, so a change to one of the
     * two must go into the other as well. Each boolean arrives as a byte, and any non-zero byte
     * means true.
     */
    constructor(parcel: Parcel) : this() {
        localRoomId = parcel.readLong()
        identity = parcel.readString()
        type = parcel.readInt()
        unreadedCount = parcel.readInt()
        roomName = parcel.readString()
        groupDescription = parcel.readString()
        creator = parcel.readParcelable(Author::class.java.classLoader)
        created = parcel.readString()
        profilePathRef = parcel.readString()
        profilePathUri = parcel.readString()
        privateOpponent = parcel.readParcelable(Author::class.java.classLoader)
        lastUpdated = parcel.readLong()
        lastClearHistoryTime = parcel.readLong()
        webRoomId = parcel.readString()
        isMuteNotification = parcel.readByte() != 0.toByte()
        isDeleted = parcel.readByte() != 0.toByte()
    }

    override fun getDialogType(): Int {
        return type
    }

    override fun getUnreadCount(): Int {
        return unreadedCount
    }

    override fun getId(): String {
        return localRoomId.toString()
    }

    // Type 1 is a private chat; any other type is treated as a group.
    override fun getDialogPhoto(): String {
        if (type != 1)
            // A null or empty URI gives "".
            return if (profilePathUri.isNullOrEmpty()) {
                return ""
            } else {
                profilePathUri!!
            }
        else {
            // Returns "" when the list is empty or when the first user's avatar is null.
            if (userList != null && userList!!.size > 0)
                return userList?.get(0)?.avatar ?: ""
            else
                return ""
        }
    }

    /**
     * Falls back to "Bronze" when a private room has no users or a null ranking. A group room
     * always returns "".
     */
    override fun getDialogRank(): String {
        if (type == 1) {
            if (userList != null && userList!!.size > 0)
                return userList?.get(0)?.ranking ?: "Bronze"
            else
                return "Bronze"
        } else
            return ""
    }

    override fun getDialogCountryId(): String {

        // Returns "0" when the room isn't private, when the list is empty or when the country code
        // is null.
        if (type == 1) {
            if (userList != null && userList!!.size > 0)
                return userList?.get(0)?.countryCode ?: "0"
        }
        return "0"
    }

    override fun getDialogName(): String {
        if (type == 1) {
            if (userList != null && userList!!.size > 0) {
                // The name is trimmed, so " Room A " becomes "Room A". A null or empty name gives
                // "", and an empty list gives "Private chat".
                return if (userList?.get(0)?.authourName.isNullOrEmpty()) "" else userList?.get(0)?.authourName!!.trim()
            } else
                return "Private chat"
        } else {
            // A null or empty `roomName` gives "GroupChat".
            return if (roomName.isNullOrEmpty()) {
                "GroupChat"
            } else
                roomName!!
        }
    }

    override fun getLastMessage(): Message? {
        return recentMessage
    }

    override fun setLastMessage(message: Message?) {
        recentMessage = message
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(localRoomId)
        parcel.writeString(identity)
        parcel.writeInt(type)
        parcel.writeInt(unreadedCount)
        parcel.writeString(roomName)
        parcel.writeString(groupDescription)
        // `creator` and `privateOpponent` go through `writeParcelable`, so Author must itself be
        // Parcelable.
        parcel.writeParcelable(creator, flags)
        parcel.writeString(created)
        parcel.writeString(profilePathRef)
        parcel.writeString(profilePathUri)
        parcel.writeParcelable(privateOpponent, flags)
        parcel.writeLong(lastUpdated)
        parcel.writeLong(lastClearHistoryTime)
        parcel.writeString(webRoomId)
        parcel.writeByte(if (isMuteNotification) 1 else 0)
        parcel.writeByte(if (isDeleted) 1 else 0)
    }

    override fun describeContents(): Int {
        // Returning 0 marks that no file descriptors are inside.
        return 0
    }

    /**
     * Android finds this object by the name CREATOR and rebuilds each room through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ChatRoom> {
        override fun createFromParcel(parcel: Parcel): ChatRoom {
            return ChatRoom(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoom?> {
            return arrayOfNulls(size)
        }
    }
}
