/*
 * Sorts strings in descending order. Swapping the arguments to compareValues also places nulls
 * last.
 */
package com.fenlelix.chat.userChat.ui

class StringDescendingComparator : Comparator<String?> {
    override fun compare(str1: String?, str2: String?): Int {
        return compareValues(str2, str1)
    }
}
