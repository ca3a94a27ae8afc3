/*
 * Adds no fields and parses only what BaseResponse declares.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.BaseResponse

class SenderReceiveMessageAck : BaseResponse()
