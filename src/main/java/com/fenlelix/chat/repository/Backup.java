/*
 * Backup provider contract: initialise it with an Activity, start and stop it, and expose its
 * GoogleApiClient.
 */
package com.fenlelix.chat.repository;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Backup {
    void init(Activity  activity);
    void start();
    void stop();
    GoogleApiClient getClient();
}
