package com.fenlelix.chat.home.ui

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.NetworkUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityScanQrBinding
import com.fenlelix.chat.webchat.response.AuthorizeWebResponse
import com.fenlelix.chat.webchat.response.ChatWebQrData
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Scans the QR code of the web chat's login page and asks the server to sign that page in
 * (authorize_web) with this account. Closes once the server confirms; the callers have already
 * obtained the camera permission.
 */
class ScanQRActivity : BaseActivity() {

    lateinit var binding: ActivityScanQrBinding
    lateinit var codeScanner: CodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qr)

        binding.tvName.text = getString(R.string.scan_qr_title)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        setupQrCode()
    }

    private fun setupQrCode() {
        codeScanner = CodeScanner(this, binding.scannerView)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS

        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // SINGLE mode stops decoding after the first result; an unreadable code starts the preview
        // again.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false

        val activity = this

        codeScanner.decodeCallback = DecodeCallback {
            // Results arrive off the main thread.
            activity.runOnUiThread {
                Log.i("codeScanner", "qrCode ${it.text}")
                val data = try {
                    Gson().fromJson(it.text, ChatWebQrData::class.java)
                } catch (e: Exception) {
                    null
                }
                if (data == null || data.socketId.isNullOrEmpty()) {
                    Toast.makeText(activity, getString(R.string.invalid_qr_code), Toast.LENGTH_SHORT).show()
                    codeScanner.startPreview()
                } else {
                    authorizeWeb(data)
                }
            }
        }
        codeScanner.errorCallback = ErrorCallback {
            activity.runOnUiThread {
                Toast.makeText(
                    activity, "Camera initialization error: ${it.message}", Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.scannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }

    /**
     * Sends authorize_web for the web page's socket, with the account's credentials; values missing
     * from prefs are left out.
     */
    private fun authorizeWeb(data: ChatWebQrData) {
        val myObject = JsonObject()
        myObject.addProperty("ev", "authorize_web")
        SharedPrefs.countryCode?.let { myObject.addProperty("countryid", it) }
        SharedPrefs.phoneNum?.let { myObject.addProperty("phoneno", it) }
        myObject.addProperty("deviceid", NetworkUtils.getDeviceId(this))
        SharedPrefs.token?.let { myObject.addProperty("hashing", it) }
        myObject.addProperty("socketId", data.socketId)
        data.qrCode?.let { myObject.addProperty("qrCode", it) }
        (application as MyApp).send(myObject.toString())
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // The camera is released on pause and taken again by startPreview in onResume.
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A refused request keeps the scanner open (after telling why) for another attempt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthorizeWebResponse(authorizeWebResponse: AuthorizeWebResponse) {
        if (authorizeWebResponse.status) {
            finish()
        } else {
            if (authorizeWebResponse.responseMessage.isNotEmpty()) {
                Toast.makeText(this, authorizeWebResponse.responseMessage, Toast.LENGTH_SHORT).show()
            }
            codeScanner.startPreview()
        }
    }
}
