package com.fenlelix.chat.filepicker.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.FileOutputStream

/**
 * File helpers of the picker and the download code.
 */
object FileUtils {
    /**
     * Longest side, in pixels, of a compressed image.
     */
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    /**
     * Writes a smaller copy of the image at sourcePath to destDir/fileName (the folder is created
     * when missing): scaled down to at most MAX_SIDE pixels on its longest side, in the format the
     * file name's extension names (JPEG unless .png or .webp). Returns the copy, or null when the
     * source is not a readable image or the copy cannot be written.
     */
    @JvmStatic
    fun CompressAndSaveLocal(sourcePath: String, destDir: String, fileName: String): File? {
        return try {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            BitmapFactory.decodeFile(sourcePath, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = sample
            var bitmap = BitmapFactory.decodeFile(sourcePath, options) ?: return null
            val longest = maxOf(bitmap.width, bitmap.height)
            if (longest > MAX_SIDE) {
                val scale = MAX_SIDE.toFloat() / longest
                val scaled = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scale).toInt().coerceAtLeast(1),
                    (bitmap.height * scale).toInt().coerceAtLeast(1),
                    true
                )
                if (scaled != bitmap) bitmap.recycle()
                bitmap = scaled
            }
            val dir = File(destDir)
            if (!dir.exists() && !dir.mkdirs()) return null
            val target = File(dir, fileName)
            val format = when (fileName.substringAfterLast('.', "").lowercase()) {
                "png" -> Bitmap.CompressFormat.PNG
                "webp" -> @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.JPEG
            }
            val written = FileOutputStream(target).use { bitmap.compress(format, QUALITY, it) }
            bitmap.recycle()
            if (written) target else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
