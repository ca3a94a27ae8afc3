/*
 * A Realm transaction that applies a mute-notification change to one chat room and reports the
 * room's resulting state as a mute_notify RTC event. The room is resolved from callback when
 * present, otherwise from data. Each source chooses between a private-room lookup by opponent
 * phone and a lookup by roomHash. The mute flag is only written when data is present, so a
 * callback-only response reports the stored value unchanged. If no room is found, nothing is
 * written or sent.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.response.GroupMuteNotificationNotifyResponse
import com.google.gson.JsonObject
import io.realm.Realm

class GroupMuteNotificationTransaction(private val groupMuteNotificationNotifyResponse: GroupMuteNotificationNotifyResponse, private val repository: AppRepository) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        val chatRoom: ChatRoom? = if (groupMuteNotificationNotifyResponse.callback != null) {
            if (groupMuteNotificationNotifyResponse.callback!!.targettype == 1) {
                // A private room (type 1) is looked up by the opponent's phone, which is
                // targetcountryid followed by targetphoneno. Like the roomHash branch, this yields
                // null if no such room exists.
                realm.where(ChatRoom::class.java).equalTo(ChatRoom::type.name, 1).equalTo(ChatRoom::privateOpponent.name + "." + Author::authorPhoneNum.name, groupMuteNotificationNotifyResponse.callback!!.targetcountryid + groupMuteNotificationNotifyResponse.callback!!.targetphoneno).findFirst()
            } else {
                realm.where(ChatRoom::class.java).equalTo(ChatRoom::identity.name, groupMuteNotificationNotifyResponse.callback!!.roomHash).findFirst()
            }
        } else {
            if (groupMuteNotificationNotifyResponse.data != null) {
                if (groupMuteNotificationNotifyResponse.data!!.targetPhoneNo != null) {
                    // In the data branch, any non-null targetPhoneNo selects the private-room
                    // lookup, with its dashes stripped, e.g. 12-34 becomes 1234. The callback
                    // branch decides by targettype instead.
                    realm.where(ChatRoom::class.java).equalTo(ChatRoom::type.name, 1).equalTo(ChatRoom::privateOpponent.name + "." + Author::authorPhoneNum.name, groupMuteNotificationNotifyResponse.data!!.targetPhoneNo?.replace("-", "")).findFirst()
                } else {
                    realm.where(ChatRoom::class.java).equalTo(ChatRoom::identity.name, groupMuteNotificationNotifyResponse.data!!.roomHash).findFirst()
                }
            } else {
                null
            }
        }
        if (chatRoom != null) {
            if (groupMuteNotificationNotifyResponse.data != null) {
                // data is checked again here because the room may have come from the callback
                // branch while data is null.
                chatRoom.isMuteNotification = groupMuteNotificationNotifyResponse.data!!.mute
                realm.insertOrUpdate(chatRoom)
            }

            val jsonObject = JsonObject()
            jsonObject.addProperty("ev", "mute_notify")
            jsonObject.addProperty("status", true)
            jsonObject.addProperty("code", 200)
            val jsonData = JsonObject()
            // The event echoes the matched room's own type and identity rather than the request
            // fields, so it reflects whichever lookup succeeded.
            jsonData.addProperty("targettype", chatRoom.type)
            jsonData.addProperty("roomHash", chatRoom.identity)
            jsonData.addProperty("mute", chatRoom.isMuteNotification)
            jsonObject.add("data", jsonData)
            repository.myApp.sendRTCMessage(jsonObject)
        }
    }
}
