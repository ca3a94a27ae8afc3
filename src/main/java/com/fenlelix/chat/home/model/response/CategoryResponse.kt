/*
 * A Gson binding whose "data" array is read as Category items; it stays null when the key is
 * absent.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CategoryResponse : Serializable {

    @SerializedName("data")
    @Expose
    var data: List<Category>? = null

}
