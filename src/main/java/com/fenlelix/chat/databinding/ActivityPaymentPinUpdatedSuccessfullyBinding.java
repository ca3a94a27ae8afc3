/*
 * Gives typed access to the one id'd view of the activity_payment_pin_updated_successfully layout,
 * and provides the ways to create this binding. The inflate overloads without a component argument
 * fetch DataBindingUtil's default component and pass it to the deprecated overloads. Those
 * overloads inflate the layout through ViewDataBinding.inflateInternal. The bind overloads instead
 * attach to a view tree that is already inflated. A concrete subclass finds the button and hands
 * it to the protected constructor, which keeps it in a final field.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_pin_updated_successfully: the button back to the payment screen.
 */
public abstract class ActivityPaymentPinUpdatedSuccessfullyBinding extends ViewDataBinding {
  /**
   * Final, so it keeps the button handed in at construction for the whole life of the binding.
   */
  @NonNull
  public final AppCompatButton btnBackToPayment;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass in this
   * package passes 0.
   */
  protected ActivityPaymentPinUpdatedSuccessfullyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnBackToPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackToPayment = btnBackToPayment;
  }

  @NonNull
  public static ActivityPaymentPinUpdatedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout params; when
    // attachToRoot is true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentPinUpdatedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentPinUpdatedSuccessfullyBinding>inflateInternal(inflater, R.layout.activity_payment_pin_updated_successfully, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentPinUpdatedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentPinUpdatedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root gets no parent layout params and
    // stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPaymentPinUpdatedSuccessfullyBinding>inflateInternal(inflater, R.layout.activity_payment_pin_updated_successfully, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_pin_updated_successfully layout.
   */
  public static ActivityPaymentPinUpdatedSuccessfullyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentPinUpdatedSuccessfullyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for this view, so the
    // downcast to this type matches what comes back.
    return (ActivityPaymentPinUpdatedSuccessfullyBinding)bind(component, view, R.layout.activity_payment_pin_updated_successfully);
  }
}
