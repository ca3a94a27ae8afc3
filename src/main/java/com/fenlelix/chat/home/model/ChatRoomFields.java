/*
 * Holds every field name of a chat room record as a string constant, so callers can refer to
 * fields through compile-time names instead of typing literals. The fourteen top-level constants
 * are plain names with no prefix. Each nested class stands for one nested member of the room: its
 * `$` constant holds that member's bare name, and every other constant holds that name, a dot, and
 * one sub-field name. Eight nested classes share one set of thirty sub-field names, and two others
 * share a different set of thirty-four, so the sibling classes mirror each other constant for
 * constant.
 */
package com.fenlelix.chat.home.model;

/**
 * No instance state and no methods exist here, so the class only groups constants; `final` stops
 * it from being subclassed. Every value is a string literal assigned to a `static final String`,
 * which Java treats as a compile-time constant and copies into each calling class when that class
 * is compiled. Changing a value here therefore only reaches callers that are recompiled
 * afterwards.
 */
public final class ChatRoomFields {


    /**
     * The top-level constants carry no dotted prefix. Each one is exactly the field name as
     * spelled in its literal, with the case kept, so "localRoomId" and "localroomid" would be two
     * different keys to any string comparison.
     */
    public static final String IDENTITY = "identity";
    /**
     * LOCAL_ROOM_ID and WEB_ROOM_ID are separate keys with separate values; nothing in this class
     * links or converts one into the other.
     */
    public static final String LOCAL_ROOM_ID = "localRoomId";
    public static final String WEB_ROOM_ID = "webRoomId";
    public static final String TYPE = "type";
    public static final String ROOM_NAME = "roomName";
    /**
     * The value keeps the "is" prefix as part of the key string, so it reads "isMuteNotification"
     * and not "muteNotification"; callers that build keys by hand must match this exact spelling.
     */
    public static final String IS_MUTE_NOTIFICATION = "isMuteNotification";
    /**
     * Use the identifier as it stands: the constant name and its value spell the word the same
     * way, and changing one without the other would break the one-to-one pairing that holds for
     * every constant in this class.
     */
    public static final String UNREADED_COUNT = "unreadedCount";
    /**
     * Shares its leaf name with MESSAGES.IS_DELETED and RECENT_MESSAGE.IS_DELETED, but this one
     * has no prefix, so it names the room-level field. The nested ones resolve to
     * "messages.isDeleted" and "recentMessage.isDeleted".
     */
    public static final String IS_DELETED = "isDeleted";
    /**
     * PROFILE_PATH_REF and PROFILE_PATH_URI differ only in their last word; keep them apart when
     * editing, because each maps to its own key.
     */
    public static final String PROFILE_PATH_REF = "profilePathRef";
    public static final String PROFILE_PATH_URI = "profilePathUri";
    public static final String GROUP_DESCRIPTION = "groupDescription";
    /**
     * Like LAST_UPDATED and CREATED below, this is a top-level key. None of the three has a
     * counterpart inside the nested classes, although MESSAGES and RECENT_MESSAGE each have their
     * own DATE_TIME and LAST_RESENT_TIME.
     */
    public static final String LAST_CLEAR_HISTORY_TIME = "lastClearHistoryTime";
    public static final String LAST_UPDATED = "lastUpdated";
    /**
     * CREATED is the last of the fourteen prefix-free keys. The names of the nested members
     * ("creator", "adminList", "messages" and so on) are not in this top-level list; each one
     * appears only as the `$` constant of its own nested class.
     */
    public static final String CREATED = "created";



