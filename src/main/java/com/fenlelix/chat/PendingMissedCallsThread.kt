/*
 * Dispatches each pending missed-call item on this thread, in list order. The envelope's status,
 * msg and code are first copied into the item. Its event name is then used to route its JSON text.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.response.PendingMissedCallResponse
import com.google.gson.Gson

class PendingMissedCallsThread(private val pendingMissedCallResponse: PendingMissedCallResponse, private val myApp: MyApp): Thread()  {
    override fun run() {
        pendingMissedCallResponse.data.forEach {
            it.addProperty("status", pendingMissedCallResponse.status)
            it.addProperty("msg", pendingMissedCallResponse.msg)
            it.addProperty("code", pendingMissedCallResponse.code)
            val response = Gson().fromJson(it.toString(), BaseResponse::class.java)
            myApp.processResponse(response.ev, it.toString())
        }
    }
}
