/*
 * Runs phone-number sign-in with a one-time code (TAC) by sending JSON events through MyApp and
 * handling the replies in EventBus subscriber methods. requestTAC, confirmTAC and login each build
 * a JSON object whose "ev" field names the event, and all three read the shared
 * selectedCountryCode and unFormattedPhoneNumber. A RequestTacResponse stores the code and the
 * countdown length. A successful ConfirmTACResponse saves the token and phone data, rewrites local
 * Realm data, then calls login(). Its LoginResponse is copied into SharedPrefs and the repository
 * before the latest profile is requested, which comes back as a MyInfoResponse.
 */
package com.fenlelix.chat.profile.vm

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.NetworkUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.home.adapter.CountryDeSerializer
import com.fenlelix.chat.home.adapter.CountryListResponse
import com.fenlelix.chat.home.model.response.CountryModel
import com.fenlelix.chat.profile.model.response.ConfirmTACResponse
import com.fenlelix.chat.profile.model.response.LoginResponse
import com.fenlelix.chat.profile.model.response.MyInfoResponse
import com.fenlelix.chat.profile.model.response.RequestTacResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.File
import java.io.InputStream
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The subscriber methods only receive events while this instance is registered with EventBus;
 * results reach the UI only through the LiveData fields.
 */
class VerifyTacFragmentViewmodel (application: Application) : AndroidViewModel(application) {


    val myApp: MyApp = application as MyApp
    var appRepository: AppRepository = AppRepository(application)

    /**
     * Read when each request is built; a null value leaves that field out of the JSON rather than
     * sending null.
     */
    var unFormattedPhoneNumber = MutableLiveData<String>()
    var selectedCountryCode = MutableLiveData<String>()

    var mLoginResponse = MutableLiveData<LoginResponse>()
    var mConfirmTACResponse = MutableLiveData<ConfirmTACResponse>()
    /**
     * Starts false and then mirrors the status of the latest LoginResponse.
     */
    var isLoginSuccess = MutableLiveData(false)
    /**
     * Holds the code from the last request_tac reply, taken from tac or else oldTac.
     */
    var testTag: MutableLiveData<String> = MutableLiveData()


    var error = MutableLiveData<String>()
    var showLoading = MutableLiveData<Boolean>()
    /**
     * Set true when a RequestTacResponse arrives and never reset in this class.
     */
    val requestTacSuccess = MutableLiveData(false)

    val resendRiminingTime = MutableLiveData<String>()
    var canResendTac = MutableLiveData(false)

    var countDownTimer: CountDownTimer? = null

    /**
     * Defaults to 90 seconds and is replaced by the server's secRemaining. Because Kotlin
     * evaluates default arguments at each call, initializeTimer() with no argument picks up the
     * latest value.
     */
    var remingSec: Long = 1 * 90

