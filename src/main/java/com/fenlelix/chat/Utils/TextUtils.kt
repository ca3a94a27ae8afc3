/*
 * Rewrites chat message text: mention tokens of the form @{...} become display names, or are
 * swapped between phone numbers and member ids, by looking up Author records in the default Realm.
 * Starred spans become HTML bold tags, and mis-decoded text is re-read as UTF-8. Each lookup opens
 * a Realm instance, copies the found Author out as an unmanaged object, and closes the instance
 * before the text is changed. The display and bold methods call themselves until no pattern is
 * left, while the id and phone swaps walk the matches once.
 */
package com.fenlelix.chat.Utils

import com.fenlelix.chat.home.model.Author
import io.realm.Realm
import java.io.UnsupportedEncodingException
import org.apache.commons.lang3.StringUtils

class TextUtils {
    companion object {
        fun getColoredSpanned(text: String, color: String): String {
            return "<font color=$color>$text</font>"
        }

        fun getReplacedText(message: String, changeColoredSpanned: Boolean): String {

            var htmlText = message

            val phoneNumber =
                StringUtils.substringBetween(htmlText, "@{", "}") // null when there is no mention

            phoneNumber?.let {
                // Dashes are removed only for the lookup, so @{12-34} is matched against
                // authorPhoneNum 1234 but replaced as written.
                val authors = Realm.getDefaultInstance().use { realm ->
                    realm.where(Author::class.java)
                        .equalTo("authorPhoneNum", it.replace("-", "")).findFirst()
                        ?.let { found -> realm.copyFromRealm(found) }
                }

                // A known author with a non-empty name is shown as @name, and otherwise the number
                // is shown as @+number. StringUtils.replace swaps every copy of this token at
                // once.
                if (authors != null && authors.authourName!!.isNotEmpty()) {
                    htmlText = StringUtils.replace(
                        htmlText,
                        "@{$it}",
                        if (changeColoredSpanned) getColoredSpanned("@" + authors.authourName, "#00D3B9") else "@" + authors.authourName
                    )
                } else {
                    htmlText = StringUtils.replace(
                        htmlText,
                        "@{$it}",
                        if (changeColoredSpanned) getColoredSpanned("@+" + it, "#00D3B9") else "@+" + it
                    )
                }
            }

            // Every copy of the handled token is already gone, so each recursive call handles one
            // new distinct mention.
            if (StringUtils.substringBetween(htmlText, "@{", "}") != null) {
                return getReplacedText(htmlText, changeColoredSpanned)
            }

            return htmlText
        }

        // Re-conversion to unicode/ special character etc by following below given logic
        fun getDecodedText(message: String): String {
            var decodedMessage = message

            try {
                // When the text fits in ISO-8859-1, its bytes are decoded again as UTF-8;
                // otherwise the text is returned unchanged
                decodedMessage = if (Charsets.ISO_8859_1.newEncoder().canEncode(message)) {
                    // For example, the two characters Ã© fit in ISO-8859-1, give the bytes C3 A9,
                    // and are read back as the single character é.
                    String(
                        message.toByteArray(Charsets.ISO_8859_1),
                        Charsets.UTF_8
                    )
                } else {
                    message
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return decodedMessage
        }

        fun getReplacedTextPhoneNumToMemberId(message: String): String {

            var htmlText = message

            // null when there is no mention
            StringUtils.substringsBetween(htmlText, "@{", "}")?.map {

                // Each mention is looked up on its own by its dash-free phone number, and mentions
                // with no matching Author are left untouched.
                val authors = Realm.getDefaultInstance().use { realm ->
                    realm.where(Author::class.java)
                        .equalTo("authorPhoneNum", it.replace("-", "")).findFirst()
                        ?.let { found -> realm.copyFromRealm(found) }
                }

                // Only the first copy is replaced. A mention written twice appears twice in
                // substringsBetween, so each pass swaps one copy.
                authors?.let { author ->
                    htmlText = StringUtils.replace(
                        htmlText,
                        "@{$it}",
                        "@{${authors.memberId}}",
                        1
                    )
                }
            }

            return htmlText
        }

        /**
         * Works the other way from getReplacedTextPhoneNumToMemberId: each @{id} is matched
         * against Author.memberId and swapped for the stored phone number.
         */
        fun getReplacedTextMemberIdToPhoneNum(message: String): String {
            var htmlText = message

            // null when there is no mention
            StringUtils.substringsBetween(htmlText, "@{", "}")?.map {
                // A token that is not a number throws from toInt(). The catch sits inside the
                // lambda, so only that mention is skipped and the rest are still processed.
                try {
                    Realm.getDefaultInstance().use { realm ->
                        realm.where(Author::class.java)
                            .equalTo("memberId", it.toInt()).findFirst()
                            ?.let { found -> realm.copyFromRealm(found) }
                    }?.let { authors ->
                            if (authors.authorPhoneNum!!.isNotEmpty()) {
                                // An author with an empty phone number keeps the @{id} token.
                                htmlText = StringUtils.replace(
                                    htmlText,
                                    "@{$it}",
                                    "@{${authors.authorPhoneNum}}",
                                    1
                                )
                            }
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return htmlText
        }

        fun getReplacedBoldText(message: String): String {

            var htmlText = message

            // Stars pair left to right: "*a* and *b*" becomes "<b>a</b> and *b*", and the
            // recursive call then gives "<b>a</b> and <b>b</b>". A lone star has no partner and
            // stays.
            val boldText = StringUtils.substringBetween(htmlText, "*", "*") // null when there is no match
            boldText?.let {
                htmlText = StringUtils.replace(
                    htmlText,
                    "*$it*",
                    "<b>$it</b>"
                )
            }
            if (StringUtils.substringBetween(htmlText, "*", "*") != null) {
                return getReplacedBoldText(htmlText)
            }
            return htmlText
        }
    }
}
