/*
 * Builds a fixed row style from the app's resources, ignores the attribute set, and hands the
 * style to the list adapter through read-only getters. Sizes are converted from dp and sp to whole
 * pixels once, with the display metrics of the context passed to parse. Colours are resolved to
 * colour ints at the same time, so a style reflects that context's configuration when it was
 * parsed.
 */
package com.fenlelix.chat.chatkit.dialogue;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.fenlelix.chat.R;

/**
 * How the rows of a chat list look: text sizes (px), colours, avatar sizes (px), the divider and the
 * unread bubble. The layouts set no attributes on DialogsList, so parse gives the app's look.
 */
public class DialogListStyle {

    /**
     * Text sizes are pixels already scaled from sp, so a TextView must receive them with a pixel
     * unit. TextView.setTextSize(float) alone would treat them as sp and scale them a second time.
     */
    private int dialogTitleTextSize;
    private int dialogMessageTextSize;
    private int dialogDateSize;
    private int dialogDateColor;
    /**
     * Style fields hold Typeface constants such as Typeface.NORMAL or Typeface.BOLD.
     */
    private int dialogDateStyle;
    private int dialogMessageTextColor;
    private int dialogMessageTextStyle;
    private int dialogDividerColor;
    private int dialogDividerLeftPadding;
    private int dialogDividerRightPadding;
    private boolean dialogDividerEnabled;
    /**
     * Avatar sizes in pixels, converted from dp in parse.
     */
    private int dialogAvatarWidth;
    private int dialogAvatarHeight;
    private int dialogMessageAvatarWidth;
    private int dialogMessageAvatarHeight;
    private boolean dialogUnreadBubbleEnabled;
    private int dialogUnreadBubbleBackgroundColor;
    private int dialogUnreadBubbleTextSize;
    private int dialogUnreadBubbleTextColor;
    private int dialogUnreadBubbleTextStyle;
    /**
     * Backgrounds are resolved colour ints, not resource ids.
     */
    private int dialogItemBackground;
    private int dialogUnreadItemBackground;

    public static DialogListStyle parse(Context context, AttributeSet attrs) {
        DialogListStyle style = new DialogListStyle();
        style.dialogTitleTextSize = sp(context, 16);
        style.dialogMessageTextSize = sp(context, 14);
        style.dialogDateSize = sp(context, 12);
        // Date and message text share the same secondary text colour.
        style.dialogDateColor = ContextCompat.getColor(context, R.color.textColor2);
        style.dialogDateStyle = Typeface.NORMAL;
        style.dialogMessageTextColor = ContextCompat.getColor(context, R.color.textColor2);
        style.dialogMessageTextStyle = Typeface.NORMAL;
        style.dialogDividerColor = ContextCompat.getColor(context, R.color.textColor11);
        // The divider begins 72 dp from the left, past the 56 dp avatar; a right padding of 0 runs
        // it to the right edge.
        style.dialogDividerLeftPadding = dp(context, 72);
        style.dialogDividerRightPadding = 0;
        style.dialogDividerEnabled = true;
        style.dialogAvatarWidth = dp(context, 56);
        style.dialogAvatarHeight = dp(context, 56);
        style.dialogMessageAvatarWidth = dp(context, 16);
        style.dialogMessageAvatarHeight = dp(context, 16);
        style.dialogUnreadBubbleEnabled = true;
        style.dialogUnreadBubbleBackgroundColor = ContextCompat.getColor(context, R.color.colorAccent);
        style.dialogUnreadBubbleTextSize = sp(context, 12);
        style.dialogUnreadBubbleTextColor = ContextCompat.getColor(context, R.color.white);
        // The unread count is drawn bold in white on the accent colour.
        style.dialogUnreadBubbleTextStyle = Typeface.BOLD;
        style.dialogItemBackground = ContextCompat.getColor(context, R.color.windowBackground);
        // Read and unread rows get the same background colour, so only the unread bubble marks an
        // unread row.
        style.dialogUnreadItemBackground = ContextCompat.getColor(context, R.color.windowBackground);
        return style;
    }

    /**
     * Rounds dp to whole pixels; 56 dp at density 2.75 gives 154 px.
     */
    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Works like dp but also scales with the user's font size setting: 16 sp at density 3 with
     * font scale 1.15 gives 55.2, rounded to 55 px.
     */
    private static int sp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                context.getResources().getDisplayMetrics()));
    }

    public int getDialogTitleTextSize() {
        return dialogTitleTextSize;
    }

    public int getDialogMessageTextSize() {
        return dialogMessageTextSize;
    }

    public int getDialogDateSize() {
        return dialogDateSize;
    }

    public int getDialogDateColor() {
        return dialogDateColor;
    }

    public int getDialogDateStyle() {
        return dialogDateStyle;
    }

    public int getDialogMessageTextColor() {
        return dialogMessageTextColor;
    }

    public int getDialogMessageTextStyle() {
        return dialogMessageTextStyle;
    }

    public int getDialogDividerColor() {
        return dialogDividerColor;
    }

    public int getDialogDividerLeftPadding() {
        return dialogDividerLeftPadding;
    }

    public int getDialogDividerRightPadding() {
        return dialogDividerRightPadding;
    }

    public boolean isDialogDividerEnabled() {
        return dialogDividerEnabled;
    }

    public int getDialogAvatarWidth() {
        return dialogAvatarWidth;
    }

    public int getDialogAvatarHeight() {
        return dialogAvatarHeight;
    }

    public int getDialogMessageAvatarWidth() {
        return dialogMessageAvatarWidth;
    }

    public int getDialogMessageAvatarHeight() {
        return dialogMessageAvatarHeight;
    }

    public boolean isDialogUnreadBubbleEnabled() {
        return dialogUnreadBubbleEnabled;
    }

    public int getDialogUnreadBubbleBackgroundColor() {
        return dialogUnreadBubbleBackgroundColor;
    }

    public int getDialogUnreadBubbleTextSize() {
        return dialogUnreadBubbleTextSize;
    }

    public int getDialogUnreadBubbleTextColor() {
        return dialogUnreadBubbleTextColor;
    }

    public int getDialogUnreadBubbleTextStyle() {
        return dialogUnreadBubbleTextStyle;
    }

    public int getDialogItemBackground() {
        return dialogItemBackground;
    }

    public int getDialogUnreadItemBackground() {
        return dialogUnreadItemBackground;
    }
}