    /**
     * Any running timer is cancelled first so two timers never write resendRiminingTime at once.
     * With remSec = 90 the timer runs 90000 ms and ticks each 1000 ms, and its finish clears the
     * text and enables resend.
     */
    fun initializeTimer(remSec: Long = remingSec) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        countDownTimer = object : CountDownTimer(remSec * 1000, 1000) {
            override fun onFinish() {
                resendRiminingTime.value = ""
                canResendTac.value = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Compares with != false so a null value is also turned into false; once false,
                // later ticks skip the redundant set.
                if (canResendTac.value != false) {
                    canResendTac.value = false
                }
                resendRiminingTime.value = ConversionUtils.getTime(millisUntilFinished)
            }
        }.start()
    }

    /**
     * Uses postValue so it can be called off the main thread; onLoginResponse clears the loader.
     * When reached from onConfirmTACResponse, the token was just stored, so "hashing" is included.
     */
    fun login() {
        showLoading.postValue(true)
        val masterJson = JsonObject()
        masterJson.addProperty("ev", "login")
        selectedCountryCode.value?.let { masterJson.addProperty("countryid", it) }
        unFormattedPhoneNumber.value?.let { masterJson.addProperty("phoneno", it) }
        masterJson.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
        SharedPrefs.token?.let { masterJson.addProperty("hashing", it) }

        val masterJsonOrder = masterJson.toString()
        myApp.send(masterJsonOrder)

    }

    /**
     * dvcType is always sent as the number 1, and token is the caller-supplied device token.
     */
    fun confirmTAC(otp: String, token: String) {
        showLoading.postValue(true)
        val masterJson = JsonObject()
        masterJson.addProperty("ev", "confirm_tac")
        masterJson.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
        selectedCountryCode.value?.let { masterJson.addProperty("countryid", it) }
        unFormattedPhoneNumber.value?.let { masterJson.addProperty("phoneno", it) }
        masterJson.addProperty("dvcToken", token)
        masterJson.addProperty("dvcType", 1)
        masterJson.addProperty("tac", otp)

        val masterJsonOrder = masterJson.toString()
        myApp.send(masterJsonOrder)
    }

    /**
     * Unlike login and confirmTAC, this does not show the loader.
     */
    fun requestTAC() {
        val masterJson = JsonObject()
        masterJson.addProperty("ev", "request_tac")
        masterJson.addProperty("deviceid", NetworkUtils.getDeviceId(getApplication()))
        selectedCountryCode.value?.let { masterJson.addProperty("countryid", it) }
        unFormattedPhoneNumber.value?.let { masterJson.addProperty("phoneno", it) }

        val masterJsonOrder = masterJson.toString()
        myApp.send(masterJsonOrder)

    }


    /**
     * Receives any String posted to the bus on a background thread and only prints it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: String) {
        println("event bus login received$event")

    }

    /**
     * Runs on the main thread, so setValue is allowed. All fields are copied whatever the status
     * is, and getMyInfo is called only after SharedPrefs and the repository have been updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResponse(loginResponse: LoginResponse) {
        mLoginResponse.value = loginResponse
        isLoginSuccess.value = loginResponse.status
        SharedPrefs.isLogin = loginResponse.status
        SharedPrefs.userLevel = loginResponse.userLevel
        SharedPrefs.memberId = loginResponse.memberId
        SharedPrefs.nickName = loginResponse.nickName
        SharedPrefs.myIcon = loginResponse.profile
        appRepository.updateMe(loginResponse)
        showLoading.postValue(false)
        getMyInfo()
    }

    private fun getMyInfo() {
        appRepository.getMyLatestInfo()
    }


    /**
     * Prefers tac and falls back to oldTac; if both are null or empty, testTag keeps its old
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestTacResponse(requestTacResponse: RequestTacResponse) {
        if (!requestTacResponse.tac.isNullOrEmpty()) {
            testTag.value = requestTacResponse.tac
        } else {
            if (!requestTacResponse.oldTac.isNullOrEmpty()) {
                testTag.value = requestTacResponse.oldTac
            }
        }
        // remingSec is set before requestTacSuccess, so an observer that starts the timer on
        // success gets the new length.
        remingSec = requestTacResponse.secRemaining
        requestTacSuccess.value = true

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyInforResponse(myInfoResponse: MyInfoResponse) {
        appRepository.updateMyProfileInfo(myInfoResponse)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirmTACResponse(confirmTACResponse: ConfirmTACResponse) {
        // Published for both outcomes; on failure the only other effect is hiding the loader.
        mConfirmTACResponse.value = confirmTACResponse
        if (confirmTACResponse.status) {
            showLoading.postValue(false)

            // Compared before anything is overwritten, so it reflects the previous login.
            val isOldUser: Boolean =
                SharedPrefs.lastLoginId == confirmTACResponse.userId
            SharedPrefs.token = confirmTACResponse.hashData
            // Everything below, including the follow-up login, runs only when a country code is
            // selected.
            selectedCountryCode.value?.let {
                SharedPrefs.countryCode = (
                    it
                )
                SharedPrefs.countryPhoneCode = (
                    it
                )

                SharedPrefs.phoneNum = unFormattedPhoneNumber.value



                // The bundled country list is read and parsed on the main thread, using
                // CountryDeSerializer for CountryListResponse.
                val ins: InputStream =
                    myApp.applicationContext.getResources().openRawResource(R.raw.country)
                val jsonString = ins.bufferedReader().use { reader -> reader.readText() }
                val gson = GsonBuilder()
                    .registerTypeAdapter(CountryListResponse::class.java, CountryDeSerializer())
                    .create()
                val countryListResponse = gson.fromJson(jsonString, CountryListResponse::class.java)



                // A different user than the last one wipes the local data before storing the country list
                val mainRealm = Realm.getDefaultInstance()
                // The transaction block runs on a Realm background thread. The callbacks run on
                // this thread, and each one closes mainRealm. login() is sent only after the
                // country rows are committed.
                mainRealm.executeTransactionAsync({ realm: Realm ->
                    if (!isOldUser) {
                        // A new user gets every Realm table wiped and the Fenlelix folder under
                        // external files deleted, and becomes the stored lastLoginId.
                        realm.deleteAll()
                        val dir = File(
                            myApp.getExternalFilesDir(null),
                            File.separator + "Fenlelix"
                        )
                        if (dir.exists()) {
                            FilesUtils.recursiveDelete(dir)
                        }
                        SharedPrefs.lastLoginId = confirmTACResponse.userId!!

                    }
                    // For a returning user the existing data stays, and the countries are created
                    // or updated over it.
                    realm.createOrUpdateAllFromJson(
                        CountryModel::class.java,
                        Gson().toJson(countryListResponse.countryList)
                            .toString()
                    )
                }, {
                    mainRealm.close()
                    login()
                }, { error: Throwable? ->
                    mainRealm.close()
                    // On failure the loader is hidden and no login is sent.
                    showLoading.postValue(false)
                })
            }

        } else {
            showLoading.postValue(false)
        }
    }

}
