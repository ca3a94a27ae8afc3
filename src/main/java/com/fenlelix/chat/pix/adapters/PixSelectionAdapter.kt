/*
 * Turns each Attachment in list into one thumbnail row. onCreateViewHolder inflates the data-bound
 * item layout and keeps its binding in ViewHolder. onBindViewHolder then picks the image source
 * from the attachment's type and sets the row's background by comparing its position with
 * selectedItem. list and selectedItem are read only when a row is bound, so after replacing either
 * the caller must notify the adapter before the rows change.
 */
package com.fenlelix.chat.pix.adapters

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.PixSelectedHorizontalItemBinding
import com.fenlelix.chat.pix.modals.Attachment
import com.fenlelix.chat.pix.modals.AttachmentType
import com.bumptech.glide.Glide

import java.io.File
import java.util.ArrayList

/**
 * The thumbnail strip under the preview pager: one thumbnail per attachment, the one at
 * selectedItem framed in the accent colour. Changes reach the strip after notifyDataSetChanged.
 */
class PixSelectionAdapter(val context: Context) :
    RecyclerView.Adapter<PixSelectionAdapter.ViewHolder>() {
    var list = ArrayList<Attachment>()
    /**
     * An index into list; a value outside 0 until list.size frames no row.
     */
    var selectedItem = 0
    var layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<PixSelectedHorizontalItemBinding>(
            layoutInflater,
            R.layout.pix_selected_horizontal_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Photos load straight from url, videos as a bitmap frame of the local file at url, and
        // documents get a fixed icon; any other type leaves the image view as it is.
        when (item.type) {
            AttachmentType.IMG -> {
                Glide.with(context).load(item.url).into(holder.binding.ivImage)
            }
            AttachmentType.VID -> {
                // A still frame of the local video file.
                Glide.with(context)
                    .asBitmap()
                    .load(Uri.fromFile(File(item.url)))
                    .into(holder.binding.ivImage)
            }
            AttachmentType.DOC -> {
                Glide.with(context).load(R.drawable.ic_attach_doc).into(holder.binding.ivImage)
            }
            else -> {}
        }
        // Both branches set a colour, so a reused holder loses the frame from the position it
        // showed before.
        holder.binding.root.setBackgroundColor(
            if (position == selectedItem) ContextCompat.getColor(context, R.color.colorAccent)
            else Color.TRANSPARENT
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(val binding: PixSelectedHorizontalItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
