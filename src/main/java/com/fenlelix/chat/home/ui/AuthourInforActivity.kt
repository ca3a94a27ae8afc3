/*
 * Shows a chat partner's profile and offers actions on them: calling, opening shared media,
 * muting, clearing history and suspending. onCreate hands the room id from the intent to the view
 * model, sets up the product, media and common-group lists and their click handlers, then observes
 * the author and room LiveData. The author observer fills almost every view, and it runs a Realm
 * transaction that loads recent media and shared group chats. The package panel follows whichever
 * product is selected in the horizontal product list; the observer and the adapter callback both
 * write the same fields. While started, EventBus events can set a clear-history result or send the
 * user to the dashboard when the room is deleted.
 */
package com.fenlelix.chat.home.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.Utils.AlertListener
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.Utils.TimeUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityAuthourInforBinding
import com.fenlelix.chat.home.adapter.AuthourInfoCommonGroupAdapter
import com.fenlelix.chat.home.adapter.GroupInfoMediaListAdapter
import com.fenlelix.chat.home.adapter.SelectedProductAdapter
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.fenlelix.chat.home.model.DeleteRoomForYou
import com.fenlelix.chat.home.model.Message
import com.fenlelix.chat.home.model.ProductPackage
import com.fenlelix.chat.home.model.ProductProvider
import com.fenlelix.chat.home.vm.ActivityAuthourInfoViewmodel
import com.fenlelix.chat.userChat.model.ClearHistoryForMe
import com.fenlelix.chat.webrtc.VoiceCallActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import io.realm.Case
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable

/**
 * Same key that onCreate reads the room id from.
 */
const val AUTHOUR_LOCAL_ID = "chat_room_id"


