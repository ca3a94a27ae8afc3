/*
 * Converts between epoch timestamps, date strings and formatted display text with
 * SimpleDateFormat, building formatters per call. Timestamps are epoch milliseconds unless a flag
 * or the method itself works in seconds. Failures are absorbed: the formatting methods return the
 * input, null or an empty string, and the convertToTimeStamp methods fall back to the current time
 * in the unit they return. Text output is written in the device's default time zone.
 */
package com.fenlelix.chat.Utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtils {

    companion object {

        /**
         * Reads fromDate as epoch milliseconds, or uses the current moment when it is null, and
         * formats it with dateFormat in the default time zone.
         */
        fun getDateFromTimestamp(
            fromDate: String?,
            dateFormat: String? = "dd-MM-yyyy HH:mm:ss"
        ): String {

            val dateString: String

            try {
                val date = when (fromDate) {
                    null -> Date()
                    else -> Date(java.lang.Long.parseLong(fromDate))
                }
                val simpleDateFormat = SimpleDateFormat(dateFormat)
                dateString = simpleDateFormat.format(date)

            } catch (e: ParseException) {
                e.printStackTrace()
                return fromDate.toString()
            }

            return dateString
        }


        /**
         * Parses fromDate with fromDateFormat in GMT, so the quoted Z of the default pattern is
         * read as UTC, then re-formats that moment in the device's zone. A null fromDate returns
         * the text "null", and an unparsable one is returned unchanged.
         */
        @SuppressLint("SimpleDateFormat")
        fun getDateFromTimestamp(
            fromDate: String?,
            fromDateFormat: String? = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            dateFormat: String? = "dd-MM-yyyy HH:mm:ss"
        ): String {

            val dateString: String
            val sdf =
                SimpleDateFormat(fromDateFormat, Locale("US"))
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            try {
                val date = sdf.parse(fromDate ?: return fromDate.toString())
                val simpleDateFormat = SimpleDateFormat(dateFormat)
                dateString = simpleDateFormat.format(date)

            } catch (e: ParseException) {
                e.printStackTrace()
                return fromDate.toString()
            }

            return dateString
        }

        /**
         * mTimestamp is in seconds, so 90 becomes 90000 ms. The GMT calendar only holds the
         * instant, and the text comes out in the default zone. Any failure, such as a bad pattern,
         * yields null.
         */
        fun getDateFromUTCTimestamp(mTimestamp: Long, mDateFormate: String): String? {

            var mDate: String? = null
            try {
                val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                cal.timeInMillis = mTimestamp * 1000L
                val sdf = SimpleDateFormat(mDateFormate)
                sdf.timeZone = TimeZone.getDefault()

                mDate = sdf.format(cal.time)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return mDate

        }


        /**
         * When milliseconds is false, timestamp is taken as seconds: 1500 becomes 1500000 ms
         * before formatting in the default zone.
         */
        @SuppressLint("SimpleDateFormat")
        fun getDateFromTimestamp(
            timestamp: Long,
            dateFormat: String? = "dd-MM-yyyy HH:mm:ss",
            milliseconds: Boolean = false
        ): String? {

            var dateString: String

            try {
                val date = Calendar.getInstance()
                date.timeInMillis = if (milliseconds) timestamp else timestamp * 1000
                val simpleDateFormat = SimpleDateFormat(dateFormat)
                dateString = simpleDateFormat.format(date.time)

            } catch (e: ParseException) {
                e.printStackTrace()
                return null
            }

            return dateString
        }

        fun getCurrentTime(): Long {
            return getCurrentTime(0L)
        }

        /**
         * Epoch milliseconds plus the offset. The GMT calendar does not change the value, since
         * epoch time has no zone.
         */
        fun getCurrentTime(addMilliseconds: Long): Long {

            return Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                .timeInMillis + addMilliseconds
        }

        /**
         * Tries the ISO-style pattern first, then yyyy-MM-dd HH:mm:ss, and returns epoch
         * milliseconds. Without utc the text is read in the device zone even though it ends in Z.
         */
        fun convertToTimeStamp(
            dateStr: String,
            utc: Boolean = false
        ): Long {

            var timeStamp: Long

            try {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                if (utc) simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = simpleDateFormat.parse(dateStr)
                timeStamp = date!!.time
            } catch (e: Exception) {
                try {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    if (utc) simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = simpleDateFormat.parse(dateStr)
                    timeStamp = date!!.time
                } catch (e1: Exception) {
                    // Both patterns failed, so the current time stands in for the parsed moment.
                    timeStamp = getCurrentTime()
                }

            }

            return timeStamp
        }

        /**
         * Returns seconds unless milliseconds is set: a parsed 1500000 ms gives 1500. A failed
         * parse gives the current time in that same unit.
         */
        fun convertToTimeStamp(
            dateStr: String,
            format: String,
            milliseconds: Boolean = false,
            utc: Boolean = false
        ): Long {

            var timeStamp: Long

            try {
                val simpleDateFormat = SimpleDateFormat(format, Locale.ENGLISH)
                if (utc) simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                val date = simpleDateFormat.parse(dateStr)
                timeStamp = if (milliseconds) date!!.time else date!!.time / 1000

            } catch (e1: Exception) {
                timeStamp = if (milliseconds) getCurrentTime() else getCurrentTime() / 1000
            }

            return timeStamp
        }


        /**
         * Takes a date string, not a number, and rewrites it as day, full month name and year. The
         * month name is in the device's default locale, and the input is read in the default time
         * zone with the same two patterns as convertToTimeStamp.
         */
        fun convertTimeStampToDate(dateStr: String): String {

            var date = ""

            try {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                val targetSdf = SimpleDateFormat("dd MMMM yyyy")

                val formattedDate = simpleDateFormat.parse(dateStr)

                date = targetSdf.format(formattedDate)

            } catch (e: Exception) {

                try {
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    val targetSdf = SimpleDateFormat("dd MMMM yyyy")

                    val formattedDate = simpleDateFormat.parse(dateStr)

                    date = targetSdf.format(formattedDate)
                } catch (e1: Exception) {
                    // unparsable input yields an empty string
                }

            }

            return date

        }
    }

}
