/*
 * Shows when the local chat backup and the cloud copy were last changed and how big they are, and
 * starts a backup to Google Drive or, on devices without Play services but with HMS, to Huawei
 * Drive. Opening the screen writes a fresh Realm backup file and then reads the cloud file's
 * metadata, using the file id kept in SharedPrefs. The backup button asks for storage and account
 * permissions. It then starts the backup service at once, or it first runs a sign-in whose result
 * comes back through onActivityResult, routed by request code. While the activity is started,
 * helper events on the default EventBus re-run the same refresh.
 */
package com.fenlelix.chat.profile.ui

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter

import androidx.databinding.DataBindingUtil

import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.Utils.GoogleDriveBackupService
import com.fenlelix.chat.Utils.HuaweiDriveBackupService
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityBackupBinding
import com.fenlelix.chat.repository.GoogleDriveServiceHelper
import com.fenlelix.chat.repository.HuaweiDriveServiceHelper
import com.fenlelix.chat.userChat.RealmBackupRestore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.AccountPicker
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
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
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener

import io.realm.Realm

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BackupActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate, before any listener or refresh can touch a view.
     */
    lateinit var binding: ActivityBackupBinding
    /**
     * The three request codes differ so onActivityResult can tell Google sign-in, Huawei sign-in
     * and the account picker apart.
     */
    private val RQ_GOOGLE_SIGN_IN = 210
    private val RQ_HUAWEI_SIGN_IN = 211
    private val RE_GOOGLE_SWITCH_SIGN_IN = 220
    private var mGoogleApiClient: GoogleSignInClient? = null
    /**
     * Stays null until getLatestInfo finds a Google account that signed in earlier, and goes back
     * to null when the account is switched; while it is null, the backup button signs in before
     * backing up.
     */
    var mGoogleDriveServiceHelper: GoogleDriveServiceHelper? = null
    private var mHuaweiApiClient: HuaweiIdAuthService? = null
    private var mHuaweiCredential: DriveCredential? = null
    private var mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper? = null
    private var mHuaweiAccessToken: String? = null
    private var mHuaweiUnionId: String? = null
    /**
     * Gives the Drive credential whatever token is stored when it is asked, so it reflects the
     * most recent onHuaweiIdLoaded call.
     */
    private val mHuaweiRefreshAccessToken: DriveCredential.AccessMethod =
        DriveCredential.AccessMethod { mHuaweiAccessToken }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup)

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnBackup.setOnClickListener {
            // Shows a snackbar with a button to the app settings whenever any of the requested
            // permissions is denied.
            val snackBarDeniedPermissionListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(binding.rootLayout,
                "Camera and audio access is needed to take pictures of your dog")
                .withOpenSettingsButton("Settings")
                .build()

            val multiplePermissionListener: MultiplePermissionsListener = object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A result of 0 is ConnectionResult.SUCCESS. Backup starts only when no
                    // permission was denied and Play services (or else HMS) are usable. A null
                    // report makes the size check null, which is not 0, so nothing happens.
                    if (report?.deniedPermissionResponses?.size == 0 && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@BackupActivity) == 0) {
                        // A helper means a usable account is already known, so backup starts
                        // straight away; otherwise sign-in runs first and its success handler
                        // starts the backup.
                        if (mGoogleDriveServiceHelper==null) {
                            googleAuth()
                        }else {
                            googleDriveBackupService()
                        }
                    } else if (report?.deniedPermissionResponses?.size == 0 && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this@BackupActivity) == 0) {
                        // Without Play services the backup goes to Huawei Drive: a successful
                        // Huawei sign-in starts its backup service.
                        huaweiAuth()
                    }
                }

                // Continues the request so the system dialog appears again, without showing a
                // custom rationale first.
                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            }

            // Both listeners get the same report, one to start the backup and one to show the
            // denial snackbar; errors from Dexter are dropped.
            Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS)
                .withListener(CompositeMultiplePermissionsListener(multiplePermissionListener, snackBarDeniedPermissionListener))
                .withErrorListener {}.check()

        }
        binding.llSwitchAccount.setOnClickListener {
            // Switching accounts uses the Google account picker, so without Play services a tap
            // does nothing.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@BackupActivity) == 0) {
                openSwitchGoogleAccount()
            }
        }
        // Runs on every create, so each visit writes a new local backup before the info is shown.
        getLatestInfo()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so the subscriber methods below only fire while the
        // activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RQ_GOOGLE_SIGN_IN -> {
                try {
                    // The result is a task: success shows the account email and starts the Drive
                    // backup service, and failure shows a generic alert.
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                    task.addOnSuccessListener { googleSignInAccount: GoogleSignInAccount ->
                        googleSignInAccount.email?.let { binding.tvGoogleAccount.text = it }
                        googleDriveBackupService()
                    }
                    task.addOnFailureListener {
                        AlertUtils.simpleAlert(this, getString(R.string.error_something_went_wrong))
                    }
                } catch (e: ApiException) {
                    AlertUtils.simpleAlert(this, "${getString(R.string.error_something_went_wrong)}\n${getString(R.string.error_error_code)}${e.statusCode}\n${getString(R.string.error_message)}${e.statusMessage}")
                }
            }
            RQ_HUAWEI_SIGN_IN -> {
                try {
                    // The Drive client must be built in onHuaweiIdLoaded before the backup service
                    // starts, so the order of these two calls matters.
                    val authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data)
                    if (authHuaweiIdTask.isSuccessful) {
                        onHuaweiIdLoaded(authHuaweiIdTask.result)
                        huaweiDriveBackupService()
                    } else {
                        // The task's exception is cast to the HMS ApiException to read its code
                        // and message; if that throws, the catch below shows the generic alert
                        // instead.
                        AlertUtils.simpleAlert(this, "${getString(R.string.error_something_went_wrong)}\n${getString(R.string.error_error_code)}${(authHuaweiIdTask.exception as com.huawei.hms.common.ApiException?)!!.statusCode}\n${getString(R.string.error_message)}${(authHuaweiIdTask.exception as com.huawei.hms.common.ApiException?)!!.statusMessage}")
                    }
                } catch (e1: java.lang.Exception) {
                    AlertUtils.simpleAlert(this, getString(R.string.error_something_went_wrong))
                }
            }
            // Cancelling the picker gives another result code and leaves the current account and
            // helper as they are.
            RE_GOOGLE_SWITCH_SIGN_IN -> if (resultCode == Activity.RESULT_OK) {
                // Clearing the helper means the next backup press goes through sign-in again,
                // unless a later refresh builds a new helper.
                mGoogleDriveServiceHelper = null
                val email: String = data!!.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)!!
                // Same options as googleAuth, with setAccountName added so sign-in uses the
                // account just picked.
                val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestServerAuthCode("GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setAccountName(email)
                    .requestEmail()
                    .requestScopes(Scope(Scopes.PROFILE), Scope(Scopes.DRIVE_APPFOLDER), Scope(Scopes.DRIVE_FILE))
                    .build()
                val client = GoogleSignIn.getClient(this, signInOptions)
                mGoogleApiClient = client
                startActivityForResult(client.signInIntent, RQ_GOOGLE_SIGN_IN)
            }
        }
    }

    /**
     * Writes the backup through RealmBackupRestore on the default Realm and returns the file; the
     * labels change only if the file exists, and the file is returned either way.
     */
    private fun generateFile(): File {
        // create a new instance of DB Backup Class and invoke correct method
        val backupRestore = RealmBackupRestore(this, Realm.getDefaultInstance())
        val successMsg = backupRestore.backup()
        if (successMsg.exists()) {
            // In the "hh:mm a" pattern the clock is 12-hour with a marker, so 14:05 shows as 02:05
            // PM.
            binding.tvLocalModifiedTime.text = TimeUtils.getDateFromTimestamp(successMsg.lastModified().toString(),"dd/MM/yyyy hh:mm a")
            val formattedSize: String = Formatter.formatFileSize(this, successMsg.length())
            binding.tvSize.text = formattedSize
        }
        return successMsg
    }

    //let the user pick another Google account
    fun openSwitchGoogleAccount() {
        // Limits the picker to Google accounts; the nulls set no preselected account and no
        // account filter.
        val options = arrayOf("com.google")
        val intent =
            AccountPicker.newChooseAccountIntent(null, null, options, false, null, null, null, null)
        startActivityForResult(intent, RE_GOOGLE_SWITCH_SIGN_IN)
    }

    /**
     * Asks for email, profile and the Drive app-folder and file scopes; the account comes back as
     * RQ_GOOGLE_SIGN_IN.
     */
    internal fun googleAuth() {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode("GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestScopes(Scope(Scopes.PROFILE), Scope(Scopes.DRIVE_APPFOLDER), Scope(Scopes.DRIVE_FILE))
            .build()
        val client = GoogleSignIn.getClient(this, signInOptions)
        mGoogleApiClient = client
        startActivityForResult(client.signInIntent, RQ_GOOGLE_SIGN_IN)
    }

    //go with Huawei authentication
    private fun huaweiAuth() {
        // Drive scopes plus the basic ID scope; the parameters also request an access token and an
        // ID token, and the access token later feeds the Drive credential.
        val scopeList: ArrayList<HuaweiScope> = ArrayList()
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.readonly"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.file"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.metadata.readonly"))
        scopeList.add(HuaweiScope("https://www.huawei.com/auth/drive.appdata"))
        scopeList.add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)
        val mHuaweiIdAuthParams: HuaweiIdAuthParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAccessToken()
            .setIdToken()
            .setScopeList(scopeList)
            .createParams()
        val mHuaweiIdAuthService: HuaweiIdAuthService = HuaweiIdAuthManager.getService(this, mHuaweiIdAuthParams)
        mHuaweiApiClient = mHuaweiIdAuthService
        startActivityForResult(mHuaweiIdAuthService.signInIntent, RQ_HUAWEI_SIGN_IN)
    }

    //start google drive backup service
    internal fun googleDriveBackupService(){
        try {
            // From Android O the service is started as a foreground service; a failure to start is
            // only printed, and the user sees nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this,GoogleDriveBackupService::class.java))
            } else {
                startService(Intent(this,GoogleDriveBackupService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //start huawei drive backup service
    private fun huaweiDriveBackupService() {
        try {
            // Mirrors the Google path, with the same version split and the same handling of
            // errors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this,HuaweiDriveBackupService::class.java))
            } else {
                startService(Intent(this, HuaweiDriveBackupService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //show latest drive and internal storage information
    private fun getLatestInfo() {
        // The local file is refreshed first, so its time and size show even when no cloud copy is
        // known.
        generateFile()
        // With no stored backup file id there is no cloud file to look up.
        if (SharedPrefs.backupFileId.isNullOrEmpty()) return
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0) {
            //google credential
            val googleSignInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
            if (googleSignInAccount != null) {
                googleSignInAccount.email?.let { binding.tvGoogleAccount.text = it }

                if (mGoogleDriveServiceHelper==null) {
                    // The credential is limited to the Drive app folder and bound to the account
                    // that signed in earlier; the helper is built once and reused.
                    val credential: GoogleAccountCredential = GoogleAccountCredential.usingOAuth2(this, setOf(Scopes.DRIVE_APPFOLDER))
                    credential.selectedAccount = googleSignInAccount.account
                    val googleDriveService = Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
                        .setApplicationName(getString(R.string.app_name))
                        .build()

                    mGoogleDriveServiceHelper = GoogleDriveServiceHelper(googleDriveService)
                }
                if (mGoogleDriveServiceHelper != null) {
                    // Drive's modified time is parsed as an ISO UTC string and shown in the local
                    // format; the Drive size overwrites the local size shown by generateFile, and
                    // on failure the local values stay.
                    mGoogleDriveServiceHelper!!.readFile(SharedPrefs.backupFileId)!!.addOnSuccessListener { file -> binding.tvDriveModifiedTime.text = TimeUtils.getDateFromTimestamp(file.modifiedTime.toString(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd/MM/yyyy hh:mm a")
                        val formattedSize: String = Formatter.formatFileSize(this, file.getSize())
                        binding.tvSize.text = formattedSize }
                }
            }
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0) {
            // On HMS devices this shows nothing until onHuaweiIdLoaded has built the helper in
            // this activity instance.
            showHuaweiDriveInfo()
        }
    }

    /**
     * Also called on each successful Huawei sign-in; the email goes into the same account label
     * used for Google.
     */
    private fun onHuaweiIdLoaded(huaweiIdLoaded: AuthHuaweiId) {
        huaweiIdLoaded.email?.let { binding.tvGoogleAccount.text = it }

        mHuaweiAccessToken = huaweiIdLoaded.accessToken
        mHuaweiUnionId = huaweiIdLoaded.unionId

        // The union id names the user, and the access method hands back the token stored just
        // above.
        mHuaweiCredential = DriveCredential.Builder(mHuaweiUnionId, mHuaweiRefreshAccessToken)
            .build()
            .setAccessToken(mHuaweiAccessToken)

        // The Drive client is built only once; later sign-ins replace the token, and the
        // credential reads that through the access method.
        if (mHuaweiDriveServiceHelper==null) {
            val mDrive = com.huawei.cloud.services.drive.Drive.Builder(mHuaweiCredential, this)
                .setApplicationName(getString(R.string.app_name))
                .build()
            mHuaweiDriveServiceHelper = HuaweiDriveServiceHelper(mDrive)
        }

        showHuaweiDriveInfo()
    }

    /** The backup's time and size on Huawei Drive, once the Huawei ID has given the Drive client. */
    private fun showHuaweiDriveInfo() {
        // The safe call means nothing happens while no Huawei ID has loaded.
        mHuaweiDriveServiceHelper?.readFile(SharedPrefs.backupFileId, object : HuaweiDriveServiceHelper.OnTaskFileListener {
            override fun onCompleted(result: com.huawei.cloud.services.drive.model.File) {
                // Views are updated inside runOnUiThread, because the listener's thread is not
                // known here.
                runOnUiThread {
                    // Uses the file's edited time, parsed and formatted as in the Google path.
                    binding.tvDriveModifiedTime.text = TimeUtils.getDateFromTimestamp(result.editedTime.toString(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd/MM/yyyy hh:mm a")
                    val formattedSize: String = Formatter.formatFileSize(this@BackupActivity, result.size)
                    binding.tvSize.text = formattedSize
                }
            }

            override fun onFailure(e: Exception) {
                // Failures are only printed, so the labels keep their earlier values.
                e.printStackTrace()
            }
        })
    }

    /**
     * Delivered on the main thread so getLatestInfo can touch views; the posted helper itself is
     * not used, since any such event just triggers a full refresh, which also writes a new local
     * backup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onGoogleDriveServiceUpdate(mGoogleDriveServiceHelper: GoogleDriveServiceHelper){
        getLatestInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onHuaweiDriveServiceUpdate(mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper) {
        // Same refresh for Huawei events, which reaches showHuaweiDriveInfo only when Play
        // services are unavailable.
        getLatestInfo()
    }

}
