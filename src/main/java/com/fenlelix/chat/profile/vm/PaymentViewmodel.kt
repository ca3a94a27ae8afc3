package com.fenlelix.chat.profile.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.response.GetAppCommunityResponse
import com.fenlelix.chat.profile.model.response.AppConvertMoneyResponse
import com.fenlelix.chat.profile.model.response.AppTokenResponse
import com.fenlelix.chat.profile.model.response.AppTransferMoneyResponse
import com.fenlelix.chat.profile.model.response.GetAppQRLinkResponse
import com.fenlelix.chat.profile.model.response.GetAppTransactionHistoryResponse
import com.fenlelix.chat.profile.model.response.WalletBalanceResponse
import io.realm.RealmChangeListener

/**
 * The wallet screens' data: balances, transaction history, the community to pay, the receive QR
 * link, and the money-moving calls (convert, transfer), each sent with a one-time token from
 * appToken() and the payment PIN, which the server checks.
 *
 * Each call returns a new LiveData that gets one result (see ProfileApi). mLoading drives the
 * loading popup and mRefreshing the swipe spinner: a call that another call follows (appToken)
 * leaves the popup on after success, the last call of a chain turns both off, and any failure
 * turns both off.
 */
class PaymentViewmodel(application: Application) : AndroidViewModel(application) {

    var appRepository: AppRepository = AppRepository(application)

    var mLoading = MutableLiveData<Boolean>()
    var mRefreshing = MutableLiveData<Boolean>()

    /**
     * The wallets picked on the convert screen; the screen swaps them.
     */
    var fromWallet: WalletBalanceResponse.WalletBalanceData? = null
    var toWallet: WalletBalanceResponse.WalletBalanceData? = null

    /**
     * The signed-in user's own Author, posted again whenever it changes in Realm.
     */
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

    private fun stopIndicators() {
        mLoading.value = false
        mRefreshing.value = false
    }

    fun walletBalance(showLoading: Boolean): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        if (showLoading) mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_WALLET_BALANCE, emptyMap(),
            WalletBalanceResponse::class.java) {
            if (it.status != StatusAPI.SUCCESS) stopIndicators()
            else if (showLoading) mLoading.value = false
            result.value = it
        }
        return result
    }

    /**
     * One page (from 1) of the history, filtered by transaction type ("receive", "payment", ...)
     * and wallet ("myr", "usd"); null means no filter.
     */
    fun getAppTransactionHistory(
        transactionTypes: String? = null,
        walletType: String? = null,
        page: Int = 1
    ): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        if (mRefreshing.value != true) mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_GET_APP_TRANSACTION_HISTORY,
            mapOf("transaction_type" to transactionTypes, "wallet_type" to walletType, "page" to page.toString()),
            GetAppTransactionHistoryResponse::class.java) {
            stopIndicators()
            result.value = it
        }
        return result
    }

    /**
     * The user's community, kept in SharedPrefs for MyApp.getCommunityMemberPhoneNumberList.
     */
    fun getAppCommunity(): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_GET_APP_COMMUNITY, emptyMap(),
            GetAppCommunityResponse::class.java) {
            it.data?.let { response ->
                if (response.status) {
                    response.data?.let { data ->
                        SharedPrefs.communityMemberList = data.communityTree ?: emptyList()
                        SharedPrefs.recentCommunityMemberList = data.recentUser ?: emptyList()
                    }
                }
            }
            stopIndicators()
            result.value = it
        }
        return result
    }

    fun getAppQrLink(type: String): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_GET_APP_QR_LINK, mapOf("type" to type),
            GetAppQRLinkResponse::class.java) {
            stopIndicators()
            result.value = it
        }
        return result
    }

    /**
     * A one-time token for the next convert or transfer. The popup stays on after success, as the
     * money call follows.
     */
    fun appToken(): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_APP_TOKEN, emptyMap(), AppTokenResponse::class.java) {
            if (it.status != StatusAPI.SUCCESS || it.data?.status != true) stopIndicators()
            result.value = it
        }
        return result
    }

    fun appConvertMoney(
        amount: String,
        toWalletId: String,
        fromWalletId: String,
        remark: String,
        token: String,
        pin: String?
    ): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_APP_CONVERT_MONEY,
            mapOf(
                "amount" to amount, "to_wallet_id" to toWalletId, "from_wallet_id" to fromWalletId,
                "remark" to remark, "token" to token, "pin" to pin
            ),
            AppConvertMoneyResponse::class.java) {
            stopIndicators()
            result.value = it
        }
        return result
    }

    fun appTransferMoney(
        toUsername: String,
        amount: String,
        walletId: String,
        remark: String,
        token: String,
        pin: String?
    ): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        mLoading.value = true
        ProfileApi.post(getApplication(), Constants.API_APP_TRANSFER_MONEY,
            mapOf(
                "to_username" to toUsername, "amount" to amount, "wallet_id" to walletId,
                "remark" to remark, "token" to token, "pin" to pin
            ),
            AppTransferMoneyResponse::class.java) {
            stopIndicators()
            result.value = it
        }
        return result
    }
}
