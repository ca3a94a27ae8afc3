/*
 * Formats values for display: millisecond durations as mm:ss or as localized weeks, days, hours,
 * minutes and seconds. It also splits a hyphenated phone string into a ChatPhoneNum and formats
 * decimals to a fixed digit count with US separators. Unit words come from
 * BindingAdapter.getStringByLocal in the language LocaleHelper reports.
 */
package com.fenlelix.chat

import android.content.Context
import com.fenlelix.chat.Utils.ChatPhoneNum
import com.fenlelix.chat.aiviews.LocaleHelper
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ConversionUtils {
    fun getTime(miliseconds: Long): String {
        var mins: Long
        var secs: Long
        val seconds = miliseconds / 1000
        mins = seconds / 60
        secs = seconds % 60

        // Minutes are not capped at 59. Example: 3,725,000 ms is 3725 s, which gives 62:05.
        return "${if (mins < 10) "0" else ""}$mins:${if (secs < 10) "0" else ""}$secs".trim()

    }
    fun getTime(context: Context, miliseconds: Long): String {
        // Each unit takes what is left after the larger units. Example: 90,061,000 ms is 90061 s,
        // which is 1 day, 1 hour, 1 minute and 1 second. Zero units are skipped, so anything under
        // one second gives "".
        val seconds = miliseconds / 1000
        val week = seconds / (7 * 24 * 60 * 60)
        val day = seconds % (7 * 24 * 60 * 60) / (24 * 60 * 60)
        var hours = (seconds % (7 * 24 * 60 * 60)) % (24 * 60 * 60) / (60 * 60)
        var mins = (seconds % (7 * 24 * 60 * 60)) % (24 * 60 * 60) % (60 * 60) / 60
        var secs = (seconds % (7 * 24 * 60 * 60)) % (24 * 60 * 60) % (60 * 60) % 60

        var date = ""

        if(week > 0)
            date += "$week ${BindingAdapter.getStringByLocal(context, R.string.weeks, LocaleHelper.getLanguage(context))}"
        if(day > 0)
            date += " $day ${BindingAdapter.getStringByLocal(context, R.string.days, LocaleHelper.getLanguage(context))}"
        if(hours > 0)
            date += " $hours ${BindingAdapter.getStringByLocal(context, R.string.hours, LocaleHelper.getLanguage(context))}"
        if(mins > 0)
            date += " $mins ${BindingAdapter.getStringByLocal(context, R.string.mintes, LocaleHelper.getLanguage(context))}"
        if(secs > 0)
            date += " $secs ${BindingAdapter.getStringByLocal(context, R.string.seconds, LocaleHelper.getLanguage(context))}"


        return date.trim()

    }

    fun getFormatedPhone(phoneNum: String): ChatPhoneNum {
        val phoneNumArr: List<String> = phoneNum.split("-")

        // Only the text before the first hyphen and the text after it are used, and any further
        // parts are dropped. Input with no hyphen throws IndexOutOfBoundsException.
        return ChatPhoneNum(phoneNumArr[0], phoneNumArr[1])
    }

    fun toPrecision(number: Double, digits: Int = 2, isRound : Boolean = false): String {
        var format = ""

        for (t in 1..digits) {
            format += "0"
        }

        // Example: 1234.567 with 2 digits gives 1,234.57 under the default half-even rounding.
        // With isRound it truncates to 1,234.56.
        val formatDecime = DecimalFormat("#,##0.$format", DecimalFormatSymbols(Locale.US))
        if(isRound)
         formatDecime.roundingMode = RoundingMode.DOWN
        // With 0 digits the pattern ends in a bare point, and the replace strips it from the
        // output, so 5.0 gives 5.
        return if(digits == 0){
            val num =  formatDecime.format(number)
            num.replace(".","")
        }else
         formatDecime.format(number)
    }
}
