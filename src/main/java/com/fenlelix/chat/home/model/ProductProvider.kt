/*
 * Describes one product provider: its id, names, three image URL variants and an investment-tips
 * flag, defaulting to empty strings and false.
 */
package com.fenlelix.chat.home.model

class ProductProvider {
    var providerId: Long = 0
    var imageName: String = ""
    var mainImageUrl: String = ""
    var greyImageUrl: String = ""
    var blackImageUrl: String = ""
    var name: String = ""
    var displayName: String = ""
    var investmentTips: Boolean = false
}
