/*
 * Shows a list of CallHistory rows in a RecyclerView. Each row is bound to call_log_item through
 * data binding and gets a direction label, a label colour and a duration. A call counts as
 * outgoing when its caller's phone number equals the stored country code followed by the stored
 * phone number. Otherwise the start and end times decide between incoming and missed. Whoever
 * edits listOfLog must also call a RecyclerView notify method, because getItemCount only reads the
 * list's size and rows are not redrawn on their own.
 */
package com.fenlelix.chat.webrtc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.ConversionUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.databinding.CallLogItemBinding
import com.fenlelix.chat.home.model.CallHistory
import com.fenlelix.chat.home.model.ChatRoom

class CallLogAdapter(
    val context: Context
) : RecyclerView.Adapter<CallLogAdapter.Viewholder>() {
    /**
     * lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: CommonGroupListener
    /**
     * Rows index into this list by adapter position, so its order is the display order.
     */
    var listOfLog: MutableList<CallHistory> = arrayListOf()

    interface CommonGroupListener {
        fun onSelectGroup(view: View, chatroom: ChatRoom)
    }

    class Viewholder(val binding: CallLogItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: CallLogItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.call_log_item, parent, false
        )
        return Viewholder(binding)
    }

    override fun getItemCount(): Int = listOfLog.size

    /**
     * Every branch sets isincoming, ismissed, the label text, the label colour and the duration
     * text. A recycled holder therefore never keeps values from an earlier row.
     */
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val currentItem = listOfLog[position]
        holder.binding.callHistory = currentItem

        // Calls placed from this device's own number are outgoing
        if (currentItem.caller?.authorPhoneNum == SharedPrefs.countryCode + SharedPrefs.phoneNum) {
            holder.binding.isincoming = false
            holder.binding.ismissed = false
            holder.binding.tvWhat.text = context.getString(R.string.outgoing)
            holder.binding.tvWhat.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColor2
                )
            )
        } else {
            holder.binding.isincoming = true
            // An incoming call that ended without ever starting was missed
            holder.binding.ismissed =
                currentItem.startTime.isNullOrEmpty() && !currentItem.endTime.isNullOrEmpty()
            // With no start time, a set end time gives missed_call in textColor5. If both times
            // are empty, the label is incomming in textColor2. Any row that has a start time also
            // shows incomming in textColor2.
            if (currentItem.startTime.isNullOrEmpty()) {
                if (!currentItem.endTime.isNullOrEmpty()) {
                    holder.binding.tvWhat.text = context.getString(R.string.missed_call)
                    holder.binding.tvWhat.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textColor5
                        )
                    )
                } else {
                    holder.binding.tvWhat.text = context.getString(R.string.incomming)

                    holder.binding.tvWhat.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textColor2
                        )
                    )
                }
            } else {
                holder.binding.tvWhat.text = context.getString(R.string.incomming)

                holder.binding.tvWhat.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textColor2
                    )
                )
            }
        }

        // The duration needs both times. For example, startTime "1000" and endTime "61000" pass
        // 60000 to ConversionUtils.getTime. The times are parsed with toLong, so a non-numeric
        // string throws NumberFormatException here.
        if (!currentItem.endTime.isNullOrEmpty() && !currentItem.startTime.isNullOrEmpty()) {
            val time = ConversionUtils.getTime(
                context,
                currentItem.endTime!!.toLong() - currentItem.startTime!!.toLong()
            )
            holder.binding.tvDuration.text = time
        } else {
            holder.binding.tvDuration.text = ""
        }
    }


}
