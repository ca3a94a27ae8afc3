/*
 * Scans a code with the back camera and turns it into a payment receiver: a custom-scheme deep
 * link or a web registration link yields a username, which goes to the confirm screen started for
 * a result. Any other scan, or one that throws, shows an invalid-code toast and restarts the
 * preview, because single scan mode stops the preview after each decode. When the confirm screen
 * returns OK, the wallet type it reports becomes this activity's result and the activity finishes.
 * The preview starts in onResume and the camera is released in onPause, so returning from the
 * confirm screen restarts scanning.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.URLUtil
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityPaymentScanQrBinding
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode

class PaymentScanQRActivity : BaseActivity() {
    companion object {
        const val RequestCode = 220501
    }

    lateinit var binding: ActivityPaymentScanQrBinding
    /**
     * Created in onCreate, which runs before the onResume and onPause calls that use it.
     */
    lateinit var codeScanner: CodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_scan_qr)

        val activity = this
        binding.ivBack.setOnClickListener {
            activity.onBackPressed()
        }

        codeScanner = CodeScanner(this, binding.scannerView)

        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // Single mode stops the preview after one decode, so every rejecting branch below calls
        // resumeCamera to scan again.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false

        // The scanner may deliver results off the main thread, so toasts and activity starts are
        // moved to the UI thread first.
        codeScanner.decodeCallback = DecodeCallback {
            runOnUiThread {
                Log.i("codeScanner", "qrCode " + it + ".text")
                try {
                    // In-app deep link: fenlelix://receive?username=...
                    if (it.text.startsWith("fenlelix://")) {
                        val uri = Uri.parse(it.text)

                        if (uri.host == null || !uri.host!!.contains("receive") || uri.getQueryParameter("username").isNullOrEmpty()
                            || uri.getQueryParameter("username") == SharedPrefs.fenlelixUsername
                        ) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.invalid_qr_code),
                                Toast.LENGTH_SHORT
                            ).show()
                            resumeCamera()
                        } else {
                            // Request code 220502 is the value onActivityResult matches on.
                            val intent = Intent(activity, PaymentScanQRConfirmActivity::class.java)
                            intent.putExtra("ToUsername", uri.getQueryParameter("username"))
                            activity.startActivityForResult(intent, 220502)
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                        }

                    } else if (URLUtil.isValidUrl(it.text)) {
                        // Web registration link carrying the receiver's username
                        val uri = Uri.parse(it.text)
                        // Only a URL whose host contains the expected domain text goes on to the
                        // path and username checks.
                        if (uri.host == null || !uri.host!!.contains("chatapp.example")) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.invalid_qr_code),
                                Toast.LENGTH_SHORT
                            ).show()
                            resumeCamera()
                        } else {
                            // All five must hold: path exactly /public-registration, a non-empty
                            // username that is not the user's own, a non-zero stored user id and a
                            // non-empty stored username; a link to /profile?username=bob fails on
                            // the path and is refused.
                            if (uri.path == "/public-registration"
                                && !uri.getQueryParameter("username").isNullOrEmpty()
                                && uri.getQueryParameter("username") != SharedPrefs.fenlelixUsername
                                && SharedPrefs.fenlelixUserId != 0L
                                && !SharedPrefs.fenlelixUsername.isNullOrEmpty()
                            ) {
                                val intent =
                                    Intent(activity, PaymentScanQRConfirmActivity::class.java)
                                intent.putExtra("ToUsername", uri.getQueryParameter("username"))
                                activity.startActivityForResult(intent, 220502)
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.invalid_qr_code),
                                    Toast.LENGTH_SHORT
                                ).show()
                                resumeCamera()
                            }
                        }
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.invalid_qr_code),
                            Toast.LENGTH_SHORT
                        ).show()
                        resumeCamera()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.invalid_qr_code),
                        Toast.LENGTH_SHORT
                    ).show()
                    resumeCamera()
                }
            }
        }

        // Camera errors only show the message; the preview is not restarted here, but tapping the
        // scanner view restarts it.
        codeScanner.errorCallback = ErrorCallback {
            runOnUiThread {
                Toast.makeText(
                    activity, "Camera initialization error: ${it.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Lets the user restart a preview that stopped after a decode or an error.
        binding.scannerView.setOnClickListener {
            activity.codeScanner.startPreview()
        }
    }

    /**
     * Releases the camera before the activity leaves the foreground; onResume starts a fresh
     * preview.
     */
    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed confirmation leaves this screen open, and onResume restarts
        // scanning.
        if (requestCode == 220502 && resultCode == Activity.RESULT_OK) {
            val intent = Intent()
            // If data is null, the WalletType extra is put as null.
            intent.putExtra("WalletType", data?.getStringExtra("WalletType"))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Posting to the main looper runs startPreview after the current decode callback has finished,
     * not inside it.
     */
    fun resumeCamera() {
        val activity = this
        Handler(Looper.getMainLooper()).post {
            activity.codeScanner.startPreview()
        }
    }
}
