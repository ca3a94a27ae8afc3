package com.fenlelix.chat.api;

/**
 * One file part of a multipart request: the file name sent in Content-Disposition, the bytes and
 * the MIME type sent as the part's Content-Type.
 */
public class DataPart {

    private String fileName;
    private byte[] content;
    private String type;

    public DataPart(String fileName, byte[] content, String type) {
        this.fileName = fileName;
        this.content = content;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "DataPart{fileName=" + fileName + ", type=" + type + ", bytes="
                + (content == null ? 0 : content.length) + "}";
    }
}
