// Stand-in for record-view's com.devlomi.record_view.OnRecordListener: the app's callbacks for one recording
// gesture (press = start, release = finish or less than a second, slide away = cancel).
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime);

    void onLessThanSecond();
}
