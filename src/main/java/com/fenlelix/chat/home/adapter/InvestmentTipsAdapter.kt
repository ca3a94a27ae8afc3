/*
 * Renders a mixed list of investment tips as three row kinds: section headers, tips in the
 * "wrongscore" category with team names and logos, and other tips with a buy or sell label and a
 * time span. getItemViewType picks the kind from each item. onCreateViewHolder inflates the
 * matching data-bound layout, and onBindViewHolder casts the holder's binding back to that same
 * layout type, so these three methods must stay in step. Rows look one position ahead to hide
 * their divider before a header. getDateFromTimestamp builds the time span text for ordinary tips.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.databinding.InvestmentTipsListItemBinding
import com.fenlelix.chat.databinding.InvestmentTipsListItemTitleBinding
import com.fenlelix.chat.databinding.InvestmentTipsListItemWrongScoreBinding
import com.fenlelix.chat.databinding.ItemInvestmentTipsWrongScoreScoresBinding
import com.fenlelix.chat.home.model.InvestmentTips
import com.bumptech.glide.Glide
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class InvestmentTipsAdapter(
    val context: Context,
    var investmentTipsList: List<InvestmentTips> = ArrayList()
) : RecyclerView.Adapter<InvestmentTipsAdapter.Viewholder>() {

    /**
     * These values serve as RecyclerView view types and are also compared with a model's own
     * viewType field to spot header items.
     */
    companion object {
        val TYPE_INVESTMENT_TIPS = 0
        val TYPE_INVESTMENT_TIPS_WRONG_SCORE = 1
        val TYPE_INVESTMENT_TIPS_HEADER = 2
    }

    class Viewholder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any view type other than header or "wrongscore" falls through to the ordinary tip layout,
     * matching getItemViewType's default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return if (viewType == TYPE_INVESTMENT_TIPS_HEADER) {
            val binding2 = DataBindingUtil.inflate<InvestmentTipsListItemTitleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.investment_tips_list_item_title,
                parent,
                false
            )
            Viewholder(binding2)
        } else if (viewType == TYPE_INVESTMENT_TIPS_WRONG_SCORE) {
            val binding2 = DataBindingUtil.inflate<InvestmentTipsListItemWrongScoreBinding>(
                LayoutInflater.from(parent.context),
                R.layout.investment_tips_list_item_wrong_score,
                parent,
                false
            )
            Viewholder(binding2)
        } else {
            val binding2 = DataBindingUtil.inflate<InvestmentTipsListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.investment_tips_list_item,
                parent,
                false
            )
            Viewholder(binding2)
        }
    }

    /**
     * The header flag is checked first, so a header item is never treated as "wrongscore" even if
     * its category matches, and the category match is exact and case-sensitive.
     */
    override fun getItemViewType(position: Int): Int {
        return if (investmentTipsList[position].viewType == TYPE_INVESTMENT_TIPS_HEADER) {
            TYPE_INVESTMENT_TIPS_HEADER
        } else if (investmentTipsList[position].category == "wrongscore") {
            TYPE_INVESTMENT_TIPS_WRONG_SCORE
        } else {
            TYPE_INVESTMENT_TIPS
        }
    }

    override fun getItemCount(): Int {
        return investmentTipsList.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val investmentTips = investmentTipsList[position]

        // Header rows show the product name and the day in dd-MM-yyyy form.
        if (getItemViewType(position) == TYPE_INVESTMENT_TIPS_HEADER) {
            val binding = holder.binding as InvestmentTipsListItemTitleBinding
            binding.tvProductName.text = investmentTips.productName
            binding.tvDate.text =
                TimeUtils.getDateFromTimestamp(investmentTips.timestamp, "dd-MM-yyyy", true)
        } else if (getItemViewType(position) == TYPE_INVESTMENT_TIPS_WRONG_SCORE) {
            val binding = holder.binding as InvestmentTipsListItemWrongScoreBinding

            // Read tips get a white background and unread ones the unread color; the background is
            // always set, so a recycled row never keeps the previous item's color.
            binding.lyInvestmentTips.setBackgroundColor(
                ContextCompat.getColor(
                    context, if (!investmentTips.unread)
                        R.color.white else R.color.unreadInvestmentTipsBackgroundColor
                )
            )

            // Unlike ordinary tips, this row shows only the start time, not a span.
            binding.tvInvestmentTipsTime.text = TimeUtils.getDateFromTimestamp(investmentTips.startDate, "hh:mm a", true)

            // If the load call throws, the stack trace is printed and the icon is set to resource
            // 0 instead of the loaded image; the same pattern repeats for the two team icons
            // below.
            try {
                Glide.with(context).load(investmentTips.leagueTeam?.imageUrl).into(binding.ivLeagueTeamIcon)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.ivLeagueTeamIcon.setImageResource(0)
            }
            binding.tvLeagueTeamName.text = investmentTips.leagueTeam?.name
            binding.tvLocalTeamName.text = investmentTips.localTeam?.name

            try {
                Glide.with(context).load(investmentTips.localTeam?.imageUrl).into(binding.ivLocalTeamIcon)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.ivLocalTeamIcon.setImageResource(0)
            }
            binding.tvVisitorTeamName.text = investmentTips.visitorTeam?.name

            try {
                Glide.with(context).load(investmentTips.visitorTeam?.imageUrl).into(binding.ivVisitorTeamIcon)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.ivVisitorTeamIcon.setImageResource(0)
            }

            // A recycled holder may still hold score rows from another item, so they are cleared
            // before new ones are added.
            binding.lyScores.removeAllViews()
            // A null score list adds no rows. Each row is inflated without a parent, and addView
            // then attaches it to lyScores.
            investmentTips.score?.forEachIndexed { index, score ->
                val viewBinding = DataBindingUtil.inflate<ItemInvestmentTipsWrongScoreScoresBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_investment_tips_wrong_score_scores,
                    null,
                    false
                )

                viewBinding.tvScore.text = score
                // Dividers separate scores, so only the last one has none; with three scores,
                // indexes 0 and 1 show a divider and index 2 does not.
                viewBinding.lyDivider.visibility = if (index + 1 < investmentTips.score!!.size) View.VISIBLE else View.GONE
                binding.lyScores.addView(viewBinding.root)
            }

            // The divider is hidden when the next item is a header, so a section's last tip has no
            // line above the next title; the final item in the list keeps its divider.
            binding.dividerInvestmentTips.visibility =
                if (position + 1 < investmentTipsList.size
                    && investmentTipsList[position + 1].viewType == TYPE_INVESTMENT_TIPS_HEADER) View.GONE
                else View.VISIBLE
        } else {
            val binding = holder.binding as InvestmentTipsListItemBinding

            binding.lyInvestmentTips.setBackgroundColor(
                ContextCompat.getColor(
                    context, if (!investmentTips.unread)
                        R.color.white else R.color.unreadInvestmentTipsBackgroundColor
                )
            )

            // Any action other than "SELL" gets the buy background, including unknown actions,
            // whose label text is still empty.
            binding.tvInvestmentTipsType.setBackgroundResource(
                when (investmentTips.action) {
                    "BUY" -> R.drawable.investment_tips_buy_bg
                    "SELL" -> R.drawable.investment_tips_sell_bg
                    else -> R.drawable.investment_tips_buy_bg
                }
            )
            binding.tvInvestmentTipsType.text =
                if (investmentTips.action == "BUY")
                    context.getString(R.string.investment_tips_buy).uppercase()
                else if (investmentTips.action == "SELL")
                    context.getString(R.string.investment_tips_sell).uppercase()
                else ""

            // Known type codes map to localized names and any other code is shown as it is; the
            // result is used only in the BUY and SELL descriptions.
            val type = when (investmentTips.type) {
                "CRYPTOCURRENCY" -> context.getString(R.string.investment_tips_cryptocurrency)
                "INDEX" -> context.getString(R.string.investment_tips_index)
                "STOCK" -> context.getString(R.string.investment_tips_stock)
                "COMMODITY" -> context.getString(R.string.investment_tips_commodity)
                "CURRENCY" -> context.getString(R.string.investment_tips_currency)
                else -> investmentTips.type
            }
            binding.tvInvestmentTipsTime.text =
                getDateFromTimestamp(investmentTips.startDate, investmentTips.endDate)
            // BUY and SELL tips get a formatted sentence built from the trading pair and type
            // name, and any other action shows the tip's raw content.
            binding.tvInvestmentTipsMessage.text =
                if (investmentTips.action == "BUY")
                    context.getString(
                        R.string.investment_tips_buy_desc,
                        investmentTips.tradingPair,
                        type
                    )
                else if (investmentTips.action == "SELL")
                    context.getString(
                        R.string.investment_tips_sell_desc,
                        investmentTips.tradingPair,
                        type
                    )
                else investmentTips.content
            binding.dividerInvestmentTips.visibility =
                if (position + 1 < investmentTipsList.size
                    && investmentTipsList[position + 1].viewType == TYPE_INVESTMENT_TIPS_HEADER) View.GONE
                else View.VISIBLE
        }
    }

    /**
     * Formats a start and end time in milliseconds as a 12-hour span. When both fall on the same
     * calendar day, it returns a plain span such as "09:00 AM - 05:00 PM". Otherwise it appends
     * how many days later the end day is; for example, a start at 11:00 PM and an end at 01:30 AM
     * two days later give "11:00 PM - 01:30 AM(+2)", with no space before the bracket.
     */
    fun getDateFromTimestamp(startDate: Long, endDate: Long): String {
        return try {
            val startCalendar = Calendar.getInstance()
            startCalendar.timeInMillis = startDate

            val endCalendar = Calendar.getInstance()
            endCalendar.timeInMillis = endDate

            // Both times are reduced to their year-month-day text in the default time zone, and
            // the two strings are compared to tell whether the span stays within one day.
            val todayDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val today = todayDateFormat.format(startCalendar.time)
            val yesterday = todayDateFormat.format(endCalendar.time)

            if (today == yesterday) {
                val sdf = SimpleDateFormat("hh:mm a")
                val sdf2 = SimpleDateFormat("hh:mm a")
                return sdf.format(startCalendar.time) + " - " + sdf2.format(endCalendar.time)
            } else {
                val sdf = SimpleDateFormat("hh:mm a")
                // set the time to zero (00:00)
                val startCalendar2: Calendar = Calendar.getInstance()
                startCalendar2.timeInMillis = startDate
                // Both copies are moved back to midnight of their own day, so the day count
                // depends only on the dates, not on the hours.
                startCalendar2[Calendar.HOUR_OF_DAY] =
                    startCalendar2.getActualMinimum(Calendar.HOUR_OF_DAY)
                startCalendar2[Calendar.MINUTE] = startCalendar2.getActualMinimum(Calendar.MINUTE)
                startCalendar2[Calendar.SECOND] = startCalendar2.getActualMinimum(Calendar.SECOND)
                startCalendar2[Calendar.MILLISECOND] = startCalendar2.getActualMinimum(Calendar.MILLISECOND)

                val endCalendar2: Calendar = Calendar.getInstance()
                endCalendar2.timeInMillis = endDate
                endCalendar2[Calendar.HOUR_OF_DAY] =
                    endCalendar2.getActualMinimum(Calendar.HOUR_OF_DAY)
                endCalendar2[Calendar.MINUTE] = endCalendar2.getActualMinimum(Calendar.MINUTE)
                endCalendar2[Calendar.SECOND] = endCalendar2.getActualMinimum(Calendar.SECOND)
                endCalendar2[Calendar.MILLISECOND] = endCalendar2.getActualMinimum(Calendar.MILLISECOND)

                // The zone and daylight-saving offset difference is added back, so a day shortened
                // by a clock change still counts whole. Across a day with 23 hours, the midnights
                // are 23 hours apart, and adding the one extra hour of offset restores 24 hours,
                // which gives 1.
                val diff: Long = endCalendar2.timeInMillis - startCalendar2.timeInMillis +
                        (endCalendar2[Calendar.ZONE_OFFSET] + endCalendar2[Calendar.DST_OFFSET]) -
                        (startCalendar2[Calendar.ZONE_OFFSET] + startCalendar2[Calendar.DST_OFFSET])
                // toDays truncates, which is exact here because diff is a whole number of days
                // once the offsets are corrected.
                val dayDifference = TimeUnit.MILLISECONDS.toDays(diff)
                return "${sdf.format(startCalendar.time)} - ${sdf.format(endCalendar.time)}" +
                        "(+$dayDifference)"
            }
        } catch (e: ParseException) {
            // On this exception the stack trace is printed and the time text becomes an empty
            // string.
            e.printStackTrace()
            ""
        }
    }
}
