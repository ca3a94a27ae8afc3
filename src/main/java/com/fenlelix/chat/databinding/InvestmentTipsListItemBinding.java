/*
 * Exposes five views of an investment tips row as non-null fields: the type, time and message text
 * views, the divider, and a LinearLayoutCompat container. Static inflate and bind factories are
 * tied to R.layout.investment_tips_list_item. Each factory without a component argument fills in
 * DataBindingUtil's default component and defers to a deprecated overload that takes it as Object.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Typed access to the views of investment_tips_list_item, one market tip row; the root
 * lyInvestmentTips carries the read/unread background.
 */
public abstract class InvestmentTipsListItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerInvestmentTips;

  @NonNull
  public final LinearLayoutCompat lyInvestmentTips;

  @NonNull
  public final AppCompatTextView tvInvestmentTipsMessage;

  @NonNull
  public final AppCompatTextView tvInvestmentTipsTime;

  @NonNull
  public final AppCompatTextView tvInvestmentTipsType;

  /**
   * Parameters are in alphabetical order, matching the field order, and a subclass must keep that
   * order when passing the views.
   */
  protected InvestmentTipsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInvestmentTips, LinearLayoutCompat lyInvestmentTips,
      AppCompatTextView tvInvestmentTipsMessage, AppCompatTextView tvInvestmentTipsTime,
      AppCompatTextView tvInvestmentTipsType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInvestmentTips = dividerInvestmentTips;
    this.lyInvestmentTips = lyInvestmentTips;
    this.tvInvestmentTipsMessage = tvInvestmentTipsMessage;
    this.tvInvestmentTipsTime = tvInvestmentTipsTime;
    this.tvInvestmentTipsType = tvInvestmentTipsType;
  }

  @NonNull
  public static InvestmentTipsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestmentTipsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only lends layout
    // params and the caller adds the view later.
    return ViewDataBinding.<InvestmentTipsListItemBinding>inflateInternal(inflater, R.layout.investment_tips_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static InvestmentTipsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestmentTipsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are dropped and the row stays detached.
    return ViewDataBinding.<InvestmentTipsListItemBinding>inflateInternal(inflater, R.layout.investment_tips_list_item, null, false, component);
  }

  public static InvestmentTipsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvestmentTipsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding of this type for this layout id.
    return (InvestmentTipsListItemBinding)bind(component, view, R.layout.investment_tips_list_item);
  }
}
