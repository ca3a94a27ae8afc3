/*
 * Holds typed references to the ivAvatar, ivClose, ivRank and ivCountry2 images and the name text
 * of selected_contact_list_item, and creates the binding from a LayoutInflater or an inflated
 * view. Overloads without a component forward DataBindingUtil.getDefaultComponent() to deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.selected_contact_list_item. The subclass constructor reads these views from a six-slot
 * array filled by mapBindings and passes them here once.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Typed handle to the views of selected_contact_list_item, one picked contact in the
 * horizontal strip of selected participants.
 */
public abstract class SelectedContactListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Comes from slot 4 of the subclass's bindings array, mapped from R.id.iv_country_2, while
   * ivRank comes from slot 3; the constructor takes the fields in name order, not slot order.
   */
  @NonNull
  public final AppCompatImageView ivCountry2;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatTextView tvName;

  protected SelectedContactListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAvatar, AppCompatImageView ivClose,
      AppCompatImageView ivCountry2, AppCompatImageView ivRank, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCountry2 = ivCountry2;
    this.ivRank = ivRank;
    this.tvName = tvName;
  }

  @NonNull
  public static SelectedContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SelectedContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectedContactListItemBinding>inflateInternal(inflater, R.layout.selected_contact_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectedContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SelectedContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root to a container later.
    return ViewDataBinding.<SelectedContactListItemBinding>inflateInternal(inflater, R.layout.selected_contact_list_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated selected_contact_list_item layout.
   */
  public static SelectedContactListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SelectedContactListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SelectedContactListItemBinding)bind(component, view, R.layout.selected_contact_list_item);
  }
}
