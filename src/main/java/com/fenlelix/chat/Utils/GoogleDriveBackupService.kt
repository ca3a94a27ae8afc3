/*
 * Backs up the local Realm database to the signed-in user's Google Drive as a foreground service,
 * with a credential limited to the Drive app-data scope. onCreate shows the ongoing notification,
 * and onStartCommand builds the Drive client from the last signed-in Google account, stopping at
 * once if there is none. getGoogleDriveBackupFileId then finds the Drive file ID, cached in
 * SharedPrefs.backupFileId, and googleDriveBackup either overwrites that file or uploads a new one
 * and caches its ID. Each finishing branch posts the helper on EventBus and calls stopSelf;
 * success and failure branches also show a toast.
 */
package com.fenlelix.chat.Utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.ui.SplashActivity
import com.fenlelix.chat.repository.GoogleDriveServiceHelper
import com.fenlelix.chat.userChat.RealmBackupRestore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import io.realm.Realm
import java.io.File
import java.util.Collections
import org.greenrobot.eventbus.EventBus

class GoogleDriveBackupService : Service() {
    /**
     * Built once in onStartCommand and kept, so later start commands reuse the same Drive client.
     */
    private var googleDriveServiceHelper: GoogleDriveServiceHelper? = null
    /**
     * Used only as the name of a newly uploaded Drive file; updates keep the existing file's name.
     */
    private val BACKUP_FILE = "fenlelix.realm"
    /**
     * Filled in onCreate before notification() reads it into the notification's title.
     */
    private var notificationTitle = ""
    private var notificationText = ""

    override fun onCreate() {
        super.onCreate()
        notificationTitle = MyApp.resourceProvider.getString(R.string.app_name)
        notificationText =
            MyApp.resourceProvider.getString(R.string.google_drive_uploading)
        notification()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the ongoing notification posted in onCreate.
        stopForeground(true)
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Null when no Google account is signed in; the service then stops without uploading
        // anything.
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            if (googleDriveServiceHelper == null) {
                val credential =
                    GoogleAccountCredential.usingOAuth2(
                        this,
                        Collections.singleton(DriveScopes.DRIVE_APPDATA)
                    )
                // Token requests for the Drive scope are made for this account.
                credential.selectedAccount = account.account
                val googleDriveService =
                    Drive.Builder(
                        AndroidHttp.newCompatibleTransport(),
                        GsonFactory(),
                        credential
                    )
                        .setApplicationName(getString(R.string.app_name))
                        .build()

                // The helper wraps the Drive REST API calls used below.
                googleDriveServiceHelper = GoogleDriveServiceHelper(googleDriveService)
            }
            if (googleDriveServiceHelper != null) {
                getGoogleDriveBackupFileId()
            }
        } else stopSelf()

