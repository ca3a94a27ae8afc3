// Stand-in for Huawei HMS's com.huawei.hms.support.hwid.service.HuaweiIdAuthService: starts a Huawei ID sign-in. No
// activity answers its intent here (HuaweiIdAuthManager reads the result). The silent sign-in hands back the fixed
// local account once a sign-in has kept it in the app's SharedPreferences; before that it fails, as HMS's does.
package com.huawei.hms.support.hwid.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    /** HMS's status code of a silent sign-in for an app the user has not signed in to (HwIDConstant.RETCODE.SIGN_IN_AUTH). */
    private static final int SIGN_IN_AUTH = 2002;
    private static final String PREFS = "com.huawei.hms.hwid";
    private static final String SIGNED_IN = "signedIn";

    private final Context context;

    public HuaweiIdAuthService(Context context) {
        this.context = context;
    }

    /** The stand-in's own: keeps the fixed local account as signed in to the app of context. */
    public static void keepSignedIn(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(SIGNED_IN, true).apply();
    }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.support.hwid.SIGN_IN");
    }

    public Task<AuthHuaweiId> silentSignIn() {
        if (!context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(SIGNED_IN, false)) {
            return Tasks.fromException(new ApiException(SIGN_IN_AUTH, "The app has not been authorized"));
        }
        return Tasks.fromResult(new AuthHuaweiId());
    }
}
