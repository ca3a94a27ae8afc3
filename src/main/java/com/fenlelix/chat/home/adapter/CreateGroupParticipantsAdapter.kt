/*
 * Fills participant rows in a RecyclerView from a list of Author objects, one row per list entry.
 * Each bind sets the avatar, rank icon, country flag and name, and resets any of them when data is
 * missing, because recycled rows still show the previous author. The country flag is looked up in
 * the country list held by the MyApp application object.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.databinding.CreateGroupParticipantItemBinding
import com.fenlelix.chat.home.model.Author
import com.bumptech.glide.Glide

class CreateGroupParticipantsAdapter(val listParticipants: ArrayList<Author>, val mContext : Context) : RecyclerView.Adapter<CreateGroupParticipantsAdapter.Viewholder>() {

    class Viewholder(val binding: CreateGroupParticipantItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = DataBindingUtil.inflate<CreateGroupParticipantItemBinding>(LayoutInflater.from(parent.context), R.layout.create_group_participant_item, parent, false)
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return listParticipants.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val data = listParticipants[position]

        if(data.authorAvatarUri.isNullOrEmpty()){
            // The pending Glide request is cleared first so a recycled row's earlier load cannot
            // replace the placeholder after it is set.
            Glide.with(mContext).clear(holder.binding.ivAvatar)
            holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
        }else{
            Glide.with(mContext)
                .load(data.authorAvatarUri)
                .error(R.drawable.avatar)
                .into(holder.binding.ivAvatar)
        }

        holder.binding.ivRank.setImageResource(UserUtils.getRankIcon(data.ranking))
        try{
            // A null countryCode throws from the !! assertion, and a non-numeric one throws from
            // toInt(). Both are caught below.
            Glide.with(mContext).load(UserUtils.getCountryIcon((mContext.applicationContext as MyApp).getCountryList(), data.countryCode!!.toInt())).into(holder.binding.ivCountry2)
        }catch (ex : Exception){
            ex.printStackTrace()
            // Setting resource 0 removes the image so a recycled row shows no flag.
            holder.binding.ivCountry2.setImageResource(0)
        }

        if(data.authourName.isNullOrEmpty()){
            holder.binding.tvName.text = ""
        }
        else{
            holder.binding.tvName.text = data.authourName?.trim()?.let { TextUtils.getDecodedText(it) }
        }

    }
}
