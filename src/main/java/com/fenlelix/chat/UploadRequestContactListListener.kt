/*
 * After a contact-list multipart upload succeeds, sends an upload_confirm message for the
 * contact_list case through send. The message carries the upload field key as name and the
 * callback content type as type. Non-success statuses send nothing, and exceptions are only
 * printed.
 */
package com.fenlelix.chat

import com.android.volley.NetworkResponse
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.profile.model.response.UploadRequestResponse
import com.google.gson.JsonObject

class UploadRequestContactListListener (
    private val uploadRequestResponse: UploadRequestResponse,
    private val repository: AppRepository
) : NetworkManager.OnMultipartRequestListener {
    override fun onRequest(html: String, resource: ResourceAPI<out Any>, responseHeader: NetworkResponse?) {
        try {
            when (resource.status) {
                StatusAPI.SUCCESS -> {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("ev", "upload_confirm")
                    jsonObject.addProperty("case", "contact_list")
                    // If field or its key is null, name is written as JSON null rather than left
                    // out. The same holds for type when callback is null.
                    jsonObject.addProperty("name", uploadRequestResponse.field?.key)
                    jsonObject.addProperty("type", uploadRequestResponse.callback?.contentType)
                    repository.myApp.send(jsonObject.toString())
                }
                else -> {}
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
