/*
 * Exposes the two id'd views of the activity_payment_scan_qr layout as final fields: a
 * CodeScannerView and a back image. It also provides the static ways to obtain this binding. The
 * inflate overloads without a component argument use DataBindingUtil's default component and hand
 * off to deprecated overloads that call ViewDataBinding.inflateInternal with this layout's id.
 * bind wraps a tree that is already inflated. A concrete subclass finds the views and gives them
 * to the protected constructor.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_scan_qr: the camera scanner with a back button over it.
 */
public abstract class ActivityPaymentScanQrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as CodeScannerView from the com.budiyev codescanner library, so the layout's view with
   * this id must be that class.
   */
  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Parameters come in alphabetical order, ivBack before scannerView, whatever their order in the
   * layout.
   */
  protected ActivityPaymentScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, CodeScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.scannerView = scannerView;
  }

  @NonNull
  public static ActivityPaymentScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends layout params only; with true the view is also
    // attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentScanQrBinding>inflateInternal(inflater, R.layout.activity_payment_scan_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return ViewDataBinding.<ActivityPaymentScanQrBinding>inflateInternal(inflater, R.layout.activity_payment_scan_qr, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_scan_qr layout.
   */
  public static ActivityPaymentScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to choose the binding class, which is why this cast
    // matches.
    return (ActivityPaymentScanQrBinding)bind(component, view, R.layout.activity_payment_scan_qr);
  }
}
