/*
 * Shows a list of update notices in a RecyclerView, one row per GeneralUpdates item.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder fills it. The action string
 * picks the icon, a localized title and a localized body; any other action falls back to the
 * item's own title and content. The body is then searched with getAllStringIndexes for each value
 * that was formatted into it, and every match is coloured and bolded, with the currency also
 * shrunk. Highlighting only works when the searched string matches, character for character, the
 * text the format call inserted, so date patterns and string resources used in both places must
 * change together.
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
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.databinding.GeneralUpdatesListItemBinding
import com.fenlelix.chat.home.model.GeneralUpdates

/**
 * Holds the context used for string, colour and dimension lookups and the list rows are built
 * from. The list is a public var: if it is reassigned, RecyclerView only learns of it through one
 * of the adapter's notify calls.
 */
class GeneralUpdatesAdapter(
    val context: Context,
    var generalUpdatesList: List<GeneralUpdates> = ArrayList()
) :
    RecyclerView.Adapter<GeneralUpdatesAdapter.Viewholder>() {

    /**
     * The row count is read from whichever list is currently assigned, so it stays in step with
     * generalUpdatesList on every layout pass.
     */
    override fun getItemCount(): Int {
        return generalUpdatesList.size
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views directly, without
     * findViewById.
     */
    class Viewholder(val binding: GeneralUpdatesListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val layoutInflater = LayoutInflater.from(parent.context)
        /**
         * attachToParent is false because RecyclerView attaches the row itself. The cast expects
         * general_updates_list_item to be a data-binding layout that generates
         * GeneralUpdatesListItemBinding; any other layout would fail the cast at runtime.
         */
        val listItemBinding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.general_updates_list_item, parent, false
        ) as GeneralUpdatesListItemBinding
        return Viewholder(listItemBinding)
    }

    /**
     * Called again whenever a recycled holder is reused, so every view the row shows is set on
     * each call and nothing from a previous item is left behind.
     */
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val data = generalUpdatesList[position]
        holder.binding.apply {
            // Only predict_cancel and predict_reschedule get their own icon; every other action,
            // including unknown ones, gets the generic item icon.
            ivGeneralUpdatesIcon.setImageResource(
                when (data.action) {
                    "predict_cancel" -> R.drawable.ic_general_updates_predict_cancel
                    "predict_reschedule" -> R.drawable.ic_general_updates_predict_reschedule
                    else -> R.drawable.ic_general_updates_item
                }
            )
            // Each known action formats a string resource with the field that names the other
            // party or subject, for example fromUser for transfer_in and toUser for transfer_out.
            // For an unrecognised action the server-supplied title is shown unchanged.
            tvGeneralUpdatesTitle.text = when (data.action) {
                "adjust_in" ->
                    context.getString(R.string.general_updates_adjust_in_notification_title, data.adminName)

                "adjust_out" ->
                    context.getString(R.string.general_updates_adjust_out_notification_title, data.adminName)

                "transfer_in" ->
                    context.getString(R.string.general_updates_transfer_in_notification_title, data.fromUser)

                "transfer_out" ->
                    context.getString(R.string.general_updates_transfer_out_notification_title, data.toUser)

                "withdraw" ->
                    context.getString(R.string.general_updates_withdraw_notification_title, data.bankName)

                "withdraw_confirm" ->
                    context.getString(
                        R.string.general_updates_withdraw_confirm_notification_title,
                        data.amount,
                        data.currencyDisplay
                    )

                "predict_reschedule" ->
                    context.getString(
                        R.string.general_updates_predict_reschedule_notification_title,
                        data.leagueTeam?.name
                    )

                "predict_cancel" ->
                    context.getString(
                        R.string.general_updates_predict_cancel_notification_title,
                        data.leagueTeam?.name
                    )

                else ->
                    data.title
            }
            // Builds the body as a plain String so it can be searched later. withdraw passes
            // currencyDisplay twice, once after the amount and once after the fee.
            // predict_reschedule formats rescheduledAt with the same pattern and flag used in the
            // highlight step further down. An unknown action uses content, and null becomes an
            // empty string so SpannableString always receives text.
            val notificationText = when (data.action) {
                "adjust_in" ->
                    context.getString(
                        R.string.general_updates_adjust_in_notification,
                        data.amount,
                        data.currencyDisplay,
                        data.adminName,
                        data.remarks
                    )

                "adjust_out" ->
                    context.getString(
                        R.string.general_updates_adjust_out_notification,
                        data.amount,
                        data.currencyDisplay,
                        data.adminName,
                        data.remarks
                    )

                "transfer_in" ->
                    context.getString(
                        R.string.general_updates_transfer_in_notification,
                        data.amount,
                        data.currencyDisplay,
                        data.fromUser
                    )

                "transfer_out" ->
                    context.getString(
                        R.string.general_updates_transfer_out_notification,
                        data.amount,
                        data.currencyDisplay,
                        data.toUser
                    )

                "withdraw" ->
                    context.getString(
                        R.string.general_updates_withdraw_notification,
                        data.amount,
                        data.currencyDisplay,
                        data.fee,
                        data.currencyDisplay,
                        data.bankName,
                        data.bankAccountName,
                        data.bankAccountNumber,
                    )

                "withdraw_confirm" ->
                    context.getString(
                        R.string.general_updates_withdraw_confirm_notification,
                        data.amount,
                        data.currencyDisplay,
                        data.bankAccountName,
                        data.bankAccountNumber,
                        data.bankName
                    )

                "predict_reschedule" ->
                    context.getString(
                        R.string.general_updates_predict_reschedule_notification,
                        data.leagueTeam?.name,
                        data.localTeam?.name,
                        data.visitorTeam?.name,
                        TimeUtils.getDateFromTimestamp(
                            data.rescheduledAt, "dd-MM-yyyy hh:mm a", true
                        )
                    )

                "predict_cancel" ->
                    context.getString(
                        R.string.general_updates_predict_cancel_notification,
                        data.leagueTeam?.name,
                        data.localTeam?.name,
                        data.visitorTeam?.name,
                        data.product?.name
                    )

                else ->
                    data.content ?: ""
            }

            // Spans are added to this copy, but every search below runs on notificationText. So
            // the highlight blocks are independent of each other, and their order does not change
            // which ranges are found.
            val notificationContent = SpannableString(notificationText)
            // Each highlight block follows the same scheme: skip the field if it is null or empty,
            // find every start index in the body, and cover [start, start + length) with a colour
            // span and a bold span. For example, amount "50.00" found at index 9 is styled over 9
            // until 14. Matching is plain substring search and ignores word boundaries, so a short
            // value also matches inside a longer number or word. The guard also keeps an empty
            // target out of getAllStringIndexes.
            if (!data.amount.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.amount).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.amount?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Bold is a separate span over the same range, because one span object can
                    // style only one aspect and can be attached only once.
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.amount?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The currency gets three spans: a smaller absolute text size taken in pixels from
            // R.dimen.small_text, plus the shared colour and bold. Because withdraw inserts the
            // currency twice, both occurrences are shrunk.
            if (!data.currencyDisplay.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.currencyDisplay).forEach { position ->
                    notificationContent.setSpan(
                        AbsoluteSizeSpan(
                            context.resources.getDimensionPixelSize(
                                R.dimen.small_text
                            )
                        ),
                        position,
                        position + (data.currencyDisplay?.length ?: 0),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // The size span uses SPAN_INCLUSIVE_INCLUSIVE while the others use
                    // EXCLUSIVE_EXCLUSIVE. The flags only matter for text inserted at the span
                    // edges, and this SpannableString is never edited after it is built.
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.currencyDisplay?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.currencyDisplay?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // adminName appears only in the adjust_in and adjust_out bodies; for other actions the
            // search usually finds nothing, and no span is added.
            if (!data.adminName.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.adminName).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.adminName?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.adminName?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The fee is searched separately from the amount. If the two values are equal, both
            // searches return the same indexes, and the overlapping identical spans look the same
            // as a single pair.
            if (!data.fee.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.fee).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.fee?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.fee?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The bank name is highlighted wherever it appears, which covers both the withdraw and
            // withdraw_confirm bodies, where it sits in different positions.
            if (!data.bankName.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.bankName).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.bankName?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.bankName?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Account holder name, highlighted the same way as the other text fields.
            if (!data.bankAccountName.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.bankAccountName).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.bankAccountName?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.bankAccountName?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The account number is matched as a substring. An amount or fee made only of digits
            // can also match inside it, so the number can receive spans from those earlier
            // searches as well.
            if (!data.bankAccountNumber.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.bankAccountNumber).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.bankAccountNumber?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.bankAccountNumber?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // fromUser is inserted only by transfer_in, but the search runs for every action
            // whenever the field is filled.
            if (!data.fromUser.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.fromUser).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.fromUser?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.fromUser?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // toUser is the transfer_out counterpart of fromUser and is highlighted the same way.
            if (!data.toUser.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.toUser).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.toUser?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.toUser?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // A null leagueTeam makes name null through the safe call, so isNullOrEmpty skips the
            // block.
            if (!data.leagueTeam?.name.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.leagueTeam?.name).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.leagueTeam?.name?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.leagueTeam?.name?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The two teams are highlighted as one phrase built from
            // R.string.investment_tips_predict_info, and only when both names are present. This
            // phrase is found only if the predict notification strings put the two names into the
            // body in exactly the same form. If either resource changes alone, the phrase is no
            // longer found and the teams go unstyled.
            if (!data.localTeam?.name.isNullOrEmpty() && !data.visitorTeam?.name.isNullOrEmpty()) {
                // The phrase is formatted three times, once for the search and once for each span
                // end. All three calls take the same arguments, so the lengths agree.
                getAllStringIndexes(
                    notificationText,
                    context.getString(
                        R.string.investment_tips_predict_info,
                        data.localTeam?.name,
                        data.visitorTeam?.name
                    )
                ).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + context.getString(
                            R.string.investment_tips_predict_info,
                            data.localTeam?.name,
                            data.visitorTeam?.name
                        ).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + context.getString(
                            R.string.investment_tips_predict_info,
                            data.localTeam?.name,
                            data.visitorTeam?.name
                        ).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Product name, which only the predict_cancel body inserts.
            if (!data.product?.name.isNullOrEmpty()) {
                getAllStringIndexes(notificationText, data.product?.name).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (data.product?.name?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (data.product?.name?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // A rescheduledAt of zero or less is treated as unset, so no date is searched for.
            if (data.rescheduledAt > 0L) {
                // Must use the same pattern and flag as the predict_reschedule body above;
                // otherwise the formatted date will not be found and stays unstyled. A null result
                // reaches getAllStringIndexes as null, which returns an empty list.
                val rescheduledDate = TimeUtils.getDateFromTimestamp(
                    data.rescheduledAt, "dd-MM-yyyy hh:mm a", true
                )
                getAllStringIndexes(notificationText, rescheduledDate).forEach { position ->
                    notificationContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor3
                            )
                        ),
                        position,
                        position + (rescheduledDate?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    notificationContent.setSpan(
                        StyleSpan(
                            Typeface.BOLD
                        ),
                        position,
                        position + (rescheduledDate?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // Assigning the Spannable keeps its spans; TextView renders them as styled text.
            tvGeneralUpdatesDescription.text = notificationContent
            // The row date uses createdAt with a 12-hour clock and an AM/PM marker. This date
            // is for display only and is never searched for in the description.
            tvGeneralUpdatesDate.text = TimeUtils.getDateFromTimestamp(
                data.createdAt,
                "dd-MM-yyyy hh:mm a",
                true
            )
        }
    }

    // Start index of every occurrence of target in text; empty when target is null.
    fun getAllStringIndexes(text: String, target: String?): List<Int> {
        // Collects start indexes in increasing order, because each search resumes after the
        // previous hit.
        val indexes = ArrayList<Int>()
        // A null target yields an empty list. The callers that pass fields screen out empty
        // strings with isNullOrEmpty before calling.
        if (target != null) {
            // The first search starts at index 0. For text "10 USD to 10" and target "10" this
            // returns 0.
            var index = text.indexOf(target)
            while (index >= 0) {
                indexes.add(index)
                // Resuming at index + 1, rather than index + target.length, also finds overlapping
                // matches: "aaa" with target "aa" gives [0, 1]. Continuing the earlier example,
                // the search from 1 finds 10, the search from 11 returns -1, and the loop ends
                // with [0, 10].
                index = text.indexOf(target, index + 1)
            }
        }
        // Returns an empty list when there is no match, so the forEach callers simply add no
        // spans.
        return indexes
    }
}
