/*
 * Callback the media adapters use to report which message was tapped.
 */
package com.fenlelix.chat.home.adapter

import com.fenlelix.chat.home.model.Message

interface MediaItemListener {
    fun onClickMedia(message: Message)
}
