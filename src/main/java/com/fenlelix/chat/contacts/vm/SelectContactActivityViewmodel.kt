/*
 * Backs the contact selection screen: it owns a Realm, keeps the signed-in user's Author in mMe,
 * and holds the tab, refresh and chat-lookup LiveData the screen binds to or observes. On creation
 * it finds or creates that Author and listens for its changes, and onCleared undoes both. Requests
 * go to the server as JSON through MyApp.send. The screen registers this object with EventBus so
 * replies reach its subscriber methods.
 */
package com.fenlelix.chat.contacts.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.contacts.model.ChatFromContactResponse
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.response.GetMemberListResponse
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectContactActivityViewmodel(application: Application) : AndroidViewModel(application) {

	val myApp = application as MyApp
	val realm = Realm.getDefaultInstance()
	private var trackedAuthor: Author? = null
	/**
	 * Posts the Author again on every change, skipping an object that has been deleted and is no
	 * longer valid.
	 */
	private val trackedAuthorListener = RealmChangeListener<Author> { element ->
		if (element.isValid){
			mMe.postValue(element)
		}
	}
	val students: RealmResults<Author> = realm.where(Author::class.java).findAll()
	var lastValue = 5
	val repository = AppRepository(application)
	var mChatFromContactResponse = MutableLiveData<ChatFromContactResponse>()
	var mMe = MutableLiveData<Author>()

	val me: Author
		get() = repository.getMe()
	var showHost = MutableLiveData<Boolean>().apply{ value = true}
	var showMember = MutableLiveData<Boolean>().apply{ value = false}
	var refreshing = MutableLiveData<Boolean>().apply{ value = false}


	/**
	 * Relays the reply to the screen's observer.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onRequestTacResponse(chatFromContactResponse: ChatFromContactResponse) {
		mChatFromContactResponse.postValue(chatFromContactResponse)
	}

	/**
	 * Finds the user's own Author by countryCode + phoneNum. If it is missing, the Author is
	 * created in a synchronous transaction with localAuthorId one above the current maximum, or 1
	 * when there is none, and then tracked.
	 */
	init {
		var authObj: Author? = this.realm.where(Author::class.java)
				.equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
				.findFirst()
		if (authObj == null) {
			var maxId = this.realm.where(Author::class.java).max("localAuthorId")
			if (maxId == null) {
				maxId = 0
			}
			this.realm.beginTransaction()
			authObj = this.realm.createObject(Author::class.java, maxId.toLong() + 1)
			authObj.authorPhoneNum = SharedPrefs.countryCode + SharedPrefs.phoneNum
			authObj.countryCode = SharedPrefs.countryCode
			authObj.phoneNumber = SharedPrefs.phoneNum
			authObj = this.realm.copyToRealmOrUpdate(authObj)
			this.realm.commitTransaction()
		}

		if(authObj != null){
			trackedAuthor = authObj
			authObj.addChangeListener(trackedAuthorListener)
		}
		mMe.postValue(authObj)
	}

	/**
	 * Removes the listener before closing the Realm it belongs to.
	 */
	override fun onCleared() {
		trackedAuthor?.removeChangeListener(trackedAuthorListener)
		trackedAuthor = null
		realm.close()
		super.onCleared()
	}

	fun getContactListFromLocal(){
		repository.getContactList()
	}
	/**
	 * Sends {"ev":"get_member_list","callback":{"isRefreshing":...}}; the server's
	 * GetMemberListResponse ends the refresh in onMessageEvent.
	 */
	fun getContactList(isRefreshing:Boolean){
		val json=JsonObject()
		json.addProperty("ev", "get_member_list")
		val callback=JsonObject()
		callback.addProperty("isRefreshing",isRefreshing)
		json.add("callback",callback)
		myApp.send(json.toString())
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(getMemberListResponse: GetMemberListResponse) {
		refreshing.value=false
	}


	fun getMembersList(url: String, lastUpdated: Long): MutableLiveData<ResourceAPI<Any>> {
		val data = MutableLiveData<ResourceAPI<Any>>()
		data.value=ResourceAPI.loading(null)
		return data
	}

	fun getCountryCodes() {
		val json=JsonObject()
		json.addProperty("ev", "country_codes")
		myApp.send(json.toString())
	}
}
