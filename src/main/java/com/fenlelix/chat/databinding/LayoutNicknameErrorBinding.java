/*
 * Gives typed access to the close icon and suggestion list of layout_nickname_error, with
 * factories that create the binding. The short inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the long ones, which pass the layout id to
 * the runtime. The Impl calls the protected constructor with both views, and the fields are final
 * after that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;

/**
 * Binding for the nickname suggestion popup of FirstTimeProfileSetupActivity.
 */
public abstract class LayoutNicknameErrorBinding extends ViewDataBinding {
  /**
   * Read by the Impl from slot 2, the iv_close id.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Read from slot 1, the rv_suggestion id; the binding sets no adapter or layout manager on it,
   * so the caller must.
   */
  @NonNull
  public final RecyclerView rvSuggestion;

  protected LayoutNicknameErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, RecyclerView rvSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvSuggestion = rvSuggestion;
  }

  @NonNull
  public static LayoutNicknameErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNicknameErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params.
    return ViewDataBinding.<LayoutNicknameErrorBinding>inflateInternal(inflater, R.layout.layout_nickname_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNicknameErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNicknameErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<LayoutNicknameErrorBinding>inflateInternal(inflater, R.layout.layout_nickname_error, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_nickname_error layout.
   */
  public static LayoutNicknameErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNicknameErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNicknameErrorBinding)bind(component, view, R.layout.layout_nickname_error);
  }
}
