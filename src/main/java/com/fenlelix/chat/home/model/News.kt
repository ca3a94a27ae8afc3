/*
 * Holds one news item as a Serializable bean so it can be passed whole; its strings default to
 * empty rather than null.
 */
package com.fenlelix.chat.home.model

import java.io.Serializable

class News : Serializable {
    var viewType = 0

    var id: Long = 0

    var timestamp: Long = 0

    var date: String = ""

    var link: String = ""

    var title: String = ""

    var content: String = ""

    var description: String = ""

    var categoryId: Int = 0

    var category: String = ""

    var imageUrl: String = ""
}
