package com.fenlelix.chat.home.ui

const val REQUEST_MARK_ALL_INVESTMENT_TIPS_NOTIFICATIONS_AS_READ = 1004
