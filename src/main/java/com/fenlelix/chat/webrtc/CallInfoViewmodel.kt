/*
 * Holds the Author shown on the call-info screen. init looks up an Author by localAuthorId in a
 * Realm opened on first use, posts it to mAuthour, and registers authorListener so that later
 * changes to that object are posted as well. Only one Author is observed at a time, because
 * calling init again detaches the listener from the previous one. getchatRoom passes the request
 * to AppRepository. onCleared detaches the listener and closes the Realm.
 */
package com.fenlelix.chat.webrtc

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import io.realm.Realm
import io.realm.RealmChangeListener

class CallInfoViewmodel(application: Application):AndroidViewModel(application) {
     val myApp:MyApp
     val repository:AppRepository
     /**
      * Stored even when no Author matches, because the activity runs its own query with it.
      */
     var mLocalRoomId:Long=0
     var mAuthour= MutableLiveData<Author>()
    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }
    private var mObservedAuthor: Author? = null

    init {
        myApp=application as MyApp
        repository= AppRepository(application)
        }

    /**
     * Does nothing if no Author has this id. Both the initial value and every change are delivered
     * with postValue, so mAuthour may still be empty right after this returns.
     */
    private val authorListener = RealmChangeListener<Author> { changedAuthor ->
                mAuthour.postValue(changedAuthor)
            }

    fun init(localAuthId:Long){
        mLocalRoomId=localAuthId
        val author = realm.where(Author::class.java)
            .equalTo("localAuthorId",localAuthId)
            .findFirst() ?: return
        // Detaching before replacing stops an earlier author from still posting into mAuthour.
        mObservedAuthor?.removeChangeListener(authorListener)
        mObservedAuthor = author
        author.addChangeListener(authorListener)
         mAuthour.postValue(author)
    }

    fun getchatRoom(authPhoneNum: String):MutableLiveData<ChatRoom>{
         return repository.getMyChatRoom(authPhoneNum)
    }

    override fun onCleared() {
        mObservedAuthor?.removeChangeListener(authorListener)
        mObservedAuthor = null
        realm.close()
        super.onCleared()
    }

}
