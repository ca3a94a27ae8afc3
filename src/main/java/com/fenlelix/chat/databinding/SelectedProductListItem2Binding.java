package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Typed handle to the views of selected_product_list_item_2. lyProduct is the root, so its
 * layout params are those of the LinearLayout the row is added to.
 */
public abstract class SelectedProductListItem2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final RelativeLayout lyProduct;

  protected SelectedProductListItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivProduct, RelativeLayout lyProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.lyProduct = lyProduct;
  }

  @NonNull
  public static SelectedProductListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SelectedProductListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectedProductListItem2Binding>inflateInternal(inflater, R.layout.selected_product_list_item_2, root, attachToRoot, component);
  }

  @NonNull
  public static SelectedProductListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SelectedProductListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectedProductListItem2Binding>inflateInternal(inflater, R.layout.selected_product_list_item_2, null, false, component);
  }

  public static SelectedProductListItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SelectedProductListItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (SelectedProductListItem2Binding)bind(component, view, R.layout.selected_product_list_item_2);
  }
}
