/*
 * After a group profile image downloads, stores the saved file's path and content URI on the
 * ChatRoom whose identity matches, inside one Realm transaction. use closes the Realm instance
 * even if the transaction throws. If no room matches, nothing changes, and download errors are
 * ignored.
 */
package com.fenlelix.chat

import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.home.model.ChatRoom
import com.downloader.Error
import com.downloader.OnDownloadListener
import io.realm.Realm
import java.io.File

class GroupProfileDownloadListener(private val chatImages: File, private val fileName: String, private val repository: AppRepository, private val identity: String) : OnDownloadListener {
    override fun onDownloadComplete() {
        val downloadPath = File(chatImages.path, fileName)
        val authorAvatarUri = FilesUtils.getUriToFile(repository.myApp.applicationContext, downloadPath)
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val chatRoom = realm.where(ChatRoom::class.java).equalTo(ChatRoom::identity.name, identity).findFirst()
                chatRoom?.let {
                    it.profilePathRef = downloadPath.path
                    it.profilePathUri = authorAvatarUri.toString()
                    realm.insertOrUpdate(it)
                }
            }
        }
    }

    override fun onError(error: Error?) {

    }
}
