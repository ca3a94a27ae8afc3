/*
 * Supplies a two-page pager for a chat's media. Page 0 is an image fragment built for the given
 * chatroom identity, and page 1 is a document fragment. getPageTitle gives each page a matching
 * title. The pager asks for pages by position, and getCount limits those positions to 0 and 1.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenlelix.chat.R
import com.fenlelix.chat.home.ui.MediaDocumentFragment
import com.fenlelix.chat.home.ui.MediaImageFragment

class MediaViewpagerAdapter(
    val context: Context,
    val fm: FragmentManager,
    val chatroomIdentity: String
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                MediaImageFragment.newInstance(chatroomIdentity)
            }
            1 -> {
                // Unlike page 0, this page is created without the chatroom identity.
                MediaDocumentFragment()
            } else -> {
                MediaImageFragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> {
                context.getString(R.string.media)
            }
            1 -> {
                context.getString(R.string.document)
            }
            else -> {
                context.getString(R.string.media)
            }
        }
    }

    /**
     * The page count is fixed, so only positions 0 and 1 are requested.
     */
    override fun getCount(): Int {
        return 2
    }
}
