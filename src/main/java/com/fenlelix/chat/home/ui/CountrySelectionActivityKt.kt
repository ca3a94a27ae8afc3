/*
 * Intent extra keys for the country picker's result: phone code and name.
 */
package com.fenlelix.chat.home.ui

const val SELECTED_COUNTRY = "selected_country"

const val SELECTED_COUNTRY_NAME = "selected_country_name"
