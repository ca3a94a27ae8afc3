// Stand-in for Huawei Drive Kit's com.huawei.cloud.services.drive.model.FileList: one page of a file listing. The
// stand-in Drive lists everything in one page, so there is never a next cursor.
package com.huawei.cloud.services.drive.model;

import java.util.List;

public class FileList {
    private List<File> files;

    public List<File> getFiles() {
        return files;
    }

    public FileList setFiles(List<File> files) {
        this.files = files;
        return this;
    }

    public String getNextCursor() {
        return null;
    }
}
