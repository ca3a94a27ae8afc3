/*
 * Exposes the three id'd views of the activity_payment_pin_verification layout as final fields: a
 * back image, a PIN entry view and a text view. It also offers the ways to create a binding for
 * that layout. Both short inflate overloads fill in DataBindingUtil's default component and defer
 * to deprecated overloads, which call ViewDataBinding.inflateInternal with this layout's id. The
 * bind overloads wrap a view tree that has already been inflated. A concrete subclass looks up the
 * views and supplies them, in parameter order, to the protected constructor.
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
 * Binding for activity_payment_pin_verification: the payment PIN field and the forgot-PIN link.
 */
public abstract class ActivityPaymentPinVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as OtpTextView from the in.aabhasjindal otptextview library, so the view with this id in
   * the layout must be that class or a subclass.
   */
  @NonNull
  public final OtpTextView otptvFenlelixPin;

  @NonNull
  public final AppCompatTextView tvForgotPin;

  /**
   * Only stores the references; it reads nothing from the views and attaches no listeners.
   */
  protected ActivityPaymentPinVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, OtpTextView otptvFenlelixPin, AppCompatTextView tvForgotPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.otptvFenlelixPin = otptvFenlelixPin;
    this.tvForgotPin = tvForgotPin;
  }

  @NonNull
  public static ActivityPaymentPinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false borrows its layout params without adding the view;
    // passing true also attaches the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentPinVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentPinVerificationBinding>inflateInternal(inflater, R.layout.activity_payment_pin_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentPinVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentPinVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout params until the caller places
    // it in a container.
    return ViewDataBinding.<ActivityPaymentPinVerificationBinding>inflateInternal(inflater, R.layout.activity_payment_pin_verification, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_pin_verification layout.
   */
  public static ActivityPaymentPinVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentPinVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, so this cast agrees with
    // the object it returns.
    return (ActivityPaymentPinVerificationBinding)bind(component, view, R.layout.activity_payment_pin_verification);
  }
}
