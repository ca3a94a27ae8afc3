/*
 * Holds a content Uri together with the File it refers to so both can travel through a Bundle or
 * Intent. The secondary constructor reads the two values back in the same order writeToParcel
 * writes them, Uri first and then File, and CREATOR builds instances through that constructor.
 */
package com.fenlelix.chat.Utils

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class MediaFile (internal val uri: Uri,
                    val file: File) : Parcelable {
    /**
     * A null Uri in the parcel fails at the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readSerializable() as File
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeSerializable(file)
    }

    /**
     * Zero: the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaFile> {
        override fun createFromParcel(parcel: Parcel): MediaFile {
            return MediaFile(parcel)
        }

        override fun newArray(size: Int): Array<MediaFile?> {
            return arrayOfNulls(size)
        }
    }
}
