/*
 * Keeps the app's per-user settings and cached server data in one private SharedPreferences file,
 * exposed as Kotlin properties whose getter reads and setter writes a single key. init must run
 * before any property is touched, because preferences is lateinit and reading it before assignment
 * throws UninitializedPropertyAccessException. Primitive values are stored directly, while objects
 * and lists are stored as Gson JSON strings and parsed again on every read. Setters go through the
 * edit extension, which applies writes asynchronously; the two logout paths instead wipe the whole
 * file with a synchronous commit and then relaunch the app's launcher activity.
 */
package com.fenlelix.chat

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.home.model.ProductProvider
import com.fenlelix.chat.home.model.response.GetAppCommunityResponse
import com.fenlelix.chat.home.model.response.SignalGetStunResponse
import com.fenlelix.chat.profile.model.response.ContactInfoResponse
import com.fenlelix.chat.userChat.model.ReceiverReadMessageBundleResponse
import com.fenlelix.chat.userChat.model.ReceiverReadMessageResponse
import com.fenlelix.chat.userChat.model.ReceiverReceivedMessageResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import java.io.File

object SharedPrefs {
    /**
     * Name of the preferences file; changing it points every property at a different, empty file,
     * so all stored values would read as their defaults.
     */
    const val NAME = "bitweweWallet"
    const val MODE = Context.MODE_PRIVATE
    /**
     * Assigned only by init; every property below depends on it.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Each constant below is a key in the file, and the stored key is the string, not the constant
     * name, so editing a string orphans the value already saved under it. Some strings differ from
     * their names, for example FENLELIX_USER_ID is stored as "btd_user_id".
     */
    const val USER_TOKEN = "user_token"
    const val USER_COUNTRY_CODE = "user_country_code"
    const val USER_COUNTRY_NAME = "user_country_name"
    const val USER_COUNTRY_PHONECODE = "user_country_phonecode"
    const val USER_PHONENO = "user_phone_num"
    const val USER_IS_LOGGED_IN = "is_logged_in"
    const val IS_FIRST_TIME_LOGIN = "is_first_time_login"
    const val IS_USER_LEVEL = "user_level"
    const val IS_LOCK_WITH_PASSCODE = "is_lock_with_passcode"
    const val IS_GOING_OUT_WITH_PERMISSION = "is_going_out_with_permission"
    const val IS_SHOWING_VERIFY_PASSCODE = "is_show_verify_passcode"
    const val IS_USER_ID = "user_id"
    const val IS_NICK_NAME = "nick_name"
    const val MY_ICON = "my_icon"
    const val BACKUP_FILE_ID = "backup_file_id"
    const val LAST_CONTACT_UPDATED = "last_contact_upadted"
    const val LAST_SUSPENDED_CONTACT_UPDATED = "last_suspend_contact_upadted"
    const val STUN_DETAILS = "stun_details"
    const val FCM_TOKEN = "fcm_token"
    const val LAST_CALL_ID = "last_call_id"
    const val LAST_SCANED_QR = "last_scaned_qr"
    const val LAST_DEVICE_ID = "last_device_id"
    const val LAST_LAST_LOGIN_ID = "last_login_id"
    const val PENDING_RECEIVER_RECEIVED_MESSAGE_RESPONSE_LIST =
        "pending_receiver_received_message_response_list"
    const val PENDING_RECEIVER_READ_MESSAGE_RESPONSE_LIST =
        "pending_receiver_read_message_response_list"
    const val PENDING_RECEIVER_READ_MESSAGE_BUNDLE_RESPONSE_LIST =
        "pending_receiver_read_message_bundle_response_list"
    const val CONTACT_INFO = "contact_info"
    const val FINGERPRINT = "fingerprint"
    const val PIN_CODE = "pin_code"
    const val LOCKED_ON_MILLISECONDS = "locked_on_milliseconds"
    const val LOCKED_TIMESTAMP = "locked_timestamp"
    const val FENLELIX_USER_ID = "btd_user_id"
    const val FENLELIX_USERNAME = "btd_username"
    const val PRODUCT_LIST = "product_list"
    const val COMMUNITY_MEMBER_LIST = "community_member_list"
    const val LAST_LOGIN_MEMBER_ID = "last_login_member_id"
    const val RECENT_COMMUNITY_MEMBER_LIST = "recent_community_member_list"
    const val RECENT_SOCKET_ADDRESS = "recent_socket_address"

