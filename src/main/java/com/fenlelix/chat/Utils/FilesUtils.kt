package com.fenlelix.chat.Utils

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * File helpers shared by the chat, media and download code: content URIs for the app's own files
 * (through the FileProvider the manifest declares with authority "<package>.provider"), copying,
 * deleting, opening in another app, and reading what a picked content URI is.
 */
object FilesUtils {

    /**
     * A content:// URI for a file under the app's folders that other apps may be granted to read.
     */
    @JvmStatic
    fun getUriToFile(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    /**
     * Copies src into the folder dst (created when missing) under the same name and returns the
     * copy, or null when src cannot be read.
     */
    @JvmStatic
    fun exportFile(src: File, dst: File): File? {
        if (!src.exists()) return null
        if (!dst.exists() && !dst.mkdirs()) return null
        val target = File(dst, src.name)
        // Copying a file onto itself would truncate it.
        if (target.canonicalPath == src.canonicalPath) return target
        return try {
            src.inputStream().use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            target
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Deletes a file, or a folder with everything inside it.
     */
    @JvmStatic
    fun recursiveDelete(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { recursiveDelete(it) }
        }
        file.delete()
    }

    /**
     * Opens the file behind uri in an app that can view it, with read permission granted. The type
     * comes from the file name's extension (any type when it has none).
     */
    @JvmStatic
    fun openFile(context: Context, fileName: String, uri: Uri) {
        val type = getMimeTypeFromName(fileName) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No viewer for this exact type: let the user pick any app.
            try {
                intent.setDataAndType(uri, "*/*")
                context.startActivity(Intent.createChooser(intent, fileName).apply {
                    if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            } catch (e2: ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * A file-system path for uri: the path of a file:// URI, the media store's path of a content
     * URI when it has one, otherwise the path of a copy in the cache folder. Null when unreadable.
     */
    @JvmStatic
    fun getPathFromURI(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (index >= 0) {
                            val path = cursor.getString(index)
                            if (!path.isNullOrEmpty() && File(path).canRead()) return path
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return try {
            copyToCache(context, uri).path
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The file behind uri: the file itself for a file:// URI, otherwise a copy in the cache folder
     * under the name the provider reports.
     */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri): File {
        if (ContentResolver.SCHEME_FILE == uri.scheme && uri.path != null) return File(uri.path!!)
        return copyToCache(context, uri)
    }

    @JvmStatic
    fun isImageFile(context: Context, uri: Uri): Boolean {
        return getMimeType(context, uri)?.startsWith("image/") == true
    }

    @JvmStatic
    fun isVideoFile(context: Context, uri: Uri): Boolean {
        return getMimeType(context, uri)?.startsWith("video/") == true
    }

    /**
     * The MIME type the provider reports for uri, or the one of its extension.
     */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                context.contentResolver.getType(uri)?.let { return it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return getMimeTypeFromName(getFileName(context, uri) ?: uri.toString())
    }

    private fun getMimeTypeFromName(name: String): String? {
        val extension = name.substringAfterLast('.', "").substringBefore('?').lowercase()
        if (extension.isEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    private fun getFileName(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            try {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (index >= 0) cursor.getString(index)?.substringAfterLast('/')?.let { return it }
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return uri.lastPathSegment?.substringAfterLast('/')
    }

    private fun copyToCache(context: Context, uri: Uri): File {
        var name = getFileName(context, uri)
        if (name.isNullOrEmpty()) name = "file_" + System.nanoTime()
        if (!name.contains('.')) {
            context.contentResolver.getType(uri)?.let { type ->
                MimeTypeMap.getSingleton().getExtensionFromMimeType(type)?.let { name += ".$it" }
            }
        }
        // One folder per copy, so two picks with the same name do not overwrite each other.
        val folder = File(context.cacheDir, "picked" + File.separator + System.nanoTime())
        folder.mkdirs()
        val target = File(folder, name!!)
        val input = context.contentResolver.openInputStream(uri)
            ?: throw java.io.FileNotFoundException(uri.toString())
        input.use { stream ->
            FileOutputStream(target).use { output -> stream.copyTo(output) }
        }
        return target
    }
}
