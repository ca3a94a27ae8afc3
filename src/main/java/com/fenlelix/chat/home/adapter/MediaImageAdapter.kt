/*
 * Shows message media as Glide-loaded thumbnails, center-cropped and with rounded corners, and
 * marks videos with an overlay icon. Taps on a thumbnail pass the message at the bound position to
 * listener. listener is lateinit and must be set before the first tap.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.MediaImageListItemBinding
import com.fenlelix.chat.home.model.Message
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class MediaImageAdapter(
    val context: Context,
    var list: List<Message>
) : RecyclerView.Adapter<MediaImageAdapter.Viewholder>() {

    lateinit var listener: MediaItemListener

    class Viewholder(val binding: MediaImageListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Viewholder {
        val binding = DataBindingUtil.inflate<MediaImageListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.media_image_list_item,
            parent, false
        )
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val message = list[position]

        // Cleared when imageUrl is null; a failed load shows default_image instead.
        message.imageUrl?.let {
            // Transforms run in order: crop to fill the view, then round the corners with a
            // 5-pixel radius.
            Glide.with(context).load(it)
                .transforms(CenterCrop(), RoundedCorners(5))
                .error(R.drawable.default_image)
                .into(holder.binding.ivImage)
        } ?: Glide.with(context).clear(holder.binding.ivImage)

        // Only the exact string "video" shows the marker. Every other type hides it, which also
        // resets recycled rows.
        if (message.type == "video") {
            holder.binding.ivVideo.visibility = View.VISIBLE
        } else {
            holder.binding.ivVideo.visibility = View.GONE
        }

        holder.binding.ivImage.setOnClickListener {
            listener.onClickMedia(list[position])
        }

    }
}