    /**
     * Must be called once before any other member is used. It also resets
     * isAlreadyShowingVerifyPasscode, so a true value persisted by an earlier run does not carry
     * into this one.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
        isAlreadyShowingVerifyPasscode = false
    }

    // EXTENSION FUNCTION
    inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        // Inside this extension, edit() with no arguments resolves to the platform's own
        // SharedPreferences.edit(), because a member function wins over an extension with the same
        // signature. apply() updates the in-memory values at once and writes to disk in the
        // background.
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Reads null when never set; writing null through putString removes the key, so it reads null
     * again.
     */
    var token: String?
        get() = preferences.getString(USER_TOKEN, null)
        set(value) = preferences.edit {
            it.putString(USER_TOKEN, value)
        }

    var countryCode: String?
        get() = preferences.getString(USER_COUNTRY_CODE, null)
        set(value) = preferences.edit {
            it.putString(USER_COUNTRY_CODE, value)
        }
    var countryName: String?
        get() = preferences.getString(USER_COUNTRY_NAME, null)
        set(value) = preferences.edit {
            it.putString(USER_COUNTRY_NAME, value)
        }
    var countryPhoneCode: String?
        get() = preferences.getString(USER_COUNTRY_PHONECODE, null)
        set(value) = preferences.edit {
            it.putString(USER_COUNTRY_PHONECODE, value)
        }
    var phoneNum: String?
        get() = preferences.getString(USER_PHONENO, null)
        set(value) = preferences.edit {
            it.putString(USER_PHONENO, value)
        }
    /**
     * Defaults to false, so a fresh install or a cleared file reads as logged out.
     */
    var isLogin: Boolean
        get() = preferences.getBoolean(USER_IS_LOGGED_IN, false)
        set(value) = preferences.edit {
            it.putBoolean(USER_IS_LOGGED_IN, value)
        }

    /**
     * Defaults to true, so after any clear() it reads as a first login again.
     */
    var isFirstTimeLogin: Boolean
        get() = preferences.getBoolean(IS_FIRST_TIME_LOGIN, true)
        set(value) = preferences.edit {
            it.putBoolean(IS_FIRST_TIME_LOGIN, value)
        }

    /**
     * -1 is returned when the key is absent, which is how an unset level is told apart from a
     * stored one.
     */
    var userLevel: Int
        get() = preferences.getInt(IS_USER_LEVEL, -1)
        set(value) = preferences.edit {
            it.putInt(IS_USER_LEVEL, value)
        }

    var memberId: Int
        get() = preferences.getInt(IS_USER_ID, -1)
        set(value) = preferences.edit {
            it.putInt(IS_USER_ID, value)
        }

    var nickName: String?
        get() = preferences.getString(IS_NICK_NAME, null)
        set(value) = preferences.edit {
            it.putString(IS_NICK_NAME, value)
        }

    var myIcon: String?
        get() = preferences.getString(MY_ICON, null)
        set(value) = preferences.edit {
            it.putString(MY_ICON, value)
        }

    var backupFileId: String?
        get() = preferences.getString(BACKUP_FILE_ID, null)
        set(value) = preferences.edit {
            it.putString(BACKUP_FILE_ID, value)
        }

