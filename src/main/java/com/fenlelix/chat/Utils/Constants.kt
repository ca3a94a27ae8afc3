/*
 * Collects the fixed keys, event names, error codes, request paths and small integer codes that
 * other code shares for socket messages, intents, notifications and file names. Every member is a
 * const val, so the compiler copies each value into the code that reads it, and there is no state
 * and no call order. Many values repeat under different names, for example "case", "type",
 * "roomHash" and "134". A lookup or comparison by value cannot tell those names apart. Every value
 * must stay equal to what the other side of each exchange sends or expects, so a changed string
 * silently stops matching.
 */
package com.fenlelix.chat.Utils

/**
 * Holds no mutable state and no initialisation logic, so reading a member never runs code in the
 * object. The two nested objects only group a few related values under a shorter qualifier.
 */
object Constants {


    /**
     * Each call-related value equals its own identifier. The "NEW" variants form a parallel set
     * with distinct strings, so a sender and a receiver must both use the same variant or their
     * strings will not match.
     */
    const val CALL_SID_KEY = "CALL_SID"
    const val INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE"
    const val INCOMING_NEW_CALL_INVITE = "INCOMING_NEW_CALL_INVITE"
    const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"
    const val CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE"
    const val ACTION_ACCEPT = "ACTION_ACCEPT"
    const val ACTION_NEW_ACCEPT = "ACTION_NEW_ACCEPT"
    const val ACTION_REJECT = "ACTION_REJECT"
    const val ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN"
    const val ACTION_NEW_REJECT = "ACTION_NEW_REJECT"
    const val ACTION_INCOMING_CALL_NOTIFICATION = "ACTION_INCOMING_CALL_NOTIFICATION"
    const val ACTION_NEW_INCOMING_CALL = "ACTION_NEW_INCOMING_CALL"
    const val INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID"
    const val INCOMING_NEW_CALL_NOTIFICATION_ID = "INCOMING_NEW_CALL_NOTIFICATION_ID"
    const val ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL"


    /**
     * The four web addresses are fixed at compile time. Pointing the app at another host means
     * changing them here and rebuilding, because nothing in this object reads them from
     * configuration.
     */
    const val COUNTRY_LIST_URL = "https://cdn.examplechat.example/setting/country.json"

    const val CONTACT_US = "https://chat.examplechat.example/contact"
    const val PRIVACY_POLICY = "https://chat.examplechat.example/privacy-policy"
    const val TERMS_OF_USE = "https://chat.examplechat.example/terms-of-use"
    /**
     * If this string is used as the local database file name, changing it leaves data stored under
     * the old name unread rather than moving it.
     */
    const val DEFAULT_DB_NAME = "fenlelix.realm"

    /**
     * Only 1 and 2 are defined, so any other Int, such as an unset 0, matches neither chat type in
     * an equality check.
     */
    const val CHAT_TYPE_PRIVATE: Int = 1
    const val CHAT_TYPE_GROUP: Int = 2

    /**
     * Intent actions match by exact string. If a manifest filter repeats one of these values as a
     * literal, editing the constant here does not update that filter.
     */
    object ACTION {
        const val MAIN_ACTION = "test.action.main"
        const val START_ACTION = "test.action.start"
        const val STOP_ACTION = "test.action.stop"
    }

    const val SOCKET_EVENT_GET_USER_INFO = "get_user_info"
    const val SOCKET_EVENT_GET_ROOM_DETAIL = "getRoomInfo"

    /**
     * The two states are 0 and 10, not consecutive, so compare against these names rather than
     * against an ordinal or a counter.
     */
    object STATE_SERVICE {
        const val NOT_CONNECTED = 0
        const val CONNECTED = 10
    }

    /**
     * Each default pairs an Int code, stored without a leading plus sign, with a display name. The
     * China name is written in Chinese characters and relies on the source being read as UTF-8,
     * which is Kotlin's default.
     */
    const val DEFAULT_COUNTRY_CODE = 60
    const val DEFAULT_COUNTRY_NAME = "Malaysia"

    const val DEFAULT_CHINA_COUNTRY_CODE = 86
    const val DEFAULT_CHINA_COUNTRY_NAME = "中国"

    const val SENDER_TYPE_MOBILE = "mobile"
    const val SENDER_TYPE_WEB = "web"
    /**
     * This is an Int, not a string like the two sender types above, so it cannot stand in for
     * "mobile" or "web".
     */
    const val MY_DEVICE_TYPE: Int = 1

    /**
     * SOCKET_EVENT and RTC_ARG_EVENT both hold "ev". The "case" keys that follow, together with
     * S_ARG_UPLOAD_CASE, hold one value under four names, so a JSON object can carry only one
     * "case" field for all of them.
     */
    const val SOCKET_EVENT = "ev"
    const val RTC_ARG_EVENT = "ev"
    const val RTC_ARG_MSG = "msg"
    const val RTC_ARG_BLOCK_CASE = "case"
    const val RTC_ARG_UPLOAD_CASE = "case"
    const val S_ARG_BLOCK_CASE = "case"
    const val RTC_ARG_CREATOR = "creator"
    const val RTC_ARG_IS_SUSPENDED = "isSuspended"
    const val RTC_ARG_LAST_SUSPENDED_UPDATED = "lastSuspendedUpdated"
    const val RTC_ARG_GROUP_ADMINS = "admins"
    const val RTC_ARG_MEMBER_LIST = "member_list"
    const val RTC_ARG_GROUP_PARTICIPANTS = "participants"
    const val RTC_ARG_GROUP_DESCRIPTION = "description"
    const val RTC_ARG_TYPE = "type"
    /**
     * "roomHash" appears here and again as RTC_ARG_ROOMHASH and S_ARG_ROOM_HASH. All three read or
     * write the same JSON field.
     */
    const val JSON_ARG_ROOM_HASH = "roomHash"
    const val RTC_ARG_COUNTRY_ID = "countryid"
    const val RTC_ARG_PHONENO = "phoneno"
    const val RTC_ARG_DATA = "data"
    const val RTC_ARG_ROOM_ID = "roomId"
    const val RTC_ARG_ID = "id"
    const val RTC_ARG_GROUP_IS_MUTED = "isMuted"
    const val RTC_ARG_DEVICE_ID = "deviceid"
    const val RTC_ARG_HASHING = "hashing"
    const val S_ARG_HASHING = "hashing"
    const val RTC_ARG_SENDER_CHAT_ID = "senderchatid"
    const val RTC_ARG_SENDER_ROOM_ID = "senderroomid"
    /**
     * The S_ARG and RTC_ARG forms of the sender chat and room ids hold identical strings, so
     * switching a call from one prefix to the other changes nothing in the payload.
     */
    const val S_ARG_SENDER_CHAT_ID = "senderchatid"
    const val S_ARG_SENDER_ROOM_ID = "senderroomid"
    const val SOCKET_EVENT_CHAT_FROM_CONTACT = "chat_from_contact"
    const val RTC_ARG_VALUE = "value"
    const val RTC_ARG_UPDATE_GROUP_NAME = "name"
    const val S_ARG_OPTION = "option"
    const val S_ARG_VALUE = "value"
    const val SOCKET_EVENT_SIGNAL_LEAVE = "signal_leave"
    const val RTC_ARG_SENDER = "sender"
    const val RTC_ARG_UPDATE_GROUP_IMAGE = "image"
    const val RTC_ARG_UPDATE_GROUP_DESC = "about"
    const val RTC_ARG_NICKNAME = "nick_name"
    const val RTC_ARG_STATUS = "status"
    const val RTC_ARG_ROOMHASH = "roomHash"
    const val RTC_ARG_CONTENT = "content"
    const val RTC_ARG_USER_LEVEL = "user_level"
    /**
     * RTC_ARG_REPLAYCHATHASH and S_ARG_REPLAY_CHATHASH both name "replyChatHash". Likewise
     * RTC_ARG_ORI_SENDER and RTC_ARG_ORINGAL_SENDER both name "oriSender".
     */
    const val RTC_ARG_REPLAYCHATHASH = "replyChatHash"
    const val S_ARG_REPLAY_CHATHASH = "replyChatHash"
    const val RTC_ARG_ORI_SENDER = "oriSender"

