/*
 * Lists chat messages that carry files, shows each file's name and type, and forwards taps to a
 * MediaItemListener. Both empty values are written as empty text, so recycled rows do not keep old
 * values. listener is lateinit and must be assigned before any row can be tapped.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.MediaDocumentListItemBinding
import com.fenlelix.chat.home.model.Message

class MediaDocumentAdapter(
    val context: Context,
    var list: List<Message>
) : RecyclerView.Adapter<MediaDocumentAdapter.Viewholder>() {

    lateinit var listener: MediaItemListener

    class Viewholder(val binding: MediaDocumentListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Viewholder {
        val binding = DataBindingUtil.inflate<MediaDocumentListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.media_document_list_item,
            parent, false
        )
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val message = list[position]

        val filePath = Uri.parse(message.fileUri)

        val fileName = filePath.lastPathSegment
        val fileType = message.fileType

        if (fileName != null) {
            println("file name:$fileName")
            holder.binding.tvName.text = fileName
        } else holder.binding.tvName.text = ""
        if (fileType != null) {
            println("file name type:$fileType")
            holder.binding.tVType.text = fileType
        } else holder.binding.tVType.text = ""
        // The image tap looks the message up again by the position captured at bind time, while
        // the row tap uses the captured message. Both call the same listener.
        holder.binding.ivImage.setOnClickListener {
            listener.onClickMedia(list[position])
        }

        holder.binding.root.setOnClickListener {
            listener.onClickMedia(message)
        }
    }
}
