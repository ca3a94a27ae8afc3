package com.fenlelix.chat.profile.vm

import android.app.Application
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.NetworkUtils
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.google.gson.Gson

/**
 * The HTTP calls of the profile viewmodels (wallet, PIN, QR, credit cards, contact info, policy).
 *
 * A call POSTs a Constants.API_* path to the app's server (MyApp.apiUrl) with the signed-in
 * user's credentials (countryid, phoneno, hashing, deviceid) and the call's own fields; null
 * fields are left out. NetworkManager hands a reply whose status is false over as its raw text,
 * so the reply text is parsed into the call's response class whatever its status: done gets
 * SUCCESS with the parsed reply (its own status and msg tell the outcome), or ERROR with no data
 * when the request failed or the reply could not be read. Volley answers on the main thread.
 */
internal object ProfileApi {

    fun <T : Any> post(
        application: Application,
        path: String,
        fields: Map<String, String?>,
        type: Class<T>,
        done: (ResourceAPI<T>) -> Unit
    ) {
        val network = NetworkManager.instance
        val body = network.apiBodyDefaults()
        SharedPrefs.countryCode?.let { body["countryid"] = it }
        SharedPrefs.phoneNum?.let { body["phoneno"] = it }
        SharedPrefs.token?.let { body["hashing"] = it }
        body["deviceid"] = NetworkUtils.getDeviceId(application)
        for ((key, value) in fields) {
            if (value != null) body[key] = value
        }
        network.callAPI(MyApp.apiUrl(path), network.apiHeaderDefaults(), body,
            object : NetworkManager.OnRequestListener {
                override fun onRequest(html: String, repository: ResourceAPI<out Any>) {
                    val parsed: T? = if (repository.status == StatusAPI.SUCCESS) {
                        try {
                            Gson().fromJson(html, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null
                    done(
                        if (parsed != null) ResourceAPI(StatusAPI.SUCCESS, parsed)
                        else ResourceAPI(StatusAPI.ERROR, null)
                    )
                }
            }, false)
    }
}
