/*
 * Names a chat summary's unread counters and two author properties; AUTHOR_PHONE_NUM and
 * AUTHOUR_NAME hold the same strings as in AuthorFields but are separate constants that must be
 * kept equal by hand.
 */
package com.fenlelix.chat.home.model;

public final class MyChatFields {
    public static final String AUTHOR_PHONE_NUM = "authorPhoneNum";
    public static final String AUTHOUR_NAME = "authourName";
    public static final String UNREADED_CALL_COUNT = "unreadedCallCount";
    public static final String UNREADED_PRIVATE_COUNT = "unreadedPrivateCount";
    public static final String UNREADED_GROUP_COUNT = "unreadedGroupCount";
}
