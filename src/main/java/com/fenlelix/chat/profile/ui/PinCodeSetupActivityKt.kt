/*
 * Declares two top-level integer constants, 500 and 501, for the PIN setup screens.
 */
package com.fenlelix.chat.profile.ui

const val REQUESTCODE_PIN_CODE_SETUP = 500

const val REQUESTCODE_PIN_CODE_SETUP_FINGERPRINT = 501
