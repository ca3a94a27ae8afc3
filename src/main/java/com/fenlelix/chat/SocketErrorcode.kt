/*
 * Holds a single error code, kept as a string rather than a number.
 */
package com.fenlelix.chat

object SocketErrorcode {
    const val UN_SUPPORTED_COUNTRY =
        "101"
}
