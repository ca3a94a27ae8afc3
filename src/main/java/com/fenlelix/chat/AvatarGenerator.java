/*
 * Builds a square bitmap drawable for a placeholder picture. AvatarBuilder gathers the label,
 * sizes, shape and colours through chained setters that each return the builder, so they can be
 * called in any order. build() then turns the dp and sp sizes into pixels with the display
 * density, fills a square or a circle, and centres the upper-cased first code point of the trimmed
 * label on it.
 */
package com.fenlelix.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * Placeholder avatars: the first letter of a label drawn on a coloured square or circle.
 */
public class AvatarGenerator {

    public static class AvatarBuilder {

        private final Context context;
        /**
         * Never null: setLabel turns null into the empty string, and firstLetter turns empty or
         * blank text into no letter at all, so only the background is drawn.
         */
        private String label = "";
        private int avatarSize = 48;
        private int textSize = 16;
        private boolean circle = false;
        private int backgroundColor = Color.GRAY;
        private int textColor = Color.WHITE;

        public AvatarBuilder(Context context) {
            this.context = context;
        }

        public AvatarBuilder setLabel(String label) {
            this.label = label == null ? "" : label;
            return this;
        }

        /**
         * Width and height of the avatar, in dp.
         */
        public AvatarBuilder setAvatarSize(int avatarSize) {
            this.avatarSize = avatarSize;
            return this;
        }

        /**
         * Size of the letter, in sp.
         */
        public AvatarBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public AvatarBuilder toCircle() {
            this.circle = true;
            return this;
        }

        public AvatarBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public AvatarBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Drawable build() {
            float density = context.getResources().getDisplayMetrics().density;
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            // Pixels from dp, at least 1 so createBitmap never gets a zero or negative size; 48 dp
            // at density 2.0 gives 96 px, and a size of 0 dp still gives a 1 px bitmap.
            int size = Math.max(1, Math.round(avatarSize * density));

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            background.setColor(backgroundColor);
            if (circle) {
                // Centre and radius are both half the side, so the circle touches all four edges;
                // the corners outside it keep the transparent pixels of the new ARGB_8888 bitmap.
                canvas.drawCircle(size / 2f, size / 2f, size / 2f, background);
            } else {
                canvas.drawRect(0, 0, size, size, background);
            }

            String letter = firstLetter(label);
            if (!letter.isEmpty()) {
                Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
                text.setColor(textColor);
                text.setTextSize(textSize * scaledDensity);
                text.setTypeface(Typeface.DEFAULT_BOLD);
                text.setTextAlign(Paint.Align.CENTER);
                Rect bounds = new Rect();
                text.getTextBounds(letter, 0, letter.length(), bounds);
                // The baseline is moved down by minus the glyph bounds' vertical centre, which is
                // negative for a letter above the baseline; this puts the letter's visible middle,
                // not its baseline, at the centre.
                canvas.drawText(letter, size / 2f, size / 2f - bounds.exactCenterY(), text);
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        }

        private static String firstLetter(String label) {
            String trimmed = label.trim();
            if (trimmed.isEmpty()) {
                return "";
            }
            // End index after one code point, so a character outside the basic plane (a surrogate
            // pair) is kept whole instead of being cut in half.
            int end = trimmed.offsetByCodePoints(0, 1);
            return trimmed.substring(0, end).toUpperCase(Locale.getDefault());
        }
    }
}