    /**
     * The nested class is named in upper case like a constant, so a use such as
     * ChatRoomFields.CREATOR.LAST_SEEN reads as a path. Every constant in it except `$` equals `$`
     * + "." + sub-field. For example, "creator" + "." + "lastSeen" gives "creator.lastSeen", the
     * value of LAST_SEEN.
     */
    public static final class CREATOR {
        /**
         * `$` is a legal Java identifier and here holds the bare member name with no dot, for
         * callers that need the whole member instead of one sub-field. Changing this value does
         * not update the thirty dotted literals below it, because each is written out in full.
         */
        public static final String $ = "creator";
        /**
         * The thirty sub-field names that start here, from isHaveAiAcc to lastSeen, appear in the
         * same order in ADMIN_LIST, PRIVATE_OPPONENT, SUSPENDED_LIST, MUTED_LIST, TIER1_LIST,
         * TIER2_LIST and USER_LIST. Adding, renaming or removing one here without doing the same
         * in those seven classes breaks that parity.
         */
        public static final String IS_HAVE_AI_ACC = "creator.isHaveAiAcc";
        /**
         * AUTHOUR_AWAY_STATUS, AUTHOUR_NAME, AUTHOUR_DISPLAY_NAME and AUTHOUR_AVATAR_PATH spell
         * the stem one way, while AUTHOR_PHONE_NUM and AUTHOR_AVATAR_URI spell it another. Each
         * constant name matches its own value, so copy the spelling from the constant you need and
         * not from a neighbour.
         */
        public static final String AUTHOUR_AWAY_STATUS = "creator.authourAwayStatus";
        /**
         * ONLINE_STATUS ("creator.onlineStatus") and ONLINE ("creator.online") are two separate
         * keys in the same member; neither is derived from the other here.
         */
        public static final String ONLINE_STATUS = "creator.onlineStatus";
        public static final String BTD_USERNAME = "creator.btdUsername";
        public static final String BTD_USER_ID = "creator.btdUserId";
        public static final String USER_LEVEL = "creator.userLevel";
        public static final String AUTHOUR_NAME = "creator.authourName";
        public static final String NEW_PERIOD = "creator.newPeriod";
        public static final String AUTHOUR_DISPLAY_NAME = "creator.authourDisplayName";
        public static final String NEW_AUTH_REF = "creator.newAuthRef";
        public static final String CONTACT_REFERENCE_ID = "creator.contactReferenceId";
        /**
         * NEW_USER_PERIOD and NEW_PERIOD are separate keys, and both appear in all eight sibling
         * classes.
         */
        public static final String NEW_USER_PERIOD = "creator.newUserPeriod";
        public static final String AUTHOR_PHONE_NUM = "creator.authorPhoneNum";
        public static final String COUNTRY_LOGO = "creator.countryLogo";
        public static final String RANKING = "creator.ranking";
        public static final String IS_USER_BLOCKED = "creator.isUserBlocked";
        public static final String AUTHOUR_AVATAR_PATH = "creator.authourAvatarPath";
        public static final String ONLINE = "creator.online";
        public static final String JOIN_DATE = "creator.joinDate";
        public static final String MEMBER_ID = "creator.memberId";
        /**
         * The value names a single sub-field ("productPackageArray"). No constant in this class
         * reaches below that level, so any path into its elements has to be built by the caller.
         */
        public static final String PRODUCT_PACKAGE_ARRAY = "creator.productPackageArray";
        public static final String PHONE_NUMBER = "creator.phoneNumber";
        public static final String AUTHOR_AVATAR_URI = "creator.authorAvatarUri";
        public static final String CURRENT_PACKAGE = "creator.currentPackage";
        public static final String COUNTRY_CODE = "creator.countryCode";
        public static final String ABR = "creator.abr";
        public static final String PROTECTED_STATUS = "creator.protectedStatus";
        public static final String IS_SUSPENDED = "creator.isSuspended";
        public static final String LOCAL_AUTHOR_ID = "creator.localAuthorId";
        /**
         * LAST_SEEN closes the shared set of thirty. A new sub-field added here belongs in the
         * same position in each sibling class, so that the constants line up across the eight
         * classes.
         */
        public static final String LAST_SEEN = "creator.lastSeen";
    }