        return super.onStartCommand(intent, flags, startId)
    }

    private fun notification() {
        // Pending intent instance
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request code comes from the current time cut to Int, so each call uses its own
            // code; FLAG_IMMUTABLE only exists from API 23, hence the version split.
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                Intent(this, SplashActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                System.currentTimeMillis().toInt(),
                Intent(this, SplashActivity::class.java),
                0
            )
        }

        val NOTIFICATION_CHANNEL_ID = "fenlelix_google_drive"
        // Notification channels exist only from API 26; the low importance and null sound keep the
        // upload notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                getString(R.string.app_name) + " Upload Google Drive",
                NotificationManager.IMPORTANCE_LOW
            )

            notificationChannel.lockscreenVisibility =
                Notification.VISIBILITY_PUBLIC
            notificationChannel.setSound(null, null)
            // Configure the notification channel.
            val notificationManager =
                (this).getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_drive_backup)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setContentIntent(pendingIntent)
        val note = builder.build()
        // Start foreground service.
        startForeground(8801, note)
    }

    /**
     * A cached ID skips the Drive lookup. Otherwise the lookup runs, and a non-empty result is
     * cached before the backup; for example, if Drive returns an empty ID, nothing is cached and
     * googleDriveBackup takes its upload branch and creates a new file.
     */
    private fun getGoogleDriveBackupFileId() {
        val googleDriveAppFolderFileId = SharedPrefs.backupFileId
        if (!googleDriveAppFolderFileId.isNullOrEmpty()) {
            googleDriveBackup()
        } else {
            googleDriveServiceHelper?.backupFileId?.addOnSuccessListener { result ->
                if (!result.isNullOrEmpty()) {
                    SharedPrefs.backupFileId = result
                }
                googleDriveBackup()
            }?.addOnFailureListener { exception: Exception ->
                exception.printStackTrace()
                Toast.makeText(
                    this,
                    getString(R.string.backup_upload_failed),
                    Toast.LENGTH_LONG
                ).show()
                EventBus.getDefault().post(googleDriveServiceHelper)
                stopSelf()
            }?.addOnCanceledListener {
                EventBus.getDefault().post(googleDriveServiceHelper)
                stopSelf()
            }
        }
    }

    /**
     * Reads the cache again, because getGoogleDriveBackupFileId may have just filled it; a
     * non-empty ID means overwrite, an empty one means upload a new file.
     */
    private fun googleDriveBackup() {
        val googleDriveAppFolderFileId = SharedPrefs.backupFileId
        if (!googleDriveAppFolderFileId.isNullOrEmpty()) {
            googleDriveServiceHelper?.updateFile(SharedPrefs.backupFileId, generateFile())
                ?.addOnSuccessListener {
                    Toast.makeText(
                        this,
                        getString(R.string.backup_upload_successfully),
                        Toast.LENGTH_LONG
                    ).show()
                    EventBus.getDefault().post(googleDriveServiceHelper)
                    stopSelf()
                }?.addOnFailureListener { exception: Exception ->
                    exception.printStackTrace()
                    // Clear the cached ID so the next run looks the backup file up on Drive again.
                    SharedPrefs.backupFileId = ""
                    Toast.makeText(
                        this,
                        getString(R.string.backup_upload_failed),
                        Toast.LENGTH_LONG
                    ).show()
                    EventBus.getDefault().post(googleDriveServiceHelper)
                    stopSelf()
                }?.addOnCanceledListener {
                    EventBus.getDefault().post(googleDriveServiceHelper)
                    stopSelf()
                }
        } else {
            // A new backup file is written here too, just as in the update branch.
            val googleDriveUploadFileResult = googleDriveServiceHelper?.uploadFile(
                BACKUP_FILE, generateFile()
            )
            // On failure both this listener and the failure listener run, so the early return
            // stops a second toast and a second stopSelf.
            googleDriveUploadFileResult?.addOnCompleteListener {
                // Failed and cancelled tasks are handled by the failure and cancel listeners.
                if (!it.isSuccessful) return@addOnCompleteListener
                try {
                    // Any exception while handling the result goes to the catch block.
                    val fileID = it.result
                    // Caching the new ID means the next run takes the update branch instead of
                    // uploading a duplicate file.
                    SharedPrefs.backupFileId = fileID
                    Toast.makeText(
                        this,
                        getString(R.string.backup_upload_successfully),
                        Toast.LENGTH_LONG
                    ).show()
                    EventBus.getDefault().post(googleDriveServiceHelper)
                    stopSelf()

                } catch (exception: Exception) {
                    exception.printStackTrace()
                    Toast.makeText(
                        this,
                        getString(R.string.backup_upload_failed),
                        Toast.LENGTH_LONG
                    ).show()
                    EventBus.getDefault().post(googleDriveServiceHelper)
                    stopSelf()
                }
            }?.addOnFailureListener { exception: Exception ->
                exception.printStackTrace()
                Toast.makeText(
                    this,
                    getString(R.string.backup_upload_failed),
                    Toast.LENGTH_LONG
                ).show()
                EventBus.getDefault().post(googleDriveServiceHelper)
                stopSelf()
            }?.addOnCanceledListener {
                EventBus.getDefault().post(googleDriveServiceHelper)
                stopSelf()
            }
        }
    }

    /**
     * Each call writes a fresh backup from the default Realm instance, so every upload holds the
     * current data.
     */
    private fun generateFile(): File {
        return RealmBackupRestore(this, Realm.getDefaultInstance()).backup()
    }
}
