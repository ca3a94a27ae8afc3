/*
 * Exposes the LinearLayout background of popup_internet_issue and provides static factories that
 * produce the binding. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to deprecated overloads, which call
 * ViewDataBinding.inflateInternal with R.layout.popup_internet_issue. The bind overloads use
 * ViewDataBinding.bind with the same layout id to wrap a view that is already inflated.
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

/**
 * Base type for popup_internet_issue. It exposes the background view that
 * PopupInternetIssueBindingImpl fills from its bindings array.
 */
public abstract class PopupInternetIssueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyPopupBackground;

  /**
   * The one view is assigned here and the field is final, so it cannot change for the life of the
   * binding.
   */
  protected PopupInternetIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyPopupBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyPopupBackground = lyPopupBackground;
  }

  @NonNull
  public static PopupInternetIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInternetIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root, which may be null, only
    // provides layout parameters.
    return ViewDataBinding.<PopupInternetIssueBinding>inflateInternal(inflater, R.layout.popup_internet_issue, root, attachToRoot, component);
  }

  @NonNull
  public static PopupInternetIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInternetIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupInternetIssueBinding>inflateInternal(inflater, R.layout.popup_internet_issue, null, false, component);
  }

  /**
   * The view must be the root of an inflated popup_internet_issue layout.
   */
  public static PopupInternetIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupInternetIssueBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupInternetIssueBinding)bind(component, view, R.layout.popup_internet_issue);
  }
}
