/*
 * Sends pending read-acknowledgement items through processResponse on this thread, one at a time
 * in list order. Each item is routed by its own event name after the reply's status, msg and code
 * are added to it.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.response.PendingReadAcknowledgmentResponse
import com.google.gson.Gson

class PendingReadAcknowledgementsThread(private val pendingReadAcknowledgmentResponse: PendingReadAcknowledgmentResponse, private val myApp: MyApp): Thread()  {
    override fun run() {
        pendingReadAcknowledgmentResponse.data.forEach {
            it.addProperty("status", pendingReadAcknowledgmentResponse.status)
            it.addProperty("msg", pendingReadAcknowledgmentResponse.msg)
            it.addProperty("code", pendingReadAcknowledgmentResponse.code)
            val response = Gson().fromJson(it.toString(), BaseResponse::class.java)
            myApp.processResponse(response.ev, it.toString())
        }
    }
}
