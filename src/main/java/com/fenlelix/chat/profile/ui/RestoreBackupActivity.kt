/*
 * Each of the three restore sources ends by writing one file named BACKUP_FILE_NAME into
 * backupFolder(). It then calls restore(), which checks the file and hands the database copy to
 * RealmBackupRestore. Sign-in and file-picker results all arrive in onActivityResult, told apart
 * by request code. A loading popup is shown before each background step, and every later path ends
 * in restore(), noBackupFound() or restoreFailed(), which dismiss it. Results from the Huawei
 * helper and from the file-copy thread move to the UI thread with runOnUiThread before they touch
 * the popup or show dialogs.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityRestoreBackupBinding
import com.fenlelix.chat.home.ui.WelcomeActivity
import com.fenlelix.chat.repository.GoogleDriveServiceHelper
import com.fenlelix.chat.repository.HuaweiDriveServiceHelper
import com.fenlelix.chat.userChat.RealmBackupRestore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.huawei.cloud.base.auth.DriveCredential
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.support.api.entity.auth.Scope as HuaweiScope
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.huawei.hms.support.hwid.result.AuthHuaweiId
import io.realm.Realm
import java.io.File
import java.util.ArrayList
import kotlin.system.exitProcess

/**
 * Top-level constant, so it is visible outside this class. It must differ from the two sign-in
 * request codes below, because onActivityResult tells the results apart by request code alone.
 */
const val REQUEST_REALM_FILE = 114

/**
 * Offered after the first sign-in on a device: restores the chats from the backup that
 * BackupActivity keeps on Google Drive (or Huawei Drive where Google Play services are missing,
 * or a backup file the user picks when neither is there), or skips.
 *
 * The backup is downloaded to the folder RealmBackupRestore exports to, and RealmBackupRestore
 * copies it over the app's database file. The database in use is only read again when the app
 * starts, so after a restore the app starts again from its launcher (which continues to the
 * welcome screen, as isFirstTimeLogin is still set). Skip goes to the welcome screen directly.
 */
class RestoreBackupActivity : BaseActivity() {

    lateinit var binding: ActivityRestoreBackupBinding
    private val RQ_GOOGLE_SIGN_IN = 210
    private val RQ_HUAWEI_SIGN_IN = 211

