/*
 * Backs a group-info screen: init(localRoomId) reads the current user's Author and the ChatRoom
 * from a lazily opened Realm, creating the Author when absent, and mirrors both into LiveData
 * through change listeners. User actions such as rename, membership and admin changes, mute, clear
 * and leave are each built as a JsonObject with an "ev" key and passed to MyApp.send. Most of
 * these read roomHash from mChatRoom.value, which stays null until a value posted by init reaches
 * the main thread, and the !! reads throw before then. Replies arrive as EventBus events in the
 * @Subscribe methods, which forward selected responses into LiveData. A group picture upload runs
 * as uploadRequest, then an S3 upload in onUploadRequestResponse, then uploadConfirm; onCleared
 * detaches the listeners and closes the Realm.
 */
package com.fenlelix.chat.home.vm

import android.app.Application
import android.webkit.MimeTypeMap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.volley.NetworkResponse
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.response.GroupAddUserResponse
import com.fenlelix.chat.home.model.response.GroupAddUsersResponse
import com.fenlelix.chat.home.model.response.GroupDeleteResponse
import com.fenlelix.chat.home.model.response.GroupLeftResponse
import com.fenlelix.chat.profile.model.response.UploadConfirmResponse
import com.fenlelix.chat.profile.model.response.UploadRequestResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.realm.Realm
import io.realm.RealmChangeListener

