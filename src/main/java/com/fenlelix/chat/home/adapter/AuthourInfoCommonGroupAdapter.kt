/*
 * Shows the chat rooms in listOfGroup, each with its photo, its name and a comma-joined list of
 * member names, and passes row taps to CommonGroupListener. Callers fill listOfGroup and have to
 * notify the adapter themselves, since nothing here does.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.CommonGroupListItemBinding
import com.fenlelix.chat.home.model.ChatRoom
import com.bumptech.glide.Glide

class AuthourInfoCommonGroupAdapter(val context: Context) :
    RecyclerView.Adapter<AuthourInfoCommonGroupAdapter.Viewholder>() {

    var listOfGroup = ArrayList<ChatRoom>()

    lateinit var listener: CommonGroupListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = DataBindingUtil.inflate<CommonGroupListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.common_group_list_item,
            parent,
            false
        )

        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return listOfGroup.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {

        val chatroom = listOfGroup[position]

        // If the photo fails to load, Glide shows the default avatar.
        Glide.with(context).load(Uri.parse(chatroom.dialogPhoto)).error(
            R.drawable.avatar
        ).into(holder.binding.dialogAvatar)
        holder.binding.dialogName.text = chatroom.dialogName


        // A member with no name adds an empty entry, except at the front, where no comma has been
        // written yet. For example, ["Ann", null, "Bob"] gives "Ann,,Bob", while [null, "Bob"]
        // gives "Bob".
        var memeberlist = ""
        for (user in chatroom.userList) {

            memeberlist = memeberlist + (if (memeberlist.isEmpty()) "" else ",") + user.authourName.isNullOrEmpty().let {
                if (it) {
                    ""
                } else {
                    user.authourName!!
                }
            }
        }
        holder.binding.membersList.text = memeberlist
        holder.binding.root.setOnClickListener {
            // Taps are dropped until listener has been assigned.
            if (::listener.isInitialized) listener.onSelectGroup(it, chatroom)
        }
    }

    class Viewholder(val binding: CommonGroupListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    interface CommonGroupListener {
        fun onSelectGroup(view: View, chatroom: ChatRoom)
    }
}
