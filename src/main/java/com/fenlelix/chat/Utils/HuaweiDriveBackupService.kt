/*
 * Backs up the local Realm database to Huawei Drive as a foreground service that shows its
 * notification as soon as it is created. Each start signs in silently with Huawei ID and builds a
 * Drive credential from the returned union id and access token. It then wraps a Drive client in
 * HuaweiDriveServiceHelper, which is created only once per service instance. A backup file id
 * cached in SharedPrefs picks the path: an existing file is overwritten, and without an id a new
 * file is uploaded and its id stored. The upload paths all show a toast, post the helper on
 * EventBus as the finish signal and stop the service.
 */
package com.fenlelix.chat.Utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.ui.SplashActivity
import com.fenlelix.chat.repository.HuaweiDriveServiceHelper
import com.fenlelix.chat.userChat.RealmBackupRestore
import com.huawei.cloud.base.auth.DriveCredential
import com.huawei.cloud.base.util.StringUtils
import com.huawei.cloud.services.drive.Drive
import com.huawei.cloud.services.drive.model.File
import com.huawei.hms.support.api.entity.auth.Scope
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper

import io.realm.Realm

import org.greenrobot.eventbus.EventBus

class HuaweiDriveBackupService : Service() {

    /**
     * Set from the silent sign-in result on every start and read again by
     * mHuaweiRefreshAccessToken.
     */
    private var mHuaweiAccessToken: String? = null
    private var mHuaweiUnionId: String? = null
    private var mHuaweiCredential: DriveCredential? = null
    private var mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper? = null

    /**
     * Name given to a newly uploaded Drive file; updates keep whatever name the existing file has.
     */
    private val BACKUP_FILE = "fenlelix.realm"

    /**
     * The credential calls this when it wants a token; it only hands back the token the last
     * sign-in stored and fetches nothing itself.
     */
    private val mHuaweiRefreshAccessToken = DriveCredential.AccessMethod {
        mHuaweiAccessToken
    }

    private var notificationTitle = ""
    private var notificationText = ""
    /**
     * Going foreground here, before onStartCommand runs, puts the notification up before the
     * sign-in and upload work begins.
     */
    override fun onCreate() {
        super.onCreate()

        notificationTitle = MyApp.resourceProvider.getString(R.string.app_name)
        notificationText = MyApp.resourceProvider.getString(R.string.huawei_drive_uploading)

        notification()

    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Every start repeats the sign-in, so a second start while a backup is running begins another
     * backup pass.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val scopeList: MutableList<Scope> = ArrayList()
        scopeList.add(Scope("https://www.huawei.com/auth/drive"))
        scopeList.add(Scope("https://www.huawei.com/auth/drive.readonly"))
        scopeList.add(Scope("https://www.huawei.com/auth/drive.file"))
        scopeList.add(Scope("https://www.huawei.com/auth/drive.metadata"))
        scopeList.add(Scope("https://www.huawei.com/auth/drive.metadata.readonly"))
        scopeList.add(Scope("https://www.huawei.com/auth/drive.appdata"))
        // The Drive scopes are sent together with the base Huawei ID scope in one sign-in request.
        scopeList.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)

        // The request asks for both an access token and an ID token; only the access token and
        // union id are used below.
        val authParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAccessToken()
            .setIdToken()
            .setScopeList(scopeList)
            .createParams()

