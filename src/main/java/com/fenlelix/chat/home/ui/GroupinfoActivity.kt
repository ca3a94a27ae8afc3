package com.fenlelix.chat.home.ui

const val CHAT_ROOM_ID = "chat_room_id"

const val PARTICIPANTS_TO_ADD = "participants_to_add"

/**
 * Request code for the add-participant result.
 */
const val REQ_ADD_PARTICIPANT = 1231
