/*
 * Confirms a successful group profile image upload by sending an upload_confirm message with case
 * groupProfile, the upload field key, the content type and the roomHash. Non-success statuses send
 * nothing. Any exception is printed and not rethrown, so the caller never sees a failure.
 */
package com.fenlelix.chat

import com.android.volley.NetworkResponse
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.profile.model.response.UploadRequestResponse
import com.google.gson.JsonObject

class UploadRequestGroupProfileListener (
    private val uploadRequestResponse: UploadRequestResponse,
    private val repository: AppRepository
) : NetworkManager.OnMultipartRequestListener {
    override fun onRequest(html: String, resource: ResourceAPI<out Any>, responseHeader: NetworkResponse?) {
        try {
            when (resource.status) {
                StatusAPI.SUCCESS -> {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("ev", "upload_confirm")
                    jsonObject.addProperty("case", "groupProfile")

                    jsonObject.addProperty("name", uploadRequestResponse.field?.key)
                    jsonObject.addProperty("type", uploadRequestResponse.callback?.contentType)

                    // roomHash comes from the callback, as type does, and is sent as JSON null
                    // when the callback is missing.
                    jsonObject.addProperty("roomHash", uploadRequestResponse.callback?.roomHash)
                    repository.myApp.send(jsonObject.toString())
                }
                else -> {}
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
