package com.fenlelix.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.Constants
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.MyChat
import com.fenlelix.chat.home.model.ProductProvider
import com.fenlelix.chat.home.model.response.GetAppCommunityResponse
import com.fenlelix.chat.home.model.response.GetProductDataResponse
import com.fenlelix.chat.home.model.response.HomeResponse
import com.fenlelix.chat.home.model.response.NotificationCountResponse
import com.fenlelix.chat.home.model.response.VersionCheckResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The dashboard: which tab is shown, the own author, the unread counts, chat deletion, the version
 * check, and the refresh of products, community, suspended list, contacts, countries and rooms when
 * the screen opens. DashboardActivity registers it on EventBus while started.
 */
class DashboardActivityViewmodel(application: Application) : AndroidViewModel(application) {

    companion object {
        /** The published app versions ({"android": "x.y.z", "ios": "x.y.z"}), next to the country list. */
        const val VERSION_URL = "https://cdn.examplechat.example/setting/version.json"
    }

    val myApp = application as MyApp
    val repository: AppRepository = AppRepository(application)

    /**
     * Opened on first access, on the main thread. The live results below stay bound to it.
     */
    val realm: Realm by lazy { Realm.getDefaultInstance() }

    /** The tab shown: the chat list at start. */
    var isPrivate: MutableLiveData<Boolean> = MutableLiveData(true)
    var isGroupChat: MutableLiveData<Boolean> = MutableLiveData(false)
    var isCall: MutableLiveData<Boolean> = MutableLiveData(false)

    var mMe: MutableLiveData<Author> = MutableLiveData()
    var mMyChat: MutableLiveData<MyChat> = MutableLiveData()
    var mNotificationUnreadCount: MutableLiveData<Int> = MutableLiveData(0)

    private var me: Author? = null
    private var rooms: RealmResults<ChatRoom>? = null
    private val meListener = RealmChangeListener<Author> { author ->
        if (author.isValid) {
            mMe.value = author
        }
    }
    private val roomsListener = RealmChangeListener<RealmResults<ChatRoom>> { results -> postMyChat(results) }

    private fun myPhoneKey() = (SharedPrefs.countryCode ?: "") + (SharedPrefs.phoneNum ?: "")

    /**
     * Posts the own author (created when missing) and again on each change, keeps the unread
     * counts of the rooms in mMyChat, and asks the server for the latest own info.
     */
    fun getMyInfo_2() {
        if (me == null) {
            me = repository.me
            me?.addChangeListener(meListener)
            mMe.value = me
        }

        if (rooms == null) {
            rooms = realm.where(ChatRoom::class.java).notEqualTo("isDeleted", true).findAll()
            rooms?.addChangeListener(roomsListener)
            rooms?.let { postMyChat(it) }
        }

        repository.getMyLatestInfo()
    }

    /**
     * The unread counts of the own account: the private and the group rooms that hold unread
     * messages.
     */
    private fun postMyChat(results: RealmResults<ChatRoom>) {
        if (!results.isValid) return
        val myChat = MyChat()
        myChat.authorPhoneNum = myPhoneKey()
        myChat.authourName = SharedPrefs.nickName
        myChat.unreadedPrivateCount = results.count { it.type == 1 && it.unreadedCount > 0 }
        myChat.unreadedGroupCount = results.count { it.type == 2 && it.unreadedCount > 0 }
        mMyChat.value = myChat
    }

    /**
     * Loads the unread notification count into mNotificationUnreadCount (0 when it cannot be read).
     */
    fun getNotificationsCount() {
        HomeApi.post(
            Constants.API_NOTIFICATION_COUNT,
            HomeApi.body(getApplication()),
            NotificationCountResponse::class.java
        ) { resource ->
            val count = if (resource.status == StatusAPI.SUCCESS) {
                (resource.data as NotificationCountResponse).data?.unreadCount ?: 0
            } else 0
            mNotificationUnreadCount.value = count
        }
    }

    /**
     * Loads the product providers (names, images, whether they carry investment tips) into
     * MyApp.productList.
     */
    fun getProductData() {
        HomeApi.post(
            Constants.API_GET_PRODUCT_DATA,
            HomeApi.body(getApplication()),
            GetProductDataResponse::class.java
        ) { resource ->
            if (resource.status == StatusAPI.SUCCESS) {
                val data = (resource.data as GetProductDataResponse).data ?: return@post
                val imageUrl = data.links?.imageUrl ?: ""
                val products = data.attributes.map { attribute ->
                    val provider = ProductProvider()
                    provider.providerId = attribute.providerId
                    provider.imageName = attribute.imageName
                    provider.name = attribute.name
                    provider.displayName = attribute.displayName
                    provider.investmentTips = attribute.investmentTips == 1
                    provider.mainImageUrl = imageUrl(imageUrl, data.links?.product?.main, attribute.imageName)
                    provider.greyImageUrl = imageUrl(imageUrl, data.links?.product?.grey, attribute.imageName)
                    provider.blackImageUrl = imageUrl(imageUrl, data.links?.product?.black, attribute.imageName)
                    provider
                }
                myApp.productList = products
            }
        }
    }

