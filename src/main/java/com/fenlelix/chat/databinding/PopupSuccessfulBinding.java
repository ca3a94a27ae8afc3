/*
 * Typed handle for the popup_successful layout, exposing the app logo image and the background
 * LinearLayout as final fields fixed in the constructor. Instances come from an inflate overload,
 * which inflates the layout, or from bind, which wraps a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default and delegate to the deprecated
 * explicit-component forms.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PopupSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAppLogo;

  @NonNull
  public final LinearLayout lyPopupBackground;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; PopupSuccessfulBindingImpl
   * passes 0.
   */
  protected PopupSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAppLogo, LinearLayout lyPopupBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLogo = ivAppLogo;
    this.lyPopupBackground = lyPopupBackground;
  }

  @NonNull
  public static PopupSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<PopupSuccessfulBinding>inflateInternal(inflater, R.layout.popup_successful, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupSuccessfulBinding>inflateInternal(inflater, R.layout.popup_successful, null, false, component);
  }

  public static PopupSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from popup_successful; the result is cast to this type.
    return (PopupSuccessfulBinding)bind(component, view, R.layout.popup_successful);
  }
}
