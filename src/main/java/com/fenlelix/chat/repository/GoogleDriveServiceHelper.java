/*
 * Wraps a Google Drive client so each backup operation runs off the caller's thread and returns a
 * Play services Task. Every method submits its blocking Drive request to one single-thread
 * executor, so requests from one helper run one at a time in submission order, and an exception
 * thrown inside fails the Task. Backups live in the hidden appDataFolder space: uploadFile creates
 * one there, getBackupFileId finds it by paging that space, and download writes its content to a
 * local directory.
 */
package com.fenlelix.chat.repository;

import android.os.Environment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.InputStreamContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GoogleDriveServiceHelper {
    private File EXPORT_REALM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    private String EXPORT_REALM_FILE_NAME = "fenlelix.realm";
    private String IMPORT_REALM_FILE_NAME = "fenlelix.realm";

    /**
     * Shared by every method, so a slow download delays any later upload or query made through the
     * same helper.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public GoogleDriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    //　创建文件
    public Task<String> uploadFile(final String localFileName, final File file) {
        return Tasks.call(mExecutor, () -> {
            // Parenting the file to appDataFolder keeps it in the app's private Drive area, which
            // is the space getBackupFileId searches.
            com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File().setMimeType("application/octet-stream").setStarred(true).setIsAppAuthorized(true).setName(localFileName).setParents(Collections.singletonList("appDataFolder"));

            FileInputStream fileInputStream = new FileInputStream(file);
            // Content is streamed from the file rather than read into memory, and its media type
            // differs from the metadata type set above.
            InputStreamContent mediaContent = new InputStreamContent("application/*", fileInputStream);
            com.google.api.services.drive.model.File myFile = mDriveService.files().create(fileMetadata, mediaContent).execute();
            if (myFile == null) {
                throw new IOException("Null result when requesting file creationmetadata = {File@13708}  size = 3.");
            }
            // The Drive-assigned id is the key later updateFile, readFile and download calls need.
            return myFile.getId();
        });
    }

    //　更新文件
    public Task<com.google.api.services.drive.model.File> updateFile(final String fileId, final File file) {
        // An IOException fails the returned Task.
        return Tasks.call(mExecutor, () -> {
            try {
                // Only the mime type is sent as metadata, so name and parent stay as they were
                // while the content is replaced.
                com.google.api.services.drive.model.File fileMetadata = new com.google.api.services.drive.model.File().setMimeType("application/*");
                FileContent mediaContent = new FileContent("application/*", file);
                com.google.api.services.drive.model.File myFile = (com.google.api.services.drive.model.File) this.mDriveService.files().update(fileId, fileMetadata, mediaContent).execute();
                return myFile;
            } catch (IOException e) {
                throw e;
            }
        });
    }

    public Task<com.google.api.services.drive.model.File> readFile(final String fileId) {
        // Only these five fields are requested, so other properties of the returned File come back
        // null.
        return Tasks.call(this.mExecutor, () -> (com.google.api.services.drive.model.File) this.mDriveService.files().get(fileId).setFields("id, name, mimeType, modifiedTime, size").execute());
    }

    //　获取文件列表
    public Task<FileList> queryFiles() {
        // Lists the regular drive space only, so backups created in appDataFolder do not appear,
        // and just the first page is returned.
        return Tasks.call(this.mExecutor, () -> (FileList) this.mDriveService.files().list().setSpaces("drive").execute());
    }

    public Task<String> getBackupFileId() {
        return Tasks.call(mExecutor, () -> {
            // A null token requests the first page; each later pass uses the token the previous
            // page returned.
            String nextPageToken = null;
            do {
                FileList fileList = null;
                try {
                    // The filter accepts both mime types, the one uploadFile sets and the one
                    // updateFile sets, so a backup is found after either call.
                    fileList = mDriveService.files().list().setQ("mimeType='application/octet-stream' or mimeType='application/*'").setSpaces("appDataFolder").setFields("nextPageToken, " + "files(id, name, mimeType, modifiedTime, size)").setPageToken(nextPageToken).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
                // Returns the first listed file with an id without checking its name; no order is
                // requested, so when several exist the service decides which wins.
                for (com.google.api.services.drive.model.File file : fileList.getFiles()) {
                    if (file.getId() != null) {
                        return file.getId();
                    }
                }
                nextPageToken = fileList.getNextPageToken();
            } while (nextPageToken != null);

            // Null signals that no backup exists.
            return null;
        });
    }

    class CustomProgressListener implements MediaHttpDownloaderProgressListener {
        @Override
        public void progressChanged(MediaHttpDownloader downloader)  {
            switch (downloader.getDownloadState()) {
                case MEDIA_IN_PROGRESS:
                    break;
                case MEDIA_COMPLETE:
                    break;
            }
        }
    }

    /**
     * Writes to path/fenlelix.realm and overwrites any existing file there. The whole content is
     * buffered in memory before it is written. The Task result is always an empty string.
     */
    public Task<String> download(String id, String path) {
        return Tasks.call(this.mExecutor, () -> {
            // Opened before the request, so a bad path fails the Task without a network call, and
            // an existing file is truncated at once even if the download then fails.
            FileOutputStream outputStream = new FileOutputStream(path + "/" + EXPORT_REALM_FILE_NAME);
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                mDriveService.files().get(id)
                        .executeMediaAndDownloadTo(byteArrayOutputStream);
                byteArrayOutputStream.writeTo(outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                // Runs on success and failure, so the file handle is released before any exception
                // fails the Task.
                outputStream.close();
            }

            return "";
        });
    }
}
