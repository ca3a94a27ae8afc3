/*
 * Mutable holder for one payment transaction. Amounts, dates, users and currencies are kept as
 * nullable strings, and only transTimestamp and viewType are numeric. It is Serializable, so
 * instances can go through Java serialization.
 */
package com.fenlelix.chat.profile.model

import java.io.Serializable

class PaymentTransaction : Serializable {
    var transId: String? = null
    var transDate: String? = null
    var amount: String? = null
    var credit: String? = null
    var debit: String? = null
    var fromCurrency: String? = null
    var fromUser: String? = null
    var toUser: String? = null
    var currencyDisplay: String? = null
    var transactionType: String? = null
    var transTimestamp: Long = 0
    var adjustType: String? = null
    var estCurrencyDisplay: String? = null
    var estAmountCredit: String? = null
    var estAmountDebit: String? = null
    var remarks: String? = null
    var viewType: Int = 0
}
