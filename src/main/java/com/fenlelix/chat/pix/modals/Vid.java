package com.fenlelix.chat.pix.modals;

import java.io.Serializable;

/**
 * One picked video, by its local file path (url).
 */
public class Vid implements Serializable {
    private String url;

    public Vid(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
