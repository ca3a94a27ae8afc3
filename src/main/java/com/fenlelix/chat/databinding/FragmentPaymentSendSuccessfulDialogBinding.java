/*
 * Declares the typed view fields of the send-success dialog and the static entry points that
 * produce a binding for that layout. The eight fields, the OK button and seven texts, are assigned
 * once in the protected constructor. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.fragment_payment_send_successful_dialog, and each bind overload reaches
 * ViewDataBinding.bind with the same id. The short forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for fragment_payment_send_successful_dialog: the amount paid, to whom, from which wallet, the remark and the time.
 */
public abstract class FragmentPaymentSendSuccessfulDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvEstAmount;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTo;

  /**
   * Parameter order is alphabetical by field name, with tvTo last, not the slot order a subclass
   * gets from mapBindings; FragmentPaymentSendSuccessfulDialogBindingImpl does that reordering.
   */
  protected FragmentPaymentSendSuccessfulDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnOk, AppCompatTextView tvAmount, AppCompatTextView tvCurrency, AppCompatTextView tvDateTime, AppCompatTextView tvEstAmount, AppCompatTextView tvPaymentMethod, AppCompatTextView tvRemark, AppCompatTextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDateTime = tvDateTime;
    this.tvEstAmount = tvEstAmount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRemark = tvRemark;
    this.tvTo = tvTo;
  }

  @NonNull
  public static FragmentPaymentSendSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets the caller choose between only borrowing root's layout
    // parameters (false) and adding the view to root (true).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentSendSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentSendSuccessfulDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_send_successful_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentSendSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentSendSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller adds the returned binding's root
    // view where needed.
    return ViewDataBinding.<FragmentPaymentSendSuccessfulDialogBinding>inflateInternal(inflater, R.layout.fragment_payment_send_successful_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_payment_send_successful_dialog layout.
   */
  public static FragmentPaymentSendSuccessfulDialogBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout; the default component matches the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentSendSuccessfulDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers ViewDataBinding.bind to this layout's binding class, and the cast
    // narrows the result.
    return (FragmentPaymentSendSuccessfulDialogBinding)bind(component, view, R.layout.fragment_payment_send_successful_dialog);
  }
}
