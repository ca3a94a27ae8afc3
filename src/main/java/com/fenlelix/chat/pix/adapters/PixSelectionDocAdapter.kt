/*
 * Shows every Doc in list as the same document icon, with the document's name as its content
 * description, since the image alone does not tell documents apart. The row at selectedItem gets
 * the accent background. Each holder is inflated once and then rebound from list and selectedItem,
 * so any change to either needs a notify call on the adapter.
 */
package com.fenlelix.chat.pix.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.PixSelectedHorizontalItemBinding
import com.fenlelix.chat.pix.modals.Doc

import java.util.ArrayList

/**
 * The thumbnail strip under the document preview pager: a document icon per document, the one at
 * selectedItem framed in the accent colour. Changes reach the strip after notifyDataSetChanged.
 */
class PixSelectionDocAdapter(val context: Context) :
    RecyclerView.Adapter<PixSelectionDocAdapter.ViewHolder>() {
    var list = ArrayList<Doc>()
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
        // There is no per-document image; only the name, read from list at this position, differs
        // between rows.
        holder.binding.ivImage.setImageResource(R.drawable.ic_attach_doc)
        holder.binding.ivImage.contentDescription = list[position].name
        // Both branches set a colour, so a reused row drops the frame from its earlier position.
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
