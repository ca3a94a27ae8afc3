// Stand-in for Huawei Drive Kit's com.huawei.cloud.services.drive.Drive: a small working Drive kept in a local folder
// (the app's files folder, "huawei-drive"). Uploaded files get an id and are listed, read, updated, downloaded and
// deleted there; each is stored as its content (named by its id) beside its metadata (<id>.properties: file name, MIME
// type, last edit time). The listing is a single page; setFields is accepted and every field is filled in.
package com.huawei.cloud.services.drive;

import android.content.Context;

import com.huawei.cloud.base.auth.DriveCredential;
import com.huawei.cloud.base.http.FileContent;
import com.huawei.cloud.base.util.DateTime;
import com.huawei.cloud.services.drive.model.File;
import com.huawei.cloud.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Properties;
import java.util.UUID;

/**
 * No request here reaches Huawei's cloud service as Drive Kit's do; each one reads or writes the
 * local folder, and the credential and application name given to the builder are dropped.
 */
public class Drive {
    /** Drives built over the same folder (a service and a screen) take turns. */
    private static final Object LOCK = new Object();

    private final java.io.File folder;
    private final Files files = new Files();

    private Drive(java.io.File folder) {
        this.folder = folder;
    }

    public Files files() {
        return files;
    }

    public static class Builder {
        private final Context context;

        public Builder(DriveCredential credential, Context context) {
            this.context = context;
        }

        public Builder setApplicationName(String applicationName) {
            return this;
        }

        public Drive build() {
            return new Drive(new java.io.File(context.getFilesDir(), "huawei-drive"));
        }
    }

    public class Files {
        public Create create(File metadata, FileContent content) {
            return new Create(metadata, content);
        }

        public Update update(String fileId, File metadata, FileContent content) {
            return new Update(fileId, metadata, content);
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public List list() {
            return new List();
        }

        public Delete delete(String fileId) {
            return new Delete(fileId);
        }

        public class Create {
            private final File metadata;
            private final FileContent content;

            Create(File metadata, FileContent content) {
                this.metadata = metadata;
                this.content = content;
            }

            public File execute() throws IOException {
                synchronized (LOCK) {
                    // Ids are made here as 32 hex digits from a random UUID, and require turns
                    // away any id of another form, whereas in Drive Kit the service assigns the
                    // ids.
                    String id = UUID.randomUUID().toString().replace("-", "");
                    write(id, metadata, content);
                    return read(id);
                }
            }
        }

        public class Update {
            private final String fileId;
            private final File metadata;
            private final FileContent content;

            Update(String fileId, File metadata, FileContent content) {
                this.fileId = fileId;
                this.metadata = metadata;
                this.content = content;
            }

            public File execute() throws IOException {
                synchronized (LOCK) {
                    require(fileId);
                    write(fileId, metadata, content);
                    return read(fileId);
                }
            }
        }

        public class Get {
            private final String fileId;

            Get(String fileId) {
                this.fileId = fileId;
            }

            public Get setFields(String fields) {
                return this;
            }

            public File execute() throws IOException {
                synchronized (LOCK) {
                    return read(fileId);
                }
            }

            public void executeContentAndDownloadTo(OutputStream outputStream) throws IOException {
                synchronized (LOCK) {
                    require(fileId);
                    java.nio.file.Files.copy(contentFile(fileId).toPath(), outputStream);
                }
            }
        }

        public class List {
            private String orderBy;

            List() {
            }

            public List setFields(String fields) {
                return this;
            }

            /**
             * The cursor is ignored, so each call lists the whole folder again, where Drive Kit
             * returns the page that follows the cursor.
             */
            public List setCursor(String cursor) {
                return this;
            }

            /** "editedTime" (oldest first) or "editedTime desc"; without it the order is by id. */
            public List setOrderBy(String orderBy) {
                this.orderBy = orderBy;
                return this;
            }

            public FileList execute() throws IOException {
                synchronized (LOCK) {
                    java.util.List<File> result = new ArrayList<>();
                    String[] names = folder.list();
                    if (names != null) {
                        java.util.Arrays.sort(names);
                        for (String name : names) {
                            if (name.endsWith(".properties")) {
                                result.add(read(name.substring(0, name.length() - ".properties".length())));
                            }
                        }
                    }
                    // Any order other than by editedTime is ignored and leaves the id order,
                    // unlike Drive Kit, which also sorts by other fields.
                    if (orderBy != null && orderBy.trim().startsWith("editedTime")) {
                        Comparator<File> byEditedTime = Comparator.comparingLong(file -> file.getEditedTime().getValue());
                        result.sort(orderBy.trim().endsWith(" desc") ? byEditedTime.reversed() : byEditedTime);
                    }
                    return new FileList().setFiles(result);
                }
            }
        }

        public class Delete {
            private final String fileId;

            Delete(String fileId) {
                this.fileId = fileId;
            }

            public Void execute() throws IOException {
                synchronized (LOCK) {
                    require(fileId);
                    if (!contentFile(fileId).delete() | !metadataFile(fileId).delete()) {
                        throw new IOException("Could not delete the Drive file " + fileId);
                    }
                    return null;
                }
            }
        }
    }

    private java.io.File contentFile(String id) {
        return new java.io.File(folder, id);
    }

    private java.io.File metadataFile(String id) {
        return new java.io.File(folder, id + ".properties");
    }

    /** Ids are the ones this Drive hands out; any other is not found. */
    private void require(String id) throws IOException {
        if (id == null || !id.matches("[0-9a-f]{32}") || !metadataFile(id).isFile()) {
            throw new FileNotFoundException("No Drive file with id " + id);
        }
    }

    private Properties metadata(String id) throws IOException {
        Properties properties = new Properties();
        if (metadataFile(id).isFile()) {
            try (InputStream in = new FileInputStream(metadataFile(id))) {
                properties.load(in);
            }
        }
        return properties;
    }

    /** Stores new content (when given) and the metadata fields that are set; the edit time becomes now. */
    private void write(String id, File metadata, FileContent content) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Could not create the Drive folder " + folder);
        }
        Properties properties = metadata(id);
        if (metadata != null && metadata.getFileName() != null) {
            properties.setProperty("fileName", metadata.getFileName());
        }
        if (metadata != null && metadata.getMimeType() != null) {
            properties.setProperty("mimeType", metadata.getMimeType());
        }
        if (content != null) {
            java.nio.file.Files.copy(content.getFile().toPath(), contentFile(id).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } else if (!contentFile(id).exists() && !contentFile(id).createNewFile()) {
            throw new IOException("Could not create the Drive file " + id);
        }
        properties.setProperty("editedTime", String.valueOf(System.currentTimeMillis()));
        try (OutputStream out = new FileOutputStream(metadataFile(id))) {
            properties.store(out, null);
        }
    }

    private File read(String id) throws IOException {
        require(id);
        Properties properties = metadata(id);
        return new File()
                .setId(id)
                .setFileName(properties.getProperty("fileName"))
                .setMimeType(properties.getProperty("mimeType"))
                .setEditedTime(new DateTime(Long.parseLong(properties.getProperty("editedTime"))))
                .setSize(contentFile(id).length());
    }
}
