/*
 * Declares the handle for a recent-recipient tile, exposing the avatar image and name text views
 * as final fields. inflate builds the view tree from R.layout.item_payment_send_recent, and bind
 * wraps a root that was inflated elsewhere. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its counterpart, and only those counterparts reach the
 * library's inflateInternal or bind.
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

/**
 * Binding for item_payment_send_recent: a recent recipient, avatar over name.
 */
public abstract class ItemPaymentSendRecentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Called only by the concrete subclass, with views taken from the mapped array.
   */
  protected ItemPaymentSendRecentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivAvatar, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPaymentSendRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set for the whole app, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentSendRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; the library then builds the
    // binding from the layout id.
    return ViewDataBinding.<ItemPaymentSendRecentBinding>inflateInternal(inflater, R.layout.item_payment_send_recent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentSendRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentSendRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes do not become
    // layout params.
    return ViewDataBinding.<ItemPaymentSendRecentBinding>inflateInternal(inflater, R.layout.item_payment_send_recent, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_payment_send_recent layout.
   */
  public static ItemPaymentSendRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentSendRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout, because the library selects the
    // binding by layout id.
    return (ItemPaymentSendRecentBinding)bind(component, view, R.layout.item_payment_send_recent);
  }
}
