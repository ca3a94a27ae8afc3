/*
 * Loads a chat room by its local id and asks the repository for the authors that can be added to
 * it. init must have found the room and its posted value must have been delivered before the list
 * is requested. The view model's Realm instance is closed when it is cleared.
 */
package com.fenlelix.chat.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import io.realm.OrderedRealmCollection
import io.realm.Realm

class AddParticipantSelectActivityViewmodel(application: Application): AndroidViewModel(application) {
    val myApp = application as MyApp
    val repository: AppRepository = AppRepository(application)
    var localRoomId :MutableLiveData<String> = MutableLiveData()

    val realm:  Realm by lazy { Realm.getDefaultInstance() }
    var mChatRoom = MutableLiveData<ChatRoom>()

    fun init(localRoomId: Long){
        val mChatRoomR = realm.where(ChatRoom::class.java).equalTo("localRoomId",localRoomId).findFirst()
        // A missing room posts nothing, leaving mChatRoom null.
        if(mChatRoomR != null){
            mChatRoom.postValue(mChatRoomR)
        }
    }

    fun getAddParticipantsList(): OrderedRealmCollection<Author>? {
        // The room's userList is copied into a plain ArrayList for the repository. The !! throws
        // if mChatRoom has no value yet.
        return repository.getAddParticipantsList(ArrayList(mChatRoom.value!!.userList.toList()))
    }

    override fun onCleared() {
        realm.close()
        super.onCleared()
    }

}
