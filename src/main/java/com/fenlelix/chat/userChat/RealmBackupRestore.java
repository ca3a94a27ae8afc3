/*
 * Copies the open Realm database out to a backup file and later copies that file back into the
 * app's private files directory. Where the backup lives depends on the OS version: from Android R
 * on it is the app's own external files directory, and before that it is the public Downloads
 * folder, which needs storage permission. `backup`, `backupFileExist` and `restore` each derive
 * the same path from these two branches, so they must change together. Both `backup` and `restore`
 * close the Realm passed to the constructor, so the caller cannot use that instance after either
 * call.
 */
package com.fenlelix.chat.userChat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class RealmBackupRestore {
    private static final String TAG = RealmBackupRestore.class.getName();
    /**
     * Both permissions are requested together when write permission is missing, and the user's
     * answer arrives later in the activity's permission callback under request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private Context activity;
    private Realm realm;
    /**
     * This is resolved once at construction and is used only below R.
     */
    private File EXPORT_REALM_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    private String EXPORT_REALM_FILE_NAME = "fenlelix.realm";
    /**
     * `restore` writes under this name inside `getFilesDir()`, and it matches the export name.
     */
    private String IMPORT_REALM_FILE_NAME = "fenlelix.realm";

    public RealmBackupRestore(Context activity, Realm realm) {
        this.realm = realm;
        this.activity = activity;
    }

    /**
     * Returns the expected backup path whether or not a copy was written, so before R without
     * permission the file may be missing or left over from an earlier backup.
     */
    public File backup() {
        boolean permitted = checkStoragePermissions(activity);
        EXPORT_REALM_PATH.mkdirs();

        File outputFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outputFile = new File(activity.getExternalFilesDir(null), EXPORT_REALM_FILE_NAME);
        } else {
            outputFile = new File(EXPORT_REALM_PATH, EXPORT_REALM_FILE_NAME);
        }

        // Before R the copy goes to the public Downloads folder, which needs the permission just
        // asked for; its answer comes later, so nothing is written until it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || permitted) {
            // Deleting first makes each backup replace the previous one instead of writing onto an
            // existing file.
            outputFile.delete();
            realm.writeCopyTo(outputFile);
        }
        // The Realm is closed even when nothing was written.
        realm.close();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new File(activity.getExternalFilesDir(null) + "/" + EXPORT_REALM_FILE_NAME);
        } else {
            return new File(EXPORT_REALM_PATH + "/" + EXPORT_REALM_FILE_NAME);
        }
    }

    /**
     * Uses the same path rule as `backup` and only tests whether the file exists.
     */
    public boolean backupFileExist(){
        File backupFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backupFile = new File(activity.getExternalFilesDir(null) + "/" + EXPORT_REALM_FILE_NAME);
        } else {
            backupFile = new File(EXPORT_REALM_PATH + "/" + EXPORT_REALM_FILE_NAME);
        }
        return backupFile.exists();
    }

    public boolean restore() {
        realm.close();
        String backupRealmPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backupRealmPath = activity.getExternalFilesDir(null).getAbsolutePath() + "/" + EXPORT_REALM_FILE_NAME;
        } else {
            backupRealmPath = EXPORT_REALM_PATH + "/" + EXPORT_REALM_FILE_NAME;
        }
        checkStoragePermissions(activity);
        // The result is true only if the whole copy finished without an `IOException`, so a
        // missing backup file makes `FileInputStream` throw and returns false.
        return copyBundledRealmFile(backupRealmPath, IMPORT_REALM_FILE_NAME) != null;
    }


    /**
     * Copies raw bytes in 1024-byte chunks, overwriting `outFileName` in the private files
     * directory, and returns its absolute path or null on any `IOException`.
     */
    private String copyBundledRealmFile(String oldFilePath, String outFileName) {
        try {
            File file = new File(activity.getApplicationContext().getFilesDir(), outFileName);

            try (FileInputStream inputStream = new FileInputStream(new File(oldFilePath));
                 FileOutputStream outputStream = new FileOutputStream(file)) {

                byte[] buf = new byte[1024];
                int bytesRead;
                // `read` returns -1 at end of stream, which ends the loop.
                while ((bytesRead = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, bytesRead);
                }
                outputStream.close();
                inputStream.close();
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only an `Activity` can show the prompt, so for other contexts this just reports the current
     * state. It returns the state from before any prompt, so it stays false until the user has
     * granted the permission.
     */
    private boolean checkStoragePermissions(Context context) {
        int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED && context instanceof Activity) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    private String dbPath() {
        return realm.getPath();
    }
}
