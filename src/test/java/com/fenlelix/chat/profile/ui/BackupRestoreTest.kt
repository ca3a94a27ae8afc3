package com.fenlelix.chat.profile.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.ServerStandIn
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.Utils.GoogleDriveBackupService
import com.fenlelix.chat.Utils.HuaweiDriveBackupService
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.profile.ProfileTesting.alertMessage
import com.fenlelix.chat.profile.ProfileTesting.shownAlert
import com.fenlelix.chat.profile.ProfileTesting.waitUntil
import com.fenlelix.chat.webrtc.CallPeer
import com.huawei.cloud.base.http.FileContent
import com.huawei.cloud.services.drive.Drive
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The chat database's backup and restore on a device without Google Play services (as this host is): the
 * app backs up to Huawei Drive, whose stand-in keeps the files in the app's folder "huawei-drive". The
 * Huawei ID sign-in screen is played by the test (it answers with the stand-in's account, or the user backs
 * out). With Play services installed, a first backup asks for a Google sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class BackupRestoreTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            ServerStandIn.start()
        }
    }

    private lateinit var app: MyApp

    @Before
    fun signIn() {
        app = RuntimeEnvironment.getApplication() as MyApp
        CallPeer.signInApp(app)
        // The user allows what the backup asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS)
    }

    private fun storeMessage(realm: Realm, text: String) =
        realm.executeTransaction { it.createObject(Message::class.java, System.nanoTime()).message = text }

    /** Waits for the Huawei ID sign-in the activity starts and signs in there. */
    private fun signInToHuawei(activity: Activity) {
        var signIn: ShadowActivity.IntentForResult? = null
        waitUntil("the Huawei ID sign-in") { shadowOf(activity).nextStartedActivityForResult.also { signIn = it } != null }
        assertEquals("com.huawei.hms.support.hwid.SIGN_IN", signIn!!.intent.action)
        shadowOf(activity).receiveResult(signIn!!.intent, Activity.RESULT_OK, Intent())
    }

    /** Signs in to Huawei ID; the sign-in starts the backup service (besides what the app's login started). */
    private fun backupServiceAfterSignIn(activity: Activity): Intent {
        signInToHuawei(activity)
        return generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == HuaweiDriveBackupService::class.java.name }
    }

    @Test
    fun backsUpTheChatsToHuaweiDrive() {
        Realm.getDefaultInstance().use { storeMessage(it, "Kept in the backup") }
        val backup = Robolectric.buildActivity(BackupActivity::class.java).setup().get()

        backup.binding.btnBackup.performClick()
        val started = backupServiceAfterSignIn(backup)
        Robolectric.buildService(HuaweiDriveBackupService::class.java, started).create().startCommand(0, 1)

        waitUntil("the upload") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_upload_successfully) }
        val onDrive = File(app.filesDir, "huawei-drive/" + SharedPrefs.backupFileId)
        assertTrue(onDrive.readText().contains("Kept in the backup"))
        // The screen then shows the backup on the Drive.
        waitUntil("the backup's details") { backup.binding.tvDriveModifiedTime.text.isNotEmpty() }
    }

    @Test
    fun backsUpAgainWhenTheKeptBackupIsGoneFromTheDrive() {
        // An earlier backup's id is kept, but that file is no longer on the Drive.
        SharedPrefs.backupFileId = "deleted-backup"
        Realm.getDefaultInstance().use { storeMessage(it, "Kept in the new backup") }
        val backup = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        backup.binding.btnBackup.performClick()
        val started = backupServiceAfterSignIn(backup)
        Robolectric.buildService(HuaweiDriveBackupService::class.java, started).create().startCommand(0, 1)
        waitUntil("the failed upload") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_upload_failed) }

        // The next backup makes a new file on the Drive.
        Robolectric.buildService(HuaweiDriveBackupService::class.java, started).create().startCommand(0, 1)
        waitUntil("the upload") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.backup_upload_successfully) }
        assertTrue(File(app.filesDir, "huawei-drive/" + SharedPrefs.backupFileId).readText().contains("Kept in the new backup"))
    }

    @Test
    fun cancelledHuaweiSignInStartsNoBackup() {
        val backup = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        backup.binding.btnBackup.performClick()
        var signIn: ShadowActivity.IntentForResult? = null
        waitUntil("the Huawei ID sign-in") { shadowOf(backup).nextStartedActivityForResult.also { signIn = it } != null }

        // The user backs out of the sign-in screen: the app shows the failure with HMS's code for a cancel.
        shadowOf(backup).receiveResult(signIn!!.intent, Activity.RESULT_CANCELED, null)
        assertEquals("${app.getString(R.string.error_something_went_wrong)}\n${app.getString(R.string.error_error_code)}2012\n" +
                "${app.getString(R.string.error_message)}The user cancelled the sign-in", alertMessage())
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == HuaweiDriveBackupService::class.java.name })
    }

    @Test
    fun signsInToGoogleBeforeTheFirstBackup() {
        // With Play services the backup goes to Google Drive. An earlier backup's id is kept, but no Google account
        // has signed in on this device yet.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        SharedPrefs.backupFileId = "earlier-backup"
        val backup = Robolectric.buildActivity(BackupActivity::class.java).setup().get()

        backup.binding.btnBackup.performClick()
        var signIn: ShadowActivity.IntentForResult? = null
        waitUntil("the Google sign-in") { shadowOf(backup).nextStartedActivityForResult.also { signIn = it } != null }
        assertEquals("com.google.android.gms.auth.api.signin.SIGN_IN", signIn!!.intent.action)
        // Cancelled, it shows the failure and starts no backup.
        shadowOf(backup).receiveResult(signIn!!.intent, Activity.RESULT_CANCELED, null)
        waitUntil("the failure") { alertMessage() == app.getString(R.string.error_something_went_wrong) }
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == GoogleDriveBackupService::class.java.name })
    }

    @Test
    fun restoresTheChatsFromHuaweiDrive() {
        // A backup made on another device holds a message this device's database has not got.
        val made = File(app.cacheDir, "fenlelix.realm")
        val other = RealmConfiguration.Builder().name("other-device.realm").schemaVersion(MyApp.REALM_SCHEMA_VERSION).build()
        Realm.getInstance(other).use { storeMessage(it, "Brought back"); it.writeCopyTo(made) }
        Drive.Builder(null, app).build().files()
            .create(com.huawei.cloud.services.drive.model.File().setFileName("fenlelix.realm"), FileContent("application/*", made)).execute()
        val database = File(app.filesDir, Constants.DEFAULT_DB_NAME)
        assertTrue(!database.exists() || !database.readText().contains("Brought back"))

        val restore = Robolectric.buildActivity(RestoreBackupActivity::class.java).setup().get()
        restore.binding.restore.performClick()
        signInToHuawei(restore)

        waitUntil("the restore") { alertMessage() == restore.getString(R.string.restore_backup_done) }
        assertTrue(database.readText().contains("Brought back"))
    }

    @Test
    fun backsUpBeforeAForcedUpdateThenOpensTheStore() {
        val update = Robolectric.buildActivity(BackupBeforeUpdateActivity::class.java).setup().get()
        // With no backup on the Drive, Update asks first; Cancel stays on the screen.
        update.binding.btnUpdate.performClick()
        val ask = shownAlert() as AlertDialog
        assertEquals(app.getString(R.string.backup_before_update_confirmation),
                ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertNull(shadowOf(update).nextStartedActivity)

        update.binding.btnBackup.performClick()
        val started = backupServiceAfterSignIn(update)
        Robolectric.buildService(HuaweiDriveBackupService::class.java, started).create().startCommand(0, 1)
        waitUntil("the backup's details") { update.binding.tvDriveModifiedTime.text.isNotEmpty() }

        // With a fresh backup Update goes straight to the store. The app then ends its process
        // (exitProcess), which the test turns into an exception so that the test run goes on.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            update.binding.btnUpdate.performClick()
            fail("the process was not ended")
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        assertNull(shownAlert())
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.fenlelix.chat.pro&hl=en", store.dataString)
    }
}
