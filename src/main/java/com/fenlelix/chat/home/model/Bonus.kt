package com.fenlelix.chat.home.model

/**
 * One row of the bonus list: a bonus notification (viewType BonusAdapter.TYPE_BONUS) or the
 * header of its category (BonusAdapter.TYPE_BONUS_CATEGORY). Dates are epoch milliseconds.
 */
class Bonus {
    var id: Int = 0

    var userId: Int = 0

    var category: String? = null

    var title: String? = null

    var content: String? = null

    var amount: String? = null

    var currencyDisplay: String? = null

    var bonusType: String? = null

    var providerName: String? = null

    var created: Long = 0

    var updated: Long = 0

    var unread: Boolean = false

    var viewType: Int = 0
}
