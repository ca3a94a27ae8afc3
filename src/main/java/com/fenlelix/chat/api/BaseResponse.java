package com.fenlelix.chat.api;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the HTTP API replies: a status, a numeric code and a message. Distinct from the socket
 * replies' com.fenlelix.chat.BaseResponse, whose code is text. The response classes of the HTTP calls
 * extend it.
 */
public class BaseResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
