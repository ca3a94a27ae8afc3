/*
 * Exposes typed references to the seven views of the general_updates_list_item layout. No getter
 * or setter for a layout variable is declared. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.general_updates_list_item. The overloads
 * that take no component substitute DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views handed to it by the subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public abstract class GeneralUpdatesListItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerGeneralUpdates;

  @NonNull
  public final AppCompatImageView ivGeneralUpdatesIcon;

  /**
   * The subclass passes the layout's root, slot 0, so this field and getRoot() refer to the same
   * view.
   */
  @NonNull
  public final LinearLayoutCompat lyGeneralUpdates;

  @NonNull
  public final LinearLayoutCompat lyGeneralUpdatesInfo;

  @NonNull
  public final AppCompatTextView tvGeneralUpdatesDate;

  @NonNull
  public final AppCompatTextView tvGeneralUpdatesDescription;

  @NonNull
  public final AppCompatTextView tvGeneralUpdatesTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves. The subclass in this
   * package passes 0.
   */
  protected GeneralUpdatesListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerGeneralUpdates, AppCompatImageView ivGeneralUpdatesIcon,
      LinearLayoutCompat lyGeneralUpdates, LinearLayoutCompat lyGeneralUpdatesInfo,
      AppCompatTextView tvGeneralUpdatesDate, AppCompatTextView tvGeneralUpdatesDescription,
      AppCompatTextView tvGeneralUpdatesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerGeneralUpdates = dividerGeneralUpdates;
    this.ivGeneralUpdatesIcon = ivGeneralUpdatesIcon;
    this.lyGeneralUpdates = lyGeneralUpdates;
    this.lyGeneralUpdatesInfo = lyGeneralUpdatesInfo;
    this.tvGeneralUpdatesDate = tvGeneralUpdatesDate;
    this.tvGeneralUpdatesDescription = tvGeneralUpdatesDescription;
    this.tvGeneralUpdatesTitle = tvGeneralUpdatesTitle;
  }

  @NonNull
  public static GeneralUpdatesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GeneralUpdatesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralUpdatesListItemBinding>inflateInternal(inflater, R.layout.general_updates_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralUpdatesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GeneralUpdatesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<GeneralUpdatesListItemBinding>inflateInternal(inflater, R.layout.general_updates_list_item, null, false, component);
  }

  public static GeneralUpdatesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralUpdatesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated general_updates_list_item layout for the cast to
    // hold.
    return (GeneralUpdatesListItemBinding)bind(component, view, R.layout.general_updates_list_item);
  }
}