    /**
     * -1 when the key is absent, for example after a clear().
     */
    var lastContactUpdated: Long
        get() = preferences.getLong(LAST_CONTACT_UPDATED, -1)
        set(value) = preferences.edit {
            it.putLong(LAST_CONTACT_UPDATED, value)
        }

    var lastSuspendedUpdated: Long
        get() = preferences.getLong(LAST_SUSPENDED_CONTACT_UPDATED, -1)
        set(value) = preferences.edit {
            it.putLong(LAST_SUSPENDED_CONTACT_UPDATED, value)
        }

    /**
     * An absent or empty string yields null; otherwise a new Gson instance parses the JSON on each
     * read. Assigning null stores the text "null", which Gson parses back to null.
     */
    var stunDetails: SignalGetStunResponse?
        get() {
            val stunDetails = preferences.getString(STUN_DETAILS, null)
            return if (stunDetails.isNullOrEmpty())
                null
            else
                Gson().fromJson(stunDetails, SignalGetStunResponse::class.java)
        }
        set(value) = preferences.edit {
            it.putString(STUN_DETAILS, Gson().toJson(value))
        }

    var fcmToken: String?
        get() = preferences.getString(FCM_TOKEN, null)
        set(value) = preferences.edit {
            it.putString(FCM_TOKEN, value)
        }

    /**
     * Unlike the other string properties, this one defaults to an empty string rather than null
     * when unset.
     */
    var lastCallId: String?
        get() = preferences.getString(LAST_CALL_ID, "")
        set(value) = preferences.edit {
            it.putString(LAST_CALL_ID, value)
        }

    var lastScannedQr: String?
        get() = preferences.getString(LAST_SCANED_QR, null)
        set(value) = preferences.edit {
            it.putString(LAST_SCANED_QR, value)
        }

    var lastDeviceId: String?
        get() = preferences.getString(LAST_DEVICE_ID, null)
        set(value) = preferences.edit {
            it.putString(LAST_DEVICE_ID, value)
        }

    /**
     * Written by logoutPartially with the member id that was current before the clear, so it keeps
     * -1 if no member was stored.
     */
    var lastLoginId: Int
        get() = preferences.getInt(LAST_LAST_LOGIN_ID, -1)
        set(value) = preferences.edit {
            it.putInt(LAST_LAST_LOGIN_ID, value)
        }

    /**
     * An absent or empty string yields a new empty list. The anonymous TypeToken subclass keeps
     * the generic element type, so Gson builds ReceiverReceivedMessageResponse objects instead of
     * generic maps. Each read returns a fresh list, so changes to it persist only when the list is
     * assigned back through the setter.
     */
    var pendingReceiverReceivedMessageResponseList: List<ReceiverReceivedMessageResponse>
        get() {
            val pendingReceiverReceivedMessageResponseList =
                preferences.getString(PENDING_RECEIVER_RECEIVED_MESSAGE_RESPONSE_LIST, null)
            return if (pendingReceiverReceivedMessageResponseList.isNullOrEmpty())
                arrayListOf()
            else
                Gson().fromJson(
                    pendingReceiverReceivedMessageResponseList,
                    object : TypeToken<List<ReceiverReceivedMessageResponse>>() {}.type
                )
        }
        set(value) = preferences.edit {
            it.putString(
                PENDING_RECEIVER_RECEIVED_MESSAGE_RESPONSE_LIST,
                Gson().toJson(value)
            )
        }

    /**
     * Same read and write pattern as the received-message list, under its own key.
     */
    var pendingReceiverReadMessageResponseList: List<ReceiverReadMessageResponse>
        get() {
            val pendingReceiverReadMessageResponseList =
                preferences.getString(PENDING_RECEIVER_READ_MESSAGE_RESPONSE_LIST, null)
            return if (pendingReceiverReadMessageResponseList.isNullOrEmpty())
                arrayListOf()
            else
                Gson().fromJson(
                    pendingReceiverReadMessageResponseList,
                    object : TypeToken<List<ReceiverReadMessageResponse>>() {}.type
                )
        }
        set(value) = preferences.edit {
            it.putString(
                PENDING_RECEIVER_READ_MESSAGE_RESPONSE_LIST,
                Gson().toJson(value)
            )
        }

