/*
 * Declares a top-level Int constant compiled into class VerifyPasscodeActivityKt.
 */
@file:JvmName("VerifyPasscodeActivityKt")

package com.fenlelix.chat.profile.ui

const val REQUEST_VERIFY_PASSCODE = 502
