// Stand-in for Huawei Drive Kit's com.huawei.cloud.services.drive.model.File: the metadata of one Drive file.
package com.huawei.cloud.services.drive.model;

import com.huawei.cloud.base.util.DateTime;

/**
 * Holds only six of Drive Kit's file fields; isAppAuthorized can be set but has no getter here.
 */
public class File {
    private String id;
    private String fileName;
    private String mimeType;
    private Boolean isAppAuthorized;
    private DateTime editedTime;
    private Long size;

    public String getId() {
        return id;
    }

    public File setId(String id) {
        this.id = id;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public File setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public File setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public File setIsAppAuthorized(Boolean isAppAuthorized) {
        this.isAppAuthorized = isAppAuthorized;
        return this;
    }

    public DateTime getEditedTime() {
        return editedTime;
    }

    public File setEditedTime(DateTime editedTime) {
        this.editedTime = editedTime;
        return this;
    }

    public Long getSize() {
        return size;
    }

    public File setSize(Long size) {
        this.size = size;
        return this;
    }
}
