/*
 * Handles phone-number login. It builds a login event from the chosen country code, phone number,
 * device id and stored token, then sends it through myApp. The LoginResponse arrives as an
 * EventBus event, which updates the LiveData, SharedPrefs and the repository. A countdown timer
 * controls when the TAC can be resent.
 */
package com.fenlelix.chat.profile.vm

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.ChatListRepository
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.NetworkUtils
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.profile.model.response.LoginResponse
import com.google.gson.JsonObject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp: MyApp

    var appRepository: AppRepository

    var chatListRepository: ChatListRepository

    var unFormattedPhoneNumber = MutableLiveData<String>()
    /**
     * postValue applies 60 later on the main thread, so value can still be null right after
     * construction. In that case login leaves out countryid.
     */
    var selectedCountryCode = MutableLiveData<Int>().apply { postValue(60) }
    val requestTacSuccess = MutableLiveData<Boolean>().apply { value = false }
    val resendRiminingTime = MutableLiveData<String>()
    var canResendTac = MutableLiveData<Boolean>().apply { value = false }
    var isLoginSuccess = MutableLiveData<Boolean>().apply { value = false }
    var error = MutableLiveData<String>()

    init {
        myApp = application as MyApp
        appRepository = AppRepository(application)
        chatListRepository = ChatListRepository(application)
    }

    /**
     * Once started, it ticks about every second for 100 seconds. It is declared after canResendTac
     * and resendRiminingTime, so both are already set up when it is created.
     */
    var countDownTimer: CountDownTimer? = object : CountDownTimer(100000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Writes false only when the value is not already false, so observers are not notified
            // again on every tick.
            if (canResendTac.value != false) canResendTac.value = false
            resendRiminingTime.value =
                ConversionUtils.getTime(application.applicationContext, millisUntilFinished)
        }

        override fun onFinish() {
            resendRiminingTime.value = ""
            canResendTac.value = true
        }
    }

    fun login() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ev", "login")
        selectedCountryCode.value?.let { jsonObject.addProperty("countryid", it) }
        unFormattedPhoneNumber.value?.let { jsonObject.addProperty("phoneno", it) }
        jsonObject.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
        // The hashing field is sent only when a token is stored.
        SharedPrefs.token?.let { jsonObject.addProperty("hashing", it) }

        val jsonString = jsonObject.toString()
        myApp.send(jsonString)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResponse(loginResponse: LoginResponse) {
        // The status is copied to LiveData and SharedPrefs whether it is true or false, and
        // appRepository.updateMe runs in both cases.
        isLoginSuccess.value = loginResponse.status
        SharedPrefs.isLogin = loginResponse.status
        SharedPrefs.userLevel = loginResponse.userLevel
        appRepository.updateMe(loginResponse)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: String) {
    }
}
