/*
 * On a finished profile image download, compresses the image into testDestination, or keeps the
 * original when compression returns null. It then finds the Author whose authorPhoneNum equals
 * identity in a Realm transaction and stores the image path and a content URI on that author.
 * Exceptions on that path are reported through MyFirebaseCrashlytics with the image URL. On a
 * failed download it calls getUserInfo for the same author, and only when canRenewLink is true.
 */
package com.fenlelix.chat

import com.fenlelix.chat.Utils.FilesUtils
import com.fenlelix.chat.filepicker.utils.FileUtils
import com.fenlelix.chat.home.model.Author
import com.downloader.OnDownloadListener

import io.realm.Realm

import java.io.File

internal class ProfileImageDownloadListener(
    private val chatImages: File, private val fileName: String, private val imageUrl: String
    , private val identity: String
    , private val repository: AppRepository
    , private val testDestination: File, private val canRenewLink: Boolean
) : OnDownloadListener{
    override fun onDownloadComplete() {
        try {
            // The file is looked up at chatImages/fileName; when it does not exist someTask
            // returns null and no Realm write happens.
            val file = someTask(File(chatImages.path, fileName))
            if (file != null) {
                // use closes the default Realm instance once the transaction finishes or throws.
                Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                    val sender = realm.where(Author::class.java)
                        .equalTo(Author::authorPhoneNum.name, identity).findFirst()
                    if (sender != null) {
                        // If getUriToFile throws, neither avatar field is set, because the path is
                        // assigned after the URI is built.
                        try {
                            val avatarUri = FilesUtils.getUriToFile(repository.myApp.applicationContext, file)
                            sender.authourAvatarPath = file.path
                            sender.authorAvatarUri = avatarUri.toString()
                        } catch (e: java.lang.Exception) {
                            MyFirebaseCrashlytics().apiNetworkError(imageUrl, e)
                        }
                        // The author is written back even when the inner catch ran, so a failed
                        // URI step leaves the old avatar values stored.
                        realm.insertOrUpdate(sender)
                    }
                } }
            }
        } catch (e: java.lang.Exception) {
            MyFirebaseCrashlytics().apiNetworkError(imageUrl, e)
        }
    }

    // Compresses the downloaded image; keeps the original when compression yields nothing
    private fun someTask(outputfile: File): File? {
        // A missing download yields null here, which makes onDownloadComplete skip the author
        // update.
        return if (outputfile.exists()) {
            val compressed = FileUtils.CompressAndSaveLocal(
                outputfile.path,
                testDestination.path,
                fileName
            )
            if (compressed != null) compressed else outputfile
        } else null
    }

    override fun onError(error: com.downloader.Error) {
        // With canRenewLink false the error is dropped and nothing is logged or retried.
        if(canRenewLink) {
            // Request the user info again to obtain a fresh avatar link
            val realm = Realm.getDefaultInstance()
            realm.use { it.executeTransaction { realm ->
                val sender = realm.where(Author::class.java)
                    .equalTo(Author::authorPhoneNum.name, identity).findFirst()
                // When no author matches identity, no user info request is made.
                if (sender != null)
                    repository.myApp.getUserInfo(sender.countryCode, sender.phoneNumber)
            } }
        }
    }

}
