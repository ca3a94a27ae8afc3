// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: only named as a type (Backup).
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
