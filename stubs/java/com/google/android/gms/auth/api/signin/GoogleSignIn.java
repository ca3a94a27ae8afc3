// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn: the sign-in entry points.
// There is no Google account service here, and no activity answers the sign-in intent (the tests play the sign-in
// screen): a result intent (RESULT_OK) signs in one fixed local account, which the app's SharedPreferences then keep
// as the last signed-in account, as Play services keeps it, so there is none before a sign-in; a sign-in that comes
// back without an intent (RESULT_CANCELED, as when the user backs out) fails as cancelled. Tasks are complete at once.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Play services' status code of a sign-in that the user cancelled (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String SIGNED_IN_EMAIL = "signedInEmail";

    /** The app that asked for a sign-in client last: its SharedPreferences keep the signed-in account. */
    private static Context signingIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        signingIn = context.getApplicationContext();
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return prefs(context).contains(SIGNED_IN_EMAIL) ? GoogleSignInAccount.LOCAL : null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        if (signingIn != null) {
            prefs(signingIn).edit().putString(SIGNED_IN_EMAIL, GoogleSignInAccount.LOCAL.getEmail()).apply();
        }
        return Tasks.forResult(GoogleSignInAccount.LOCAL);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
