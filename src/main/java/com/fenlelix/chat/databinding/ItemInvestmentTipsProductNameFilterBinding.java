/*
 * Gives typed access to the single AppCompatTextView in the
 * item_investment_tips_product_name_filter layout. The static inflate and bind methods hand the
 * layout id to the data binding library. A concrete subclass such as
 * ItemInvestmentTipsProductNameFilterBindingImpl then passes the looked-up view to the protected
 * constructor, where it is stored once in a final field.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public abstract class ItemInvestmentTipsProductNameFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnInvestmentTipsProductName;

  /**
   * Stores the view handed over by the subclass; _localFieldCount goes to the base class
   * unchanged.
   */
  protected ItemInvestmentTipsProductNameFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnInvestmentTipsProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvestmentTipsProductName = btnInvestmentTipsProductName;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot false is the usual choice when a
   * container adds the view later.
   */
  @NonNull
  public static ItemInvestmentTipsProductNameFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemInvestmentTipsProductNameFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The library chooses the concrete binding class from the layout id and returns it with its
    // field set.
    return ViewDataBinding.<ItemInvestmentTipsProductNameFilterBinding>inflateInternal(inflater, R.layout.item_investment_tips_product_name_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemInvestmentTipsProductNameFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemInvestmentTipsProductNameFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemInvestmentTipsProductNameFilterBinding>inflateInternal(inflater, R.layout.item_investment_tips_product_name_filter, null, false, component);
  }

  /**
   * Binds an existing root view of this layout rather than inflating a new one.
   */
  @NonNull
  public static ItemInvestmentTipsProductNameFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemInvestmentTipsProductNameFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ItemInvestmentTipsProductNameFilterBinding)bind(component, view, R.layout.item_investment_tips_product_name_filter);
  }
}