    /**
     * Mirrors CREATOR exactly, with the prefix "adminList" in place of "creator". For example,
     * ADMIN_LIST.MEMBER_ID is "adminList" + "." + "memberId" = "adminList.memberId".
     */
    public static final class ADMIN_LIST {
        /**
         * Holds the bare member name "adminList". Every dotted value in this class repeats it as a
         * literal prefix and does not reference this constant, so both must change together.
         */
        public static final String $ = "adminList";
        public static final String IS_HAVE_AI_ACC = "adminList.isHaveAiAcc";
        public static final String AUTHOUR_AWAY_STATUS = "adminList.authourAwayStatus";
        public static final String ONLINE_STATUS = "adminList.onlineStatus";
        public static final String BTD_USERNAME = "adminList.btdUsername";
        public static final String BTD_USER_ID = "adminList.btdUserId";
        public static final String USER_LEVEL = "adminList.userLevel";
        public static final String AUTHOUR_NAME = "adminList.authourName";
        public static final String NEW_PERIOD = "adminList.newPeriod";
        public static final String AUTHOUR_DISPLAY_NAME = "adminList.authourDisplayName";
        public static final String NEW_AUTH_REF = "adminList.newAuthRef";
        public static final String CONTACT_REFERENCE_ID = "adminList.contactReferenceId";
        public static final String NEW_USER_PERIOD = "adminList.newUserPeriod";
        public static final String AUTHOR_PHONE_NUM = "adminList.authorPhoneNum";
        public static final String COUNTRY_LOGO = "adminList.countryLogo";
        public static final String RANKING = "adminList.ranking";
        public static final String IS_USER_BLOCKED = "adminList.isUserBlocked";
        public static final String AUTHOUR_AVATAR_PATH = "adminList.authourAvatarPath";
        public static final String ONLINE = "adminList.online";
        public static final String JOIN_DATE = "adminList.joinDate";
        public static final String MEMBER_ID = "adminList.memberId";
        public static final String PRODUCT_PACKAGE_ARRAY = "adminList.productPackageArray";
        public static final String PHONE_NUMBER = "adminList.phoneNumber";
        public static final String AUTHOR_AVATAR_URI = "adminList.authorAvatarUri";
        public static final String CURRENT_PACKAGE = "adminList.currentPackage";
        public static final String COUNTRY_CODE = "adminList.countryCode";
        public static final String ABR = "adminList.abr";
        public static final String PROTECTED_STATUS = "adminList.protectedStatus";
        public static final String IS_SUSPENDED = "adminList.isSuspended";
        public static final String LOCAL_AUTHOR_ID = "adminList.localAuthorId";
        /**
         * This is the last of the thirty sub-field constants, which stay in the same order as in
         * CREATOR.
         */
        public static final String LAST_SEEN = "adminList.lastSeen";
    }


    /**
     * Uses a different set of sub-field names from the user-shaped classes: thirty-four keys, from
     * captchaText to reachedServer. RECENT_MESSAGE repeats them in the same order under its own
     * prefix. Every value still follows the rule `$` + "." + sub-field, for example "messages" +
     * "." + "chatHash" = "messages.chatHash".
     */
    public static final class MESSAGES {
        /**
         * Holds "messages", the bare member name that prefixes every other value in this class.
         */
        public static final String $ = "messages";
        /**
         * Starts the block of thirty-four sub-fields that RECENT_MESSAGE mirrors one for one. Keep
         * the two blocks in step when editing either of them.
         */
        public static final String CAPTCHA_TEXT = "messages.captchaText";
        public static final String CHAT_HASH = "messages.chatHash";
        public static final String TEMP_MSG_ID = "messages.tempMsgId";
        public static final String SENT = "messages.sent";
        /**
         * REACHED_RECIPIENTS and REACHED_RECIPIENTS_TIMES, like READED_RECIPIENTS and
         * READED_RECIPIENTS_TIMES further down, are separate keys; the "Times" one is not built
         * from the other.
         */
        public static final String REACHED_RECIPIENTS = "messages.reachedRecipients";
        /**
         * The three REPLAY_CONTENT constants and REPLAY_CHAT_HASH each name their own sub-field
         * under "messages". CHAT_HASH and REPLAY_CHAT_HASH are different keys.
         */
        public static final String REPLAY_CONTENT_SENDER = "messages.replayContentSender";
        public static final String DATE_TIME = "messages.dateTime";
        public static final String LAST_RESENT_TIME = "messages.lastResentTime";
        public static final String IS_FORWARD = "messages.isForward";
        public static final String REACHED_RECIPIENTS_TIMES = "messages.reachedRecipientsTimes";
        public static final String UPLOAD_PROGRESS = "messages.uploadProgress";
        public static final String REPLAY_CONTENT_TYPE = "messages.replayContentType";
        public static final String DELETED_BY = "messages.deletedBy";
        /**
         * The value stops at "messages.chatRoom". The class has no constants for anything nested
         * inside that sub-field, so deeper paths must be built by the caller.
         */
        public static final String CHAT_ROOM = "messages.chatRoom";
        public static final String MESSAGE = "messages.message";
        public static final String IS_DELETED_BY_ME = "messages.isDeletedByMe";
        public static final String IS_ALL_READED = "messages.isAllReaded";
        public static final String READED_RECIPIENTS_TIMES = "messages.readedRecipientsTimes";
        public static final String WEB_MSG_ID = "messages.webMsgId";
        public static final String FILE_URI = "messages.fileUri";
        public static final String UPLOAD_STATUS = "messages.uploadStatus";
        public static final String REPLAY_CONTENT = "messages.replayContent";
        public static final String FILE_PATH_REF = "messages.filePathRef";
        public static final String ACTUAL_RECIPIENTS = "messages.actualRecipients";
        public static final String READED_RECIPIENTS = "messages.readedRecipients";
        /**
         * Resolves to "messages.isDeleted". This is different from the top-level
         * ChatRoomFields.IS_DELETED ("isDeleted") and from RECENT_MESSAGE.IS_DELETED, so choose
         * the class that matches the level you mean.
         */
        public static final String IS_DELETED = "messages.isDeleted";
        public static final String SEND_LIMIT = "messages.sendLimit";
        public static final String REPLAY_CHAT_HASH = "messages.replayChatHash";
        public static final String MESSAGE_INFO_DATA_STRING = "messages.messageInfoDataString";
        public static final String IS_ALL_REACHED = "messages.isAllReached";
        public static final String FILE_TYPE = "messages.fileType";
        /**
         * SENDER and ORI_SENDER are one-level keys ("messages.sender", "messages.oriSender").
         * Nothing here names a path beneath either of them.
         */
        public static final String SENDER = "messages.sender";
        public static final String ORI_SENDER = "messages.oriSender";
        /**
         * REACHED_SERVER is the last of the thirty-four and sits in the same final position in
         * RECENT_MESSAGE.
         */
        public static final String REACHED_SERVER = "messages.reachedServer";
    }

