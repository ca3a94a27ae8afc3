// Stand-in for Huawei Drive Kit's com.huawei.cloud.base.http.FileContent: upload content read from a local file.
package com.huawei.cloud.base.http;

import java.io.File;

public class FileContent {
    private final File file;

    public FileContent(String type, File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
