/*
 * Maps a product reply whose data holds image links and a list of product attributes.
 */
package com.fenlelix.chat.home.model.response

import com.fenlelix.chat.api.BaseResponse
import com.google.gson.annotations.SerializedName

class GetProductDataResponse : BaseResponse() {

    @SerializedName("data") var data: GetProductData? = null
    class GetProductData() {
        @SerializedName("links") var links: Links? = null
        /**
         * Starts as an empty mutable list, so an absent key still leaves a list that callers can
         * iterate or add to.
         */
        @SerializedName("attributes") var attributes: MutableList<ProductAttribute> = mutableListOf()
    }

    /**
     * Strings in this class default to empty and numbers to 0, rather than to null.
     */
    class ProductAttribute() {
        @SerializedName("investment_tips") var investmentTips: Int = 0
        @SerializedName("image_name") var imageName: String = ""
        @SerializedName("name") var name: String = ""
        @SerializedName("provider_id") var providerId: Long = 0
        @SerializedName("display_name") var displayName: String = ""
    }

    class Links {
        @SerializedName("product") var product: Product? = null
        @SerializedName("image_url") var imageUrl: String = ""
    }

    class Product {
        @SerializedName("main") var main: String? = null
        @SerializedName("grey") var grey: String? = null
        @SerializedName("black") var black: String? = null
    }

}
