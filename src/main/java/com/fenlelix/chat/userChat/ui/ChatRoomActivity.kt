package com.fenlelix.chat.userChat.ui

const val EXTRA_CHATROOM = "extra_chatroom"

/**
 * Each picker has its own request code so its result can be told apart from the others.
 */
const val REQUESTCODE_PICK_DOC = 321
const val REQUESTCODE_PICK_CAMERA = 322
const val REQUESTCODE_PICK_GALLERY = 323
const val REQUESTCODE_PICK_AUDIO = 324
const val REQUESTCODE_PICK_LOCATION = 325
const val REQUESTCODE_PICK_CONTACT = 326
const val REQUESTCODE_SELECT_CONTACT_TO_FORWARD = 327
const val REQUESTCODE_PICK_VIDEO_CAMERA = 328
const val REQUESTCODE_AUTHOR_GROUP_INFO = 330
const val EXTRA_CLEAR_HISTORY_FOR_ME = "clear_history_for_me"

const val EXTRA_SCROLL_TO_CHATHASH = "scroll_to_chathash"
const val EXTRA_IS_FROM_NOTIFICATION = "is_from_notification"
const val EXTRA_IS_FROM_GROUP_CHAT = "isfrom_grou_chat"

const val VCF_DIRECTORY = "/vcf_demonuts"
