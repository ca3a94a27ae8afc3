/*
 * Declares typed final references to the eight views of
 * activity_my_credit_card_transactions_history that have ids, along with the static ways to create
 * them. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id; the
 * forms without a component fill in DataBindingUtil's default. The bind overloads wrap a view tree
 * that is already inflated. The concrete subclass supplies the views through the protected
 * constructor, so the fields are set once.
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
 * Binding for activity_my_credit_card_transactions_history: one card's transactions with the type and status filters.
 */
public abstract class ActivityMyCreditCardTransactionsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnTransactionHistoryAll;

  @NonNull
  public final AppCompatTextView btnTransactionHistoryExpense;

  @NonNull
  public final LinearLayoutCompat btnTransactionHistoryFilter;

  @NonNull
  public final AppCompatTextView btnTransactionHistoryIncome;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Despite its name, this is the SwipeRefreshLayout and not the layout's top view; getRoot()
   * returns the top view.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final AppCompatTextView tvFilterNo;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The view arguments arrive
   * in the same order as the fields above.
   */
  protected ActivityMyCreditCardTransactionsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView btnTransactionHistoryAll, AppCompatTextView btnTransactionHistoryExpense, LinearLayoutCompat btnTransactionHistoryFilter, AppCompatTextView btnTransactionHistoryIncome, AppCompatImageView ivBack, SwipeRefreshLayout rootLayout, RecyclerView rvTransactionHistory, AppCompatTextView tvFilterNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTransactionHistoryAll = btnTransactionHistoryAll;
    this.btnTransactionHistoryExpense = btnTransactionHistoryExpense;
    this.btnTransactionHistoryFilter = btnTransactionHistoryFilter;
    this.btnTransactionHistoryIncome = btnTransactionHistoryIncome;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.rvTransactionHistory = rvTransactionHistory;
    this.tvFilterNo = tvFilterNo;
  }

  /**
   * root supplies the layout params for the top view. The new tree is added to root only when
   * attachToRoot is true and root is not null.
   */
  @NonNull
  public static ActivityMyCreditCardTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCreditCardTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for its top
    // view, typed by the type argument.
    return ViewDataBinding.<ActivityMyCreditCardTransactionsHistoryBinding>inflateInternal(inflater, R.layout.activity_my_credit_card_transactions_history, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the top view's layout attributes have nothing to resolve against and the
   * returned tree is detached.
   */
  @NonNull
  public static ActivityMyCreditCardTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCreditCardTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMyCreditCardTransactionsHistoryBinding>inflateInternal(inflater, R.layout.activity_my_credit_card_transactions_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_my_credit_card_transactions_history layout.
   */
  public static ActivityMyCreditCardTransactionsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCreditCardTransactionsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which creates the binding for this layout id from the
    // given view.
    return (ActivityMyCreditCardTransactionsHistoryBinding)bind(component, view, R.layout.activity_my_credit_card_transactions_history);
  }
}
