// Stand-in for record-view's com.devlomi.record_view.OnRecordClickListener: a plain click on the record button.
package com.devlomi.record_view;

import android.view.View;

public interface OnRecordClickListener {
    void onClick(View v);
}
