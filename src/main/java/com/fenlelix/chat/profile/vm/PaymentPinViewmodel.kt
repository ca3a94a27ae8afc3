package com.fenlelix.chat.profile.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.api.BaseResponse
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.profile.model.response.AppTokenResponse
import com.fenlelix.chat.profile.model.response.TacRequestResponse
import com.fenlelix.chat.profile.model.response.TacVerifyResponse

/**
 * Resetting a forgotten payment PIN: an OTP sent to the user's phone (tacRequest), its check
 * (tacVerify), then the new PIN with a one-time token. The server checks the OTP and the PINs;
 * its messages are shown by the screens.
 */
class PaymentPinViewmodel(application: Application) : AndroidViewModel(application) {

    var mLoading = MutableLiveData<Boolean>()

    fun tacRequest(): LiveData<ResourceAPI<TacRequestResponse>> {
        val result = MutableLiveData<ResourceAPI<TacRequestResponse>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_TAC_REQUEST, emptyMap(), TacRequestResponse::class.java) {
            mLoading.value = false
            result.value = it
        }
        return result
    }

    fun tacVerify(otp: String): LiveData<ResourceAPI<TacVerifyResponse>> {
        val result = MutableLiveData<ResourceAPI<TacVerifyResponse>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_TAC_VERIFY, mapOf("otp" to otp), TacVerifyResponse::class.java) {
            mLoading.value = false
            result.value = it
        }
        return result
    }

    /**
     * A one-time token for the PIN change; the popup stays on after success, as the change follows.
     */
    fun appToken(): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_APP_TOKEN, emptyMap(), AppTokenResponse::class.java) {
            if (it.status != StatusAPI.SUCCESS || it.data?.status != true) mLoading.value = false
            result.value = it
        }
        return result
    }

    fun userForgotPinNumber(otp: String, newPin: String, confirmPin: String, appToken: String): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_USER_FORGOT_PIN_NUMBER,
            mapOf("otp" to otp, "new_pin" to newPin, "confirm_pin" to confirmPin, "token" to appToken),
            BaseResponse::class.java) {
            mLoading.value = false
            result.value = it
        }
        return result
    }
}
