package com.fenlelix.chat.home.model

/**
 * One trading-signal notification as NotificationsActivity shows it, flattened from a
 * NotificationListResponse.Notification. Dates are epoch milliseconds.
 */
class Notification {
    var id: Int = 0

    var userId: Int = 0

    var title: String? = null

    var content: String? = null

    var type: String? = null

    /**
     * "BUY" or "SELL".
     */
    var action: String? = null

    var startDate: Long = 0

    var endDate: Long = 0

    var tradingPair: String? = null

    var created: Long = 0

    var updated: Long = 0

    var unread: Boolean = false
}
