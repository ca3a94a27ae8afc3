/*
 * Groups notification string constants under three nested holders, so callers write qualified
 * names such as GeneralUpdatesAction.WITHDRAW; none of these classes carries any state.
 */
package com.fenlelix.chat.home.model

/**
 * Notifications category and action constants for General, Investment Tips, and Bonuses
 */
class NotificationsConstants {

    class GeneralUpdatesAction {
        companion object {
            /**
             * Actions of general updates notifications
             */
            const val ADJUST_IN = "adjust_in"
            /**
             * Actions come in paired variants (in/out, cancel/reschedule, plain/confirm), so a
             * handler must match the exact string of each one.
             */
            const val ADJUST_OUT = "adjust_out"

            const val PREDICT_CANCEL = "predict_cancel"
            const val PREDICT_RESCHEDULE = "predict_reschedule"

            const val TRANSFER_IN = "transfer_in"
            const val TRANSFER_OUT = "transfer_out"

            const val WITHDRAW = "withdraw"
            const val WITHDRAW_CONFIRM = "withdraw_confirm"
        }
    }

    /**
     * Unlike the other holders, these values are uppercase, and string comparison against them is
     * case-sensitive.
     */
    class InvestmentTipsAction {
        companion object {
            /**
             * Actions of Investment Tips notifications
             */
            const val PREDICT = "PREDICT"

            const val BUY = "BUY"
            const val SELL = "SELL"
        }
    }

    /**
     * These are categories rather than actions, and all four are lowercase with underscores.
     */
    class BonusCategory {
        companion object {

            /**
             * Bonus notification categories
             */
            const val DAILY_WINNING_BONUS = "daily_winning_bonus"

            const val GROUP_BONUS = "group_bonus"
            const val POOL_BONUS = "pool_bonus"
            const val REFERRAL_BONUS = "referral_bonus"
        }
    }
}
