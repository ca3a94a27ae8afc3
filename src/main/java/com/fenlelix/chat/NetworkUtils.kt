/*
 * Supplies a device identifier, a connectivity check and a text/plain OkHttp request body.
 * getDeviceId and getMacAddr both return SharedPrefs.lastDeviceId when it is non-empty. Once
 * getDeviceId has cached the ANDROID_ID, getMacAddr returns that cached ID instead of reading the
 * network interface.
 */
package com.fenlelix.chat

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import java.net.NetworkInterface
import java.util.Collections
import okhttp3.MediaType
import okhttp3.RequestBody

object NetworkUtils {
    fun getMacAddr(): String {
        if (SharedPrefs.lastDeviceId?.isNotEmpty() == true ) {
            return SharedPrefs.lastDeviceId!!
        } else {
            try {
                val all: List<NetworkInterface> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    // Only the wlan0 interface is read; if its hardwareAddress is null, the
                    // function returns an empty string.
                    if (nif.getName().equals("wlan0", ignoreCase = true)) {
                        val macBytes = nif.hardwareAddress ?: return ""
                        val res1 = StringBuilder()
                        for (b in macBytes) {
                            // Each byte becomes two lowercase hex digits and a colon. For example,
                            // bytes 0x1a and 0x2b give "1a:2b:", then "1a:2b" once the trailing
                            // colon is removed.
                            res1.append(String.format("%02x:", b))
                        }

                        // drop the trailing separator
                        if (res1.length > 0) {
                            res1.deleteCharAt(res1.length - 1)
                        }
                        return res1.toString()
                    }
                }
            } catch (ex: Exception) {
            }
            // Reached when no interface is named wlan0 or when listing the interfaces throws.
            return "02:00:00:00:00:00"
        }
    }

    fun getDeviceId(context: Context): String{
        if (SharedPrefs.lastDeviceId?.isNotEmpty() == true ) {
            return SharedPrefs.lastDeviceId!!
        }else{
            // The ANDROID_ID is cached in SharedPrefs, so later calls to this function and to
            // getMacAddr reuse it.
            SharedPrefs.lastDeviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            return SharedPrefs.lastDeviceId!!
        }
    }

    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // No active network gives null and therefore false; otherwise the network must be both
        // connected and available.
        return networkInfo != null && networkInfo.isConnected && networkInfo.isAvailable
    }

    /**
     * @param value String
     * @return RequestBody
     */
    fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }
}
