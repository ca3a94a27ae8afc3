/*
 * Sends pending receive-acknowledgement items through processResponse on this thread, one at a
 * time in list order. Each item first gains the reply's status, msg and code. It is then routed by
 * its own event name as JSON text.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.response.PendingReceiveAcknowledgmentResponse
import com.google.gson.Gson

class PendingReceiveAcknowledgementsThread(private val pendingReceiveAcknowledgmentResponse: PendingReceiveAcknowledgmentResponse, private val myApp: MyApp): Thread()  {
    override fun run() {
        pendingReceiveAcknowledgmentResponse.data.forEach {
            it.addProperty("status", pendingReceiveAcknowledgmentResponse.status)
            it.addProperty("msg", pendingReceiveAcknowledgmentResponse.msg)
            it.addProperty("code", pendingReceiveAcknowledgmentResponse.code)
            val response = Gson().fromJson(it.toString(), BaseResponse::class.java)
            myApp.processResponse(response.ev, it.toString())
        }
    }
}