    /**
     * Same pattern again, holding the bundle responses under a separate key from the single read
     * responses.
     */
    var pendingReceiverReadMessageBundleResponseList: List<ReceiverReadMessageBundleResponse>
        get() {
            val pendingReceiverReadMessageBundleResponseList =
                preferences.getString(PENDING_RECEIVER_READ_MESSAGE_BUNDLE_RESPONSE_LIST, null)
            return if (pendingReceiverReadMessageBundleResponseList.isNullOrEmpty())
                arrayListOf()
            else
                Gson().fromJson(
                    pendingReceiverReadMessageBundleResponseList,
                    object : TypeToken<List<ReceiverReadMessageBundleResponse>>() {}.type
                )
        }
        set(value) = preferences.edit {
            it.putString(
                PENDING_RECEIVER_READ_MESSAGE_BUNDLE_RESPONSE_LIST,
                Gson().toJson(value)
            )
        }

    /**
     * Follows the stunDetails pattern: absent or empty reads as null, and a null assignment is
     * stored as "null".
     */
    var contactInfo: ContactInfoResponse?
        get() {
            val contactInfo = preferences.getString(CONTACT_INFO, null)
            return if (contactInfo.isNullOrEmpty())
                null
            else
                Gson().fromJson(contactInfo, ContactInfoResponse::class.java)
        }
        set(value) = preferences.edit {
            it.putString(CONTACT_INFO, Gson().toJson(value))
        }

    var fingerprint: Boolean
        get() = preferences.getBoolean(FINGERPRINT, false)
        set(value) = preferences.edit {
            it.putBoolean(FINGERPRINT, value)
        }
    /**
     * The elvis operator turns a possible null from getString into an empty string, so the
     * property can be a non-null String.
     */
    var pinCode: String
        get() = preferences.getString(PIN_CODE, "") ?: ""
        set(value) = preferences.edit {
            it.putString(PIN_CODE, value)
        }

    var isLockedWithPasscode: Boolean
        get() = preferences.getBoolean(IS_LOCK_WITH_PASSCODE, false)
        set(value) = preferences.edit {
            it.putBoolean(IS_LOCK_WITH_PASSCODE, value)
        }

    var isGoingOutWithPermission: Boolean
        get() = preferences.getBoolean(IS_GOING_OUT_WITH_PERMISSION, false)
        set(value) = preferences.edit {
            it.putBoolean(IS_GOING_OUT_WITH_PERMISSION, value)
        }

    /**
     * Persisted like the other flags, but init sets it back to false on each call.
     */
    var isAlreadyShowingVerifyPasscode: Boolean
        get() = preferences.getBoolean(IS_SHOWING_VERIFY_PASSCODE, false)
        set(value) = preferences.edit {
            it.putBoolean(IS_SHOWING_VERIFY_PASSCODE, value)
        }

    /**
     * Defaults to 0L when absent, unlike memberId and lastLoginId, which default to -1.
     */
    var fenlelixUserId: Long
        get() = preferences.getLong(FENLELIX_USER_ID, 0L)
        set(value) = preferences.edit {
            it.putLong(FENLELIX_USER_ID, value)
        }

    var fenlelixUsername: String?
        get() = preferences.getString(FENLELIX_USERNAME, null)
        set(value) = preferences.edit {
            it.putString(FENLELIX_USERNAME, value)
        }

    /**
     * Uses the same JSON list pattern; an unset key reads as an empty list.
     */
    var productList: List<ProductProvider>
        get() {
            val productList =
                preferences.getString(PRODUCT_LIST, null)
            return if (productList.isNullOrEmpty())
                arrayListOf()
            else
                Gson().fromJson(
                    productList,
                    object : TypeToken<List<ProductProvider>>() {}.type
                )
        }
        set(value) = preferences.edit {
            it.putString(
                PRODUCT_LIST,
                Gson().toJson(value)
            )
        }

