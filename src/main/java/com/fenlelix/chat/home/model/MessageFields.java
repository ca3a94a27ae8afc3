/*
 * Names the properties of a chat message as string constants, including dotted paths into the
 * objects a message embeds: its sender, the sender of the message it replies to, its chat room and
 * five recipient collections. Each nested class keeps the root property name in $ and paths that
 * start with that root and a dot, so "chatRoom.webRoomId" is CHAT_ROOM.$ + "." + "webRoomId". The
 * two sender classes reuse the AuthorFields leaf names, which ties them to that file and to the
 * CALLEE and CALLER classes of CallHistoryFields. Because the values are compile-time constants
 * inlined into callers, a renamed value needs those callers compiled again.
 */
package com.fenlelix.chat.home.model;

public final class MessageFields {
    /**
     * These name properties of the whole message; the per-recipient collections below each have
     * their own root path.
     */
    public static final String IS_ALL_REACHED = "isAllReached";
    public static final String IS_ALL_READED = "isAllReaded";
    /**
     * REPLAY_CONTENT and REPLAY_CONTENT_TYPE are top-level properties of this message, while the
     * replied message's sender is an embedded object reached only through the
     * REPLAY_CONTENT_SENDER paths.
     */
    public static final String REPLAY_CONTENT = "replayContent";
    public static final String REPLAY_CONTENT_TYPE = "replayContentType";
    public static final String MESSAGE_INFO_DATA_STRING = "messageInfoDataString";
    public static final String IS_FORWARD = "isForward";
    /**
     * IS_DELETED_BY_ME, IS_DELETED and DELETED_BY are three distinct property names; each must be
     * matched to the property the record actually stores.
     */
    public static final String IS_DELETED_BY_ME = "isDeletedByMe";
    public static final String IS_DELETED = "isDeleted";
    public static final String WEB_MSG_ID = "webMsgId";
    public static final String SENT = "sent";
    public static final String REACHED_SERVER = "reachedServer";
    public static final String CAPTCHA_TEXT = "captchaText";

    public static final String DELETED_BY = "deletedBy";

    /**
     * Each path is "replayContentSender." plus the AuthorFields name of the same leaf, e.g.
     * MEMBER_ID is "replayContentSender.memberId".
     */
    public static final class REPLAY_CONTENT_SENDER {
        public static final String $ = "replayContentSender";
        public static final String USER_LEVEL = "replayContentSender.userLevel";
        public static final String NEW_AUTH_REF = "replayContentSender.newAuthRef";
        public static final String NEW_PERIOD = "replayContentSender.newPeriod";
        public static final String NEW_USER_PERIOD = "replayContentSender.newUserPeriod";
        public static final String IS_HAVE_AI_ACC = "replayContentSender.isHaveAiAcc";
        public static final String JOIN_DATE = "replayContentSender.joinDate";
        public static final String MEMBER_ID = "replayContentSender.memberId";
        /**
         * Only the array root; package properties are reached by appending a dot and a
         * ProductPackageFields name.
         */
        public static final String PRODUCT_PACKAGE_ARRAY = "replayContentSender.productPackageArray";
        public static final String CONTACT_REFERENCE_ID = "replayContentSender.contactReferenceId";
        public static final String BTD_USER_ID = "replayContentSender.btdUserId";
        public static final String COUNTRY_CODE = "replayContentSender.countryCode";
        public static final String BTD_USERNAME = "replayContentSender.btdUsername";
        public static final String COUNTRY_LOGO = "replayContentSender.countryLogo";
        public static final String RANKING = "replayContentSender.ranking";
        public static final String CURRENT_PACKAGE = "replayContentSender.currentPackage";
        public static final String ONLINE_STATUS = "replayContentSender.onlineStatus";
        public static final String PROTECTED_STATUS = "replayContentSender.protectedStatus";


