/*
 * Shows full-screen PopupWindows over an Activity: a loading spinner, a network-issue notice, a
 * message dialog, a timed success animation, a two-button alert and an image viewer. The loading,
 * internet and dialog windows are inflated once in init and reused, so repeated calls reconfigure
 * the same window and isShowing checks keep it from being shown twice. The success, alert and
 * image popups build a new window on every call. Each show path first checks activity.isFinishing,
 * then defers the window work with view.post so it runs on the UI thread through the anchor view's
 * queue. Results reach callers through the three nested listener interfaces.
 */
package com.fenlelix.chat

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.fenlelix.chat.databinding.PopupAlertBinding
import com.fenlelix.chat.databinding.PopupDialogBinding
import com.fenlelix.chat.databinding.PopupImageBinding
import com.fenlelix.chat.databinding.PopupInternetIssueBinding
import com.fenlelix.chat.databinding.PopupLoadingBinding
import com.fenlelix.chat.databinding.PopupSuccessfulBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * Holds the activity whose layoutInflater builds every popup and whose isFinishing state gates
 * every show.
 */
class MyPopup(activity: Activity) {
    internal var activity: Activity = activity

    private var loadingPopupWindow: PopupWindow
    private val loadingPopupBinding: PopupLoadingBinding
    private val loadingPopupView: View

    private var internetPopupWindow: PopupWindow
    private val internetPopupBinding: PopupInternetIssueBinding
    private val internetPopupView: View

    private var dialogPopupWindow: PopupWindow
    private val dialogPopupBinding: PopupDialogBinding
    private val dialogPopupView: View

    /**
     * MATCH_PARENT in both directions makes each popup cover the whole screen, so
     * lyPopupBackground acts as the backdrop that receives taps outside the content.
     */
    private val width = LinearLayout.LayoutParams.MATCH_PARENT
    private val height = LinearLayout.LayoutParams.MATCH_PARENT
    /**
     * Windows start non-focusable; individual show paths switch isFocusable to true when the popup
     * should take input focus.
     */
    private var focusable = false
    /**
     * Inflating the three reusable popups here means each later show only updates views and
     * listeners instead of inflating again.
     */
    init {
        loadingPopupBinding = PopupLoadingBinding.inflate(activity.layoutInflater)
        loadingPopupView = loadingPopupBinding.root
        loadingPopupWindow = PopupWindow(loadingPopupView, width, height, focusable)

        internetPopupBinding = PopupInternetIssueBinding.inflate(this.activity.layoutInflater)
        internetPopupView = internetPopupBinding.root
        internetPopupWindow = PopupWindow(internetPopupView, width, height, focusable)

        dialogPopupBinding = PopupDialogBinding.inflate(this.activity.layoutInflater)
        dialogPopupView = dialogPopupBinding.root
        dialogPopupWindow = PopupWindow(dialogPopupView, width, height, focusable)
    }

    fun popupLoading(view: View) {
        if (!activity.isFinishing) {
            view.post {
                loadingPopupWindow.animationStyle = R.style.popup_window_fade
                loadingPopupWindow.isClippingEnabled = false
                loadingPopupWindow.contentView = loadingPopupView

                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(
                        ImageRequestBuilder.newBuilderWithResourceId(R.drawable.loading).build()
                    )
                    .setAutoPlayAnimations(true)
                    .build()
                loadingPopupBinding.ivLoading.controller = controller

                // This reset runs inside the posted block, so text passed to
                // updatePopupLoadingText before the block runs is cleared.
                loadingPopupBinding.tvLoadingTxt.visibility = View.GONE
                loadingPopupBinding.tvLoadingTxt.text = ""

                // An empty listener consumes taps on the backdrop, so they neither reach views
                // underneath nor dismiss the loading popup.
                loadingPopupBinding.lyPopupBackground.setOnClickListener {  }
                if (!loadingPopupWindow.isShowing) {
                    loadingPopupWindow.dismiss()
                    // Checked again because the activity may have begun finishing between the post
                    // and this block running.
                    if (!activity.isFinishing) {
                        loadingPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                    }
                }
            }
        }
    }

