// Stand-in for Huawei HMS's com.huawei.hms.support.hwid.HuaweiIdAuthManager: the Huawei ID sign-in entry points. There
// is no Huawei ID service here, and no activity answers the sign-in intent (the tests play the sign-in screen): a
// result intent (RESULT_OK) signs in the fixed local account, which the app's SharedPreferences then keep for the
// silent sign-in; a sign-in that comes back without an intent (RESULT_CANCELED, as when the user backs out) fails with
// HMS's code for a cancelled sign-in.
package com.huawei.hms.support.hwid;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public final class HuaweiIdAuthManager {
    /** HMS's status code of a sign-in that the user cancelled (HwIDConstant.RETCODE.SIGN_IN_CANCELLED). */
    private static final int SIGN_IN_CANCELLED = 2012;

    /** The app that asked for the sign-in service last: its SharedPreferences keep the signed-in account. */
    private static Context signingIn;

    private HuaweiIdAuthManager() {
    }

    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        signingIn = context.getApplicationContext();
        return new HuaweiIdAuthService(context);
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data == null) {
            return Tasks.fromException(new ApiException(SIGN_IN_CANCELLED, "The user cancelled the sign-in"));
        }
        if (signingIn != null) {
            HuaweiIdAuthService.keepSignedIn(signingIn);
        }
        return Tasks.fromResult(new AuthHuaweiId());
    }
}