    /**
     * The third user-shaped class. It has the same thirty sub-fields as CREATOR, prefixed with
     * "privateOpponent", so PRIVATE_OPPONENT.LAST_SEEN is "privateOpponent.lastSeen".
     */
    public static final class PRIVATE_OPPONENT {
        /**
         * The bare member name. Like every `$`, it holds no dot and is not used to build the
         * literals below it.
         */
        public static final String $ = "privateOpponent";
        public static final String IS_HAVE_AI_ACC = "privateOpponent.isHaveAiAcc";
        public static final String AUTHOUR_AWAY_STATUS = "privateOpponent.authourAwayStatus";
        public static final String ONLINE_STATUS = "privateOpponent.onlineStatus";
        public static final String BTD_USERNAME = "privateOpponent.btdUsername";
        public static final String BTD_USER_ID = "privateOpponent.btdUserId";
        public static final String USER_LEVEL = "privateOpponent.userLevel";
        public static final String AUTHOUR_NAME = "privateOpponent.authourName";
        public static final String NEW_PERIOD = "privateOpponent.newPeriod";
        public static final String AUTHOUR_DISPLAY_NAME = "privateOpponent.authourDisplayName";
        public static final String NEW_AUTH_REF = "privateOpponent.newAuthRef";
        public static final String CONTACT_REFERENCE_ID = "privateOpponent.contactReferenceId";
        public static final String NEW_USER_PERIOD = "privateOpponent.newUserPeriod";
        public static final String AUTHOR_PHONE_NUM = "privateOpponent.authorPhoneNum";
        public static final String COUNTRY_LOGO = "privateOpponent.countryLogo";
        public static final String RANKING = "privateOpponent.ranking";
        public static final String IS_USER_BLOCKED = "privateOpponent.isUserBlocked";
        public static final String AUTHOUR_AVATAR_PATH = "privateOpponent.authourAvatarPath";
        public static final String ONLINE = "privateOpponent.online";
        public static final String JOIN_DATE = "privateOpponent.joinDate";
        public static final String MEMBER_ID = "privateOpponent.memberId";
        public static final String PRODUCT_PACKAGE_ARRAY = "privateOpponent.productPackageArray";
        public static final String PHONE_NUMBER = "privateOpponent.phoneNumber";
        public static final String AUTHOR_AVATAR_URI = "privateOpponent.authorAvatarUri";
        public static final String CURRENT_PACKAGE = "privateOpponent.currentPackage";
        public static final String COUNTRY_CODE = "privateOpponent.countryCode";
        public static final String ABR = "privateOpponent.abr";
        public static final String PROTECTED_STATUS = "privateOpponent.protectedStatus";
        public static final String IS_SUSPENDED = "privateOpponent.isSuspended";
        public static final String LOCAL_AUTHOR_ID = "privateOpponent.localAuthorId";
        /**
         * Ends the mirrored set. The sub-field list and its order match CREATOR.
         */
        public static final String LAST_SEEN = "privateOpponent.lastSeen";
    }

