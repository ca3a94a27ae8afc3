package com.fenlelix.chat.home.vm

import android.content.Context
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.NetworkUtils
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.api.BaseResponse
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.response.NotificationListResponse
import com.google.gson.Gson

/**
 * The HTTP calls of this area's viewmodels to the chat server (Constants.API_* paths on the socket's
 * host, MyApp.apiUrl). Each POST carries the signed-in account (countryid, phoneno, hashing,
 * deviceid) as MyApp's own calls do.
 *
 * A reply is handed on as a ResourceAPI of the given response class: SUCCESS when the server says
 * status true, FAILED when it answers with status false (data: the parsed reply, or null when it
 * cannot be read), ERROR when the request or the parsing fails.
 */
object HomeApi {

    /** The notification_type values of the notification lists and their counts. */
    const val TYPE_TRADING_SIGNAL = "trading_signal"
    const val TYPE_GENERAL_UPDATES = "general_updates"
    const val TYPE_INVESTMENT_TIPS = "investment_tips"
    const val TYPE_BONUS = "bonus"

    /** Notifications asked for per page. */
    const val PAGE_LIMIT = 20

    /** The account fields every call carries; absent values are left out. */
    fun body(context: Context): HashMap<String, String> {
        val body = NetworkManager.instance.apiBodyDefaults()
        SharedPrefs.countryCode?.let { body["countryid"] = it }
        SharedPrefs.phoneNum?.let { body["phoneno"] = it }
        SharedPrefs.token?.let { body["hashing"] = it }
        body["deviceid"] = NetworkUtils.getDeviceId(context)
        return body
    }

    /** POSTs body to the API path and hands the reply, parsed as responseClass, to onResult. */
    fun <T : Any> post(
        path: String,
        body: HashMap<String, String>,
        responseClass: Class<T>,
        onResult: (ResourceAPI<Any>) -> Unit
    ) {
        NetworkManager.instance.callAPI(
            MyApp.apiUrl(path),
            NetworkManager.instance.apiHeaderDefaults(),
            body,
            object : NetworkManager.OnRequestListener {
                override fun onRequest(html: String, repository: ResourceAPI<out Any>) {
                    onResult(toResource(html, repository, responseClass))
                }
            },
            false
        )
    }

    /**
     * The page of notifications of one type after lastNotificationId (0: the first page),
     * optionally of one product; data: NotificationListResponse.
     */
    fun notificationList(
        context: Context,
        type: String,
        lastNotificationId: Int,
        productName: String?,
        onResult: (ResourceAPI<Any>) -> Unit
    ) {
        val body = body(context)
        body["notification_type"] = type
        body["last_id"] = lastNotificationId.toString()
        body["limit"] = PAGE_LIMIT.toString()
        productName?.let { body["product_name"] = it }
        post(Constants.API_NOTIFICATION_LIST, body, NotificationListResponse::class.java, onResult)
    }

    /**
     * Marks one notification read, or with notificationId 0 every notification of the type (all
     * types when type is null); data: api.BaseResponse.
     */
    fun notificationRead(context: Context, type: String?, notificationId: Int, onResult: (ResourceAPI<Any>) -> Unit) {
        val body = body(context)
        type?.let { body["notification_type"] = it }
        body[Constants.S_ARG_NOTIFICATION_ID] = notificationId.toString()
        post(Constants.API_NOTIFICATION_READ, body, BaseResponse::class.java, onResult)
    }

    /**
     * Whether a notification list reply ends the list: the server refused it, or the page holds
     * fewer notifications than a full page (its "limit", else PAGE_LIMIT). A failed request does not.
     */
    fun isLastPage(resource: ResourceAPI<Any>): Boolean {
        return when (resource.status) {
            StatusAPI.FAILED -> true
            StatusAPI.SUCCESS -> {
                val page = resource.data as? NotificationListResponse ?: return true
                val limit = if (page.limit > 0) page.limit else PAGE_LIMIT
                (page.data?.size ?: 0) < limit
            }
            else -> false
        }
    }

    /**
     * Reads a reply: status true parses into responseClass (SUCCESS), status false into
     * responseClass as FAILED, a failed request or an unreadable reply is ERROR.
     */
    fun <T : Any> toResource(html: String, repository: ResourceAPI<out Any>, responseClass: Class<T>): ResourceAPI<Any> {
        if (repository.status != StatusAPI.SUCCESS) return ResourceAPI.error(null)
        return try {
            val parsed = Gson().fromJson(html, responseClass)
            when {
                parsed == null -> ResourceAPI.error(null)
                repository.data is BaseResponse -> ResourceAPI.success(parsed)
                else -> ResourceAPI(StatusAPI.FAILED, parsed)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResourceAPI.error(null)
        }
    }
}
