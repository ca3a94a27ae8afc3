/*
 * When a profile image download finishes, records the file's path and content URI on the Author
 * whose phone matches the response's phone with dashes removed. The update runs in one Realm
 * transaction, and use closes the instance afterwards. Failed downloads leave the author
 * unchanged.
 */
package com.fenlelix.chat

import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.response.ProfileImageChangeResponse
import com.downloader.Error
import com.downloader.OnDownloadListener
import io.realm.Realm
import java.io.File

class ProfileChangeDownloadListener(private val chatImages: File, private val fileName: String, private val repository: AppRepository, private val profileImageChangeResponse: ProfileImageChangeResponse) : OnDownloadListener {
    override fun onDownloadComplete() {
        val downloadPath = File(chatImages.path, fileName)
        val authorAvatarUri = FilesUtils.getUriToFile(repository.myApp.applicationContext, downloadPath)
        val realm = Realm.getDefaultInstance()
        realm.use { realm.executeTransaction {
            // phone is asserted non-null, so a response without a phone throws here and no author
            // is updated.
            val author = realm.where(Author::class.java).equalTo(Author::authorPhoneNum.name, profileImageChangeResponse.phone!!.replace("-", "")).findFirst()
            if (author != null) {
                author.authourAvatarPath = downloadPath.path
                author.authorAvatarUri = authorAvatarUri.toString()
                realm.insertOrUpdate(author)
            }
        } }
    }

    override fun onError(error: Error?) {

    }
}
