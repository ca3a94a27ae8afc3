/*
 * A Gson binding for a JSON body whose "data" key holds an array of articles. Each article keeps
 * its rendered title, content and excerpt in one-field wrapper objects. Its "_embedded" terms
 * arrive as nested arrays, and its "yoast_head_json" meta is read into YoastHeadJson, which
 * carries OgImage entries. Every property is nullable and starts as null, so any key the JSON
 * leaves out stays null, and readers must null-check each level.
 */
package com.fenlelix.chat.home.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ArticleListResponse : Serializable {

    @SerializedName("data")
    @Expose
    var data: List<Article>? = null

    /**
     * Article is an inner class, so each one holds a reference to its enclosing
     * ArticleListResponse, and Java serialization writes that outer object along with it; Title,
     * Content, Excerpt and Embedded are inner classes too.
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
         * This is only a numeric id; no media object is parsed for it.
         */
        @SerializedName("featured_media")
        @Expose
        var featuredMedia: Long? = null

        /**
         * These are plain numeric ids; Category objects appear only under embedded.wpTerm.
         */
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
         * The JSON key contains a colon, so it can only be mapped through SerializedName. The
         * value is an array of arrays, and each inner array is read as Category items.
         */
        @SerializedName("wp:term")
        @Expose
        var wpTerm: List<List<Category>>? = null

    }

    /**
     * This is a nested class rather than an inner one, so it carries no outer reference; OgImage
     * is built the same way.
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

        /**
         * Width and height are Long? and stay null when the JSON omits them.
         */
        @SerializedName("width")
        @Expose
        var width: Long? = null

        @SerializedName("type")
        @Expose
        var type: String? = null

    }

}
