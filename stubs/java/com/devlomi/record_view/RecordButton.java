// Stand-in for record-view's com.devlomi.record_view.RecordButton: holding it down records, releasing it ends
// the recording, and sliding the finger away towards the start of the line (or a cancelled touch) cancels it;
// each step is passed to the RecordView it is linked to.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {

    private RecordView recordView;
    private OnRecordClickListener recordClickListener;
    private float downX;
    private boolean pressedDown;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    public void setOnRecordClickListener(OnRecordClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (recordClickListener != null) {
            recordClickListener.onClick(this);
            return true;
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedDown = true;
                downX = event.getRawX();
                recordView.onPressed();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedDown && slidToCancel(event.getRawX())) {
                    pressedDown = false;
                    recordView.onCancelled();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedDown) {
                    pressedDown = false;
                    recordView.onReleased();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pressedDown) {
                    pressedDown = false;
                    recordView.onCancelled();
                }
                return true;
            default:
                return true;
        }
    }

    // A slide of more than a third of the record view's width (at least three button widths) cancels.
    private boolean slidToCancel(float rawX) {
        float distance = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? rawX - downX : downX - rawX;
        float threshold = Math.max(recordView.getWidth() / 3f, getWidth() * 3f);
        return threshold > 0 && distance > threshold;
    }
}
