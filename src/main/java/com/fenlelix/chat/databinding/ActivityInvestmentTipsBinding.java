/*
 * Holds final references to the seven views of activity_investment_tips that code reaches by id.
 * These are the back arrow, the All filter button, the two product-name filter containers, the
 * swipe-refresh layout, the tips RecyclerView and the lyNoInvestmentTips container. The inflate
 * overloads build the layout fresh, and the bind overloads attach to a view that already has it.
 * Each overload without a component forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, which calls ViewDataBinding. The subclass supplies the views, so every field is
 * set once in the constructor and never changes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlelix.chat.R;

/**
 * Typed access to the views of activity_investment_tips, the investment tips list with its product
 * filter bar. lyProductNameFilterList only holds item_investment_tips_product_name_filter rows,
 * which InvestmentTipsActivity adds.
 */
public abstract class ActivityInvestmentTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnInvestmentTipsAll;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyNoInvestmentTips;

  @NonNull
  public final LinearLayoutCompat lyProductNameFilterList;

  @NonNull
  public final LinearLayoutCompat lyProductNameFilterSection;

  /**
   * This field is named rootLayout but is not the binding's root.
   * ActivityInvestmentTipsBindingImpl fills it from slot 5 and keeps the ConstraintLayout from
   * slot 0 as the root.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvInvestmentTips;

  /**
   * The parameters come in alphabetical field order, not the layout's slot order. The subclass
   * passes them by position, and three share the LinearLayoutCompat type, so a swap would still
   * compile.
   */
  protected ActivityInvestmentTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnInvestmentTipsAll, AppCompatImageView ivBack,
      LinearLayoutCompat lyNoInvestmentTips, LinearLayoutCompat lyProductNameFilterList,
      LinearLayoutCompat lyProductNameFilterSection, SwipeRefreshLayout rootLayout,
      RecyclerView rvInvestmentTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvestmentTipsAll = btnInvestmentTipsAll;
    this.ivBack = ivBack;
    this.lyNoInvestmentTips = lyNoInvestmentTips;
    this.lyProductNameFilterList = lyProductNameFilterList;
    this.lyProductNameFilterSection = lyProductNameFilterSection;
    this.rootLayout = rootLayout;
    this.rvInvestmentTips = rvInvestmentTips;
  }

  @NonNull
  public static ActivityInvestmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvestmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned root is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityInvestmentTipsBinding>inflateInternal(inflater, R.layout.activity_investment_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvestmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvestmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityInvestmentTipsBinding>inflateInternal(inflater, R.layout.activity_investment_tips, null, false, component);
  }

  public static ActivityInvestmentTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvestmentTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the layout id, so the cast only holds for a root inflated from
    // activity_investment_tips.
    return (ActivityInvestmentTipsBinding)bind(component, view, R.layout.activity_investment_tips);
  }
}
