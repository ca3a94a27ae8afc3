/*
 * Immutable holder for one optional ChatRoom, null when none is given.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.home.model.ChatRoom

class ClearHistoryForMe(
    val chatroom: ChatRoom? = null
)
