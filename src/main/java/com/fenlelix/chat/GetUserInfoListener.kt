/*
 * Handles the reply to a user-info request for one phone number and routes it by whose number it
 * is. On success, the body is parsed as the user's own profile when the stored country code plus
 * number matches the requested one. Otherwise it is parsed as another user's info. Other statuses
 * are ignored, and parse errors are only printed.
 */
package com.fenlelix.chat

import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.profile.model.response.GetUserInfoResponse
import com.fenlelix.chat.profile.model.response.MyInfoResponse
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class GetUserInfoListener(
    private val countryId: String,
    private val phoneNo: String,
    private val app: MyApp) : NetworkManager.OnRequestListener {

    override fun onRequest(html: String, repository: ResourceAPI<*>) {
        try {
            when (repository.status) {
                StatusAPI.SUCCESS -> {
                    // The requested number is the logged-in user's own
                    if (SharedPrefs.countryCode + SharedPrefs.phoneNum == countryId + phoneNo) {
                        // The user's own profile is saved through the repository and then posted
                        // on the default EventBus for any subscriber.
                        val response = Gson().fromJson(html, MyInfoResponse::class.java)
                        app.appRepository.updateMyProfileInfo(response)
                        EventBus.getDefault().post(response)
                    } else {
                        val response = Gson().fromJson(html, GetUserInfoResponse::class.java)
                        // The callback holds the same joined string the check above compares, e.g.
                        // "91" and "5551234" give "915551234".
                        response.callback = countryId + phoneNo
                        app.appRepository.catchGetUserInfo(response)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
