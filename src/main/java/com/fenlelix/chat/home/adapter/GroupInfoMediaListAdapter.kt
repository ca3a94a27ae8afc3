/*
 * Shows each message in the list as a thumbnail image. Each row is a data-bound item whose ivMedia
 * view gets the message's fileUri loaded by Glide. updateItems swaps in a new list and redraws
 * every row.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.GroupInfoMediaListItemBinding
import com.fenlelix.chat.home.model.Message
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GroupInfoMediaListAdapter(val context: Context, var list: MutableList<Message>):RecyclerView.Adapter<GroupInfoMediaListAdapter.ViewHolder>() {

    class ViewHolder(val binding : GroupInfoMediaListItemBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupInfoMediaListAdapter.ViewHolder {
        var view  = DataBindingUtil.inflate<GroupInfoMediaListItemBinding>(LayoutInflater.from(parent.context),R.layout.group_info_media_list_item,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GroupInfoMediaListAdapter.ViewHolder, position: Int) {
        var mediaMessage =list.get(position)

        // Glide crops the image to fill the view first, then rounds its corners by 5 pixels, so
        // the rounding follows the cropped edges.
        Glide.with(context).load(mediaMessage.fileUri).transforms(CenterCrop(), RoundedCorners(5)).into(holder.binding.ivMedia)
    }
    /**
     * Keeps a copy of the given list, so later changes to the caller's list do not reach the
     * adapter, then redraws all rows because no per-item change is worked out.
     */
    fun updateItems(list: List<Message>){
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }
}
