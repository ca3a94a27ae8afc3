/*
 * Binds the scan-QR screen layout to typed view references: a back image, a CodeScannerView and a
 * name text view. The static inflate overloads create the view tree from
 * R.layout.activity_scan_qr, and the bind overloads attach to a view that already exists. Both
 * paths return the concrete subclass, whose constructor fills the three final fields.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.budiyev.android.codescanner.CodeScannerView;

public abstract class ActivityScanQrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final AppCompatTextView tvName;

  protected ActivityScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, CodeScannerView scannerView, AppCompatTextView tvName) {
    // _localFieldCount tells the base class how many observable fields the subclass watches; the
    // scan-QR subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.scannerView = scannerView;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller must add the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQrBinding>inflateInternal(inflater, R.layout.activity_scan_qr, null, false, component);
  }

  public static ActivityScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against the activity_scan_qr layout id; the cast to this type holds
    // only if the view was inflated from that layout.
    return (ActivityScanQrBinding)bind(component, view, R.layout.activity_scan_qr);
  }
}
