/*
 * Runs processResponse for a socket event off the caller's thread; args must hold at least one
 * element.
 */
package com.fenlelix.chat

class SocketEventThread(private val app: MyApp, private val response: BaseResponse,
                        private val args: Array<Any>) : Thread() {
    override fun run() {
        app.processResponse(response.ev, args[0].toString())
    }
}