        public static final String IS_SUSPENDED = "replayContentSender.isSuspended";
        public static final String AUTHOUR_AWAY_STATUS = "replayContentSender.authourAwayStatus";
        public static final String AUTHOUR_DISPLAY_NAME = "replayContentSender.authourDisplayName";
        public static final String AUTHOUR_AVATAR_PATH = "replayContentSender.authourAvatarPath";
        public static final String ONLINE = "replayContentSender.online";
        public static final String AUTHOR_AVATAR_URI = "replayContentSender.authorAvatarUri";
        public static final String IS_USER_BLOCKED = "replayContentSender.isUserBlocked";
        public static final String LAST_SEEN = "replayContentSender.lastSeen";
        public static final String AUTHOUR_NAME = "replayContentSender.authourName";
        public static final String LOCAL_AUTHOR_ID = "replayContentSender.localAuthorId";
        public static final String AUTHOR_PHONE_NUM = "replayContentSender.authorPhoneNum";
        public static final String PHONE_NUMBER = "replayContentSender.phoneNumber";
        public static final String ABR = "replayContentSender.abr";

    }
    /**
     * MESSAGE is a top-level property and is distinct from CHAT_ROOM.MESSAGES and
     * CHAT_ROOM.RECENT_MESSAGE, which are paths inside the embedded room.
     */
    public static final String MESSAGE = "message";
    /**
     * TEMP_MSG_ID and WEB_MSG_ID name two separate identifier properties; neither string is built
     * from the other.
     */
    public static final String TEMP_MSG_ID = "tempMsgId";
    public static final String FILE_URI = "fileUri";
    public static final String FILE_TYPE = "fileType";
    public static final String UPLOAD_STATUS = "uploadStatus";
    public static final String UPLOAD_PROGRESS = "uploadProgress";
    /**
     * ORI_SENDER is a single top-level property, not a path into the embedded SENDER object, so no
     * leaves are defined under it.
     */
    public static final String ORI_SENDER = "oriSender";
    public static final String SEND_LIMIT = "sendLimit";
    public static final String FILE_PATH_REF = "filePathRef";
    public static final String LAST_RESENT_TIME = "lastResentTime";

    /**
     * Same leaves as REPLAY_CONTENT_SENDER under the "sender" root, so the message's own sender
     * and the replied sender differ only in prefix, e.g. "sender.memberId" against
     * "replayContentSender.memberId".
     */
    public static final class SENDER {
        public static final String $ = "sender";
        public static final String USER_LEVEL = "sender.userLevel";
        public static final String NEW_AUTH_REF = "sender.newAuthRef";
        public static final String NEW_PERIOD = "sender.newPeriod";
        public static final String NEW_USER_PERIOD = "sender.newUserPeriod";
        public static final String IS_HAVE_AI_ACC = "sender.isHaveAiAcc";
        public static final String JOIN_DATE = "sender.joinDate";
        public static final String MEMBER_ID = "sender.memberId";
        /**
         * Only the array root, as in the reply sender class; append a dot and a
         * ProductPackageFields name to reach a package property.
         */
        public static final String PRODUCT_PACKAGE_ARRAY = "sender.productPackageArray";
        public static final String CONTACT_REFERENCE_ID = "sender.contactReferenceId";
        public static final String BTD_USER_ID = "sender.btdUserId";
        public static final String COUNTRY_CODE = "sender.countryCode";
        public static final String BTD_USERNAME = "sender.btdUsername";
        public static final String COUNTRY_LOGO = "sender.countryLogo";
        public static final String RANKING = "sender.ranking";
        public static final String CURRENT_PACKAGE = "sender.currentPackage";
        public static final String ONLINE_STATUS = "sender.onlineStatus";
        public static final String PROTECTED_STATUS = "sender.protectedStatus";


        public static final String IS_SUSPENDED = "sender.isSuspended";
        public static final String AUTHOUR_AWAY_STATUS = "sender.authourAwayStatus";
        public static final String AUTHOUR_DISPLAY_NAME = "sender.authourDisplayName";
        public static final String AUTHOUR_AVATAR_PATH = "sender.authourAvatarPath";
        public static final String ONLINE = "sender.online";
        public static final String AUTHOR_AVATAR_URI = "sender.authorAvatarUri";
        public static final String IS_USER_BLOCKED = "sender.isUserBlocked";
        public static final String LAST_SEEN = "sender.lastSeen";
        public static final String AUTHOUR_NAME = "sender.authourName";
        public static final String LOCAL_AUTHOR_ID = "sender.localAuthorId";
        public static final String AUTHOR_PHONE_NUM = "sender.authorPhoneNum";
        public static final String PHONE_NUMBER = "sender.phoneNumber";
        public static final String ABR = "sender.abr";

    }
    public static final String DATE_TIME = "dateTime";
    /**
     * CHAT_HASH and REPLAY_CHAT_HASH are top-level properties of the message, not paths into
     * CHAT_ROOM or REPLAY_CONTENT_SENDER.
     */
    public static final String CHAT_HASH = "chatHash";

    public static final String REPLAY_CHAT_HASH = "replayChatHash";

