package com.fenlelix.chat.Utils

/**
 * Shared string constant, so every sender and receiver must use this exact value.
 */
const val GET_MEMBER_LIST_RESPONSE = "get_memberlist_response"
