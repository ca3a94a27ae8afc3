/*
 * Declares one top-level Int constant, compiled into a Java class named BonusActivityKt.
 */
@file:JvmName("BonusActivityKt")

package com.fenlelix.chat.home.ui

const val REQUEST_MARK_ALL_BONUS_NOTIFICATIONS_AS_READ = 1003