    const val RTC_ARG_RECEIVER_RECEIVED = "receiverReceived"


    const val RTC_ARG_ISFORWARD = "isForward"
    const val RTC_ARG_FILE_DATA = "file_data"
    const val RTC_ARG_FILE_NAME = "filename"
    const val S_ARG_ATTACH_TEX = "attachText"
    const val S_ARG_MSG = "msg"
    const val S_ARG_FORWARD_TARGET = "target"

    /**
     * The target type, phone and country keys exist with JSON_ARG, RTC_ARG and S_ARG prefixes but
     * hold the same three values. A payload built with one set can therefore be read with either
     * of the others.
     */
    const val JSON_ARG_TARGET_TYPE = "targettype"
    const val JSON_ARG_TARGET_PHONE_NO = "targetphoneno"
    const val JSON_ARG_TARGET_COUNTRY_ID = "targetcountryid"

    const val RTC_ARG_TARGET_TYPE = "targettype"
    const val RTC_ARG_TARGET_COUNTRYID = "targetcountryid"
    const val RTC_ARG_TARGET_PHONENUM = "targetphoneno"

    //SOCKET RTC
    const val RTC_ARG_MEMBER_IDS = "member_ids"
    const val RTC_ARG_ROOMIDENTITY = "roomIdentity"
    const val RTC_ARG_ORINGAL_SENDER = "oriSender"
    const val S_ARG_FORWARD_TO = "forwardTo"

    //region utils parameter + variable
    const val S_ARG_UID = "uid"
    /**
     * "evId" and "uid" are separate from the "ev" and "id" keys above. Every key matches as an
     * exact, case-sensitive string.
     */
    const val S_ARG_EVID = "evId"
    const val RTC_ARG_WEB_ROOMID = "web_roomid"
    const val RTC_ARG_WEB_MSG_ID = "web_msg_id"
    const val RTC_ARG_CAPTCHA_TEXT = "captchaText"
    const val RTC_ARG_IDENTITY = "identity"
    const val RTC_ARG_AWAYSTATUS = "awayStatus"
    const val S_ARG_SOCKET_ID = "socketId"
    /**
     * S_ARG_PROFILE_STATUS reuses "awayStatus", the same field as RTC_ARG_AWAYSTATUS.
     */
    const val S_ARG_PROFILE_STATUS = "awayStatus"
    const val S_ARG_PROFILE_NAME = "displayName"
    const val S_ARG_ROOM_HASH = "roomHash"
    const val S_ARG_PHONENO = "phoneno"
    const val S_ARG_COUNTRY_ID = "countryid"
    const val S_ARG_MSG_CHATHASH = "chatHash"
    const val S_ARG_MSG_TYPE = "type"
    const val S_ARG_MSG_CONTENT = "content"
    const val S_ARG_TARGET_TYPE = "targettype"
    const val S_ARG_TARGET_PHONE_NO = "targetphoneno"
    const val S_ARG_TARGET_COUNTRY_ID = "targetcountryid"

    //endregion

    //region utils values

    const val FB_PUSH_TYPE_CALL = "call"
    /**
     * FB_PUSH_TYPE_MESSAGE is "message", the same value as SOCKET_EVENT_SEND further down, so a
     * string check alone cannot tell that push type from that event name.
     */
    const val FB_PUSH_TYPE_MESSAGE = "message"
    const val FB_PUSH_TYPE_NOTIFICATION = "notification"

    /**
     * The start and end call values are snake_case, unlike the camelCase signal names below. Case
     * and underscores must match exactly.
     */
    const val FB_CALL_TYPE_START_CALL = "start_call"
    const val FB_CALL_TYPE_END_CALL = "end_call"

    /**
     * These are lowercase identifiers. A comparison against input in another case fails unless
     * that input is lowercased first.
     */
    const val SOCIAL_MEDIA_TYPE_FACEBOOK = "facebook"
    const val SOCIAL_MEDIA_TYPE_INSTAGRAM = "instagram"
    const val SOCIAL_MEDIA_TYPE_TWITTER = "twitter"

    //endregion


