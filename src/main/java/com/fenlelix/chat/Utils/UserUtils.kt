/*
 * Maps user profile values to Android resources and display text: rank names to drawables and
 * strings, country codes to logo URLs and names from a supplied list, and a protection flag to a
 * status label. A helper also greys out an ImageView or restores it. Unknown or missing input
 * falls back to a default resource or an empty string.
 */
package com.fenlelix.chat.Utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import com.fenlelix.chat.R
import com.fenlelix.chat.home.model.response.CountryListResponse2

class UserUtils {
    companion object {

        /**
         * Matching is exact and case-sensitive. Null or any other name falls back to bronze, the
         * same as in getRankText.
         */
        fun getRankIcon(ranking: String?): Int {
            return when (ranking) {
                "Silver" -> R.drawable.ic_rank_silver
                "Diamond" -> R.drawable.ic_rank_diamond
                "Gold" -> R.drawable.ic_rank_gold
                "Platinum" -> R.drawable.ic_rank_platinum
                else -> R.drawable.ic_rank_bronze
            }
        }

        fun getRankText(ranking: String?): Int {
            return when (ranking) {
                "Silver" -> R.string.rank_silver
                "Diamond" -> R.string.rank_diamond
                "Gold" -> R.string.rank_gold
                "Platinum" -> R.string.rank_platinum
                else -> R.string.rank_bronze
            }
        }

        /**
         * Takes the first country whose code equals countryId. No match, or a null logoUrl, gives
         * an empty string.
         */
        fun getCountryIcon(countryList: List<CountryListResponse2.Country>, countryId: Int): String {
            return countryList?.find {
                countryId == (it?.code)
            }?.logoUrl ?: ""
        }

        /**
         * "zh" selects the cn name and any other language the en name. No match gives an empty
         * string.
         */
        fun getCountryText(countryList: List<CountryListResponse2.Country>, countryId: Int, language: String = "en"): String {
            return countryList?.find {
                countryId == (it?.code)
            }?.let {
                when (language) {
                    "zh" -> it?.cn
                    else -> it?.en
                }
            } ?: ""
        }

        /**
         * Greyed means saturation 0 and alpha 128 of 255, about half opaque. The other branch
         * clears both so the view draws normally.
         */
        fun setGrayscale(imageView: ImageView, grayscale: Boolean) {
            // called whenever need to set grayscale
            if (grayscale) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                imageView.colorFilter = filter
                imageView.imageAlpha = 128
            } else {
                // set filter to none
                imageView.colorFilter = null
                imageView.imageAlpha = 255
            }
        }

        /**
         * Returns the same drawable for every status value.
         */
        fun getAccountStatusIcon(protectedStatus: Int): Int {
            return R.drawable.ic_status
        }

        /**
         * Only status 1 counts as protected, so 0, negatives and any other value are shown as
         * unprotected.
         */
        fun getAccountStatusText(protectedStatus: Int): Int {
            return when (protectedStatus == 1) {
                true -> R.string.account_status_protected
                else -> R.string.account_status_unprotected
            }
        }

        fun getCurrentPackageText(currentPackage: String?): String {
            return currentPackage ?: ""
        }
    }
}
