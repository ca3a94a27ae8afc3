/*
 * Key under which the details activity reads its serialized transaction.
 */
package com.fenlelix.chat.profile.ui

const val TRANSACTION_DETAILS = "transaction_details"
