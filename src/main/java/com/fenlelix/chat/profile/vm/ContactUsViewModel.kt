package com.fenlelix.chat.profile.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.profile.model.response.ContactInfoResponse

/**
 * The support contacts (email, hotlines, social media). The last reply is kept in
 * SharedPrefs.contactInfo, which seeds mContactInfoResponse, so the items screen, which does not
 * ask itself, shows the list its caller received.
 */
class ContactUsViewModel(application: Application) : AndroidViewModel(application) {

    var mLoading = MutableLiveData<Boolean>()

    val mContactInfoResponse = MutableLiveData<ContactInfoResponse?>(SharedPrefs.contactInfo)

    fun getContactInfo() {
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_CONTACT_INFO, emptyMap(), ContactInfoResponse::class.java) {
            mLoading.value = false
            it.data?.let { response ->
                if (response.status) SharedPrefs.contactInfo = response
                mContactInfoResponse.value = response
            }
        }
    }
}
