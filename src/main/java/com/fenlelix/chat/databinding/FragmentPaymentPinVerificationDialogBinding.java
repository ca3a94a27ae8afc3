/*
 * Exposes the PIN-verification dialog's views as typed fields and offers static ways to create or
 * attach a binding for its layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_payment_pin_verification_dialog, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The four view fields are set once in the constructor,
 * which a concrete subclass calls after locating the views.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding for fragment_payment_pin_verification_dialog: the payment PIN field, its error line and the forgot-PIN link.
 */
public abstract class FragmentPaymentPinVerificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final OtpTextView otptvFenlelixPin;

  @NonNull
  public final AppCompatTextView tvFenlelixPinError;

  @NonNull
  public final AppCompatTextView tvForgotPin;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * FragmentPaymentPinVerificationDialogBindingImpl passes 0 because the layout has no variables.
   */
  protected FragmentPaymentPinVerificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, OtpTextView otptvFenlelixPin, AppCompatTextView tvFenlelixPinError, AppCompatTextView tvForgotPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.otptvFenlelixPin = otptvFenlelixPin;
    this.tvFenlelixPinError = tvFenlelixPinError;
    this.tvForgotPin = tvForgotPin;
  }

  @NonNull
  public static FragmentPaymentPinVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is returned unattached and root only lends layout
    // parameters; with true the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentPinVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentPinVerificationDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_pin_verification_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentPinVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentPinVerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters until it is added
    // to a container.
    return ViewDataBinding.<FragmentPaymentPinVerificationDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_pin_verification_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_payment_pin_verification_dialog layout.
   */
  public static FragmentPaymentPinVerificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentPinVerificationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for the view, and the
    // result is cast to this type.
    return (FragmentPaymentPinVerificationDialogBinding)bind(component, view, R.layout.fragment_payment_pin_verification_dialog);
  }
}
