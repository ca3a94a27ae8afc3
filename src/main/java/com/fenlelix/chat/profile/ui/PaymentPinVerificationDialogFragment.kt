/*
 * Shows a full-screen dialog where the user types a payment PIN into an OTP field, and hands that
 * PIN to the caller for checking. When the field fills, the PIN goes to the
 * PaymentPinVerificationListener together with a PaymentPinVerificationCallbackListener. The
 * caller reports its loading state and the transfer or convert response back through that
 * callback. A successful response closes the dialog, a "Confirm pin does not match" message keeps
 * it open with an error, and any other failure closes it. One MyPopup loader, built in
 * onCreateView, is shared by the back button and the callbacks.
 */
package com.fenlelix.chat.profile.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fenlelix.chat.MyPopup
import com.fenlelix.chat.R
import com.fenlelix.chat.aiviews.BaseActivity
import com.fenlelix.chat.databinding.FragmentPaymentPinVerificationDialogBinding
import com.fenlelix.chat.profile.model.response.AppConvertMoneyResponse
import com.fenlelix.chat.profile.model.response.AppTransferMoneyResponse
import `in`.aabhasjindal.otptextview.OTPListener

class PaymentPinVerificationDialogFragment : DialogFragment() {

    companion object {
        /**
         * Use this factory, because mActivity and mListener are lateinit and are only set here,
         * not restored from arguments; a dialog recreated without them closes (onCreate).
         */
        fun newInstance(activity: BaseActivity, listener: PaymentPinVerificationListener) : PaymentPinVerificationDialogFragment {
            val dialogFragment = PaymentPinVerificationDialogFragment()
            dialogFragment.mActivity = activity
            dialogFragment.mListener = listener
            return dialogFragment
        }
    }

    lateinit var binding: FragmentPaymentPinVerificationDialogBinding
    lateinit var mActivity: BaseActivity
    lateinit var mListener: PaymentPinVerificationListener

    /**
     * Built from mActivity in onCreateView, so it exists before any click or OTP callback can
     * reach it.
     */
    lateinit var popup : MyPopup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore), not by newInstance: the listener is
        // gone, so the dialog closes and the screen asks for the PIN again.
        if (!::mListener.isInitialized) {
            // mActivity is assigned before dismiss() so that later code reading it, such as
            // building the popup in onCreateView, does not hit an uninitialized lateinit.
            mActivity = requireActivity() as BaseActivity
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the layout draw its own background; together with
        // the MATCH_PARENT size set in onStart, the dialog covers the whole screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_pin_verification_dialog, container, false)
        binding.ivBack.setOnClickListener {
            hideKeyboard(it)
            // The popup was built on the activity, so any loader still showing is hidden
            // explicitly before the dialog closes.
            popup.dismissPopupLoading()
            dismiss()
        }
        binding.otptvFenlelixPin.otpListener = object : OTPListener {
            override fun onInteractionListener() {}

            override fun onOTPComplete(otp: String) {
                hideKeyboard(binding.otptvFenlelixPin)

                // This clears the mismatch message from an earlier attempt before the new PIN is
                // checked.
                binding.tvFenlelixPinError.visibility = View.GONE
                binding.tvFenlelixPinError.text = ""

                // The caller does the actual check. Its results come back through this anonymous
                // callback, which works on this dialog's binding and popup.
                mListener.onPaymentPin(otp, object: PaymentPinVerificationCallbackListener {
                    override fun onLoading(loading: Boolean) {
                        if (loading){
                            popup.popupLoading(binding.root)
                        } else {
                            popup.dismissPopupLoading()
                        }
                    }

                    override fun appTransferMoneyResponse(response: AppTransferMoneyResponse) {
                        if (response.status){
                            dismiss()
                        }else{
                            // The server message is compared as an exact string. Only this
                            // mismatch keeps the dialog open so the user can retype; every other
                            // failure closes it.
                            if (response.msg == "Confirm pin does not match") {
                                binding.otptvFenlelixPin.showError()
                                binding.tvFenlelixPinError.visibility = View.VISIBLE
                                binding.tvFenlelixPinError.text = getString(R.string.fenlelix_pin_doesnt_match)
                            } else {
                                popup.dismissPopupLoading()
                                dismiss()
                            }
                        }
                    }

                    // This is handled the same way as the transfer response: success closes the
                    // dialog, a PIN mismatch shows the error in place, and anything else hides the
                    // loader and closes.
                    override fun appConvertMoneyResponse(response: AppConvertMoneyResponse) {
                        if (response.status){
                            dismiss()
                        }else{
                            if (response.msg == "Confirm pin does not match") {
                                binding.otptvFenlelixPin.showError()
                                binding.tvFenlelixPinError.visibility = View.VISIBLE
                                binding.tvFenlelixPinError.text = getString(R.string.fenlelix_pin_doesnt_match)
                            } else {
                                popup.dismissPopupLoading()
                                dismiss()
                            }
                        }
                    }


                })
            }
        }
        // Opens the identity verification screen on top while this dialog stays open underneath.
        binding.tvForgotPin.setOnClickListener {
            mActivity.buttonOneClick(it)
            startActivity(Intent(mActivity, PaymentVerifyYourIdentityActivity::class.java))
        }
        popup = MyPopup(mActivity)
        // Hides any loader that is already showing before the first PIN attempt.
        popup.dismissPopupLoading()

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The size is set here because the dialog's window is laid out by onStart. Setting it
        // sooner would be overridden by the default dialog size.
        dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the field regains focus and the keyboard after returning from
        // the forgot-PIN screen.
        showKeyboard()
    }

    fun hideKeyboard(view: View?) {
        val imm = mActivity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view gives a null window token.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showKeyboard() {
        val inputMethodManager = mActivity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.otptvFenlelixPin.requestFocusOTP()
        // SHOW_FORCED toggles the keyboard open even though focus was set programmatically rather
        // than by a tap.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Implemented by the hosting screen, which receives the completed PIN string and must report
     * back through the callback.
     */
    interface PaymentPinVerificationListener {
        fun onPaymentPin(pinNumber: String, paymentPinVerificationCallbackListener: PaymentPinVerificationCallbackListener)
    }

    interface PaymentPinVerificationCallbackListener {
        fun onLoading(loading: Boolean)
        fun appTransferMoneyResponse(response: AppTransferMoneyResponse)
        fun appConvertMoneyResponse(response: AppConvertMoneyResponse)
    }
}