        // No sign-in screen is shown from here, so a failed or cancelled sign-in just ends the
        // service through the listeners below.
        val authHuaweiIdTask = HuaweiIdAuthManager.getService(this, authParams).silentSignIn()
        authHuaweiIdTask.addOnSuccessListener {
            mHuaweiAccessToken = it.accessToken
            mHuaweiUnionId = it.unionId
            // The credential needs both the union id and the token; if either is null or empty the
            // backup is abandoned.
            if (!StringUtils.isNullOrEmpty(mHuaweiUnionId) && !StringUtils.isNullOrEmpty(
                    mHuaweiAccessToken
                )
            ) {
                mHuaweiCredential =
                    DriveCredential.Builder(mHuaweiUnionId, mHuaweiRefreshAccessToken)
                        .build()
                        .setAccessToken(mHuaweiAccessToken)

                // On later starts the existing helper, and the Drive client inside it, are reused
                // instead of rebuilt.
                if (mHuaweiDriveServiceHelper == null) {
                    val mDrive = Drive.Builder(mHuaweiCredential, this)
                        .setApplicationName(this.getString(R.string.app_name))
                        .build()
                    mHuaweiDriveServiceHelper = HuaweiDriveServiceHelper(mDrive)
                }

                // The helper was assigned just above if it was missing, so this branch always
                // continues to the file-id lookup.
                if (mHuaweiDriveServiceHelper != null) {
                    getHuaweiDriveBackupFileId()
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.error_something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()
                stopSelf()
            }

        }.addOnFailureListener { t ->
            t.printStackTrace()
            stopSelf()
        }.addOnCanceledListener {
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Passing true also removes the ongoing notification posted in notification().
        stopForeground(true)
    }

    private fun notification() {
        // Same id as the contact-sync notification (8801), so the two services share one
        // notification slot.
        val notificationId = NotificationUtils.notificationId_syncContact

        val intent = Intent(this, SplashActivity::class.java)
        // FLAG_IMMUTABLE is added from API 23 on; older versions get no flags.
        val pendingIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The request code comes from the current time truncated to Int, so it changes from
            // call to call.
            PendingIntent.getActivity(this,
                System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, 0)
        }

        val channelId: String = "fenlelix_huawei_drive"
        val notificationManager: NotificationManager

        // Channels only exist from API 26; on older versions the channel id passed to the builder
        // is ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    channelId,
                    "${getString(R.string.app_name)} Upload Huawei Drive",
                    NotificationManager.IMPORTANCE_LOW
                )

            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Low importance with no sound keeps the ongoing upload notice silent.
            channel.setSound(null, null)

            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val builder =
            NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_drive_backup)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setContentIntent(pendingIntent)

        val notification: Notification = builder.build()

        // Must run soon after the service is started in the foreground; onCreate calls it first
        // for that reason.
        startForeground(notificationId, notification)
    }

    /**
     * Reuses the cached backup file id when present; otherwise asks Drive for it. An empty or null
     * answer leaves the preference unchanged, so the backup then uploads a new file instead of
     * updating one.
     */
    private fun getHuaweiDriveBackupFileId() {
        val backupFileId = SharedPrefs.backupFileId

        if (!backupFileId.isNullOrEmpty())
            huaweiDriveBackup()
        else {
            mHuaweiDriveServiceHelper?.getBackupFileId(object :
                HuaweiDriveServiceHelper.OnTaskStringListener {
                override fun onCompleted(result: String?) {
                    result?.let {
                        if (it.isNotEmpty())
                            SharedPrefs.backupFileId = it
                    }
                    huaweiDriveBackup()
                }

                override fun onFailure(e: Exception) {
                    e.printStackTrace()
                    toast(getString(R.string.backup_upload_failed))

                    // The helper itself is posted as the signal that the backup flow has ended,
                    // whatever the outcome.
                    EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                    stopSelf()
                }
            })
        }
    }

    /**
     * Updates the Drive file named by the cached id when there is one, otherwise uploads a new
     * file. generateFile() is called once in whichever branch runs, so the database is exported
     * just before sending.
     */
    private fun huaweiDriveBackup() {
        val backupFileId = SharedPrefs.backupFileId
        if (!backupFileId.isNullOrEmpty()) {
            // Overwrites the contents of the existing Drive file in place, keeping its id.
            mHuaweiDriveServiceHelper?.updateFile(
                SharedPrefs.backupFileId,
                generateFile(),
                object : HuaweiDriveServiceHelper.OnTaskFileListener {
                    override fun onCompleted(result: File) {
                        toast(getString(R.string.backup_upload_successfully))

                        EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                        stopSelf()
                    }

                    override fun onFailure(e: Exception) {
                        e.printStackTrace()
                        // Clearing the id means the next backup skips the update and uploads a new
                        // file.
                        SharedPrefs.backupFileId = ""
                        toast(getString(R.string.backup_upload_failed))

                        EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                        stopSelf()
                    }
                })
        } else {
            // Creates a new Drive file named BACKUP_FILE; the id it returns is cached so later
            // backups update that file.
            mHuaweiDriveServiceHelper?.uploadFile(
                BACKUP_FILE,
                generateFile(),
                object : HuaweiDriveServiceHelper.OnTaskStringListener {
                    override fun onCompleted(result: String) {
                        try {
                            // Storing the id comes before the success toast, so a failure here
                            // shows the failed message instead.
                            SharedPrefs.backupFileId = result
                            toast(getString(R.string.backup_upload_successfully))

                        } catch (e: Exception) {
                            e.printStackTrace()
                            toast(getString(R.string.backup_upload_failed))
                        }
                        EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                        stopSelf()
                    }

                    override fun onFailure(e: Exception) {
                        e.printStackTrace()
                        toast(getString(R.string.backup_upload_failed))

                        EventBus.getDefault().post(mHuaweiDriveServiceHelper)
                        stopSelf()
                    }
                })
        }
    }

    /**
     * The Drive helper answers on its own threads, which have no Looper to make a Toast on, so the
     * Toast is shown from the main thread.
     */
    private fun toast(text: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, text, Toast.LENGTH_LONG).show() }
    }

    /**
     * Exports the default Realm to a local file through RealmBackupRestore.backup() on the calling
     * thread and returns that file for upload.
     */
    private fun generateFile(): java.io.File {
        return RealmBackupRestore(this@HuaweiDriveBackupService, Realm.getDefaultInstance())
        .backup()
    }

}
