// Stand-in for Huawei HMS's com.huawei.hms.common.ApiException: a failed HMS call with its status code and message
// (a failed stand-in sign-in's Task carries one).
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;
    private final String statusMessage;

    public ApiException(int statusCode, String statusMessage) {
        super(statusCode + ": " + statusMessage);
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
