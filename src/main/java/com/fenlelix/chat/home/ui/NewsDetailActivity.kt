/*
 * Shows one news article as a web page inside a pull-to-refresh layout. onCreate reads a
 * serialized News from the launching intent, binds the layout, wires the back, share and refresh
 * actions, then calls loadNews to open the article link with "?appweb=YES" appended. Pulling to
 * refresh turns the spinner on and calls apiGetArticle, which fetches the article again by id
 * through NewsViewModel, rebuilds news from the response and calls loadNews again. The news field
 * is the state that share, refresh and loading all read, so nothing loads or shares while it is
 * null.
 */
package com.fenlelix.chat.home.ui

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityNewsDetailBinding
import com.fenlelix.chat.home.adapter.NewsAdapter
import com.fenlelix.chat.home.model.News
import com.fenlelix.chat.home.model.response.ArticleResponse
import com.fenlelix.chat.home.vm.NewsViewModel

/**
 * The same key names both the bundle extra on the intent and the News stored inside that bundle.
 */
const val NEWS = "news"

class NewsDetailActivity : BaseActivity() {
    lateinit var binding: ActivityNewsDetailBinding

    lateinit var viewmodel: NewsViewModel

    /**
     * Stays null when the intent has no bundle; loadNews and share then do nothing, and a refresh
     * asks for id 0.
     */
    var news: News? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()

        // The cast expects the bundle to hold a News under NEWS; with no bundle at all, news stays
        // null.
        intent?.getBundleExtra(NEWS)?.let { bundleNews ->
            news = bundleNews.getSerializable(NEWS) as News
        }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_news_detail
        )
        viewmodel = ViewModelProviders.of(this).get(NewsViewModel::class.java)

        // Copies the view model's refreshing flag onto the swipe layout's spinner, and only while
        // this activity's lifecycle is active.
        viewmodel.mRefreshing.observe(this) { refresing ->
            binding.rootLayout.isRefreshing = refresing
        }

        binding.lifecycleOwner = this

        binding.ivBack.setOnClickListener {
            finish()
        }
        // Shares only a non-empty link, sent as plain text with the suffix added, so a link L is
        // shared as "L?appweb=YES".
        binding.ivShare.setOnClickListener {
            val link = news?.link
            if (!link.isNullOrEmpty()) {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "${news?.link}?appweb=YES")
                    type = "text/plain"
                }
                val sharedIntent = Intent.createChooser(sendIntent, null)
                startActivity(sharedIntent)
            }
        }
        binding.rootLayout.setOnRefreshListener {
            viewmodel.mRefreshing.value = true
            apiGetArticle()
        }

        loadNews()
    }

    /**
     * Passes every activity result on to the binding's webview; this class does not check the
     * codes itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.webview.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes cached files from disk, not just from memory.
        binding.webview.clearCache(true)
    }

    /**
     * Back first steps through the WebView's page history, and closes the activity only when there
     * is no earlier page.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
        }
    }

    private fun apiGetArticle() {
        // Each refresh gets a new LiveData and adds one more observer to it.
        val data = viewmodel.apiGetArticle(news?.id ?: 0)
        data.observe(this) {
            // Only a successful status with a non-null response changes anything; any other result
            // leaves the current page as it is.
            if (it?.status == StatusAPI.SUCCESS) {
                val response = it.data as ArticleResponse?
                if (response != null) {
                    response.data?.let { article ->
                        news = News().apply {
                            this.viewType = NewsAdapter.TYPE_NEWS
                            // The category is the first term of the first term group; if there is
                            // none, categoryId and category keep their defaults.
                            val category = article.embedded?.wpTerm?.firstOrNull()?.firstOrNull()
                            if (category != null) {
                                this.categoryId = category.id ?: 0
                                this.category = category.name ?: ""
                            }
                            this.id = article.id ?: 0
                            // A missing date is passed as an empty string and parsed with the same
                            // pattern.
                            this.timestamp = TimeUtils.convertToTimeStamp(
                                article.date ?: "",
                                "yyyy-MM-dd'T'HH:mm:ss",
                                false,
                                false
                            )
                            this.date = article.date ?: ""
                            this.link = article.link ?: ""
                            this.title = article.title?.rendered ?: ""
                            article.yoastHeadJson?.ogDescription?.let { des ->
                                this.description = des
                            }
                            article.yoastHeadJson?.ogImage?.let { ogimages ->
                                ogimages.firstOrNull()?.let { ogimage ->
                                    this.imageUrl = ogimage.url ?: ""
                                }
                            }
                        }
                    }

                    // Runs whenever the response is non-null, even if its data was null, and then
                    // reloads the existing news.
                    loadNews()
                }
            }
        }
    }

    private fun loadNews() {
        news?.let {
            binding.webview.setDesktopMode(false)

            // Uses the same "?appweb=YES" suffix as the shared link.
            binding.webview.loadUrl("${it.link}?appweb=YES")

            binding.webview.settings.setSupportZoom(true)
            binding.webview.settings.loadWithOverviewMode = true
            binding.webview.settings.useWideViewPort = true
            binding.webview.settings.defaultTextEncodingName = "utf-8"
            binding.webview.settings.loadsImagesAutomatically = true
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.settings.setSupportMultipleWindows(false)
            binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.webview.isVerticalScrollBarEnabled = true
            // Keep link navigation inside this WebView
            binding.webview.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest
                ): Boolean {
                    // Sends newer request-based callbacks to the String overload, so both kinds of
                    // callback follow one path.
                    return shouldOverrideUrlLoading(view, request.url.toString())
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // Loads the target URL in this same view.
                    view?.loadUrl(url!!)
                    return false
                }
            }
        }
    }
}
