/*
 * Serves a fixed fragment list as ViewPager pages, each titled from title at the same index; a
 * null fm throws on construction.
 */
package com.fenlelix.chat.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerTabAdapter(
        val title: List<String>,
        val fragments: List<Fragment>,
        fm: FragmentManager?
) : FragmentPagerAdapter(fm!!) {



    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The count follows fragments, so title must be no shorter.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return title[position]
    }
}
