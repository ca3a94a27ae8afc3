package com.fenlelix.chat.profile.ui

/**
 * Request code that identifies the Realm file result.
 */
const val REQUEST_REALM_FILE = 114
