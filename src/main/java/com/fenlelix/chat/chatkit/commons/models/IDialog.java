package com.fenlelix.chat.chatkit.commons.models;

/**
 * A chat room as the chat lists show it.
 *
 * @param <MESSAGE> the room's message type
 */
public interface IDialog<MESSAGE extends IMessage> {

    String getId();

    String getDialogPhoto();

    String getDialogName();

    MESSAGE getLastMessage();

    void setLastMessage(MESSAGE message);

    int getUnreadCount();

    /** 1 private, 2 group. */
    int getDialogType();

    String getDialogRank();

    String getDialogCountryId();
}
