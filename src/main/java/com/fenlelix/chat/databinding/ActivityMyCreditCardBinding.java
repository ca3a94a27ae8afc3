/*
 * Gathers into final fields the thirteen views of activity_my_credit_card that code reaches by id.
 * They include the EnhancedDynamicHeightViewPager, the DotsIndicator, the All, Income and Expense
 * text buttons, the filter control and the transaction RecyclerView. A subclass fills the fields
 * once, through the constructor, with views it has found. Callers get an instance only through the
 * inflate and bind factories. Each factory without a component forwards
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which calls ViewDataBinding with
 * R.layout.activity_my_credit_card.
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

import com.fenlelix.chat.EnhancedDynamicHeightViewPager;
import com.fenlelix.chat.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for activity_my_credit_card: the card pager with its dots and the selected card's filtered transactions.
 */
public abstract class ActivityMyCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnTransactionHistoryAll;

  @NonNull
  public final AppCompatTextView btnTransactionHistoryExpense;

  /**
   * Unlike the other btnTransactionHistory fields, this one is a LinearLayoutCompat rather than a
   * text view, so setText and similar calls cannot be made on it directly.
   */
  @NonNull
  public final LinearLayoutCompat btnTransactionHistoryFilter;

  @NonNull
  public final AppCompatTextView btnTransactionHistoryIncome;

  @NonNull
  public final DotsIndicator diCreditCard;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyCreditCard;

  @NonNull
  public final LinearLayoutCompat lyTransactionHistory;

  /**
   * Typed as SwipeRefreshLayout. Whether it is also the binding's root depends on the subclass,
   * which alone decides which view goes where.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final AppCompatTextView tvFilterNo;

  @NonNull
  public final AppCompatTextView tvViewAll;

  @NonNull
  public final EnhancedDynamicHeightViewPager vpCreditCard;

  /**
   * The thirteen view parameters follow the alphabetical order of the fields. The subclass passes
   * them by position, and five share AppCompatTextView and three share LinearLayoutCompat, so a
   * swapped pair would still compile and bind the wrong view.
   */
  protected ActivityMyCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnTransactionHistoryAll, AppCompatTextView btnTransactionHistoryExpense, LinearLayoutCompat btnTransactionHistoryFilter, AppCompatTextView btnTransactionHistoryIncome, DotsIndicator diCreditCard, AppCompatImageView ivBack, LinearLayoutCompat lyCreditCard, LinearLayoutCompat lyTransactionHistory, SwipeRefreshLayout rootLayout, RecyclerView rvTransactionHistory, AppCompatTextView tvFilterNo, AppCompatTextView tvViewAll, EnhancedDynamicHeightViewPager vpCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTransactionHistoryAll = btnTransactionHistoryAll;
    this.btnTransactionHistoryExpense = btnTransactionHistoryExpense;
    this.btnTransactionHistoryFilter = btnTransactionHistoryFilter;
    this.btnTransactionHistoryIncome = btnTransactionHistoryIncome;
    this.diCreditCard = diCreditCard;
    this.ivBack = ivBack;
    this.lyCreditCard = lyCreditCard;
    this.lyTransactionHistory = lyTransactionHistory;
    this.rootLayout = rootLayout;
    this.rvTransactionHistory = rvTransactionHistory;
    this.tvFilterNo = tvFilterNo;
    this.tvViewAll = tvViewAll;
    this.vpCreditCard = vpCreditCard;
  }

  @NonNull
  public static ActivityMyCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root itself.
    return ViewDataBinding.<ActivityMyCreditCardBinding>inflateInternal(inflater, R.layout.activity_my_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCreditCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached.
    return ViewDataBinding.<ActivityMyCreditCardBinding>inflateInternal(inflater, R.layout.activity_my_credit_card, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_my_credit_card layout.
   */
  public static ActivityMyCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by the layout id, so the cast only holds for a root inflated from
    // activity_my_credit_card.
    return (ActivityMyCreditCardBinding)bind(component, view, R.layout.activity_my_credit_card);
  }
}