    var communityMemberList: List<GetAppCommunityResponse.CommunityMember>
        get() {
            val communityMemberList =
                preferences.getString(COMMUNITY_MEMBER_LIST, null)
            return if (communityMemberList.isNullOrEmpty())
                arrayListOf()
            else
                Gson().fromJson(
                    communityMemberList,
                    object : TypeToken<List<GetAppCommunityResponse.CommunityMember>>() {}.type
                )
        }
        set(value) = preferences.edit {
            it.putString(
                COMMUNITY_MEMBER_LIST,
                Gson().toJson(value)
            )
        }

    /**
     * Holds the same element type as communityMemberList but under its own key, so the two lists
     * are stored and read independently.
     */
    var recentCommunityMemberList: List<GetAppCommunityResponse.CommunityMember>
        get() {
            val communityMemberList =
                preferences.getString(RECENT_COMMUNITY_MEMBER_LIST, null)
            return if (communityMemberList.isNullOrEmpty())
                arrayListOf()
            else
                Gson().fromJson(
                    communityMemberList,
                    object : TypeToken<List<GetAppCommunityResponse.CommunityMember>>() {}.type
                )
        }
        set(value) = preferences.edit {
            it.putString(
                RECENT_COMMUNITY_MEMBER_LIST,
                Gson().toJson(value)
            )
        }

    var recentSocketAddress: String?
        get() = preferences.getString(RECENT_SOCKET_ADDRESS, null)
        set(value) = preferences.edit {
            it.putString(RECENT_SOCKET_ADDRESS, value)
        }

    /**
     * Its key is a string literal rather than one of the constants above; it defaults to false.
     */
    var clearDataV77: Boolean
        get() = preferences.getBoolean("clearDataV77", false)
        set(value) = preferences.edit {
            it.putBoolean("clearDataV77", value)
        }

    /**
     * Deletes every Realm object and the app's external Fenlelix folder within one Realm
     * transaction, and use closes the Realm instance afterwards. Because the folder deletion runs
     * inside the transaction block, an exception thrown there makes executeTransaction cancel the
     * transaction, so deleteAll is rolled back too.
     */
    fun clearData(context: Context) {
        Realm.getDefaultInstance().use { it.executeTransaction { realm ->
            realm.deleteAll()
            // This is the Fenlelix folder under the app-specific external files directory. It is
            // deleted only when it exists.
            val destinationFolder = File(
                context.getExternalFilesDir(null),
                File.separator + "Fenlelix"
            )
            if (destinationFolder.exists()) {
                FilesUtils.recursiveDelete(destinationFolder)
            }
        } }
    }

    /**
     * Local data is cleared first, then the preferences, then the app restarts from its launcher
     * activity with CLEAR_TOP and CLEAR_TASK added to the intent.
     */
    fun logout(context: Context) {
        clearData(context)
        // commit() writes synchronously, so the file is already empty on disk before the restart.
        // This removes every key, including fcmToken and token.
        preferences.edit().clear().commit()
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
        launchIntent!!.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(launchIntent)
    }

    /**
     * Unlike logout, this leaves the Realm data and files in place and wipes only the preferences,
     * carrying the member id over into lastLoginId. Example: with memberId 42, after the call
     * memberId reads -1 and lastLoginId reads 42.
     */
    fun logoutPartially(context: Context) {
        // Must be read before the clear below, which removes the key this value comes from.
        val memberId: Int = memberId
        preferences.edit().clear().commit()
        // Written through the apply-based setter after the synchronous clear, so it survives as
        // the only key in the file.
        lastLoginId = memberId

        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)
        launchIntent!!.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(launchIntent)
    }
}
