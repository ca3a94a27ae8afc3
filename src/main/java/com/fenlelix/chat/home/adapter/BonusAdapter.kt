/*
 * Feeds a RecyclerView with one flat list of Bonus entries that mixes category header rows and
 * bonus rows, telling them apart by each entry's viewType. getItemViewType maps every value other
 * than the header code to the bonus row. onCreateViewHolder inflates the matching data-binding
 * layout, and onBindViewHolder casts the binding back to that layout's class, so the three must
 * stay in agreement. Bonus rows build a localized sentence from amount, currency, category label
 * and provider name, then recolor and bold those pieces inside it. The divider under a bonus row
 * is hidden when the next entry starts a new category.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.databinding.BonusListItemBinding
import com.fenlelix.chat.databinding.BonusListItemTitleBinding
import com.fenlelix.chat.home.model.Bonus

/**
 * bonusList is a public mutable var that every adapter method reads directly; nothing in this
 * class notifies the RecyclerView, so whoever changes the list must do that.
 */
class BonusAdapter(val context: Context, var bonusList: MutableList<Bonus> = ArrayList()) :
    RecyclerView.Adapter<BonusAdapter.Viewholder>() {
    /**
     * Codes compared against Bonus.viewType; they are also returned as RecyclerView view types.
     */
    companion object {
        val TYPE_BONUS = 0
        val TYPE_BONUS_CATEGORY = 1
    }

    /**
     * A single holder serves both layouts by keeping the binding as the general ViewDataBinding;
     * onBindViewHolder casts it to the concrete binding class.
     */
    class Viewholder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        /**
         * Any viewType other than TYPE_BONUS_CATEGORY gets the bonus row layout.
         */
        return if (viewType == TYPE_BONUS_CATEGORY) {
            Viewholder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.bonus_list_item_title, parent, false
                )
            )
        } else {
            Viewholder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.bonus_list_item, parent, false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = bonusList[position].viewType
        // Unknown values fall back to a bonus row, for example a viewType of 5 returns TYPE_BONUS
        // (0).
        return if (viewType == TYPE_BONUS_CATEGORY) TYPE_BONUS_CATEGORY else TYPE_BONUS
    }


    override fun getItemCount(): Int {
        return bonusList.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val bonus = bonusList[position]
        // Uses getItemViewType rather than the raw viewType so the cast below always matches the
        // layout chosen in onCreateViewHolder.
        if (getItemViewType(position) == TYPE_BONUS_CATEGORY) {
            (holder.binding as BonusListItemTitleBinding).apply {
                // Known category keys map to string resources; any other key shows the entry's
                // bonusType unchanged.
                tvCategory.text = when (bonus.category) {
                    "referral_bonus" -> context.getString(R.string.bonus_type_referral_bonus)
                    "daily_winning_bonus" -> context.getString(R.string.bonus_type_daily_winning_bonus)
                    "pool_bonus" -> context.getString(R.string.bonus_type_pool_bonus)
                    "group_bonus" -> context.getString(R.string.bonus_type_group_bonus)
                    else-> bonus.bonusType
                }
            }
        } else {
            (holder.binding as BonusListItemBinding).apply {
                tvBonusTitle.text = context.getString(R.string.bonus_notification_title)
                // Arguments go positionally into R.string.bonus_notification in the order amount,
                // currency, category label, provider name, using the same category mapping as the
                // header row.
                val bonusMessage = context.getString(
                    R.string.bonus_notification, bonus.amount,
                    bonus.currencyDisplay, when (bonus.category) {
                        "referral_bonus" -> context.getString(R.string.bonus_type_referral_bonus)
                        "daily_winning_bonus" -> context.getString(R.string.bonus_type_daily_winning_bonus)
                        "pool_bonus" -> context.getString(R.string.bonus_type_pool_bonus)
                        "group_bonus" -> context.getString(R.string.bonus_type_group_bonus)
                        else-> bonus.bonusType
                    }, bonus.providerName
                )
                // Highlight amount, currency and provider name within the message
                val spannableString = SpannableString(bonusMessage)
                // The span covers the first occurrence of the amount in the finished message. For
                // a message such as "You got 50 USD" with amount "50", indexOf gives 8 and the
                // span covers 8 to 10. The null-or-empty and index checks skip the span when the
                // amount is missing or absent from the text, so indexOf never yields -1 as a span
                // start.
                if (!bonus.amount.isNullOrEmpty() && bonusMessage.indexOf(
                        bonus.amount ?: ""
                    ) >= 0
                ) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        bonusMessage.indexOf(bonus.amount ?: ""),
                        bonusMessage.indexOf(bonus.amount ?: "") + (bonus.amount?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        bonusMessage.indexOf(bonus.amount ?: ""),
                        bonusMessage.indexOf(bonus.amount ?: "") + (bonus.amount?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                if (!bonus.currencyDisplay.isNullOrEmpty() && bonusMessage.indexOf(
                        bonus.currencyDisplay ?: ""
                    ) >= 0
                ) {
                    // Only the currency is also resized, to the small_text dimension. Unlike the
                    // color and bold spans, this one uses inclusive flags.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.small_text)),
                        bonusMessage.indexOf(bonus.currencyDisplay ?: ""),
                        bonusMessage.indexOf(bonus.currencyDisplay ?: "") + (bonus.currencyDisplay?.length
                            ?: 0),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        bonusMessage.indexOf(bonus.currencyDisplay ?: ""),
                        bonusMessage.indexOf(bonus.currencyDisplay ?: "") + (bonus.currencyDisplay?.length
                            ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        bonusMessage.indexOf(bonus.currencyDisplay ?: ""),
                        bonusMessage.indexOf(bonus.currencyDisplay ?: "") + (bonus.currencyDisplay?.length
                            ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The provider name is highlighted like the amount, again at its first occurrence,
                // and only when it is non-empty and found in the message.
                if (!bonus.providerName.isNullOrEmpty() && bonusMessage.indexOf(bonus.providerName ?: "") >= 0) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.textColor3)
                        ),
                        bonusMessage.indexOf(bonus.providerName ?: ""),
                        bonusMessage.indexOf(bonus.providerName ?: "") + (bonus.providerName?.length
                            ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        bonusMessage.indexOf(bonus.providerName ?: ""),
                        bonusMessage.indexOf(bonus.providerName ?: "") + (bonus.providerName?.length
                            ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tvBonusDescription.text = spannableString
                // The creation timestamp is formatted as day-month-year with a 12-hour time and
                // AM/PM marker.
                tvBonusDate.text =
                    TimeUtils.getDateFromTimestamp(bonus.created, "dd-MM-yyyy hh:mm a", true)
                // The divider is hidden only when a following entry exists and is a category
                // header. For example, at position 3 with a header at position 4, the divider is
                // GONE. The last row always shows it, because position + 1 equals the list size
                // there.
                dividerBonus.visibility =
                    if (position + 1 < bonusList.size && bonusList[position + 1].viewType == TYPE_BONUS_CATEGORY) View.GONE else View.VISIBLE
            }

        }
    }
}
