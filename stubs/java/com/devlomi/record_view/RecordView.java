// Stand-in for record-view's com.devlomi.record_view.RecordView: shows the running time of a recording and
// calls the app's OnRecordListener when the RecordButton's gesture starts, finishes, is too short, or is
// cancelled. The app's listener does the recording itself (MediaRecorder into the file it chooses).
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Chronometer;
import android.widget.FrameLayout;

/**
 * Unlike record-view's RecordView, which draws a slide-to-cancel hint and a mic animation and can
 * play sounds, this stub shows only a running timer.
 */
public class RecordView extends FrameLayout {

    private static final long MIN_RECORD_MILLIS = 1000;

    private final Chronometer timer;
    private OnRecordListener recordListener;
    private long startTime;
    private boolean recording;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timer = new Chronometer(context);
        timer.setVisibility(INVISIBLE);
        addView(timer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));
    }

    public void setOnRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    void onPressed() {
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        timer.setBase(startTime);
        timer.setVisibility(VISIBLE);
        timer.start();
        if (recordListener != null) {
            recordListener.onStart();
        }
    }

    void onReleased() {
        if (!stop()) {
            return;
        }
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        if (recordListener != null) {
            if (recordTime < MIN_RECORD_MILLIS) {
                recordListener.onLessThanSecond();
            } else {
                recordListener.onFinish(recordTime);
            }
        }
    }

    void onCancelled() {
        if (stop() && recordListener != null) {
            recordListener.onCancel();
        }
    }

    private boolean stop() {
        if (!recording) {
            return false;
        }
        recording = false;
        timer.stop();
        timer.setVisibility(INVISIBLE);
        return true;
    }
}
