package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A news category (a Wordpress term), as listed by the categories API and embedded in an article
 * under "_embedded" / "wp:term".
 */
class Category : Serializable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("slug")
    @Expose
    var slug: String? = null

    @SerializedName("taxonomy")
    @Expose
    var taxonomy: String? = null
}
