// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient: gives the intent that
// starts a sign-in. No activity answers it here; whatever result comes back, GoogleSignIn reads the fixed local account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
    }
}
