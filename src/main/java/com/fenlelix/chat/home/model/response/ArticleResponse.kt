/*
 * A Gson binding for a single-article body, laid out like ArticleListResponse except that "data"
 * holds one Article object instead of an array. The nested types are separate copies, so an
 * ArticleResponse.Article is a different type from an ArticleListResponse.Article. A field added
 * to one must be added to the other by hand.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ArticleResponse : Serializable {

    /**
     * The type expects a JSON object here, so an array under "data" makes Gson fail to parse the
     * body. A missing key leaves this null.
     */
    @SerializedName("data")
    @Expose
    var data: Article? = null

    /**
     * Article is an inner class, so each instance references its enclosing ArticleResponse; Title,
     * Content, Excerpt and Embedded are inner classes as well.
     */
    inner class Article : Serializable {

        @SerializedName("id")
        @Expose
        var id: Long? = null

        @SerializedName("date")
        @Expose
        var date: String? = null

        @SerializedName("link")
        @Expose
        var link: String? = null

        @SerializedName("status")
        @Expose
        var status: String? = null

        @SerializedName("type")
        @Expose
        var type: String? = null

        @SerializedName("title")
        @Expose
        var title: Title? = null

        @SerializedName("content")
        @Expose
        var content: Content? = null

        @SerializedName("excerpt")
        @Expose
        var excerpt: Excerpt? = null

        /**
         * This is only a numeric id; the image data parsed here lives in yoastHeadJson.ogImage.
         */
        @SerializedName("featured_media")
        @Expose
        var featuredMedia: Long? = null

        @SerializedName("categories")
        @Expose
        var categories: List<Long>? = null

        @SerializedName("_embedded")
        @Expose
        var embedded: Embedded? = null

        @SerializedName("yoast_head_json")
        @Expose
        var yoastHeadJson: YoastHeadJson? = null
    }

    inner class Title : Serializable {
        @SerializedName("rendered")
        @Expose
        var rendered: String? = null
    }

    inner class Content : Serializable {
        @SerializedName("rendered")
        @Expose
        var rendered: String? = null
    }

    inner class Excerpt : Serializable {
        @SerializedName("rendered")
        @Expose
        var rendered: String? = null
    }

    inner class Embedded : Serializable {
        /**
         * The key contains a colon, so only SerializedName can map it. The value is an array of
         * arrays of Category items.
         */
        @SerializedName("wp:term")
        @Expose
        var wpTerm: List<List<Category>>? = null
    }

    /**
     * This is a nested class, not an inner one, so Gson and Java serialization handle it without
     * an enclosing instance.
     */
    class YoastHeadJson : Serializable {
        @SerializedName("og_image")
        @Expose
        var ogImage: List<OgImage>? = null

        @SerializedName("og_title")
        @Expose
        var ogTitle: String? = null

        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("og_locale")
        @Expose
        var ogLocale: String? = null

        @SerializedName("og_description")
        @Expose
        var ogDescription: String? = null

        @SerializedName("og_url")
        @Expose
        var ogUrl: String? = null

        @SerializedName("og_site_name")
        @Expose
        var ogSiteName: String? = null

        @SerializedName("article_published_time")
        @Expose
        var articlePublishedTime: String? = null

        @SerializedName("og_type")
        @Expose
        var ogType: String? = null

        @SerializedName("canonical")
        @Expose
        var canonical: String? = null

    }

    class OgImage : Serializable {

        @SerializedName("height")
        @Expose
        var height: Long? = null

        @SerializedName("url")
        @Expose
        var url: String? = null

        @SerializedName("width")
        @Expose
        var width: Long? = null

        @SerializedName("type")
        @Expose
        var type: String? = null

    }

}
