/*
 * Downloads a profile image on a background thread, compresses it into app-private storage and
 * records its path and URI on the matching Author in Realm. doInBackground starts an asynchronous
 * PRDownloader request and blocks on a latch until the completion or error callback releases it,
 * so the Boolean result reflects whether the download succeeded. On completion, someTask
 * compresses the file and an asynchronous Realm transaction updates the author. That transaction
 * is not awaited, so the result can be returned before the database changes.
 */
package com.fenlelix.chat.Utils

import android.content.Context
import android.os.AsyncTask
import com.fenlelix.chat.MyFirebaseCrashlytics
import com.fenlelix.chat.filepicker.utils.FileUtils
import com.fenlelix.chat.home.model.Author
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import io.realm.Realm
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CountDownLatch

class DownloadFilesTask(val context: Context) : AsyncTask<String, Void, Boolean>() {

    /**
     * Downloads the profile image at params[0] and stores it on the author whose
     * phone number is params[1].
     */
    override fun doInBackground(vararg params: String?): Boolean? {
        val url: String? = params[0]
        val identity: String? = params[1]
        // Starts true, so a null URL skips the download and still reports success; only onError
        // sets it false.
        var downloadedSuccess: Boolean = true
        // Count of one: whichever listener callback fires first releases the waiting thread.
        val latch = CountDownLatch(1)
        if (url != null) {
            val downloadRoot = File(context.applicationContext.filesDir, File.separator + "Fenlelix" + File.separator + "Media" + File.separator + "ChatProfile")
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmssSSS")
            val currentDateandTime: String = sdf.format(Date())
            // The query string is dropped before taking the extension, so "a.jpg?token=x" gives
            // "jpg", and a URL with no dot gives "" so no extension is appended.
            val fileExtension = url.split("?")[0].substringAfterLast(".", "")
            // The millisecond timestamp keeps the names of successive downloads distinct.
            val fileName = "IMG_PROFILE_" + currentDateandTime + if (!fileExtension.isNullOrEmpty()) "." + fileExtension else ""
            PRDownloader.download(url, downloadRoot.path, fileName)
                    .build()
                    .setOnProgressListener { progress: Progress? ->
                    }
                    .start(object : OnDownloadListener {

                        override fun onDownloadComplete() {
                            println("Async download onDownloadComplete");
                            downloadedSuccess = true;
                            try {
                                val outputfile = File(downloadRoot.path, fileName);
                                // A null result means the downloaded file is missing, and Realm is
                                // then left untouched.
                                val someFile: File? = someTask(outputfile, fileName)

                                /*
                                     * Update realm database if file is not null
                                     */
                                if (someFile != null) {
                                    // Closed in both the success and error callbacks rather than
                                    // after this block, because the transaction keeps running
                                    // after executeTransactionAsync returns.
                                    val realm = Realm.getDefaultInstance()
                                    realm.executeTransactionAsync(Realm.Transaction() {
                                        // If no author has this phone number, nothing is written.
                                        val author = it.where(Author::class.java).equalTo("authorPhoneNum", identity).findFirst()
                                        if (author != null) {
                                            try {
                                                // The URI is built before either field is set, so if
                                                // it throws, neither changes, the error is reported
                                                // and the unchanged author is still saved.
                                                val fileUri = FilesUtils.getUriToFile(context.applicationContext, someFile)
                                                author.authourAvatarPath = someFile.path
                                                author.authorAvatarUri = fileUri.toString()
                                            } catch (ex: Exception) {
                                                MyFirebaseCrashlytics().apiNetworkError(url, ex)
                                                ex.printStackTrace()
                                            }
                                            it.insertOrUpdate(author);
                                        }
                                    }, Realm.Transaction.OnSuccess {
                                        realm.close()
                                    }, Realm.Transaction.OnError {
                                        realm.close()
                                    })
                                }

                            } catch (ex: Exception) {
                                // Failures here are reported but still leave the download counted
                                // as successful.
                                MyFirebaseCrashlytics().apiNetworkError(url, ex)
                            }
                            // Released before the asynchronous transaction finishes, whatever its
                            // outcome.
                            latch.countDown()
                        }

                        override fun onError(error: Error) {
                            downloadedSuccess = false;
                            latch.countDown()
                        }
                    })
            // There is no timeout, so the thread waits until one of the callbacks runs.
            latch.await()

        }
        return downloadedSuccess
    }


    /**
     * Compresses the downloaded file into local storage if it exists.
     * @param outputfile the downloaded file.
     *
     * @return the compressed file, the original file if compression failed, or null if it does not exist
     */
    fun someTask(outputfile: File, fileName: String): File? {
        var someFile: File? = null
        if (outputfile.exists()) {
            // The compressed copy goes to the Fenlelix folder under filesDir, not the ChatProfile
            // download folder, and reuses the same file name.
            val localStorageFile = File(context.applicationContext.filesDir, File.separator + "Fenlelix")
            someFile = FileUtils.CompressAndSaveLocal(outputfile.path, localStorageFile.path, fileName)
            // When compression returns null, the uncompressed download is returned instead.
            if (someFile == null) {
                someFile = outputfile
            }
        }
        return someFile
    }
}