    /**
     * The address of one product image: the image base, the folder of the style, the file name,
     * joined by single slashes ("https://x/img/", "main", "a.png" give "https://x/img/main/a.png").
     */
    private fun imageUrl(base: String, folder: String?, imageName: String): String {
        return listOf(base, folder ?: "", imageName)
            .filter { it.isNotEmpty() }
            .mapIndexed { index, part -> if (index == 0) part.trimEnd('/') else part.trim('/') }
            .joinToString("/")
    }

    /**
     * Loads the community of the Fenlelix account (the whole tree and the recent members), which
     * decides whom the user may call and chat with.
     */
    fun getAppCommunity() {
        val body = HomeApi.body(getApplication())
        body["btd_user_id"] = SharedPrefs.fenlelixUserId.toString()
        SharedPrefs.fenlelixUsername?.let { body["btd_username"] = it }
        HomeApi.post(Constants.API_GET_APP_COMMUNITY, body, GetAppCommunityResponse::class.java) { resource ->
            if (resource.status == StatusAPI.SUCCESS) {
                val data = (resource.data as GetAppCommunityResponse).data ?: return@post
                SharedPrefs.communityMemberList = data.communityTree ?: listOf()
                SharedPrefs.recentCommunityMemberList = data.recentUser ?: listOf()
            }
        }
    }

    /**
     * Refreshes the members from the device's contacts.
     */
    fun getContactList() {
        repository.getContactList()
    }

    /**
     * Asks where the suspended list is; MyApp fetches and applies it when it is newer.
     */
    fun getSuspendedList() {
        repository.getSuspendedList()
    }

    fun getCountryList() {
        myApp.appRepository.getCountryList()
    }

    /**
     * Asks for the room list with each room's last message and unread count; MyApp stores the reply
     * in Realm, which the chat list shows.
     */
    fun getChatroomList() {
        val json = JsonObject()
        json.addProperty("ev", Constants.SOCKET_EVENT_HOME)
        myApp.send(json.toString())
    }

    /**
     * Asks the server to delete the room with this identity: a group by its room hash, a private
     * room by the opponent's country code and number. MyApp marks the room deleted when the reply
     * (delete_room) arrives.
     */
    fun deleteChat(identity: String) {
        val room = realm.where(ChatRoom::class.java).equalTo("identity", identity).findFirst() ?: return
        val json = JsonObject()
        json.addProperty("ev", Constants.SOCKET_EVENT_DELETE_ROOM)
        json.addProperty("targettype", room.type)
        val callback = JsonObject()
        callback.addProperty("targettype", room.type)
        if (room.type == 1) {
            val opponent = room.privateOpponent ?: return
            opponent.countryCode?.let {
                json.addProperty("targetcountryid", it)
                callback.addProperty("targetcountryid", it)
            }
            opponent.phoneNumber?.let {
                json.addProperty("targetphoneno", it)
                callback.addProperty("targetphoneno", it)
            }
        } else {
            json.addProperty("roomHash", room.identity)
            callback.addProperty("roomHash", room.identity)
        }
        json.add("callback", callback)
        myApp.send(json.toString())
    }

    /**
     * Loading, then the published versions (data: VersionCheckResponse), or error.
     */
    fun getLatestVersion(): LiveData<ResourceAPI<Any>> {
        val result = MutableLiveData<ResourceAPI<Any>>()
        result.value = ResourceAPI.loading(null)
        NetworkManager.instance.callGETAPI(VERSION_URL, object : NetworkManager.OnRequestListener {
            override fun onRequest(html: String, repository: ResourceAPI<out Any>) {
                result.value = try {
                    if (repository.status == StatusAPI.SUCCESS) {
                        ResourceAPI.success(Gson().fromJson(html, VersionCheckResponse::class.java))
                    } else {
                        ResourceAPI.error(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ResourceAPI.error(null)
                }
            }
        }, false)
        return result
    }

    /**
     * The room list has been stored by MyApp: the unread counts are read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeResponse(homeResponse: HomeResponse) {
        rooms?.let { postMyChat(it) }
    }

    override fun onCleared() {
        me?.removeChangeListener(meListener)
        rooms?.removeChangeListener(roomsListener)
        super.onCleared()
    }
}
