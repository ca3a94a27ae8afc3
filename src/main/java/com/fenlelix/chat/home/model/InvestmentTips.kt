package com.fenlelix.chat.home.model

import com.fenlelix.chat.home.model.response.NotificationListResponse

/**
 * One row of the investment tips list: a tip (viewType 0; category "wrongscore" is a match score,
 * others a BUY/SELL signal) or a category/day header (InvestmentTipsAdapter.TYPE_INVESTMENT_TIPS_HEADER,
 * its day in timestamp). Dates are epoch milliseconds.
 */
class InvestmentTips {
    var id: Int = 0

    var userId: Int = 0

    var category: String? = null

    var title: String? = null

    var content: String? = null

    var type: String? = null

    var action: String? = null

    var productName: String? = null

    var categoryDate: String? = null

    var startDate: Long = 0

    var endDate: Long = 0

    var tradingPair: String? = null

    var leagueTeam: NotificationListResponse.WrongScoreTeam? = null

    var localTeam: NotificationListResponse.WrongScoreTeam? = null

    var visitorTeam: NotificationListResponse.WrongScoreTeam? = null

    var score: List<String>? = null

    var created: Long = 0

    var updated: Long = 0

    /**
     * The read flag. The list screen writes it as isUnread and the adapter reads it as unread;
     * both names are the same value.
     */
    var unread: Boolean = false

    var isUnread: Boolean
        get() = unread
        @JvmName("setIsUnread")
        set(value) {
            unread = value
        }

    var viewType: Int = 0

    var timestamp: Long = 0
}
