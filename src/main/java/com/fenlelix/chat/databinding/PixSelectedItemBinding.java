/*
 * Gives typed access to the image view and name text of a pix_selected_item page and offers static
 * factories that create it. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand
 * R.layout.pix_selected_item to ViewDataBinding.inflateInternal. bind does the same through
 * ViewDataBinding.bind for a view that is already inflated. The subclass constructor supplies both
 * views, so the final fields are set once and never change.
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
 * Binding for pix_selected_item, one page of the preview pagers. The root is a LinearLayout,
 * which the pager adapters cast.
 */
public abstract class PixSelectedItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * PixSelectedItemBindingImpl passes 0.
   */
  protected PixSelectedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @NonNull
  public static PixSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PixSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PixSelectedItemBinding>inflateInternal(inflater, R.layout.pix_selected_item, root, attachToRoot, component);
  }

  @NonNull
  public static PixSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PixSelectedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; the caller
    // adds the view to a parent later.
    return ViewDataBinding.<PixSelectedItemBinding>inflateInternal(inflater, R.layout.pix_selected_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated pix_selected_item layout.
   */
  public static PixSelectedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PixSelectedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PixSelectedItemBinding)bind(component, view, R.layout.pix_selected_item);
  }
}
