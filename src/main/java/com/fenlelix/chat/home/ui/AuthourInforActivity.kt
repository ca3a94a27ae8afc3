package com.fenlelix.chat.home.ui

/**
 * Same extra key that AddParticipantSelectActivity reads the room id from.
 */
const val AUTHOUR_LOCAL_ID = "chat_room_id"
