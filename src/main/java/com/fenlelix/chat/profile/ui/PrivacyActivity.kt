/*
 * Screen for the app lock settings: a PIN code switch and a fingerprint switch, both kept in
 * SharedPrefs. Neither switch flips on a tap. The touch handlers set the new state themselves, and
 * a switch turns on only after PinCodeSetupActivity returns RESULT_OK or a biometric prompt
 * succeeds. The fingerprint switch depends on the PIN: turning it on without a saved PIN runs PIN
 * setup first and then the prompt, and turning the PIN off also turns fingerprint off.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityPrivacyBinding

class PrivacyActivity : BaseActivity() {

    lateinit var binding: ActivityPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor()
        binding = DataBindingUtil.setContentView(this,R.layout.activity_privacy)
        binding.lifecycleOwner = this
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The fingerprint row is shown only when canAuthenticate reports BIOMETRIC_SUCCESS for
        // strong biometrics, meaning hardware is present and a biometric is enrolled. Any other
        // status hides the row.
        if (BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)==BiometricManager.BIOMETRIC_SUCCESS){
            binding.lyFingerprint.visibility = View.VISIBLE
        }else{
            binding.lyFingerprint.visibility = View.GONE
        }

        binding.swFingerprint.isChecked = SharedPrefs.fingerprint
        // Returning true consumes every event, so the switch never toggles itself. On ACTION_UP,
        // an unchecked switch means the user is turning fingerprint on, and a checked one means
        // off.
        binding.swFingerprint.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_UP){
                if (!binding.swFingerprint.isChecked){
                    // A stored PIN shorter than six characters counts as none, so PIN setup runs
                    // first. Both switches stay off until onActivityResult sees the outcome.
                    if (SharedPrefs.pinCode.length < 6){
                        binding.swFingerprint.isChecked = false
                        binding.swPinCode.isChecked = false
                        binding.lyPinCodeLock.visibility = View.GONE
                        binding.lyPinCodeDivider.visibility = View.VISIBLE
                        // 501: pin code setup followed by the biometric prompt
                        startActivityForResult(Intent(this,PinCodeSetupActivity::class.java),501)
                    }else{
                        // The switch stays off until onAuthenticationSucceeded sets it, so a
                        // cancelled prompt leaves it off.
                        binding.swFingerprint.isChecked = false
                        showBiometricPrompt()
                    }
                }else{
                    // Turning fingerprint off keeps the PIN but clears the lock-delay checkboxes.
                    binding.swFingerprint.isChecked = false
                    SharedPrefs.fingerprint = false
                    uncheckPinCodeLockCheckbox()
                }
            }
            true
        }

        // Only a stored PIN of exactly six characters shows as enabled.
        binding.swPinCode.isChecked = SharedPrefs.pinCode.length == 6
        binding.swPinCode.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_UP){
                if (!binding.swPinCode.isChecked){
                    binding.swPinCode.isChecked = false
                    binding.lyPinCodeLock.visibility = View.GONE
                    binding.lyPinCodeDivider.visibility = View.VISIBLE
                    // 500: pin code setup only
                    startActivityForResult(Intent(this,PinCodeSetupActivity::class.java), 500)
                }else{
                    // The fingerprint path needs a saved PIN, so turning the PIN off disables
                    // fingerprint too. Clearing pinCode makes the length checks read the PIN as
                    // unset.
                    binding.swFingerprint.isChecked = false
                    binding.swPinCode.isChecked = false
                    binding.lyPinCodeLock.visibility = View.GONE
                    binding.lyPinCodeDivider.visibility = View.VISIBLE
                    SharedPrefs.fingerprint = false
                    SharedPrefs.pinCode = ""
                    uncheckPinCodeLockCheckbox()
                }
            }
            true
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed setup changes nothing, so both switches stay as the touch handlers
        // left them.
        if ((requestCode == 500 || requestCode == 501) && resultCode == RESULT_OK){
            binding.swPinCode.isChecked = SharedPrefs.pinCode.length == 6
            if (requestCode == 501){
                showBiometricPrompt()
            }
        }
    }

    /**
     * Checks only the box whose delay equals the argument. For example, 900000 equals 15 * 60 *
     * 1000 and checks only cbPinCodeAfter15Minutes. A value matching none of the four, such as
     * 30000, leaves all four unchecked.
     */
    fun checkPinCodeLockCheckbox(lockedOnMilliseconds:Long){
        binding.cbPinCodeImmediately.isChecked = lockedOnMilliseconds == 0L
        binding.cbPinCodeAfter1Minute.isChecked = lockedOnMilliseconds == 60 * 1000L
        binding.cbPinCodeAfter15Minutes.isChecked = lockedOnMilliseconds == 15 * 60 * 1000L
        binding.cbPinCodeAfter1Hour.isChecked = lockedOnMilliseconds == 60 * 60 * 1000L
    }

    fun uncheckPinCodeLockCheckbox(){
        binding.cbPinCodeImmediately.isChecked = false
        binding.cbPinCodeAfter1Minute.isChecked = false
        binding.cbPinCodeAfter15Minutes.isChecked = false
        binding.cbPinCodeAfter1Hour.isChecked = false
    }

    /**
     * Callbacks run on the main executor, so they can update the binding directly. The switch and
     * SharedPrefs.fingerprint are always set together, so the stored flag becomes true only on a
     * successful match.
     */
    fun showBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(this)
        val biometricPrompt = BiometricPrompt(this,
            executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    binding.swFingerprint.isChecked = false
                    SharedPrefs.fingerprint = false
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    binding.swFingerprint.isChecked = false
                    SharedPrefs.fingerprint = false
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    binding.swFingerprint.isChecked = true
                    SharedPrefs.fingerprint = true
                }
            })

        // A negative button text is required because only BIOMETRIC_STRONG is allowed, with no
        // device-credential fallback.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.app_name))
            .setSubtitle(getString(R.string.fingerprint_required))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .setNegativeButtonText(getString(R.string.cancel))
            .build()

        biometricPrompt.authenticate(promptInfo)

    }

}
