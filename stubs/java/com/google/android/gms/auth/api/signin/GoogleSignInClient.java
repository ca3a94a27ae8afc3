// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient: gives the intent that
// starts a sign-in. No activity answers it here; GoogleSignIn reads the result that comes back (the fixed local account,
// or a cancelled sign-in when no result intent comes back).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
    }
}
