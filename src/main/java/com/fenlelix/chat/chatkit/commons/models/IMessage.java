package com.fenlelix.chat.chatkit.commons.models;

import com.fenlelix.chat.home.model.MessageInfoData;

import java.util.Date;

/**
 * A message as the chat kit lists it. getId() identifies the message locally (it stays the same
 * from sending to delivery); getHash() is the server's id, empty until the server has it.
 */
public interface IMessage {

    /** The type of the message's room (1 private, 2 group), 0 without a room. */
    int getTargetType();

    /** The caption of a media message. */
    String getCaptch();

    /** text, image, video, voice, docs, contact, location or info. */
    String getType();

    String getImageUrl();

    String getId();

    Date getCreatedAt();

    IUser getUser();

    String getText();

    /** The parts of an "info" message, or null. */
    MessageInfoData getMessageInfoData();

    String getHash();

    /** When the server stored the message, null while it has not. */
    Date getReachedServerAt();

    Integer getRetryTimes();

    Long getLastRetryTimestamp();

    boolean getIsDeleted();
}