    //region Socket Parameter
    const val SOCKET_EVENT_USER_STATUS = "userstatus"
    const val SOCKET_EVENT_CONFIRM_CHANGE_PHONE_NUM = "confirm_tac_changePhoneNo"
    const val SOCKET_EVENT_LOGOUT = "logout"
    const val SOCKET_EVENT_MSG_BY_ROOM = "msg_by_room"
    const val SOCKET_EVENT_UPDATE_DEVICE_TOKEN = "update_device_token"
    const val SOCKET_EVENT_REQ_TAC_CHANGEPHONE_NUM = "request_tac_changePhoneNo"
    const val SOCKET_EVENT_REQUEST_TAC = "request_tac"
    const val SOCKET_EVENT_CONFIRM_TAC = "confirm_tac"
    const val SOCKET_EVENT_SEND_MESSAGE = "send_msg"
    const val SOCKET_GROUP_MUTE_MEMBER_FOR_YOU = "group_mute_member_4u"
    /**
     * Signal events exist twice: a snake_case set such as "signal_answer" and a camelCase R set
     * such as "signalAnswer". A listener registered under one spelling never receives an event
     * emitted under the other.
     */
    const val SOCKET_EVENT_SIGNAL_CALL_YOU = "signal_callYou"
    const val SOCKET_EVENT_SIGNAL_CANDIDATE = "signal_candidate"
    const val SOCKET_EVENT_SIGNAL_OFFER = "signal_offer"
    const val SOCKET_EVENT_SIGNAL_CALL = "signal_call"
    const val SOCKET_EVENT_SIGNAL_CALL_ACCEPTED = "signal_callAccepted"
    const val SOCKET_EVENT_SIGNAL_ANSWER = "signal_answer"
    const val SOCKET_EVENT_SIGNAL_CALL_REJECTED = "signal_callRejected"
    const val SOCKET_EVENT_SIGNAL_R_ANSWER = "signalAnswer"
    const val SOCKET_EVENT_SIGNAL_R_CALL_ACCEPTED = "signalCallAccepted"
    const val SOCKET_EVENT_SIGNAL_R_CALL_REJECTED = "signalCallRejected"
    const val SOCKET_EVENT_SIGNAL_R_CALL_YOU = "signalCallYou"
    const val SOCKET_EVENT_SIGNAL_R_CANDIDATE = "signalCandidate"
    const val SOCKET_EVENT_SIGNAL_R_LEAVE = "signalLeave"
    const val SOCKET_EVENT_SIGNAL_R_OFFER = "signalOffer"
    /**
     * This Int opens the user-event code series that resumes at SOCKET_U_EVENT_CHANGE_DISPLAY_NAME
     * with 2 through 18. Together they form the unique run 1 to 18, so a new kind should take 19
     * rather than reuse a number.
     */
    const val SOCKET_U_EVENT_CHANGE_IMAGE_PROFILE = 1
    const val S_ARG_DEVICEID = "deviceid"
    const val S_ARG_CHAT_PROP = "chatProp"
    /**
     * "case" once more, shared with the block and upload case keys defined earlier.
     */
    const val S_ARG_UPLOAD_CASE = "case"
    const val S_ARG_GROUP_PARTICIPANTS = "participants"
    const val S_ARG_MUTE_NOTIFY = "muteNotify"
    const val S_ARG_MUTE_NOTIFY_DURATION = "muteNotifyDuration"
    const val S_ARG_NOTIFY = "notify"
    const val S_ARG_ORI_CHATHASH = "oriChatHash"
    const val RTC_ARG_CODE = "code"
    const val S_ARG_IDENTIFIER = "identifier"
    const val S_ARG_SHOW_NOTIFY = "showNotify"
    const val S_ARG_GROUP_NAME = "groupname"
    const val S_ARG_STATUS = "status"
    const val S_ARG_TAC = "tac"
    /**
     * "callback" is shared by S_ARG_CALLBACK, S_ARG_UPLOAD_CALLBACK and S_ARG_U_CALLBACK.
     */
    const val S_ARG_CALLBACK = "callback"

    const val S_ARG_USERS = "users"
    const val S_ARG_NOTIFICATION_ID = "notification_id"
    const val S_ARG_LANGUAGES = "languages"
    /**
     * The phone-change keys are the plain words "new" and "old", so they can collide with any
     * other field of the same name in one payload.
     */
    const val S_ARG_NEW_PHONE = "new"
    const val S_ARG_OLD_PHONE = "old"
    const val S_ARG_UPDATE_GROUP_DESC = "about"
    const val S_ARG_UPDATE_GROUP_NAME = "name"
    const val S_ARG_GROUP_IMAGE = "image"
    /**
     * The device token and device type use the short keys "dvcToken" and "dvcType". MY_DEVICE_TYPE
     * is the only device type value defined in this object, and it is an Int.
     */
    const val S_ARG_FCM_TOKEN = "dvcToken"
    const val S_ARG_FCM_DEVICE_TYPE = "dvcType"
    const val S_ARG_CALL_ID = "callID"

    const val RTC_ARG_ISDELETED = "isDeleted"

    const val SOCKET_EVENT_USER_ONLINE_STATUS = "user_online_status"
    const val SOCKET_EVENT_CHECK_USER_ONLINE_STATUS = "check_user_online_status"
    const val SOCKET_EVENT_GET_MY_INFO = "get_my_info"
    /**
     * "getRoomHash" is also the value of API_GET_ROOM_HASH, so the socket event and the API
     * constant share one name.
     */
    const val SOCKET_EVENT_GET_ROOM_HASH = "getRoomHash"
    const val SOCKET_EVENT_LOGIN = "login"
    const val SOCKET_EVENT_HOME = "home"
    const val SOCKET_EVENT_BLOCK_USER = "block_user"

    /**
     * Many event names here reappear under RTC_EVENT names with identical strings, for example
     * "delete_msg", "receive_msg" and "block_user". A handler that dispatches on the string treats
     * both names as one event.
     */
    const val SOCKET_EVENT_DELETE_MESSAGE = "delete_msg"
    const val SOCKET_EVENT_DELETE_ROOM_4U = "delete_room_4u"
    const val SOCKET_EVENT_SEND_CHAT = "send_chat"
    const val SOCKET_EVENT_READ_MESSAGE_ACK = "read_msg_acknowledge"
    const val SOCKET_EVENT_READ_MESSAGE_ACK_BUNDLE = "read_msg_acknowledge_bundle"
    const val SOCKET_EVENT_RECEIVE_MESSAGE_ACK = "receive_msg_acknowledge"
    const val SOCKET_EVENT_RECEIVER_RECEIVE_MSG = "receiver_receive_message"
    const val SOCKET_EVENT_SENDER_RECEIVED_MESSAGE_ACK = "sender_receive_message_ack"
    const val SOCKET_EVENT_RECEIVER_READ_MSG = "receiver_read_message"
    const val SOCKET_EVENT_RECEIVER_READ_MESSAGE_BUNDLE = "receiver_read_message_bundle"
    const val SOCKET_EVENT_SENDER_READ_MESSAGE_ACK = "sender_read_message_ack"
    const val SOCKET_EVENT_SENDER_READ_MESSAGE_BUNDLE_ACK = "sender_read_message_bundle_ack"
    const val SOCKET_EVENT_RECEIVE_MESSAGE = "receive_msg"
    const val SOCKET_CHEACK_ACTIVE_CALL = "signal_check"
    const val SOCKET_APPS_VERSION_UPDATED = "apps_version_updated"
    const val SOCKET_ARG_WEBSIGNAL_QRCODE = "qrCode"


