/*
 * Stores a product package both as a Realm record and as a Parcelable, so the same object can be
 * persisted and passed between Android components. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. Reordering either side alone would misalign every
 * later field.
 */
package com.fenlelix.chat.home.model

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmObject

open class ProductPackage : RealmObject, Parcelable {

    var packageName: String? = null
    var packageId: Long = 0
    var productId: Long = 0
    var productName: String? = null
    var protectStatus: Int = 0
    var joinDate: Long = 0
    var policyNo: String? = null

    /**
     * Realm needs this no-argument constructor, and the parcel constructor delegates to it before
     * reading fields.
     */
    constructor() : super()

    constructor(parcel: Parcel) : this() {

        packageName = parcel.readString()
        packageId = parcel.readLong()
        productId = parcel.readLong()
        productName = parcel.readString()
        protectStatus = parcel.readInt()
        joinDate = parcel.readLong()
        policyNo = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeLong(packageId)
        parcel.writeLong(productId)
        parcel.writeString(productName)
        parcel.writeInt(protectStatus)
        parcel.writeLong(joinDate)
        parcel.writeString(policyNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR by name to rebuild instances. newArray returns a null-filled
     * array for the caller to populate.
     */
    companion object CREATOR : Parcelable.Creator<ProductPackage> {
        override fun createFromParcel(parcel: Parcel): ProductPackage {
            return ProductPackage(parcel)
        }

        override fun newArray(size: Int): Array<ProductPackage?> {
            return arrayOfNulls(size)
        }
    }
}
