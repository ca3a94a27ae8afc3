/*
 * Keeps the local Realm member store in line with the server as a foreground service. A start
 * carries a GetMemberListResponse; when a refresh was asked for or the server copy is newer, the
 * service downloads the member-list JSON from its file URL. The four lists in it are written into
 * Realm in one async transaction, and the last list written stores the new timestamp, stops the
 * service and posts the response back on EventBus. After that transaction commits, every stored
 * Author is sent to the web client as a get_member_list SendRtcMessage. It also has a helper that
 * downloads a profile image and records its path and uri on the matching Author.
 */
package com.fenlelix.chat.Utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.api.NetworkManager
import com.fenlelix.chat.api.ResourceAPI
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.Member
import com.fenlelix.chat.home.model.ProductPackage
import com.fenlelix.chat.home.model.response.ContactListResponse
import com.fenlelix.chat.home.model.response.CountryModel
import com.fenlelix.chat.home.model.response.GetMemberListResponse
import com.fenlelix.chat.home.ui.SplashActivity
import com.fenlelix.chat.webchat.response.SendRtcMessage
import com.fenlelix.chat.filepicker.utils.FileUtils
import com.fenlelix.chat.MyFirebaseCrashlytics
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

/**
 * Key for both the extras bundle and the serialized response inside it; onStartCommand reads each
 * with this same text.
 */
const val GET_MEMBER_LIST_RESPONSE = "get_memberlist_response"


class SyncMemberListService : Service() {
    private var notificationTitle = ""
    private var notificationText = ""
    /**
     * Going foreground before onStartCommand keeps the sync running with its notification visible.
     */
    override fun onCreate() {
        super.onCreate()
        notificationTitle = MyApp.resourceProvider.getString(R.string.app_name)
        notificationText =
            MyApp.resourceProvider.getString(R.string.text_Syncing_Contacts)
        notification()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A null intent or one without the bundle skips all the work below.
        intent?.let {
            val bundleProfile =
                it.getBundleExtra("get_memberlist_response")
            bundleProfile?.let { eventBundle ->
                val getMemberListResponse =
                    (eventBundle.getSerializable("get_memberlist_response") as GetMemberListResponse)

                // With a stored timestamp of 100 and a server value of 150 a sync runs; with equal
                // values it runs only when the callback is refreshing.
                val serverLastUpdated: Long =
                    getMemberListResponse.lastUpdated
                // Sync when a refresh was requested or the server list is newer than the local one
                val isNeedSyncData: Boolean =
                    getMemberListResponse.callback?.isRefreshing == true ||
                            SharedPrefs.lastContactUpdated < serverLastUpdated
                val fileUrl = getMemberListResponse.fileUrl
                // Without a file URL nothing can be downloaded, so a needed sync is skipped just
                // like an unneeded one.
                if (isNeedSyncData && fileUrl != null) {
                    getMembersList(
                        getMemberListResponse,
                        fileUrl,
                        getMemberListResponse.lastUpdated
                    )
                } else {
                    // Nothing to fetch: the service ends here and the waiting screen still hears back.
                    stopSelf()
                    EventBus.getDefault().post(getMemberListResponse)
                }
            }
        }

        // Not sticky: the system does not restart the service with a null intent, which has no
        // list to sync; the next member-list check starts it again.
        return START_NOT_STICKY
    }

    /**
     * Stops the service 30 seconds after the call, posted on the main thread, whether or not a
     * sync is still running.
     */
    private fun autoStop() {
        Handler(Looper.getMainLooper()).postDelayed({
            stopSelf()
        }, 30000)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }


