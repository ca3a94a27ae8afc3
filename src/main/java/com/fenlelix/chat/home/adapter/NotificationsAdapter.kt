/*
 * Shows trade notifications in a RecyclerView, one row per Notification, using a fixed list and no
 * view types. Callers pass data in through updateNotifications, which replaces the whole list and
 * redraws every row. onBindViewHolder then reads one Notification per row and sets four things:
 * the row tint from its read state, the badge and message from its action, and the time text built
 * by getDateFromTimestamp. That helper formats epoch milliseconds with the device's default time
 * zone and locale.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.NotificationListItemBinding
import com.fenlelix.chat.home.model.Notification

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NotificationsAdapter(val context: Context): RecyclerView.Adapter<NotificationsAdapter.Viewholder>() {

    /**
     * Starts empty, so the list shows no rows until data arrives; assigning this directly does not
     * notify the RecyclerView, while updateNotifications does.
     */
    var notifications: List<Notification> = ArrayList()

    class Viewholder(val binding: NotificationListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return Viewholder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.notification_list_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {

        // Positions past the end are skipped, so such a row keeps whatever a recycled view last
        // showed.
        if (position < notifications.size) {
            val notification = notifications.get(position)
            holder.binding.lyNotification.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (notification.unread) R.color.newNotificationBackgroundColor else R.color.white)
            )
            // An action other than "BUY" or "SELL" still gets the buy background, but the label
            // and message below become empty strings.
            holder.binding.tvNotificationType.setBackgroundResource(
                when (notification.action) {
                    "BUY" -> R.drawable.notification_buy_bg
                    "SELL" -> R.drawable.notification_sell_bg
                    else -> R.drawable.notification_buy_bg
                }
            )
            holder.binding.tvNotificationType.text = when (notification.action) {
                "BUY" -> context.getString(R.string.notification_buy).toUpperCase(Locale.ROOT)
                "SELL" -> context.getString(R.string.notification_sell).toUpperCase(Locale.ROOT)
                else -> ""
            }
            holder.binding.tvNotificationTime.text = getDateFromTimestamp(notification.startDate, notification.endDate)
            holder.binding.tvNotificationMessage.text = when (notification.action) {
                "BUY" -> context.getString(R.string.notification_buy_currency, notification.tradingPair)
                "SELL" -> context.getString(R.string.notification_sell_currency, notification.tradingPair)
                else -> ""
            }
        }
    }

    /**
     * Stores the caller's list reference and redraws every row rather than computing per-item
     * changes.
     */
    fun updateNotifications(notifications: List<Notification>) {
        this.notifications = notifications
        notifyDataSetChanged()
    }

    /**
     * Both arguments are epoch milliseconds; for example, 9:00 to 17:30 on one day gives
     * "yyyy-MM-dd 09:00 AM - 05:30 PM" with the day filled in, while different days repeat the
     * full date on the end.
     */
    fun getDateFromTimestamp(startDate: Long, endDate: Long): String {
        return try {
            val startTime = Calendar.getInstance()
            startTime.timeInMillis = startDate

            val sdfEndTime = SimpleDateFormat("hh:mm a")
            val endTime = Calendar.getInstance()
            endTime.timeInMillis = endDate

            val sdfStartDate = SimpleDateFormat("yyyy-MM-dd")
            // Compares calendar days in the default time zone rather than a 24-hour span, so 11:50
            // PM to 12:10 AM the next day counts as two days.
            val isSameDay = sdfStartDate.format(startTime.time) == sdfStartDate.format(endTime.time)

            // On the same day the end only shows the time
            if (isSameDay) {
                SimpleDateFormat("yyyy-MM-dd hh:mm a").format(startTime.time) + " - " + sdfEndTime.format(endTime.time)
            } else {
                SimpleDateFormat("yyyy-MM-dd hh:mm a").format(startTime.time) + " - " + SimpleDateFormat("yyyy-MM-dd hh:mm a").format(endTime.time)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }
}
