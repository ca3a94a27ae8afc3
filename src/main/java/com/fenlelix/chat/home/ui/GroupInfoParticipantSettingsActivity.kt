package com.fenlelix.chat.home.ui

/**
 * Intent keys read by the participant settings screen.
 */
const val SELECTED_AUTHOUR_DETAIL = "selected_authour"
const val GROUP_DETAIL = "group_detail"
const val GROUP_EXTRA = "extra"