    /**
     * Repeats the thirty-four MESSAGES sub-fields under the prefix "recentMessage". For example,
     * RECENT_MESSAGE.WEB_MSG_ID is "recentMessage" + "." + "webMsgId" = "recentMessage.webMsgId".
     */
    public static final class RECENT_MESSAGE {
        /**
         * Holds "recentMessage". Because each value below spells this prefix out in full, renaming
         * it means editing all thirty-four literals as well.
         */
        public static final String $ = "recentMessage";
        public static final String CAPTCHA_TEXT = "recentMessage.captchaText";
        public static final String CHAT_HASH = "recentMessage.chatHash";
        public static final String TEMP_MSG_ID = "recentMessage.tempMsgId";
        public static final String SENT = "recentMessage.sent";
        public static final String REACHED_RECIPIENTS = "recentMessage.reachedRecipients";
        public static final String REPLAY_CONTENT_SENDER = "recentMessage.replayContentSender";
        public static final String DATE_TIME = "recentMessage.dateTime";
        public static final String LAST_RESENT_TIME = "recentMessage.lastResentTime";
        public static final String IS_FORWARD = "recentMessage.isForward";
        public static final String REACHED_RECIPIENTS_TIMES = "recentMessage.reachedRecipientsTimes";
        public static final String UPLOAD_PROGRESS = "recentMessage.uploadProgress";
        public static final String REPLAY_CONTENT_TYPE = "recentMessage.replayContentType";
        public static final String DELETED_BY = "recentMessage.deletedBy";
        /**
         * The value stops at "recentMessage.chatRoom", one level below the member, just as
         * MESSAGES.CHAT_ROOM does.
         */
        public static final String CHAT_ROOM = "recentMessage.chatRoom";
        public static final String MESSAGE = "recentMessage.message";
        public static final String IS_DELETED_BY_ME = "recentMessage.isDeletedByMe";
        public static final String IS_ALL_READED = "recentMessage.isAllReaded";
        public static final String READED_RECIPIENTS_TIMES = "recentMessage.readedRecipientsTimes";
        public static final String WEB_MSG_ID = "recentMessage.webMsgId";
        public static final String FILE_URI = "recentMessage.fileUri";
        public static final String UPLOAD_STATUS = "recentMessage.uploadStatus";
        public static final String REPLAY_CONTENT = "recentMessage.replayContent";
        public static final String FILE_PATH_REF = "recentMessage.filePathRef";
        public static final String ACTUAL_RECIPIENTS = "recentMessage.actualRecipients";
        public static final String READED_RECIPIENTS = "recentMessage.readedRecipients";
        /**
         * Matches MESSAGES.IS_DELETED except for its prefix, and differs from the top-level
         * IS_DELETED.
         */
        public static final String IS_DELETED = "recentMessage.isDeleted";
        public static final String SEND_LIMIT = "recentMessage.sendLimit";
        public static final String REPLAY_CHAT_HASH = "recentMessage.replayChatHash";
        public static final String MESSAGE_INFO_DATA_STRING = "recentMessage.messageInfoDataString";
        public static final String IS_ALL_REACHED = "recentMessage.isAllReached";
        public static final String FILE_TYPE = "recentMessage.fileType";
        public static final String SENDER = "recentMessage.sender";
        public static final String ORI_SENDER = "recentMessage.oriSender";
        /**
         * The last of the thirty-four, in the same position as MESSAGES.REACHED_SERVER.
         */
        public static final String REACHED_SERVER = "recentMessage.reachedServer";
    }

