/*
 * Immutable holder for an optional Message, null unless one is passed.
 */
package com.fenlelix.chat.userChat.model

import com.fenlelix.chat.home.model.Message

class DeleteMessageForMe (val deletedMessage: Message?=null)
