/*
 * Reports diagnostics to Firebase Crashlytics, tagging every log line, exception or custom key
 * with the nickname stored in SharedPrefs. Each public method calls setUserId before its
 * Crashlytics call. The four record...Request/Response methods do nothing while nickName is null,
 * but the rest need a nickname already set. Keys such as "response" and "url" are shared between
 * methods, so a report shows whichever value was written last.
 */
package com.fenlelix.chat

import com.google.firebase.crashlytics.FirebaseCrashlytics

class MyFirebaseCrashlytics {

    /**
     * The !! throws NullPointerException when SharedPrefs.nickName is null, so every unguarded
     * caller needs a nickname stored first.
     */
    private fun setUserId() {
        FirebaseCrashlytics.getInstance()
            .setUserId(SharedPrefs.nickName!!)
    }

    fun log(log: String) {
        setUserId()
        FirebaseCrashlytics.getInstance().log(log)
    }

    fun recordException(e: Exception) {
        setUserId()
        FirebaseCrashlytics.getInstance().recordException(e)
    }


    fun recordSocketResponse(response: String) {
        // Checking first keeps setUserId's !! from throwing; with no nickname the response is
        // dropped rather than recorded.
        if(SharedPrefs.nickName != null){
            setUserId()
            FirebaseCrashlytics.getInstance().setCustomKey("response", response)

        }
    }

    fun recordSocketErrorResponse(response: String) {
        if(SharedPrefs.nickName != null){
            setUserId()
            FirebaseCrashlytics.getInstance().setCustomKey("response_error", response)
        }
    }
    fun recordWebSocketResponse(response: String) {
        if(SharedPrefs.nickName != null){
            setUserId()
            FirebaseCrashlytics.getInstance().setCustomKey("webresponse", response)
        }
    }

    fun recordSocketRequest(request: String) {
        if(SharedPrefs.nickName != null){
            setUserId()
            FirebaseCrashlytics.getInstance().setCustomKey("request", request)
        }
    }

    fun logError(message: String) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("message", message)
    }
    fun apiNetworkError(url: String, response: String) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        // Writes the same "response" key as recordSocketResponse, replacing whatever that method
        // stored.
        FirebaseCrashlytics.getInstance().setCustomKey("response", response)
    }
    fun apiNetworkError(url: String,e: Exception) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    fun apiNetworkError(url: String, response: String, e: Exception) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("response", response)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * The keys are set before recordException so the report carries this request's url, header,
     * body and response.
     */
    fun apiNetworkError(url: String,header: String, body: String, response: String, e: Exception) {
        setUserId()
        FirebaseCrashlytics.getInstance().setCustomKey("url", url)
        FirebaseCrashlytics.getInstance().setCustomKey("header", header)
        FirebaseCrashlytics.getInstance().setCustomKey("body", body)
        FirebaseCrashlytics.getInstance().setCustomKey("response", response)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
