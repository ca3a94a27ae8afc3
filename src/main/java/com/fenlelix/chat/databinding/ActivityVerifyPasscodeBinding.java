/*
 * Base binding type for the passcode layout, holding nineteen final view references, including the
 * root container, and static factories that inflate or bind that layout. Each inflate overload
 * ends in inflateInternal with R.layout.activity_verify_passcode, and each bind overload ends in
 * the library bind with the same id. That layout id makes the library choose the concrete binding
 * class. The overloads without a component parameter use DataBindingUtil.getDefaultComponent().
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding for R.layout.activity_verify_passcode: the splash cover and the passcode
 * keypad. container is the root FrameLayout.
 */
public abstract class ActivityVerifyPasscodeBinding extends ViewDataBinding {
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
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivSplash;

  @NonNull
  public final LinearLayoutCompat lyOtpView;

  @NonNull
  public final ConstraintLayout lySplash;

  @NonNull
  public final LinearLayout lyVerifyPasscode;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final AppCompatTextView tvOtpError;

  /**
   * Views arrive in the same order as the fields are declared. A subclass must keep that order:
   * the ten key text views share one type, so swapping two of them compiles and runs with no cast
   * error and silently moves the keys between fields.
   */
  protected ActivityVerifyPasscodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btn0, AppCompatTextView btn1, AppCompatTextView btn2,
      AppCompatTextView btn3, AppCompatTextView btn4, AppCompatTextView btn5,
      AppCompatTextView btn6, AppCompatTextView btn7, AppCompatTextView btn8,
      AppCompatTextView btn9, AppCompatImageView btnDelete, AppCompatImageView btnOk,
      FrameLayout container, AppCompatImageView ivSplash, LinearLayoutCompat lyOtpView,
      ConstraintLayout lySplash, LinearLayout lyVerifyPasscode, OtpTextView otpView,
      AppCompatTextView tvOtpError) {
    // The local field count is the number of observables the subclass watches. Every field is
    // assigned only in this constructor and never changes afterwards.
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
    this.container = container;
    this.ivSplash = ivSplash;
    this.lyOtpView = lyOtpView;
    this.lySplash = lySplash;
    this.lyVerifyPasscode = lyVerifyPasscode;
    this.otpView = otpView;
    this.tvOtpError = tvOtpError;
  }

  @NonNull
  public static ActivityVerifyPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout params for the inflated
    // root and does not become its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyPasscodeBinding>inflateInternal(inflater, R.layout.activity_verify_passcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflated container is unattached and its XML layout
    // params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyPasscodeBinding>inflateInternal(inflater, R.layout.activity_verify_passcode, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_verify_passcode layout.
   */
  public static ActivityVerifyPasscodeBinding bind(@NonNull View view) {
    // The view must carry the tag set while inflating this layout; the library reads it to decide
    // which binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyPasscodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes the library build the binding class for
    // activity_verify_passcode.
    return (ActivityVerifyPasscodeBinding)bind(component, view, R.layout.activity_verify_passcode);
  }
}
