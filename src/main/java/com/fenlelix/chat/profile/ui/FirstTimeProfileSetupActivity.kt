/*
 * Runs first-time profile setup: the user picks a nickname and, if they want, a profile photo.
 * Save asks the view model whether the nickname is free. The view model's LiveData responses then
 * drive the rest of the flow: upload the chosen photo or mark success at once, show nickname
 * suggestions, or show an alert. On success, the setup panel is swapped for a success panel, and
 * its Continue button starts WelcomeActivity in a fresh task. The photo chosen in setProfilePic is
 * kept in viewmodel.uploadItem, and the availability observer reads it to decide whether to
 * upload.
 */
package com.fenlelix.chat.profile.ui

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlelix.chat.R
import com.fenlelix.chat.Utils.AlertUtils
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivityFirstTimeProfileSetupBinding
import com.fenlelix.chat.databinding.LayoutNicknameErrorBinding
import com.fenlelix.chat.home.ui.WelcomeActivity
import com.fenlelix.chat.profile.adapter.NicknameSuggestionAdapter
import com.fenlelix.chat.profile.vm.FirstTimeProfileSetupViewmodel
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
import java.io.File

class FirstTimeProfileSetupActivity : BaseActivity() {

    lateinit var viewmodel: FirstTimeProfileSetupViewmodel
    lateinit var binding: ActivityFirstTimeProfileSetupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_time_profile_setup)
        viewmodel = ViewModelProviders.of(this).get(FirstTimeProfileSetupViewmodel::class.java)

        // An empty nickname only sets an error on the field; otherwise the progress overlay stays
        // up until one of the observers below hides it.
        binding.btnSave.setOnClickListener {
            if (binding.etNickname.text.isNullOrEmpty()) {
                binding.etNickname.error = getString(R.string.enter_valid_data)
            } else {
                binding.lyProgrssbar.visibility = View.VISIBLE
                viewmodel.checkNickNameAvaialble(binding.etNickname.text.toString())
            }
        }

        binding.lyProfilePho.setOnClickListener {
            buttonOneClick(it)
            setProfilePic()
        }


        // When the name is taken, only code "124" shows the suggestion popup; any other failure
        // code just hides the progress overlay.
        viewmodel.mNickNameAvailableResponse.observe(this) { model ->
            if (model.status) {
                if (viewmodel.uploadItem != null) {
                    viewmodel.uploadRequest("my_profile_pic")
                } else {
                    // Setting the value here runs the uploadConfirmSucces observer below, so the
                    // no-photo path reaches the success panel without an upload.
                    viewmodel.uploadConfirmSucces.value =true
                }
            } else {
                binding.lyProgrssbar.visibility = View.GONE

                if (model.code == "124") {
                    showNickNameAlreadyTaken(model.suggestions)
                }

            }
        }

        binding.btnContinue.setOnClickListener {
            binding.lyProgrssbar.visibility = View.GONE
            val intent = Intent(this, WelcomeActivity::class.java)
            // Clearing the task means Back from WelcomeActivity does not return to this setup
            // screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            finish()
        }

        // Only true switches panels; false just removes the progress overlay and leaves the form
        // as it was.
        viewmodel.uploadConfirmSucces.observe(this) {
            binding.lyProgrssbar.visibility = View.GONE
            if (it) {
                binding.lySetupProfile.visibility = View.GONE
                binding.lySetupSuccess.visibility = View.VISIBLE

            }
        }

        // Observers are called only after the activity starts, so a success value that the view
        // model kept across recreation still overrides this starting state.
        binding.lySetupProfile.visibility = View.VISIBLE
        binding.lySetupSuccess.visibility = View.GONE


        binding.ivSplash.setImageResource(
                when(LocaleHelper.getLanguage(this)) {
                         "en" -> {
                             R.drawable.ic_splash_icon_en
                         }
                         "zh" -> {
                             R.drawable.ic_splash_icon_zh
                         }
                         "th" -> {
                             R.drawable.ic_splash_icon_th
                         }
                        else -> {
                            R.drawable.ic_splash_icon_en
                        }
                }
        )

        // Every response hides the progress overlay; only code "182" also shows an alert.
        viewmodel.mSaveProfileNameResponse.observe(this) {
            binding.lyProgrssbar.visibility = View.GONE
            if (it.code == "182") {
                AlertUtils.simpleAlert(this@FirstTimeProfileSetupActivity,getString(R.string.login_unique_nickname_nickname_invalid))
            }
        }

    }


    /**
     * Asks for camera and storage permissions, then opens the picker. The composite listener both
     * shows a snackbar with a settings button on any denial and runs the picker callback below.
     */
    fun setProfilePic() {
        val snackbarPermissionListener = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(
            binding.rootLayout,
            "Camera and audio access is needed to take pictures of your dog"
        )
            .withOpenSettingsButton("settings")
            .build()

        val multiplePermissionsListener =object :MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                // The == true test treats a null report, or a null denied list, as not granted, so
                // the picker does not open.
                if(report?.deniedPermissionResponses?.isEmpty() == true)
                {
                    RxMediaPicker.builder(this@FirstTimeProfileSetupActivity)
                        .pick(Purpose.Pick.IMAGE)
                        .take(Purpose.Take.PHOTO)
                        .crop(CropArea.circle())
                        .build()
                        .compose(UriTransformer.file(this@FirstTimeProfileSetupActivity))
                        .subscribe({ file: File ->
                            Glide.with(this@FirstTimeProfileSetupActivity).asBitmap().load(file)
                                .into(binding.ivAvatar)
                            // A later Save reads this field, and that is when the file gets
                            // uploaded; picking again replaces it.
                            viewmodel.uploadItem = file
                        }, { error: Throwable -> error.printStackTrace() })
                }
            }
            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // The rationale is skipped, and the request goes on to the system permission
                // prompt.
                token?.continuePermissionRequest();
            }
        }

        Dexter.withActivity(this@FirstTimeProfileSetupActivity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(CompositeMultiplePermissionsListener(multiplePermissionsListener,snackbarPermissionListener))
            .withErrorListener {
                // Dexter errors are only printed by name, and no picker opens.
                println(it.name)
            }
            .check()


    }


    fun showNickNameAlreadyTaken(suggestion: ArrayList<String>) {
        val binding =
            DataBindingUtil.inflate<LayoutNicknameErrorBinding>(LayoutInflater.from(this@FirstTimeProfileSetupActivity), R.layout.layout_nickname_error, null,false)

        binding.rvSuggestion.layoutManager = LinearLayoutManager(this@FirstTimeProfileSetupActivity,RecyclerView.HORIZONTAL,false)
        binding.rvSuggestion.adapter = NicknameSuggestionAdapter(suggestion)
        val popup = PopupWindow(this@FirstTimeProfileSetupActivity)
        popup.contentView = binding.root
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup takes key events, so Back closes it as well as the close icon.
        popup.isFocusable = true
        binding.ivClose.setOnClickListener { popup.dismiss() }
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The popup opens directly below the nickname field and fills the width.
        popup.showAsDropDown(this@FirstTimeProfileSetupActivity.binding.etNickname)

    }


    override fun onStart() {
        super.onStart()
        // The view model is registered only while the activity is started; onStop unregisters it,
        // which keeps the pair balanced across each start and stop.
        EventBus.getDefault().register(viewmodel)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(viewmodel)
    }
}
