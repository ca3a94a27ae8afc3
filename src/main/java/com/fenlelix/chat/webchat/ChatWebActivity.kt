/*
 * Scans a QR code with the back camera and uses its contents to ask the server to authorize a web
 * session for this device. A decoded code is parsed from JSON into ChatWebQrData, its qrCode is
 * kept in SharedPrefs.lastScannedQr, and an authorize_web message built from the stored login
 * details is sent through MyApp.send. The camera preview is started in onResume and released in
 * onPause. The activity listens on EventBus only between onStart and onStop, and it closes itself
 * once a successful AuthorizeWebResponse arrives.
 */
package com.fenlelix.chat.webchat

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.MyApp
import com.fenlelix.chat.NetworkUtils
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityChatWebBinding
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

class ChatWebActivity : BaseActivity() {

    lateinit var binding: ActivityChatWebBinding
    lateinit var codeScanner: CodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_web)

        setupQrCode()


    }

    private fun setupQrCode() {
        codeScanner = CodeScanner(this, binding.scannerView)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS

        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // In single mode the scanner stops the preview after one decode, so the catch branch and
        // the tap listener must call startPreview to scan again.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false

        val activity = this

        // The body is moved onto the UI thread because it shows toasts and restarts the preview.
        codeScanner.decodeCallback = DecodeCallback {
            activity.runOnUiThread {
                Log.i("codeScanner", "qrCode ${it}.text")
                // Text that is not valid JSON makes Gson throw; nothing is sent, the user is told
                // and the preview restarts.
                try {
                    val data = Gson().fromJson(it.text, ChatWebQrData::class.java)
                    // The code is saved before sending because ChatWebService tags its offer and
                    // candidate messages with this same stored value.
                    SharedPrefs.lastScannedQr = data.qrCode
                    val myObject = JsonObject()
                    myObject.addProperty("ev", "authorize_web")
                    // Each optional field is added only when its stored value is non-null, so a
                    // missing value is left out of the JSON rather than sent as null.
                    SharedPrefs.countryCode?.let {
                        myObject.addProperty("countryid", it)
                    }
                    SharedPrefs.phoneNum?.let {
                        myObject.addProperty("phoneno", it)
                    }
                    myObject.addProperty(
                        "deviceid", NetworkUtils.getDeviceId(activity)
                    )
                    SharedPrefs.token?.let {
                        myObject.addProperty("hashing", it)
                    }
                    data.socketId?.let {
                        myObject.addProperty("socketId", it)
                    }
                    (activity.application as MyApp).send(myObject.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, getString(R.string.invalid_qr_code), Toast.LENGTH_SHORT).show()
                    codeScanner.startPreview()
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

        // A tap restarts scanning, for example after a successful send when the server has not yet
        // answered with a positive status.
        binding.scannerView.setOnClickListener {
            codeScanner.startPreview()

        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        // The camera is released here and reacquired by startPreview in onResume.
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthorizeWebResponse(authorizeWebResponse: AuthorizeWebResponse) {
        // A false status leaves the activity open with the preview stopped until the user taps the
        // scanner view.
        if (authorizeWebResponse.status) {
            finish()
        }
    }
}
