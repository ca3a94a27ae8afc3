/*
 * Shows a flat list of News items in which some entries act as category headings, chosen by each
 * item's viewType. getItemViewType maps any viewType other than TYPE_NEWS_CATEGORY to TYPE_NEWS,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the binding back to
 * that layout's class. Article rows strip tabs and newlines from the title and description before
 * rendering them as HTML, format the timestamp, and pass taps to onNewsClickListener when it is
 * set. newsList is read directly, so after replacing it the caller must notify the adapter.
 */
package com.fenlelix.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.databinding.NewsListItemBinding
import com.fenlelix.chat.databinding.NewsListItemTitleBinding
import com.fenlelix.chat.home.model.News
import com.bumptech.glide.Glide

class NewsAdapter(val context: Context, var newsList: List<News> = ArrayList()) :
    RecyclerView.Adapter<NewsAdapter.Viewholder>() {

    companion object {
        val TYPE_NEWS = 0
        val TYPE_NEWS_CATEGORY = 1
    }

    var onNewsClickListener: OnNewsClickListener? = null

    /**
     * Holds a generic binding; onBindViewHolder casts it by view type, so the casts must match the
     * layouts chosen in onCreateViewHolder or binding throws ClassCastException.
     */
    class Viewholder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnNewsClickListener {
        fun onNewsClicked(view : View, news: News)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsAdapter.Viewholder {
        val viewholder: Viewholder
        if (viewType == TYPE_NEWS_CATEGORY) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.news_list_item_title,
                parent,
                false
            )
            viewholder = Viewholder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.news_list_item,
                parent,
                false
            )
            viewholder = Viewholder(binding)
        }

        return viewholder
    }

    override fun getItemViewType(position: Int): Int {
        // Any viewType other than TYPE_NEWS_CATEGORY falls back to an article row.
        return if (newsList[position].viewType == TYPE_NEWS_CATEGORY) {
            TYPE_NEWS_CATEGORY
        } else {
            TYPE_NEWS
        }
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    override fun onBindViewHolder(holder: NewsAdapter.Viewholder, position: Int) {
        val item = newsList[position]
        val viewType = getItemViewType(position)
        if (viewType == TYPE_NEWS_CATEGORY) {
            val binding = holder.binding as NewsListItemTitleBinding
            binding.tvCategory.text = item.category
        } else {
            val binding = holder.binding as NewsListItemBinding
            binding.lyNews.setOnClickListener {view->
                onNewsClickListener?.onNewsClicked(view, item)
            }
            // error(0) and setImageResource(0) leave the banner blank when the URL fails or is
            // missing; the else branch also clears the old banner of a recycled row.
            if (!item.imageUrl.isNullOrEmpty()) {
                Glide.with(context).load(item.imageUrl).error(
                    0
                ).into(binding.ivNewsBanner)
            } else {
                binding.ivNewsBanner.setImageResource(0)
            }
            // Tabs and newlines are removed before parsing, and the parsed text is trimmed again
            // because fromHtml can add trailing line breaks after block tags.
            binding.tvNewsTitle.setText(
                HtmlCompat.fromHtml(
                    item.title.replace(
                        "\t", ""
                    ).replace("\n", "").trim(), HtmlCompat.FROM_HTML_MODE_LEGACY
                ).trim()
            )
            binding.tvNewsDescription.setText(
                HtmlCompat.fromHtml(
                    item.description.replace(
                        "\t", ""
                    ).replace("\n", "").trim(), HtmlCompat.FROM_HTML_MODE_LEGACY
                ).trim()
            )
            // Day-first date with a 12-hour clock and AM/PM marker, from the hh and a pattern
            // letters.
            binding.tvNewsDate.text = TimeUtils.getDateFromTimestamp(
                item.timestamp,
                "dd-MM-yyyy hh:mm a"
            )
            // No divider right before a category title
            binding.dividerNews.visibility =
                if (((position + 1) < newsList.size) && newsList[position + 1].viewType == TYPE_NEWS_CATEGORY)
                    // The last item keeps its divider, because the size check fails before
                    // newsList[position + 1] is read.
                    View.GONE
                else
                    View.VISIBLE
        }
    }

}
