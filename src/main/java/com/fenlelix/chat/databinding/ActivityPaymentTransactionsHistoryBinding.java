/*
 * Declares the typed view fields and the inflate and bind entry points for the transaction-history
 * screen. Every inflate overload reaches ViewDataBinding.inflateInternal with the
 * activity_payment_transactions_history layout, using either an explicit component or
 * DataBindingUtil's default one. bind wraps a view tree that is already inflated. A subclass looks
 * the four views up and passes them to the protected constructor, which stores them in final
 * fields.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_transactions_history: a wallet's transactions, paged by scrolling, with an empty state.
 */
public abstract class ActivityPaymentTransactionsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyNoTransactionHistory;

  /**
   * This is the swipe-to-refresh container found by id inside the tree. It is not the binding's
   * root view, which is a ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  /**
   * Stores the views handed over by the subclass. _localFieldCount is how many observable fields
   * the base class tracks, which is 0 for this layout.
   */
  protected ActivityPaymentTransactionsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, LinearLayoutCompat lyNoTransactionHistory, SwipeRefreshLayout rootLayout, RecyclerView rvTransactionHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lyNoTransactionHistory = lyNoTransactionHistory;
    this.rootLayout = rootLayout;
    this.rvTransactionHistory = rvTransactionHistory;
  }

  @NonNull
  public static ActivityPaymentTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return ViewDataBinding.<ActivityPaymentTransactionsHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_transactions_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the inflated root gets no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityPaymentTransactionsHistoryBinding>inflateInternal(inflater, R.layout.activity_payment_transactions_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_transactions_history layout.
   */
  public static ActivityPaymentTransactionsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentTransactionsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by this layout id. The cast throws ClassCastException if the binding found
    // is of another type.
    return (ActivityPaymentTransactionsHistoryBinding)bind(component, view, R.layout.activity_payment_transactions_history);
  }
}
