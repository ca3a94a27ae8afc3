/*
 * Backs a group-participant settings screen. init opens Realm lazily, finds or creates the local
 * Author for the signed-in member, loads the target Author by phone number and the ChatRoom by
 * local id, and republishes each one through LiveData whenever Realm reports a change. Each
 * listener registration also stores a matching removal lambda, which onCleared runs before closing
 * the Realm. The action methods read those LiveData values to build JSON events for myApp.send, so
 * init must have posted a room and an author first.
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

class GroupInfoParticipantSettingViewmodel(application: Application) : AndroidViewModel(application) {
    val myApp = application as MyApp
    var mLocalRoomId:Long = 0
    var mChatRoom: MutableLiveData<ChatRoom> = MutableLiveData()
    var mAuthour: MutableLiveData<Author> = MutableLiveData()
    var mMe: MutableLiveData<Author> = MutableLiveData()
    val repository: AppRepository = AppRepository(application)
    /**
     * Realm opens only on the first use of realm, and keeping the Lazy lets onCleared test whether
     * it was ever opened.
     */
    private val realmDelegate = lazy {  Realm.getDefaultInstance() }
    val realm : Realm by realmDelegate
    /**
     * Holds one undo action for each listener added in init; onCleared runs them all once.
     */
    private val removeListeners = ArrayList<() -> Unit>()

    var authorizedTire2 = false
    var muted = false
    var suspended = false


    /**
     * Realm change listeners need a thread with a Looper, so init is expected to run on the main
     * thread.
     */
    fun init(localRoomId:Long,targetPhoneNumber:String){

        mLocalRoomId = localRoomId
        var me = realm.where(Author::class.java).equalTo("memberId", SharedPrefs.memberId).findFirst()
        // A missing author gets the next id after the highest localAuthorId, so a highest id of 7
        // gives 8 and an empty table gives 1.
        if (me == null){
            // No local author for the current user yet: create one from the stored credentials
            val nextID = (realm.where(Author::class.java).max("localAuthorId")?.toLong() ?: 0L) + 1
            realm.beginTransaction()
            me = realm.createObject(Author::class.java,nextID)
            // authorPhoneNum is the plain concatenation of country code and number, so "1" and
            // "5550100" give "15550100", and the target author below is looked up on this same
            // field.
            me.authorPhoneNum = SharedPrefs.countryCode + SharedPrefs.phoneNum
            me.countryCode = SharedPrefs.countryCode
            me.phoneNumber = SharedPrefs.phoneNum
            me.memberId = SharedPrefs.memberId
            me = realm.copyToRealmOrUpdate(me)
            realm.commitTransaction()

        }


        // The listener posts the captured managed object rather than the callback argument, and
        // the isValid check skips posting once the row is deleted.
        val meListener = RealmChangeListener<Author>{author->
            if (author.isValid) {
                mMe.postValue(me)
            }
        }
        me?.addChangeListener(meListener)
        me?.let { removeListeners.add { it.removeChangeListener(meListener) } }
        // postValue delivers asynchronously, so mMe.value may still be null right after init
        // returns.
        mMe.postValue(me)


        // A target that is not found stays null, so no listener is added and null is posted.
        val author = realm.where(Author::class.java).equalTo("authorPhoneNum",targetPhoneNumber).findFirst()

        val authorListener = RealmChangeListener<Author>{authour->
            if (authour.isValid) {
                mAuthour.postValue(author)
            }
        }
        author?.addChangeListener(authorListener)
        author?.let { removeListeners.add { it.removeChangeListener(authorListener) } }
        mAuthour.postValue(author)

        val room = realm.where(ChatRoom::class.java).equalTo("localRoomId", localRoomId).findFirst()

        val roomListener = RealmChangeListener<ChatRoom>{_room->
            if (_room.isValid) {
                mChatRoom.postValue(room)
            }
        }
        room?.addChangeListener(roomListener)
        room?.let { removeListeners.add { it.removeChangeListener(roomListener) } }
        mChatRoom.postValue(room)

    }
    /**
     * If realm was never accessed, no listeners were registered and no Realm is opened just to be
     * closed.
     */
    override fun onCleared() {
        super.onCleared()
        if (realmDelegate.isInitialized()) {
            removeListeners.forEach { it() }
            removeListeners.clear()
            realm.close()
        }
    }
    /**
     * Delegates entirely to the repository and does not use the Realm held here.
     */
    fun getchatRoom(authPhoneNum:String): MutableLiveData<ChatRoom> {
        return repository.getMyChatRoom(authPhoneNum)
    }
    /**
     * Each group action sends the room identity as roomHash plus the target's country code and
     * number. The !! calls throw if init has not yet delivered both the room and the author.
     */
    fun unMuteAuthour(){
        val obj = JsonObject()
        obj.addProperty("ev","group_unmute_member")
        obj.addProperty("roomHash",mChatRoom.value!!.identity!!)
        obj.addProperty("countryid",mAuthour.value!!.countryCode)
        obj.addProperty("phoneno",mAuthour.value!!.phoneNumber)
        myApp.send(obj.toString())
    }
    fun muteAuthour(){
        val obj = JsonObject()
        obj.addProperty("ev","group_mute_member")
        obj.addProperty("roomHash",mChatRoom.value!!.identity!!)
        obj.addProperty("countryid",mAuthour.value!!.countryCode)
        obj.addProperty("phoneno",mAuthour.value!!.phoneNumber)
        myApp.send(obj.toString())
    }
    fun unAuthorizeTire2Host(){
        val obj = JsonObject()
        obj.addProperty("ev","group_remove_admin")
        obj.addProperty("roomHash",mChatRoom.value!!.identity!!)
        obj.addProperty("countryid",mAuthour.value!!.countryCode)
        obj.addProperty("phoneno",mAuthour.value!!.phoneNumber)
        myApp.send(obj.toString())
    }
    fun authorizeTire2Host(){
        val obj = JsonObject()
        obj.addProperty("ev","group_add_admin")
        obj.addProperty("roomHash",mChatRoom.value!!.identity!!)
        obj.addProperty("countryid",mAuthour.value!!.countryCode)
        obj.addProperty("phoneno",mAuthour.value!!.phoneNumber)
        myApp.send(obj.toString())
    }
    fun removeParticipant(){
        val obj = JsonObject()
        obj.addProperty("ev","group_remove_user")
        obj.addProperty("roomHash",mChatRoom.value!!.identity!!)
        obj.addProperty("countryid",mAuthour.value!!.countryCode)
        obj.addProperty("phoneno",mAuthour.value!!.phoneNumber)
        myApp.send(obj.toString())
    }

    /**
     * Suspension events carry no room. They address the member by targetcountryid and
     * targetphoneno and send the combined authorPhoneNum as callback.
     */
    fun unSuspend(){
        val json = JsonObject();
        json.addProperty("ev", "unsuspend")
        json.addProperty("targetcountryid", mAuthour.value!!.countryCode);
        json.addProperty("targetphoneno",mAuthour.value!!.phoneNumber);
		json.addProperty("callback",mAuthour.value!!.authorPhoneNum!!);
        myApp.send(json.toString());
    }

    /**
     * Same payload as unSuspend, with only the event name changed.
     */
    fun suspend(){
        val json = JsonObject();
        json.addProperty("ev", "suspend")
        json.addProperty("targetcountryid", mAuthour.value!!.countryCode);
        json.addProperty("targetphoneno",mAuthour.value!!.phoneNumber);
        json.addProperty("callback",mAuthour.value!!.authorPhoneNum!!);
        myApp.send(json.toString());
    }
}
