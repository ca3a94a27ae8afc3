/*
 * Base binding type for the update layout, exposing its update button and icon image as final
 * fields, plus static factories that inflate or bind the layout. The inflate overloads end in
 * inflateInternal with R.layout.activity_update, and the bind overloads end in the library bind
 * with that same id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_update: the app icon and the update button.
 */
public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final AppCompatImageView ivIcon;

  protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUpdate, AppCompatImageView ivIcon) {
    // ActivityUpdateBindingImpl passes a local field count of 0, since it watches no observables.
    // The two fields are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params to the inflated root.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root comes back unattached and the layout params on its XML root
    // are not applied against a parent.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_update layout.
   */
  public static ActivityUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes the library build the activity_update binding
    // class.
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
