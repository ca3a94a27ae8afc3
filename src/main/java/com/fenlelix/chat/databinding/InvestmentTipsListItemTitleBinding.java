/*
 * Exposes the two text views of an investment tips header row as non-null fields. Static factories
 * either inflate R.layout.investment_tips_list_item_title or bind an existing root of it.
 * Overloads without a component take DataBindingUtil's default and forward to deprecated overloads
 * that accept it as Object.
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

/**
 * Typed access to the views of investment_tips_list_item_title, an investment tips header row
 * (product and day).
 */
public abstract class InvestmentTipsListItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvProductName;

  /**
   * tvDate comes before tvProductName because the parameters follow alphabetical field order, not
   * layout order.
   */
  protected InvestmentTipsListItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDate, AppCompatTextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static InvestmentTipsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestmentTipsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root at once; with false it stays detached but
    // still gets layout params from root.
    return ViewDataBinding.<InvestmentTipsListItemTitleBinding>inflateInternal(inflater, R.layout.investment_tips_list_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static InvestmentTipsListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestmentTipsListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params are ignored.
    return ViewDataBinding.<InvestmentTipsListItemTitleBinding>inflateInternal(inflater, R.layout.investment_tips_list_item_title, null, false, component);
  }

  public static InvestmentTipsListItemTitleBinding bind(@NonNull View view) {
    // The view must be the root inflated from this layout; a child view does not carry what the
    // lookup needs.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvestmentTipsListItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (InvestmentTipsListItemTitleBinding)bind(component, view, R.layout.investment_tips_list_item_title);
  }
}
