/*
 * Holds final references to the three id'd views of the activity_payment_receive layout: a share
 * button, a back image and a QR image. It also holds the static ways to create this binding. The
 * overloads without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated ones, which call ViewDataBinding.inflateInternal with this layout's id. bind
 * wraps a tree that was inflated elsewhere. A concrete subclass locates the views and passes them
 * in the constructor's alphabetical parameter order.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_receive: my receive QR and the share button.
 */
public abstract class ActivityPaymentReceiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Only a reference; whatever image it shows is set by the code that uses the binding.
   */
  @NonNull
  public final AppCompatImageView ivQr;

  /**
   * The subclass must pass the views in this order, which is not the order of the layout's slots.
   */
  protected ActivityPaymentReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnShare, AppCompatImageView ivBack, AppCompatImageView ivQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.ivBack = ivBack;
    this.ivQr = ivQr;
  }

  @NonNull
  public static ActivityPaymentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params; with true, the inflated view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentReceiveBinding>inflateInternal(inflater, R.layout.activity_payment_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller gets a detached root with no parent layout params.
    return ViewDataBinding.<ActivityPaymentReceiveBinding>inflateInternal(inflater, R.layout.activity_payment_receive, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_receive layout.
   */
  public static ActivityPaymentReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding.bind builds, so this downcast matches
    // its result.
    return (ActivityPaymentReceiveBinding)bind(component, view, R.layout.activity_payment_receive);
  }
}
