// Stand-in for Huawei HMS's com.huawei.hms.api.HuaweiApiAvailability: reports HMS as available (0, success), since the
// stand-in sign-in and Drive classes stand ready in its place.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return 0;
    }
}
