/*
 * Drives the phone-number login flow by building JSON event messages (login, phone availability,
 * code request) from the selected country code and unformatted number and handing them to the
 * app's send method. Replies arrive through EventBus subscriber methods and reach the UI through
 * LiveData fields. A successful availability check chains straight into a code request, whose
 * reply fills testTag and the countdown before login is sent.
 */
package com.fenlelix.chat.profile.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.BindingAdapter
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.NetworkUtils
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.profile.model.response.LoginResponse
import com.fenlelix.chat.profile.model.response.PhoneAvailabilityResponse
import com.fenlelix.chat.profile.model.response.RequestTacResponse
import com.google.gson.JsonObject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterFragmentViewmodel(application: Application) : AndroidViewModel(application) {

    fun getMyApp(): MyApp {
        return myApp
    }

    /**
     * Construction fails with a ClassCastException unless the Application is a MyApp.
     */
    private val myApp = application as MyApp

    var unFormattedPhoneNumber: MutableLiveData<String> = MutableLiveData()
    /**
     * Defaults follow the UI language: "zh" gives 86 and 中国, any other language, such as "en",
     * gives 60 and Malaysia.
     */
    var selectedCountryCode = MutableLiveData<Int>().apply {
        value = if (LocaleHelper.getLanguage(application) == "zh") 86 else 60
    }

    var selectedCountryName = MutableLiveData<String>().apply {
        value = if (LocaleHelper.getLanguage(application) == "zh") "中国" else "Malaysia"
    }

    var appRepository = AppRepository(application)
    var isLoginSuccess = MutableLiveData<Boolean>().apply { value = false }
    var error = MutableLiveData<String>()
    val requestTacSuccess = MutableLiveData<Boolean>().apply { value = false }


    /**
     * Only failed availability checks are posted here, since successful ones go straight to
     * requestTAC.
     */
    var mPhoneAvailabilityResponse = MutableLiveData<PhoneAvailabilityResponse>()
    var mRequestTacResponse = MutableLiveData<RequestTacResponse>()
    var testTag: String = ""
    /**
     * Countdown seconds for the code, starting at 90 and replaced by secRemaining on each code
     * reply.
     */
    var remingSec = 90L

    /**
     * The number is normalized with the country code through getActualPhoneNum; countryid and
     * hashing are sent only when the code and stored token are non-null.
     */
    fun login() {
        val json = JsonObject().apply {
            addProperty("ev", "login")
            selectedCountryCode.value?.let { addProperty("countryid", it) }
            addProperty(
                "phoneno",
                BindingAdapter.getActualPhoneNum(
                    selectedCountryCode.value,
                    unFormattedPhoneNumber.value
                )
            )
            addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
            val token = SharedPrefs.token
            token?.let { addProperty("hashing", it) }
        }
        myApp.send(json.toString())
    }

    fun checkPhoneAvailability() {
        val json = JsonObject().apply {
            addProperty("ev", "phone_availability")
            selectedCountryCode.value?.let { addProperty("countryid", it) }
            addProperty(
                "phoneno",
                BindingAdapter.getActualPhoneNum(
                    selectedCountryCode.value,
                    unFormattedPhoneNumber.value
                )
            )
            addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
        }
        myApp.send(json.toString())
    }

    fun requestTAC() {
        val json = JsonObject().apply {
            addProperty("ev", "request_tac")
            addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
            // Server-side language ids; anything unknown falls back to English
            val languageValue = when (LocaleHelper.getLanguage(getApplication())) {
                "en" -> "1"
                "zh" -> "2"
                "my" -> "5"
                "ms" -> "3"
                "hi" -> "6"
                "th" -> "4"
                else -> "1"
            }
            addProperty(
                "languages",
                languageValue
            )
            selectedCountryCode.value?.let { addProperty("countryid", it) }
            addProperty(
                "phoneno",
                BindingAdapter.getActualPhoneNum(
                    selectedCountryCode.value,
                    unFormattedPhoneNumber.value
                )
            )
        }
        myApp.send(json.toString())

    }


    /**
     * Delivered on a background thread, so the failure case uses postValue rather than setting
     * value directly.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPhoneAvailabilityResponse(response: PhoneAvailabilityResponse) {
        if (response.status) {
            requestTAC()
        } else {
            mPhoneAvailabilityResponse.postValue(response)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestTacResponse(response: RequestTacResponse) {

        // tac wins over oldTac; if both are null or empty, testTag keeps its previous value.
        when {
            !response.tac.isNullOrEmpty() -> {
                testTag = response.tac.toString()

            }
            !response.oldTac.isNullOrEmpty() -> {
                testTag = response.oldTac.toString()
            }
        }
        remingSec = response.secRemaining
        // Main-thread delivery allows direct assignment; nothing here resets requestTacSuccess
        // once it is true.
        mRequestTacResponse.value = response
        requestTacSuccess.value = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResponse(res: LoginResponse) {
        // One status drives both the UI flag and the persisted login state, and the repository
        // gets the response whatever the status.
        isLoginSuccess.value = res.status
        SharedPrefs.isLogin = res.status
        SharedPrefs.userLevel = res.userLevel
        appRepository.updateMe(res)
    }

    /**
     * The country code is prefixed directly to the normalized number, with no plus sign or
     * separator.
     */
    fun getCurrentPhoneNum(): String {
        val phoneNumber = unFormattedPhoneNumber.value
        val countryCode = selectedCountryCode.value
        return "${countryCode.toString()}${BindingAdapter.getActualPhoneNum(countryCode, phoneNumber)}"
    }
}
