package com.fenlelix.chat.pix.modals;

import java.io.Serializable;

/**
 * One picked document: its local file path (url), the name shown, and the caption typed in the
 * document preview (null when none). Travels in Bundles as ArrayList of Doc.
 */
public class Doc implements Serializable {
    private String name;
    private String url;
    private String captcha;

    public Doc(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
