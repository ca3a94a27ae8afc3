/*
 * Creates a chat group from participants passed in the PARTICIPANTS extra, with a required name
 * and an optional avatar. The Done button checks the name and participant list, then either
 * uploads the chosen avatar through the viewmodel or calls createGroup(null) directly. Picking an
 * avatar first asks for camera and storage permissions with Dexter, then uses RxMediaPicker and
 * stores the file in viewmodel.uploadItem. When a create response reports success, the new group's
 * ChatRoom is looked up in Realm and ChatRoomActivity is opened. The viewmodel is registered with
 * EventBus only between onStart and onStop.
 */
package com.fenlelix.chat.home.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityCreateGroupBinding
import com.fenlelix.chat.home.adapter.CreateGroupParticipantsAdapter
import com.fenlelix.chat.home.model.Author
import com.fenlelix.chat.home.model.ChatRoom
import com.fenlelix.chat.home.model.response.GroupCreateResponse
import com.fenlelix.chat.home.vm.CreateGroupActivityViewmodel
import com.fenlelix.chat.profile.model.response.UploadRequestResponse
import com.fenlelix.chat.userChat.ui.ChatRoomActivity
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import iam.thevoid.mediapicker.cropper.CropArea
import iam.thevoid.mediapicker.rxmediapicker.Purpose
import iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker
import iam.thevoid.mediapicker.rxmediapicker.UriTransformer
import io.realm.Realm
import org.greenrobot.eventbus.EventBus

class CreateGroupActivity : BaseActivity() {

