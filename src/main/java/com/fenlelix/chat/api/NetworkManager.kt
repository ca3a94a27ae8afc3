/*
 * Sends HTTP calls through a Volley request queue taken from MySingleton with the app context, in
 * several forms: form-style string POSTs, JSON POSTs, GETs, multipart uploads and WordPress calls.
 * Each call logs the request and builds an anonymous Volley request whose header and parameter
 * hooks return the caller's own maps. It then sets a retry policy and enqueues the request. On
 * success the text is turned into a ResourceAPI by repositoryResult or repositoryWordpressResult,
 * and both are passed to the caller's listener. On a Volley error the listener gets the literal
 * "VolleyError" and an error resource. The S3-aware multipart call keeps the last captured
 * NetworkResponse on the lazily created shared instance, and repositoryResult reads it back when a
 * body is empty.
 */
package com.fenlelix.chat.api

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.MyFirebaseCrashlytics
import com.fenlelix.chat.Utils.TextUtils
import com.google.gson.Gson
import org.json.JSONObject
import java.net.URLEncoder

class NetworkManager {
    /**
     * Holds the last response seen by any multipart request from the S3-aware callAPI. The
     * instance is shared, so this reflects whichever such request was delivered most recently.
     */
    var responseHeaders: NetworkResponse? = null
    companion object {
        /**
         * Created on first access. Kotlin's default synchronized lazy mode yields one instance
         * even if several threads reach it at once.
         */
        val instance: NetworkManager by lazy { NetworkManager() }
    }
    /**
     * Receives the response text, or the sentinel "VolleyError", together with the resource built
     * from it.
     */
    interface OnRequestListener {
        fun onRequest(html: String, repository: ResourceAPI<out Any>)
    }
    /**
     * Also receives the NetworkResponse captured for that request, which is null if none was
     * captured before an error.
     */
    interface OnMultipartRequestListener {
        fun onRequest(html: String, repository: ResourceAPI<out Any>, responseHeader: NetworkResponse?)
    }

    /**
     * Each call returns a new empty map, so callers can fill it without affecting other requests.
     */
    fun apiHeaderDefaults(): HashMap<String, String> { return HashMap() }

    fun apiBodyDefaults(): HashMap<String, String> { return HashMap() }

