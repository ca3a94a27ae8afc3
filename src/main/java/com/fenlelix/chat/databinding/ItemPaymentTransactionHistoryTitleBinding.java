/*
 * Declares the handle for the date heading in the transaction history, exposing a single final
 * text view for the date. inflate builds the tree from
 * R.layout.item_payment_transaction_history_title, and bind wraps a root that was already
 * inflated. The overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), and only the component overloads call into
 * ViewDataBinding.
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
 * Binding for item_payment_transaction_history_title: the day heading above its transactions.
 */
public abstract class ItemPaymentTransactionHistoryTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTransactionDate;

  /**
   * Only the subclass calls this, passing the text view mapped to slot 1.
   */
  protected ItemPaymentTransactionHistoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTransactionDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTransactionDate = tvTransactionDate;
  }

  @NonNull
  public static ItemPaymentTransactionHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component set for the whole app, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentTransactionHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated heading to root only when attachToRoot is true.
    return ViewDataBinding.<ItemPaymentTransactionHistoryTitleBinding>inflateInternal(inflater, R.layout.item_payment_transaction_history_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentTransactionHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentTransactionHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<ItemPaymentTransactionHistoryTitleBinding>inflateInternal(inflater, R.layout.item_payment_transaction_history_title, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_payment_transaction_history_title layout.
   */
  public static ItemPaymentTransactionHistoryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentTransactionHistoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds; the cast holds only for a root of
    // this layout.
    return (ItemPaymentTransactionHistoryTitleBinding)bind(component, view, R.layout.item_payment_transaction_history_title);
  }
}
