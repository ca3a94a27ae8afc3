/*
 * Intent extra key under which ChatMediaActivity reads the chat room identity.
 */
@file:JvmName("ChatMediaActivityKt")

package com.fenlelix.chat.home.ui

const val CHATROOM_IDENTITY= "chatroomIdentity"
