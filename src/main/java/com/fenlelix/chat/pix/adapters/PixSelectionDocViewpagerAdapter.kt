package com.fenlelix.chat.pix.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.PixSelectedItemBinding
import com.fenlelix.chat.pix.modals.Doc

import java.util.ArrayList

/**
 * Pages of the document preview: the document icon and the file name. Pages are built from list
 * on demand; changes to list reach the pager only after notifyDataSetChanged.
 */
class PixSelectionDocViewpagerAdapter(val context: Context) : PagerAdapter() {
    var list = ArrayList<Doc>()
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
        container.addView(binding.root)
        val item = list[position]
        // The icon at its own size rather than stretched over the page.
        binding.ivImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
        binding.ivImage.setImageResource(R.drawable.ic_attach_doc)
        binding.tvName.text = item.name
        binding.tvName.visibility = View.VISIBLE
        return binding.root
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
}
