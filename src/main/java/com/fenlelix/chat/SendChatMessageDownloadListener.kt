/*
 * Handles download callbacks for a file tied to a sent chat message. Completion hands the
 * response, directory path and file name to repository.receivedFileDownloadCompleted. A failure
 * marks the matching Message as FAILED and posts a copy on EventBus, unless the user deleted it.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.userChat.model.SendChatResponse
import com.downloader.OnDownloadListener

import io.realm.Realm

import java.io.File

import org.greenrobot.eventbus.EventBus

internal class SendChatMessageDownloadListener(private val repository: AppRepository,
                                               private val sendChatResponse: SendChatResponse,
                                               private val chatImages: File,
                                               private val fileName: String
) : OnDownloadListener{

    override fun onDownloadComplete() {
        repository.receivedFileDownloadCompleted(sendChatResponse,chatImages.path,fileName)
    }

    override fun onError(error: com.downloader.Error) {
        val realm = Realm.getDefaultInstance()
        // use closes the instance after the transaction, including when the transaction throws.
        realm.use { realm.executeTransaction { realm ->
            val msg = realm.where(Message::class.java).equalTo("chatHash",sendChatResponse.chatHash).findFirst()
            // The !! throws when no message matches the response's chatHash.
            msg!!.uploadStatus = "FAILED"
            repository.myApp.mRealm.insertOrUpdate(msg)
            val message = realm.copyFromRealm(msg)
            // A message deleted by the user still gets FAILED status, but subscribers are not
            // notified of it.
            if(message.isDeletedByMe.not())
                EventBus.getDefault().post(message)
        } }
    }

}
