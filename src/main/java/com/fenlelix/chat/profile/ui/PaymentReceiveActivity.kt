/*
 * Shows a QR code for receiving payments. On creation it asks PaymentViewmodel for the "receive"
 * QR link and also observes the current user. Both arrivals call preGenerateQrCode, which draws
 * only once the link text is present. The user's avatar, circle-cropped by Glide, becomes the logo
 * in the centre of the code, with a bundled drawable used when there is no avatar or the load
 * fails. If the link arrives first, the code is drawn with the bundled logo and then redrawn when
 * the avatar arrives.
 */
package com.fenlelix.chat.profile.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.api.StatusAPI
import com.fenlelix.chat.databinding.ActivityPaymentReceiveBinding
import com.fenlelix.chat.profile.model.response.GetAppQRLinkResponse
import com.fenlelix.chat.profile.vm.PaymentViewmodel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PaymentReceiveActivity : BaseActivity() {

    companion object {
        const val RequestCode = 220505
    }

    lateinit var binding : ActivityPaymentReceiveBinding
    lateinit var viewmodel: PaymentViewmodel

    /**
     * Empty means the link has not loaded yet, and preGenerateQrCode does nothing while it stays
     * empty.
     */
    var receiveQRData: String = ""
    var authorAvatarUri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_receive)

        viewmodel = ViewModelProviders.of(this).get(PaymentViewmodel::class.java)
        viewmodel.mLoading.observe(this, Observer {
            if (it){
                popup.popupLoading(rootView)
            }else{
                popup.dismissPopupLoading()
            }
        })

        binding.lifecycleOwner = this
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnShare.visibility = View.GONE
        binding.btnShare.setOnClickListener {
            buttonOneClick(it)
        }

        viewmodel.mMe.observe(this, Observer { author ->
            authorAvatarUri = author?.authorAvatarUri
            preGenerateQrCode()
        })

        getAppQrLink()
    }

    private fun getAppQrLink() {
        // A non-success status or null data leaves the QR image blank, and no error is shown.
        viewmodel.getAppQrLink("receive").observe(this, Observer {
            if (it != null) {
                if (it.status == StatusAPI.SUCCESS) {
                    val response = it.data as GetAppQRLinkResponse?
                    if (response != null) {
                        val data = response.data
                        if (data != null) {
                            receiveQRData = data
                            preGenerateQrCode()
                        }
                    }
                }
            }
        })
    }

    fun preGenerateQrCode() {
        if (receiveQRData.isNotEmpty()) {
            if (!authorAvatarUri.isNullOrEmpty()) {
                // CustomTarget's onLoadFailed receives a Drawable, not a Bitmap, so the failure
                // path below decodes the bundled logo itself instead of relying on the error
                // drawable.
                Glide.with(this).asBitmap().load(authorAvatarUri).circleCrop().error(R.drawable.ic_qr_code_logo_fenlelix).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        generateQrCode(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_qr_code_logo_fenlelix)
                        generateQrCode(bitmap)
                    }

                    // Nothing keeps a reference to the bitmap, so there is nothing to release
                    // here.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
            } else {
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_qr_code_logo_fenlelix)
                generateQrCode(bitmap)
            }
        }
    }

    private fun generateQrCode(logo: Bitmap) {
        // Encodes a 250-pixel square code, black on white, with the logo placed in the middle. The
        // encoding runs synchronously on the calling thread, which here is the main thread.
        val qrBitmap = QRCodeEncoder.syncEncodeQRCode(receiveQRData, 250, ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.white), logo)

        try {
            binding.ivQr.setImageBitmap(qrBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
