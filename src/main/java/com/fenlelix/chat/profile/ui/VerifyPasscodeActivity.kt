/*
 * Locks the app behind an identity check, using either a strong biometric prompt or a passcode
 * typed on an on-screen digit pad. Digits build up in pinCode, capped at six, and are copied into
 * the OTP view after each key press. When the view reports a full entry or OK is pressed, pinCode
 * is compared with SharedPrefs.pinCode. Both success paths clear the lock flags in SharedPrefs,
 * return RESULT_OK and finish. If strong biometrics are unavailable, the saved fingerprint
 * preference is switched off and the pad is shown; a biometric error or failed attempt also
 * reveals the pad.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.aiviews.LocaleHelper
import com.fenlelix.chat.databinding.ActivityVerifyPasscodeBinding
import `in`.aabhasjindal.otptextview.OTPListener

class VerifyPasscodeActivity : BaseActivity() {

    /**
     * Digits typed so far; the OTP view is reset from this value after each key press, and a wrong
     * attempt clears it.
     */
    var pinCode = ""
    lateinit var binding: ActivityVerifyPasscodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_passcode)
        binding.lifecycleOwner = this
        // The pad starts hidden so it does not appear before the biometric check at the end of
        // onCreate decides.
        binding.lyVerifyPasscode.visibility = View.GONE

        // The splash icon follows the saved language; any value other than th or zh falls back to
        // the English icon.
        binding.ivSplash.setImageResource(when (LocaleHelper.getLanguage(this)) {
            "th" -> R.drawable.ic_splash_icon_th
            "zh" -> R.drawable.ic_splash_icon_zh
            "en" -> R.drawable.ic_splash_icon_en
            else -> R.drawable.ic_splash_icon_en
        })

        binding.lyOtpView.setOnClickListener {
            //else need not do anything.
        }


        binding.otpView.otpListener = object : OTPListener {
            override fun onInteractionListener() {
                // fired while user interaction with the OTPView
                // do nothing
            }

            override fun onOTPComplete(otp: String) {
                // fired when user has entered the OTP fully.
                binding.btnOk.performClick()

            }
        }

        binding.tvOtpError.visibility = View.INVISIBLE

        binding.btn1.setOnClickListener {
            addText("1")
        }
        binding.btn2.setOnClickListener {
            addText("2")
        }
        binding.btn3.setOnClickListener {
            addText("3")
        }
        binding.btn4.setOnClickListener {
            addText("4")
        }
        binding.btn5.setOnClickListener {
            addText("5")
        }
        binding.btn6.setOnClickListener {
            addText("6")
        }
        binding.btn7.setOnClickListener {
            addText("7")
        }
        binding.btn8.setOnClickListener {
            addText("8")
        }
        binding.btn9.setOnClickListener {
            addText("9")
        }
        binding.btnDelete.setOnClickListener {
            if (pinCode.isNotEmpty()) {
                // Removes the last digit, so "1234" becomes "123"; when empty, only the view is
                // refreshed.
                pinCode = pinCode.substring(startIndex = 0, endIndex = pinCode.length - 1)
            }
            binding.otpView.setOTP(pinCode)
        }
        binding.btn0.setOnClickListener {
            addText("0")
        }
        binding.btnOk.setOnClickListener {
            buttonOneClick(it)
            binding.apply {
                // Clears the previous attempt's error state before comparing.
                otpView.resetState()
                tvOtpError.visibility = View.INVISIBLE
                // This is an exact string match, so an entry shorter than the stored code fails.
                if (pinCode == SharedPrefs.pinCode) {
                    SharedPrefs.isLockedWithPasscode = false
                    SharedPrefs.isAlreadyShowingVerifyPasscode = false
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // A wrong entry wipes every digit, and the error label stays visible until the
                    // next OK press.
                    pinCode = ""
                    otpView.setOTP(pinCode)
                    otpView.showError()
                    tvOtpError.visibility = View.VISIBLE
                }
            }
        }

        val biometricManager = BiometricManager.from(this)
        // The prompt is used only when strong biometrics can authenticate now and the fingerprint
        // preference is on.
        if (biometricManager.canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS && SharedPrefs.fingerprint) {
            binding.lyVerifyPasscode.visibility = View.GONE
            showBiometricPrompt()
        } else {
            // Turns the preference off once strong biometrics stop being usable, so later checks
            // go straight to the pad.
            if (SharedPrefs.fingerprint) {
                SharedPrefs.fingerprint = false
            }
            binding.lyVerifyPasscode.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Clears the flag on every destroy, not just after unlocking.
        SharedPrefs.isAlreadyShowingVerifyPasscode = false
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Instead of closing this screen, back press starts the app's launch activity with the
        // task cleared and an EXIT extra.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent?.putExtra("EXIT", true)
        startActivity(intent)

    }

    fun addText(text: String) {
        // Caps entry at six digits; further presses only refresh the view.
        if (pinCode.length < 6) {
            pinCode += text
        }
        binding.otpView.setOTP(pinCode)
    }

    fun showBiometricPrompt() {
        val biometricPrompt: BiometricPrompt =
            BiometricPrompt(
                this, ContextCompat.getMainExecutor(this),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        super.onAuthenticationError(errorCode, errString)
                        // Errors, including a cancel through the negative button, fall back to the
                        // pad.
                        binding.lyVerifyPasscode.visibility = View.VISIBLE
                    }

                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        // One unrecognised attempt also shows the pad behind the prompt.
                        binding.lyVerifyPasscode.visibility = View.VISIBLE
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // Same unlock steps as a correct passcode.
                        SharedPrefs.isLockedWithPasscode = false
                        SharedPrefs.isAlreadyShowingVerifyPasscode = false
                        setResult(RESULT_OK)
                        finish()

                    }
                })

        val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setSubtitle(getString(R.string.fingerprint_required))
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        // The negative button text is set because device credentials are not among the allowed
        // authenticators.
        biometricPrompt.authenticate(promptInfo)
    }
}
