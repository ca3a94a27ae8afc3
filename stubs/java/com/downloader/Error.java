// Stand-in for PRDownloader's com.downloader.Error: why a download failed (an HTTP status the server answered
// with, or the exception that stopped it).
package com.downloader;

public class Error {

    private final String reason;

    Error(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "Error{" + reason + "}";
    }
}
