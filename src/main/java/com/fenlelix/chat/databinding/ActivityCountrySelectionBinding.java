/*
 * Exposes typed fields for the back icon, the search box and the country list of
 * activity_country_selection, together with static factories that inflate the layout or bind an
 * inflated view. The factories funnel into ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_country_selection, which yield the concrete subclass. Overloads lacking a
 * component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;

/**
 * Binding for activity_country_selection: back, search and the country list.
 */
public abstract class ActivityCountrySelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final SearchView searchView;

  /**
   * Subclasses supply the views in alphabetical field order, and each final field is assigned
   * once.
   */
  protected ActivityCountrySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, RecyclerView rvCountry,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvCountry = rvCountry;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the inflated tree is
    // left detached.
    return ViewDataBinding.<ActivityCountrySelectionBinding>inflateInternal(inflater, R.layout.activity_country_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no container layout parameters at inflation.
    return ViewDataBinding.<ActivityCountrySelectionBinding>inflateInternal(inflater, R.layout.activity_country_selection, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_country_selection layout.
   */
  public static ActivityCountrySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountrySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_country_selection, because bind looks
    // up the binding by that layout id.
    return (ActivityCountrySelectionBinding)bind(component, view, R.layout.activity_country_selection);
  }
}
