/*
 * Author is a user record stored in Realm that also serves as the chat IUser and can be passed as
 * Serializable or Parcelable. Gson fills it from JSON, mapping the keys phone, nickname and id
 * onto three differently named properties. The no-arg constructor replaces nulls with defaults.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, so any
 * field added or moved must change in both places at once. The IUser getters expose the phone
 * number as the id and the nickname as the name.
 */
package com.fenlelix.chat.home.model

import android.os.Parcel
import android.os.Parcelable
import com.fenlelix.chat.chatkit.commons.models.IUser
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class Author : RealmObject, IUser, Serializable, Parcelable {

    /**
     * Filled from the JSON key "phone". getId returns it, so it is this user's identity as seen
     * through IUser.
     */
    @SerializedName("phone")
    var authorPhoneNum: String? = null
    var authorAvatarUri: String? = null
    var authourAvatarPath: String?  = null
    var online: Boolean = false

    @SerializedName("nickname")
    var authourName: String? = null
    var countryCode: String? = null
    var phoneNumber: String? = null
    /**
     * -1 stays here until JSON, the parcel or a caller sets a level, and memberId below follows
     * the same convention.
     */
    var userLevel = -1

    @SerializedName("id")
    var memberId = -1

    /**
     * This is the Realm primary key. Neither the no-arg constructor nor Gson sets it, so it stays
     * 0 unless a caller or the parcel supplies it.
     */
    @PrimaryKey
    var localAuthorId: Long = 0
    var contactReferenceId: String? = null
    var authourDisplayName: String? = null
    var authourAwayStatus: String? = null
    /**
     * This nullable Boolean is parcelled with writeValue and readValue rather than as a byte, so a
     * null survives the round trip.
     */
    var isHaveAiAcc: Boolean? = false
    var isUserBlocked = false
    var isSuspended: Boolean = false;
    var newAuthRef: String? = null
    var countryLogo: String? = null
    var newUserPeriod: Long? = null
    var newPeriod: Int = -1
    var lastSeen: Long? = null
    var onlineStatus: Boolean? = false
    var ranking: String? = null
    var currentPackage: String? = null
    var protectedStatus: Int = 0
    var joinDate: Long = 0L
    var productPackageArray: RealmList<ProductPackage> = RealmList()
    var abr: String? = null
    var btdUserId: Long? = 0L
    var btdUsername: String? = null

    /**
     * Realm needs a no-arg constructor. The property initializers run first and this body then
     * runs, turning nullable strings into "" and setting ranking to "Bronze".
     */
    constructor() {
        authorPhoneNum = ""
        authorAvatarUri = ""
        authourAvatarPath = ""
        authourName = ""
        countryCode = ""
        phoneNumber = ""
        userLevel = -1
        memberId = -1
        isHaveAiAcc = false
        newPeriod = -1
        onlineStatus = false
        ranking = "Bronze"
        currentPackage = ""
        productPackageArray = RealmList()
        btdUserId = 0L
    }


    /**
     * This delegates to this() so defaults exist before every field is overwritten from the parcel
     * in writeToParcel's order.
     */
    constructor(parcel: Parcel) : this() {
        authorPhoneNum = parcel.readString()
        authorAvatarUri = parcel.readString()
        authourAvatarPath = parcel.readString()
        // A boolean is read back from one byte, and any nonzero value means true.
        online = parcel.readByte() != 0.toByte()
        authourName = parcel.readString()
        countryCode = parcel.readString()
        phoneNumber = parcel.readString()
        userLevel = parcel.readInt()
        memberId = parcel.readInt()
        localAuthorId = parcel.readLong()
        contactReferenceId = parcel.readString()
        authourDisplayName = parcel.readString()
        authourAwayStatus = parcel.readString()
        // The as? cast turns a null written by writeValue, or a value of another type, into null
        // instead of throwing.
        isHaveAiAcc = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isUserBlocked = parcel.readByte() != 0.toByte()
        isSuspended = parcel.readByte() != 0.toByte()
        newAuthRef = parcel.readString()
        countryLogo = parcel.readString()
        newUserPeriod = parcel.readValue(Long::class.java.classLoader) as? Long
        newPeriod = parcel.readInt()
        lastSeen = parcel.readValue(Long::class.java.classLoader) as? Long
        onlineStatus = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        ranking = parcel.readString()
        currentPackage = parcel.readString()
        protectedStatus = parcel.readInt()
        joinDate = parcel.readLong()
        productPackageArray = RealmList()
        // writeValue stores the RealmList as a plain list, which comes back as an ArrayList. Its
        // elements are copied into a fresh RealmList, because the cast cannot yield a RealmList
        // directly.
        for (t in parcel.readValue(RealmList::class.java.classLoader) as ArrayList<ProductPackage>)
            this.productPackageArray.add(t)
        abr = parcel.readString()
        btdUserId = parcel.readValue(Long::class.java.classLoader) as? Long
        btdUsername = parcel.readString()
    }

    override fun getAvatar(): String? {
        return authorAvatarUri
    }

    override fun getName(): String? {
        return authourName
    }

    override fun getId(): String? {
        return authorPhoneNum
    }

    override fun getRank(): String? {
        return ranking
    }

    /**
     * The "0" fallback applies only to null. The no-arg constructor sets countryCode to "", and
     * that empty string is returned unchanged.
     */
    override fun getCountryId(): String? {
        return countryCode ?: "0"

    }

    /**
     * The write order here is the parcel format itself. For example, online sits between
     * authourAvatarPath and authourName, and the reader expects it in exactly that slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorPhoneNum)
        parcel.writeString(authorAvatarUri)
        parcel.writeString(authourAvatarPath)
        parcel.writeByte(if (online) 1 else 0)
        parcel.writeString(authourName)
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
        parcel.writeInt(userLevel)
        parcel.writeInt(memberId)
        parcel.writeLong(localAuthorId)
        parcel.writeString(contactReferenceId)
        parcel.writeString(authourDisplayName)
        parcel.writeString(authourAwayStatus)
        parcel.writeValue(isHaveAiAcc)
        parcel.writeByte(if (isUserBlocked) 1 else 0)
        parcel.writeByte(if (isSuspended) 1 else 0)
        parcel.writeString(newAuthRef)
        parcel.writeString(countryLogo)
        parcel.writeValue(newUserPeriod)
        parcel.writeInt(newPeriod)
        parcel.writeValue(lastSeen)
        parcel.writeValue(onlineStatus)
        parcel.writeString(ranking)
        parcel.writeString(currentPackage)
        parcel.writeInt(protectedStatus)
        parcel.writeLong(joinDate)
        // writeValue writes this list as a generic list value, which the constructor reads back
        // with readValue and then copies.
        parcel.writeValue(productPackageArray)
        parcel.writeString(abr)
        parcel.writeValue(btdUserId)
        parcel.writeString(btdUsername)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when it rebuilds an Author from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(parcel)
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }

}
