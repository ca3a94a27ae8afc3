package com.fenlelix.chat.webrtc

/**
 * Top-level, so every file in this package shares this log tag.
 */
val TAG = "websocket RECORDER"
val AUDIO_CODEC_ISAC = "ISAC"
