// Stand-in for Huawei HMS's com.huawei.hms.support.hwid.request.HuaweiIdAuthParams: what a Huawei ID sign-in asks for.
// The stand-in sign-in hands back its fixed local account whatever is asked, so nothing is kept.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams();

    HuaweiIdAuthParams() {
    }
}
