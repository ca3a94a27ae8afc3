/*
 * Collects a PIN on an on-screen keypad and saves it once exactly six digits are entered. The
 * pinCode string holds the digits, and each key press or delete changes it and then copies it into
 * otpView, which only displays it. The OK button checks the length and, on six digits, stores the
 * PIN in SharedPrefs.pinCode, returns RESULT_OK and finishes; otherwise it shows an error. When
 * otpView reports that it is complete, it presses OK itself, so a sixth digit saves without a tap.
 */
package com.fenlelix.chat.profile.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenlelix.chat.R
import com.fenlelix.chat.SharedPrefs
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.ActivityPinCodeSetupBinding
import `in`.aabhasjindal.otptextview.OTPListener

class PinCodeSetupActivity : BaseActivity() {

    lateinit var binding: ActivityPinCodeSetupBinding

    /**
     * The only record of the entered digits; it stays between 0 and 6 characters because addText
     * stops appending at six.
     */
    var pinCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor()

        binding =
            DataBindingUtil.setContentView(this@PinCodeSetupActivity, R.layout.activity_pin_code_setup)

        binding.lifecycleOwner = this

        // Gives the container an empty click handler, so taps on the displayed digits do nothing.
        binding.lyOtpView.setOnClickListener {}

        binding.otpView.otpListener = object : OTPListener {
            override fun onInteractionListener() {
            }

            override fun onOTPComplete(otp: String) {
                // Fires after the sixth digit is shown, running the same length check as a manual
                // OK tap.
                binding.btnOk.performClick()
            }
        }

        // INVISIBLE rather than GONE keeps the error's space in the layout, so showing it does not
        // shift the keypad.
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
            // Drops the last digit, for example "1234" becomes "123"; an empty PIN stays empty,
            // and the else branch covers any other length the same way.
            pinCode = when (pinCode.length) {
                0 -> {
                    ""
                }
                6 -> {
                    pinCode.substring(0, 5)
                }
                5 -> {
                    pinCode.substring(0, 4)
                }
                4 -> {
                    pinCode.substring(0, 3)
                }
                3 -> {
                    pinCode.substring(0, 2)
                }
                2 -> {
                    pinCode.substring(0, 1)
                }
                1 -> {
                    ""
                }
                else -> {
                    pinCode.substring(0, pinCode.length - 1)
                }
            }
            binding.otpView.setOTP(pinCode)
        }
        binding.btn0.setOnClickListener {
            addText("0")
        }
        binding.btnOk.setOnClickListener {
            buttonOneClick(it)
            // Clears the previous error before the new check, so a failed attempt can be followed
            // by a clean one.
            binding.otpView.resetState()
            binding.tvOtpError.visibility = View.INVISIBLE

            // Only exactly six digits are saved; five or fewer keep the screen open with the error
            // shown.
            if (pinCode.length == 6) {
                SharedPrefs.pinCode = pinCode
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                binding.otpView.showError()
                binding.tvOtpError.visibility = View.VISIBLE
            }
        }
    }

    fun addText(text: String) {
        // Appends the digit only while fewer than six are entered; for example "12345" plus "6"
        // becomes "123456", and a further "7" leaves it unchanged.
        pinCode = when (pinCode.length) {
            6 -> {
                pinCode
            }
            5 -> {
                "$pinCode$text"
            }
            4 -> {
                "$pinCode$text"
            }
            3 -> {
                "$pinCode$text"
            }
            2 -> {
                "$pinCode$text"
            }
            1 -> {
                "$pinCode$text"
            }
            0 -> {
                "$pinCode$text"
            }
            else -> {
                pinCode
            }
        }

        // Copies the PIN into the view after every change, including the ignored seventh digit.
        binding.otpView.setOTP(pinCode)
    }

}