    /**
     * Stays false until the block posted by popupLoading has run, so reading it immediately after
     * that call returns false.
     */
    val isPopupLoadingShowing: Boolean
        get() = loadingPopupWindow.isShowing

    fun updatePopupLoadingText(loadingText: String?) {
        // Null and an empty string are treated alike, hiding the text view and clearing it.
        if (loadingText == null || loadingText.isEmpty()) {
            loadingPopupBinding.tvLoadingTxt.visibility = View.GONE
            loadingPopupBinding.tvLoadingTxt.text = ""
        } else {
            loadingPopupBinding.tvLoadingTxt.visibility = View.VISIBLE
            loadingPopupBinding.tvLoadingTxt.text = loadingText
        }
    }

    fun dismissPopupLoading() {
        loadingPopupWindow.dismiss()
    }

    fun popupInternetIssue(view: View) {
        if (!activity.isFinishing) {
            view.post {
                internetPopupWindow.animationStyle = R.style.popup_window_fade
                internetPopupWindow.isClippingEnabled = false
                internetPopupWindow.contentView = internetPopupView
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(
                        ImageRequestBuilder.newBuilderWithResourceId(R.drawable.loading).build()
                    )
                    .setAutoPlayAnimations(true)
                    .build()

                // Unlike the loading popup, a tap anywhere on the backdrop closes this notice.
                internetPopupBinding.lyPopupBackground.setOnClickListener  { internetPopupWindow.dismiss() }
                if (!internetPopupWindow.isShowing) {
                    internetPopupWindow.dismiss()
                    // Focusability is set before showing, so it takes effect for this show.
                    internetPopupWindow.isFocusable = true
                    internetPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                }
            }
        }
    }

    /**
     * Dismissing only when showing makes this a no-op when the notice is closed.
     */
    fun dismissPopupInternet() {
        if (internetPopupWindow.isShowing) {
            internetPopupWindow.dismiss()
        }
    }

    /**
     * Function to popup dialog.
     *
     */
    fun popupDialog(view: View, msg: String, listener: OnPopupDialogDismissListener? = null) {
        if (!activity.isFinishing) {
                view.post{
                    dialogPopupWindow.animationStyle = R.style.popup_window_fade
                    dialogPopupWindow.isClippingEnabled = false
                    dialogPopupWindow.contentView = dialogPopupView
                    // If the dialog is already showing, this call still swaps the message and the
                    // listener on the visible window without showing it again.
                    dialogPopupBinding.tvMsg.text = msg

                    // The listener runs before dismissal; with a null listener a tap just closes
                    // the dialog.
                    dialogPopupBinding.lyPopupBackground.setOnClickListener {
                        listener?.onDialogDismiss()
                        dialogPopupWindow.dismiss()
                    }
                    if (!dialogPopupWindow.isShowing) {
                        dialogPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                        dialogPopupWindow.isFocusable = true
                    }
                }
        }
    }

    /**
     * Interface for the callback of popup dialog dismiss.
     *
     */
    interface OnPopupDialogDismissListener {
        fun onDialogDismiss()
    }



