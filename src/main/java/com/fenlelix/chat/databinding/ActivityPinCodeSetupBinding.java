/*
 * Holds typed references to the PIN setup screen's views: ten digit keys, delete and OK icons, an
 * OtpTextView with its container, and an error line. It also offers inflate and bind entry points
 * for the activity_pin_code_setup layout. The inflate overloads without a component pass
 * DataBindingUtil's default one, and all inflation goes through ViewDataBinding.inflateInternal. A
 * subclass looks the views up and hands them to the protected constructor, which stores them in
 * final fields.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding for activity_pin_code_setup: the OTP boxes and the keypad of
 * PinCodeSetupActivity (the same ids as activity_verify_passcode).
 */
public abstract class ActivityPinCodeSetupBinding extends ViewDataBinding {
  /**
   * The ten digit keys are AppCompatTextView, while the delete and OK keys below are image views.
   */
  @NonNull
  public final AppCompatTextView btn0;

  @NonNull
  public final AppCompatTextView btn1;

  @NonNull
  public final AppCompatTextView btn2;

  @NonNull
  public final AppCompatTextView btn3;

  @NonNull
  public final AppCompatTextView btn4;

  @NonNull
  public final AppCompatTextView btn5;

  @NonNull
  public final AppCompatTextView btn6;

  @NonNull
  public final AppCompatTextView btn7;

  @NonNull
  public final AppCompatTextView btn8;

  @NonNull
  public final AppCompatTextView btn9;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView btnOk;

  @NonNull
  public final LinearLayoutCompat lyOtpView;

  /**
   * OTP input from the in.aabhasjindal.otptextview library, cast from its slot like any other
   * view.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final AppCompatTextView tvOtpError;

  /**
   * Parameters come in field order, btn0 through btn9 first. The caller must therefore pass btn0
   * first, even though the subclass reads it from a late slot.
   */
  protected ActivityPinCodeSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btn0, AppCompatTextView btn1, AppCompatTextView btn2,
      AppCompatTextView btn3, AppCompatTextView btn4, AppCompatTextView btn5,
      AppCompatTextView btn6, AppCompatTextView btn7, AppCompatTextView btn8,
      AppCompatTextView btn9, AppCompatImageView btnDelete, AppCompatImageView btnOk,
      LinearLayoutCompat lyOtpView, OtpTextView otpView, AppCompatTextView tvOtpError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnDelete = btnDelete;
    this.btnOk = btnOk;
    this.lyOtpView = lyOtpView;
    this.otpView = otpView;
    this.tvOtpError = tvOtpError;
  }

  @NonNull
  public static ActivityPinCodeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinCodeSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityPinCodeSetupBinding>inflateInternal(inflater, R.layout.activity_pin_code_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinCodeSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinCodeSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<ActivityPinCodeSetupBinding>inflateInternal(inflater, R.layout.activity_pin_code_setup, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_pin_code_setup layout.
   */
  public static ActivityPinCodeSetupBinding bind(@NonNull View view) {
    // The view must already carry this layout's binding tags, as left by inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinCodeSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for this layout id is of another type.
    return (ActivityPinCodeSetupBinding)bind(component, view, R.layout.activity_pin_code_setup);
  }
}
