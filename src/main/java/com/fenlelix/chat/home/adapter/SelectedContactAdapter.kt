/*
 * Holds the picked Author entries and shows each with avatar, rank icon, country flag, name and a
 * close button. add, remove and the close button all edit selected and notify just the changed
 * slot, and only the close button also calls onRemove. After every change onSelectedNothing
 * reports whether the list is empty, so listener must be set first.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.MyFirebaseCrashlytics
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.databinding.SelectedContactListItemBinding
import com.fenlelix.chat.home.model.Author
import com.bumptech.glide.Glide

class SelectedContactAdapter(val context: Context) : RecyclerView.Adapter<SelectedContactAdapter.Viewholder>() {

    /**
     * Lateinit, so any list change before it is assigned throws.
     */
    lateinit var listener: SelectedContactAdapterListener

    class Viewholder(val binding: SelectedContactListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Positions here are adapter positions, so edit it only through add, remove or the close
     * button.
     */
    var selected: ArrayList<Author> = ArrayList()

    interface SelectedContactAdapterListener {

        fun onRemove(author: Author)
        fun onSelectedNothing(isEmpty: Boolean)
    }

    /**
     * Appends, so the new row's position is the old size, e.g. with 2 items the insert is at 2.
     */
    fun add(author: Author) {

        selected.add(author)
        notifyItemInserted(selected.size - 1)

        if (selected.size == 0) {
            listener.onSelectedNothing(true)
        } else {
            listener.onSelectedNothing(false)
        }
    }

    fun remove(author: Author) {

        val pos = selected.indexOf(author)        //will be -1 if not found

        selected.remove(author)
        notifyItemRemoved(pos)

        if (selected.size == 0) {
            listener.onSelectedNothing(true)
        } else {
            listener.onSelectedNothing(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {

        val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.selected_contact_list_item,
                        parent,
                        false)

        return Viewholder(binding as SelectedContactListItemBinding)

    }

    override fun getItemCount() = selected.size

    override fun onBindViewHolder(holder: Viewholder, position: Int) {

        if (position < selected.size) {
            val contact = selected[position]

            // The index is looked up at tap time, not taken from position, because earlier
            // removals shift rows; -1 means the contact is already gone, e.g. after a second quick
            // tap, and the tap is ignored.
            holder.binding.ivClose.setOnClickListener {

                val index = selected.indexOf(contact)
                if (index == -1) return@setOnClickListener

                selected.removeAt(index)
                notifyItemRemoved(index)

                listener.onRemove(contact)

                if (selected.size == 0) {
                    listener.onSelectedNothing(true)
                } else {
                    listener.onSelectedNothing(false)
                }

            }

            val imgUrl = contact.authorAvatarUri
            // Null or empty URIs skip Glide and show the default avatar, and load failures inside
            // Glide fall back to the same drawable through error().
            if (imgUrl.isNullOrEmpty()) {
                holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
            } else {
                try {
                    Glide.with(context)
                            .load(contact.authorAvatarUri)
                            .error(R.drawable.avatar)
                            .into(holder.binding.ivAvatar)
                } catch (e: Exception) {
                    holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
                    val customLogger = MyFirebaseCrashlytics()
                    customLogger.apiNetworkError(imgUrl, e)
                }
            }

            holder.binding.ivRank.setImageResource(UserUtils.getRankIcon(contact.ranking))

            // A null or non-numeric countryCode throws inside this try, so the flag image is
            // cleared rather than the bind failing.
            try {
                Glide.with(context)
                        .load(
                                UserUtils.getCountryIcon(
                                        (context.applicationContext as MyApp).countryList,
                                        contact.countryCode!!.toInt()
                                )
                        )
                        .into(holder.binding.ivCountry2)
            } catch (e: Exception) {
                e.printStackTrace()
                holder.binding.ivCountry2.setImageResource(0)
            }



            // Names are trimmed and decoded; an empty name clears the text so a recycled row shows
            // no stale name.
            contact.authourName.let {
                if (it.isNullOrEmpty()) {
                    holder.binding.tvName.text = ""

                } else {
                    holder.binding.tvName.text = TextUtils.getDecodedText(it.trim())
                }
            }
        }

    }

}
