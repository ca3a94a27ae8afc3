/*
 * Both calls go through ProfileApi.post, and each hands its single result to a LiveData made fresh
 * for that call. mLoading and mRefreshing are shared by both calls and drive the screen's popup
 * and swipe spinner. selectedCreditCard holds a card for the screens to share; nothing in this
 * class reads it.
 */
package com.fenlelix.chat.profile.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.profile.model.response.GetAppCreditCardDetailsResponse
import com.fenlelix.chat.profile.model.response.GetAppCreditCardTransactionHistoryResponse

/**
 * The user's credit cards and a card's transactions. getCreditCardDetails leaves the indicators
 * on after success (the card's history follows, or the screen turns them off); the history call
 * ends them.
 */
class MyCreditCardViewmodel(application: Application) : AndroidViewModel(application) {

    var mLoading = MutableLiveData<Boolean>()
    var mRefreshing = MutableLiveData<Boolean>()

    var selectedCreditCard: GetAppCreditCardDetailsResponse.GetAppCreditCardDetailsData? = null

    private fun stopIndicators() {
        mLoading.value = false
        mRefreshing.value = false
    }

    fun getCreditCardDetails(showLoading: Boolean): LiveData<ResourceAPI<GetAppCreditCardDetailsResponse>> {
        val result = MutableLiveData<ResourceAPI<GetAppCreditCardDetailsResponse>>()
        if (showLoading) mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_GET_APP_CREDIT_CARD_DETAILS, emptyMap(),
            GetAppCreditCardDetailsResponse::class.java) {
            // SUCCESS here is ProfileApi's status: the reply was read, even if its own status
            // field is false. In that case the indicators stay on.
            if (it.status != StatusAPI.SUCCESS) stopIndicators()
            result.value = it
        }
        return result
    }

    /**
     * One page (from 1) of a card's transactions; transactionType null, "income" or "expense".
     */
    fun getAppCreditCardTransactionHistory(
        applicationId: String,
        transactionType: String?,
        page: Int
    ): LiveData<ResourceAPI<GetAppCreditCardTransactionHistoryResponse>> {
        val result = MutableLiveData<ResourceAPI<GetAppCreditCardTransactionHistoryResponse>>()
        // While the swipe spinner shows, the popup is not shown on top of it.
        if (mRefreshing.value != true) mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_GET_APP_CREDIT_CARD_TRANSACTION_HISTORY,
            mapOf("application_id" to applicationId, "transaction_type" to transactionType, "page" to page.toString()),
            GetAppCreditCardTransactionHistoryResponse::class.java) {
            stopIndicators()
            result.value = it
        }
        return result
    }
}