    /**
     * Same notification pattern as the Drive backup service; the hard-coded id 8801 equals
     * NotificationUtils.notificationId_syncContact.
     */
    private fun notification() {
        val notificationIntent = Intent(this, SplashActivity::class.java)
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    this,
                    System.currentTimeMillis().toInt(),
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    System.currentTimeMillis().toInt(),
                    notificationIntent,
                    0
                )
            }
        // The channel is registered only on API 26 and later; on older versions the builder
        // ignores this id.
        val NOTIFICATION_CHANNEL_ID = "imin_sync_contacts"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "imin.my Sync Contacts", NotificationManager.IMPORTANCE_LOW
            )
            channel.lockscreenVisibility =
                Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            val service =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(channel)
        }
        var displayVatures = NotificationCompat.Builder(
            this,
            NOTIFICATION_CHANNEL_ID
        )
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_content_copy)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setContentIntent(pendingIntent)
            .build()
        startForeground(8801, displayVatures)
    }

    /**
     * Downloads the image into filesDir/Fenlelix/Media/ChatProfile under a fresh name, then writes
     * the file path and a uri for it onto the Author whose authorPhoneNum equals identity. A null
     * imageUrl does nothing; a failed download with canRenewLink asks MyApp for that user's info
     * again.
     */
    fun processProfileDownloadImage(
        imageUrl: String?,
        identity: String,
        canRenewLink: Boolean = false
    ) {
        if (imageUrl != null) {
            var fileChatImage = File(
                MyApp.contextApp.filesDir,
                File.separator + "Fenlelix" +  File.separator +
                        "Media" +  File.separator  + "ChatProfile"
            )
            var fileChatImage1 = File(
                MyApp.contextApp.filesDir,
                File.separator + "Fenlelix"
            )

            // System.nanoTime() gives each download its own file name, so an older image is never
            // overwritten.
            val img_timeStamp =
                "" + System.nanoTime()
            val server_url =
                imageUrl.split("?")
            // The query part is dropped first: "pic.jpg?token=1" gives extension "jpg" and a file
            // name like IMG_PROFILE_<nanos>.jpg; a URL with no dot gets no extension.
            val extension = server_url[0].substringAfterLast(".", "")

            val fileName =
                "IMG_PROFILE_" + img_timeStamp + (if (extension.isEmpty()) {
                    ""
                } else {
                    ".$extension"
                })
            PRDownloader.download(
                imageUrl,
                fileChatImage.path,
                fileName
            ).build()
                .setOnProgressListener { progress ->
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        try {
                            val mediaFile =
                                File(fileChatImage.path, fileName)

                            // The Author lookup and update run on Realm's background thread after
                            // the download has finished.
                            Realm.getDefaultInstance()
                                .executeTransactionAsync { realm ->
                                    val memberData =
                                        realm.where(Author::class.java)
                                            .equalTo(
                                                "authorPhoneNum",
                                                identity
                                            )
                                            .findFirst()
                                    // When no Author has that phone number the downloaded file
                                    // stays on disk and nothing is recorded.
                                    memberData?.let { member ->
                                        try {
                                            val compressedImageFile =
                                                mediaFile
                                            val bitmapUri =
                                                FilesUtils.getUriToFile(
                                                    MyApp.contextApp,
                                                    compressedImageFile
                                                )
                                            member.authourAvatarPath =
                                                compressedImageFile.path
                                            member.authorAvatarUri =
                                                bitmapUri.toString()
                                        } catch (e: Exception) {
                                            // A failure while building the uri is reported, but
                                            // the member is still written below with whatever
                                            // fields were already set.
                                            MyFirebaseCrashlytics().apiNetworkError(
                                                imageUrl,
                                                e
                                            )
                                        }
                                        realm.insertOrUpdate(member)
                                    }
                                }
                        } catch (e: Exception) {
                            MyFirebaseCrashlytics().apiNetworkError(
                                imageUrl,
                                e
                            )
                        }
                    }

                    private fun someTask(outputfile: File): File? =
                        if (outputfile.exists()) {
                            FileUtils
                                .CompressAndSaveLocal(
                                    outputfile.path,
                                    fileChatImage1.path,
                                    fileName
                                )
                                ?: outputfile
                        } else null

                    // Download errors are otherwise ignored; with canRenewLink the stored author's
                    // countryCode and phoneNumber (resolved inside apply) are passed to
                    // MyApp.getUserInfo.
                    override fun onError(error: Error?) {
                        if (canRenewLink) Realm.getDefaultInstance()
                            .executeTransactionAsync { realm ->
                                val findUser: Author? =
                                    realm.where(Author::class.java)
                                        .equalTo(
                                            "authorPhoneNum",
                                            identity
                                        )
                                        .findFirst()
                                findUser?.apply {
                                    (applicationContext as MyApp).getUserInfo(
                                        countryCode,
                                        phoneNumber
                                    )
                                }
                            }
                    }
                })
        }
    }


    /**
     * Fetches the member-list JSON from url. On SUCCESS it parses a ContactListResponse and stores
     * the host, t2, t3 and member lists with user levels 1, 2, 3 and 0; lastUpdated becomes the
     * stored sync timestamp. Any status other than LOADING or SUCCESS ends the sync without
     * storing.
     */
    fun getMembersList(
        getMemberListResponse: GetMemberListResponse,
        url: String,
        lastUpdated: Long
    ) {

        NetworkManager.instance.callGETAPI(
            url,
            object : NetworkManager.OnRequestListener {
                override fun onRequest(
                    data: String,
                    type: ResourceAPI<*>
                ) {
                    try {
                        // LOADING may be reported before the final result, so it is ignored and
                        // the listener waits for the next call.
                        when (type.status) {
                            StatusAPI.SUCCESS -> {
                                val getMemberlistResponse: ContactListResponse =
                                    Gson().fromJson(
                                        data,
                                        ContactListResponse::class.java
                                    )
                                Realm.getDefaultInstance()
                                    .executeTransactionAsync({ realm ->
                                        // Each flag marks a list as handled; the last list to finish
                                        // stores the timestamp, stops the service and posts the response.
                                        var callBackProcess1 =
                                            getMemberlistResponse.host.isEmpty()
                                        var callBackProcess2 =
                                            getMemberlistResponse.t2.isEmpty()
                                        var callBackProcess3 =
                                            getMemberlistResponse.t3.isEmpty()
                                        var callBackProcess4 =
                                            getMemberlistResponse.member.isEmpty()
                                        // All four lists empty: no loop below runs, so the sync ends here.
                                        if (callBackProcess1 && callBackProcess2 && callBackProcess3 && callBackProcess4) {
                                            SharedPrefs.lastContactUpdated =
                                                lastUpdated
                                            stopSelf()
                                            EventBus.getDefault().post(getMemberListResponse)
                                        }
                                        // processJsonMember on the app repository creates or
                                        // updates the Author for each entry, here with user level
                                        // 1.
                                        getMemberlistResponse.host.forEachIndexed { index, jsonMember ->
                                            (applicationContext as MyApp).appRepository.processJsonMember(
                                                realm,
                                                getMemberlistResponse.baseUri,
                                                jsonMember,
                                                1
                                            )
                                            // Worked case: host and member non-empty, t2 and t3
                                            // empty. At host's last entry flag 4 is still false,
                                            // so nothing is posted and flag 1 becomes true; at
                                            // member's last entry flags 1, 2 and 3 are all true,
                                            // so the sync finishes there.
                                            if (index + 1 == getMemberlistResponse.host.size) {
                                                if (callBackProcess2 && callBackProcess3 && callBackProcess4) {
                                                    SharedPrefs.lastContactUpdated =
                                                        lastUpdated
                                                    stopSelf()
                                                    EventBus.getDefault().post(getMemberListResponse)
                                                }
                                                callBackProcess1 = true
                                            }
                                        }
                                        getMemberlistResponse.t2.forEachIndexed { index, jsonMember ->
                                            (applicationContext as MyApp).appRepository.processJsonMember(
                                                realm,
                                                getMemberlistResponse.baseUri,
                                                jsonMember,
                                                2
                                            )
                                            if (index + 1 == getMemberlistResponse.t2.size) {
                                                if (callBackProcess1 && callBackProcess3 && callBackProcess4) {
                                                    SharedPrefs.lastContactUpdated =
                                                        lastUpdated
                                                    stopSelf()
                                                    EventBus.getDefault().post(getMemberListResponse)
                                                }
                                                callBackProcess2 = true
                                            }
                                        }
                                        getMemberlistResponse.t3.forEachIndexed { index, jsonMember ->
                                            (applicationContext as MyApp).appRepository.processJsonMember(
                                                realm,
                                                getMemberlistResponse.baseUri,
                                                jsonMember,
                                                3
                                            )
                                            if (index + 1 == getMemberlistResponse.t3.size) {
                                                if (callBackProcess1 && callBackProcess2 && callBackProcess4) {
                                                    SharedPrefs.lastContactUpdated =
                                                        lastUpdated
                                                    stopSelf()
                                                    EventBus.getDefault().post(getMemberListResponse)
                                                }
                                                callBackProcess3 = true
                                            }
                                        }
                                        // The member list is written last, so no later loop reads
                                        // a flag for it and none is set.
                                        getMemberlistResponse.member.forEachIndexed { index, jsonMember ->
                                            (applicationContext as MyApp).appRepository.processJsonMember(
                                                realm,
                                                getMemberlistResponse.baseUri,
                                                jsonMember,
                                                0
                                            )
                                            if (index + 1 == getMemberlistResponse.member.size) {
                                                if (callBackProcess1 && callBackProcess2 && callBackProcess3) {
                                                    SharedPrefs.lastContactUpdated =
                                                        lastUpdated
                                                    stopSelf()
                                                    EventBus.getDefault().post(getMemberListResponse)
                                                }
                                            }
                                        }


                                    }, {
                                        // Runs only after the transaction has committed, so the
                                        // web client receives the stored list including this sync.
                                        updateRoomListToWeb()
                                    })
                            }
                            StatusAPI.LOADING -> {
                                // still loading; wait for the final status
                            }
                            else -> {
                                stopSelf()

                                EventBus.getDefault().post(getMemberListResponse)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        stopSelf()
                        EventBus.getDefault().post(getMemberListResponse)

                    }
                }
            }
        )
    }

    /**
     * Creates or updates one Author from a server Member inside the given transaction and returns
     * the managed copy.
     */
    @Throws(IOException::class)
    fun processJsonMember(
        realm: Realm,
        baseUri: String,
        jsonMember: Member,
        userLevel: Int
    ): Author {
        // The phone is split at the first "-": "+60-12 345-678" gives country code "60", number
        // "12345678" and authorPhone "6012345678". Without a "-" both parts are the whole string's
        // digits; a null phone makes both null and authorPhone the text "nullnull".
        val phoneNumber: String? = jsonMember.phone?.substringAfter(
            "-"
        )?.trim()?.filter { it.isDigit() }
        val countryCode: String? = jsonMember.phone?.substringBefore(
            "-"
        )?.trim()?.filter { it.isDigit() }
        val authorPhone = countryCode + phoneNumber
        var memberObj =
            realm.where(Author::class.java)
                .equalTo("memberId", jsonMember.id)
                .findFirst()
        // Lookup order: first by memberId; if that misses or finds a memberId of -1, then by the
        // combined phone number; if both miss, a new Author is created.
        if (memberObj == null || memberObj.memberId == -1) {
            memberObj =
                realm.where(Author::class.java)
                    .equalTo("authorPhoneNum", authorPhone)
                    .findFirst()
            if (memberObj == null) {
                // The new primary key is one past the largest localAuthorId: a maximum of 41 gives
                // 42, and an empty table gives 1.
                val maxId =
                    Realm.getDefaultInstance()
                        .where(Author::class.java)
                        .max("localAuthorId") ?: 0;
                memberObj =
                    Realm.getDefaultInstance()
                        .createObject(
                            Author::class.java,
                            maxId.toLong() + 1
                        );
            }
        }

        // Phone, name, newPeriod and protectedStatus are always overwritten, even with null; the
        // optional fields below keep their old values when the server sends null.
        memberObj?.phoneNumber = phoneNumber
        memberObj?.countryCode = countryCode
        memberObj?.authorPhoneNum = authorPhone
        memberObj?.memberId = jsonMember.id
        memberObj?.authourName = jsonMember.nickName
        jsonMember.newUserPeriod?.let {
            memberObj?.newUserPeriod = it
        }
        memberObj?.newPeriod = jsonMember.newPeriod
        jsonMember.icon?.let {
            // The avatar uri is the response's baseUri with the icon path appended directly, with
            // no separator added.
            memberObj?.authorAvatarUri = baseUri + it
        }
        jsonMember.lastSeen?.let {
            memberObj?.lastSeen = it
        }
        jsonMember.ranking?.let {
            memberObj?.ranking = it
        }
        jsonMember.currentPackage?.let {
            memberObj?.currentPackage = it
        }
        memberObj?.protectedStatus = jsonMember.protectedStatus
        jsonMember.joinDate?.let {
            memberObj?.joinDate =
                TimeUtils.convertToTimeStamp(
                    it,
                    true
                )
        }
        // The package list is rebuilt on every call, so a member with no productPackage ends up
        // with an empty list.
        val packagesList = RealmList<ProductPackage>()
        jsonMember.productPackage?.let {
            try {
                val gson = Gson();
                // Serialising and reading back through Gson turns productPackage, whatever shape
                // it was parsed into, into a typed list; if that fails, only the packages made
                // before the error are kept.
                var originalJson = gson.toJson(it);
                val packageArrayType =
                    object : TypeToken<List<Member.ProductPackage>>() {}.type
                val memberProductPackageList: List<Member.ProductPackage> =
                    Gson().fromJson(originalJson, packageArrayType);
                memberProductPackageList.forEachIndexed { index, productPackage ->
                    val productPackageObj =
                        realm.createObject(ProductPackage::class.java);
                    productPackage.packageName?.let { packageName ->
                        productPackageObj.packageName = packageName
                    }
                    productPackageObj.packageId = productPackage.packageId;
                    productPackageObj.productId = productPackage.productId
                    productPackage.productName?.let { productName ->
                        productPackageObj.productName = productName
                    }
                    productPackageObj.protectStatus = productPackage.protectStatus;
                    productPackage.joinDate?.let { joinDate ->
                        productPackageObj.joinDate =
                            TimeUtils.convertToTimeStamp(joinDate, true)
                    }
                    productPackage.policyNo?.let { policyNo ->
                        productPackageObj.policyNo = policyNo
                    }
                    packagesList.add(productPackageObj)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        memberObj?.productPackageArray = packagesList


        try {
            // The country row is matched on the numeric dialling code, so "+60-..." looks up
            // phonecode 60; a part with no digits fails toInt and clears the logo in the catch.
            realm.where(CountryModel::class.java).equalTo(
                "phonecode",
                jsonMember.phone?.substringBefore(
                    "-"
                )?.trim()?.filter {
                    it.isDigit()
                }?.toInt()
            ).findFirst()?.let {
                memberObj?.countryLogo =
                    if (it.logoUrl.isNullOrEmpty()) {
                        null
                    } else {
                        it.logoUrl
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            memberObj?.countryLogo = null
        }
        memberObj?.userLevel = userLevel
        jsonMember.abr?.let {
            memberObj?.abr = it
        }
        jsonMember.btdUserId?.let {
            memberObj?.btdUserId = it
        }
        jsonMember.btdUsername?.let {
            memberObj?.btdUsername = it
        }
        // Merges the object into the given realm and returns the managed instance; the non-null
        // assertion fails if Realm returns null.
        return realm.copyToRealmOrUpdate(memberObj)!!
    }


    /**
     * Builds a get_member_list event with status true, code 200, the stored sync timestamp and one
     * entry per Author, then posts it on EventBus as a SendRtcMessage for the web client.
     */
    fun updateRoomListToWeb() {
        Realm.getDefaultInstance()
            .executeTransactionAsync { realm ->
                // Send the stored member list to the web client
                val dataBuyPackages =
                    realm.where(Author::class.java)
                        .findAll()
                dataBuyPackages?.let {
                    val messageObject = JsonObject()
                    messageObject.addProperty("status",true)
                    messageObject.addProperty("code",200)
                    messageObject.addProperty("ev", "get_member_list")
                    val rData = JsonObject()
                    rData.addProperty(
                        "last_updated",
                        SharedPrefs.lastContactUpdated
                    )
                    val rArray: JsonArray = JsonArray()
                    for (roomItem in it) {
                        val room = JsonObject()
                        room.addProperty("member_id", roomItem.memberId)
                        room.addProperty("user_level", roomItem.userLevel)
                        // nick_name is left out of the entry when the author has no name.
                        roomItem.authourName?.let { nickName ->
                            room.addProperty(
                                "nick_name",
                                nickName
                            )
                        }
                        room.addProperty(
                            "isSuspended",
                            roomItem.isSuspended
                        )
                        // avatarUrl is always sent as an empty string, whatever avatar is stored.
                        room.addProperty("avatarUrl", "")
                        room.addProperty(
                            "country_logo",
                            roomItem.countryLogo
                        )
                        rArray.add(room)
                    }
                    rData.add("member_list", rArray)
                    messageObject.add("data", rData)
                    val logHistory = SendRtcMessage(messageObject)
                    EventBus.getDefault().post(logHistory)

                }
            }
    }

}
