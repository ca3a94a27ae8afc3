/*
 * Keeps an EditText's content in the shape of an amount. A TextWatcher runs format on every edit:
 * cleanNumber strips the text to digits and at most one decimal point, the fraction is cut to two
 * places, the integer part is grouped by threes and the currency goes in front. Each setter stores
 * its option and calls reformat, which sets the same text again so the watcher reformats it under
 * the new options. The formatting flag keeps the watcher's own replace from running the watcher a
 * second time.
 */
package com.fenlelix.chat;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field that keeps its text formatted as an amount: an optional currency in front
 * (followed by a space with spacing on), digits grouped by threes with the separator when the
 * delimiter is on, and at most two decimals when decimals are on (none otherwise).
 * getCleanDoubleValue() reads the amount back as a number.
 */
public class CurrencyEditText extends AppCompatEditText {

    private String currency = "";
    private boolean delimiter = false;
    private boolean spacing = false;
    private boolean decimals = true;
    private String separator = ",";
    /**
     * True only while afterTextChanged replaces the text; the replace fires the watcher again, and
     * this flag makes that nested call return at once.
     */
    private boolean formatting = false;

    public CurrencyEditText(Context context) {
        super(context);
        init();
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Numeric keyboard with a decimal point; currency text and separators never come from the
        // keyboard, only from format.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                // Replacing only when the result differs stops an endless chain of edits on text
                // that is already formatted, and leaves the text and cursor alone in that case.
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    public void setCurrency(String currency) {
        this.currency = currency == null ? "" : currency;
        reformat();
    }

    public void setDelimiter(boolean delimiter) {
        this.delimiter = delimiter;
        reformat();
    }

    public void setSpacing(boolean spacing) {
        this.spacing = spacing;
        reformat();
    }

    public void setDecimals(boolean decimals) {
        this.decimals = decimals;
        reformat();
    }

    public void setSeparator(String separator) {
        this.separator = separator == null ? "" : separator;
        reformat();
    }

    /**
     * The amount typed, without currency and separators; 0.0 when there is none.
     */
    public double getCleanDoubleValue() {
        String number = cleanNumber(getText() == null ? "" : getText().toString());
        // A lone point (the user typed "." first) has no digits and reads as zero, like empty
        // text.
        if (number.isEmpty() || number.equals(".")) {
            return 0.0;
        }
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private void reformat() {
        if (getText() != null && getText().length() > 0) {
            setText(getText().toString());
        }
    }

    /**
     * Digits and at most one decimal point of text, in order.
     */
    private String cleanNumber(String text) {
        String body = text;
        // The currency prefix is removed first, so digits inside the currency text are not read as
        // part of the amount.
        if (!currency.isEmpty() && body.startsWith(currency)) {
            body = body.substring(currency.length());
        }
        StringBuilder number = new StringBuilder();
        boolean point = false;
        for (int i = 0; i < body.length(); i++) {
            char c = body.charAt(i);
            if (Character.isDigit(c)) {
                number.append(c);
            } else if (c == '.' && !point && !isGroupDot(body, i)) {
                // With decimals off the first decimal point ends the number, so "12.5" reads as
                // "12" and the fraction is dropped.
                if (!decimals) {
                    break;
                }
                // Only the first dot that isGroupDot does not claim as a grouping separator
                // becomes the decimal point; every later dot is dropped.
                point = true;
                number.append(c);
            }
        }
        return number.toString();
    }

    /**
     * Whether the dot at index i is a grouping separator: the separator is a dot and three or
     * more digits follow it.
     */
    private boolean isGroupDot(String body, int i) {
        if (!delimiter || !separator.equals(".")) {
            return false;
        }
        int digits = 0;
        for (int j = i + 1; j < body.length() && Character.isDigit(body.charAt(j)); j++) {
            digits++;
        }
        return digits >= 3;
    }

    private String format(String text) {
        String number = cleanNumber(text);
        if (number.isEmpty()) {
            return "";
        }
        String integerPart = number;
        String fraction = null;
        int point = number.indexOf('.');
        if (point >= 0) {
            integerPart = number.substring(0, point);
            fraction = number.substring(point + 1);
            if (fraction.length() > 2) {
                fraction = fraction.substring(0, 2);
            }
        }
        if (delimiter && !separator.isEmpty() && integerPart.length() > 3) {
            StringBuilder grouped = new StringBuilder();
            // The first group takes the digits left over from threes; for "1234567" that is one
            // digit, giving "1", "234", "567" and so "1,234,567"; for "123456" it is zero and the
            // loop does all groups.
            int firstGroup = integerPart.length() % 3;
            if (firstGroup > 0) {
                grouped.append(integerPart, 0, firstGroup);
            }
            for (int i = firstGroup; i < integerPart.length(); i += 3) {
                // A separator goes before every group but the first one written, whether that
                // first one came from the leftover digits or from the loop.
                if (grouped.length() > 0) {
                    grouped.append(separator);
                }
                grouped.append(integerPart, i, i + 3);
            }
            integerPart = grouped.toString();
        }
        StringBuilder result = new StringBuilder();
        if (!currency.isEmpty()) {
            result.append(currency);
            if (spacing) {
                result.append(' ');
            }
        }
        result.append(integerPart);
        if (fraction != null) {
            // A point with no fraction digits yet is kept ("12." stays "12."), so the user can go
            // on typing decimals after it.
            result.append('.').append(fraction);
        }
        return result.toString();
    }
}
