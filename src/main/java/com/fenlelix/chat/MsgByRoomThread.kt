/*
 * Dispatches a room's fetched messages on this thread through processResponse.
 */
package com.fenlelix.chat

import com.fenlelix.chat.userChat.model.MsgByRoomResponse
import com.google.gson.Gson

class MsgByRoomThread(private val msgByRoomResponse: MsgByRoomResponse, private val myApp: MyApp): Thread()  {
    override fun run() {
        // reversed() walks a new list from last to first, so the last item is dispatched first.
        // The items themselves are still the same objects and are modified in place.
        msgByRoomResponse.returnData.reversed().forEach {
            it.addProperty("status", msgByRoomResponse.status)
            it.addProperty("msg", msgByRoomResponse.msg)
            it.addProperty("code", msgByRoomResponse.code)
            it.addProperty("roomHash", msgByRoomResponse.roomHash)
            // Each item is marked with this flag and the envelope's room hash.
            it.addProperty("isFromMsgByRoom", true)
            val response = Gson().fromJson(it.toString(), BaseResponse::class.java)
            myApp.processResponse(response.ev, it.toString())
        }
    }
}
