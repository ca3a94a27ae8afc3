package com.fenlelix.chat.userChat

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The chat's message list layout: vertical and reversed, so adapter position 0 (the newest
 * message) is drawn at the bottom, next to the input, and older messages go up.
 *
 * In a reversed layout the bottom is where the list starts, so a short conversation already sits
 * next to the input; stacking "from the end" would pin it to the top instead. stackFromEnd = true
 * therefore asks for the same bottom stacking and the layout keeps stacking from the start.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, true) {

    override fun setStackFromEnd(stackFromEnd: Boolean) {
        super.setStackFromEnd(false)
    }
}