    /**
     * Set from the Huawei sign-in result before the Drive credential is built, because the access
     * method below reads it.
     */
    private var mHuaweiAccessToken: String? = null
    /**
     * Each time the credential calls this, it returns whatever token mHuaweiAccessToken holds.
     * Nothing here fetches a new one.
     */
    private val mHuaweiRefreshAccessToken: DriveCredential.AccessMethod =
        DriveCredential.AccessMethod { mHuaweiAccessToken }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_backup)
        binding.lifecycleOwner = this

        binding.tvVerifyNum.text = getString(R.string.restore_backup_message)
        binding.restore.text = getString(R.string.restore_backup_restore)
        binding.skip.text = getString(R.string.restore_backup_skip)

        binding.restore.setOnClickListener {
            buttonOneClick(it)
            // Checked in this order, so a device with both Google Play services and Huawei
            // services uses Google Drive. The file picker is used only when neither is available.
            when {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS -> googleAuth()
                HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0 -> huaweiAuth()
                else -> pickBackupFile()
            }
        }

        binding.skip.setOnClickListener {
            buttonOneClick(it)
            goToWelcome()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RQ_GOOGLE_SIGN_IN -> {
                // A cancelled sign-in returns quietly. No popup has been shown yet, so there is
                // nothing to dismiss.
                if (resultCode != Activity.RESULT_OK) return
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                // Task listeners added without an executor run on the main thread, so
                // restoreFromGoogleDrive can show its popup directly.
                task.addOnSuccessListener { googleSignInAccount: GoogleSignInAccount ->
                    restoreFromGoogleDrive(googleSignInAccount)
                }
                task.addOnFailureListener {
                    AlertUtils.simpleAlert(this, getString(R.string.error_something_went_wrong))
                }
            }
            RQ_HUAWEI_SIGN_IN -> {
                if (resultCode != Activity.RESULT_OK) return
                // Parsing the result can throw. A thrown exception and an unsuccessful task end in
                // the same alert.
                try {
                    val authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data)
                    if (authHuaweiIdTask.isSuccessful) {
                        restoreFromHuaweiDrive(authHuaweiIdTask.result)
                    } else {
                        AlertUtils.simpleAlert(this, getString(R.string.error_something_went_wrong))
                    }
                } catch (e: Exception) {
                    AlertUtils.simpleAlert(this, getString(R.string.error_something_went_wrong))
                }
            }
            REQUEST_REALM_FILE -> {
                val uri = data?.data
                // Result and uri are both checked before the popup appears, so a cancelled pick
                // leaves the screen as it was.
                if (resultCode != Activity.RESULT_OK || uri == null) return
                popup.popupLoading(rootView)
                // Stream copying runs off the UI thread. It overwrites any earlier file of the
                // same name in backupFolder(). A null input stream throws at !!, is caught and
                // counts as a failed copy.
                Thread {
                    val copied = try {
                        contentResolver.openInputStream(uri)!!.use { input ->
                            File(backupFolder(), BACKUP_FILE_NAME).outputStream().use { input.copyTo(it) }
                        }
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    runOnUiThread {
                        // restore() updates the popup and shows dialogs, so it is posted back to
                        // the UI thread.
                        if (copied) restore() else restoreFailed()
                    }
                }.start()
            }
        }
    }

    private fun googleAuth() {
        // Asks for the Drive app-folder and file scopes. The signed-in account comes back under
        // RQ_GOOGLE_SIGN_IN.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode("GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestScopes(Scope(Scopes.PROFILE), Scope(Scopes.DRIVE_APPFOLDER), Scope(Scopes.DRIVE_FILE))
            .build()
        val client = GoogleSignIn.getClient(this, signInOptions)
        startActivityForResult(client.signInIntent, RQ_GOOGLE_SIGN_IN)
    }

    private fun huaweiAuth() {
        val scopeList: ArrayList<HuaweiScope> = ArrayList()
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.readonly"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.file"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata.readonly"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.appdata"))
        scopeList.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)
        // Requests both an access token and an ID token with the drive scopes. The access token is
        // read in restoreFromHuaweiDrive after the result arrives under RQ_HUAWEI_SIGN_IN.
        val params: HuaweiIdAuthParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAccessToken()
            .setIdToken()
            .setScopeList(scopeList)
            .createParams()
        startActivityForResult(HuaweiIdAuthManager.getService(this, params).signInIntent, RQ_HUAWEI_SIGN_IN)
    }

    /**
     * Lets the user pick a backup file (when no drive service is there).
     */
    private fun pickBackupFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        SharedPrefs.isGoingOutWithPermission = true
        startActivityForResult(Intent.createChooser(intent, getString(R.string.restore_backup_restore)), REQUEST_REALM_FILE)
    }

    /**
     * The Drive's app folder holds the backup; its id is kept as BackupActivity keeps it.
     */
    private fun restoreFromGoogleDrive(account: GoogleSignInAccount) {
        // The credential for the Drive client uses only the app-folder scope, though sign-in asked
        // for more.
        val credential: GoogleAccountCredential = GoogleAccountCredential.usingOAuth2(this, setOf(Scopes.DRIVE_APPFOLDER))
        credential.selectedAccount = account.account
        val googleDriveService = Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
            .setApplicationName(getString(R.string.app_name))
            .build()
        val helper = GoogleDriveServiceHelper(googleDriveService)

        // From here on, each outcome dismisses this popup: restore() dismisses it on success, and
        // its failures go through restoreFailed().
        popup.popupLoading(rootView)
        helper.getBackupFileId()
            .addOnSuccessListener { fileId ->
                if (fileId.isNullOrEmpty()) {
                    noBackupFound()
                } else {
                    // The id is stored before the download starts, so it stays saved even if the
                    // download fails.
                    SharedPrefs.backupFileId = fileId
                    helper.download(fileId, backupFolder().absolutePath)
                        .addOnSuccessListener { restore() }
                        .addOnFailureListener { restoreFailed() }
                }
            }
            .addOnFailureListener { restoreFailed() }
    }

    private fun restoreFromHuaweiDrive(huaweiId: AuthHuaweiId) {
        // Stored first because mHuaweiRefreshAccessToken reads this field. unionId identifies the
        // user to the credential.
        mHuaweiAccessToken = huaweiId.accessToken
        val credential = DriveCredential.Builder(huaweiId.unionId, mHuaweiRefreshAccessToken)
            .build()
            .setAccessToken(mHuaweiAccessToken)
        val drive = com.huawei.cloud.services.drive.Drive.Builder(credential, this)
            .setApplicationName(getString(R.string.app_name))
            .build()
        val helper = HuaweiDriveServiceHelper(drive)

        popup.popupLoading(rootView)
        // The helper answers on its own threads.
        helper.getBackupFileId(object : HuaweiDriveServiceHelper.OnTaskStringListener {
            override fun onCompleted(fileId: String) {
                // An empty id is treated as no backup on the drive.
                if (fileId.isEmpty()) {
                    runOnUiThread { noBackupFound() }
                    return
                }
                SharedPrefs.backupFileId = fileId
                helper.download(fileId, backupFolder().absolutePath, object : HuaweiDriveServiceHelper.OnTaskStringListener {
                    override fun onCompleted(str: String) {
                        runOnUiThread { restore() }
                    }

                    override fun onFailure(e: Exception) {
                        runOnUiThread { restoreFailed() }
                    }
                })
            }

            override fun onFailure(e: Exception) {
                runOnUiThread { restoreFailed() }
            }
        })
    }

    /**
     * The folder RealmBackupRestore exports to and restores from.
     */
    private fun backupFolder(): File {
        // From Android R on, the app-specific external folder is used. Older versions use the
        // public Downloads folder.
        val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getExternalFilesDir(null)!!
        } else {
            @Suppress("DEPRECATION")
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        }
        // mkdirs returns false when the folder already exists; the result is ignored, and the
        // folder is returned either way.
        folder.mkdirs()
        return folder
    }

    /**
     * Copies the downloaded backup over the database file, then starts the app again so the
     * restored database is the one opened.
     */
    private fun restore() {
        val backup = File(backupFolder(), BACKUP_FILE_NAME)
        // A missing or zero-length download fails here, before the database file is touched.
        if (!backup.exists() || backup.length() == 0L) {
            restoreFailed()
            return
        }
        // RealmBackupRestore.restore() reports success as a Boolean; false goes to the same
        // failure alert.
        if (!RealmBackupRestore(this, Realm.getDefaultInstance()).restore()) {
            restoreFailed()
            return
        }
        popup.dismissPopupLoading()
        AlertUtils.simpleAlertOk(this, getString(R.string.restore_backup_done), object : AlertListener {
            // Both buttons restart the app, so either way of closing the alert leads to the
            // restart.
            override fun onOkClicked() {
                restartApp()
            }

            override fun onCancelClicked() {
                restartApp()
            }
        })
    }

    private fun restartApp() {
        // Without a launcher intent the method just returns: no restart, and the activity stays
        // open with its popup already dismissed.
        val launcher = packageManager.getLaunchIntentForPackage(packageName) ?: return
        // Clearing the task starts a fresh stack. exitProcess(0) then ends the process, so the
        // database is opened anew on the next start.
        launcher.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(launcher)
        finish()
        exitProcess(0)
    }

    private fun noBackupFound() {
        popup.dismissPopupLoading()
        AlertUtils.simpleAlert(this, getString(R.string.restore_backup_not_found))
    }

    private fun restoreFailed() {
        popup.dismissPopupLoading()
        AlertUtils.simpleAlert(this, getString(R.string.error_something_went_wrong))
    }

    private fun goToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // Clearing the task means Back from the welcome screen cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        finish()
    }

    companion object {
        /**
         * The file name the drive helpers and RealmBackupRestore use for the backup.
         */
        private const val BACKUP_FILE_NAME = "fenlelix.realm"
    }
}
