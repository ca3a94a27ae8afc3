/*
 * Gives the payment-convert success dialog typed access to its OK button and three text views, and
 * offers static inflate and bind methods to create that access. The protected constructor only
 * stores the four views a subclass passes in; the overloads without a component add
 * DataBindingUtil's default and forward to the deprecated versions, which give the layout id to
 * inflateInternal or bind.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for fragment_payment_convert_successful_dialog: the converted amount, the new balance and the time.
 */
public abstract class FragmentPaymentConvertSuccessfulDialogBinding extends ViewDataBinding {
  /**
   * All four fields are final and set once in the constructor, so they stay pointed at the views
   * of the one inflated layout.
   */
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatTextView tvConvertAmount;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvNewBalance;

  /**
   * Parameters run in alphabetical field order, so a subclass must pass views by name, not by
   * their place in the layout.
   */
  protected FragmentPaymentConvertSuccessfulDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnOk, AppCompatTextView tvConvertAmount, AppCompatTextView tvDateTime, AppCompatTextView tvNewBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvConvertAmount = tvConvertAmount;
    this.tvDateTime = tvDateTime;
    this.tvNewBalance = tvNewBalance;
  }

  @NonNull
  public static FragmentPaymentConvertSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root only when attachToRoot is true; with false, root only supplies layout
    // parameters for the dialog's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentConvertSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentConvertSuccessfulDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_convert_successful_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentConvertSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentConvertSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so a dialog can set the returned root as its content view.
    return ViewDataBinding.<FragmentPaymentConvertSuccessfulDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_convert_successful_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_payment_convert_successful_dialog layout.
   */
  public static FragmentPaymentConvertSuccessfulDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentConvertSuccessfulDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns the base ViewDataBinding type, narrowed here by the cast.
    return (FragmentPaymentConvertSuccessfulDialogBinding)bind(component, view, R.layout.fragment_payment_convert_successful_dialog);
  }
}
