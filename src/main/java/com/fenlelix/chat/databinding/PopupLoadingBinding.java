/*
 * Typed handle for the popup_loading layout, exposing its loading image, background RelativeLayout
 * and loading text as final fields set once in the constructor. An instance comes either from
 * inflating the layout through an inflate overload or from bind on a view already inflated from
 * it. The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones that take it explicitly.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PopupLoadingBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivLoading;

  @NonNull
  public final RelativeLayout lyPopupBackground;

  @NonNull
  public final TextView tvLoadingTxt;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; PopupLoadingBindingImpl
   * passes 0.
   */
  protected PopupLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivLoading, RelativeLayout lyPopupBackground, TextView tvLoadingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.lyPopupBackground = lyPopupBackground;
    this.tvLoadingTxt = tvLoadingTxt;
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<PopupLoadingBinding>inflateInternal(inflater, R.layout.popup_loading, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the view comes back detached and its root layout_ attributes aren't
    // resolved against a container.
    return ViewDataBinding.<PopupLoadingBinding>inflateInternal(inflater, R.layout.popup_loading, null, false, component);
  }

  public static PopupLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupLoadingBinding)bind(component, view, R.layout.popup_loading);
  }
}
