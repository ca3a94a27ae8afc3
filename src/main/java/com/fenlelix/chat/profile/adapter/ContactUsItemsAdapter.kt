/*
 * Lists ContactUsItem rows with an icon, a name, an optional description and the item's own click
 * listener. The whole list is swapped in through updateContactUsItems, which rebinds every row.
 * Icons are chosen in order of preference: remote url, then resource id, then a placeholder
 * drawable.
 */
package com.fenlelix.chat.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.ContactUsListItemBinding
import com.fenlelix.chat.profile.model.ContactUsItem
import com.bumptech.glide.Glide

import java.util.ArrayList

class ContactUsItemsAdapter(val context: Context) :
    RecyclerView.Adapter<ContactUsItemsAdapter.Viewholder>() {
    /**
     * Starts empty so the list shows no rows until updateContactUsItems is called.
     */
    var contactUsItems: List<ContactUsItem> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        // The cast only holds because the inflated layout is contact_us_list_item, whose generated
        // binding is ContactUsListItemBinding.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.contact_us_list_item,
                parent,
                false
            ) as ContactUsListItemBinding
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return contactUsItems.size
    }

    class Viewholder(val binding: ContactUsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        /**
         * A position past the end leaves the holder untouched instead of throwing.
         */
        if (position < contactUsItems.size) {
            val item = contactUsItems[position]
            try {
                // Example: iconUrl "" and iconId 0 skip both loads and fall to the placeholder; a
                // failed url load shows the same drawable through error().
                if (!item.iconUrl.isNullOrEmpty()) {
                    Glide.with(context).load(item.iconUrl).error(R.drawable.ic_menu_empty_icon)
                        .into(holder.binding.ivItem)
                } else if (item.iconId != 0) {
                    Glide.with(context).load(item.iconId).error(R.drawable.ic_menu_empty_icon)
                        .into(holder.binding.ivItem)
                } else {
                    holder.binding.ivItem.setImageResource(R.drawable.ic_menu_empty_icon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                holder.binding.ivItem.setImageResource(R.drawable.ic_menu_empty_icon)
            }
            holder.binding.tvItem.text = item.name ?: ""
            // Rows without a description collapse that line instead of showing blank space.
            holder.binding.tvItemDesc.visibility =
                if (!item.description.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.binding.tvItemDesc.text = item.description ?: ""
            // Set on every bind, even when null, so a recycled row does not keep the previous
            // item's listener.
            holder.binding.lyItem.setOnClickListener(item.clickListener)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateContactUsItems(contactUsItems: List<ContactUsItem>) {
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds all rows.
        this.contactUsItems = contactUsItems
        notifyDataSetChanged()
    }

}