    //endregion

    //region Socket Error Code
    const val SOCKET_ERROR_NEW_USER = "104"
    /**
     * Error codes are strings, so they must be compared with values such as "104", not the number
     * 104. A code parsed as an Int needs converting first.
     */
    const val SOCKET_ERROR_USER_SUSPEND_UNSUSPEND_ERROR = "111"
    const val SOCKET_ERROR_HAVENT_LOGIN = "121"
    const val SOCKET_ERROR_CODE_NICKNAME_NOT_AVAILABLE = "124"
    /**
     * Three names share "134". A when over codes takes whichever of them is listed first, and for
     * that value the later branches are never reached.
     */
    const val SOCKET_ERROR_BLOCK_USER = "134"
    const val SOCKET_ERROR_CODE_TAC_INVALID = "134"
    const val SOCKET_ERROR_USER_NOT_FOUND = "134"
    const val SOCKET_ERROR_CONTACT_NOT_FOUND = "136"
    const val SOCKET_ERROR_GROUP_ROOM_NOT_FOUND = "145"
    const val SOCKET_ERROR_CODE_ALREADY_SUSPENDED = "164"
    const val SOCKET_ERROR_CODE_REACHED_MAX_LIMIT_GROUP = "180"
    const val SOCKET_ERROR_USER_DISPLAY_NAME_EXIST = "182"
    /**
     * The codes run from "104" to "300" with gaps, and they are strings, so they cannot be checked
     * by numeric range.
     */
    const val SOCKET_ERROR_MISSING_PARAMETER = "300"
    //endregion

    //region Message Type
    const val MSG_TYPE = "msg_type"
    /**
     * MSG_TYPE above holds the key "msg_type". The entries from here on are values for a type
     * field, not keys.
     */
    const val MSG_TYPE_CONTACT = "contact"
    /**
     * "docs" is also UPLOAD_CASE_DOCS, and "image" is also UPLOAD_CASE_CHAT and the group image
     * keys, so those values compare equal across groups.
     */
    const val MSG_TYPE_DOC = "docs"
    const val MSG_TYPE_TEXT = "text"
    const val MSG_TYPE_INFO = "info"
    /**
     * MSG_TYPE_RTC_INFO is "event", not "info", which keeps it distinct from MSG_TYPE_INFO.
     */
    const val MSG_TYPE_RTC_INFO = "event"
    const val MSG_TYPE_IMAGE = "image"
    const val MSG_TYPE_VIDEO = "video"
    const val MSG_TYPE_VOICE = "voice"
    const val MSG_TYPE_LOCATION = "location"
    //endregion

    //region Upload Case
    const val UPLOAD_CASE_PROFILE_IMAGE_FROM_RTC = "profile_image_from_rtc"
    /**
     * Upload cases mix styles, for example "groupimageFromRtc", "update_groupimageFromRtc" and
     * "groupProfile". Each must be sent exactly as written.
     */
    const val UPLOAD_CASE_PROFILE = "profile"
    const val UPLOAD_CASE_CHAT = "image"
    const val UPLOAD_CASE_GROUP_IMAGE_FROM_RTC = "groupimageFromRtc"
    const val UPLOAD_CASE_GROUP_UPDATE_IMAGE_FROM_RTC = "update_groupimageFromRtc"
    const val UPLOAD_CASE_GROUP_IMAGE = "groupimage"
    const val UPLOAD_CASE_GROUP_PROFILE = "groupProfile"
    const val UPLOAD_CASE_CONTACT_LIST = "contact_list"
    const val UPLOAD_CASE_DOCS = "docs"

    /**
     * "type", "callback" and "name" also appear under message, socket and RTC names, so these
     * upload keys cannot be told apart from those by value.
     */
    const val S_ARG_UPLOAD_TYPE = "type"
    const val S_ARG_UPLOAD_CALLBACK = "callback"
    const val S_ARG_UPLOAD_NAME = "name"
    const val S_ARG_UPLOAD_KEY = "key"
    //endregion

    //region RTC parameter
    const val RTC_ARG_GROUP_TIER1 = "tier1"
    const val RTC_ARG_GROUP_TIER2 = "tier2"
    const val RTC_ARG_CONTACT_NAME = "contact_name"
    const val RTC_ARG_AVATAR_URL = "avatarUrl"
    const val RTC_ARG_CHANGE_BY = "changeBy"
    const val RTC_ARG_NAME = "name"
    const val RTC_ARG_CREATED = "created"
    const val RTC_ARG_ACTUAL_PARTICIPANTS = "actualRecipients"
    const val RTC_ARG_CHATHASH = "chatHash"
    /**
     * Search for these fields by value. The recipients values, such as "reachedRecipients", are
     * spelled differently from the constant names.
     */
    const val RTC_ARG_REACHED_RECEIPIENTS = "reachedRecipients"
    const val RTC_ARG_READED_RECEIPIENTS = "readedRecipients"
    const val RTC_ARG_IS_ALL_READED = "isAllReaded"
    const val RTC_ARG_SERVER_RECEIVED = "serverReceived"
    const val RTC_ARG_REACHED_RECEIPIENTS_TIME = "reachedRecipientsTime"
    const val RTC_ARG_READED_RECEIPIENTS_TIME = "readedRecipientsTime"
    const val RTC_ARG_IS_ALL_REACHED = "isAllReached"
    const val RTC_ARG_UNREADED_COUNT = "unreadedCount"
    const val RTC_ARG_DISPLAY_NAME = "displayName"

    const val RTC_ARG_MEMBER_ID = "member_id"
    const val RTC_ARG_GROUPNAME = "groupname"
    /**
     * RTC_ARG_LAST_UPDATED ("last_updated") and JSON_ARG_LAST_UPDATE ("last_update") differ by one
     * letter and are separate keys.
     */
    const val RTC_ARG_LAST_UPDATED = "last_updated"
    const val RTC_ARG_GROUP_MUTE = "groupMute"
    const val RTC_ARG_PRIVATE = "private"
    const val RTC_ARG_ICON = "icon"
    const val RTC_ARG_GROUP = "group"
    const val RTC_ARG_LAST_MESSAGE = "last_message"
    const val RTC_ARG_COUNTRY_LOGO = "country_logo"
    /**
     * "mute" is shared with JSON_ARG_MUTE.
     */
    const val RTC_ARG_GROUP_MUTE_PUSH_NOTIFICATION = "mute"


    //endregion

