/*
 * Shows each Vid in the list as one pager page by inflating pix_selected_item and loading the
 * item's url into ivImage with Glide. The inflated root view is itself the page key:
 * instantiateItem returns it, isViewFromObject compares by identity and destroyItem removes it.
 */
package com.fenlelix.chat.pix.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.PixSelectedItemBinding
import com.fenlelix.chat.pix.modals.Vid
import com.bumptech.glide.Glide

import java.util.ArrayList

class PixSelectionVidViewpagerAdapter(val context: Context) : PagerAdapter() {
    /**
     * Read by index in instantiateItem and by size in getCount, so changes must be followed by
     * notifyDataSetChanged on the pager.
     */
    var list = ArrayList<Vid>()
    var layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key is the root returned by instantiateItem; the cast requires that root to be a
        // LinearLayout.
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<PixSelectedItemBinding>(
            layoutInflater,
            R.layout.pix_selected_item,
            container,
            false
        )
        // The page must be attached here, because inflate was called with attachToParent false.
        container.addView(binding.root)
        val item = list[position]
        Glide.with(context).load(item.url).into(binding.ivImage)
        return binding.root
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
}
