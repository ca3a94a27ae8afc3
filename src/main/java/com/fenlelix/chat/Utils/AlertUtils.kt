/*
 * Builds and shows the app's toasts and dialogs from one shared object, so the loading spinner and
 * no-internet alert held in its fields are shared by every caller. Each alert builder creates or
 * inflates an AlertDialog and shows it only while the given Activity is not finishing. Button taps
 * are passed to an AlertListener or DeleteAlertListener, and exceptions raised inside the show
 * blocks go to MyFirebaseCrashlytics instead of reaching the caller. showLoadingDialog and
 * hideLoadingDialog work as a pair around the single tracked spinner.
 */
package com.fenlelix.chat.Utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.fenlelix.chat.MyFirebaseCrashlytics
import com.fenlelix.chat.R
import kotlin.system.exitProcess

object AlertUtils {
  /**
   * Single spinner shared by all callers; it is null when none is tracked.
   */
  private var loadingDialog: ProgressDialog? = null
  /**
   * Kept so that repeated no-internet calls reuse one visible alert instead of stacking copies.
   */
  private var noInternetDialoug: AlertDialog? = null

  /**
   * Short toast placed in the centre of the screen instead of the default position.
   */
  fun showToast(context: Context, message: String) {
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
  }

  /**
   * Any spinner still showing is dismissed first, so at most one is tracked. The new one is never
   * cancelable, so only hideLoadingDialog closes it.
   */
  fun showLoadingDialog(context: Context) {
    loadingDialog?.run {
      if (loadingDialog!!.isShowing) {
        loadingDialog!!.dismiss()
        loadingDialog = null
      }
    }

    loadingDialog = ProgressDialog(context)
    loadingDialog!!.setCancelable(false)
    loadingDialog!!.show()
  }

  /**
   * Does nothing when no spinner is tracked or when it is already hidden.
   */
  fun hideLoadingDialog() {
    loadingDialog?.run {
      if (loadingDialog!!.isShowing) {
        loadingDialog!!.dismiss()
        loadingDialog = null
      }
    }
  }

  /**
   * Example: two calls while offline give one dialog, because the second call finds it showing and
   * skips both the rebuild and the show.
   */
  fun noInternetAlert(context: Context) {
    context.run {
      // Rebuilt whenever it is not up (or its Activity is gone), so it uses the current Context.
      if (noInternetDialoug == null || !noInternetDialoug!!.isShowing ||
        noInternetDialoug!!.ownerActivity?.isDestroyed == true) {
        noInternetDialoug = AlertDialog.Builder(this).create()
        noInternetDialoug!!.setTitle(getString(R.string.app_name))
        noInternetDialoug!!.setMessage("Please connect to the internet,and try again")
        noInternetDialoug!!.setCancelable(false)
        // Tapping OK clears the field, so the next call builds a fresh alert.
        noInternetDialoug!!.setButton(DialogInterface.BUTTON_NEUTRAL, "OK") { dialog, _ ->
          dialog.dismiss()
          noInternetDialoug = null
        }
      }

      if (!noInternetDialoug!!.isShowing) {
        noInternetDialoug!!.show()
      }
    }
  }

  /**
   * Plain message alert built from a custom layout with its own OK text view; nothing is reported
   * back to the caller.
   */
  fun simpleAlert(context: Activity, message: String) {
    val mDialogView = LayoutInflater.from(context).inflate(R.layout.simple_alert, null)
    val mBuilder = AlertDialog.Builder(context)
      .setView(mDialogView)
      .setTitle("")
    try {
      // The dialog is only shown while the Activity is not finishing; otherwise the call does
      // nothing.
      if (!context.isFinishing) {
        val mAlertDialog = mBuilder.show()
        // Lookups run after show, once the inflated view is attached to the dialog. A missing id
        // throws through !! and is recorded by the catch.
        mAlertDialog.findViewById<AppCompatTextView>(R.id.tv_message)!!.text = message
        mAlertDialog.window?.setBackgroundDrawableResource(R.drawable.white_corner_bg)

        (mAlertDialog.findViewById<AppCompatTextView>(R.id.tv_ok))!!
          .setOnClickListener {
            mAlertDialog.dismiss()
          }
      }
    } catch (e: Exception) {
      MyFirebaseCrashlytics().recordException(e)
    }
  }