    //region SOCKET EVENT TYPE
    const val SOCKET_EVENT_SEND = "message"
    const val SOCKET_EVENT_SIGNAL_GET_STUN = "signal_get_stun"
    const val SOCKET_EVENT_SIGNAL_REJECT_CALL = "signal_call_rejected"
    const val SOCKET_EVENT_SIGNAL_CALL_ACCEPT = "signal_call_accepted"
    /**
     * SOCKET_EVENT_SIGNAL_NAME holds "name", the same value as RTC_ARG_NAME and the
     * update-group-name keys.
     */
    const val SOCKET_EVENT_SIGNAL_NAME = "name"
    /**
     * Group events come in families that share a stem: the base name, a "_4u" form, a "_u" form,
     * and each of those with "_ack" appended. Take "group_add_user", "group_add_user_4u" and
     * "group_add_user_4u_ack": emitter and listener must use the same member of the family.
     */
    const val SOCKET_EVENT_GROUP_LEFT = "group_left"
    const val SOCKET_EVENT_GROUP_LEFT_FOR_YOU = "group_left_4u"
    const val SOCKET_EVENT_GROUP_LEFT_FOR_YOU_ACK = "group_left_4u_ack"
    const val SOCKET_EVENT_UPLOAD_REQUEST = "upload_request"
    const val SOCKET_EVENT_UPLOAD_CONFIRM = "upload_confirm"
    /**
     * Most pending-login events start with "login_", but
     * SOCKET_EVENT_GET_PENDING_MUTE_NOTIFY_SETTING is "mute_notify_setting" without it.
     */
    const val SOCKET_EVENT_GET_PENDING_EVENTS = "login_pending_events"
    const val SOCKET_EVENT_GET_PENDING_DELETE_MSG_EVENT = "login_delete_msg_event"
    const val SOCKET_EVENT_GET_PENDING_MESSAGE = "login_pending_message"
    const val SOCKET_EVENT_GET_PENDING_MISSED_CALL = "login_pending_missed_call"
    const val SOCKET_EVENT_GET_PENDING_MUTE_NOTIFY_SETTING = "mute_notify_setting"
    const val SOCKET_EVENT_GET_PENDING_READ_ACK = "login_pending_read_acknowledgment"
    const val SOCKET_EVENT_GET_PENDING_RECEIVE_ACK = "login_pending_receive_acknowledgment"
    const val SOCKET_EVENT_SAVE_PROFILE_STATUS = "store_my_info_away_status"
    const val SOCKET_EVENT_SAVE_PROFILE_NAME = "store_my_info_display_name"
    const val SOCKET_EVENT_GROUP_ADD_USER_YOU = "group_add_user_u"
    const val SOCKET_EVENT_GROUP_ADD_USER_YOU_ACK = "group_add_user_u_ack"
    const val SOCKET_EVENT_GROUP_REMOVE_USER_YOU = "group_remove_user_u"
    const val SOCKET_EVENT_GROUP_REMOVE_USER_YOU_ACK = "group_remove_user_u_ack"
    const val SOCKET_EVENT_GROUP_ADD_ADMIN_YOU = "group_add_admin_u"
    const val SOCKET_EVENT_GROUP_ADD_ADMIN_YOU_ACK = "group_add_admin_u_ack"
    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN_YOU = "group_remove_admin_u"
    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN_YOU_ACK = "group_remove_admin_u_ack"
    const val SOCKET_EVENT_GROUP_ADD_USERS = "group_add_users"
    const val SOCKET_EVENT_GROUP_ADD_USER = "group_add_user"
    const val SOCKET_EVENT_GROUP_ADD_USER_FOR_YOU = "group_add_user_4u"
    const val SOCKET_EVENT_GROUP_ADD_USER_FOR_YOU_ACK = "group_add_user_4u_ack"
    const val SOCKET_EVENT_GROUP_REMOVE_USER = "group_remove_user"
    const val SOCKET_EVENT_GROUP_REMOVE_USER_FOR_YOU = "group_remove_user_4u"
    const val SOCKET_EVENT_GROUP_REMOVE_USER_FOR_YOU_ACK = "group_remove_user_4u_ack"
    const val SOCKET_EVENT_GROUP_ADD_ADMIN = "group_add_admin"
    const val SOCKET_EVENT_GROUP_ADD_ADMIN_FOR_YOU = "group_add_admin_4u"
    const val SOCKET_EVENT_GROUP_ADD_ADMIN_FOR_YOU_ACK = "group_add_admin_4u_ack"
    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN = "group_remove_admin"
    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN_FOR_YOU = "group_remove_admin_4u"
    const val SOCKET_EVENT_GROUP_REMOVE_ADMIN_FOR_YOU_ACK = "group_remove_admin_4u_ack"
    const val SOCKET_EVENT_GROUP_IMAGE_CHANGE = "group_image_change"
    const val SOCKET_EVENT_GROUP_IMAGE_CHANGE_ACK = "group_image_change_ack"
    const val SOCKET_GROUP_SUSPEND = "suspend"
    const val SOCKET_GROUP_SUSPEND_FOR_YOU = "suspend_4u"
    const val SOCKET_GROUP_SUSPEND_FOR_YOU_ACK = "suspend_4u_ack"
    const val SOCKET_GROUP_UNSUSPEND = "unsuspend"
    const val SOCKET_GROUP_UNSUSPEND_FOR_YOU = "unsuspend_4u"
    const val SOCKET_GROUP_UNSUSPEND_FOR_YOU_ACK = "unsuspend_4u_ack"
    const val SOCKET_EVENT_GROUP_UPDATE_INFO = "group_update_info"
    const val SOCKET_EVENT_GROUP_UPDATE_INFO_FOR_YOU = "group_update_info_4u"
    const val SOCKET_EVENT_GROUP_UPDATE_INFO_FOR_YOU_ACK = "group_update_info_4u_ack"
    const val SOCKET_EVENT_USER_EVENT = "user_event"
    const val SOCKET_EVENT_USER_EVENT_REQUEST = "user_event_request"
    const val SOCKET_EVENT_CLEAR_ROOM = "clear_room"
    const val SOCKET_EVENT_DELETE_CHAT_FOR_ME = "delete_chat_for_me"
    const val SOCKET_EVENT_WEBSIGNAL_CANDIDATE = "websignal_candidate"
    const val SOCKET_EVENT_WEBSIGNAL_CANDIDATE_4U = "websignal_candidate_4u"
    const val SOCKET_EVENT_WEBSIGNAL_ASK_RECONNECT = "websignal_ask_reconnect"
    const val SOCKET_EVENT_AUTHORIZE_WEB = "authorize_web"
    const val SOCKET_EVENT_COUNTRY_CODES = "country_codes"
    const val SOCKET_EVENT_CONTACT_EXSISTANCE = "contact_existence"
    const val SOCKET_EVENT_PHONE_AVAILABILE = "phone_availability"
    const val SOCKET_EVENT_WEBSIGNAL_OFFER = "websignal_offer"
    const val SOCKET_EVENT_WEBSIGNAL_ANSWER_4U = "websignal_answer_4u"
    const val SOCKET_EVENT_GET_MEMBER_LIST = "get_member_list"
    const val SOCKET_EVENT_GET_MEMBER_LIST_UPDATED = "member_list_updated"
    /**
     * The suspend events have no "group_" prefix. "suspend_u" and "suspended_list_updated" are
     * distinct strings from the "suspend", "suspend_4u" family defined earlier.
     */
    const val SOCKET_SUSPEND_YOU = "suspend_u"
    const val SOCKET_SUSPENDED_LIST_UPDATED = "suspended_list_updated"
    const val SOCKET_EVENT_CREATE_GROUP = "group_create"
    const val SOCKET_EVENT_CREATE_GROUP_FOR_YOU = "group_create_4u"
    const val SOCKET_EVENT_CREATE_GROUP_FOR_YOU_ACK = "group_create_4u_ack"
    const val SOCKET_EVENT_GET_SUSPENDED_LIST = "get_suspended_list"
    const val SOCKET_EVENT_DELETE_MESSAGE_FOR_U_ACK = "delete_msg_4u_ack"
    const val SOCKET_EVENT_DELETE_MESSAGE_FOR_U = "delete_msg_4u"
    const val SOCKET_EVENT_DELETE_ROOM = "delete_room"
    const val SOCKET_EVENT_DELETE_ROOM_4U_ACK = "delete_room_4u_ack"
    const val SOCKET_EVENT_FORWARD_MESSAGE = "forward_msg"
    const val SOCKET_GROUP_MUTE_MEMBER = "group_mute_member"
    const val SOCKET_GROUP_MUTE_MEMBER_FOR_YOU_ACK = "group_mute_member_4u_ack"
    const val SOCKET_GROUP_MUTE_MEMBER_YOU = "group_mute_member_u"
    const val SOCKET_GROUP_MUTE_MEMBER_YOU_ACK = "group_mute_member_u_ack"
    const val SOCKET_GROUP_UNMUTE_MEMBER = "group_unmute_member"
    const val SOCKET_GROUP_UNMUTE_MEMBER_FOR_YOU = "group_unmute_member_4u"
    const val SOCKET_GROUP_UNMUTE_MEMBER_FOR_YOU_ACK = "group_unmute_member_4u_ack"
    const val SOCKET_GROUP_UNMUTE_MEMBER_YOU = "group_unmute_member_u"
    const val SOCKET_GROUP_UNMUTE_MEMBER_YOU_ACK = "group_unmute_member_u_ack"
    const val SOCKET_GROUP_EVENT_MUTE_NOTIFY = "mute_notify"
    /**
     * Worked example of the user-event series: a code of 9 equals SOCKET_U_EVENT_GROUP_LEFT, while
     * 0 or 19 equals no constant here.
     */
    const val SOCKET_U_EVENT_CHANGE_DISPLAY_NAME = 2
    const val SOCKET_U_EVENT_CHANGE_AWAY_STATUS = 3
    const val SOCKET_U_EVENT_GROUP_CREATE = 4
    const val SOCKET_U_EVENT_GROUP_CHANGE_IMAGE = 5
    const val SOCKET_U_EVENT_GROUP_CHANGE_DESCRIPTION = 6
    const val SOCKET_U_EVENT_GROUP_KIKED_OUT_USER_REMAINING = 7
    const val SOCKET_U_EVENT_GROUP_KIKED_OUT_USER_TARGET = 8
    const val SOCKET_U_EVENT_GROUP_LEFT = 9
    const val SOCKET_U_EVENT_GROUP_ADD_NEW_USER_REMAINING = 10
    const val SOCKET_U_EVENT_GROUP_ADD_NEW_USER_TARGET = 11
    const val SOCKET_U_EVENT_GROUP_ADD_ADMIN_USER_REMAINING = 12
    const val SOCKET_U_EVENT_GROUP_ADD_ADMIN_USER_TARGET = 13
    const val SOCKET_U_EVENT_GROUP_REMOVE_ADMIN_USER_REMAINING = 14
    const val SOCKET_U_EVENT_GROUP_REMOVE_ADMIN_USER_TARGET = 15
    const val SOCKET_U_EVENT_GROUP_DELETE_MESSAGE_FOR_EVERYONE = 16
    const val SOCKET_U_EVENT_NOTIFY_CHANGE_PHONE_NUMBER_TO_GROUP = 17
    const val SOCKET_U_EVENT_NOTIFY_CHANGE_PHONE_NUMBER_TO_PRIVATE = 18

