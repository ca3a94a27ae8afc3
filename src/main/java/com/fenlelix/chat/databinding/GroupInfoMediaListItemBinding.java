/*
 * Gives typed access to the one media image view of group_info_media_list_item. Static factories
 * either inflate the layout or bind a root that is already inflated. Every route ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id, so the data binding library
 * picks the concrete class.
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

import com.fenlelix.chat.R;

/**
 * Typed handle to the views of group_info_media_list_item, one media thumbnail.
 */
public abstract class GroupInfoMediaListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMedia;

  protected GroupInfoMediaListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivMedia) {
    // Stores only the view reference; finding ivMedia in the tree is left to the subclass that
    // calls this.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedia = ivMedia;
  }

  @NonNull
  public static GroupInfoMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GroupInfoMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout params and the new view
    // stays detached.
    return ViewDataBinding.<GroupInfoMediaListItemBinding>inflateInternal(inflater, R.layout.group_info_media_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupInfoMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GroupInfoMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_width and layout_height from XML are not applied as
    // LayoutParams.
    return ViewDataBinding.<GroupInfoMediaListItemBinding>inflateInternal(inflater, R.layout.group_info_media_list_item, null, false, component);
  }

  public static GroupInfoMediaListItemBinding bind(@NonNull View view) {
    // The view must be the root inflated from this layout, not one of its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GroupInfoMediaListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupInfoMediaListItemBinding)bind(component, view, R.layout.group_info_media_list_item);
  }
}
