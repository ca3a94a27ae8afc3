package com.fenlelix.chat.chatkit.commons.models;

/**
 * A participant of a chat as the chat kit shows it. The id is the user's phone key (country code
 * and number); every value may be null.
 */
public interface IUser {

    String getId();

    String getName();

    String getAvatar();

    String getRank();

    String getCountryId();
}
