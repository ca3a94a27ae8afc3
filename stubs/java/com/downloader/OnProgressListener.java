// Stand-in for PRDownloader's com.downloader.OnProgressListener: told on the main thread how far a download got.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
