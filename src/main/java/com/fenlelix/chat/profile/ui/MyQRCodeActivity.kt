/*
 * Shows the user's referral link as a QR code with a logo in the middle, shares the link as plain
 * text, and opens a scanner once camera permission is granted. onCreate wires the views and
 * observers, then calls getAppUserData. The link arrives through that observer and the avatar
 * through the mMe observer, and each arrival calls preGenerateQrCode. That method waits until
 * referralLink is set, picks the Glide-loaded round avatar or the bundled logo, and passes it to
 * generateQrCode. The two observers can fire in either order, so the code may be drawn twice, and
 * the later image replaces the first.
 */
package com.fenlelix.chat.profile.ui

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityMyQrCodeBinding
import com.fenlelix.chat.home.ui.ScanQRActivity
import com.fenlelix.chat.profile.model.response.GetAppUserDataResponse
import com.fenlelix.chat.profile.vm.MyQRCodeViewmodel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener

class MyQRCodeActivity : BaseActivity() {

    lateinit var binding: ActivityMyQrCodeBinding
    /**
     * Stays empty until a successful response supplies a link, and both sharing and QR generation
     * check it, so nothing is shared or encoded before then.
     */
    var referralLink: String = ""
    /**
     * Set by the mMe observer; null or empty makes preGenerateQrCode use the bundled logo instead
     * of loading an avatar.
     */
    private var authorAvatarUri: String? = null // for generate qr code with logo
    lateinit var viewmodel: MyQRCodeViewmodel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this@MyQRCodeActivity, R.layout.activity_my_qr_code)
        viewmodel = ViewModelProviders.of(this@MyQRCodeActivity).get(MyQRCodeViewmodel::class.java)
        // True shows the loading popup over rootView, and false dismisses it.
        viewmodel.mLoading.observe(this@MyQRCodeActivity, Observer {
            if (it) {
                popup.popupLoading(rootView)
            } else {
                popup.dismissPopupLoading()
            }
        })
        binding.lifecycleOwner = this@MyQRCodeActivity
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnScanQrCode.setOnClickListener {
            buttonOneClick(it)
            val menuSnackbar = SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(binding.rootLayout, "Camera and audio access is needed to take pictures of your dog")
                .withOpenSettingsButton("Settings")
                .build()

            val multiplePermissionListener: MultiplePermissionsListener =
                object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // The scanner opens only when a report exists and no permission was
                        // denied; a null report makes the comparison false, so nothing opens.
                        if (report?.deniedPermissionResponses?.size == 0) {
                            val intent = Intent(this@MyQRCodeActivity, ScanQRActivity::class.java)
                            startActivity(intent)
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        // Continues the request without showing a custom rationale, so the system
                        // prompt is shown again.
                        token?.continuePermissionRequest()
                    }
                }

            // The composite listener passes each report to both listeners, so a granted check
            // opens the scanner and any denial shows the snackbar with its Settings button.
            Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(CompositeMultiplePermissionsListener(multiplePermissionListener, menuSnackbar))
                .withErrorListener {
                }
                .check()
        }

        binding.lyShareLink.setOnClickListener {
            buttonOneClick(it)
            // A tap before the link has loaded does nothing.
            if (referralLink.isNotEmpty()) {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    referralLink
                )
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, null))
            }
        }
        viewmodel.mMe.observe(this@MyQRCodeActivity, Observer { author ->
            authorAvatarUri = author?.authorAvatarUri
            // Redraws with the avatar if the link has already arrived; otherwise the early return
            // in preGenerateQrCode skips the work until the link comes.
            preGenerateQrCode()
        })
        getAppUserData()
    }

    private fun getAppUserData() {
        // Null emissions are ignored, and only SUCCESS is handled; any other status leaves the
        // screen unchanged.
        viewmodel.getAppUserData.observe(this@MyQRCodeActivity, Observer {
            if (it == null) {
                return@Observer
            }

            when (it.status) {
                StatusAPI.SUCCESS -> {
                    val appUserDataResponse = (it.data as GetAppUserDataResponse?)
                    if (appUserDataResponse?.data?.referalLink != null) {
                        appUserDataResponse.data?.referalLink?.let { referralLinkResponse ->
                            referralLink = referralLinkResponse
                            // The QR code is generated before the link text is shown.
                            preGenerateQrCode()
                            binding.tvLink.text = referralLink
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * Requires referralLink, which is why both observers can call it freely, and draws the QR code
     * either after Glide delivers the avatar asynchronously or at once with the bundled logo.
     */
    fun preGenerateQrCode() {
        if (referralLink.isEmpty()) {
            return
        }
        if (!authorAvatarUri.isNullOrEmpty()) { //Load avatar
            Glide.with(this@MyQRCodeActivity)
                .asBitmap()
                .load(authorAvatarUri)
                .circleCrop()
                .error(R.drawable.ic_qr_code_logo_fenlelix) // default logo
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Falls back to the bundled logo when the avatar cannot be loaded.
                        generateQrCode(BitmapFactory.decodeResource(resources, R.drawable.ic_qr_code_logo_fenlelix))
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The avatar arrives already circle-cropped, so it is used as the logo as
                        // is.
                        generateQrCode(resource)
                    }
                })
        } else {
            val logo = BitmapFactory.decodeResource(resources, R.drawable.ic_qr_code_logo_fenlelix)
            generateQrCode(logo)
        }

    }

    private fun generateQrCode(logo: Bitmap) {
        // Encodes the link as a 250-pixel square with black modules on a white background and the
        // given logo passed to the encoder.
        val bitmap = QRCodeEncoder.syncEncodeQRCode(
            referralLink, 250,
            ContextCompat.getColor(this, R.color.black),
            ContextCompat.getColor(this, R.color.white),
            logo
        )
        try {
            // Any exception while setting the image is printed, and the view keeps whatever image
            // it had before.
            binding.ivQr.setImageBitmap(bitmap)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
}