    /**
     * Another user-shaped class with the thirty CREATOR sub-fields under the prefix
     * "suspendedList". SUSPENDED_LIST.IS_SUSPENDED therefore resolves to
     * "suspendedList.isSuspended".
     */
    public static final class SUSPENDED_LIST {
        /**
         * Holds the bare name "suspendedList", which every dotted value in this class repeats as
         * its prefix.
         */
        public static final String $ = "suspendedList";
        public static final String IS_HAVE_AI_ACC = "suspendedList.isHaveAiAcc";
        public static final String AUTHOUR_AWAY_STATUS = "suspendedList.authourAwayStatus";
        public static final String ONLINE_STATUS = "suspendedList.onlineStatus";
        public static final String BTD_USERNAME = "suspendedList.btdUsername";
        public static final String BTD_USER_ID = "suspendedList.btdUserId";
        public static final String USER_LEVEL = "suspendedList.userLevel";
        public static final String AUTHOUR_NAME = "suspendedList.authourName";
        public static final String NEW_PERIOD = "suspendedList.newPeriod";
        public static final String AUTHOUR_DISPLAY_NAME = "suspendedList.authourDisplayName";
        public static final String NEW_AUTH_REF = "suspendedList.newAuthRef";
        public static final String CONTACT_REFERENCE_ID = "suspendedList.contactReferenceId";
        public static final String NEW_USER_PERIOD = "suspendedList.newUserPeriod";
        public static final String AUTHOR_PHONE_NUM = "suspendedList.authorPhoneNum";
        public static final String COUNTRY_LOGO = "suspendedList.countryLogo";
        public static final String RANKING = "suspendedList.ranking";
        public static final String IS_USER_BLOCKED = "suspendedList.isUserBlocked";
        public static final String AUTHOUR_AVATAR_PATH = "suspendedList.authourAvatarPath";
        public static final String ONLINE = "suspendedList.online";
        public static final String JOIN_DATE = "suspendedList.joinDate";
        public static final String MEMBER_ID = "suspendedList.memberId";
        public static final String PRODUCT_PACKAGE_ARRAY = "suspendedList.productPackageArray";
        public static final String PHONE_NUMBER = "suspendedList.phoneNumber";
        public static final String AUTHOR_AVATAR_URI = "suspendedList.authorAvatarUri";
        public static final String CURRENT_PACKAGE = "suspendedList.currentPackage";
        public static final String COUNTRY_CODE = "suspendedList.countryCode";
        public static final String ABR = "suspendedList.abr";
        public static final String PROTECTED_STATUS = "suspendedList.protectedStatus";
        public static final String IS_SUSPENDED = "suspendedList.isSuspended";
        public static final String LOCAL_AUTHOR_ID = "suspendedList.localAuthorId";
        /**
         * Closes this copy of the shared thirty, in CREATOR's order.
         */
        public static final String LAST_SEEN = "suspendedList.lastSeen";
    }

    /**
     * Same thirty sub-fields as CREATOR under the prefix "mutedList". This is unrelated to the
     * top-level IS_MUTE_NOTIFICATION key, which has no prefix and no counterpart in this class.
     */
    public static final class MUTED_LIST {
        /**
         * Holds the bare name "mutedList", which every dotted value in this class repeats as its
         * prefix.
         */
        public static final String $ = "mutedList";
        public static final String IS_HAVE_AI_ACC = "mutedList.isHaveAiAcc";
        public static final String AUTHOUR_AWAY_STATUS = "mutedList.authourAwayStatus";
        public static final String ONLINE_STATUS = "mutedList.onlineStatus";
        public static final String BTD_USERNAME = "mutedList.btdUsername";
        public static final String BTD_USER_ID = "mutedList.btdUserId";
        public static final String USER_LEVEL = "mutedList.userLevel";
        public static final String AUTHOUR_NAME = "mutedList.authourName";
        public static final String NEW_PERIOD = "mutedList.newPeriod";
        public static final String AUTHOUR_DISPLAY_NAME = "mutedList.authourDisplayName";
        public static final String NEW_AUTH_REF = "mutedList.newAuthRef";
        public static final String CONTACT_REFERENCE_ID = "mutedList.contactReferenceId";
        public static final String NEW_USER_PERIOD = "mutedList.newUserPeriod";
        public static final String AUTHOR_PHONE_NUM = "mutedList.authorPhoneNum";
        public static final String COUNTRY_LOGO = "mutedList.countryLogo";
        public static final String RANKING = "mutedList.ranking";
        public static final String IS_USER_BLOCKED = "mutedList.isUserBlocked";
        public static final String AUTHOUR_AVATAR_PATH = "mutedList.authourAvatarPath";
        public static final String ONLINE = "mutedList.online";
        public static final String JOIN_DATE = "mutedList.joinDate";
        public static final String MEMBER_ID = "mutedList.memberId";
        public static final String PRODUCT_PACKAGE_ARRAY = "mutedList.productPackageArray";
        public static final String PHONE_NUMBER = "mutedList.phoneNumber";
        public static final String AUTHOR_AVATAR_URI = "mutedList.authorAvatarUri";
        public static final String CURRENT_PACKAGE = "mutedList.currentPackage";
        public static final String COUNTRY_CODE = "mutedList.countryCode";
        public static final String ABR = "mutedList.abr";
        public static final String PROTECTED_STATUS = "mutedList.protectedStatus";
        public static final String IS_SUSPENDED = "mutedList.isSuspended";
        public static final String LOCAL_AUTHOR_ID = "mutedList.localAuthorId";
        /**
         * Closes this copy of the shared thirty, in CREATOR's order.
         */
        public static final String LAST_SEEN = "mutedList.lastSeen";
    }

