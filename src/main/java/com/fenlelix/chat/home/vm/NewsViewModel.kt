package com.fenlelix.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.response.ArticleListResponse
import com.fenlelix.chat.home.model.response.ArticleResponse
import com.fenlelix.chat.home.model.response.CategoryResponse
import com.google.gson.Gson

/**
 * The news site's categories and articles (its Wordpress API). Each reply comes wrapped as
 * {"status":true, "data": <reply>} (NetworkManager.callWordpressAPI), which the response classes
 * read.
 */
class NewsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val NEWS_API_URL = "https://news.examplechat.example/wp-json/wp/v2/"
    }

    var mRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    var mLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Set once a page comes back short or past the last page; cleared by the screen on refresh. */
    var isLoadAll = false

    /** The last article page loaded, and whether one is being loaded. */
    private var loadedPage = 0
    private var loadingPage = false
    private var listGeneration = 0

    /**
     * The categories; data: CategoryResponse.
     */
    fun apiGetCategory(): LiveData<ResourceAPI<Any>> {
        return get(NEWS_API_URL + "categories", hashMapOf("per_page" to "100"), CategoryResponse::class.java) {}
    }

    /**
     * One page (from 1) of perPage articles with their embedded categories; data:
     * ArticleListResponse. The end of the list asks on every scroll event and counts the page up
     * each time: page 1 starts over, any later page is the one after the last loaded, and a call
     * while a page is loading is not sent (its LiveData stays empty).
     */
    fun apiGetArticleList(page: Int, perPage: Int): LiveData<ResourceAPI<Any>> {
        if (page <= 1) {
            loadedPage = 0
            listGeneration++
        } else if (loadingPage) {
            return MutableLiveData()
        }
        val nextPage = loadedPage + 1
        val generation = listGeneration
        loadingPage = true
        val query = hashMapOf("page" to nextPage.toString(), "per_page" to perPage.toString(), "_embed" to "1")
        return get(NEWS_API_URL + "posts", query, ArticleListResponse::class.java) { resource ->
            if (generation != listGeneration) return@get
            loadingPage = false
            if (resource.status == StatusAPI.SUCCESS) {
                loadedPage = nextPage
                if (((resource.data as ArticleListResponse).data?.size ?: 0) < perPage) isLoadAll = true
            } else {
                // Past the last page the site answers 400.
                isLoadAll = true
            }
        }
    }

    /**
     * One article with its embedded categories; data: ArticleResponse.
     */
    fun apiGetArticle(id: Long): LiveData<ResourceAPI<Any>> {
        return get(NEWS_API_URL + "posts/" + id, hashMapOf("_embed" to "1"), ArticleResponse::class.java) {}
    }

    private fun <T : Any> get(
        url: String,
        query: HashMap<String, String>,
        responseClass: Class<T>,
        onResult: (ResourceAPI<Any>) -> Unit
    ): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        if (mRefreshing.value != true) mLoading.value = true
        NetworkManager.instance.callWordpressAPI(
            url, NetworkManager.instance.apiHeaderDefaults(), query,
            object : NetworkManager.OnRequestListener {
                override fun onRequest(html: String, repository: ResourceAPI<out Any>) {
                    val resource: ResourceAPI<Any> = try {
                        if (repository.status == StatusAPI.SUCCESS) {
                            ResourceAPI.success(Gson().fromJson(repository.data as String, responseClass))
                        } else {
                            ResourceAPI.error(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ResourceAPI.error(null)
                    }
                    onResult(resource)
                    mLoading.value = false
                    mRefreshing.value = false
                    result.value = resource
                }
            },
            Request.Method.GET,
            false
        )
        return result
    }
}