import java.io.File
import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupInfoViewmodel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast throws ClassCastException if the running Application is not MyApp; send is needed
     * by every outgoing event below.
     */
    private val myApp = application as MyApp
    private val repository: AppRepository = AppRepository(application)

    @JvmField var mLocalRoomId: Long? = null
    @JvmField var mChatRoom: MutableLiveData<ChatRoom> = MutableLiveData<ChatRoom>()
    private var mMe: MutableLiveData<Author> = MutableLiveData<Author>()

    /**
     * Opened on first access and confined to that thread, so init, the listeners and onCleared
     * must all touch it from the same thread.
     */
    val realm: Realm by lazy {
        Realm.getDefaultInstance();
    }
    @JvmField val mGroupAddUserResponse = MutableLiveData<GroupAddUserResponse>()
    @JvmField val mGroupAddUsersResponse = MutableLiveData<GroupAddUsersResponse>()
    @JvmField val mGroupLeftresponse = MutableLiveData<GroupLeftResponse>()
    @JvmField var mGroupDeleteResponse = MutableLiveData<GroupDeleteResponse>()


    /**
     * Read by uploadRequest; when null, the name, type and path fields are sent as JSON nulls.
     */
    @JvmField var uploadItem: File? = null

    @JvmField var amMember: Boolean = false
    @JvmField var amT1Host: Boolean = false
    @JvmField var amT2Host: Boolean = false

    private var listenedAuthor: Author? = null
    private var listenedChatRoom: ChatRoom? = null
    private var authorListener: RealmChangeListener<Author>? = null
    private var chatRoomListener: RealmChangeListener<ChatRoom>? = null

    /**
     * Must be called once before any action method, because those rely on mChatRoom.value that is
     * posted here.
     */
    fun init(localRoomId: Long) {
        this.mLocalRoomId = localRoomId

        // The lookup key is countryCode and phoneNum joined as strings, so countryCode "1" with
        // phoneNum "5550100" matches authorPhoneNum "15550100".
        var myAuthor = realm.where(Author::class.java)
            .equalTo("authorPhoneNum",
                SharedPrefs.countryCode + SharedPrefs.phoneNum
            )
            .findFirst()

        if (myAuthor == null) {
            // The new primary key is the current maximum plus one: an empty table gives null, then
            // 0, then key 1; a maximum of 7 gives key 8.
            val primaryKey = realm.where(Author::class.java).max("localAuthorId") ?: 0
            realm.beginTransaction()
            myAuthor = realm.createObject(Author::class.java, (primaryKey.toLong() + 1))
            myAuthor.authorPhoneNum =
                SharedPrefs.countryCode + SharedPrefs.phoneNum
            myAuthor.countryCode = SharedPrefs.countryCode
            myAuthor.phoneNumber = SharedPrefs.phoneNum

            myAuthor = realm.copyToRealmOrUpdate(myAuthor)
            realm.commitTransaction()
        }

        // Posts a detached copy made with copyFromRealm, so observers can read it on any thread
        // without the Realm that owns the managed object.
        authorListener = RealmChangeListener<Author> { t ->
            if (t.isValid) {
                mMe.postValue(realm.copyFromRealm(myAuthor))
            }
        }
        myAuthor?.addChangeListener(authorListener!!)

        // Kept so onCleared can remove the listener from the same managed object it was added to.
        listenedAuthor = myAuthor

        mMe.postValue(realm.copyFromRealm(myAuthor))

        val myChatRoom =
            realm.where(ChatRoom::class.java).equalTo("localRoomId", localRoomId).findFirst()

        // Unlike the author listener, this posts the managed ChatRoom itself, so observers get a
        // live Realm object that is bound to this Realm's thread.
        chatRoomListener = RealmChangeListener<ChatRoom> { t ->
            if (t?.isValid!!) {
                mChatRoom.postValue(t)
            }
        }
        // When no room has this localRoomId, no listener is attached and null is posted below.
        myChatRoom?.addChangeListener(chatRoomListener!!)
        listenedChatRoom = myChatRoom

        mChatRoom.postValue(myChatRoom)
    }

    /**
     * Comes from AppRepository and is separate from mMe, so the two can differ.
     */
    val me: Author? get() {
        return repository.me
    }

    /**
     * The listeners are detached before the Realm closes, since managed objects can no longer be
     * used once their Realm is closed.
     */
    override fun onCleared() {
        super.onCleared()
        authorListener?.let { listenedAuthor?.removeChangeListener(it) }
        chatRoomListener?.let { listenedChatRoom?.removeChangeListener(it) }
        listenedAuthor = null
        listenedChatRoom = null
        if (!realm.isClosed) {
            realm.close()
        }
    }

    fun getMGroupAddUserResponse(): MutableLiveData<GroupAddUserResponse> {
        return mGroupAddUserResponse
    }

    fun getMGroupAddUsersResponse(): MutableLiveData<GroupAddUsersResponse> {
        return mGroupAddUsersResponse
    }

    fun getMGroupLeftresponse(): MutableLiveData<GroupLeftResponse> {
        return mGroupLeftresponse
    }

    fun getMGroupDeleteResponse(): MutableLiveData<GroupDeleteResponse> {
        return mGroupDeleteResponse
    }

    /**
     * Replacing the LiveData object means observers attached to the old instance stop receiving
     * the posts from onDeleteResponse.
     */
    fun setMGroupDeleteResponse(
        mGroupDeleteResponse: MutableLiveData<GroupDeleteResponse>
    ) {
        this.mGroupDeleteResponse = mGroupDeleteResponse
    }

    /**
     * Sends group_update_info with type "name"; saveDescriptionName sends the same event with type
     * "about".
     */
    fun saveGroupNameName(newName: String) {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "group_update_info")
        eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity)
        eventJsonObject.addProperty("type", "name")
        eventJsonObject.addProperty("value", newName)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }


    fun saveDescriptionName(newName: String) {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "group_update_info")
        eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity)
        eventJsonObject.addProperty("type", "about")
        eventJsonObject.addProperty("value", newName)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }


    /**
     * The nested callback carries contentType and roomHash, which uploadConfirm later reads back
     * from the response's callback, so both must be set here for the confirm event to name the
     * right room.
     */
    fun uploadRequest(uploadCallback: String) {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "upload_request")
        eventJsonObject.addProperty("case", "groupProfile")
        eventJsonObject.addProperty("name", uploadItem?.name)
        eventJsonObject.addProperty("type", uploadItem?.let { getMimeType(it) })

        val callbackJsonObject = JsonObject()
        callbackJsonObject.addProperty("uploadCase", "groupProfile")
        callbackJsonObject.addProperty("mypath", uploadItem?.path)
        callbackJsonObject.addProperty("fileName", uploadItem?.name)
        callbackJsonObject.addProperty("contentType", uploadItem?.let { getMimeType(it) })
        callbackJsonObject.addProperty("roomHash", mChatRoom.value!!.identity)

        eventJsonObject.add("callback", callbackJsonObject)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }


    /**
     * Runs on an EventBus background thread; a response with status false is ignored, and a match
     * on either the top-level case or callback.uploadCase is enough to start the S3 upload.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onUploadRequestResponse(uploadRequestResponse: UploadRequestResponse) {
        if (uploadRequestResponse.status) {
            if (uploadRequestResponse.case == "groupProfile" || uploadRequestResponse.callback?.uploadCase == "groupProfile") {
                repository.uploadImageToAmazonS3(
                    uploadRequestResponse,
                    object : NetworkManager.OnMultipartRequestListener {
                        override fun onRequest(
                            html: String,
                            repository: ResourceAPI<*>,
                            responseHeader: NetworkResponse?
                        ) {
                            // Only StatusAPI.SUCCESS leads to the confirm step; any other status
                            // and any exception end the upload flow silently.
                            try {
                                val apiStatus = repository.status
                                when (apiStatus) {
                                    StatusAPI.SUCCESS -> {
                                        uploadConfirm(uploadRequestResponse)
                                    }
                                    else -> {}
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    })
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadConfirmResponse(uploadConfirmResponse: UploadConfirmResponse) {

    }


    /**
     * Only responses with status false are posted, so observers of mGroupAddUserResponse see
     * failures only; onAddParticipantsResponse follows the same rule.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAddParticipantResponse(groupAddUserResponse: GroupAddUserResponse) {
        if (!groupAddUserResponse.status) {
            mGroupAddUserResponse.postValue(groupAddUserResponse)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onAddParticipantsResponse(groupAddUsersResponse: GroupAddUsersResponse) {
        if (!groupAddUsersResponse.status) {
            mGroupAddUsersResponse.postValue(groupAddUsersResponse)
        }
    }

    /**
     * The opposite rule applies here: only a successful leave is posted.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLeaveResponse(groupLeftResponse: GroupLeftResponse) {
        if (groupLeftResponse.status) {
            mGroupLeftresponse.postValue(groupLeftResponse)
        }
    }


    /**
     * Delivered on the main thread, but postValue still defers the update to a later main-loop
     * pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteResponse(groupDeleteResponse: GroupDeleteResponse) {
        if (groupDeleteResponse.status) {
            mGroupDeleteResponse.postValue(groupDeleteResponse)
        }
    }

    /**
     * The object key assigned by the upload response becomes "name", and a null field, key or
     * callback value is sent as JSON null.
     */
    private fun uploadConfirm(uploadRequestResponse: UploadRequestResponse) {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "upload_confirm")
        eventJsonObject.addProperty("case", "groupProfile")
        eventJsonObject.addProperty("name", uploadRequestResponse.field?.key)
        eventJsonObject.addProperty("type", uploadRequestResponse.callback?.contentType)
        eventJsonObject.addProperty("roomHash", uploadRequestResponse.callback?.roomHash)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }

    // Falls back to defaultResult when the extension maps to no known MIME type
    fun getMimeType(
        url: File,
        defaultResult: String = "image/*"
    ): String {
        // For "photo.JPG" the extension "JPG" is lowercased to "jpg" and maps to "image/jpeg"; a
        // name with no extension, or one that Android does not recognise, keeps the default.
        var type: String = defaultResult
        MimeTypeMap.getFileExtensionFromUrl(
            url.toString()
        )?.let { extension ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())?.let { type = it }
        }
        return type
    }


    /**
     * Each Author becomes one object holding countryid and phoneno, in list order, and an empty
     * list still sends an empty users array.
     */
    fun addParticipants(participants: ArrayList<Author>) {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "group_add_users")
        eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)

        val users = JsonArray()

        for (author in participants) {
            val authorJsonObject = JsonObject()
            authorJsonObject.addProperty("countryid", author.countryCode)
            authorJsonObject.addProperty("phoneno", author.phoneNumber)

            users.add(authorJsonObject)
        }

        eventJsonObject.add("users", users)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }

    /**
     * removeParticipant, makeAsAdmin and onDissmissAsAdmin send the same payload shape and differ
     * only in the "ev" value.
     */
    fun removeParticipant(participant: Author) {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "group_remove_user")
        eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)

        eventJsonObject.addProperty("countryid", participant.countryCode)
        eventJsonObject.addProperty("phoneno", participant.phoneNumber)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }

    fun makeAsAdmin(participant: Author) {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "group_add_admin")
        eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)

        eventJsonObject.addProperty("countryid", participant.countryCode)
        eventJsonObject.addProperty("phoneno", participant.phoneNumber)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }

    fun onDissmissAsAdmin(participant: Author) {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "group_remove_admin")
        eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)

        eventJsonObject.addProperty("countryid", participant.countryCode)
        eventJsonObject.addProperty("phoneno", participant.phoneNumber)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }


    /**
     * Only the roomHash is sent; a successful reply is surfaced through onLeaveResponse.
     */
    fun exitGroup() {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "group_left")
        eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }


    /**
     * Returns the repository's LiveData for the given phone number, which is independent of
     * mChatRoom.
     */
    fun getchatRoom(authPhoneNum: String): MutableLiveData<ChatRoom> {
        return repository.getMyChatRoom(authPhoneNum)
    }

    /**
     * The fields muteNotify "on", showNotify "off" and a duration of "-1" are sent as strings, and
     * targettype is copied into both the event and its callback.
     */
    fun muteNotification() {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "mute_notify")
        eventJsonObject.addProperty("muteNotify", "on")
        eventJsonObject.addProperty("showNotify", "off")
        eventJsonObject.addProperty("muteNotifyDuration", "-1")
        eventJsonObject.addProperty("targettype", mChatRoom.value!!.type)

        val callbackJsonObject = JsonObject()
        callbackJsonObject.addProperty("targettype", mChatRoom.value!!.type)

        // Type 1 targets the room's privateOpponent by country code and phone number; if that
        // opponent is null, no target fields are added and the event is still sent.
        if (mChatRoom.value!!.type == 1) {
            if (mChatRoom.value!!.privateOpponent != null) {
                val countryCode = mChatRoom.value!!.privateOpponent!!.countryCode
                eventJsonObject.addProperty("targetcountryid", countryCode)
                callbackJsonObject.addProperty("targetcountryid", countryCode)

                val phoneNo = mChatRoom.value!!.privateOpponent!!.phoneNumber
                eventJsonObject.addProperty("targetphoneno", phoneNo)
                callbackJsonObject.addProperty("targetphoneno", phoneNo)
            }
        } else {
            // Other types need a room identity, and without one the method returns before anything
            // is sent.
            if (mChatRoom.value == null || mChatRoom.value!!.identity == null)
                return

            eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)
            callbackJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)
        }

        eventJsonObject.add("callback", callbackJsonObject)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }


    /**
     * Mirrors muteNotification but sends only muteNotify "off", and it reads identity with !!
     * without first checking for null.
     */
    fun unMuteNotification() {
        val eventJsonObject = JsonObject()
        eventJsonObject.addProperty("ev", "mute_notify")
        eventJsonObject.addProperty("muteNotify", "off")
        eventJsonObject.addProperty("targettype", mChatRoom.value!!.type)

        val callbackJsonObject = JsonObject()
        callbackJsonObject.addProperty("targettype", mChatRoom.value!!.type)

        if (mChatRoom.value!!.type == 1) {
            if (mChatRoom.value!!.privateOpponent != null) {
                val countryCode = mChatRoom.value!!.privateOpponent!!.countryCode
                eventJsonObject.addProperty("targetcountryid", countryCode)
                callbackJsonObject.addProperty("targetcountryid", countryCode)

                val phoneNo = mChatRoom.value!!.privateOpponent!!.phoneNumber
                eventJsonObject.addProperty("targetphoneno", phoneNo)
                callbackJsonObject.addProperty("targetphoneno", phoneNo)
            }
        } else {
            eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)
            callbackJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)
        }

        eventJsonObject.add("callback", callbackJsonObject)

        val eventString = eventJsonObject.toString()
        myApp.send(eventString)
    }


    /**
     * Goes through AppRepository rather than MyApp.send, and does nothing when the room or its
     * identity is null.
     */
    fun deleteGroup() {
        if (mChatRoom.value != null && mChatRoom.value!!.identity != null) {
            repository.deleteGroup(mChatRoom.value!!.identity!!)
        }
    }


    /**
     * Does nothing when the room or its identity is missing, so a call made before init's post has
     * arrived is silently dropped.
     */
    fun clearChatHistory() {
        if (mChatRoom.value != null && mChatRoom.value!!.identity != null ) {
            val eventJsonObject = JsonObject()
            eventJsonObject.addProperty("ev", "clear_room")
            eventJsonObject.addProperty("roomHash", mChatRoom.value!!.identity!!)

            val eventString = eventJsonObject.toString()
            myApp.send(eventString)
        }
    }
    fun getUploadItem(): File? {
        return uploadItem
    }

    fun setUploadItem(uploadItem: File?) {
        this.uploadItem = uploadItem
    }

    /**
     * These flags are only stored and returned here; nothing else in this class reads them.
     */
    fun isAmMember(): Boolean {
        return amMember
    }

    fun setAmMember(amMember: Boolean) {
        this.amMember = amMember
    }

    fun isAmT1Host(): Boolean {
        return amT1Host
    }

    fun setAmT1Host(amT1Host: Boolean) {
        this.amT1Host = amT1Host
    }

    fun isAmT2Host(): Boolean {
        return amT2Host
    }

    fun setAmT2Host(amT2Host: Boolean) {
        this.amT2Host = amT2Host
    }

    fun getMLocalRoomId(): Long? {
        return mLocalRoomId
    }

    fun setMLocalRoomId(localRoomId: Long?) {
        mLocalRoomId = localRoomId
    }

    fun getMChatRoom(): MutableLiveData<ChatRoom> {
        return mChatRoom
    }

    fun setMChatRoom(chatRoom: MutableLiveData<ChatRoom>) {
        mChatRoom = chatRoom
    }

    fun getMMe(): MutableLiveData<Author> {
        return mMe
    }

    fun setMMe(me: MutableLiveData<Author>) {
        mMe = me
    }

    fun getMyApp(): MyApp {
        return myApp
    }

    fun getRepository(): AppRepository {
        return repository
    }
}