  /**
   * Two-button alert; cancelable defaults to true, so pressing back or tapping outside may close
   * it without calling either listener method.
   */
  fun simpleAlert(context: Activity, message: String, listener: AlertListener?, cancelable: Boolean = true) {
    val dialog = AlertDialog.Builder(context, R.style.AlertDialogCustom).create()
    dialog.setCancelable(cancelable)
    dialog.setTitle(context.getString(R.string.app_name))
    dialog.setMessage(message)
    // Dismissal is skipped on a finishing Activity, but the listener is still called either way.
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.OK)) { di, _ ->
      if (!context.isFinishing)
        di.dismiss()
      listener?.onOkClicked()
    }
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel)) { di, _ ->
      if (!context.isFinishing)
        di.dismiss()
      listener?.onCancelClicked()
    }

    try {
      if (!context.isFinishing)
        dialog.show()
    } catch (e: Exception) {
      MyFirebaseCrashlytics().recordException(e)
    }
  }

  /**
   * Same as the overload above, but with button labels supplied by the caller and the dialog's
   * default cancelable setting.
   */
  fun simpleAlert(context: Activity, message: String, okButton: String, cancelButton: String, listener: AlertListener?) {
    val dialog = AlertDialog.Builder(context, R.style.AlertDialogCustom).create()
    dialog.setTitle(context.getString(R.string.app_name))
    dialog.setMessage(message)
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, okButton) { di, _ ->
      if (!context.isFinishing)
        di.dismiss()
      listener?.onOkClicked()
    }
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelButton) { di, _ ->
      if (!context.isFinishing)
        di.dismiss()
      listener?.onCancelClicked()
    }

    try {
      if (!context.isFinishing)
        dialog.show()
    } catch (e: Exception) {
      MyFirebaseCrashlytics().recordException(e)
    }
  }

  /**
   * The listener runs before dismiss, so it sees the dialog still up; closing the dialog any other
   * way calls no listener.
   */
  fun simpleAlertOk(context: Activity, message: String, listener: AlertListener?) {
    val mDialogView = LayoutInflater.from(context).inflate(R.layout.simple_alert_with_option, null)
    val mBuilder = AlertDialog.Builder(context)
      .setView(mDialogView)
      .setTitle("")
    try {
      if (!context.isFinishing) {
        val mAlertDialog = mBuilder.show()
        mAlertDialog.window?.setBackgroundDrawableResource(R.drawable.white_corner_bg)
        (mAlertDialog.findViewById<AppCompatTextView>(R.id.tv_message))!!.text = message

        (mAlertDialog.findViewById<AppCompatTextView>(R.id.tv_ok))!!
          .setOnClickListener {
            listener?.onOkClicked()
            mAlertDialog.dismiss()
          }
      }
    } catch (e: Exception) {
      MyFirebaseCrashlytics().recordException(e)
    }
  }

  /**
   * tv_info maps to onCancelClicked and tv_call maps to onOkClicked, so callers read the
   * AlertListener methods by that mapping.
   */
  fun simpleAlertCall(context: Activity, listener: AlertListener?) {
    val mDialogView = LayoutInflater.from(context).inflate(R.layout.simple_alert_select_contact_option, null)
    val mBuilder = AlertDialog.Builder(context)
      .setView(mDialogView)
      .setTitle("")
    try {
      if (!context.isFinishing) {
        val mAlertDialog = mBuilder.show()
        mAlertDialog.window?.setBackgroundDrawableResource(R.drawable.white_corner_bg)
        (mAlertDialog.findViewById<AppCompatTextView>(R.id.tv_info))!!.setOnClickListener {
          listener?.onCancelClicked()
          mAlertDialog.dismiss()
        }
        (mAlertDialog.findViewById<AppCompatTextView>(R.id.tv_call))!!.setOnClickListener {
          listener?.onOkClicked()
          mAlertDialog.dismiss()
        }
      }
    } catch (e: Exception) {
      MyFirebaseCrashlytics().recordException(e)
    }
  }

  /**
   * Three choices, each calling one DeleteAlertListener method and then dismissing; this dialog
   * uses green_button_bg instead of the white corner drawable.
   */
  fun deleteMsgOptionAlert(activity: Activity, listener: DeleteAlertListener?) {
    val mDialogView = LayoutInflater.from(activity).inflate(R.layout.delete_msg_alert, null)
    val mBuilder = AlertDialog.Builder(activity)
      .setView(mDialogView)
      .setTitle("")
    try {
      if (!activity.isFinishing) {
        val mAlertDialog = mBuilder.show()
        mAlertDialog.window?.setBackgroundDrawableResource(R.drawable.green_button_bg)
        (mAlertDialog.findViewById<AppCompatTextView>(R.id.tv_delete_for_me))!!.setOnClickListener {
          listener?.onDeleteforMe()
          mAlertDialog.dismiss()
        }
        (mAlertDialog.findViewById<AppCompatTextView>(R.id.tv_cancel))!!.setOnClickListener {
          listener?.onCancelClicked()
          mAlertDialog.dismiss()
        }
        (mAlertDialog.findViewById<AppCompatTextView>(R.id.tv_delete_for_every_one))!!.setOnClickListener {
          listener?.onDeleteForEveryOne()
          mAlertDialog.dismiss()
        }
      }
    } catch (e: Exception) {
      MyFirebaseCrashlytics().recordException(e)
    }
  }

  /**
   * Not cancelable, so the OK button is the only way out. When isMajor is false it just closes;
   * when isMajor is true the app does not stay open past this dialog.
   */
  fun versionUpdateAlert(activity: Activity, isMajor: Boolean) {
    val dialog = AlertDialog.Builder(activity).create()
    dialog.setTitle(activity.getString(R.string.app_name))
    dialog.setMessage(activity.getString(R.string.new_version_available))
    dialog.setCancelable(false)
    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(R.string.OK)) { di, _ ->
      if (!isMajor) {
        di.dismiss()
      } else {
        // Major update: open the store page and shut the app down
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.fenlelix.chat.pro&hl=en")
        // The store Activity is started before finish and exitProcess(0), so the launch request is
        // made before the process ends.
        activity.startActivity(intent)
        activity.finish()
        exitProcess(0)
      }
    }

    try {
      if (!activity.isFinishing)
        dialog.show()
    } catch (e: Exception) {
      MyFirebaseCrashlytics().recordException(e)
    }
  }

  /**
   * Writes "key :value" to standard output; for example, printLog("id", "7") prints id :7.
   */
  fun printLog(key: String, value: String) {
    println("$key :$value")
  }

  /**
   * Callbacks for the three buttons of deleteMsgOptionAlert.
   */
  interface DeleteAlertListener {
    fun onDeleteforMe()
    fun onCancelClicked()
    fun onDeleteForEveryOne()
  }
}
