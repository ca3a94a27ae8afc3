package com.fenlelix.chat.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the chat lists.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** A caller's own date text; null lets the list use its default. */
    public interface Formatter {
        String format(Date date);
    }

    public enum Template {
        /** "10:05 PM" */
        TIME_12("hh:mm a"),
        /** "5 March 2024" */
        STRING_DAY_MONTH_YEAR("d MMMM yyyy");

        private final String pattern;

        Template(String pattern) {
            this.pattern = pattern;
        }

        public String get() {
            return pattern;
        }
    }

    /** The date in the template's form in the default locale, "" for no date. */
    public static String format(Date date, Template template) {
        if (date == null) return "";
        return new SimpleDateFormat(template.get(), Locale.getDefault()).format(date);
    }
}
