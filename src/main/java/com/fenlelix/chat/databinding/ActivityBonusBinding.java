/*
 * Gives typed, non-null access to the back icon, the empty-state panel, the swipe-refresh root and
 * the list of activity_bonus, plus static factories that either inflate that layout or attach to
 * one already inflated. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed on R.layout.activity_bonus, and those return the concrete subclass.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlelix.chat.R;

/**
 * Typed access to the views of activity_bonus, the bonus notification list. BonusActivity fills
 * the list and toggles the empty state itself.
 */
public abstract class ActivityBonusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyNoBonus;

  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvBonus;

  /**
   * Only subclasses call this, passing views already found in the inflated tree in alphabetical
   * field order, so each final field is set exactly once.
   */
  protected ActivityBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, LinearLayoutCompat lyNoBonus, SwipeRefreshLayout rootLayout,
      RecyclerView rvBonus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lyNoBonus = lyNoBonus;
    this.rootLayout = rootLayout;
    this.rvBonus = rvBonus;
  }

  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent, and that value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityBonusBinding>inflateInternal(inflater, R.layout.activity_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityBonusBinding>inflateInternal(inflater, R.layout.activity_bonus, null, false, component);
  }

  public static ActivityBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_bonus, because bind looks up the
    // binding by that layout id.
    return (ActivityBonusBinding)bind(component, view, R.layout.activity_bonus);
  }
}
