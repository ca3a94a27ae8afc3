/*
 * Declares the handle for a wallet transaction row. It exposes seven final view fields: the type,
 * remark, amount, currency and estimated amount texts, the divider, and lyTransaction, which is
 * the layout's root view. The inflate overloads build the tree from
 * R.layout.item_payment_transaction_history, and bind wraps an existing root. Each overload
 * without a component forwards with DataBindingUtil.getDefaultComponent().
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
 * Binding for item_payment_transaction_history: a wallet transaction row with its divider.
 */
public abstract class ItemPaymentTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat lyDivider;

  @NonNull
  public final LinearLayoutCompat lyTransaction;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvEstAmount;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTransactionType;

  /**
   * Parameters come in field-name order, not slot order; the subclass supplies slots 6, 0, 3, 4,
   * 5, 2 and 1 in that sequence.
   */
  protected ItemPaymentTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat lyDivider, LinearLayoutCompat lyTransaction, AppCompatTextView tvAmount, AppCompatTextView tvCurrency, AppCompatTextView tvEstAmount, AppCompatTextView tvRemark, AppCompatTextView tvTransactionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyDivider = lyDivider;
    this.lyTransaction = lyTransaction;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvEstAmount = tvEstAmount;
    this.tvRemark = tvRemark;
    this.tvTransactionType = tvTransactionType;
  }

  @NonNull
  public static ItemPaymentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component set for the whole app, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true, then returns the binding the library builds
    // for this layout id.
    return ViewDataBinding.<ItemPaymentTransactionHistoryBinding>inflateInternal(inflater, R.layout.item_payment_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by forwarding to the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout_ attributes are not applied as
    // layout params.
    return ViewDataBinding.<ItemPaymentTransactionHistoryBinding>inflateInternal(inflater, R.layout.item_payment_transaction_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_payment_transaction_history layout.
   */
  public static ItemPaymentTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a root inflated from this layout, since the library picks the binding by
    // layout id.
    return (ItemPaymentTransactionHistoryBinding)bind(component, view, R.layout.item_payment_transaction_history);
  }
}
