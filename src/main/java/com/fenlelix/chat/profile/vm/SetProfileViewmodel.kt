package com.fenlelix.chat.profile.vm

import android.app.Application
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.NetworkResponse
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.NetworkUtils
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.profile.model.response.GetPolicyDataResponse
import com.fenlelix.chat.profile.model.response.LogoutResponse
import com.fenlelix.chat.profile.model.response.MyInfoResponse
import com.fenlelix.chat.profile.model.response.NickNameAvailabilityResponse
import com.fenlelix.chat.profile.model.response.SaveProfileNameResponse
import com.fenlelix.chat.profile.model.response.UploadConfirmResponse
import com.fenlelix.chat.profile.model.response.UploadRequestResponse
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse
import com.google.gson.JsonObject
import io.realm.RealmChangeListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * The user's own profile for the settings and account screens: the profile card (mMe, refreshed
 * by getMyInfo), name, about status and avatar changes, the insurance policy document, the wallet
 * balances and logging out.
 *
 * Socket replies come through EventBus while the screen has this viewmodel registered (onStart to
 * onStop); HTTP calls answer through the LiveData they return or fill.
 */
class SetProfileViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp: MyApp = application as MyApp

    var appRepository: AppRepository = AppRepository(application)

    /**
     * On while the profile is being fetched (getMyInfo) or the policy document is asked for.
     */
    var mLoading = MutableLiveData<Boolean>()

    /**
     * The signed-in user's own Author, posted again whenever it changes in Realm (MyApp and
     * AppRepository write the replies there).
     */
    val mMe = MutableLiveData<Author?>()
    private var me: Author? = null
    private val meListener = RealmChangeListener<Author> { author ->
        if (author.isValid) mMe.postValue(author)
    }

    /**
     * The avatar picked on the account screen; uploadRequest() uploads it.
     */
    var uploadItem: File? = null
    var uploadConfirmSucces = MutableLiveData<Boolean>()

    var mNickNameAvailableResponse = MutableLiveData<NickNameAvailabilityResponse>()
    val mSaveProfileNameResponse = MutableLiveData<SaveProfileNameResponse>()
    val mLogoutResponse = MutableLiveData<LogoutResponse>()
    val mGetPolicyDataResponse = MutableLiveData<GetPolicyDataResponse>()

    init {
        me = appRepository.getMe()
        me?.addChangeListener(meListener)
        mMe.value = me
    }

    override fun onCleared() {
        super.onCleared()
        me?.removeChangeListener(meListener)
    }

    /**
     * Asks the server for the user's own info (HTTP get_user_info); GetUserInfoListener stores it
     * in Realm and posts the MyInfoResponse that ends the loading.
     */
    fun getMyInfo() {
        mLoading.value = true
        myApp.getUserInfo(SharedPrefs.countryCode, SharedPrefs.phoneNum)
    }

    fun saveProfileStatus(status: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty(Constants.SOCKET_EVENT, Constants.SOCKET_EVENT_SAVE_PROFILE_STATUS)
        jsonObject.addProperty(Constants.S_ARG_PROFILE_STATUS, status)
        myApp.send(jsonObject.toString())
    }

    fun saveProfileName(name: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty(Constants.SOCKET_EVENT, Constants.SOCKET_EVENT_SAVE_PROFILE_NAME)
        jsonObject.addProperty(Constants.S_ARG_PROFILE_NAME, name)
        myApp.send(jsonObject.toString())
    }

    /**
     * Asks where to upload uploadItem as the profile picture; the reply (onUploadRequestResponse)
     * carries the upload form and this callback back.
     */
    fun uploadRequest() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", Constants.SOCKET_EVENT_UPLOAD_REQUEST)
        jsonObject.addProperty("case", Constants.UPLOAD_CASE_PROFILE)
        jsonObject.addProperty("name", uploadItem?.name)
        jsonObject.addProperty("type", uploadItem?.getMimeType())

        val callback = JsonObject()
        callback.addProperty("uploadCase", Constants.UPLOAD_CASE_PROFILE)
        callback.addProperty("mypath", uploadItem?.path)
        callback.addProperty("fileName", uploadItem?.name)
        callback.addProperty("contentType", uploadItem?.getMimeType())
        jsonObject.add("callback", callback)

        myApp.send(jsonObject.toString())
    }

    private fun uploadConfirm(uploadRequestResponse: UploadRequestResponse) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", Constants.SOCKET_EVENT_UPLOAD_CONFIRM)
        jsonObject.addProperty("case", Constants.UPLOAD_CASE_PROFILE)
        jsonObject.addProperty("name", uploadRequestResponse.field?.key)
        jsonObject.addProperty("type", uploadRequestResponse.callback?.contentType)
        myApp.send(jsonObject.toString())
    }

    /**
     * HTTP user/get-policy-data; the reply goes to mGetPolicyDataResponse.
     */
    fun getPolicyData() {
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_GET_POLICY_DATA, emptyMap(), GetPolicyDataResponse::class.java) {
            mLoading.value = false
            it.data?.let { response -> mGetPolicyDataResponse.value = response }
        }
    }

    fun walletBalance(): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        ProfileApi.post(getApplication(), Constants.API_WALLET_BALANCE, emptyMap(), WalletBalanceResponse::class.java) {
            result.value = it
        }
        return result
    }

    fun logout() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", Constants.SOCKET_EVENT_LOGOUT)
        jsonObject.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
        myApp.send(jsonObject.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyInfoResponse(myInfoResponse: MyInfoResponse) {
        mLoading.value = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckNickNameAvailable(nickNameAvailabilityResponse: NickNameAvailabilityResponse) {
        mNickNameAvailableResponse.value = nickNameAvailabilityResponse
    }

    /**
     * Only failed saves reach the screen (code 182: the name is not allowed).
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSaveProfileNameResponse(saveProfileNameResponse: SaveProfileNameResponse) {
        if (!saveProfileNameResponse.status) {
            mSaveProfileNameResponse.postValue(saveProfileNameResponse)
        }
    }

    /**
     * Uploads the avatar to the storage the reply names, then confirms it. A refused request or a
     * failed upload ends with uploadConfirmSucces false, so the screen hides its progress.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUploadRequestResponse(uploadRequestResponse: UploadRequestResponse) {
        if (uploadRequestResponse.case != Constants.UPLOAD_CASE_PROFILE &&
            uploadRequestResponse.callback?.uploadCase != Constants.UPLOAD_CASE_PROFILE
        ) return
        if (!uploadRequestResponse.status) {
            uploadConfirmSucces.postValue(false)
            return
        }

        appRepository.uploadImageToAmazonS3(uploadRequestResponse, object : NetworkManager.OnMultipartRequestListener {
            override fun onRequest(html: String, repository: ResourceAPI<*>, responseHeader: NetworkResponse?) {
                if (repository.status == StatusAPI.SUCCESS) {
                    uploadConfirm(uploadRequestResponse)
                } else {
                    uploadConfirmSucces.postValue(false)
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadConfirmResponse(uploadConfirmResponse: UploadConfirmResponse) {
        if (uploadConfirmResponse.case != Constants.UPLOAD_CASE_PROFILE &&
            uploadConfirmResponse.callback?.case != Constants.UPLOAD_CASE_PROFILE
        ) return
        if (!uploadConfirmResponse.status) {
            uploadConfirmSucces.value = false
            return
        }
        SharedPrefs.myIcon = uploadConfirmResponse.icon
        uploadConfirmSucces.value = true
        getMyInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutResponse(logoutResponse: LogoutResponse) {
        mLogoutResponse.value = logoutResponse
    }

    private fun File.getMimeType(fallback: String = "image/*"): String {
        return MimeTypeMap.getFileExtensionFromUrl(this.toString())?.run {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.lowercase())
        } ?: fallback
    }
}
