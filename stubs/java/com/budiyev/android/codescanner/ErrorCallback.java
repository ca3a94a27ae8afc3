// Stand-in for code-scanner's com.budiyev.android.codescanner.ErrorCallback: receives camera errors.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable thrown);
}
