package com.fenlelix.chat.pix.utility;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measure helpers.
 */
public class Utility {

    /**
     * dp converted to pixels with the screen density of context.
     */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
