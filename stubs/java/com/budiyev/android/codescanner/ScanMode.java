// Stand-in for code-scanner's com.budiyev.android.codescanner.ScanMode: SINGLE stops the preview after one
// decoded code, until startPreview is called again.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE
}