    /**
     * Paths into the room the message belongs to; unlike the sender classes, these leaves are not
     * taken from AuthorFields, so room property names are kept only here.
     */
    public static final class CHAT_ROOM {
        public static final String $ = "chatRoom";
        public static final String IDENTITY = "chatRoom.identity";
        public static final String TYPE = "chatRoom.type";
        public static final String ROOM_NAME = "chatRoom.roomName";
        public static final String PROFILE_PATH_URI = "chatRoom.profilePathUri";
        public static final String PROFILE_PATH_REF = "chatRoom.profilePathRef";
        public static final String LOCAL_ROOM_ID = "chatRoom.localRoomId";
        public static final String WEB_ROOM_ID = "chatRoom.webRoomId";
        public static final String CREATED = "chatRoom.created";
        public static final String CREATOR = "chatRoom.creator";
        public static final String LAST_CLEAR_HISTORY_TIME = "chatRoom.lastClearHistoryTime";
        public static final String LAST_UPDATED = "chatRoom.lastUpdated";
        /**
         * MESSAGES and RECENT_MESSAGE stop at the room level; no constants reach inside them, so a
         * deeper path has to be built by appending a dot and a MessageFields name.
         */
        public static final String MESSAGES = "chatRoom.messages";
        public static final String RECENT_MESSAGE = "chatRoom.recentMessage";

        /**
         * Each list constant names a whole collection under the room; no per-element paths are
         * given.
         */
        public static final String USER_LIST = "chatRoom.userList";
        public static final String ADMIN_LIST = "chatRoom.adminList";
        public static final String MUTED_LIST = "chatRoom.mutedList";
        public static final String SUSPENDED_LIST = "chatRoom.suspendedList";

        public static final String IS_MUTE_NOTIFICATION = "chatRoom.isMuteNotification";
        public static final String IS_DELETED = "chatRoom.isDeleted";
        public static final String UNREADED_COUNT = "chatRoom.unreadedCount";
        /**
         * TIER1_LIST and TIER2_LIST follow the same pattern as the member lists: one path per
         * collection.
         */
        public static final String TIER1_LIST = "chatRoom.tier1List";
        public static final String TIER2_LIST = "chatRoom.tier2List";
        public static final String GROUP_DESCRIPTION = "chatRoom.groupDescription";
        /**
         * A single path with no nested class breaking it into leaves; a deeper path is built by
         * appending a dot and an AuthorFields name, e.g. "chatRoom.privateOpponent" + "." +
         * "memberId".
         */
        public static final String PRIVATE_OPPONENT = "chatRoom.privateOpponent";
    }

    /**
     * Each recipient class has the same three leaves, coder, hash and value, under its own root,
     * e.g. VALUE here is "reachedRecipients.value"; only the root tells the five classes apart.
     */
    public static final class REACHED_RECIPIENTS {
        public static final String $ = "reachedRecipients";
        public static final String CODER = "reachedRecipients.coder";
        public static final String HASH = "reachedRecipients.hash";
        public static final String VALUE = "reachedRecipients.value";
    }

    /**
     * Separate root from REACHED_RECIPIENTS: using one class where the other was meant still
     * yields a well-formed path to a different property, so nothing flags the mix-up.
     */
    public static final class REACHED_RECIPIENTS_TIMES {
        public static final String $ = "reachedRecipientsTimes";
        public static final String CODER = "reachedRecipientsTimes.coder";
        public static final String HASH = "reachedRecipientsTimes.hash";
        public static final String VALUE = "reachedRecipientsTimes.value";
    }

    /**
     * Same three leaves under the "readedRecipients" root.
     */
    public static final class READED_RECIPIENTS {
        public static final String $ = "readedRecipients";
        public static final String CODER = "readedRecipients.coder";
        public static final String HASH = "readedRecipients.hash";
        public static final String VALUE = "readedRecipients.value";
    }
    /**
     * Paired in name with READED_RECIPIENTS but a separate root, with the same risk of a silent
     * swap as the reached pair.
     */
    public static final class READED_RECIPIENTS_TIMES {
        public static final String $ = "readedRecipientsTimes";
        public static final String CODER = "readedRecipientsTimes.coder";
        public static final String HASH = "readedRecipientsTimes.hash";
        public static final String VALUE = "readedRecipientsTimes.value";
    }
    /**
     * The same three leaves under the "actualRecipients" root.
     */
    public static final class ACTUAL_RECIPIENTS {
        public static final String $ = "actualRecipients";
        public static final String CODER = "actualRecipients.coder";
        public static final String HASH = "actualRecipients.hash";
        public static final String VALUE = "actualRecipients.value";
    }
}