class AuthourInforActivity : BaseActivity() {
    lateinit var binding: ActivityAuthourInforBinding
    lateinit var viewmodel: ActivityAuthourInfoViewmodel
    lateinit var selectedAdapter: SelectedProductAdapter
    lateinit var mediaAdapter: GroupInfoMediaListAdapter
    lateinit var commonGroupAdapter: AuthourInfoCommonGroupAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_authour_infor)

        viewmodel = ViewModelProviders.of(this).get(ActivityAuthourInfoViewmodel::class.java)

        // Null when the extra is missing; it is passed to init as it is.
        var mLocalRoomId: String? = intent.getStringExtra("chat_room_id")
        viewmodel.init(mLocalRoomId)
        binding.ivBack.setOnClickListener({view -> onBackPressed()})
        // mMe and mChatRoom must both hold values here, and userList[0] is taken as the other
        // person in the chat.
        binding.btnCall.setOnClickListener {
            // Between two level 0 users a call is only allowed with community members
            if(viewmodel.mMe.value!!.userLevel== 0 &&  viewmodel.mChatRoom.value!!.userList[0]?.userLevel == 0 &&
                viewmodel.mMe.value!!.userLevel== 0) {
                // If the opponent is not on the community list, the tap does nothing and shows no
                // message.
                if( !(application as MyApp).getCommunityMemberPhoneNumberList(false).contains( viewmodel.mChatRoom.value!!.userList[0]?.authorPhoneNum) ) {
                    return@setOnClickListener
                }
            }
            // startCall asks for microphone permission before it opens the call screen.
            startCall()

        }
        selectedAdapter = SelectedProductAdapter(this)
        selectedAdapter.listener = (object : SelectedProductAdapter.SelectedProductListener{
            // Matches the tapped product's providerId against the author's package productIds; a
            // null product or no match blanks the fields.
            override fun onSelected(position: Int, product: ProductProvider?) {
                val authour = viewmodel.mAuthour.value
                if(authour != null){

                    val selectedPackage  = authour.productPackageArray.firstOrNull { it.productId == product?.providerId }

                    if(selectedPackage!=null){
                        binding.lyPackageInfo.visibility = View.VISIBLE
                        // The policy number shows only to viewers of level 1, 2 or 3, and only
                        // when the package has one.
                        binding.lyPolicyNo.visibility = if((SharedPrefs.userLevel == 1 ||
                                    SharedPrefs.userLevel== 2 ||
                                    SharedPrefs.userLevel == 3) && !selectedPackage.policyNo.isNullOrEmpty())  View.VISIBLE else View.GONE

                        binding.ivAccountStatus.setImageResource(UserUtils.getAccountStatusIcon(selectedPackage.protectStatus))
                        binding.tvAccountStatus.text = getString(UserUtils.getAccountStatusText(selectedPackage.protectStatus))
                        binding.tvCurrentPackage.text = UserUtils.getCurrentPackageText(selectedPackage.packageName)
                        binding.tvJoinDate.text = TimeUtils.getDateFromTimestamp( selectedPackage.joinDate,"dd/MM/yyyy", true)
                        binding.tvPolicyNo.text = selectedPackage.policyNo
                    }else{
                        binding.ivAccountStatus.setImageResource(0)
                        binding.tvAccountStatus.text = ""
                        binding.tvCurrentPackage.text = ""
                        binding.tvJoinDate.text =""
                        binding.tvPolicyNo.text = ""
                    }
                }

            }
        })
        binding.rvProduct.adapter =  selectedAdapter
        binding.rvProduct.isNestedScrollingEnabled = false
        binding.rvProduct.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Finds the non-deleted private chat (type 1) with this author and opens its media screen
        // by identity; if there is no such chat, the tap does nothing.
        binding.lyMediaDocMenu.setOnClickListener({
            var chatRoom = viewmodel.realm.where(ChatRoom::class.java).equalTo("type",1).equalTo("privateOpponent.localAuthorId", viewmodel.mAuthour.value?.localAuthorId).notEqualTo("isDeleted", true).findFirst()
            if( chatRoom!=null){
                var intent = Intent(this, ChatMediaActivity::class.java)
                intent.putExtra("chatroomIdentity", chatRoom.identity)
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        })

        binding.rvMedia.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // On finger-up this unmutes when the switch is currently checked and mutes otherwise.
        // Returning true consumes every touch, so the switch never toggles itself; its checked
        // state comes only from the mChatRoom observer below.
        binding.swMuteNotification.setOnTouchListener { view, motionEvent ->
            if(motionEvent.action == MotionEvent.ACTION_UP){
                if(binding.swMuteNotification.isChecked){
                    viewmodel.unMuteNotification()
                }else{
                    viewmodel.muteNotification()
                }

            }
            return@setOnTouchListener true
        }

        commonGroupAdapter = AuthourInfoCommonGroupAdapter(this)
        commonGroupAdapter.listener = object : AuthourInfoCommonGroupAdapter.CommonGroupListener {
            // Opens the tapped shared group in the chat screen by its local room id.
            override fun onSelectGroup(view: View, chatroom: ChatRoom) {
                val intent = Intent(this@AuthourInforActivity, ChatRoomActivity::class.java)
                intent.putExtra("extra_chatroom", chatroom.localRoomId)
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        }
        binding.rvCommonGroups.layoutManager = LinearLayoutManager(this)
        binding.rvCommonGroups.adapter = commonGroupAdapter
        binding.rvCommonGroups.isNestedScrollingEnabled = false

        binding.llClearChat.setOnClickListener({
             // History is cleared only after the user confirms; cancel does nothing.
             AlertUtils.simpleAlert(this,  getString(R.string.clear_chat_title) , getString(R.string.clear_chat_button),  getString(R.string.cancel), object : AlertListener {
                 override fun onOkClicked() {
                     viewmodel.clearChatHistory()
                 }

                 override fun onCancelClicked() {
                 }
             })
        })

        // Suspend and unsuspend each ask for confirmation before calling the view model, and the
        // author observer decides which of the two buttons is visible.
        binding.suspendUser.setOnClickListener {
            AlertUtils.simpleAlert(this,  getString(R.string.are_you_sure_want_to_suspend) , object : AlertListener {
                override fun onOkClicked() {
                    viewmodel.suspend()
                }

                override fun onCancelClicked() {
                }
            })

        }

        binding.unsuspendUser.setOnClickListener {
            AlertUtils.simpleAlert(this,  getString(R.string.are_you_sure_want_to_unsuspend) , object : AlertListener {
                override fun onOkClicked() {
                    viewmodel.unSuspend()
                }

                override fun onCancelClicked() {
                }
            })

        }

        // Runs on each author emission and repaints the whole screen; it also reads mMe and
        // mChatRoom with !!, so both must already hold values.
        viewmodel.mAuthour.observe(this, Observer {
            if(it!=null){

                binding.ivRank.setImageResource(UserUtils.getRankIcon(it.ranking))
                // countryCode is parsed as an Int; a null or non-numeric code throws, the
                // exception is caught, and the flag is left empty.
                try {
                    Glide.with(this).load( UserUtils.getCountryIcon((applicationContext as MyApp).countryList,it.countryCode!!.toInt())).into(binding.ivCountry2)

                }catch ( e:Exception){
                    e.printStackTrace()
                    binding.ivCountry2.setImageResource(0)
                }
                binding.tvNickName.text = if (it.authourName.isNullOrEmpty()) "" else it.authourName
                binding.tvMemberId.text = getString(R.string.member_id) + it.memberId
                // Applies the same rule as the call button's click handler, so the button is
                // hidden exactly when a tap would be ignored.
                binding.btnCall.visibility = if(viewmodel.mMe.value!!.userLevel== 0 && viewmodel.mChatRoom.value!!.userList[0]?.userLevel == 0 &&
                    viewmodel.mMe.value!!.userLevel== 0) {
                    if( (application as MyApp).getCommunityMemberPhoneNumberList(false).contains(viewmodel.mChatRoom.value!!.userList[0]?.authorPhoneNum)) View.VISIBLE else View.GONE
                }else View.VISIBLE

                // lastSeen is in seconds and is multiplied by 1000 for the time helpers, so 90
                // becomes 90000 ms. A time from today shows only the clock time, an older one
                // shows date and time, and null or zero hides the line.
                if(it.onlineStatus == true){
                    binding.tvLastSeen.text = getString(R.string.status_online)
                    binding.tvLastSeen.visibility = View.VISIBLE
                }else if(it.lastSeen!=null && it.lastSeen!! > 0){
                    binding.tvLastSeen.text =  if (DateUtils.isToday( it.lastSeen!!*1000)){
                        getString(R.string.last_seen_today_at, TimeUtils.getDateFromTimestamp( (it.lastSeen!!*1000).toString(),"hh:mm a"))
                    }else{
                        getString(R.string.last_seen_date_at, TimeUtils.getDateFromTimestamp( (it.lastSeen!!*1000).toString(),"dd/MM/yyyy"), TimeUtils.getDateFromTimestamp( (it.lastSeen!!*1000).toString(),"hh:mm a"))

                    }
                    binding.tvLastSeen.visibility = View.VISIBLE

                }else{
                    binding.tvLastSeen.text = ""
                    binding.tvLastSeen.visibility = View.GONE
                }

                // If loading fails, the default private avatar is shown.
                if (!it.authorAvatarUri.isNullOrEmpty())
                    Glide.with(applicationContext).load(Uri.parse(it.authorAvatarUri)).error(R.drawable.ic_avatar_private).into(binding.ivAvatar)
                else
                    binding.ivAvatar.setImageResource(R.drawable.ic_avatar_private)

                // The app's product order is kept: a provider is included if the author has a
                // package whose productId equals its providerId. With providers A, B and C and
                // packages for C and A, the list becomes A, C.
                if( !it.productPackageArray.isNullOrEmpty()){
                    var selectedProducts = ArrayList<ProductProvider>()
                    (applicationContext as MyApp).productList.forEach { provider ->
                        if(it.productPackageArray.firstOrNull { pack -> pack.productId == provider.providerId } != null){
                            selectedProducts.add(provider)
                        }

                    }

                    selectedAdapter.updateProducts( selectedProducts)

                    // The panel follows the product already selected in the adapter. Without one,
                    // the loop keeps the first match in productList order, so with packages only
                    // for B and C, B's package is shown.
                    var selectedPackage: ProductPackage? = null
                    if(selectedAdapter.selectedProduct!=null){
                        selectedPackage  = it.productPackageArray.firstOrNull { pack -> pack.productId == selectedAdapter.selectedProduct!!.providerId }
                    }else{
                        for (provider in (applicationContext as MyApp).productList) {
                            val providerPackage = it.productPackageArray.firstOrNull { pack -> pack.productId == provider.providerId }
                            if(selectedPackage==null) selectedPackage = providerPackage
                        }
                    }

                    if(selectedPackage!=null){
                        binding.lyPackageInfo.visibility = View.VISIBLE
                        binding.lyPolicyNo.visibility = if((SharedPrefs.userLevel == 1 ||
                                SharedPrefs.userLevel== 2 ||
                                SharedPrefs.userLevel == 3) && !selectedPackage.policyNo.isNullOrEmpty())  View.VISIBLE else View.GONE

                        binding.ivAccountStatus.setImageResource(UserUtils.getAccountStatusIcon(selectedPackage.protectStatus))
                        binding.tvAccountStatus.text = getString(UserUtils.getAccountStatusText(selectedPackage.protectStatus))
                        binding.tvCurrentPackage.text = UserUtils.getCurrentPackageText(selectedPackage.packageName)
                        binding.tvJoinDate.text = TimeUtils.getDateFromTimestamp( selectedPackage.joinDate,"dd/MM/yyyy", true)
                        binding.tvPolicyNo.text = selectedPackage.policyNo
                    }else{
                        // Both empty branches hide the panel and blank every field.
                        binding.lyPackageInfo.visibility = View.GONE
                        binding.ivAccountStatus.setImageResource(0)
                        binding.tvAccountStatus.text = ""
                        binding.tvCurrentPackage.text = ""
                        binding.tvJoinDate.text =""
                        binding.tvPolicyNo.text =""
                    }

                }else{
                    binding.lyPackageInfo.visibility = View.GONE
                    binding.ivAccountStatus.setImageResource(0)
                    binding.tvAccountStatus.text = ""
                    binding.tvCurrentPackage.text = ""
                    binding.tvJoinDate.text =""
                    binding.tvPolicyNo.text =""
                }

                // The transaction runs synchronously on this thread, which is the main thread for
                // LiveData observers, so the runOnUiThread block below runs at once.
                viewmodel.realm.executeTransaction({
                    var realm = it
                    // Takes up to 20 messages that have a file of type image, video or docs, from
                    // the chat whose private opponent's local author id equals
                    // viewmodel.mLocalRoomId.
                    var mediaList =  realm.copyToRealm( realm.where(Message::class.java).equalTo("chatRoom.privateOpponent.localAuthorId", viewmodel.mLocalRoomId).isNotNull("fileUri").beginGroup().equalTo("fileType", "image").or().equalTo("fileType","video").or().equalTo("fileType","docs").endGroup().limit(20).findAll())
                    runOnUiThread {
                        // When there is media, the strip gets a fresh adapter; otherwise the strip
                        // is hidden and the no-media note is shown.
                        if(mediaList.size > 0){
                            binding.tvMoreMedia.visibility = View.VISIBLE
                            binding.tvNoMediaAvailable.visibility = View.GONE
                            binding.rvMedia.visibility = View.VISIBLE
                            mediaAdapter = GroupInfoMediaListAdapter(this, mediaList)
                            binding.rvMedia.adapter = mediaAdapter
                            binding.rvMedia.isNestedScrollingEnabled = false
                        }else{
                            binding.tvMoreMedia.visibility = View.GONE
                            binding.tvNoMediaAvailable.visibility = View.VISIBLE
                            binding.rvMedia.visibility = View.GONE
                        }
                    }
                    // Finds non-deleted group chats (type 2) where some member's phone number
                    // contains this author's number as a case-insensitive substring. The count of
                    // matches fills the heading through a format string.
                    val commonGroups =    realm.where(ChatRoom::class.java).equalTo("type", 2).contains("userList.authorPhoneNum",  viewmodel.mAuthour.value!!.authorPhoneNum, Case.INSENSITIVE) .notEqualTo("isDeleted", true).findAll()
                    realm.copyToRealm(commonGroups)
                    var groups = ArrayList<ChatRoom>()
                    if(commonGroups.isNotEmpty()){
                        binding.lyCommonGroups.visibility = View.VISIBLE
                        binding.tvNumOfCommonGroup.text = String.format(getString( R.string.num_of_groups_in_common),commonGroups.size)
                    }else{
                        binding.lyCommonGroups.visibility = View.GONE
                    }
                    // The adapter gets a plain list copy and is told to redraw every row.
                    groups.addAll(commonGroups)
                    commonGroupAdapter.listOfGroup = groups
                    commonGroupAdapter.notifyDataSetChanged()

                })

                // Authors of level 1 to 3 get neither button; others see unsuspend when they are
                // suspended and suspend otherwise.
                if(it.userLevel== 1 ||
                    it.userLevel== 2 ||
                    it.userLevel== 3){
                    binding.unsuspendUser.visibility =View.GONE
                    binding.suspendUser.visibility = View.GONE

                }else if(it.isSuspended){
                    binding.unsuspendUser.visibility =View.VISIBLE
                    binding.suspendUser.visibility = View.GONE
                }else{
                    binding.unsuspendUser.visibility =View.GONE
                    binding.suspendUser.visibility = View.VISIBLE
                }
            }

        })

        // The only place that sets the mute switch's checked state.
        viewmodel.mChatRoom.observe(this, Observer {
            if(it != null){
                binding.swMuteNotification.isChecked = it.isMuteNotification==true
            }

        })

    }

    /**
     * EventBus delivers to both subscribers only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun startCall(){
        // If any permission is denied, a snackbar appears with a button that opens the app
        // settings.
        val deniedResponse:SnackbarOnAnyDeniedMultiplePermissionsListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
            .with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
            .withOpenSettingsButton("settings").build()

        val success = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // result becomes 1 only when a report exists and no permission was denied; in
                // every other case nothing is started.
                var result: Int = if(report==null || report.deniedPermissionResponses==null || report.deniedPermissionResponses!!.size>0) 0 else 1
                if(result != 0){
                    val intent = Intent(this@AuthourInforActivity,VoiceCallActivity::class.java)
                    // FLAG_ACTIVITY_NO_HISTORY keeps the call screen out of the back stack once
                    // the user leaves it.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    var args =  Bundle()
                    // The opponent goes into a Bundle that is itself stored under
                    // "target_authour", so the receiver must read the bundle first; the call is
                    // marked as outgoing.
                    args.putSerializable("target_authour", viewmodel.mChatRoom.value!!.userList[0] as Serializable?)

                    intent.putExtra("target_authour", args)
                    intent.putExtra("is_incomming_call", false)

                    startActivity(intent)
                    overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                }
            }

            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                // Continuing lets the system permission dialog appear again rather than leaving
                // the request pending.
                token?.continuePermissionRequest()
            }
        }
        // Only RECORD_AUDIO is requested; the composite listener informs both the success listener
        // and the snackbar listener, and errors are ignored.
        Dexter.withActivity( this )
            .withPermissions(
                Manifest.permission.RECORD_AUDIO)
            .withListener(CompositeMultiplePermissionsListener(success, deniedResponse))
            .withErrorListener({ })
            .check()
    }

    @Subscribe
    fun onClearHistoryForMe(clearHistoryForMe: ClearHistoryForMe) {
        var intent = Intent()
        intent.putExtra("clear_history_for_me",Gson().toJson(clearHistoryForMe))
        setResult(Activity.RESULT_OK,intent)

    }

    @Subscribe
    fun onDeleteRoomForYou(deleteRoomForYou: DeleteRoomForYou){
        runOnUiThread {
            if( deleteRoomForYou.roomHash!=null && deleteRoomForYou.roomHash == viewmodel.mChatRoom.value!!.identity){
                var intent = Intent(this, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                finish()
            }
        }
    }
}
