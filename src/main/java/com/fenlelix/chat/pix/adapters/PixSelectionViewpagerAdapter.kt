/*
 * Builds one pager page per Attachment, filling the shared ivImage in a way that depends on the
 * attachment's type. Images load their url directly, videos load their url as a local file path
 * decoded to a still bitmap, and documents show a fixed drawable. Any other type leaves the image
 * empty. Page lifecycle matches the video-only adapter: the inflated root is returned as the key,
 * matched by identity and removed on destroy.
 */
package com.fenlelix.chat.pix.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.PixSelectedItemBinding
import com.fenlelix.chat.pix.modals.Attachment
import com.fenlelix.chat.pix.modals.AttachmentType
import com.bumptech.glide.Glide

import java.io.File
import java.util.ArrayList

class PixSelectionViewpagerAdapter(val context: Context) : PagerAdapter() {
    var list = ArrayList<Attachment>()
    var layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<PixSelectedItemBinding>(
            layoutInflater,
            R.layout.pix_selected_item,
            container,
            false
        )
        // Attached manually since inflate did not attach it; destroyItem relies on this view being
        // in the container.
        container.addView(binding.root)
        val item = list[position]
        // For example, a VID item is wrapped in File and then a file Uri, while a DOC item ignores
        // its url entirely.
        when (item.type) {
            AttachmentType.IMG -> {
                Glide.with(context).load(item.url).into(binding.ivImage)
            }
            AttachmentType.VID -> {
                // asBitmap makes Glide produce a single still frame rather than playing media;
                // item.url must be a filesystem path here, not a remote address.
                Glide.with(context)
                    .asBitmap()
                    .load(Uri.fromFile(File(item.url)))
                    .into(binding.ivImage)
            }
            AttachmentType.DOC -> {
                Glide.with(context).load(
                    R.drawable.ic_attach_doc
                ).into(binding.ivImage)
            }
            else -> {}
        }
        return binding.root
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Reverses the addView above; the cast expects the LinearLayout root that instantiateItem
        // returned.
        container.removeView(`object` as LinearLayout)
    }
}
