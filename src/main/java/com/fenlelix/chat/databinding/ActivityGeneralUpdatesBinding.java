/*
 * Holds typed, final references to the views of the general updates screen, and offers factories
 * that inflate or bind that layout through the data binding library. Each inflate overload ends in
 * inflateInternal with the activity_general_updates resource, and each bind overload ends in the
 * library's bind lookup for the same resource. Either way the caller gets a subclass instance
 * whose constructor filled these fields. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlelix.chat.R;

public abstract class ActivityGeneralUpdatesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyNoGeneralUpdates;

  @NonNull
  public final NestedScrollView nsvNotifications;

  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvGeneralUpdates;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Assigns each view once. Because the fields are final, they point at the same views for the
   * whole life of the binding, and _localFieldCount is handed to the base class unchanged.
   */
  protected ActivityGeneralUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LinearLayoutCompat lyNoGeneralUpdates,
      NestedScrollView nsvNotifications, SwipeRefreshLayout rootLayout,
      RecyclerView rvGeneralUpdates, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lyNoGeneralUpdates = lyNoGeneralUpdates;
    this.nsvNotifications = nsvNotifications;
    this.rootLayout = rootLayout;
    this.rvGeneralUpdates = rvGeneralUpdates;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityGeneralUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralUpdatesBinding>inflateInternal(inflater, R.layout.activity_general_updates, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneralUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the returned root view to
    // a hierarchy or set it as content itself, and no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralUpdatesBinding>inflateInternal(inflater, R.layout.activity_general_updates, null, false, component);
  }

  public static ActivityGeneralUpdatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralUpdatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_general_updates, because the resource
    // id passed here tells the library which binding class to build.
    return (ActivityGeneralUpdatesBinding)bind(component, view, R.layout.activity_general_updates);
  }
}
