/*
 * Presents one author's profile screen and sends account and room actions to the server. init
 * reads the chat room whose private opponent is this author, the local user's own author record
 * (creating it if absent) and the author record from the default Realm, posting each into
 * LiveData. It also registers change listeners that re-post on updates. The action methods read
 * those LiveData values to build JSON events sent through MyApp. onCleared runs the stored
 * listener removals before closing the Realm.
 */
package com.fenlelix.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.RealmChangeListener

class ActivityAuthourInfoViewmodel(application: Application): AndroidViewModel(application) {
    val myApp = application as MyApp
    val repository: AppRepository = AppRepository(application)
    /**
     * Despite its name, init stores the author id passed in here.
     */
    var mLocalRoomId:Long=0
    var mAuthour = MutableLiveData<Author>()

    val realm:  Realm by lazy { Realm.getDefaultInstance() }
    var mChatRoom = MutableLiveData<ChatRoom>()
    var mMe :MutableLiveData<Author> = MutableLiveData()
    /**
     * One cleanup closure per listener that init attached to a non-null record; onCleared invokes
     * them all.
     */
    private val removeListeners = ArrayList<() -> Unit>()

    /**
     * A null id leaves every LiveData unset, so the action methods then send null targets.
     */
    fun init(localAuthId: String?){
        if(localAuthId != null){
            try {
                // A non-numeric id throws NumberFormatException here, which the catch logs,
                // skipping the room lookup; the later toLong in the author block throws again and
                // is caught there too.
                mLocalRoomId = localAuthId.toLong()
                // Matches only undeleted rooms of type 1 whose privateOpponent has this
                // localAuthorId; findFirst yields null when none exists, and null is still posted
                // below.
                val mRoom = realm.where(ChatRoom::class.java).equalTo("type",1).equalTo("privateOpponent.localAuthorId",localAuthId.toLong()).notEqualTo("isDeleted",true).findFirst()
                val roomListener = RealmChangeListener<ChatRoom> { room ->
                    if (room.isValid) {
                        mChatRoom.postValue(mRoom)
                    }
                }
                mRoom?.addChangeListener(roomListener)
                mRoom?.let { removeListeners.add { it.removeChangeListener(roomListener) } }
                mChatRoom.postValue(mRoom)
            }catch (e:Exception){
                e.printStackTrace()
            }

            // Look up the local user's own author record, creating it when missing
            var me = realm.where(Author::class.java).equalTo("authorPhoneNum","${SharedPrefs.countryCode}${SharedPrefs.phoneNum}").findFirst()
            if(me == null){
                // The write must happen inside a transaction; beginTransaction and
                // commitTransaction bracket the creation and field assignments.
                realm.beginTransaction()
                me = realm.createObject(Author::class.java,
                    ((realm.where(Author::class.java).max("localAuthorId") ?: 0).toLong()+ 1))
                me.authorPhoneNum = "${SharedPrefs.countryCode}${SharedPrefs.phoneNum}"
                me.countryCode = SharedPrefs.countryCode
                me.phoneNumber = SharedPrefs.phoneNum
                me = realm.copyToRealmOrUpdate(me)
                realm.commitTransaction()
            }
            // Re-posts the record whenever the local user's author row changes, as long as it is
            // still valid.
            val meListener = RealmChangeListener<Author> { user->
                if (user.isValid) {
                    mMe.postValue(me)
                }
            }
            me?.addChangeListener(meListener)
            me?.let { removeListeners.add { it.removeChangeListener(meListener) } }
            mMe.postValue(me)

            try {
                // An unknown id gives null, which is still posted so observers see the empty
                // state.
                val mAuthor = realm.where(Author::class.java).equalTo("localAuthorId",localAuthId.toLong()).findFirst()
                val authorListener = RealmChangeListener<Author> { author ->
                    mAuthour.postValue(author)
                }
                mAuthor?.addChangeListener(authorListener)
                mAuthor?.let { removeListeners.add { it.removeChangeListener(authorListener) } }
                mAuthour.postValue(mAuthor)
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * Reads mAuthour.value, which postValue sets only after the main thread runs the posted task,
     * so calling this right after init may still send null fields.
     */
    fun unSuspend() {
        var reqJSON = JsonObject()
        reqJSON.addProperty("ev","unsuspend")
        reqJSON.addProperty("targetcountryid",mAuthour.value?.countryCode)
        reqJSON.addProperty("targetphoneno",mAuthour.value?.phoneNumber)
        reqJSON.addProperty("callback",mAuthour.value?.authorPhoneNum)
        myApp.send(reqJSON.toString())
    }

    fun suspend() {
        var reqJSON = JsonObject()
        reqJSON.addProperty("ev","suspend")
        reqJSON.addProperty("targetcountryid",mAuthour.value?.countryCode)
        reqJSON.addProperty("targetphoneno",mAuthour.value?.phoneNumber)
        reqJSON.addProperty("callback",mAuthour.value?.authorPhoneNum)
        myApp.send(reqJSON.toString())
    }

    /**
     * The target fields depend on the room type. Type 1 rooms are addressed by the private
     * opponent's country code and phone number. Any other type, including an unset room, is
     * addressed by its identity as roomHash. The same target fields are copied into the nested
     * callback object.
     */
    fun muteNotification(){
        var reqJSON = JsonObject()
        reqJSON.addProperty("ev","mute_notify")
        reqJSON.addProperty("muteNotify","on")
        reqJSON.addProperty("showNotify","off")
        // Sends a duration of -1 with muting switched on and notifications hidden.
        reqJSON.addProperty("muteNotifyDuration","-1")
        reqJSON.addProperty("targettype",mChatRoom.value?.type)
        var callback = JsonObject()
        callback.addProperty("targettype",mChatRoom.value?.type)
        if(mChatRoom.value?.type == 1){
            val opponent = mChatRoom.value?.privateOpponent
            if(opponent != null){
                reqJSON.addProperty("targetcountryid",opponent.countryCode)
                callback.addProperty("targetcountryid",opponent.countryCode)
                reqJSON.addProperty("targetphoneno",opponent.phoneNumber)
                callback.addProperty("targetphoneno",opponent.phoneNumber)
            }
        }else{
            reqJSON.addProperty("roomHash",mChatRoom.value?.identity)
            callback.addProperty("roomHash",mChatRoom.value?.identity)
        }
        reqJSON.add("callback",callback)
        myApp.send(reqJSON.toString())
    }

    /**
     * Mirrors muteNotification's targeting but only switches muting off, with no duration or
     * showNotify field.
     */
    fun unMuteNotification(){
        var reqJSON = JsonObject()
        reqJSON.addProperty("ev","mute_notify")
        reqJSON.addProperty("muteNotify","off")
        reqJSON.addProperty("targettype",mChatRoom.value?.type)
        var callback = JsonObject()
        callback.addProperty("targettype",mChatRoom.value?.type)
        if(mChatRoom.value?.type == 1){
            val opponent = mChatRoom.value?.privateOpponent
            if(opponent != null){
                reqJSON.addProperty("targetcountryid",opponent.countryCode)
                callback.addProperty("targetcountryid",opponent.countryCode)
                reqJSON.addProperty("targetphoneno",opponent.phoneNumber)
                callback.addProperty("targetphoneno",opponent.phoneNumber)
            }
        }else{
            reqJSON.addProperty("roomHash",mChatRoom.value?.identity)
            callback.addProperty("roomHash",mChatRoom.value?.identity)
        }
        reqJSON.add("callback",callback)
        myApp.send(reqJSON.toString())
    }

    fun clearChatHistory(){
        var reqJSON = JsonObject()
        reqJSON.addProperty("ev","clear_room")
        reqJSON.addProperty("targetcountryid",mAuthour.value?.countryCode)
        reqJSON.addProperty("targetphoneno",mAuthour.value?.phoneNumber)
        myApp.send(reqJSON.toString())
    }

    override fun onCleared() {
        // Listeners are removed before the Realm closes; the order matters because removing them
        // needs the objects' Realm to be open.
        removeListeners.forEach { it() }
        realm.close()
        super.onCleared()
    }

}
