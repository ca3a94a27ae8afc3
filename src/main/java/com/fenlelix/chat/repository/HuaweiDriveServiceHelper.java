/*
 * Wraps a Huawei Drive client and runs each backup operation on its own new thread, reporting
 * through listener callbacks instead of returning a result. Because every call starts a separate
 * thread, calls made back to back may run concurrently and finish in any order, and onCompleted or
 * onFailure runs on that background thread, not the caller's. Each method catches any Exception
 * and hands it to onFailure. uploadFile creates the backup, getBackupFileId finds it by name, and
 * download writes it to a local directory.
 */
package com.fenlelix.chat.repository;

import android.os.Environment;

import com.huawei.cloud.base.http.FileContent;
import com.huawei.cloud.services.drive.Drive;
import com.huawei.cloud.services.drive.model.FileList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HuaweiDriveServiceHelper {
    private File EXPORT_REALM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    private String EXPORT_REALM_FILE_NAME = "fenlelix.realm";
    private String IMPORT_REALM_FILE_NAME = "fenlelix.realm";

    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public HuaweiDriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    //　创建文件
    public void uploadFile(final String localFileName, final File file, OnTaskStringListener OnTaskStringListener) {
        // A fresh thread per call: nothing waits for or orders earlier calls, so an upload started
        // during a download runs alongside it.
        new Thread(() -> {
            try {
                // No parent is set, so the file lands in the default location, and getBackupFileId
                // searches all listed files by name.
                com.huawei.cloud.services.drive.model.File fileMetadata = new com.huawei.cloud.services.drive.model.File().setMimeType("application/octet-stream").setIsAppAuthorized(true).setFileName(localFileName);
                String content = "application/*";
                FileContent mediaContent = new FileContent(content, file);
                com.huawei.cloud.services.drive.model.File myFile = this.mDriveService.files().create(fileMetadata, mediaContent).execute();
                if (myFile == null) {
                    // Thrown inside the try, so it reaches the listener through onFailure rather
                    // than ending the thread silently.
                    throw new IOException(
                            "Null result when requesting file creationmetadata = {File@13708}  size = 3.");
                }

                // An exception thrown by the listener's own onCompleted is caught below as well,
                // so that listener then also receives onFailure.
                OnTaskStringListener.onCompleted(myFile.getId());
            } catch (Exception e) {
                e.printStackTrace();
                OnTaskStringListener.onFailure(e);
            }
        }).start();
    }

    //　更新文件
    public void updateFile(final String fileId, final File file, OnTaskFileListener OnTaskFileListener) {
        new Thread(() -> {
            try {
                com.huawei.cloud.services.drive.model.File fileMetadata = new com.huawei.cloud.services.drive.model.File().setMimeType("application/*");
                FileContent mediaContent = new FileContent("application/*", file);
                // Only the mime type is sent as metadata, so the file keeps its name while its
                // content is replaced.
                com.huawei.cloud.services.drive.model.File myFile = this.mDriveService.files().update(fileId, fileMetadata, mediaContent).execute();
                OnTaskFileListener.onCompleted(myFile);
            } catch (Exception e) {
                e.printStackTrace();
                OnTaskFileListener.onFailure(e);
            }
        }).start();
    }

    public void readFile(String id, OnTaskFileListener OnTaskFileListener) {
        new Thread(() -> {
            try {
                // Huawei field names differ from Google's (fileName, editedTime); fields not
                // listed here come back null.
                com.huawei.cloud.services.drive.model.File myFile = this.mDriveService.files().get(id).setFields("id, fileName, mimeType, editedTime, size").execute();
                OnTaskFileListener.onCompleted(myFile);
            } catch (Exception e) {
                e.printStackTrace();
                OnTaskFileListener.onFailure(e);
            }
        }).start();
    }

    //　获取文件列表
    public void queryFiles(OnTaskFileListListener OnTaskFileListListener) {
        new Thread(() -> {
            try {
                // Returns only the first page with default fields; callers needing every file must
                // page with a cursor as getBackupFileId does.
                OnTaskFileListListener.onCompleted(this.mDriveService.files().list().execute());
            } catch (Exception e) {
                e.printStackTrace();
                OnTaskFileListListener.onFailure(e);
            }
        }).start();
    }

    /**
     * Scans every page, ordered by editedTime, for a file named fenlelix.realm. onCompleted gets
     * the id of the first match, or an empty string if nothing matches.
     */
    public void getBackupFileId(OnTaskStringListener OnTaskStringListener) {
        new Thread(() -> {
            String nextCursor = null;
            // Set on the first match so onCompleted fires once; the loop still walks every
            // remaining page instead of stopping there.
            boolean flag = false;

            try {
                do {
                    FileList fileList = null;
                    try {
                        // nextCursor is part of the requested fields; a null cursor, starting
                        // value included, asks for the first page.
                        fileList = mDriveService.files().list().setFields("nextCursor, files(id, fileName, mimeType, editedTime, size)").setCursor(nextCursor).setOrderBy("editedTime").execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Rethrown to the outer catch, which calls onFailure; if a match was
                        // already reported on an earlier page, the listener gets onCompleted and
                        // then onFailure.
                        throw e;
                    }
                    for (com.huawei.cloud.services.drive.model.File file : fileList.getFiles()) {
                        if (flag == false) {
                            // Exact name match: "fenlelix.realm" matches, while
                            // "fenlelix.realm.bak" or a different case does not.
                            if (file.getFileName().equals(EXPORT_REALM_FILE_NAME)) {
                                if (file.getId() != null) {
                                    flag = true;
                                    OnTaskStringListener.onCompleted(file.getId());
                                }
                            }
                        }
                    }
                    nextCursor = fileList.getNextCursor();
                } while (nextCursor != null);

                if (flag == false) {//没找到备份文件，则返回""
                    OnTaskStringListener.onCompleted("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                OnTaskStringListener.onFailure(e);
            }
        }).start();
    }

    /**
     * Writes to path/fenlelix.realm, overwriting it, after buffering the full content in memory.
     * onCompleted always receives an empty string.
     */
    public void download(String id, String path, OnTaskStringListener OnTaskStringListener) {
        new Thread(() -> {
            try {
                // Opened before the request, so an existing file is truncated at once and stays
                // empty or partial if the download fails.
                FileOutputStream outputStream = new FileOutputStream(path + "/" + EXPORT_REALM_FILE_NAME);
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // executeContentAndDownloadTo fetches the file body, not its metadata, into
                    // the memory buffer.
                    mDriveService.files().get(id).executeContentAndDownloadTo(byteArrayOutputStream);
                    byteArrayOutputStream.writeTo(outputStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    throw e;
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                } finally {
                    outputStream.close();
                }
                // Reached only after the finally block has closed the file, so the listener sees
                // the finished file on disk.
                OnTaskStringListener.onCompleted("");
            } catch (Exception e) {
                // Reached when the output file cannot be opened, or when the download or write
                // fails inside the inner try.
                e.printStackTrace();
                OnTaskStringListener.onFailure(e);
            }
        }).start();
    }

    /**
     * One of these listeners is passed per call; onCompleted carries the result and onFailure any
     * caught Exception, both invoked on the worker thread.
     */
    public interface OnTaskFileListListener {
        void onCompleted(FileList fileList);

        void onFailure(Exception e);
    }

    public interface OnTaskFileListener {
        void onCompleted(com.huawei.cloud.services.drive.model.File file);

        void onFailure(Exception e);
    }

    public interface OnTaskStringListener {
        void onCompleted(String str);

        void onFailure(Exception e);
    }
}
