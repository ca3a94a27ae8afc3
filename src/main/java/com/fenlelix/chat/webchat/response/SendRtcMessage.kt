/*
 * Wraps an optional Gson JsonObject as data, leaving its payload unparsed.
 */
package com.fenlelix.chat.webchat.response

import com.google.gson.JsonObject

class SendRtcMessage(
    val data: JsonObject? = null
)
