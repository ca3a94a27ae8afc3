/*
 * Holds one optional room hash, which is null when none is given.
 */
package com.fenlelix.chat.home.model

class DeleteRoomForYou(val roomHash: String?=null)
