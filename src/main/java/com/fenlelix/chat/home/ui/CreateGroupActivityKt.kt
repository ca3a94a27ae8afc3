/*
 * Intent extra key under which the caller passes the group participant list.
 */
package com.fenlelix.chat.home.ui

const val PARTICIPANTS = "PARTICIPANTS"
