/*
 * Holds one integer request code, exposed to Java as a static field of GeneralUpdatesActivityKt.
 */
@file:JvmName("GeneralUpdatesActivityKt")

package com.fenlelix.chat.home.ui

const val REQUEST_MARK_ALL_GENERAL_UPDATES_NOTIFICATIONS_AS_READ = 1005
