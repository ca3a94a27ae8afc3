// Stand-in for code-scanner's com.budiyev.android.codescanner.AutoFocusMode: the focus mode the app picks.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE
}
