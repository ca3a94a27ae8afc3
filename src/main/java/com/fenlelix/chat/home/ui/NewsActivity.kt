/*
 * Shows a scrollable, paged list of articles grouped under category headers, with pull-to-refresh
 * and a detail screen opened on tap. Every load first fetches the category list into a map, then
 * requests one page of articles and turns each into a News entry whose category name comes from
 * that map. After each page, the whole list is sorted by category name and newest first, then
 * rebuilt with a header entry before each category group. The isLoadingArticles flag and
 * viewmodel.isLoadAll decide whether reaching the bottom of the list may request the next page.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityNewsBinding
import com.fenlelix.chat.home.adapter.NewsAdapter
import com.fenlelix.chat.home.model.News
import com.fenlelix.chat.home.model.response.ArticleListResponse
import com.fenlelix.chat.home.model.response.CategoryResponse
import com.fenlelix.chat.home.vm.NewsViewModel

class NewsActivity : BaseActivity() {

    lateinit var binding: ActivityNewsBinding
    lateinit var viewmodel: NewsViewModel
    lateinit var newsAdapter: NewsAdapter

    /**
     * Maps a category id to its name, filled by apiGetCategory and read when articles are
     * converted; it is cleared on each category load.
     */
    var categories: HashMap<Int, String> = HashMap()
    /**
     * Backing list shared with newsAdapter by reference, so every change here needs a
     * notifyDataSetChanged call to reach the screen.
     */
    var newsList: MutableList<News> = ArrayList()

    /**
     * Page number sent to the article request; it starts at 1 and is reset to 1 on refresh.
     */
    var page: Int = 1
    /**
     * True while a category or article request is running; the scroll listener checks it so that
     * only one page request starts at a time.
     */
    private var isLoadingArticles = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news)
        viewmodel = ViewModelProviders.of(this).get(NewsViewModel::class.java)

        viewmodel.apply {
            // Mirrors the view model's refreshing state onto the swipe-to-refresh spinner.
            mRefreshing.observe(this@NewsActivity, {
                binding.rootLayout.isRefreshing = it
            })

            mLoading.observe(this@NewsActivity, {
                if (it) popup.popupLoading(rootView)
                else popup.dismissPopupLoading()
            })
        }

        binding.apply {
            lifecycleOwner = this@NewsActivity

            ivBack.setOnClickListener {
                onBackPressed()
            }

            // A refresh empties the list and reloads from page 1, first the categories and then
            // the articles, so any name changes are picked up.
            rootLayout.setOnRefreshListener {
                viewmodel.mRefreshing.value = true

                viewmodel.isLoadAll = false
                page = 1
                newsList.clear()
                newsAdapter.notifyDataSetChanged()

                apiGetCategory()
            }


            newsAdapter = NewsAdapter(this@NewsActivity, newsList)

            newsAdapter.onNewsClickListener = (object : NewsAdapter.OnNewsClickListener {
                override fun onNewsClicked(view: View, news: News) {
                    buttonOneClick(view)

                    val intent = Intent(this@NewsActivity, NewsDetailActivity::class.java)
                    val bundle = Bundle().apply {
                        putSerializable("news", news)
                    }
                    // The News object goes inside a Bundle under "news", and that Bundle is the
                    // "news" extra, so the detail screen must unwrap both levels.
                    intent.putExtra("news", bundle)
                    startActivity(intent)

                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                }
            })

            rvNews.apply {
                layoutManager = LinearLayoutManager(this@NewsActivity)
                // Item animations are turned off, so each full reload redraws the list without
                // animation.
                itemAnimator = null

                adapter = newsAdapter
                isNestedScrollingEnabled = false

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Once the list cannot scroll further down, request the next page unless
                        // isLoadAll is set or a request is still running.
                        if (!recyclerView.canScrollVertically(1) && !viewmodel.isLoadAll && !isLoadingArticles) {
                            // The page number is raised before the request goes out, so
                            // apiGetArticleList asks for the next page.
                            page++
                            apiGetArticleList()
                        }
                    }
                })
            }

            // The empty-state view starts hidden; the request callbacks show it when the list is
            // still empty after a load.
            lyNoNews.visibility = View.GONE

            newsList.clear()
            apiGetCategory()
        }
    }


    /**
     * Only a successful category load with a response body goes on to load articles; failures and
     * errors just clear the busy flag and show the empty view if nothing is listed.
     */
    private fun apiGetCategory() {
        isLoadingArticles = true
        viewmodel.apiGetCategory().observe(this, Observer {
            when (it?.status) {
                StatusAPI.SUCCESS -> {
                    isLoadingArticles = false
                    categories.clear()

                    val categoryResponse = it?.data as CategoryResponse?
                    categoryResponse?.apply {
                        data?.apply {
                            for (category in this) {
                                val id = category.id ?: 0
                                val name = category.name ?: ""

                                categories[id] = name
                            }
                        }

                        // The article page is requested only after the category map is filled, so
                        // the new items can be given category names.
                        apiGetArticleList()
                    }
                }

                StatusAPI.FAILED -> {
                    isLoadingArticles = false
                    binding.lyNoNews.visibility = if (newsList.isEmpty()) View.VISIBLE else View.GONE
                }

                StatusAPI.ERROR -> {
                    isLoadingArticles = false
                    binding.lyNoNews.visibility = if (newsList.isEmpty()) View.VISIBLE else View.GONE
                }
                else -> {}
            }
        })
    }


    /**
     * Requests 50 articles for the current page and appends them to the list, then regroups the
     * full list. Failures leave the list unchanged.
     */
    private fun apiGetArticleList() {
        isLoadingArticles = true
        viewmodel.apiGetArticleList(page, 50).observe(this, Observer {
            when (it?.status) {
                StatusAPI.SUCCESS -> {
                    isLoadingArticles = false
                    val articleResponse = it?.data as ArticleListResponse?
                    articleResponse?.apply {
                        data?.apply {
                            for (article in this) {
                                val news = News()
                                news.viewType = NewsAdapter.TYPE_NEWS

                                news.id = article.id ?: 0L

                                val date = article.date ?: ""
                                // Converts the article date with the pattern shown; an absent date
                                // is passed on as an empty string.
                                news.timestamp = TimeUtils.convertToTimeStamp(date, "yyyy-MM-dd'T'HH:mm:ss", false, false)
                                news.date = article.date ?: ""

                                news.link = article.link ?: ""
                                news.title = article.title?.rendered ?: ""

                                val categoryIds = article.categories
                                if (!categoryIds.isNullOrEmpty()) {
                                    // Only the first category id of an article is used, so an
                                    // article with several categories appears in one group only.
                                    news.categoryId = categoryIds[0].toInt()
                                    news.category = categories[news.categoryId] ?: ""
                                }

                                val ogDescription = article.yoastHeadJson?.ogDescription
                                if (ogDescription != null) news.description = ogDescription

                                val ogImages = article.yoastHeadJson?.ogImage
                                if (ogImages != null && ogImages.isNotEmpty())
                                    // Takes the first image's URL, or an empty string if that
                                    // image has no URL.
                                    ogImages[0]?.let { image -> news.imageUrl = image.url ?: "" }

                                newsList.add(news)
                            }
                        }
                    }

                    // Keeps only entries whose viewType is 0, then sorts them by category name and
                    // then by timestamp, newest first. For example, items (Sports, t=5), (Arts,
                    // t=2), (Sports, t=9) sort to Arts t=2, Sports t=9, Sports t=5.
                    val sortedList = newsList.asSequence().filter { it.viewType == 0 }
                            .sortedWith(compareBy<News> { it.category }.thenByDescending { it.timestamp })
                            .toMutableList()

                    // Rebuild the list grouped by category, with a header item before each group
                    newsList.clear()
                    // Holds the id of the group being built; a header is added each time a sorted
                    // item's id differs from it.
                    var categoryId = 0
                    for (news in sortedList) {
                        // Items with category id 0, which is the case for articles that had no
                        // categories, are left out of the rebuilt list.
                        if (news.categoryId != 0) {
                            if (news.categoryId != categoryId) {
                                categoryId = news.categoryId

                                val categoryNews = News().apply {
                                    viewType = NewsAdapter.TYPE_NEWS_CATEGORY
                                    this.categoryId = news.categoryId
                                    this.category = news.category
                                }
                                newsList.add(categoryNews)
                            }

                            newsList.add(news)
                        }
                    }

                    // The list was rebuilt in place, so the whole adapter is refreshed rather than
                    // only the new range.
                    newsAdapter.notifyDataSetChanged()

                    // If nothing survived the regrouping, the empty-state view is shown.
                    binding.lyNoNews.visibility = if (newsList.isEmpty()) View.VISIBLE else View.GONE
                }

                StatusAPI.FAILED -> {
                    isLoadingArticles = false
                    binding.lyNoNews.visibility = if (newsList.isEmpty()) View.VISIBLE else View.GONE
                }

                StatusAPI.ERROR -> {
                    isLoadingArticles = false
                    binding.lyNoNews.visibility = if (newsList.isEmpty()) View.VISIBLE else View.GONE
                }
                else -> {}
            }
        })
    }
}
