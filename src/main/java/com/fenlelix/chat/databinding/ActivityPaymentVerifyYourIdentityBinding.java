/*
 * Exposes the views of the identity-verification screen as typed fields: an OTP entry with its
 * error text, a resend link and a continue button. It also provides the inflate and bind entry
 * points for the activity_payment_verify_your_identity layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and the forms without a component only add DataBindingUtil's
 * default one. The fields are final and are set once by the protected constructor, which a
 * subclass calls with the views it has looked up.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_verify_your_identity: the OTP sent to the phone, its error line and the resend link.
 */
public abstract class ActivityPaymentVerifyYourIdentityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText etOtpNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivVerifyOtp;

  @NonNull
  public final LinearLayoutCompat lyOtpNumber;

  /**
   * Error line for the OTP entry. Nothing in the binding sets its text or visibility.
   */
  @NonNull
  public final AppCompatTextView tvOtpNumberError;

  @NonNull
  public final AppCompatTextView tvResendCode;

  @NonNull
  public final AppCompatTextView tvResendCodeDesc;

  /**
   * Assigns the eight views passed in. The caller decides which view fills each parameter, so this
   * constructor never looks a view up itself.
   */
  protected ActivityPaymentVerifyYourIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnContinue, AppCompatEditText etOtpNumber, AppCompatImageView ivBack, AppCompatImageView ivVerifyOtp, LinearLayoutCompat lyOtpNumber, AppCompatTextView tvOtpNumberError, AppCompatTextView tvResendCode, AppCompatTextView tvResendCodeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etOtpNumber = etOtpNumber;
    this.ivBack = ivBack;
    this.ivVerifyOtp = ivVerifyOtp;
    this.lyOtpNumber = lyOtpNumber;
    this.tvOtpNumberError = tvOtpNumberError;
    this.tvResendCode = tvResendCode;
    this.tvResendCodeDesc = tvResendCodeDesc;
  }

  @NonNull
  public static ActivityPaymentVerifyYourIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentVerifyYourIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, typed as this abstract class and backed by a
    // subclass instance.
    return ViewDataBinding.<ActivityPaymentVerifyYourIdentityBinding>inflateInternal(inflater, R.layout.activity_payment_verify_your_identity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentVerifyYourIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentVerifyYourIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no parent, so the view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPaymentVerifyYourIdentityBinding>inflateInternal(inflater, R.layout.activity_payment_verify_your_identity, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_verify_your_identity layout.
   */
  public static ActivityPaymentVerifyYourIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentVerifyYourIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for this layout id is not of this type.
    return (ActivityPaymentVerifyYourIdentityBinding)bind(component, view, R.layout.activity_payment_verify_your_identity);
  }
}
