/*
 * Gives typed access to the eight views of the item_my_credit_card_transaction_history layout: one
 * AppCompatImageView, two LinearLayoutCompat containers and five AppCompatTextView fields. Callers
 * get an instance from the static inflate or bind methods. Each of these ends in the data binding
 * library with this layout's id. The concrete subclass the library builds passes every view to the
 * protected constructor, which stores each in a final field that stays fixed for the life of the
 * binding.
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

import com.fenlelix.chat.R;

public abstract class ItemMyCreditCardTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTransactionType;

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
  public final AppCompatTextView tvTransactionDate;

  @NonNull
  public final AppCompatTextView tvTransactionType;

  /**
   * Several neighbouring parameters share a type, such as the two LinearLayoutCompat containers
   * and the five text views. The argument order must therefore match the field order exactly: a
   * swap would compile and quietly wire one view to another's field. _localFieldCount goes to the
   * base class unchanged.
   */
  protected ItemMyCreditCardTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivTransactionType,
      LinearLayoutCompat lyDivider, LinearLayoutCompat lyTransaction,
      AppCompatTextView tvAmount, AppCompatTextView tvCurrency,
      AppCompatTextView tvEstAmount, AppCompatTextView tvTransactionDate,
      AppCompatTextView tvTransactionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTransactionType = ivTransactionType;
    this.lyDivider = lyDivider;
    this.lyTransaction = lyTransaction;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvEstAmount = tvEstAmount;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionType = tvTransactionType;
  }

  /**
   * Supplies the default component from DataBindingUtil. With attachToRoot false the parent only
   * provides layout parameters, the usual choice when a container adds the view later.
   */
  @NonNull
  public static ItemMyCreditCardTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMyCreditCardTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation goes through the library by layout id; the library returns the concrete binding
    // class with all eight fields set.
    return ViewDataBinding.<ItemMyCreditCardTransactionHistoryBinding>inflateInternal(inflater, R.layout.item_my_credit_card_transaction_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ItemMyCreditCardTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMyCreditCardTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach match the single-argument overload above.
    return ViewDataBinding.<ItemMyCreditCardTransactionHistoryBinding>inflateInternal(inflater, R.layout.item_my_credit_card_transaction_history, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating a new one.
   */
  @NonNull
  public static ItemMyCreditCardTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMyCreditCardTransactionHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ItemMyCreditCardTransactionHistoryBinding)bind(component, view, R.layout.item_my_credit_card_transaction_history);
  }
}