    /**
     * Function to popup successful dialog.
     *
     */
    fun popupSuccess(view: View, listener: OnPopupDialogClickListener? = null) {
        if (!activity.isFinishing) {
            view.post {
                // A new binding and window per call means overlapping calls each get their own
                // popup.
                val binding = PopupSuccessfulBinding.inflate(activity.layoutInflater)
                val popupView = binding.root
                val popupWindow = PopupWindow(popupView, width, height, focusable)

                popupWindow.animationStyle = R.style.popup_window_fade
                popupWindow.isClippingEnabled = false
                popupWindow.contentView = popupView
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(
                        ImageRequestBuilder.newBuilderWithResourceId(R.drawable.anim_successful).build()
                    )
                    .setAutoPlayAnimations(true)
                    .build()

                binding.ivAppLogo.controller = controller
                // The backdrop swallows taps, so the popup can close only through the delayed
                // dismiss below.
                binding.lyPopupBackground.setOnClickListener {  }
                // The 1500 ms countdown starts when this is posted, just before showAtLocation, so
                // the popup stays visible for about 1.5 seconds.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.ivAppLogo.visibility = View.INVISIBLE
                        popupWindow.dismiss()
                    },
                    1500
                )
                // The listener runs from the dismiss callback, so onDialogClick fires when the
                // timer closes the popup, not on a tap.
                popupWindow.setOnDismissListener {
                    if (listener != null ) {
                            listener.onDialogClick()
                    }
                }

                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
            }
        }
    }

    /**
     * Interface for the callback of popup dialog click.
     *
     */
    interface OnPopupDialogClickListener {
        fun onDialogClick()
    }

    /**
     * Function to popup alert dialog.
     *
     */
    fun popupAlert(view: View,
                   msg: String,
                   listener: OnPopupAlertDismissListener,
                   positiveMenu: String = "Ok",
                   negativeMenu: String = "Cancel")
    {
        if (!activity.isFinishing) {
            // Inflation happens on the calling thread before the post, and every call builds a new
            // window.
            val binding = PopupAlertBinding.inflate(activity.layoutInflater)
            val popupView = binding.root
            val popupWindow = PopupWindow(popupView, width, height, focusable)
            view.post {
                popupWindow.animationStyle = R.style.popup_window_fade
                popupWindow.isClippingEnabled = false
                popupWindow.contentView = popupView
                binding.tvMsg.text = msg

                // A tap outside the content counts as a negative answer and calls
                // onNegativeClicked before closing.
                binding.lyPopupBackground.setOnClickListener {
                    listener.onNegativeClicked();
                    popupWindow.dismiss()
                }
                binding.btnPositive.setOnClickListener {
                    listener.onPositiveClicked();
                    popupWindow.dismiss()
                }
                binding.btnNegative.setOnClickListener {
                    listener.onNegativeClicked();
                    popupWindow.dismiss()
                }
                if (!popupWindow.isShowing) {
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                    popupWindow.isFocusable = true
                }
            }
        }
    }

    /**
     * Interface for the callback of alert dialog dismiss.
     *
     */
    interface OnPopupAlertDismissListener {
        /**
         * Fires only from btnPositive; onNegativeClicked fires from btnNegative or from a tap on
         * the backdrop.
         */
        fun onPositiveClicked()
        fun onNegativeClicked()
    }

    fun popupImageDialog(view: View, imagePath: String) {
        if (!activity.isFinishing) {
            view.post {
                val binding = PopupImageBinding.inflate(activity.layoutInflater)
                val popupView = binding.root

                val popupWindow = PopupWindow(popupView, width, height, focusable)

                popupWindow.animationStyle = R.style.popup_window_fade
                popupWindow.isClippingEnabled = false
                popupWindow.contentView = popupView

                binding.itemImage.setPhotoUri(Uri.parse(imagePath))
                // Tapping the image or any other part of the popup closes it.
                binding.itemImage.setOnClickListener { popupWindow.dismiss() }
                binding.root.setOnClickListener { popupWindow.dismiss() }

                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                popupWindow.isFocusable = true
                // isFocusable was changed after showAtLocation, and update() applies that change
                // to the window already on screen.
                popupWindow.update()
            }
        }
    }

    /**
     * Makes the view unclickable for 800 ms to swallow repeated taps, then hides the soft
     * keyboard.
     */
    private fun buttonOneClick(v: View) {
        v.isClickable = false
        v.postDelayed({ v.isClickable = true }, 800)
        hideKeyboard(v)
    }

    private fun hideKeyboard(v: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden for the window that holds the given view, using that view's
        // window token.
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
