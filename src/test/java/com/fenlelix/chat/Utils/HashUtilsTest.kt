/*
 * Checks HashUtils' uppercase hex output: one exact SHA-1 digest, then lengths of two hex digits
 * per digest byte.
 */
package com.fenlelix.chat.Utils

import org.junit.Assert.assertEquals
import org.junit.Test

class HashUtilsTest {
    @Test
    fun hashesAreUppercaseHexOfTheDigest() {
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", HashUtils.sha1("abc"))
        assertEquals(64, HashUtils.sha256("abc").length)
        assertEquals(128, HashUtils.sha512("").length)
    }
}
