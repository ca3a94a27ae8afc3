/*
 * Typed handle for the product_list_item layout, exposing the product checkbox, logo image, row
 * RelativeLayout and name text as final fields set once in the constructor. Callers get an
 * instance by inflating the layout through an inflate overload or by wrapping an already inflated
 * view with bind. Component-less overloads pass DataBindingUtil's default component to the
 * deprecated forms.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public abstract class ProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbProduct;

  @NonNull
  public final AppCompatImageView ivProductLogo;

  /**
   * Also the root of the layout: ProductListItemBindingImpl fills it from slot 0 of its mapped
   * views.
   */
  @NonNull
  public final RelativeLayout lyProduct;

  @NonNull
  public final AppCompatTextView tvProductName;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the implementation passes 0.
   */
  protected ProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbProduct, AppCompatImageView ivProductLogo, RelativeLayout lyProduct,
      AppCompatTextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProduct = cbProduct;
    this.ivProductLogo = ivProductLogo;
    this.lyProduct = lyProduct;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view.
    return ViewDataBinding.<ProductListItemBinding>inflateInternal(inflater, R.layout.product_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached and its root layout_ attributes
    // aren't resolved against a container.
    return ViewDataBinding.<ProductListItemBinding>inflateInternal(inflater, R.layout.product_list_item, null, false, component);
  }

  public static ProductListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductListItemBinding)bind(component, view, R.layout.product_list_item);
  }
}
