/*
 * Groups string constants by kind in nested classes: five date filter keys, two transaction type
 * keys (debit, credit) and two filter keys (income, expense). Nothing is stored or computed here.
 */
package com.fenlelix.chat.profile.model

class MyCreditCardTransactionHistoryConstants {

    class FilterType {
        companion object {
            const val TODAY = "today"
            const val YESTERDAY = "yesterday"
            const val LAST_7_DAYS = "last_7_days"
            const val LAST_30_DAYS = "last_30_days"
            const val DATE_RANGE = "date_range"
        }
    }

    class TransactionType {
        companion object {
            const val DEBIT = "debit"
            const val CREDIT = "credit"
        }
    }

    class Filter {
        companion object {
            const val INCOME = "income"
            const val EXPENSE = "expense"
        }
    }
}
