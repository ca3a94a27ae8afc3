/*
 * A Realm write transaction that stores an outgoing file message and then requests its upload. It
 * first makes sure a local Author exists for the user's own phone number. It then creates the
 * Message with the next tempMsgId in the chosen room, fills in its file, recipient and reply
 * fields, and posts a copy. Next it recomputes the room's recentMessage and lastUpdated, and
 * finally sends an upload_request JSON through myApp.send. createObject must run inside a write
 * transaction, so this code has to run through executeTransaction.
 */
package com.fenlelix.chat

import android.net.Uri

import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.Message
import com.google.gson.JsonObject

import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

import java.io.File

import org.greenrobot.eventbus.EventBus

internal class SendFileTransaction(
    private val myMessage: Message,
    private val localRoomId: Long?,
    private val fileType: String,
    private val filepath: String,
    private val fileUri: Uri,
    private val repository: AppRepository
) : Realm.Transaction{
    override fun execute(realm: Realm) {
        var sender = realm.where(Author::class.java)
            .equalTo(
                Author::authorPhoneNum.name,
                SharedPrefs.countryPhoneCode + SharedPrefs.phoneNum
            ).findFirst()
        val captchawords = myMessage.captchaText

        if (sender == null) {
            // max returns null on an empty table, so the first author gets id 1; with a highest id
            // of 5 the new author gets 6.
            val nextId1 = (realm.where(Author::class.java).max("localAuthorId") ?: 0).toLong()
            sender = Author()
            sender.authorPhoneNum = SharedPrefs.countryPhoneCode + SharedPrefs.phoneNum
            sender.localAuthorId = nextId1 + 1
            SharedPrefs.countryPhoneCode?.let {
                sender.countryCode = it
            }
            SharedPrefs.phoneNum?.let {
                sender.phoneNumber = it
            }
            // copyToRealmOrUpdate returns the managed object, which is what the message's sender
            // and the recipient filter below use.
            sender = realm.copyToRealmOrUpdate(sender)
        }
        val clickedRoom =
            realm.where(ChatRoom::class.java).equalTo(ChatRoom::localRoomId.name, localRoomId)
                .findFirst()
        val nextId: Long
        var newFileMessage: Message? = null
        // tempMsgId is the key passed to createObject; with a highest tempMsgId of 41, the new
        // message is created with 42.
        nextId = (realm.where(Message::class.java).max("tempMsgId") ?: 0).toLong()
        newFileMessage = realm.createObject(Message::class.java, nextId + 1)
        newFileMessage!!.chatRoom = clickedRoom
        newFileMessage.captchaText = captchawords
        newFileMessage.fileType = fileType
        newFileMessage.filePathRef = filepath
        newFileMessage.fileUri = fileUri.toString()
        newFileMessage.sender = sender
        newFileMessage.sent = TimeUtils.getCurrentTime()

        // Every room member except the sender receives the file
        val finalRecipients = RealmList<String>()
        // The !! throws when no room has localRoomId; an exception inside executeTransaction makes
        // Realm cancel the writes made so far, including the new author and message.
        for (cr in clickedRoom!!.userList) {
            // Members are matched by localAuthorId and stored as strings; for a room of authors 3,
            // 4 and 7 sent by author 3, the recipients are "4" and "7".
            if (cr.localAuthorId != sender!!.localAuthorId)
                finalRecipients.add(cr.localAuthorId.toString())
        }
        newFileMessage.actualRecipients = finalRecipients

        // Reply fields are copied only for replies; the !! at 227 throws when the replied-to
        // sender is not stored locally.
        if (myMessage.replayChatHash != null) {
                newFileMessage.replayContentType = myMessage.replayContentType
                newFileMessage.replayContent = myMessage.replayContent
                newFileMessage.replayChatHash = myMessage.replayChatHash
                val replayContentSender = realm.where(Author::class.java)
                    .equalTo(
                        Author::authorPhoneNum.name,
                        myMessage.replayContentSender!!.authorPhoneNum
                    ).findFirst()
                newFileMessage.replayContentSender = replayContentSender!!
        }

        realm.insertOrUpdate(newFileMessage)
        // The posted copy is unmanaged and is sent before the transaction commits.
        EventBus.getDefault().post(realm.copyFromRealm(newFileMessage))

        // Two queries over the room's messages that are not deleted: the newest by sent time, and
        // the one with the highest tempMsgId.
        val latestMsg =
            realm.where(Message::class.java).equalTo("chatRoom.localRoomId", clickedRoom.localRoomId)
                .notEqualTo(Message::isDeleted.name, true)
                .notEqualTo(Message::isDeletedByMe.name,true)
                .sort(Message::sent.name, Sort.DESCENDING).findFirst()
        val latestMsg2 =
            realm.where(Message::class.java).equalTo("chatRoom.localRoomId", clickedRoom.localRoomId)
                .notEqualTo(Message::isDeleted.name, true)
                .notEqualTo(Message::isDeletedByMe.name,true)
                .sort(
                    Message::tempMsgId.name,
                    Sort.DESCENDING
                ).findFirst()

        // On equal timestamps the message with the higher temp id is the most recent one
        if (latestMsg == null || latestMsg2==null)
            clickedRoom.recentMessage = null
        else {
            // Differing sent values pick the time-sorted message; equal sent values on tempMsgIds
            // 7 and 9 pick message 9.
            clickedRoom.recentMessage = if(latestMsg.sent!=latestMsg2.sent)
                latestMsg
            else
                if (latestMsg.tempMsgId < latestMsg2.tempMsgId) {
                    latestMsg2
                } else {
                    latestMsg
                }
        }
        // The same choice gives lastUpdated, and it falls back to 0 when either query found
        // nothing.
        clickedRoom.lastUpdated = if (latestMsg == null || latestMsg2==null) 0 else
            if(latestMsg.sent!=latestMsg2.sent)
                latestMsg.sent
            else
                if (latestMsg.tempMsgId < latestMsg2.tempMsgId) {
                    latestMsg2.sent
                } else {
                    latestMsg.sent
                }

        realm.insertOrUpdate(clickedRoom)
        // The request uses the file returned by exportFile for the cache directory; the !! below
        // throws when that is null.
        val file = FilesUtils.exportFile(File(filepath), repository.myApp.applicationContext.cacheDir)

        val json = JsonObject()
        json.addProperty("ev", "upload_request")
        json.addProperty("case", "image")
        json.addProperty("name", file!!.name)
        json.addProperty("type", fileType)
        json.addProperty("key", file.path)
        val jsonCallback = JsonObject()
        // roomId and chatId both carry the new message's tempMsgId, not the room's id.
        jsonCallback.addProperty("roomId", newFileMessage.tempMsgId)
        jsonCallback.addProperty("chatId", newFileMessage.tempMsgId)
        jsonCallback.addProperty("imgIndex", 0)
        jsonCallback.addProperty("uploadCase", "image")
        jsonCallback.addProperty("mypath", file.path)
        jsonCallback.addProperty("fileName", file.name)
        jsonCallback.addProperty("contentType", fileType)
        json.add("callback", jsonCallback)
        // The request is sent from inside the transaction, before its writes are committed.
        repository.myApp.send(json.toString())
    }

}
