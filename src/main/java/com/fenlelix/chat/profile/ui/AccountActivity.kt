/*
 * Runs the profile editing screen: it shows the current user's rank, flag, name, status and avatar
 * from SetProfileViewmodel, and lets the user edit them. Name and status are edited through
 * dialogs that only change the on-screen text, and the avatar through a camera or gallery picker
 * that stores the chosen file in viewmodel.uploadItem. Nothing is sent until the save button is
 * pressed. Saving then chains through mSaveProfileNameResponse, mNickNameAvailableResponse and
 * uploadConfirmSucces before the screen closes. The viewmodel is registered with EventBus only
 * between onStart and onStop.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.loader.content.CursorLoader
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.Utils.TextUtils
import com.fenlelix.chat.Utils.UserUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityAccountBinding
import com.fenlelix.chat.profile.vm.SetProfileViewmodel
import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import iam.thevoid.mediapicker.cropper.CropArea
import iam.thevoid.mediapicker.rxmediapicker.Purpose
import iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker
import iam.thevoid.mediapicker.rxmediapicker.UriTransformer
import org.greenrobot.eventbus.EventBus
import rx.Observable
import java.io.File

class AccountActivity:BaseActivity() {
    /**
     * Bound into the layout and also holds uploadItem, the picked avatar file that the save chain
     * uploads.
     */
    lateinit var viewmodel: SetProfileViewmodel
    lateinit var binding:ActivityAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this,R.layout.activity_account)
        viewmodel= ViewModelProviders.of(this).get(SetProfileViewmodel::class.java)
        binding.viewmodel=viewmodel
        binding.lifecycleOwner=this

        binding.viewProfile.setOnClickListener {
            buttonOneClick(it)
            setProfilePic()
        }

        // The dialog only writes the new value into the TextView; it reaches the server only when
        // btnSave reads the field.
        binding.tvAboutStatus.setOnClickListener {
            EditValueDialougFragment.newInstance(getString(R.string.status),
            binding.tvAboutStatus.text.toString(),object:EditValueDialougFragment.EditValueListener{
                override fun saveValue(newValue:String) {
                    binding.tvAboutStatus.setText(newValue)
                }
            },100).show(supportFragmentManager,"sd")
        }
        // Same flow as the status field; the value is read back from tvProfileName on save.
        binding.tvProfileName.setOnClickListener {
            EditValueDialougFragment.newInstance(getString(R.string.hint_enter_profile_name),
                    binding.tvProfileName.text.toString(),object:EditValueDialougFragment.EditValueListener{
                    override fun saveValue(newValue:String) {
                        binding.tvProfileName.setText(newValue)
                    }
                },30, true,true).show(supportFragmentManager,"sd")
        }



        viewmodel.getMyInfo()

        binding.ivBack.setOnClickListener { onBackPressed() }

        viewmodel.mMe.observe(this, Observer {
                // While the progress layout is visible, incoming mMe values are ignored, so a save
                // in progress does not overwrite the edited fields; a null user is skipped too.
                if(binding.lyProgrssbar.visibility!= View.VISIBLE&&it!=null){
                    binding.ivUserRank.setImageResource(UserUtils.getRankIcon(it.ranking))
                    // countryCode!!.toInt() throws on a null or non-numeric code; the catch then
                    // clears the flag image with resource 0.
                    try {
                    Glide.with(this)
                        .load(UserUtils.getCountryIcon((applicationContext as MyApp).countryList,  it.countryCode!!.toInt())) //country flag
                        .into(binding.ivUserCountry)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.ivUserCountry.setImageResource(0)
                    }

                    // The name is trimmed and decoded, then shown in both the header and the
                    // editable field; a null name leaves both unchanged.
                    it.authourName?.let {
                        binding.tvUserName.setText(TextUtils.getDecodedText(it.trim()))
                        binding.tvProfileName.setText(TextUtils.getDecodedText(it.trim()))
                    }

                it.authourAwayStatus?.let {
                    binding.tvAboutStatus.setText(it)

                }


                // A null or empty URI shows the default avatar directly; a failed load also falls
                // back to it through error().
                val avatarUri = it.authorAvatarUri
                if (!avatarUri.isNullOrEmpty()) {
                    Glide.with(applicationContext)
                        .load(avatarUri)
                        .error(R.drawable.avatar)
                        .into(binding.ivAvatar)
                } else {
                    binding.ivAvatar.setImageResource(R.drawable.avatar)
                }
            }

        })


        // Any response hides the progress layout, but only code "182" raises the invalid-nickname
        // alert.
        viewmodel.mSaveProfileNameResponse.observe(this, Observer {
            binding.lyProgrssbar.visibility=View.GONE
            if (it.code=="182") AlertUtils.simpleAlert(this,getString(R.string.login_unique_nickname_nickname_invalid))
        })

        // The progress layout becomes visible before both requests, and the name is sent before
        // the status.
        binding.btnSave.setOnClickListener {

            buttonOneClick(it)
            binding.lyProgrssbar.visibility=View.VISIBLE
            viewmodel.saveProfileName(binding.tvProfileName.text.toString())
            viewmodel.saveProfileStatus(binding.tvAboutStatus.text.toString())
        }

        // When status is true, a pending avatar upload runs first; with no picked image, success
        // is signalled directly. When false, the progress is hidden and the screen stays open.
        viewmodel.mNickNameAvailableResponse.observe(this, Observer {
            if(it.status) {
                if(viewmodel.uploadItem!=null){
                    viewmodel.uploadRequest()
                }else{
                    viewmodel.uploadConfirmSucces.value=true

                }

            }else{
                binding.lyProgrssbar.visibility=View.GONE
            }
        })

        // Ends the save chain: progress is hidden either way, and only true closes the screen.
        viewmodel.uploadConfirmSucces.observe(this, Observer {
            binding.lyProgrssbar.visibility=View.GONE
            if(it){
                onBackPressed()
            }
        })




    }

    fun setProfilePic() {
        // The composite listener below runs both listeners: this one shows a snackbar with a
        // settings button when any permission is denied.
        val snackbarPermissionListener: MultiplePermissionsListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
            .with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
            .withOpenSettingsButton("settings")
            .build()
        val myRunnable:MultiplePermissionsListener=object:MultiplePermissionsListener{
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                // A null report or any denied permission opens no picker.
                if(report!=null&&report.getDeniedPermissionResponses()?.isEmpty()==true){
                    // Offers either a gallery pick or a camera photo, crops it to a circle and
                    // converts the result URI to a File.
                    val disposable:Observable<File> = RxMediaPicker.builder(this@AccountActivity)
                        .pick(Purpose.Pick.IMAGE)
                        .take(Purpose.Take.PHOTO)
                        .crop(CropArea
                            .circle()
                            )
                        .build().compose(UriTransformer.file(this@AccountActivity))

                    // The file becomes uploadItem for the save chain and is previewed as a bitmap;
                    // picker errors are only printed.
                    disposable.subscribe({
                        viewmodel.uploadItem=it
                        Glide.with(this@AccountActivity)
                            .asBitmap()
                            .load(it)
                            .into(binding.ivAvatar)
                    }, { e -> e.printStackTrace() })
                }


            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // Continues the request without a custom rationale, so the system dialog is still
                // shown.
                token?.continuePermissionRequest();
            }


        }
        Dexter.withActivity(this)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(CompositeMultiplePermissionsListener(myRunnable, snackbarPermissionListener))
            .withErrorListener{

            }
            .check()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the viewmodel receives events only while the
        // screen is started.
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 326 with RESULT_OK is handled; data!! throws if the result carries no
        // URI.
        if (requestCode == 326 && resultCode == Activity.RESULT_OK) {

            val contactData: Uri = data?.data!!

            // loadInBackground is called directly, so the contact query runs within this callback.
            val cursor: Cursor = CursorLoader(
                this, contactData, null, null, null, null
            ).loadInBackground()!!

            if (cursor.moveToFirst()) {

                // Reads the phone number from the first row and opens a messaging app addressed to
                // it, with the URI-encoded number and a prefilled body.
                val number: String =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val smsIntent = Intent(Intent.ACTION_SENDTO)

                smsIntent.data = Uri.parse("smsto:" + Uri.encode(number))
                smsIntent.putExtra("sms_body", "hey find Fenlelix")
                startActivity(smsIntent)
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
            // The cursor is closed whether or not a row was found.
            cursor.close()
        }
    }
}
