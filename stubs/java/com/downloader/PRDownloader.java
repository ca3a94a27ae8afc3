// Stand-in for PRDownloader's com.downloader.PRDownloader: the entry point, download(url, dirPath, fileName).
package com.downloader;

public final class PRDownloader {

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
