package com.fenlelix.chat.home.ui

const val SELECTED_PRODUCT_FILTER = "selectedProductFilter"
const val SELECTED_COUNTRY_FILTER = "selectedCountryFilter"
const val START_JOINING_DATE_FILTER = "startJoiningDateFilter"
const val END_JOINING_DATE_FILTER = "endJoiningDateFilter"
/**
 * Bundle keys for passing the member filter selections.
 */
const val COUNTRY_CODE_DATA = "countryCodeData"
