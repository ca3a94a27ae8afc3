/*
 * Helpers for call setup: one checks whether this process or its caller holds the record-audio
 * permission, and one parses an &-separated key=value string into a map supplied by the caller.
 */
package com.fenlelix.chat.webrtc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

class CallUtils {

    static boolean isAudioPermissionGranted(Context context) {
        int callingActivityPermission = context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO);
        return (callingActivityPermission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * For example, "a=1&b=x+y&c&d=" gives a→"1", b→"x y", c→null and d→null. Keys are not decoded,
     * a later duplicate key overwrites an earlier one, and "=v" becomes key "=v" with a null
     * value.
     */
    static void parseCustomParams(String paramsString, Map<String, String> paramMap) {
        String[] params = paramsString.split("&");
        for (String param : params) {
            int idx = param.indexOf("=");
            try {
                String key = idx > 0 ? param.substring(0, idx) : param;
                String value = idx > 0 && param.length() > idx + 1 ? URLDecoder.decode(param.substring(idx + 1).replaceAll("\\+", "%20"), "UTF-8") : null;
                paramMap.put(key, value);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
