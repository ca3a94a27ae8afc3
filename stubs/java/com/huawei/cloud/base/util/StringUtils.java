// Stand-in for Huawei Drive Kit's com.huawei.cloud.base.util.StringUtils: string checks.
package com.huawei.cloud.base.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
