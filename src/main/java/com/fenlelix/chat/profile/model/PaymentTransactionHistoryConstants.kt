/*
 * Groups string keys for payment transaction history into nested classes: one group-by key, debit
 * and credit adjust types, transaction type codes and date filter keys. Nothing is computed here.
 * The FilterType values are the same strings as
 * MyCreditCardTransactionHistoryConstants.FilterType. AdjustType DEBIT and CREDIT equal that
 * file's TransactionType values.
 */
package com.fenlelix.chat.profile.model

class PaymentTransactionHistoryConstants {

    class GroupByType {
        companion object {
            /**
             * This is the only group-by key defined.
             */
            const val DATE = "date"
        }
    }

    class AdjustType {
        companion object {
            const val DEBIT = "debit"
            const val CREDIT = "credit"
        }
    }

    /**
     * Holds 29 transaction type codes. Several pair a base code with fee or refund variants, such
     * as WITHDRAW with WITHDRAWAL_FEE, WITHDRAW_REFUND and WITHDRAWAL_FEE_REFUND, or
     * EXTERNAL_TRANSFER with EXTERNAL_TRANSFER_FEE.
     */
    class TransactionType {
        companion object {
            const val PAYMENT = "payment"
            const val RECEIVE = "receive"
            const val DEMO_CREDIT = "demo_credit"
            const val WITHDRAW = "withdraw"
            const val WITHDRAWAL_FEE = "withdrawal_fee"
            const val BONUS_COMM = "bonus_comm"
            const val BONUS_PROFITSHARE = "bonus_profitshare"
            const val DAILY_WINNING = "daily_winning"
            const val TRANSFER = "transfer"
            const val EXTERNAL_TRANSFER = "external_transfer"
            const val INSURANCE_FEE = "insurance_fee"
            const val MANUAL_WITHDRAW = "manual_withdraw"
            const val AIG_PROFIT = "aig_profit"
            const val BONUS_REBATE = "bonus_rebate"
            const val BONUS_DIRECT_REF = "bonus_direct_ref"
            const val APP_PURCHASE = "app_purchase"
            const val CONVERT = "convert"
            const val AIG_STAKE_PROFIT = "aig_stake_profit"
            const val TRANSFER_REBATE = "transfer_rebate"
            const val EXTERNAL_TRANSFER_FEE = "external_transfer_fee"
            const val CREDIT_CARD_FEE = "credit_card_fee"
            const val CREDIT_CARD_DEDUCTION = "credit_card_deduction"
            const val ACTIVATE_SIGNUP = "activate_signup"
            const val ACTIVATE_PACKAGE = "activate_package"
            const val REDEEM_CREDIT = "redeem_credit"
            const val REDEEM = "redeem"
            const val WITHDRAWAL_FEE_REFUND = "withdrawal_fee_refund"
            const val WITHDRAW_REFUND = "withdraw_refund"
            const val ADMIN_ADJUST = "admin_adjust"
        }
    }

    class FilterType {
        companion object {
            const val TODAY = "today"
            const val YESTERDAY = "yesterday"
            const val LAST_7_DAYS = "last_7_days"
            const val LAST_30_DAYS = "last_30_days"
            const val DATE_RANGE = "date_range"
        }
    }
}
