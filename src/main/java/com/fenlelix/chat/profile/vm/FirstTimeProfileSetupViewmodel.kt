/*
 * Drives first-time profile setup by sending JSON events through myApp.send and taking the
 * server's replies as EventBus events that it exposes as LiveData. Photo upload runs in three
 * steps: set uploadItem, call uploadRequest, and the upload_request reply triggers an S3 upload
 * through appRepository. Only a successful S3 upload sends upload_confirm, and a matching confirm
 * reply stores the new icon and refreshes the user's info. Nickname checks and name-save results
 * follow the same send-then-subscribe pattern.
 */
package com.fenlelix.chat.profile.vm

import android.app.Application
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.volley.NetworkResponse
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.profile.model.response.NickNameAvailabilityResponse
import com.fenlelix.chat.profile.model.response.SaveProfileNameResponse
import com.fenlelix.chat.profile.model.response.UploadConfirmResponse
import com.fenlelix.chat.profile.model.response.UploadRequestResponse
import com.google.gson.JsonObject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class FirstTimeProfileSetupViewmodel(application: Application) : AndroidViewModel(application) {

    var mApplication: Application

    var appRepository: AppRepository

    val myApp: MyApp = application as MyApp

    var uploadItem: File? = null
    var uploadConfirmSucces = MutableLiveData<Boolean>()

    /**
     * Set from onCheckNickNameAvailable with each availability reply, whatever its status.
     */
    var mNickNameAvailableResponse = MutableLiveData<NickNameAvailabilityResponse>()
    val mSaveProfileNameResponse = MutableLiveData<SaveProfileNameResponse>()

    init {
        mApplication = application
        appRepository = AppRepository(mApplication)
    }

    fun checkNickNameAvaialble(newNickName: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", "store_my_info_display_name")
        jsonObject.addProperty("displayName", newNickName)

        val jsonString = jsonObject.toString()
        myApp.send(jsonString)
    }

    fun getMyInfo() {
        myApp.getUserInfo(SharedPrefs.countryCode, SharedPrefs.phoneNum)
    }

    /**
     * uploadItem must be set before calling this. If it is null, Gson writes every field that
     * reads it as JSON null.
     */
    fun uploadRequest(uploadCallback: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", "upload_request")
        jsonObject.addProperty("case", "profile")
        jsonObject.addProperty("name", uploadItem?.name)
        jsonObject.addProperty("type", uploadItem?.getMimeType())

        // The uploadCase and contentType keys match what onUploadRequestResponse and uploadConfirm
        // read back from UploadRequestResponse.callback.
        val callback = JsonObject()
        callback.addProperty("uploadCase", "profile")
        callback.addProperty("mypath", uploadItem?.path)
        callback.addProperty("fileName", uploadItem?.name)
        callback.addProperty("contentType", uploadItem?.getMimeType())
        jsonObject.add("callback", callback)

        val jsonString = jsonObject.toString()
        myApp.send(jsonString)
    }

    private fun uploadConfirm(uploadRequestResponse: UploadRequestResponse) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", "upload_confirm")
        jsonObject.addProperty("case", "profile")
        // The name comes from the upload response's field key, not from the local file name, and
        // the type comes from the response's callback.
        jsonObject.addProperty("name", uploadRequestResponse.field?.key)
        jsonObject.addProperty("type", uploadRequestResponse.callback?.contentType)

        val jsonString = jsonObject.toString()
        myApp.send(jsonString)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckNickNameAvailable(nickNameAvailabilityResponse: NickNameAvailabilityResponse) {
        // This handler runs on the main thread, so the value can be set directly.
        mNickNameAvailableResponse.value = nickNameAvailabilityResponse
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUploadRequestResponse(uploadRequestResponse: UploadRequestResponse) {
        // && binds tighter than ||, so a reply is dropped when its status is false, or when
        // neither its case nor its callback uploadCase is "profile". For example, case "chat" with
        // callback uploadCase "profile" still goes on to the upload.
        if (!uploadRequestResponse.status ||
            uploadRequestResponse.case != "profile" && uploadRequestResponse.callback?.uploadCase != "profile"
        ) return

        // Only a SUCCESS status leads to uploadConfirm. Other statuses are ignored, and exceptions
        // are printed rather than rethrown, so a failed upload leaves uploadConfirmSucces
        // unchanged.
        appRepository.uploadImageToAmazonS3(uploadRequestResponse, object : NetworkManager.OnMultipartRequestListener {
            override fun onRequest(
                html: String, repository: ResourceAPI<*>, responseHeader: NetworkResponse?
            ) {
                try {
                    when (repository.status) {

                        StatusAPI.SUCCESS -> {
                            uploadConfirm(uploadRequestResponse)
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadConfirmResponse(uploadConfirmResponse: UploadConfirmResponse) {
        // Uses the same filter as onUploadRequestResponse, but checks the callback's case key
        // instead of uploadCase.
        if (!uploadConfirmResponse.status ||
            uploadConfirmResponse.case != "profile" && uploadConfirmResponse.callback?.case != "profile"
        ) return

        // The icon is saved to SharedPrefs before observers are notified and before getMyInfo asks
        // for fresh user info.
        SharedPrefs.myIcon = uploadConfirmResponse.icon
        uploadConfirmSucces.value = uploadConfirmResponse.status

        getMyInfo()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSaveProfileNameResponse(saveProfileNameResponse: SaveProfileNameResponse) {
        // Only replies with a false status are posted. postValue is needed because this handler
        // runs on a background thread.
        if (!saveProfileNameResponse.status) {
            mSaveProfileNameResponse.postValue(saveProfileNameResponse)
        }
    }

    fun File.getMimeType(fallback: String = "image/*"): String {
        return MimeTypeMap.getFileExtensionFromUrl(this.toString())?.run {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.lowercase())
        } ?: fallback
    }
}
