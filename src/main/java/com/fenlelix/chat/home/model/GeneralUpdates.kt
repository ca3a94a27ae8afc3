package com.fenlelix.chat.home.model

import com.fenlelix.chat.home.model.response.NotificationListResponse

/**
 * One general update (wallet, admin or prediction notice), flattened from a
 * NotificationListResponse.Notification. Dates are epoch milliseconds, 0 when absent.
 */
class GeneralUpdates {
    var id: Int = 0

    var userId: Int = 0

    var category: String? = null

    var title: String? = null

    var content: String? = null

    /**
     * Selects the text: adjust_in, adjust_out, transfer_in, transfer_out, withdraw,
     * withdraw_confirm, predict_reschedule, predict_cancel.
     */
    var action: String? = null

    var amount: String? = null

    var currencyDisplay: String? = null

    var adminName: String? = null

    var remarks: String? = null

    var createdAt: Long = 0

    var bankName: String? = null

    var bankAccountName: String? = null

    var bankAccountNumber: String? = null

    var fee: String? = null

    var toUser: String? = null

    var fromUser: String? = null

    var product: NotificationListResponse.Product? = null

    var leagueTeam: NotificationListResponse.WrongScoreTeam? = null

    var localTeam: NotificationListResponse.WrongScoreTeam? = null

    var visitorTeam: NotificationListResponse.WrongScoreTeam? = null

    var rescheduledAt: Long = 0

    var created: Long = 0

    var updated: Long = 0

    var unread: Boolean = false
}
