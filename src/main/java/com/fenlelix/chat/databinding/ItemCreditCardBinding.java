/*
 * Exposes the single image view of the item_credit_card layout, plus static factories that inflate
 * the layout or wrap an inflated root. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_credit_card. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_credit_card: one pager page showing a card's image.
 */
public abstract class ItemCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCreditCard;

  /**
   * Called by the concrete binding with the image view found in slot 1 and a local field count of
   * 0, since nothing is observed.
   */
  protected ItemCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreditCard = ivCreditCard;
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the page to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no layout params are set on the root.
    return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_credit_card layout.
   */
  public static ItemCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCreditCardBinding)bind(component, view, R.layout.item_credit_card);
  }
}
