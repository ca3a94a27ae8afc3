/*
 * Fills a fixed input style from the app's resources, ignores the attribute set, and keeps the
 * context. The background and button icons are loaded from resources each time a getter asks for
 * them. Sizes are pixels computed once in parse from the context's display metrics; the padding
 * getters and the cursor getter return constants.
 */
package com.fenlelix.chat.chatkit.messages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.fenlelix.chat.R;

/**
 * How the message input looks and how long typing must pause before it counts as stopped. The
 * layouts set no attributes on MessageInput, so parse gives the app's look (sizes in px).
 */
public class MessageInputStyle {

    /**
     * 1500 ms: typing counts as stopped after a pause of a second and a half.
     */
    private static final int DEFAULT_DELAY_TYPING_STATUS = 1500;

    /**
     * Held for the drawable getters, which call ContextCompat.getDrawable on every call instead of
     * keeping the result.
     */
    private Context context;
    private int inputMaxLines;
    private String inputHint;
    private String inputText;
    private float inputTextSize;
    private int inputTextColor;
    private int inputHintColor;
    private boolean showAttachmentButton;
    private int attachmentButtonWidth;
    private int attachmentButtonHeight;
    private int inputButtonWidth;
    private int inputButtonHeight;
    private int delayTypingStatus;

    public static MessageInputStyle parse(Context context, AttributeSet attrs) {
        MessageInputStyle style = new MessageInputStyle();
        style.context = context;
        // The input grows to at most five lines.
        style.inputMaxLines = 5;
        style.inputHint = context.getString(R.string.type_a_message);
        // Empty starting text, so the field opens blank with the hint shown.
        style.inputText = "";
        // Kept as an unrounded float in pixels: 16 sp at density 2 and font scale 1 is 32.0 px.
        style.inputTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        style.inputTextColor = ContextCompat.getColor(context, R.color.textColor1);
        style.inputHintColor = ContextCompat.getColor(context, R.color.text_hint);
        style.showAttachmentButton = true;
        // Both buttons share one square size of 40 dp rounded to pixels, for example 120 px at
        // density 3.
        int button = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics()));
        style.attachmentButtonWidth = button;
        style.attachmentButtonHeight = button;
        style.inputButtonWidth = button;
        style.inputButtonHeight = button;
        style.delayTypingStatus = DEFAULT_DELAY_TYPING_STATUS;
        return style;
    }

    public int getInputMaxLines() {
        return inputMaxLines;
    }

    public String getInputHint() {
        return inputHint;
    }

    public String getInputText() {
        return inputText;
    }

    public float getInputTextSize() {
        return inputTextSize;
    }

    public int getInputTextColor() {
        return inputTextColor;
    }

    public int getInputHintColor() {
        return inputHintColor;
    }

    public Drawable getInputBackground() {
        return ContextCompat.getDrawable(context, R.drawable.white_corner_bg);
    }

    /** null keeps the system cursor. */
    public Drawable getInputCursorDrawable() {
        return null;
    }

    public boolean showAttachmentButton() {
        return showAttachmentButton;
    }

    public Drawable getAttachmentButtonIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_attach_doc);
    }

    public int getAttachmentButtonWidth() {
        return attachmentButtonWidth;
    }

    public int getAttachmentButtonHeight() {
        return attachmentButtonHeight;
    }

    public Drawable getInputButtonIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_outgoing);
    }

    public int getInputButtonWidth() {
        return inputButtonWidth;
    }

    public int getInputButtonHeight() {
        return inputButtonHeight;
    }

    /**
     * No extra padding on any side; all four padding getters return 0.
     */
    public int getInputDefaultPaddingLeft() {
        return 0;
    }

    public int getInputDefaultPaddingTop() {
        return 0;
    }

    public int getInputDefaultPaddingRight() {
        return 0;
    }

    public int getInputDefaultPaddingBottom() {
        return 0;
    }

    /** How long (ms) typing must pause before it counts as stopped. */
    public int getDelayTypingStatus() {
        return delayTypingStatus;
    }
}
