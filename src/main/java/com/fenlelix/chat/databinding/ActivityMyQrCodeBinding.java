/*
 * Exposes the six views of activity_my_qr_code that have ids as public final fields, filled once
 * by the concrete subclass's constructor, and provides the inflate and bind factories. The inflate
 * forms without a component substitute DataBindingUtil's default and call the deprecated forms,
 * which pass R.layout.activity_my_qr_code to inflateInternal. bind wraps a tree that is already
 * inflated.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_my_qr_code: my referral QR, its link (tap to share) and the scan button.
 */
public abstract class ActivityMyQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnScanQrCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final LinearLayoutCompat lyShareLink;

  /**
   * Here rootLayout is the layout's top view itself, the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvLink;

  /**
   * View parameters come in alphabetical field order, and the subclass's casts must follow that
   * order.
   */
  protected ActivityMyQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnScanQrCode, AppCompatImageView ivBack, AppCompatImageView ivQr, LinearLayoutCompat lyShareLink, ConstraintLayout rootLayout, AppCompatTextView tvLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanQrCode = btnScanQrCode;
    this.ivBack = ivBack;
    this.ivQr = ivQr;
    this.lyShareLink = lyShareLink;
    this.rootLayout = rootLayout;
    this.tvLink = tvLink;
  }

  /**
   * When root is given, it decides the top view's layout params; the tree is added to root only if
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyQrCodeBinding>inflateInternal(inflater, R.layout.activity_my_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params, for the caller to attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyQrCodeBinding>inflateInternal(inflater, R.layout.activity_my_qr_code, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_my_qr_code layout.
   */
  public static ActivityMyQrCodeBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base bind returns a binding made for this layout id.
    return (ActivityMyQrCodeBinding)bind(component, view, R.layout.activity_my_qr_code);
  }
}
