/*
 * Provides the typed ways to create a binding for the item_select_transactions_filter layout,
 * either by inflating it or by wrapping an already inflated root. The short overloads fill in
 * DataBindingUtil's default component and forward to the long ones, which pass the layout id to
 * the runtime. The runtime then builds the concrete Impl that matches that id.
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
 * Binding for item_select_transactions_filter. No code looks up its views, so it binds the root only.
 */
public abstract class ItemSelectTransactionsFilterBinding extends ViewDataBinding {
  /**
   * The local field count is handed to ViewDataBinding unchanged; the Impl passes 0.
   */
  protected ItemSelectTransactionsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSelectTransactionsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTransactionsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ItemSelectTransactionsFilterBinding>inflateInternal(inflater, R.layout.item_select_transactions_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTransactionsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectTransactionsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<ItemSelectTransactionsFilterBinding>inflateInternal(inflater, R.layout.item_select_transactions_filter, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_select_transactions_filter layout.
   */
  public static ItemSelectTransactionsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectTransactionsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectTransactionsFilterBinding)bind(component, view, R.layout.item_select_transactions_filter);
  }
}
