/*
 * Gives final, typed references to the eight views with ids in activity_payment_forgot_pin_number,
 * and static entry points to obtain them. The inflate overloads inflate
 * R.layout.activity_payment_forgot_pin_number through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. In both cases ActivityPaymentForgotPinNumberBindingImpl
 * locates the views and calls the protected constructor. Each PIN field is grouped with the layout
 * that wraps it and with its error text.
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
 * Binding for activity_payment_forgot_pin_number: the new payment PIN typed twice, each with its error line.
 */
public abstract class ActivityPaymentForgotPinNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Comes from slot 6 in the Impl. Nothing in this binding compares it with etNewPinNumber or
   * fills tvConfirmNewPinNumberError.
   */
  @NonNull
  public final AppCompatEditText etConfirmNewPinNumber;

  @NonNull
  public final AppCompatEditText etNewPinNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyConfirmNewPinNumber;

  @NonNull
  public final LinearLayoutCompat lyNewPinNumber;

  @NonNull
  public final AppCompatTextView tvConfirmNewPinNumberError;

  @NonNull
  public final AppCompatTextView tvNewPinNumberError;

  /**
   * The parameters are sorted by field name, not by slot: the Impl passes btnSave from slot 8
   * first and tvNewPinNumberError from slot 4 last. It passes 0 for _localFieldCount because the
   * layout observes nothing.
   */
  protected ActivityPaymentForgotPinNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSave, AppCompatEditText etConfirmNewPinNumber, AppCompatEditText etNewPinNumber, AppCompatImageView ivBack, LinearLayoutCompat lyConfirmNewPinNumber, LinearLayoutCompat lyNewPinNumber, AppCompatTextView tvConfirmNewPinNumberError, AppCompatTextView tvNewPinNumberError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etConfirmNewPinNumber = etConfirmNewPinNumber;
    this.etNewPinNumber = etNewPinNumber;
    this.ivBack = ivBack;
    this.lyConfirmNewPinNumber = lyConfirmNewPinNumber;
    this.lyNewPinNumber = lyNewPinNumber;
    this.tvConfirmNewPinNumberError = tvConfirmNewPinNumberError;
    this.tvNewPinNumberError = tvNewPinNumberError;
  }

  @NonNull
  public static ActivityPaymentForgotPinNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; root may be null when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentForgotPinNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that pass their own component as an Object; it inflates exactly like the
    // overload above.
    return ViewDataBinding.<ActivityPaymentForgotPinNumberBinding>inflateInternal(inflater, R.layout.activity_payment_forgot_pin_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentForgotPinNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentForgotPinNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's layout params are not checked against any container until the
    // caller adds it.
    return ViewDataBinding.<ActivityPaymentForgotPinNumberBinding>inflateInternal(inflater, R.layout.activity_payment_forgot_pin_number, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_forgot_pin_number layout.
   */
  public static ActivityPaymentForgotPinNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentForgotPinNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup is keyed by this layout id; bind on a root from
    // another layout does not yield this type.
    return (ActivityPaymentForgotPinNumberBinding)bind(component, view, R.layout.activity_payment_forgot_pin_number);
  }
}