    const val S_ARG_CONTACTS = "contacts"
    const val SOCKET_EVENT_MISSED_CALL_4U = "missed_call_4u"
    const val SOCKET_EVENT_MISSED_CALL_4U_ACK = "missed_call_4u_ack"
    const val SOCKET_EVENT_LISTEN_CONTACT_CHANGE_PHONE = "contact_change_phone"
    /**
     * This for-you form ends in "_4room", not the "_4u" used by the group families, so building it
     * by appending "_4u" gives a different event.
     */
    const val SOCKET_EVENT_CONTACT_CHANGE_PHONE_FOR_YOU = "contact_change_phone_4room"
    //endregion

    // REgion RTC
    const val RTC_EVENT_CHAT_ROOM_INFO = "chat_room_info"
    /**
     * RTC event names largely repeat socket event values; for example RTC_EVENT_SUSPEND and
     * SOCKET_GROUP_SUSPEND are both "suspend". Some exist only here, such as "scroll_to_message",
     * "clear_history" and "room_list_ack".
     */
    const val RTC_EVENT_GET_MEMBER_LIST = "get_member_list"
    const val RTC_EVENT_GET_FILE = "get_file"
    const val RTC_EVENT_CREATE_GROUP = "create_group"
    const val RTC_EVENT_RECEIVE_MESSAGE = "receive_msg"
    const val RTC_EVENT_USER_DATA = "user_data"
    const val RTC_EVENT_ROOM_MESSAGE_LIST = "room_message_list"
    const val RTC_EVENT_ROOMLIST = "room_list"
    const val RTC_EVENT_SEARCH_ROOM_LIST = "search_room_list"
    const val RTC_EVENT_SEARCH_MESSAGE_LIST = "search_message_list"
    /**
     * "getRoomInfo" equals SOCKET_EVENT_GET_ROOM_DETAIL, while API_ROOM_INFO is "roomInfo". The
     * two strings are not interchangeable.
     */
    const val RTC_EVENT_GET_ROOM_INFO = "getRoomInfo"
    const val RTC_EVENT_DELETE_MESSAGE = "delete_msg"
    const val RTC_EVENT_DELETE_MESSAGE_FOR_YOU = "delete_msg_4u"
    const val RTC_EVENT_DELETE_ROOM_FOR_YOU = "delete_room_4u"
    const val RTC_EVENT_FORWARD_MESSAGE = "forward_msg"
    const val RTC_EVENT_SCROLL_TO_MESSAGE = "scroll_to_message"
    const val RTC_EVENT_SUSPEND = "suspend"
    const val RTC_EVENT_SUSPEND_FOR_YOU = "suspend_4u"
    const val RTC_EVENT_UNSUSPEND = "unsuspend"
    const val RTC_EVENT_UNSUSPENDED_FOR_YOU = "unsuspend_4u"
    const val RTC_EVENT_CLEAR_HISTORY = "clear_history"
    const val RTC_EVENT_RECEIVER_RECEIVE_MSG = "receiver_receive_message"
    const val RTC_EVENT_SENDER_RECEIVER_MESSAGE_ACK = "sender_receive_message_ack"
    const val RTC_EVENT_RECEIVER_READ_MESSAGE_BUNDLE = "receiver_read_message_bundle"
    const val RTC_EVENT_SENDER_READ_MESSAGE_BUNDLE_ACK = "sender_read_message_bundle_ack"
    const val RTC_EVENT_RECEIVER_READ_MESSAGE = "receiver_read_message"
    const val RTC_EVENT_SENDER_READ_MESSAGE_ACK = "sender_read_message_ack"
    const val RTC_EVENT_READ_MESSAGE_ACK = "read_msg_acknowledge"
    const val RTC_EVENT_UPDATE_UNREAD_COUNT = "update_unread_count"
    const val RTC_EVENT_READ_MESSAGE_ACK_BUNDLE = "read_msg_acknowledge_bundle"
    const val RTC_EVENT_STORE_MY_DISPLAY_NAME = "store_my_info_display_name"
    const val RTC_EVENT_STORE_MY_AWAY_STATUS = "store_my_info_away_status"
    const val RTC_EVENT_BLOCK_USER = "block_user"
    const val RTC_EVENT_GROUP_MUTE_MEMBER_YOU = "group_mute_member_u"
    const val RTC_EVENT_GROUP_UNMUTE_MEMBER_U = "group_unmute_member_u"
    const val RTC_EVENT_GROUP_MUTE_MEMBER_FOR_YOU = "group_mute_member_4u"
    const val RTC_GROUP_EVENT_MUTE_NOTIFY = "mute_notify"
    const val RTC_EVENT_GROUP_UNMUTE_MEMBER = "group_unmute_member"
    const val RTC_EVENT_GROUP_UNMUTE_MEMBER_FOR_YOU = "group_unmute_member_4u"
    const val RTC_EVENT_GROUP_MUTE_MEMBER = "group_mute_member"
    const val RTC_EVENT_GROUP_DELETE_ROOM = "delete_room"
    const val RTC_EVENT_STORE_MY_PROFILE_PHOTO = "store_my_profile_photo"
    const val RTC_EVENT_SEND_MSG = "send_msg"
    const val RTC_EVENT_SUSPEND_LIST_UPDATED = "suspended_list_updated"
    const val RTC_EVENT_GROUP_ADD_USER = "group_add_user"
    const val RTC_EVENT_GROUP_REMOVE_USER = "group_remove_user"
    const val RTC_EVENT_GROUP_ADD_ADMIN = "group_add_admin"
    const val RTC_EVENT_GROUP_REMOVE_ADMIN = "group_remove_admin"
    const val RTC_EVENT_GROUP_ADD_USER_4U = "group_add_user_4u"
    const val RTC_EVENT_GROUP_ADD_USER_U = "group_add_user_u"
    const val RTC_EVENT_GROUP_ADD_ADMIN_U = "group_add_admin_u"
    const val RTC_EVENT_GROUP_ADD_ADMIN_FOR_YOU = "group_add_admin_4u"
    const val RTC_EVENT_GROUP_REMOVE_USER_U = "group_remove_user_u"
    const val RTC_EVENT_GROUP_REMOVE_USER_FOR_YOU = "group_remove_user_4u"
    const val RTC_EVENT_GROUP_REMOVE_ADMIN_YOU = "group_remove_admin_u"
    const val RTC_EVENT_GROUP_REMOVE_ADMIN_FOR_YOU = "group_remove_admin_4u"
    const val RTC_EVENT_GROUP_UPDATE_INFO = "group_update_info"
    const val RTC_EVENT_GROUP_UPDATE_INFO_FOR_YOU = "group_update_info_4u"
    const val RTC_EVENT_SUSPEND_U = "suspend_u"
    const val RTC_EVENT_CHAT_FROM_CONTACT = "chat_from_contact"
    const val RTC_EVENT_GROUP_LEFT = "group_left"
    /**
     * These "_ack" names pair with "user_data" and "room_list" above by appending the suffix to
     * the same stem.
     */
    const val RTC_EVENT_USER_DATA_ACK = "user_data_ack"
    const val RTC_EVENT_ROOMLIST_ACK = "room_list_ack"
    const val RTC_EVENT_GROUP_IMAGE_CHANGE = "group_image_change"
    // endregion

