/*
 * Replays deletion events received at login on this thread through the app's common response
 * handler. Message-deletion items are handled first, then room-deletion items. Each item gets the
 * envelope's status, msg and code, is parsed once to read its event name, and is dispatched as its
 * full JSON text. Nothing runs when the data part is null.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.response.DeleteRoomResponse2
import com.fenlelix.chat.home.model.response.LoginDeleteMsgEventResponse
import com.google.gson.Gson

class LoginDeleteMsgEventThread(private val loginDeleteMsgEventResponse: LoginDeleteMsgEventResponse, private val myApp: MyApp): Thread()  {
    override fun run() {
        loginDeleteMsgEventResponse.loginDeleteMsgEventData?.let {
            val loginDeleteMsgEventData = it
            loginDeleteMsgEventData.deletemsg.forEach {
                // Items are changed in place, so the added envelope fields appear in the JSON text
                // passed to processResponse.
                it.addProperty("status", loginDeleteMsgEventResponse.status)
                it.addProperty("msg", loginDeleteMsgEventResponse.msg)
                it.addProperty("code", loginDeleteMsgEventResponse.code)
                val response = Gson().fromJson(it.toString(), BaseResponse::class.java)
                myApp.processResponse(response.ev, it.toString())
            }
            // Room deletions also carry the room details read from the original item
            loginDeleteMsgEventData.deleteRoom.forEach {
                // This parse happens before the item is changed, so the room details come from its
                // nested data object. A missing data object leaves type, chatHash and roomHash as
                // JSON null.
                val response = Gson().fromJson(it.toString(), DeleteRoomResponse2::class.java)
                it.addProperty("status", loginDeleteMsgEventResponse.status)
                it.addProperty("msg", loginDeleteMsgEventResponse.msg)
                it.addProperty("code", loginDeleteMsgEventResponse.code)
                it.addProperty("type", response.data?.type)
                it.addProperty("chatHash", response.data?.chatHash)
                it.addProperty("roomHash", response.data?.roomHash)
                val baseResponse = Gson().fromJson(it.toString(), BaseResponse::class.java)
                myApp.processResponse(baseResponse.ev, it.toString())
            }
        }

    }
}
