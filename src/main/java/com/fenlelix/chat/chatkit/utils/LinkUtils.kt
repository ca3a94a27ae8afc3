package com.fenlelix.chat.chatkit.utils

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmStatic

/**
 * Helpers for turning substrings of a message into clickable links on a TextView.
 */
class LinkUtils {
    companion object {

        @JvmStatic
        fun makeLinks(text: TextView, actualMsg: String, vararg links: Pair<String, View.OnClickListener>) {
            val spannableString = SpannableString(actualMsg)

            for(pair in links) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // Clearing the selection stops LinkMovementMethod from leaving the tapped
                        // link highlighted. This requires the clicked view to be a
                        // TextView whose text is Spannable.
                        Selection.setSelection((view as TextView).text as Spannable, 0)
                        view.invalidate()
                        pair.second.onClick(view)
                    }
                }

                // indexOf finds only the first occurrence, so link text that repeats in the
                // message gets one clickable span.
                val startIndexOfLink = actualMsg.indexOf(pair.first)
                // skip links whose text does not occur in the message
                if (startIndexOfLink < 0) continue

                spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + pair.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Without LinkMovementMethod, ClickableSpan never receives taps.
            text.movementMethod = LinkMovementMethod.getInstance()
            text.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }
}
