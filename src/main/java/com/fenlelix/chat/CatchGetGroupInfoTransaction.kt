/*
 * Applies a group-info payload from the server to a stored chat room inside a Realm write
 * transaction, then reports the result back as a chat_room_info event. The room is found by its
 * hash. Its name, description and creation time are overwritten when present. Each phone number in
 * the creator, admin, participant, tier and muted lists is resolved to an Author row, and a row is
 * created when none matches. After the room is saved, a group image download is requested if an
 * image is given. A JSON snapshot of the room and its last message is then sent over the app's RTC
 * channel, followed by a rebuild of the contact list.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.response.GroupData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.RealmList
import java.io.File

/**
 * Holds the parsed payload and the repository used for the image download, base64 encoding,
 * sending and contact refresh. execute creates objects, so it has to run as a write transaction.
 */
class CatchGetGroupInfoTransaction(val gropData: GroupData, val repository: AppRepository) : Realm.Transaction {

    override fun execute(realm: Realm) {

        // The room must already exist. Every later write goes through model!!, so a roomHash with
        // no stored ChatRoom makes execute throw a NullPointerException.
        val model = realm.where(ChatRoom::class.java)
                .equalTo("identity", gropData.roomHash).findFirst()


        // A null field leaves the stored value unchanged, so a partial payload only updates what
        // it carries. An empty string is still written.
        gropData.groupName?.let {
            model!!.roomName = it
        }

        gropData.description?.let {
            model!!.groupDescription = it
        }

        gropData.created?.let {
            model!!.created = it
        }


        var author: Author? = null
        // creator is required. Its dashes are removed to form the lookup key, so "44-7700900"
        // becomes "447700900", which is the same form authorPhoneNum gets in every list below.
        val creatorNum = gropData.creator!!.replace("-", "")
        author =
            realm.where(Author::class.java).equalTo("authorPhoneNum", "" + creatorNum).findFirst()
        if (author == null) {
            // new local id follows the highest one stored so far
            var newUserId = realm.where(Author::class.java).max("localAuthorId") ?: 0
            // max returns null when no Author exists, which gives id 1. With a highest stored id
            // of 41, the new row gets 42.
            newUserId = newUserId.toLong() + 1
            author = realm.createObject(Author::class.java, newUserId.toLong())
            author!!.authorPhoneNum = creatorNum
        }
        // Unlike the list loops below, the creator's countryCode and phoneNumber are rewritten
        // even for an existing Author. If the number has no dash, substringBefore and
        // substringAfter both return the whole string, so both fields hold the full number.
        author.countryCode = gropData.creator!!.substringBefore("-")
        author.phoneNumber = gropData.creator!!.substringAfter("-")

        // The Author returned here is the one the room stores as its creator.
        val creator = realm.copyToRealmOrUpdate(author)

        if (gropData.creator != null) {
            model!!.creator = creator
        }

        // Each list is rebuilt from the payload, so members the server no longer lists drop out of
        // the room. An empty array gives an empty list, and a null array throws. An existing
        // Author is reused unchanged; only a newly created one gets countryCode and phoneNumber
        // split from the dashed number.
        val adminList = RealmList<Author>()
        for (user in gropData.admins!!) {
            val authorNum = user.replace("-", "")
            var authorModel2: Author? = null
            authorModel2 = realm.where(Author::class.java)
                .equalTo("authorPhoneNum", "" + authorNum).findFirst()
            if (authorModel2 == null) {
                var newUserId = realm.where(Author::class.java).max("localAuthorId") ?: 0
                newUserId = newUserId.toLong() + 1
                authorModel2 = realm.createObject(Author::class.java, newUserId.toLong())
                authorModel2!!.authorPhoneNum = authorNum
                authorModel2.countryCode = user.substringBefore("-")
                authorModel2.phoneNumber = user.substringAfter("-")
                authorModel2 = realm.copyToRealmOrUpdate(authorModel2)
            }
            // A number that appears twice in the payload is added twice, because a RealmList keeps
            // duplicates.
            adminList.add(authorModel2)
        }

        val userList = RealmList<Author>()
        // The participants use the same lookup-or-create steps as the admins and fill userList.
        for (user in gropData.participants!!) {
            val authorNum = user.replace("-", "")
            var authorModel2: Author? = null
            authorModel2 = realm.where(Author::class.java)
                .equalTo("authorPhoneNum", "" + authorNum).findFirst()
            if (authorModel2 == null) {
                var newUserId = realm.where(Author::class.java).max("localAuthorId") ?: 0
                newUserId = newUserId.toLong() + 1
                authorModel2 = realm.createObject(Author::class.java, newUserId.toLong())
                authorModel2!!.authorPhoneNum = authorNum
                authorModel2.countryCode = user.substringBefore("-")
                authorModel2.phoneNumber = user.substringAfter("-")
                authorModel2 = realm.copyToRealmOrUpdate(authorModel2)
            }
            userList.add(authorModel2)
        }

        val tier1List = RealmList<Author>()
        // The tier and muted arrays follow the same steps, each filling its own list.
        for (user in gropData.tier1List!!) {
            val authorNum = user.replace("-", "")
            var authorModel2: Author? = null
            authorModel2 = realm.where(Author::class.java)
                .equalTo("authorPhoneNum", "" + authorNum).findFirst()
            if (authorModel2 == null) {
                var newUserId = realm.where(Author::class.java).max("localAuthorId") ?: 0
                newUserId = newUserId.toLong() + 1
                authorModel2 = realm.createObject(Author::class.java, newUserId.toLong())
                authorModel2!!.authorPhoneNum = authorNum
                authorModel2.countryCode = user.substringBefore("-")
                authorModel2.phoneNumber = user.substringAfter("-")
                authorModel2 = realm.copyToRealmOrUpdate(authorModel2)
            }
            tier1List.add(authorModel2)
        }

        val tier2List = RealmList<Author>()
        for (user in gropData.tier2List!!) {
            val authorNum = user.replace("-", "")
            var authorModel2: Author? = null
            authorModel2 = realm.where(Author::class.java)
                .equalTo("authorPhoneNum", "" + authorNum).findFirst()
            if (authorModel2 == null) {
                var newUserId = realm.where(Author::class.java).max("localAuthorId") ?: 0
                newUserId = newUserId.toLong() + 1
                authorModel2 = realm.createObject(Author::class.java, newUserId.toLong())
                authorModel2!!.authorPhoneNum = authorNum
                authorModel2.countryCode = user.substringBefore("-")
                authorModel2.phoneNumber = user.substringAfter("-")
                authorModel2 = realm.copyToRealmOrUpdate(authorModel2)
            }
            tier2List.add(authorModel2)
        }

        val mutedList = RealmList<Author>()
        for (user in gropData.mutedList!!) {
            val authorNum = user.replace("-", "")
            var authorModel2: Author? = null
            authorModel2 = realm.where(Author::class.java)
                .equalTo("authorPhoneNum", "" + authorNum).findFirst()
            if (authorModel2 == null) {
                var newUserId = realm.where(Author::class.java).max("localAuthorId") ?: 0
                newUserId = newUserId.toLong() + 1
                authorModel2 = realm.createObject(Author::class.java, newUserId.toLong())
                authorModel2!!.authorPhoneNum = authorNum
                authorModel2.countryCode = user.substringBefore("-")
                authorModel2.phoneNumber = user.substringAfter("-")
                authorModel2 = realm.copyToRealmOrUpdate(authorModel2)
            }
            mutedList.add(authorModel2)
        }

        // The new lists replace the room's existing ones only after every lookup has finished.
        model!!.adminList = adminList
        model.userList = userList
        model.tier1List = tier1List
        model.tier2List = tier2List
        model.mutedList = mutedList
        // Only a groupMute of 1 sets isMuteNotification. Zero, any other number or null clears it.
        model.isMuteNotification = gropData.groupMute == 1



        // The room returned here is the one the outgoing response is built from.
        val realmModel = realm.copyToRealmOrUpdate(model)
        // Only the request is made here, with the image value and the room hash. The response
        // below reads whatever avatar paths are already stored.
        if (gropData.image != null && gropData.image!!.isNotBlank()) {
            repository.processGroupProfileDownloadImage(gropData.image!!, gropData.roomHash!!)
        }

        if (realmModel != null) {
            val response = JsonObject()
            response.addProperty("ev", "chat_room_info")
            response.addProperty("status", true)
            response.addProperty("code", 200)

            val data = JsonObject()
            data.addProperty("identity", realmModel.identity)
            data.addProperty("type", realmModel.type)
            data.addProperty("displayName", realmModel.dialogName)

            if (realmModel.privateOpponent != null) {
                // A non-empty local avatar path takes priority over the remote URI. The file's
                // contents are base64 encoded into avatarUrl, and filename is added only when the
                // file exists. Any exception drops just these avatar fields, and the rest of the
                // payload is still sent.
                if (realmModel.privateOpponent!!.authourAvatarPath != null && realmModel.privateOpponent!!.authourAvatarPath!!.isNotEmpty()) {
                    try {
                        data.addProperty(
                            "avatarUrl",
                            repository.encodeBase64(realmModel.privateOpponent!!.authourAvatarPath!!)
                        )
                        val fileCheck = File(realmModel.privateOpponent!!.authourAvatarPath!!)
                        if (fileCheck.exists()) {
                            data.addProperty("filename", fileCheck.name)
                        }

                    } catch (e: Exception) {

                    }
                } else if (realmModel.privateOpponent!!.authorAvatarUri?.startsWith("https://") == true) {
                    // Only an https URI is passed through as it is; any other URI sends no
                    // avatarUrl.
                    data.addProperty("avatarUrl", realmModel.privateOpponent!!.authorAvatarUri)
                }
            }

            // Type 1 reports the private opponent's member_id and needs privateOpponent to be set.
            // Every other type reports the group fields, which need creator to be set.
            if (realmModel.type == 1) {
                data.addProperty("member_id", realmModel.privateOpponent!!.memberId)
            } else {
                data.addProperty("roomHash", realmModel.identity)
                data.addProperty("created", realmModel.created)
                data.addProperty("creator", realmModel.creator!!.memberId)
                data.addProperty("groupname", realmModel.roomName)
                data.addProperty("description", realmModel.groupDescription)

                // Each list is sent as member ids in stored order. The muted list goes out under
                // the isMuted key.
                val adminList = JsonArray()
                for (admin in realmModel.adminList) {
                    adminList.add(admin.memberId)
                }
                data.add("admins", adminList)

                val participants = JsonArray()
                for (participant in realmModel.userList) {
                    participants.add(participant.memberId)
                }
                data.add("participants", participants)

                val tier1List = JsonArray()
                for (tier1 in realmModel.tier1List) {
                    tier1List.add(tier1.memberId)
                }
                data.add("tier1", tier1List)

                val tier2List = JsonArray()
                for (tier2 in realmModel.tier2List) {
                    tier2List.add(tier2.memberId)
                }
                data.add("tier2", tier2List)

                val mutedList = JsonArray()
                for (muted in realmModel.mutedList) {
                    mutedList.add(muted.memberId)
                }
                data.add("isMuted", mutedList)

                // The group avatar follows the same rule as the private one: a stored local path
                // is encoded first, and an https profilePathUri is used otherwise.
                if (realmModel.profilePathRef != null && realmModel.profilePathRef!!.isNotEmpty()) {
                    try {
                        data.addProperty(
                            "avatarUrl",
                            repository.encodeBase64(realmModel.profilePathRef!!)
                        )
                        val fileCheck = File(realmModel.profilePathRef!!)
                        if (fileCheck.exists()) {
                            data.addProperty("filename", fileCheck.name)
                        }
                    } catch (e: Exception) {

                    }
                } else if (realmModel.profilePathUri != null && realmModel.profilePathUri!!.isNotEmpty() && realmModel.profilePathUri!!.startsWith(
                        "https://"
                    )
                ) {
                    data.addProperty("avatarUrl", realmModel.profilePathUri)
                }
            }


            // The last message is optional. When it is present, its chatRoom must be set, because
            // several fields are read through chatRoom!!.
            if (realmModel.lastMessage != null) {
                val lastMessage = JsonObject()
                lastMessage.addProperty("targettype", realmModel!!.lastMessage!!.chatRoom!!.type)
                val msg = JsonObject()
                // A fileType of info is sent with type event and carries no content, filename or
                // captcha.
                if (realmModel.lastMessage!!.fileType == "info") {
                    msg.addProperty("type", "event")
                } else {
                    msg.addProperty("type", realmModel.lastMessage!!.fileType)
                }
                if (realmModel.lastMessage!!.replayChatHash != null) {
                    msg.addProperty("replyChatHash", realmModel.lastMessage!!.replayChatHash)
                }
                if (realmModel.lastMessage!!.fileType == "text") {
                    msg.addProperty("content", realmModel.lastMessage!!.message)
                } else {
                    // Any fileType other than text or info is treated as a file. filePathRef must
                    // be non-null, and its base64 contents become the content. This block has no
                    // try, so an exception here aborts execute.
                    if (realmModel.lastMessage!!.fileType != "info") {
                        msg.addProperty(
                            "content",
                            repository.encodeBase64(realmModel.lastMessage!!.filePathRef!!)
                        )
                        val fileCheck = File(realmModel.lastMessage!!.filePathRef!!)
                        if (fileCheck.exists()) {
                            msg.addProperty("filename", fileCheck.name)
                        }
                        if (realmModel.lastMessage!!.captchaText != null) {
                            msg.addProperty("captchaText", realmModel.lastMessage!!.captchaText)
                        }
                    }
                }
                lastMessage.add("msg", msg)
                // A message in a private room carries the opponent's member_id. A group message
                // carries roomHash, except an info message, which carries neither.
                if (realmModel.lastMessage!!.chatRoom!!.type == 1) {
                    lastMessage.addProperty(
                        "member_id",
                        realmModel.lastMessage!!.chatRoom!!.privateOpponent!!.memberId
                    )
                } else if (realmModel.lastMessage!!.fileType != "info") {
                    lastMessage.addProperty(
                        "roomHash",
                        realmModel.lastMessage!!.chatRoom!!.identity
                    )
                }

                lastMessage.addProperty("isAllReached", realmModel.lastMessage!!.isAllReached)
                lastMessage.addProperty("isAllReaded", realmModel.lastMessage!!.isAllReaded)

                lastMessage.addProperty("isForward", realmModel.lastMessage!!.isForward)
                lastMessage.addProperty("isDeleted", realmModel.lastMessage!!.isDeleted)
                lastMessage.addProperty("oriSender", realmModel.lastMessage!!.oriSender)
                lastMessage.addProperty(
                    "sender",
                    realmModel.lastMessage!!.sender?.authorPhoneNum
                )
                lastMessage.addProperty("sender", realmModel.lastMessage!!.sender?.memberId)
                // Both created and serverReceived are filled from sent.
                lastMessage.addProperty("created", realmModel.lastMessage!!.sent)
                lastMessage.addProperty("chatHash", realmModel.lastMessage!!.chatHash)
                lastMessage.addProperty("serverReceived", realmModel.lastMessage!!.sent)
                data.add("last_message", lastMessage)
            }


            response.add("data", data)
            // The event is sent only when the saved room is non-null, and it goes out before the
            // contact list is regenerated.
            repository.myApp.sendRTCMessage(response)


            // The contact list is rebuilt from this transaction's realm, so it runs inside the
            // same write.
            repository.generateContactListJson(realm)
        }
    }

}