    // region RTC Arguments
    const val RTC_ARG_MSG_CONTENT = "content"
    /**
     * This and RTC_ARG_MSG_CONTENT just above hold "type" and "content", the same values as
     * S_ARG_MSG_TYPE and S_ARG_MSG_CONTENT.
     */
    const val RTC_ARG_MSG_TYPE = "type"
    const val JSON_ARG_MUTE = "mute"
    const val JSON_ARG_LAST_UPDATE = "last_update"
    // endregion

    // region upload status, type
    const val UPLOAD_STATUS_FRESH = "FRESH"
    /**
     * Upload statuses are uppercase strings, and "INPROGRESS" has no underscore. Any status stored
     * or compared as text must use the exact value, and renaming a value would stop earlier stored
     * text from matching.
     */
    const val UPLOAD_STATUS_IN_PROGRESS = "INPROGRESS"
    const val UPLOAD_STATUS_COMPLETED = "COMPLETED"
    const val UPLOAD_STATUS_FAILED = "FAILED"
    const val UPLOAD_STATUS_CANCELED = "CANCELED"

    /**
     * These keys live inside an upload callback. "chatId" here differs from the "id" and
     * "chatHash" keys used for messages.
     */
    const val S_ARG_U_CALLBACK_MSG_ID = "chatId"
    const val S_ARG_U_CALLBACK = "callback"
    const val S_ARG_U_CALLBACK_CONTACT_REF = "authRef"
    const val S_ARG_U_CALLBACK_PATH = "mypath"
    const val S_ARG_U_CALLBACK_NAME = "fileName"
    const val S_ARG_U_CALLBACK_TYPE = "contentType"
    const val S_ARG_U_CALLBACK_ROOMID = "roomId"
    const val S_ARG_U_CALLBACK_IMG_INDX = "imgIndex"
    const val S_ARG_U_CALLBACK_PHONE_PHONE = "phone"
    const val S_ARG_U_CALLBACK_PHONE_CODE = "phoneCode"
    const val S_ARG_U_CALLBACK_CASE = "uploadCase"