    lateinit var viewmodel:CreateGroupActivityViewmodel
    var participants: ArrayList<Author> = arrayListOf()
    lateinit var adapter: CreateGroupParticipantsAdapter
    lateinit var binding:ActivityCreateGroupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group)

        viewmodel = ViewModelProviders.of(this).get(CreateGroupActivityViewmodel::class.java)

        binding.viewmodel = viewmodel
        // A missing extra makes !! throw; the catch keeps the activity running with
        // viewmodel.participants left as it was, and the Done check below then rejects an empty
        // list.
        try {
            viewmodel.participants = intent.getParcelableArrayListExtra(PARTICIPANTS)!!
        }catch (e:Exception){
            e.printStackTrace()
        }

        val context: Context = this

        adapter = CreateGroupParticipantsAdapter(viewmodel.participants, context)

        // Participants are shown four per row.
        binding.rvParticipants.layoutManager = GridLayoutManager(context, 4)
        binding.rvParticipants.adapter = adapter
        binding.rvParticipants.isNestedScrollingEnabled = false
        // With 3 participants this reads "3 " followed by the participants string.
        binding.tvParticipantsCount.setText(viewmodel.participants.size.toString() + " " + getString(R.string.participants))

        // Only dismisses the loading popup shown by the Done button; the response itself is not
        // read here.
        viewmodel.mUploadRequestResponse.observe(this, Observer<UploadRequestResponse> {
            res->

            getPopup().dismissPopupLoading()

        })
        binding.fabDone.setOnClickListener {
            buttonOneClick(it)
            // Checks run in order: name, then participants, then upload or create. Each failed
            // check returns before any request is sent.
            if (viewmodel.groupName.value.isNullOrEmpty()){
                binding.etGroupName.error = getString(R.string.enter_valid_data)
                return@setOnClickListener
            }

            if (viewmodel.participants == null || viewmodel.participants.size == 0){
                AlertUtils.simpleAlert(this, getString(R.string.please_select_at_least_one_participants))
                return@setOnClickListener
            }

            // When an avatar was picked, the upload is sent first under a loading popup, which the
            // mUploadRequestResponse observer above dismisses.
            if (viewmodel.uploadItem != null){
                buttonOneClick(it)
                getPopup().popupLoading(binding.root)
                viewmodel.uploadRequest()

            }else{
                buttonOneClick(it)
                viewmodel.createGroup(null)
            }

        }
        binding.viewProfile.setOnClickListener {
            buttonOneClick(it)
            setProfilePic()

        }

        // Null responses are ignored; status true leads to navigation, and false leads to an
        // alert.
        viewmodel.mGroupCreateResponse.observe(this, Observer<GroupCreateResponse> { response ->
            if (response != null) {
                if (response.status) {


                    // Open the newly created group chat once it is present in Realm
                    val realm = Realm.getDefaultInstance()
                    // The query and navigation run in the async transaction block. The Realm from
                    // getDefaultInstance is closed in both the success and the error callbacks. If
                    // no matching room is found, nothing happens and this screen stays open.
                    realm.executeTransactionAsync({
                        // A group room is matched by type 2 and identity equal to the returned
                        // roomHash; the !! operators throw inside the transaction if data or
                        // roomHash is null.
                        val chatroom = it.where(ChatRoom::class.java).equalTo("type", 2).equalTo("identity", response.data!!.roomHash!!).findFirst()
                        if (chatroom != null) {


                            val navigateIntent = Intent(this@CreateGroupActivity, ChatRoomActivity::class.java)
                            navigateIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            navigateIntent.putExtra("extra_chatroom", chatroom.localRoomId)
                            startActivity(navigateIntent)
                            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            // Finishing removes this screen, so going back from the new chat does
                            // not return to group creation.
                            finish()
                        }
                    }, { realm.close() }, { realm.close() })



                }else{
                    // Code "180" shows the fixed group_user_limit_reached_already text; any other
                    // failure shows the server's responseMessage.
                    if (response.code == "180") {
                        AlertUtils.simpleAlert(this, getString(R.string.group_user_limit_reached_already))
                    } else {
                        AlertUtils.simpleAlert(this, response.responseMessage)
                    }

                }
            }
    })
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Asks for camera and storage permissions. Only when the report lists no denials does it open
     * the picker; the picked file then fills ivAvatar and becomes viewmodel.uploadItem. Picker
     * errors are only printed.
     */
    fun setProfilePic() {
        val rootLayout = binding.rootLayout
        // On any denial, this listener shows a snackbar with a settings button; it is combined
        // with permissionListener below, so both receive every report.
        val snackbarPermissionListener:MultiplePermissionsListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(rootLayout, "Camera and audio access is needed to take pictures of your dog")
                .withOpenSettingsButton("settings")
                .build()

        val permissionListener = object : MultiplePermissionsListener{
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                val deniedPermissions: List<PermissionDeniedResponse>? = report?.getDeniedPermissionResponses()
                // A null report or any denied permission skips the picker without further action.
                if (report != null && deniedPermissions != null && deniedPermissions.size == 0) {


                    // Offers a gallery pick or a camera photo, crops it to a circle, then turns
                    // the resulting Uri into a file.
                    var observable = RxMediaPicker.builder(this@CreateGroupActivity)
                            .pick(Purpose.Pick.IMAGE)
                            .take(Purpose.Take.PHOTO)
                            .crop(CropArea.circle())
                            .build()
                            .compose(UriTransformer.file(this@CreateGroupActivity))

                    observable.subscribe({
                        file ->

                        Glide.with(this@CreateGroupActivity).asBitmap().load(file)
                                .into(binding.ivAvatar)

                        viewmodel.uploadItem = file

                    }, { it.printStackTrace() })

                }


            }

            // Continues without showing a rationale, so the system permission dialog is shown
            // again.
            override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {

                token?.continuePermissionRequest()
            }

        }
        val compositPermissionListener = CompositeMultiplePermissionsListener(permissionListener, snackbarPermissionListener)

        // Dexter errors are ignored.
        val error = { dexterError: DexterError? ->

        }

        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(compositPermissionListener)
                .withErrorListener(error)
                .check()
    }

    /**
     * Registered in onStart and unregistered in onStop, so the viewmodel receives EventBus events
     * only while visible and is never registered twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }
}
