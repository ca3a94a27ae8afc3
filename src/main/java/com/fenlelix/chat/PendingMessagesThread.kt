/*
 * On this thread, each pending-message item is stamped with the envelope's status, msg and code,
 * then dispatched in list order. An empty list dispatches nothing.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.response.PendingMessagesResponse
import com.google.gson.Gson

class PendingMessagesThread(private val pendingMessagesResponse: PendingMessagesResponse, private val myApp: MyApp): Thread()  {
    override fun run() {
        pendingMessagesResponse.returnData.forEach {
            it.addProperty("status", pendingMessagesResponse.status)
            it.addProperty("msg", pendingMessagesResponse.msg)
            it.addProperty("code", pendingMessagesResponse.code)
            // Only ev is read from this parse; the full JSON string is what processResponse
            // receives.
            val response = Gson().fromJson(it.toString(), BaseResponse::class.java)
            myApp.processResponse(response.ev, it.toString())
        }
    }
}
