/*
 * Shows the call history for one contact: it reads an author id from the intent, loads that Author
 * and their CallHistory rows from Realm, and fills the binding and CallLogAdapter. The viewmodel
 * holds the author in mAuthour, and the message and call buttons do nothing until it has a value.
 * Messaging looks up a ChatRoom by phone number through the viewmodel and opens ChatRoomActivity.
 * Calling first asks for RECORD_AUDIO through Dexter and then starts VoiceCallActivity as an
 * outgoing call. The activity's realm is opened in onCreate and closed in onDestroy.
 */
package com.fenlelix.chat.webrtc

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityCallInfoBinding
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.CallHistory
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import io.realm.Realm
import io.realm.Sort

/**
 * Intent extra key under which callers pass the Author's localAuthorId.
 */
const val ARG_LOCAL_AUTHOUR="localAuthourId"
class CallInfoActivity : BaseActivity() {

    lateinit var binding:ActivityCallInfoBinding
    lateinit var viewmodel: CallInfoViewmodel
    lateinit var adapter:CallLogAdapter
    /**
     * Held for the activity's lifetime; the clear-log handler opens and closes its own instance
     * instead.
     */
    private lateinit var realm: Realm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding= DataBindingUtil.setContentView(this,R.layout.activity_call_info)
        viewmodel=ViewModelProviders.of(this).get(CallInfoViewmodel::class.java)
        // A missing extra gives 0, which is queried as is; if no Author has that id, nothing is
        // shown and the buttons stay inert.
        var localRoomId=intent.getLongExtra(ARG_LOCAL_AUTHOUR,0)
         viewmodel.init(localRoomId)
         binding.setLifecycleOwner(this)
        adapter=CallLogAdapter(this)
        binding.ivBack.setOnClickListener {
             onBackPressed()
        }
        binding.ivMessage.setOnClickListener {
             // Guards taps that come before the author has loaded, since mAuthour is filled by a
             // posted value from init as well as directly below.
             if (viewmodel.mAuthour.value !=null){
                 var ldata=viewmodel.getchatRoom(viewmodel.mAuthour.value!!.authorPhoneNum!!)
                  // Observing with this activity as owner ties the subscription to its lifecycle,
                  // and finish() after the first non-null room ends the screen.
                  ldata.observe(this,object :Observer<ChatRoom>{
                      override fun onChanged(room: ChatRoom?) {
                           room?.let {
                               var intent= Intent(this@CallInfoActivity,ChatRoomActivity::class.java)
                               intent.putExtra("extra_chatroom",room.localRoomId)
                               intent.putExtra("isfrom_grou_chat",true)
                               startActivity(intent)
                               overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
                               this@CallInfoActivity.finish()
                           }
                      }

                  })
             }
        }
        binding.ivAudioCall.setOnClickListener {
            if (viewmodel.mAuthour.value !=null){
                startCall()
            }
        }
        // Deletes every CallHistory row where this author is caller or callee, matched by phone
        // number, then shows whatever that same filter still returns.
        binding.tvClearLog.setOnClickListener {
            var realm=Realm.getDefaultInstance()
            realm.executeTransaction {
                 var author=viewmodel.mAuthour.value
                if (author!=null){
                    var result=realm.where(CallHistory::class.java)
                        .beginGroup()
                        .equalTo("caller.authorPhoneNum",author.authorPhoneNum)
                        .or()
                        .equalTo("callee.authorPhoneNum",author.authorPhoneNum)
                        .endGroup()
                        .findAll()
                        result.deleteAllFromRealm()
                    var newResult=realm.where(CallHistory::class.java)
                        .beginGroup()
                        .equalTo("caller.authorPhoneNum",author.authorPhoneNum)
                        .or()
                        .equalTo("callee.authorPhoneNum",author.authorPhoneNum)
                        .endGroup()
                        .findAll()
                    val newData= mutableListOf<CallHistory>()
                    newData.addAll(newResult.toList())
                    // The whole list is replaced and redrawn with notifyDataSetChanged, the same
                    // as in onCreate.
                    adapter.listOfLog = newData
                    adapter.notifyDataSetChanged()
                }
            }
            realm.close()

        }
        binding.rvCallLog.layoutManager=LinearLayoutManager(this)
        binding.rvCallLog.adapter=adapter
        binding.rvCallLog.isNestedScrollingEnabled=false
        realm=Realm.getDefaultInstance()
         // Reads viewmodel.mLocalRoomId, so viewmodel.init must run before this block.
         realm.executeTransaction {
             var author =
                 realm.where(Author::class.java).equalTo("localAuthorId", viewmodel.mLocalRoomId)
                     .findFirst()
             if (author != null) {
                binding.model = author
                // Setting the value directly on the main thread makes the buttons usable at once,
                // without waiting for the value that init posts.
                viewmodel.mAuthour.value = author
                binding.ivProfileRank.setImageResource(UserUtils.getRankIcon(author.ranking))
                try {
                    // countryCode is parsed as Int, so a null or non-numeric code throws, and the
                    // catch clears the flag image with resource id 0.
                    Glide.with(this).load(UserUtils.getCountryIcon((applicationContext as MyApp).countryList,author.countryCode!!.toInt())).into(binding.ivProfileCountry)
                }catch (e:Exception){
                    e.printStackTrace()
                    binding.ivProfileCountry.setImageResource(0)

                }
                binding.tvMemberId.text=getString(R.string.member_id)+author.memberId
                // A null or empty URI shows the default avatar, and a failed load falls back to it
                // through error().
                if (!author.authorAvatarUri.isNullOrEmpty()){
                    Glide.with(this).load(author.authorAvatarUri).error(R.drawable.avatar).into(binding.ivAvatar)
                }else{
                    binding.ivAvatar.setImageResource(R.drawable.avatar)
                }
             }
             // Without an author there is no phone number to filter on, so the log stays empty.
             if (author == null) return@executeTransaction
             // Newest first: calls created at 5, 9 and 7 are listed as 9, 7, 5.
             var result=realm.where(CallHistory::class.java)
                    .beginGroup()
                 .equalTo("caller.authorPhoneNum",author!!.authorPhoneNum)
                 .or()
                 .equalTo("callee.authorPhoneNum",author.authorPhoneNum)
                 .endGroup()
            .sort("created",Sort.DESCENDING)
            .findAll()
            var newData= mutableListOf<CallHistory>()
            newData.addAll(result.toList())
            adapter.listOfLog = newData
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // The isInitialized check covers an onDestroy that runs before onCreate has opened the
        // realm.
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    private fun startCall(){
        // CompositeMultiplePermissionsListener sends each report both to the inline listener and
        // to this snackbar listener, which shows a message with a settings button when a
        // permission is denied.
        val multiplePermissionsListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
                .withOpenSettingsButton("settings")
                .build()
        Dexter.withActivity(this)
            .withPermissions(
                 Manifest.permission.RECORD_AUDIO
            )
            .withListener(CompositeMultiplePermissionsListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                     // Goes on only when a report exists and its list of denials is empty.
                     if (report != null && report.deniedPermissionResponses?.isEmpty()==true){
                        ///init call activity
                         var voiceCallIntent= Intent(this@CallInfoActivity, VoiceCallActivity::class.java)
                         // FLAG_ACTIVITY_NO_HISTORY keeps the call screen out of the back stack
                         // once the user leaves it.
                         voiceCallIntent.flags=Intent.FLAG_ACTIVITY_NO_HISTORY
                         var bundle=Bundle()
                         // The Author goes into a Bundle under "target_authour", and that Bundle
                         // is stored under the same key, so the receiver must read the bundle
                         // first; is_incomming_call false marks the call as outgoing.
                         bundle.putSerializable("target_authour",viewmodel.mAuthour.value)
                         voiceCallIntent.putExtra("target_authour",bundle)
                         voiceCallIntent.putExtra("is_incomming_call",false)
                         startActivity(voiceCallIntent)
                         overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
                     }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues without showing a rationale, so the system permission dialog
                    // appears directly.
                    token?.continuePermissionRequest()

                }

            }, multiplePermissionsListener))
            .withErrorListener {  }
            .check()
    }
}
