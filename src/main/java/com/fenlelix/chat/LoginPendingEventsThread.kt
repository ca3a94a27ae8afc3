/*
 * Replays the other-event items of a login pending-events reply on this thread, in list order.
 * Each item gets the envelope's status, msg and code in place before its event name is read and
 * its JSON is dispatched.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.response.LoginPendingEventsResponse
import com.google.gson.Gson

class LoginPendingEventsThread(private val loginPendingEventsData: LoginPendingEventsResponse.LoginPendingEventsData, private val loginPendingEventsResponse: LoginPendingEventsResponse, private val myApp: MyApp): Thread()  {
    override fun run() {
        loginPendingEventsData.otherEventObj.forEach {
            it.addProperty("status", loginPendingEventsResponse.status)
            it.addProperty("msg", loginPendingEventsResponse.msg)
            it.addProperty("code", loginPendingEventsResponse.code)
            val response = Gson().fromJson(it.toString(), BaseResponse::class.java)
            myApp.processResponse(response.ev, it.toString())
        }
    }
}
