// Stand-in for Huawei HMS's com.huawei.hms.support.hwid.service.HuaweiIdAuthService: starts a Huawei ID sign-in. No
// activity answers its intent here, and the silent sign-in hands back the fixed local account at once.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    public HuaweiIdAuthService() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.support.hwid.SIGN_IN");
    }

    public Task<AuthHuaweiId> silentSignIn() {
        return Tasks.fromResult(new AuthHuaweiId());
    }
}
