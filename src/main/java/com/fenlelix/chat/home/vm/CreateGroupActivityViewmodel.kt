/*
 * Drives group creation with an optional picture: uploadRequest asks the server for an upload
 * slot, the EventBus reply triggers an upload to S3, and only a successful upload leads to
 * createGroup sending the group_create event. The server's answer to that event comes back through
 * EventBus and is exposed as LiveData. groupName, participants and uploadItem are shared state
 * that must be filled before the chain starts, and the subscriber methods receive events only
 * while this object is registered with EventBus.
 */
package com.fenlelix.chat.home.vm

import android.app.Application
import android.webkit.MimeTypeMap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.volley.NetworkResponse
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.response.GroupCreateResponse
import com.fenlelix.chat.profile.model.response.UploadConfirmResponse
import com.fenlelix.chat.profile.model.response.UploadRequestResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateGroupActivityViewmodel(application: Application) :
    AndroidViewModel(application) {
    val myApp: MyApp = application as MyApp
    val repository: AppRepository = AppRepository(application)
    /**
     * Must be set before uploadRequest; if it is null, the name and type fields are sent as JSON
     * null.
     */
    var uploadItem: File? = null
    var mUploadRequestResponse = MutableLiveData<UploadRequestResponse>()
    var groupName: MutableLiveData<String> = MutableLiveData()
    var participants: ArrayList<Author> = ArrayList()

    fun uploadRequest() {
        val upload_req = JsonObject()
        upload_req.addProperty("ev", "upload_request")
        upload_req.addProperty("case", "groupimage")
        upload_req.addProperty("name", uploadItem?.name)
        upload_req.addProperty("type", uploadItem?.getMimeType())

        // These keys are read back from the response's callback: uploadCase to match the reply,
        // and fileName and contentType for the group image in createGroup.
        val callback = JsonObject()
        callback.addProperty("uploadCase", "groupimage")
        callback.addProperty("mypath", uploadItem?.path)
        callback.addProperty("fileName", uploadItem?.name)
        callback.addProperty("contentType", uploadItem?.getMimeType())
        upload_req.add("callback", callback)
        myApp.send(upload_req.toString())
    }

    /**
     * Extension to get the MIME type
     */
    fun File.getMimeType(fallback: String = "image/*"): String {
        // For "/x/photo.JPG" the extension is lowercased to "jpg" and mapped to "image/jpeg"; a
        // path with no extension, or one the platform does not know, gives the fallback.
        return MimeTypeMap.getFileExtensionFromUrl(toString())
            ?.run { MimeTypeMap.getSingleton().getMimeTypeFromExtension(toLowerCase()) }
            ?: fallback // You might set it to */*
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUploadRequestResponse(uploadRequestResponse: UploadRequestResponse) {
        // A failed upload slot leaves everything unchanged, and no group is created.
        if (uploadRequestResponse.status) {
            // Either the top-level case or the echoed callback case is enough to treat this reply
            // as the group image.
            if (uploadRequestResponse.case == "groupimage" || uploadRequestResponse.callback?.uploadCase == "groupimage"
            ) {
                repository.uploadImageToAmazonS3(
                    uploadRequestResponse,
                    object : NetworkManager.OnMultipartRequestListener {
                        override fun onRequest(
                            html: String,
                            repository: ResourceAPI<out Any>,
                            responseHeader: NetworkResponse?
                        ) {
                            try {
                                val status = repository.status
                                when (status) {
                                    StatusAPI.SUCCESS -> {
                                        // postValue is used because this listener can run off the
                                        // main thread.
                                        mUploadRequestResponse.postValue(uploadRequestResponse)
                                        // Non-success upload statuses fall into the empty branch,
                                        // so the group is never created and no error is exposed.
                                        createGroup(uploadRequestResponse)
                                    }
                                    else -> {}
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                )

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadConfirmResponse(uploadConfirmResponse: UploadConfirmResponse) {
    }

    var mGroupCreateResponse: MutableLiveData<GroupCreateResponse> = MutableLiveData()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupCreateResponse(groupCreateResponse: GroupCreateResponse) {
        // Posts the server's reply unchanged for the screen to observe.
        mGroupCreateResponse.postValue(groupCreateResponse)
    }


    /**
     * Each optional part is left out when it is absent: a null response means no image object, a
     * null name means no groupname, and an empty participant list means no participants key.
     */
    fun createGroup(uploadRequestResponse: UploadRequestResponse?) {
        val event: JsonObject = JsonObject()
        groupName.value?.let { event.addProperty("groupname", it) }
        uploadRequestResponse?.let {
            val image = JsonObject()
            // The image key is the file name from the upload callback, so it links the group to
            // the object just uploaded.
            it.callback?.fileName?.let { image.addProperty("key", it) }
            it.callback?.contentType?.let { image.addProperty("type", it) }
            event.add("image", image)
        }
        if (participants.size > 0) {
            val participantsArr = JsonArray()
            for (participant in participants) {
                val part = JsonObject()
                // Each participant is sent as a phone number with its country id.
                part.addProperty("phoneno", participant.phoneNumber)
                part.addProperty("countryid", participant.countryCode)
                participantsArr.add(part)
            }
            event.add("participants", participantsArr)
        }
        event.addProperty("ev", "group_create")
        myApp.send(event.toString())
    }
}
