package com.fenlelix.chat

import android.text.TextUtils
import com.huawei.hms.aaid.HmsInstanceId

class GetTokenThread(private val app: MyApp) : Thread() {
    override fun run() {
        try {
            // Runs on its own thread because getToken blocks; a failure leaves the stored token
            // unchanged.
            var token = HmsInstanceId.getInstance(app).getToken("","HCM")

            // Only push the token to the server when it has changed
            if (!TextUtils.isEmpty(token) && token != SharedPrefs.fcmToken) {
                SharedPrefs.fcmToken = token
                app.updateDeviceToken(token)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
