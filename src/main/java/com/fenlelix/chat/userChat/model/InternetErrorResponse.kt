/*
 * Immutable flag object; isConnected defaults to false when no argument is given.
 */
package com.fenlelix.chat.userChat.model

class InternetErrorResponse (val isConnected:Boolean=false)
