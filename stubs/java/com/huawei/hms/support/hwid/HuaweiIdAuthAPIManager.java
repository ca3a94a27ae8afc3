// Stand-in for Huawei HMS's com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager: the basic Huawei ID scope.
package com.huawei.hms.support.hwid;

import com.huawei.hms.support.api.entity.auth.Scope;

public final class HuaweiIdAuthAPIManager {
    public static final Scope HUAWEIID_BASE_SCOPE = new Scope("https://www.huawei.com/auth/account/base.profile");

    private HuaweiIdAuthAPIManager() {
    }
}