    // endregion


    //region Replace parameter
    const val PHONE_NUMBER_EXTRA_REGEX = "[+,\\-,\" \"]"
    //endregion


    //region user level
    const val USER_LEVEL_MEMBER = 0
    /**
     * User levels are the Ints 0 to 3, with member at 0. They match by value, so a level outside
     * 0..3 matches none of them.
     */
    const val USER_LEVEL_SUPER_ADMIN = 1
    const val USER_LEVEL_SPECIAL_ADMIN = 2
    const val USER_LEVEL_ADVANCED_ADMIN = 3


    //endregion

    const val NOTIFICATION_TYPE_CURRENCY = "CURRENCY"
    /**
     * Notification types and actions are uppercase strings, and "CRYPTOCURRENCY" is a single word,
     * so input in another case or spelling matches nothing.
     */
    const val NOTIFICATION_TYPE_COMMODITY = "COMMODITY"
    const val NOTIFICATION_TYPE_INDEX = "INDEX"
    const val NOTIFICATION_TYPE_STOCK = "STOCK"
    const val NOTIFICATION_TYPE_CRYPTOCURRENCY = "CRYPTOCURRENCY"

    const val NOTIFICATION_ACTION_BUY = "BUY"
    const val NOTIFICATION_ACTION_SELL = "SELL"

    /**
     * Android identifies a posted notification by its Int ID together with its tag. Posting
     * another notification with this ID and no tag replaces the foreground one instead of adding a
     * second.
     */
    const val NOTIFICATION_ID_FOREGROUND_SERVICE = 8466503
    const val NOTIFICATION_LIVING_TIME = 100000
    /**
     * On Android a channel's importance is fixed to its ID once the channel exists. If these
     * strings serve as channel IDs, editing one creates a new channel rather than changing the old
     * one.
     */
    const val VOICE_CHANNEL_HIGH_IMPORTANCE = "notification-channel-high-importance"
    const val VOICE_CHANNEL_LOW_IMPORTANCE = "notification-channel-low-importance"

    /**
     * These are bare folder and file name segments with no separators, so callers supply the
     * separators when joining them into a path. FILE_COMPRESSED alone is lowercase.
     */
    const val FILE_MAIN = "ExampleChat"
    const val FILE_MEDIA = "Media"
    const val FILE_COMPRESSED = "compressed"
    const val FILE_CHAT_PROFILE = "ChatProfile"
    const val FILE_CHAT_PROFILE_COMPRESSED = "ChatProfileCompressed"
    const val FILE_CHAT_IMAGES = "Images"
    const val FILE_CHAT_AUDIO = "ChatAudio"
    const val FILE_CHAT_FILES = "Files"
    const val FILE_CHAT_CONTACT = "Contact"

    //region API
    const val API_LOGIN_PENDING_EVENTS = "login_pending_events"
    /**
     * These paths are relative, with no leading slash, and some carry a "user/", "tac/" or
     * "product/" prefix. Resolved against a base URL that ends in a slash they append to its path,
     * while a leading slash would resolve from the host root instead. This path and
     * API_LOGIN_PENDING_EVENTS just above equal the socket pending-event names exactly.
     */
    const val API_LOGIN_DELETE_MSG_EVENT = "login_delete_msg_event"
    /**
     * This path and the next three drop the "login_" prefix. For example, "pending_messages" is
     * not the socket name "login_pending_message".
     */
    const val API_PENDING_MESSAGES = "pending_messages"
    const val API_PENDING_MISSED_CALL = "pending_missedcall"
    const val API_PENDING_RECEIVE_ACKNOWLEDGEMENT = "pending_receive_acknowledgment"
    const val API_PENDING_READ_ACKNOWLEDGEMENT = "pending_read_acknowledgment"

    const val API_TAC_REQUEST = "tac/request"
    const val API_TAC_VERIFY = "tac/verify"
    const val API_USER_FORGOT_PIN_NUMBER = "user/app-forgot-pin-number"
    const val API_ROOM_INFO = "roomInfo"
    const val API_GET_ROOM_HASH = "getRoomHash"
    const val API_GET_USER_INFO = "get_user_info"
    const val API_MSG_BY_ROOM = "msg_by_room"
    const val API_HOME = "home"
    const val API_NOTIFICATION_LIST = "notification_list"
    const val API_USER_UPDATED_LOG = "user_updated_log"
    const val API_CONTACT_INFO = "contact_info"
    const val API_NOTIFICATION_COUNT_DETAIL = "notification_count_detail"
    const val API_NOTIFICATION_COUNT = "notification_count"
    const val API_NOTIFICATION_READ = "notification_read"
    const val API_WALLET_BALANCE = "user/wallet-balance"
    const val API_APP_CONVERT_MONEY = "user/app-convert-money"
    const val API_APP_TOKEN = "user/app-token"
    const val API_APP_PURCHASE = "user/app-purchase"
    const val API_GET_APP_QR_LINK = "user/get-app-qr-link"
    const val API_GET_APP_COMMUNITY = "user/get-app-community"
    const val API_APP_TRANSFER_MONEY = "user/app-transfer-money"
    const val API_GET_APP_CREDIT_CARD_DETAILS = "user/get-app-credit-card-details"
    /**
     * The value is split onto the next line only for length and is a single string.
     */
    const val API_GET_APP_CREDIT_CARD_TRANSACTION_HISTORY =
        "user/get-app-credit-card-transaction-history"
    const val API_GET_APP_TRANSACTION_HISTORY = "user/get-app-transaction-history"
    const val API_GET_POLICY_DATA = "user/get-policy-data"
    const val API_GET_APP_USER_DATA = "user/get-app-user-data"
    const val API_SET_USER_LANGUAGE = "user/set-user-language"
    const val API_GET_PRODUCT_DATA = "product/get-product-data"
    //endregion

}
