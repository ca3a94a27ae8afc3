// Stand-in for OtpView's in.aabhasjindal.otptextview.OtpTextView: a row of digit boxes over an input field
// that takes digits from the keyboard (or from setOTP), shows one digit per box, and reports each change and
// the full code to its OTPListener. Its length is 6 digits, or android:maxLength when the layout gives one.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The layout's android:maxLength fixes both the number of boxes and the input's LengthFilter, and
 * the transparent EditText over the boxes takes all typing. Each text change, setOTP included,
 * refills the boxes. With a listener set, each change calls onInteractionListener, then
 * onOTPComplete once the text reaches that length, such as the sixth digit of a 6-digit code.
 * showError and resetState only recolour the frames and digits, and the typed code stays.
 */
public class OtpTextView extends FrameLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int BOX_COLOR = Color.GRAY;
    private static final int ERROR_COLOR = Color.RED;

    private final int length;
    private final LinearLayout boxes;
    private final EditText input;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        length = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);

        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        int size = (int) dp(40);
        int margin = (int) dp(4);
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            boxes.addView(box, params);
        }
        addView(boxes, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        input.setLongClickable(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onOtpChanged(s.toString());
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        showBoxes(BOX_COLOR);
    }

    public String getOTP() {
        return input.getText().toString();
    }

    public void setOTP(String otp) {
        input.setText(otp == null ? "" : otp);
        input.setSelection(input.getText().length());
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public void showError() {
        showBoxes(ERROR_COLOR);
    }

    public void resetState() {
        showBoxes(BOX_COLOR);
    }

    public void requestFocusOTP() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void onOtpChanged(String otp) {
        for (int i = 0; i < length; i++) {
            ((TextView) boxes.getChildAt(i)).setText(i < otp.length() ? String.valueOf(otp.charAt(i)) : "");
        }
        if (otpListener != null) {
            otpListener.onInteractionListener();
            if (otp.length() == length) {
                otpListener.onOTPComplete(otp);
            }
        }
    }

    private void showBoxes(int color) {
        for (int i = 0; i < length; i++) {
            TextView box = (TextView) boxes.getChildAt(i);
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(dp(4));
            frame.setStroke((int) dp(1), color);
            box.setBackground(frame);
            box.setTextColor(color == ERROR_COLOR ? ERROR_COLOR : Color.BLACK);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