    /**
     * Same thirty sub-fields as CREATOR under the prefix "tier1List". The digit is part of the
     * key, so TIER1_LIST.RANKING is "tier1List.ranking".
     */
    public static final class TIER1_LIST {
        /**
         * Holds the bare name "tier1List". It differs from TIER2_LIST.$ only in its digit, so
         * check that digit when copying constants between the two classes.
         */
        public static final String $ = "tier1List";
        public static final String IS_HAVE_AI_ACC = "tier1List.isHaveAiAcc";
        public static final String AUTHOUR_AWAY_STATUS = "tier1List.authourAwayStatus";
        public static final String ONLINE_STATUS = "tier1List.onlineStatus";
        public static final String BTD_USERNAME = "tier1List.btdUsername";
        public static final String BTD_USER_ID = "tier1List.btdUserId";
        public static final String USER_LEVEL = "tier1List.userLevel";
        public static final String AUTHOUR_NAME = "tier1List.authourName";
        public static final String NEW_PERIOD = "tier1List.newPeriod";
        public static final String AUTHOUR_DISPLAY_NAME = "tier1List.authourDisplayName";
        public static final String NEW_AUTH_REF = "tier1List.newAuthRef";
        public static final String CONTACT_REFERENCE_ID = "tier1List.contactReferenceId";
        public static final String NEW_USER_PERIOD = "tier1List.newUserPeriod";
        public static final String AUTHOR_PHONE_NUM = "tier1List.authorPhoneNum";
        public static final String COUNTRY_LOGO = "tier1List.countryLogo";
        public static final String RANKING = "tier1List.ranking";
        public static final String IS_USER_BLOCKED = "tier1List.isUserBlocked";
        public static final String AUTHOUR_AVATAR_PATH = "tier1List.authourAvatarPath";
        public static final String ONLINE = "tier1List.online";
        public static final String JOIN_DATE = "tier1List.joinDate";
        public static final String MEMBER_ID = "tier1List.memberId";
        public static final String PRODUCT_PACKAGE_ARRAY = "tier1List.productPackageArray";
        public static final String PHONE_NUMBER = "tier1List.phoneNumber";
        public static final String AUTHOR_AVATAR_URI = "tier1List.authorAvatarUri";
        public static final String CURRENT_PACKAGE = "tier1List.currentPackage";
        public static final String COUNTRY_CODE = "tier1List.countryCode";
        public static final String ABR = "tier1List.abr";
        public static final String PROTECTED_STATUS = "tier1List.protectedStatus";
        public static final String IS_SUSPENDED = "tier1List.isSuspended";
        public static final String LOCAL_AUTHOR_ID = "tier1List.localAuthorId";
        public static final String LAST_SEEN = "tier1List.lastSeen";
    }

