package com.fenlelix.chat.pix.modals;

import java.io.Serializable;

/**
 * One picked photo, video or document. url is the local file path the chat sends; contentUrl the
 * media store URI it came from (empty when it was not picked from the media store). headerDate and
 * scrollerDate are the labels of the picker's date sections, empty when unused. captcha is the
 * caption typed in the preview, null when none. Travels in Bundles as ArrayList of Attachment.
 */
public class Attachment implements Serializable {
    private String headerDate;
    private String contentUrl;
    private String url;
    private String scrollerDate;
    private AttachmentType type;
    private String captcha;

    public Attachment(String headerDate, String contentUrl, String url, String scrollerDate, AttachmentType type) {
        this.headerDate = headerDate;
        this.contentUrl = contentUrl;
        this.url = url;
        this.scrollerDate = scrollerDate;
        this.type = type;
    }

    public String getHeaderDate() {
        return headerDate;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getScrollerDate() {
        return scrollerDate;
    }

    public AttachmentType getType() {
        return type;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