    /*****************************************************************************************
     *****************************************************************************************
     ***************************************************************************************** STRING API
     *****************************************************************************************
     *****************************************************************************************/
    fun callAPI(
        url: String, header: HashMap<String, String>, body: HashMap<String, String>,
        listener: OnRequestListener,
        isToast: Boolean = true,
    ) {
        // The maps are turned into JSONObject only for this log line. On the wire they are sent
        // through getParams and getHeaders below.
        Log.i("volley", "message STRING_API_SENT $url\nHeaders: ${JSONObject(
            header as Map<*, *>?
        )}\nBody: ${JSONObject(body as Map<*, *>?)}")
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST, url,
            { response ->
                Log.i("volley", "message STRING_API_RECEIVE $response")
                // repositoryResult runs with isAmazonS3 left false, so an empty body here always
                // becomes an error resource.
                listener.onRequest(response, repositoryResult(url, response, isToast))
            },
            { error ->
                Log.i("volley", "message STRING_API_RECEIVE $error")
                // Every Volley failure is reduced to the same sentinel and an error resource, such
                // as a timeout, a status outside 2xx or no connection. The error itself only
                // reaches the log.
                listener.onRequest("VolleyError", ResourceAPI.error(null))
            }
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                // The caller's map is returned as is, with no defaults merged in, so any needed
                // headers must already be in it.
                return header
            }
            override fun getParams(): MutableMap<String, String>? {
                return body
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(
            DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Enqueuing returns at once. The listener is called later, when the queue delivers the
        // response or the error.
        MySingleton.getInstance(MyApp.getContextApp()).addToRequestQueue(stringRequest)
    }

    /**
     * Multipart variant with a selectable method and isToast defaulting to false. It keeps the raw
     * NetworkResponse so that an upload answered with an empty body can still be judged by its
     * Location header.
     */
    fun callAPI(
        url: String, header: HashMap<String, String>, body: HashMap<String, String>,
        dataPart: HashMap<String, DataPart>, isAmazonS3: Boolean,
        listener: OnMultipartRequestListener,
        method: Int = Request.Method.POST,
        isToast: Boolean = false
    ) {
        Log.i("volley", "message MULTIPART_API_SENT $url\nHeaders: ${JSONObject(
            header as Map<*, *>?
        )}\nBody: ${JSONObject(body as Map<*, *>?)}\nData Part: ${JSONObject(dataPart as Map<*, *>?)}")
        // Written by getResponseHeader and read by both callbacks. If the request fails before any
        // response is captured it stays null, and the error listener receives null.
        var requestHeaders: NetworkResponse? = null
        val multipartRequest: VolleyMultipartRequest = object : VolleyMultipartRequest(
            method, url,
            { response ->
                Log.i("volley", "message MULTIPART_API_RECEIVE $response")
                // Must be set before repositoryResult runs, because its S3 branch reads the shared
                // field rather than this local.
                responseHeaders = requestHeaders
                listener.onRequest(response, repositoryResult(url, response, isToast, isAmazonS3), requestHeaders)
            },
            { error ->
                error.printStackTrace()
                Log.i("volley", "message MULTIPART_API_ERROR $error")
                listener.onRequest("VolleyError", ResourceAPI.error(null), requestHeaders)
            }
        ) {
            // Overridden only to capture the response. The parent's result is returned unchanged.
            override fun getResponseHeader(response: NetworkResponse): NetworkResponse {
                requestHeaders = response
                return super.getResponseHeader(response)
            }

            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                return header
            }

            override fun getParams(): MutableMap<String, String>? {
                return body
            }

            override fun getByteData(): MutableMap<String, DataPart>? {
                return dataPart
            }
        }
        // Allows 60000 ms per attempt instead of the default. With the default retry count, a
        // timed-out upload can be sent again.
        multipartRequest.retryPolicy = DefaultRetryPolicy(
            /*timeoutMs*/  60000, //Samples for timeout. 1000:1s 60000:1m, 600000:10m, 3600000:1h
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        MySingleton.getInstance(MyApp.getContextApp()).addToRequestQueue(multipartRequest)
    }

    fun callPOSTAPIwithJson(
        url: String, header: HashMap<String, String>, body: HashMap<String, String>, listener: OnRequestListener
    ) {
        Log.i("volley", "message JSON_API_SENT $url\nHeaders: ${JSONObject(header as Map<*, *>?)}\nBody: ${JSONObject(body as Map<*, *>?)}")
        // The body map becomes the JSON request body with every value kept as a string, e.g.
        // {"page":"1"} rather than {"page":1}.
        val jsonObject = JSONObject(body as Map<*, *>?)
        val request: JsonObjectRequest = object : JsonObjectRequest(
            Method.POST, url, jsonObject,
            { response ->
                Log.i("volley", "message JSON_API_RECEIVE $response")
                // The JSONObject is serialized back to text so that it goes through the same
                // repositoryResult parsing as string responses. isToast is always true here.
                listener.onRequest(response.toString(), repositoryResult(url, response.toString(), true))
            },
            { error ->
                Log.i("volley", "message JSON_API_ERROR $error")
                listener.onRequest("VolleyError", ResourceAPI.error(null))
            }
        ) {
            override fun getHeaders(): MutableMap<String, String>? {
                return header
            }
            override fun getParams(): MutableMap<String, String>? {
                return body
            }
        }
        // Allows 30000 ms per attempt.
        request.retryPolicy = DefaultRetryPolicy(
            /*timeoutMs*/  30000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        MySingleton.getInstance(MyApp.getContextApp()).addToRequestQueue(request)
    }

    fun callGETAPI(
        url: String,
        listener: OnRequestListener,
        isToast: Boolean = true
    ) {
        Log.i("volley", "message STRING_API_SENT $url")
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.GET, url,
            { response ->
                Log.i("volley", "message STRING_API_RECEIVE $response")
                // Both the listener and repositoryResult get the decoded text, not the raw
                // response.
                val responseText = TextUtils.getDecodedText(response)
                listener.onRequest(responseText, repositoryResult(url, responseText, isToast))
            },
            { error ->
                error.printStackTrace()
                Log.i("volley", "message STRING_API_ERROR $error")
                listener.onRequest("VolleyError", ResourceAPI.error(null))
            }
        ) {
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(
            DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        MySingleton.getInstance(MyApp.getContextApp()).addToRequestQueue(stringRequest)
    }

    /*****************************************************************************************
     *****************************************************************************************
     ***************************************************************************************** MULTIPART API
     *****************************************************************************************
     *****************************************************************************************/
    fun callAPI(
        url: String, header: HashMap<String, String>, body: HashMap<String, String>,
        dataPart: HashMap<String, DataPart>,
        listener: OnRequestListener,
        isToast: Boolean = true
    ) {
        // Multipart variant without response capture or S3 handling, using the default timeout
        // rather than 60 s.
        Log.i("volley", "message MULTIPART_API_SENT $url\nHeaders: ${JSONObject(
            header as Map<*, *>?
        )}\nBody: ${JSONObject(body as Map<*, *>?)}\nData Part: ${JSONObject(dataPart as Map<*, *>?)}")
        val multipartRequest: VolleyMultipartRequest = object : VolleyMultipartRequest(
            Request.Method.POST, url,
            { response ->
                Log.i("volley", "message MULTIPART_API_RECEIVE $response")
                // No NetworkResponse is recorded here, so an empty body always ends as an error
                // resource.
                listener.onRequest(response, repositoryResult(url, response, isToast))
            },
            { error ->
                Log.i("volley", "message MULTIPART_API_ERROR $error")
                listener.onRequest("VolleyError", ResourceAPI.error(null))
            }
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                return header
            }

            override fun getParams(): MutableMap<String, String>? {
                return body
            }

            override fun getByteData(): MutableMap<String, DataPart>? {
                return dataPart
            }
        }
        multipartRequest.retryPolicy = DefaultRetryPolicy(
            DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, //Samples for timeout. 1000:1s 60000:1m, 600000:10m, 3600000:1h
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        MySingleton.getInstance(MyApp.getContextApp()).addToRequestQueue(multipartRequest)
    }

    /**
     * Turns a response body into a ResourceAPI. A non-empty body is parsed as BaseResponse. Note
     * that a parsed body that is neither status-true nor code 204 is still a success, wrapping the
     * raw string. For example {"status":false,"code":400} yields
     * success("{\"status\":false,\"code\":400}"), so callers must check which type they received.
     */
    fun repositoryResult(
        url: String,
        html: String,
        isToast: Boolean,
        isAmazonS3: Boolean = false
    ): ResourceAPI<Any> {
        Log.v("ai.gain", "xxxxx $url")
        Log.v("ai.gain", "xxxxx $html")
        val result = try {
            if (html.isNotEmpty()) {
                // If Gson rejects the text as malformed JSON, the exception goes to the catch
                // below and the result is an error.
                val basResponse = Gson().fromJson(html, BaseResponse::class.java)
                when {
                    basResponse.getStatus() -> ResourceAPI.success(basResponse)
                    // A body whose status is false but whose code is 204 is also treated as a
                    // successful BaseResponse.
                    basResponse.getCode() == 204 -> ResourceAPI.success(basResponse)
                    else -> ResourceAPI.success(html)
                }
            } else {
                // An empty body counts as success only for S3 uploads.
                if (isAmazonS3){
                    // Reads the shared field set by the S3-aware callAPI. With no response or no
                    // Location header, toString gives "null", which fails the check below for any
                    // real URL.
                    val uploadStatus = responseHeaders?.headers?.get("Location")
                    if (uploadStatus.toString().contains(url)) {
                        ResourceAPI.success(null)
                    } else ResourceAPI.error(null)
                }else ResourceAPI.error(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ResourceAPI.error(null)
        }
        // Any result equal to loading(null) is replaced by an error, so callers receive only
        // success or error.
        return if (result == ResourceAPI.loading(null)) ResourceAPI.error(null) else result
    }


    /*****************************************************************************************
     *****************************************************************************************
     ***************************************************************************************** WORDPRESS API
     *****************************************************************************************
     *****************************************************************************************/
    fun callWordpressAPI(
        apiUrl: String, header: HashMap<String, String>, body: HashMap<String, String>,
        listener: OnRequestListener,
        method: Int = Request.Method.POST,
        isToast: Boolean = true
    ) {
        // For GET, the body is sent as a query string instead of parameters. Values are
        // URL-encoded as UTF-8 but keys are not.
        var url = apiUrl
        if (method == Request.Method.GET) {
            url = "$url?"
            for ((key, value) in body) {
                url += "$key=${URLEncoder.encode(value, "UTF-8")}&"
            }
            // Drops the last character. That is the trailing '&', e.g. {a:"x y"} gives
            // "apiUrl?a=x+y", or the '?' itself when the body is empty, leaving apiUrl unchanged.
            url = url.substring(0, url.length - 1)
        }
        Log.i("volley", "message WORDPRESS_API_SENT $url\nHeaders: ${JSONObject(
            header as Map<*, *>?
        )}\nBody: ${JSONObject(body as Map<*, *>?)}")
        val stringRequest: StringRequest = object : StringRequest(
            method, url,
            { response ->
                Log.i("volley", "message WORDPRESS_API_RECEIVE $response")
                val responseText = TextUtils.getDecodedText(response)
                // Uses the possibly query-extended url, so the WordPress result and any crash
                // report show the full GET address.
                listener.onRequest(responseText, repositoryWordpressResult(url, responseText, isToast))
            },
            { error ->
                Log.i("volley", "message WORDPRESS_API_ERROR $error")
                listener.onRequest("VolleyError", ResourceAPI.error(null))
            }
        ) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                return header
            }

            override fun getParams(): MutableMap<String, String>? {
                return body
            }
        }
        /**
         * Insert request into the queue.
         */
        stringRequest.retryPolicy = DefaultRetryPolicy(
            /*timeoutMs*/  30000, //Samples for timeout. 1000:1s 60000:1m, 600000:10m, 3600000:1h
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        MySingleton.getInstance(MyApp.getContextApp()).addToRequestQueue(stringRequest)
    }

    /**
     * Does not parse the text. It wraps it in a JSON envelope string, e.g. html "[1,2]" becomes
     * "{\"status\":true, \"data\":[1,2]}", so consumers can treat it like a status-true response.
     */
    fun repositoryWordpressResult(url: String, html: String, isToast: Boolean): ResourceAPI<Any> {
        Log.v("ai.gain", "xxxxx $url")
        Log.v("ai.gain", "xxxxx $html")
        var result = ResourceAPI.loading(null)
        result = try {
            ResourceAPI.success("{\"status\":true, \"data\":$html}")
        } catch (e: Exception) {
            // An exception is reported with the url and body through MyFirebaseCrashlytics before
            // being turned into an error resource.
            MyFirebaseCrashlytics().apiNetworkError(url, html, e)
            e.printStackTrace()
            ResourceAPI.error(null)
        }
        // A result still equal to loading(null) is reported without an exception and then replaced
        // by an error, so the listener never sees loading.
        if (result == ResourceAPI.loading(null)){
            MyFirebaseCrashlytics().apiNetworkError(url, html)
            result = ResourceAPI.error(null)
        }
        return result
    }
}
