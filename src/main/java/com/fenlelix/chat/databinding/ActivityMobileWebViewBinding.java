/*
 * Binding for a layout with no views reached by id. The class adds no fields, and only the root,
 * held by ViewDataBinding and returned by getRoot(), is reachable. The factory methods are the
 * only way in: inflate builds activity_mobile_web_view, and bind wraps an existing root of it.
 * Each short overload passes DataBindingUtil.getDefaultComponent() to its deprecated sibling,
 * which calls ViewDataBinding with R.layout.activity_mobile_web_view.
 */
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
 * Binding for activity_mobile_web_view. No code uses this layout; the binding
 * holds the root only.
 */
public abstract class ActivityMobileWebViewBinding extends ViewDataBinding {
  /**
   * Passes straight through to ViewDataBinding. ActivityMobileWebViewBindingImpl calls it with 0
   * observed fields.
   */
  protected ActivityMobileWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMobileWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root or only measured against its
    // layout params.
    return ViewDataBinding.<ActivityMobileWebViewBinding>inflateInternal(inflater, R.layout.activity_mobile_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileWebViewBinding>inflateInternal(inflater, R.layout.activity_mobile_web_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_mobile_web_view layout.
   */
  public static ActivityMobileWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the layout id, so the cast only holds for a root of
    // activity_mobile_web_view.
    return (ActivityMobileWebViewBinding)bind(component, view, R.layout.activity_mobile_web_view);
  }
}
