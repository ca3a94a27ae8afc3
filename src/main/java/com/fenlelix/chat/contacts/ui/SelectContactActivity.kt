package com.fenlelix.chat.contacts.ui

/**
 * Distinct string values that choose between chat and call selection.
 */
const val SELECT_CONTACT_FOR_CHAT = "select_contact_for_chat"
const val SELECT_CONTACT_FOR_CALL = "select_contact_for_call"
