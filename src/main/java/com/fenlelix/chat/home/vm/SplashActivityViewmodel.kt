package com.fenlelix.chat.home.vm

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.NetworkUtils
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.profile.model.response.LoginResponse
import com.google.gson.JsonObject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The splash screen's login with the stored account. SplashActivity registers it on EventBus while
 * started, so the login reply that MyApp posts reaches onLoginResponse and then mLoginResponse,
 * which picks the next screen.
 */
class SplashActivityViewmodel(application: Application) : AndroidViewModel(application) {

    val myApp: MyApp = application as MyApp
    var appRepository: AppRepository = AppRepository(application)

    var mLoginResponse = MutableLiveData<LoginResponse>()

    /**
     * Sends the login event with the stored country code, phone number and token. A null value
     * leaves its field out rather than sending null.
     */
    fun login() {
        val masterJson = JsonObject()
        masterJson.addProperty("ev", "login")
        SharedPrefs.countryCode?.let { masterJson.addProperty("countryid", it) }
        SharedPrefs.phoneNum?.let { masterJson.addProperty("phoneno", it) }
        masterJson.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
        SharedPrefs.token?.let { masterJson.addProperty("hashing", it) }

        myApp.send(masterJson.toString())
    }

    /**
     * Removes every notification this app shows, before the dashboard opens.
     */
    fun cancelAllNotifications() {
        val notificationManager =
            getApplication<Application>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * A successful reply stores the account's level, member id, nickname and icon, updates the own
     * author and asks for the latest own info. A failed reply changes nothing here; the screen
     * decides what follows from its code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResponse(loginResponse: LoginResponse) {
        if (loginResponse.status) {
            SharedPrefs.isLogin = true
            SharedPrefs.userLevel = loginResponse.userLevel
            SharedPrefs.memberId = loginResponse.memberId
            SharedPrefs.nickName = loginResponse.nickName
            SharedPrefs.myIcon = loginResponse.profile
            appRepository.updateMe(loginResponse)
            appRepository.getMyLatestInfo()
        }
        mLoginResponse.value = loginResponse
    }
}
