/*
 * Builds a local Realm backup before an update and shows its time and size next to the cloud
 * copy's, so the user can back up to Google Drive or Huawei Drive before leaving for the store.
 * onCreate wires the buttons and loads the details with getLatestInfo. The backup button checks
 * permissions, signs in to whichever service is available if needed, and onActivityResult then
 * starts the matching foreground backup service. While the screen is started, EventBus posts of
 * either drive helper type refresh the details. The two timestamps decide whether the update
 * button asks for confirmation first.
 */
package com.fenlelix.chat.profile.ui

import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.Utils.GoogleDriveBackupService
import com.fenlelix.chat.Utils.HuaweiDriveBackupService
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityBackupBeforeUpdateBinding
import com.fenlelix.chat.repository.GoogleDriveServiceHelper
import com.fenlelix.chat.repository.HuaweiDriveServiceHelper
import com.fenlelix.chat.userChat.RealmBackupRestore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.AccountPicker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.huawei.cloud.base.auth.DriveCredential
import com.huawei.hms.api.HuaweiApiAvailability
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
import java.util.Collections
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BackupBeforeUpdateActivity : BaseActivity() {

    lateinit var binding: ActivityBackupBeforeUpdateBinding

    /**
     * Distinct request codes let onActivityResult tell the two sign-in flows and the account
     * picker apart.
     */
    private val RQ_GOOGLE_SIGN_IN = 210
    private val RQ_HUAWEI_SIGN_IN = 211
    private val RE_GOOGLE_SWITCH_SIGN_IN = 220

    /**
     * Both are epoch milliseconds and start at 0, so a backup side that has never been read counts
     * as far older than a day in the update check.
     */
    var driveBackupTimestamp = 0L
    private var localBackupTimestamp = 0L

    /**
     * The Google client and Drive helper are built lazily; the helper stays null until
     * getLatestInfo builds it from the last signed-in account, and an account switch sets it back
     * to null.
     */
    private var mGoogleApiClient: GoogleSignInClient? = null
    var mGoogleDriveServiceHelper: GoogleDriveServiceHelper? = null

    /**
     * Huawei sign-in state: the token and union id come from onHuaweiAccountLoaded, and the helper
     * is built from them only once.
     */
    private var mHuaweiApiClient: HuaweiIdAuthService? = null
    private var mHuaweiCredential: DriveCredential? = null
    private var mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper? = null
    private var mHuaweiAccessToken: String? = null
    private var mHuaweiUnionId: String? = null

    /**
     * The lambda reads the field when the credential asks for a token, so it returns whatever
     * token the latest sign-in stored, or null before any Huawei sign-in.
     */
    private val mHuaweiRefreshAccessToken = DriveCredential.AccessMethod {
        mHuaweiAccessToken
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_before_update)

        binding.btnBackup.setOnClickListener {
            // Shows a snackbar with a settings button when any permission is denied; it runs
            // alongside the listener below through the composite listener.
            val snackbarPermission = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
                .withOpenSettingsButton("Settings")
                .build()
            val multiplePermissionsListener: MultiplePermissionsListener =
                object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // The backup starts only when every requested permission was granted; a
                        // null report or any denial stops here, leaving only the snackbar.
                        if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses.size == 0) {
                            // Without Play services or HMS the tap ends here with no message.
                            if (GoogleApiAvailability.getInstance()
                                    .isGooglePlayServicesAvailable(this@BackupBeforeUpdateActivity) == ConnectionResult.SUCCESS
                            ) {
                                // A non-null helper means a Google account is already known, so
                                // sign-in is skipped and the service starts at once; otherwise the
                                // service starts from the sign-in result.
                                if (mGoogleDriveServiceHelper == null) {
                                    googleAuth()
                                } else {
                                    googleDriveBackupService()
                                }
                            } else if (HuaweiApiAvailability.getInstance()
                                    .isHuaweiMobileServicesAvailable(this@BackupBeforeUpdateActivity) == 0
                            ) {
                                // Without Play services the backup goes to Huawei Drive: a
                                // successful Huawei sign-in starts its backup service.
                                huaweiAuth()
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        // Continuing the request lets the system permission dialog appear again
                        // without a custom rationale screen.
                        if (token != null) {
                            token.continuePermissionRequest()
                        }
                    }
                }
            Dexter.withActivity(this)
                .withPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.GET_ACCOUNTS
                )
                .withListener(
                    CompositeMultiplePermissionsListener(
                        multiplePermissionsListener,
                        snackbarPermission
                    )
                )
                .withErrorListener { }
                .check()
        }

        // The account picker is offered only when Play services is available; otherwise the tap
        // does nothing.
        binding.llSwitchAccount.setOnClickListener {
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
            ) {
                openSwitchGoogleAccount()
            }
        }

        binding.btnUpdate.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // 86400000 ms is 24 hours, and the alert appears if either backup is older than that.
            // With a local backup from 2 hours ago and a drive time never loaded (still 0), the
            // second test is true, so the user must confirm.
            if ((currentTime - localBackupTimestamp) > 86400000 || (currentTime - driveBackupTimestamp) > 86400000) {
                val alertMessage =
                    getString(R.string.backup_before_update_confirmation)
                AlertUtils.simpleAlert(
                    this,
                    alertMessage,
                    object : AlertListener {
                        // Both this button and the direct branch call updateVersion(true);
                        // cancelling just closes the alert.
                        override fun onOkClicked() {
                            updateVersion(true)
                        }

                        override fun onCancelClicked() {
                        }
                    }
                )
            } else {
                updateVersion(true)
            }
        }

        binding.appVersion.text = "V1.0.31 (118)"

        // Runs once at creation; later refreshes come from the EventBus subscribers.
        getLatestInfo()
    }

    override fun onStart() {
        super.onStart()
        // Registering only between onStart and onStop means helper events posted while the screen
        // is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Writes a new local backup file on every call and shows its modification time and size; the
     * returned file is used even when it does not exist.
     */
    private fun generateFile(): File {
        val realm = Realm.getDefaultInstance()
        val backupImp = RealmBackupRestore(this, realm)
        val file = backupImp.backup()
        if (file.exists()) {
            // tvSize shows the local size here, but a later drive read overwrites it with the
            // cloud copy's size.
            localBackupTimestamp = file.lastModified()
            binding.tvLocalModifiedTime.text = TimeUtils.getDateFromTimestamp(
                file.lastModified().toString(),
                "dd/MM/yyyy hh:mm a"
            )
            binding.tvSize.text = Formatter.formatFileSize(this, file.length())
        }
        return file
    }

    fun openSwitchGoogleAccount() {
        // Limits the picker to Google accounts; the chosen name comes back in onActivityResult
        // under AccountManager.KEY_ACCOUNT_NAME.
        val intent = AccountPicker.newChooseAccountIntent(
            null,
            null,
            arrayOf("com.google"),
            false,
            null,
            null,
            null,
            null
        )
        startActivityForResult(intent, RE_GOOGLE_SWITCH_SIGN_IN)
    }

    /**
     * Asks for the profile, app-data and file Drive scopes plus the email, which is shown in
     * tvGoogleAccount once sign-in succeeds.
     */
    internal fun googleAuth() {
        val signInOptions: GoogleSignInOptions = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestScopes(
                Scope(Scopes.PROFILE),
                Scope(DriveScopes.DRIVE_APPDATA),
                Scope(DriveScopes.DRIVE_FILE)
            )
            .build()

        // The client is kept in the field, and its sign-in intent's result arrives under
        // RQ_GOOGLE_SIGN_IN.
        mGoogleApiClient = GoogleSignIn.getClient(this, signInOptions)
        startActivityForResult(mGoogleApiClient!!.signInIntent, RQ_GOOGLE_SIGN_IN)
    }

    private fun huaweiAuth() {
        // Requests the Drive scopes together with the base Huawei ID scope for the sign-in below.
        val scopeList = ArrayList<com.huawei.hms.support.api.entity.auth.Scope>().apply {
            add(com.huawei.hms.support.api.entity.auth.Scope("https://www.huawei.com/auth/drive"))
            add(com.huawei.hms.support.api.entity.auth.Scope("https://www.huawei.com/auth/drive.readonly"))
            add(com.huawei.hms.support.api.entity.auth.Scope("https://www.huawei.com/auth/drive.file"))
            add(com.huawei.hms.support.api.entity.auth.Scope("https://www.huawei.com/auth/drive.metadata"))
            add(com.huawei.hms.support.api.entity.auth.Scope("https://www.huawei.com/auth/drive.metadata.readonly"))
            add(com.huawei.hms.support.api.entity.auth.Scope("https://www.huawei.com/auth/drive.appdata"))
            add(HuaweiIdAuthAPIManager.HUAWEIID_BASE_SCOPE)
        }

        // An access token and ID token are requested because onHuaweiAccountLoaded builds the
        // Drive credential from the access token and union id.
        val authParam = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAccessToken()
            .setIdToken()
            .setScopeList(scopeList)
            .createParams()

        mHuaweiApiClient = HuaweiIdAuthManager.getService(this, authParam)
        startActivityForResult(mHuaweiApiClient!!.signInIntent, RQ_HUAWEI_SIGN_IN)
    }

    /**
     * From Android O on, a service started from this path must be started as a foreground service;
     * failures to start are only printed.
     */
    internal fun googleDriveBackupService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(
                    Intent(
                        this,
                        GoogleDriveBackupService::class.java
                    )
                )
            } else {
                startService(Intent(this, GoogleDriveBackupService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same start logic as the Google service, for the Huawei backup service.
     */
    private fun huaweiDriveBackupService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, HuaweiDriveBackupService::class.java))
            } else {
                startService(Intent(this, HuaweiDriveBackupService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getLatestInfo() {
        // Runs first, so the local time and size are shown even when neither cloud branch applies.
        generateFile()
        // Drive details are loaded only when a backup file id is stored and Play services is
        // available, or from Huawei Drive once signed in there; otherwise only local details show.
        if (!SharedPrefs.backupFileId.isNullOrEmpty() &&
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        ) {
            // Without a last signed-in Google account, no Drive details load and the account label
            // is unchanged.
            val account = GoogleSignIn.getLastSignedInAccount(this)
            account?.let {
                if (it.email != null)
                    binding.tvGoogleAccount.text = it.email
                if (mGoogleDriveServiceHelper == null) {
                    // The credential used for reading covers only the app-data scope and is bound
                    // to the signed-in account.
                    val credential = GoogleAccountCredential.usingOAuth2(
                        this,
                        Collections.singleton(DriveScopes.DRIVE_APPDATA)
                    )
                    credential.selectedAccount = account.account
                    val googleDriveService: Drive = Drive.Builder(
                        AndroidHttp.newCompatibleTransport(),
                        GsonFactory(),
                        credential
                    )
                        .setApplicationName(getString(R.string.app_name))
                        .build()
                    mGoogleDriveServiceHelper = GoogleDriveServiceHelper(googleDriveService)
                }
                // readFile returns a task; nothing is shown if it fails.
                val file = mGoogleDriveServiceHelper?.readFile(SharedPrefs.backupFileId)
                file?.addOnSuccessListener { file ->
                    driveBackupTimestamp = file.modifiedTime.value
                    binding.tvDriveModifiedTime.text = TimeUtils.getDateFromTimestamp(
                        file.modifiedTime.toString(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "dd/MM/yyyy hh:mm a"
                    )
                    binding.tvSize.text =
                        Formatter.formatFileSize(this@BackupBeforeUpdateActivity, file.getSize())
                }
            }
        } else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0) {
            showHuaweiDriveInfo()
        }
    }

    // Shows the Huawei account and loads the Huawei Drive backup details for it.
    private fun onHuaweiAccountLoaded(authHuaweiId: AuthHuaweiId) {
        // The Huawei account's email goes into the same label used for the Google account.
        authHuaweiId.email?.let {
            binding.tvGoogleAccount.text = it
        }
        mHuaweiAccessToken = authHuaweiId.accessToken
        mHuaweiUnionId = authHuaweiId.unionId
        // The credential gets the union id and the refresh callback, then the current token, so
        // later token requests return the field's latest value.
        mHuaweiCredential = DriveCredential.Builder(mHuaweiUnionId, mHuaweiRefreshAccessToken)
            .build()
            .setAccessToken(mHuaweiAccessToken)
        // The Drive helper is built only once; later sign-ins update the token field that the
        // callback reads, not the helper.
        if (mHuaweiDriveServiceHelper == null) {
            val huaweiDriveService = com.huawei.cloud.services.drive.Drive.Builder(mHuaweiCredential, this)
                .setApplicationName(getString(R.string.app_name))
                .build()
            mHuaweiDriveServiceHelper = HuaweiDriveServiceHelper(huaweiDriveService)
        }
        showHuaweiDriveInfo()
    }

    /** The backup's time and size on Huawei Drive, once the Huawei ID has given the Drive client. */
    private fun showHuaweiDriveInfo() {
        // Does nothing while the helper is null, so before a Huawei sign-in in this activity only
        // the local details show.
        mHuaweiDriveServiceHelper?.readFile(
            SharedPrefs.backupFileId,
            object : HuaweiDriveServiceHelper.OnTaskFileListener {
                override fun onCompleted(result: com.huawei.cloud.services.drive.model.File) {
                    // The view updates are posted to the main thread, so they are valid on
                    // whichever thread the listener is called.
                    runOnUiThread {
                        // Sets the drive timestamp that the update button's 24-hour check reads.
                        driveBackupTimestamp = result.editedTime.value
                        binding.tvDriveModifiedTime.text = TimeUtils.getDateFromTimestamp(
                            result.editedTime.toString(),
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd/MM/yyyy hh:mm a"
                        )
                        binding.tvSize.text =
                            Formatter.formatFileSize(this@BackupBeforeUpdateActivity, result.size)
                    }
                }

                override fun onFailure(e: Exception) {
                    e.printStackTrace()
                }
            }
        )
    }

    /**
     * The event parameter shadows the field and is not stored; the event only triggers a full
     * refresh, which also writes a fresh local backup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoogleDriveServiceUpdate(mGoogleDriveServiceHelper: GoogleDriveServiceHelper) {
        getLatestInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHuaweiDriveServiceUpdate(mHuaweiDriveServiceHelper: HuaweiDriveServiceHelper) {
        getLatestInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google sign-in results are handled whatever the resultCode; a cancelled sign-in surfaces
        // through the task's failure listener.
        if (requestCode == RQ_GOOGLE_SIGN_IN) {
            try {
                val googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data)
                googleSignInAccount
                    .addOnSuccessListener { t ->
                        t.email?.let {
                            binding.tvGoogleAccount.text = it
                        }
                        // Successful sign-in always starts the backup service; the Drive helper
                        // itself is built later by getLatestInfo.
                        googleDriveBackupService()
                    }
                    .addOnFailureListener {
                        val alertMessage = getString(R.string.error_something_went_wrong)
                        AlertUtils.simpleAlert(this, alertMessage)
                    }
            } catch (e: ApiException) {
                // Shows the status code and message from the caught ApiException.
                AlertUtils.simpleAlert(
                    this,
                    "${getString(R.string.error_something_went_wrong)}\n${getString(R.string.error_error_code)}${e.statusCode}\n${getString(R.string.error_message)}${e.statusMessage}"
                )
            }
        } else if (requestCode == RQ_HUAWEI_SIGN_IN) {
            try {
                val tokenResult = HuaweiIdAuthManager.parseAuthResultFromIntent(data)
                // On success the account is stored and shown before the backup service starts, so
                // the helper and token exist when details are read.
                if (tokenResult.isSuccessful) {
                    onHuaweiAccountLoaded(tokenResult.result)
                    huaweiDriveBackupService()
                } else {
                    // The exception is cast to the HMS ApiException and unwrapped; if it is null
                    // or of another type, that throws and the catch below shows the generic
                    // message.
                    AlertUtils.simpleAlert(
                        this,
                        "${getString(R.string.error_something_went_wrong)}\n${getString(R.string.error_error_code)}${
                            (tokenResult.exception as com.huawei.hms.common.ApiException?)!!.statusCode
                        }\n${getString(R.string.error_message)}${
                            (tokenResult.exception as com.huawei.hms.common.ApiException?)!!.statusMessage
                        }"
                    )
                }
            } catch (e: Exception) {
                val alertMessage = getString(R.string.error_something_went_wrong)
                AlertUtils.simpleAlert(this, alertMessage)
            }
        } else if (requestCode == RE_GOOGLE_SWITCH_SIGN_IN && resultCode == RESULT_OK) {
            // Clearing the helper makes the next getLatestInfo rebuild it for the newly chosen
            // account.
            mGoogleDriveServiceHelper = null
            val name = data!!.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            // Same options as googleAuth, but pinned to the picked account name, and the result
            // again goes to the RQ_GOOGLE_SIGN_IN branch.
            val signInOptions = GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            )
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .setAccountName(name!!)
                .requestEmail()
                .requestScopes(
                    Scope(Scopes.PROFILE),
                    Scope(DriveScopes.DRIVE_APPDATA),
                    Scope(DriveScopes.DRIVE_FILE)
                )
                .build()
            mGoogleApiClient = GoogleSignIn.getClient(this, signInOptions)
            startActivityForResult(mGoogleApiClient!!.signInIntent, RQ_GOOGLE_SIGN_IN)
        }
    }

    /**
     * With isCriticalUpdate false nothing happens; every caller shown here passes true.
     */
    internal fun updateVersion(isCriticalUpdate: Boolean) {
        if (isCriticalUpdate) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.fenlelix.chat.pro&hl=en")
            startActivity(intent)
            // After the store listing is opened, the activity is finished and the whole process
            // ends, so nothing after this call runs.
            finish()
            exitProcess(0)
        }
    }
}
