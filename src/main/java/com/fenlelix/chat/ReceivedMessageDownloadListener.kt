/*
 * Handles download callbacks for a file attached to a received message. Completion hands the
 * response, the directory path, the file name and the shared acknowledgement flag to
 * repository.receivedFileDownloadCompleted. A failure marks the stored Message with the response's
 * chatHash as FAILED and posts a copy on EventBus.
 */
package com.fenlelix.chat

import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.userChat.model.ReceivedMessageResponse
import com.downloader.OnDownloadListener

import io.realm.Realm

import java.io.File

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

internal class ReceivedMessageDownloadListener(private val repository: AppRepository,
                                               private val response: ReceivedMessageResponse,
                                               private val chatImages: File,
                                               private val fileName: String,
                                               private val updateReceiveAck: Ref.BooleanRef
) : OnDownloadListener{

    override fun onDownloadComplete() {
        // updateReceiveAck.element is read when the callback fires, so changes made to the shared
        // Ref after this listener was built are seen.
        repository.receivedFileDownloadCompleted(response,chatImages.path,fileName,updateReceiveAck.element)
    }

    override fun onError(error: com.downloader.Error) {
        val realm = Realm.getDefaultInstance()
        try {
        realm.executeTransaction { realm ->
            val msg = realm.where(Message::class.java).equalTo("chatHash",response.chatHash).findFirst()
            // The !! throws when no message has this chatHash; the finally block still closes the
            // Realm.
            msg!!.uploadStatus = "FAILED"
            repository.myApp.mRealm.insertOrUpdate(msg)
            // copyFromRealm posts an unmanaged copy, so subscribers can still read it after the
            // Realm is closed below.
            EventBus.getDefault().post(realm.copyFromRealm(msg))
        }
        } finally {
            realm.close()
        }
    }

}
