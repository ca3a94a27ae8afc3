/*
 * Builds JSON signalling messages for a voice call (WebRTC offer, answer, ICE candidate, call,
 * accept, reject and leave) and hands each as a string to MyApp.send, while recording call history
 * rows in Realm. On construction it finds or creates the local user's Author and publishes it
 * through mMe, re-posting it on each Realm change. onStartCall or catchIncommingCall sets
 * currentCallHistoryId, which endCall later reads to stamp the end time, so one of them must run
 * first. targetAuthour must be set before onStartCall, catchIncommingCall, endCall and rejectCall.
 * The Realm is closed only once onCleared has run and no async transaction callback is still
 * pending.
 */
package com.fenlelix.chat.webrtc

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fenlelix.chat.AppRepository
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.CallHistory
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.RealmChangeListener
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class VoiceCallViewmodel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException unless the running Application is a MyApp.
     */
    val myApp: MyApp =  application  as MyApp

    /**
     * Read with !! in onStartCall's transaction, catchIncommingCall, endCall's callback and
     * rejectCall, so a null here throws NullPointerException at those points.
     */
    public var targetAuthour : Author? = null

    val repository : AppRepository = AppRepository(application)

    var mMe : MutableLiveData<Author> = MutableLiveData<Author>()

    /**
     * Posts only while the object is still valid, so observers never receive a deleted Author.
     */
    private val meListener = RealmChangeListener<Author> { author ->
        if (author.isValid) {
            mMe.postValue(author)
        }
    }

    /**
     * -1 means no history row yet; row ids start at 1 (max of an empty table is null, giving 0 +
     * 1), so a query for -1 matches nothing.
     */
    var currentCallHistoryId : Int = -1

    var isCallActive : Boolean = false

    var isIncommingCall : Boolean = false

    /**
     * No code in this class assigns it; catchIncommingCall stores it on the incoming row and
     * rejectCall sends it back as "callback".
     */
    var callReference : Int = -1

    var isOldCallEnd : Boolean = false

    var isNewCallActive : Boolean = false

    /**
     * Sent as "callback" by acceptNewCallRequest.
     */
    var newCallReference : Int = -1

    var callbacks: SignallingClientListener? = null

    /**
     * Opened lazily on first use, which is the init block, so it belongs to the thread that
     * constructs the view model.
     */
    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }

    /** Async transactions whose callbacks (which read realm) are still to come. */
    private var pendingCallbacks = 0

    private var isCleared = false

    init {

        // The local user is keyed by countryCode + phoneNum.
        var me = realm.where(Author::class.java)
            .equalTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
            .findFirst()

        if (me == null){
            realm.executeTransaction { realm ->
            val authorId = (realm.where(Author::class.java).max("localAuthorId")
                ?: 0).toLong() + 1
            val newMe = realm.createObject(Author::class.java, authorId)
            newMe.authorPhoneNum = SharedPrefs.countryCode+SharedPrefs.phoneNum
            newMe.countryCode = SharedPrefs.countryCode
            newMe.phoneNumber = SharedPrefs.phoneNum
            // me is reassigned inside the transaction so the listener and post below act on the
            // stored object.
            me = realm.copyToRealmOrUpdate(newMe)
            }
        }

        me?.addChangeListener(meListener)
        mMe.postValue(me)

    }

    /**
     * Only a SessionDescription of type OFFER or ANSWER is sent; any other type or any other data
     * is ignored. The SDP is nested under a key named after the type.
     */
    fun onCallVideo(data : Any?, target : Author){

        if (data is SessionDescription) {
            when (data.type) {
                SessionDescription.Type.OFFER -> {

                    var jsonObject = JsonObject()
                    jsonObject.addProperty("ev", "signal_offer")
                    var msg = JsonObject()
                    msg.addProperty("type", "offer")
                    msg.addProperty("sdp", data.description)
                    jsonObject.add("offer", msg)
                    jsonObject.addProperty("name", target.authourName)
                    jsonObject.addProperty("targetcountryid", target.countryCode)
                    jsonObject.addProperty("targetphoneno",target.phoneNumber)

                    myApp.send(jsonObject.toString())
                }
                SessionDescription.Type.ANSWER -> {

                    var jsonObject = JsonObject()
                    jsonObject.addProperty("ev", "signal_answer")
                    var msg = JsonObject()
                    msg.addProperty("type", "answer")
                    msg.addProperty("sdp", data.description)
                    jsonObject.add("answer", msg)
                    jsonObject.addProperty("name",  target.authourName)
                    jsonObject.addProperty("targetcountryid", target.countryCode)
                    jsonObject.addProperty("targetphoneno", target.phoneNumber)

                    myApp.send(jsonObject.toString())
                }
               else -> return
            }
        }
    }

    /**
     * Unlike acceptNewCallRequest, this sends no "callback" field.
     */
    fun acceptCallRequest(target : Author){

        var jsonObject = JsonObject()
        jsonObject.addProperty("ev", "signal_call_accepted")
        jsonObject.addProperty("targetcountryid", target.countryCode)
        jsonObject.addProperty("targetphoneno",target.phoneNumber)

        myApp.send(jsonObject.toString())
    }

    fun acceptNewCallRequest(target : Author){

        var jsonObject = JsonObject()
        jsonObject.addProperty("ev", "signal_call_accepted")
        jsonObject.addProperty("targetcountryid", target.countryCode)
        jsonObject.addProperty("targetphoneno",target.phoneNumber)
        jsonObject.addProperty("callback",newCallReference)
        myApp.send(jsonObject.toString())
    }


    /**
     * A null candidate throws at the !! before anything is sent.
     */
    fun onIceCandidate (candidate : IceCandidate?,target : Author){

        var  jsonObject = JsonObject()
        jsonObject.addProperty("ev", "signal_candidate")
        var msg = JsonObject()
        msg.addProperty("candidate", candidate!!.sdp)
        msg.addProperty("sdpMid", candidate.sdpMid)
        msg.addProperty("sdpMLineIndex", candidate.sdpMLineIndex)
        jsonObject.add("candidate", msg)
        jsonObject.addProperty("targetcountryid", target.countryCode)
        jsonObject.addProperty("targetphoneno",target.phoneNumber)

        myApp.send(jsonObject.toString())
    }

    /**
     * callHistoryId is written by the background transaction and read in the success callback.
     * Example: with highest id 4 the new row is 5, the callback finds it, sets
     * currentCallHistoryId to 5 and sends signal_call with callback 5; if no row is found, the
     * earlier currentCallHistoryId is sent.
     */
    fun onStartCall(target : Author){

        var  callHistoryId = 0

        // Counted before the transaction starts so closeRealmIfDone cannot close the Realm before
        // this callback reads it.
        pendingCallbacks++
        realm.executeTransactionAsync({ realm ->
            val authorId = (realm.where(CallHistory::class.java).max("id") ?: 0).toLong() + 1
            val countryPhoneNum =SharedPrefs.countryPhoneCode + SharedPrefs.phoneNum
            // The caller is looked up by countryPhoneCode + phoneNum; either lookup may return
            // null, and that null is stored on the row.
            val caller = realm.where(Author::class.java).equalTo("authorPhoneNum",countryPhoneNum).findFirst()
            val callee = realm.where(Author::class.java).equalTo("authorPhoneNum",targetAuthour!!.authorPhoneNum).findFirst()

            val callHistory : CallHistory = realm.createObject(CallHistory::class.java, authorId)
            callHistory.caller = caller
            callHistory.callee = callee
            // The current time as a string, or an empty string when getCurrentTime is not
            // positive.
            callHistory.created = if (TimeUtils.getCurrentTime() > 0) TimeUtils.getCurrentTime().toString() else ""
            val callHistoryObj: CallHistory = realm.copyToRealmOrUpdate(callHistory)
            callHistoryId = callHistoryObj.id

        }, {
            val callHistory = realm.where(CallHistory::class.java).equalTo("id",callHistoryId).findFirst()
            if (callHistory != null) {
                currentCallHistoryId = callHistory.id
            }

            var  jsonObject = JsonObject()
            jsonObject.addProperty("ev", "signal_call")
            jsonObject.addProperty("targetcountryid", target.countryCode)
            jsonObject.addProperty("targetphoneno",target.phoneNumber)
            jsonObject.addProperty("callback",currentCallHistoryId)

            myApp.send(jsonObject.toString())
            pendingCallbacks--
            closeRealmIfDone()

        })

    }

    /**
     * Runs synchronously, so currentCallHistoryId is set on return. The roles are swapped: the
     * remote target is stored as caller and the local user as callee, with the received
     * callReference.
     */
    fun catchIncommingCall(){

            realm.executeTransaction { realm ->
                val authorId = (realm.where(CallHistory::class.java).max("id") ?: 0).toLong() + 1
                val countryPhoneNum =SharedPrefs.countryPhoneCode + SharedPrefs.phoneNum
                val caller = realm.where(Author::class.java).equalTo("authorPhoneNum",countryPhoneNum).findFirst()
                val callee = realm.where(Author::class.java).equalTo("authorPhoneNum",targetAuthour!!.authorPhoneNum).findFirst()

                val callHistory : CallHistory = realm.createObject(CallHistory::class.java, authorId)
                callHistory.caller = callee
                callHistory.callee = caller
                callHistory.callReference = callReference
                callHistory.created = if (TimeUtils.getCurrentTime() > 0) TimeUtils.getCurrentTime().toString() else ""
                val callHistoryObj: CallHistory = realm.copyToRealmOrUpdate(callHistory)
                currentCallHistoryId = callHistoryObj.id
            }

    }

    fun endCall(){

        // Copied before the async work so a later change to currentCallHistoryId does not change
        // which row gets the end time.
        val callhistoryId = currentCallHistoryId

        pendingCallbacks++
        realm.executeTransactionAsync({ realm ->
            val callHistory = realm.where(CallHistory::class.java).equalTo("id",callhistoryId).findFirst()
            if (callHistory != null) {
                callHistory.endTime = if (TimeUtils.getCurrentTime() > 0) TimeUtils.getCurrentTime().toString() else ""
                realm.copyToRealmOrUpdate(callHistory)
            }

        }, {
            val callHistory = realm.where(CallHistory::class.java).equalTo("id",callhistoryId).findFirst()
            if (callHistory != null) {
                // copyFromRealm returns a detached copy with the same id, so the field ends up
                // equal to the id the row was found by.
                currentCallHistoryId = realm.copyFromRealm(callHistory).id
            }

            var  jsonObject = JsonObject()
            jsonObject.addProperty("ev", "signal_leave")
            jsonObject.addProperty("targetcountryid", targetAuthour!!.countryCode)
            jsonObject.addProperty("targetphoneno",targetAuthour!!.phoneNumber)

            myApp.send(jsonObject.toString())
            // The listener is told only after signal_leave has been sent.
            if (callbacks != null)
                callbacks!!.onEndCall()
            pendingCallbacks--
            closeRealmIfDone()
        })

    }

    /**
     * Rejects the current incoming call using callReference and also ends it locally through
     * onEndCall.
     */
    fun rejectCall(){

        var  jsonObject = JsonObject()
        jsonObject.addProperty("ev", "signal_call_rejected")
        jsonObject.addProperty("targetcountryid", targetAuthour!!.countryCode)
        jsonObject.addProperty("targetphoneno",targetAuthour!!.phoneNumber)
        jsonObject.addProperty("callback",callReference)

        myApp.send(jsonObject.toString())
        if (callbacks != null)
            callbacks!!.onEndCall()

    }

    /**
     * Unlike rejectCall, this does not call onEndCall, so the call in progress continues.
     */
    fun rejectNewCall(newCallInvite : CallInvite) {

        var  jsonObject = JsonObject()
        jsonObject.addProperty("ev", "signal_call_rejected")
        // bridgeToken is split at the first "-": "91-12345" gives country id "91" and phone
        // "12345". With no "-", both substringBefore and substringAfter return the whole token.
        jsonObject.addProperty("targetcountryid", newCallInvite.bridgeToken.substringBefore("-"))
        jsonObject.addProperty("targetphoneno", newCallInvite.bridgeToken.substringAfter("-"))
        jsonObject.addProperty("callback",newCallInvite.callSid)

        myApp.send(jsonObject.toString())
    }

    override fun onCleared() {
        super.onCleared()
        // The listener was added to the same Author that init posted, so removing it from mMe's
        // value stops further posts.
        mMe.value?.removeChangeListener(meListener)
        isCleared = true
        // The screen's onDestroy runs after this and may still end the call, so the close waits
        // for it and for the callbacks of the transactions still running.
        Handler(Looper.getMainLooper()).post { closeRealmIfDone() }
    }

    /**
     * Called from the runnable posted by onCleared and from each async callback; whichever runs
     * last with both conditions met closes the Realm, and resetting isCleared keeps it from
     * closing twice.
     */
    private fun closeRealmIfDone() {
        if (isCleared && pendingCallbacks == 0) {
            isCleared = false
            realm.close()
        }
    }



}
