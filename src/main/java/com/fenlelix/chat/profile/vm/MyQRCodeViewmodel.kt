package com.fenlelix.chat.profile.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.profile.model.response.GetAppUserDataResponse
import io.realm.RealmChangeListener

/**
 * The referral QR screen: the user's own Author (its avatar goes in the QR) and the referral link
 * from the server.
 */
class MyQRCodeViewmodel(application: Application) : AndroidViewModel(application) {

    var appRepository: AppRepository = AppRepository(application)

    var mLoading = MutableLiveData<Boolean>()

    val mMe = MutableLiveData<Author?>()
    private var me: Author? = null
    private val meListener = RealmChangeListener<Author> { author ->
        if (author.isValid) mMe.postValue(author)
    }

    init {
        me = appRepository.getMe()
        me?.addChangeListener(meListener)
        mMe.value = me
    }

    override fun onCleared() {
        super.onCleared()
        me?.removeChangeListener(meListener)
    }

    /**
     * The user's referral data (referal_link, referal_code), asked once when first read.
     */
    val getAppUserData: LiveData<ResourceAPI<Any>> by lazy {
        val result = MutableLiveData<ResourceAPI<Any>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_GET_APP_USER_DATA, emptyMap(),
            GetAppUserDataResponse::class.java) {
            mLoading.value = false
            result.value = it
        }
        result
    }
}
