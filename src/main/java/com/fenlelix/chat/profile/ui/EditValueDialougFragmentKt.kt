/*
 * Defines the bundle keys that newInstance writes and onCreateView reads back.
 */
@file:JvmName("EditValueDialougFragmentKt")

package com.fenlelix.chat.profile.ui

internal const val ARG_TITLE = "EditTitle"
internal const val ARG_DEFAULT_VALUE = "EditValue"
internal const val ARG_MAX_LENGTH = "max_length"
internal const val ARG_MANDATORY = "mandatory"
internal const val ARG_SINGLE_LINE = "single_line"
