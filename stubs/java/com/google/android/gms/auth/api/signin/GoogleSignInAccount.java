// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount: the signed-in account.
// The stand-in has one account only, a fixed local one.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public class GoogleSignInAccount {
    private static final String EMAIL = "local.user@example.com";

    static final GoogleSignInAccount LOCAL = new GoogleSignInAccount();

    private GoogleSignInAccount() {
    }

    public String getEmail() {
        return EMAIL;
    }

    public Account getAccount() {
        return new Account(EMAIL, "com.google");
    }
}
