/*
 * Pages through credit card records, showing each record's cardImage in its own inflated view.
 * Returning POSITION_NONE from getItemPosition makes the pager rebuild every page after
 * notifyDataSetChanged. On each primary-page change, setPrimaryItem hands the current page to
 * EnhancedDynamicHeightViewPager so the pager's height follows that page.
 */
package com.fenlelix.chat.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.fenlelix.chat.EnhancedDynamicHeightViewPager
import com.fenlelix.chat.R
import com.fenlelix.chat.databinding.ItemCreditCardBinding
import com.fenlelix.chat.profile.model.response.GetAppCreditCardDetailsResponse
import com.bumptech.glide.Glide

import java.util.ArrayList

class CreditCardAdapter(
    val context: Context,
    var creditCardList: List<GetAppCreditCardDetailsResponse.GetAppCreditCardDetailsData> = ArrayList()
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val binding: ItemCreditCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(container.context),
            R.layout.item_credit_card,
            container,
            false
        )

        binding.root.tag = position


        try {
            // Indexing sits inside the try, so an out-of-range position is caught too, leaving the
            // image cleared by setImageResource(0).
            Glide.with(context).load(creditCardList[position].cardImage).into(binding.ivCreditCard)
        } catch (e: Exception) {
            e.printStackTrace()
            binding.ivCreditCard.setImageResource(0)
        }

        container.addView(binding.root)
        return binding.root
    }

    override fun getCount(): Int {
        return creditCardList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Casting to plain View works whatever the root type of item_credit_card is.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`

    }

    override fun getItemPosition(`object`: Any): Int {
        // Every existing page is destroyed and re-instantiated after notifyDataSetChanged, so a
        // replaced creditCardList shows new images even at unchanged positions.
        return POSITION_NONE
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)

        // This adapter works only inside EnhancedDynamicHeightViewPager; any other container makes
        // this cast throw.
        val pager = container as EnhancedDynamicHeightViewPager

        // Takes the view of the primary page itself.
        // The pager then resizes its height to that child.
        val child = `object` as View
        pager.measureCurrentView(child)
    }
}
