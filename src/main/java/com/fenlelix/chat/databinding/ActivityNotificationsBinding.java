/*
 * Holds final, typed references to eight views of the activity_notifications layout, and offers
 * static factories that either inflate the layout or wrap a root that is already inflated. Every
 * factory ends in a ViewDataBinding helper keyed by R.layout.activity_notifications. The library
 * then builds ActivityNotificationsBindingImpl, which finds the views by id and passes them to the
 * protected constructor. Callers read the fields only after inflate or bind returns.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlelix.chat.R;

/**
 * Typed access to the views of activity_notifications, the trading-signal notifications, split
 * into new and earlier sections. The empty state keeps the name lyNoInvestmentTips that
 * NotificationsActivity uses.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyEarlierNotifications;

  @NonNull
  public final LinearLayoutCompat lyNewNotifications;

  @NonNull
  public final LinearLayoutCompat lyNoInvestmentTips;

  @NonNull
  public final NestedScrollView nsvNotifications;

  /**
   * This is the SwipeRefreshLayout from slot 2, not the root view; the Impl keeps the
   * ConstraintLayout root separately as mboundView0 in slot 0.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvEarlierNotifications;

  @NonNull
  public final RecyclerView rvNewNotifications;

  /**
   * The Impl passes 0 for _localFieldCount because nothing observable is bound. It supplies the
   * views in this parameter order, not in slot order, so reordering the parameters means changing
   * the Impl's argument list too.
   */
  protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LinearLayoutCompat lyEarlierNotifications,
      LinearLayoutCompat lyNewNotifications, LinearLayoutCompat lyNoInvestmentTips,
      NestedScrollView nsvNotifications, SwipeRefreshLayout rootLayout,
      RecyclerView rvEarlierNotifications, RecyclerView rvNewNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lyEarlierNotifications = lyEarlierNotifications;
    this.lyNewNotifications = lyNewNotifications;
    this.lyNoInvestmentTips = lyNoInvestmentTips;
    this.nsvNotifications = nsvNotifications;
    this.rootLayout = rootLayout;
    this.rvEarlierNotifications = rvEarlierNotifications;
    this.rvNewNotifications = rvNewNotifications;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the root comes back detached and no parent's
    // layout params are applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
  }

  public static ActivityNotificationsBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the binding already attached to the view if there is one, so a
    // second call gives back the same object instead of a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
  }
}
