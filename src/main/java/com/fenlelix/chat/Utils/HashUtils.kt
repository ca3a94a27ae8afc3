/*
 * Computes a SHA digest of a string's bytes as uppercase hexadecimal, two characters per byte, so
 * SHA-256 gives 64 characters.
 */
package com.fenlelix.chat.Utils

import java.security.MessageDigest

object HashUtils {
    fun sha512(input: String) = hashString("SHA-512", input)
    fun sha256(input: String) = hashString("SHA-256", input)
    fun sha1(input: String) = hashString("SHA-1", input)

    private fun hashString(type: String, input: String): String {
        val HEX_CHARS = "0123456789ABCDEF"
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        bytes.forEach {
            val i = it.toInt()
            // toInt sign-extends the byte, so the mask is needed after the shift; for example,
            // byte -1 gives i = -1, and -1 shr 4 and 0x0f = 15, which picks 'F'.
            result.append(HEX_CHARS[i shr 4 and 0x0f])
            result.append(HEX_CHARS[i and 0x0f])
        }

        return result.toString()
    }
}
