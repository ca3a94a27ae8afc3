package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_send_confirm. No code looks up its views yet, so it binds the root only.
 */
public abstract class ActivityPaymentSendConfirmBinding extends ViewDataBinding {
  protected ActivityPaymentSendConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPaymentSendConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentSendConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentSendConfirmBinding>inflateInternal(inflater, R.layout.activity_payment_send_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentSendConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentSendConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentSendConfirmBinding>inflateInternal(inflater, R.layout.activity_payment_send_confirm, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_send_confirm layout.
   */
  public static ActivityPaymentSendConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentSendConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaymentSendConfirmBinding)bind(component, view, R.layout.activity_payment_send_confirm);
  }
}