    /**
     * Same thirty sub-fields as CREATOR under the prefix "tier2List"; for example,
     * TIER2_LIST.USER_LEVEL is "tier2List.userLevel".
     */
    public static final class TIER2_LIST {
        /**
         * Holds the bare name "tier2List", which every dotted value in this class repeats as its
         * prefix.
         */
        public static final String $ = "tier2List";
        public static final String IS_HAVE_AI_ACC = "tier2List.isHaveAiAcc";
        public static final String AUTHOUR_AWAY_STATUS = "tier2List.authourAwayStatus";
        public static final String ONLINE_STATUS = "tier2List.onlineStatus";
        public static final String BTD_USERNAME = "tier2List.btdUsername";
        public static final String BTD_USER_ID = "tier2List.btdUserId";
        public static final String USER_LEVEL = "tier2List.userLevel";
        public static final String AUTHOUR_NAME = "tier2List.authourName";
        public static final String NEW_PERIOD = "tier2List.newPeriod";
        public static final String AUTHOUR_DISPLAY_NAME = "tier2List.authourDisplayName";
        public static final String NEW_AUTH_REF = "tier2List.newAuthRef";
        public static final String CONTACT_REFERENCE_ID = "tier2List.contactReferenceId";
        public static final String NEW_USER_PERIOD = "tier2List.newUserPeriod";
        public static final String AUTHOR_PHONE_NUM = "tier2List.authorPhoneNum";
        public static final String COUNTRY_LOGO = "tier2List.countryLogo";
        public static final String RANKING = "tier2List.ranking";
        public static final String IS_USER_BLOCKED = "tier2List.isUserBlocked";
        public static final String AUTHOUR_AVATAR_PATH = "tier2List.authourAvatarPath";
        public static final String ONLINE = "tier2List.online";
        public static final String JOIN_DATE = "tier2List.joinDate";
        public static final String MEMBER_ID = "tier2List.memberId";
        public static final String PRODUCT_PACKAGE_ARRAY = "tier2List.productPackageArray";
        public static final String PHONE_NUMBER = "tier2List.phoneNumber";
        public static final String AUTHOR_AVATAR_URI = "tier2List.authorAvatarUri";
        public static final String CURRENT_PACKAGE = "tier2List.currentPackage";
        public static final String COUNTRY_CODE = "tier2List.countryCode";
        public static final String ABR = "tier2List.abr";
        public static final String PROTECTED_STATUS = "tier2List.protectedStatus";
        public static final String IS_SUSPENDED = "tier2List.isSuspended";
        public static final String LOCAL_AUTHOR_ID = "tier2List.localAuthorId";
        public static final String LAST_SEEN = "tier2List.lastSeen";
    }

    /**
     * The eighth and last user-shaped class, with the same thirty sub-fields as CREATOR under the
     * prefix "userList". For example, USER_LIST.CONTACT_REFERENCE_ID is
     * "userList.contactReferenceId".
     */
    public static final class USER_LIST {
        /**
         * Holds the bare name "userList", which every dotted value in this class repeats as its
         * prefix.
         */
        public static final String $ = "userList";
        public static final String IS_HAVE_AI_ACC = "userList.isHaveAiAcc";
        public static final String AUTHOUR_AWAY_STATUS = "userList.authourAwayStatus";
        public static final String ONLINE_STATUS = "userList.onlineStatus";
        public static final String BTD_USERNAME = "userList.btdUsername";
        public static final String BTD_USER_ID = "userList.btdUserId";
        public static final String USER_LEVEL = "userList.userLevel";
        public static final String AUTHOUR_NAME = "userList.authourName";
        public static final String NEW_PERIOD = "userList.newPeriod";
        public static final String AUTHOUR_DISPLAY_NAME = "userList.authourDisplayName";
        public static final String NEW_AUTH_REF = "userList.newAuthRef";
        public static final String CONTACT_REFERENCE_ID = "userList.contactReferenceId";
        public static final String NEW_USER_PERIOD = "userList.newUserPeriod";
        public static final String AUTHOR_PHONE_NUM = "userList.authorPhoneNum";
        public static final String COUNTRY_LOGO = "userList.countryLogo";
        public static final String RANKING = "userList.ranking";
        public static final String IS_USER_BLOCKED = "userList.isUserBlocked";
        public static final String AUTHOUR_AVATAR_PATH = "userList.authourAvatarPath";
        public static final String ONLINE = "userList.online";
        public static final String JOIN_DATE = "userList.joinDate";
        public static final String MEMBER_ID = "userList.memberId";
        public static final String PRODUCT_PACKAGE_ARRAY = "userList.productPackageArray";
        public static final String PHONE_NUMBER = "userList.phoneNumber";
        public static final String AUTHOR_AVATAR_URI = "userList.authorAvatarUri";
        public static final String CURRENT_PACKAGE = "userList.currentPackage";
        public static final String COUNTRY_CODE = "userList.countryCode";
        public static final String ABR = "userList.abr";
        public static final String PROTECTED_STATUS = "userList.protectedStatus";
        public static final String IS_SUSPENDED = "userList.isSuspended";
        public static final String LOCAL_AUTHOR_ID = "userList.localAuthorId";
        /**
         * Last constant of the class. Any sub-field added to the shared thirty should also be
         * added here and in the seven sibling classes.
         */
        public static final String LAST_SEEN = "userList.lastSeen";
    }
}
