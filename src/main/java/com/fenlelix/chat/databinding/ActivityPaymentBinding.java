/*
 * Holds typed references to the id'd views of the activity_payment layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * ends in the data binding library, which builds the concrete binding and hands every view to the
 * protected constructor to store in a final field. The four-argument inflate and the two-argument
 * bind are the full forms. The other overloads fill in the default binding component, or a null,
 * detached root, and delegate to them.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlelix.chat.R;

/**
 * Kept abstract so callers depend only on the view fields; slot mapping and the rebind cycle
 * belong to the subclass the library instantiates.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  /**
   * Each of the four image buttons also has a LinearLayoutCompat section wrapper
   * (lyConvertBtnSection and the like), so a listener or visibility change can target either the
   * button alone or its whole row.
   */
  @NonNull
  public final AppCompatImageButton btnConvert;

  @NonNull
  public final AppCompatImageButton btnReceive;

  @NonNull
  public final AppCompatImageButton btnScanToPay;

  @NonNull
  public final AppCompatImageButton btnSend;

  @NonNull
  public final AppCompatTextView btnTransactionHistoryAll;

  /**
   * Unlike the other btnTransactionHistory fields, which are text views, this one is a
   * LinearLayoutCompat, so text cannot be set on it directly.
   */
  @NonNull
  public final LinearLayoutCompat btnTransactionHistoryFilter;

  @NonNull
  public final AppCompatTextView btnTransactionHistoryPayment;

  @NonNull
  public final AppCompatTextView btnTransactionHistoryReceive;

  @NonNull
  public final AppCompatTextView btnTransactionHistoryRefund;

  @NonNull
  public final AppCompatTextView btnTransactionHistoryTopUp;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyConvertBtnSection;

  @NonNull
  public final LinearLayoutCompat lyPaymentBtnSection;

  @NonNull
  public final LinearLayoutCompat lyReceiveBtnSection;

  @NonNull
  public final LinearLayoutCompat lyScanToPayBtnSection;

  @NonNull
  public final LinearLayoutCompat lySendBtnSection;

  @NonNull
  public final NestedScrollView nsvPayment;

  /**
   * rootLayout is a SwipeRefreshLayout nested inside the layout, not the binding's root; getRoot()
   * returns the ConstraintLayout that ActivityPaymentBindingImpl keeps in slot 0, while rootLayout
   * sits in slot 3.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  /**
   * The tv...1 and tv...2 fields form two parallel sets of four (amount, cash wallet, currency,
   * estimated amount), told apart only by the suffix.
   */
  @NonNull
  public final AppCompatTextView tvAmount1;

  @NonNull
  public final AppCompatTextView tvAmount2;

  @NonNull
  public final AppCompatTextView tvCashWallet1;

  @NonNull
  public final AppCompatTextView tvCashWallet2;

  @NonNull
  public final AppCompatTextView tvCurrency1;

  @NonNull
  public final AppCompatTextView tvCurrency2;

  @NonNull
  public final AppCompatTextView tvEstAmount1;

  @NonNull
  public final AppCompatTextView tvEstAmount2;

  @NonNull
  public final AppCompatTextView tvFilterNo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvViewAll;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the subclass passes 0.
   * Parameters arrive positionally from the subclass's slot array, and most share the type
   * AppCompatTextView, so a reordering still compiles but wires the wrong view to a field.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnConvert, AppCompatImageButton btnReceive,
      AppCompatImageButton btnScanToPay, AppCompatImageButton btnSend,
      AppCompatTextView btnTransactionHistoryAll,
      LinearLayoutCompat btnTransactionHistoryFilter,
      AppCompatTextView btnTransactionHistoryPayment,
      AppCompatTextView btnTransactionHistoryReceive,
      AppCompatTextView btnTransactionHistoryRefund,
      AppCompatTextView btnTransactionHistoryTopUp, AppCompatImageView ivBack,
      LinearLayoutCompat lyConvertBtnSection, LinearLayoutCompat lyPaymentBtnSection,
      LinearLayoutCompat lyReceiveBtnSection, LinearLayoutCompat lyScanToPayBtnSection,
      LinearLayoutCompat lySendBtnSection, NestedScrollView nsvPayment,
      SwipeRefreshLayout rootLayout, RecyclerView rvTransactionHistory,
      AppCompatTextView tvAmount1, AppCompatTextView tvAmount2, AppCompatTextView tvCashWallet1,
      AppCompatTextView tvCashWallet2, AppCompatTextView tvCurrency1,
      AppCompatTextView tvCurrency2, AppCompatTextView tvEstAmount1,
      AppCompatTextView tvEstAmount2, AppCompatTextView tvFilterNo, AppCompatTextView tvName,
      AppCompatTextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvert = btnConvert;
    this.btnReceive = btnReceive;
    this.btnScanToPay = btnScanToPay;
    this.btnSend = btnSend;
    this.btnTransactionHistoryAll = btnTransactionHistoryAll;
    this.btnTransactionHistoryFilter = btnTransactionHistoryFilter;
    this.btnTransactionHistoryPayment = btnTransactionHistoryPayment;
    this.btnTransactionHistoryReceive = btnTransactionHistoryReceive;
    this.btnTransactionHistoryRefund = btnTransactionHistoryRefund;
    this.btnTransactionHistoryTopUp = btnTransactionHistoryTopUp;
    this.ivBack = ivBack;
    this.lyConvertBtnSection = lyConvertBtnSection;
    this.lyPaymentBtnSection = lyPaymentBtnSection;
    this.lyReceiveBtnSection = lyReceiveBtnSection;
    this.lyScanToPayBtnSection = lyScanToPayBtnSection;
    this.lySendBtnSection = lySendBtnSection;
    this.nsvPayment = nsvPayment;
    this.rootLayout = rootLayout;
    this.rvTransactionHistory = rvTransactionHistory;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvCashWallet1 = tvCashWallet1;
    this.tvCashWallet2 = tvCashWallet2;
    this.tvCurrency1 = tvCurrency1;
    this.tvCurrency2 = tvCurrency2;
    this.tvEstAmount1 = tvEstAmount1;
    this.tvEstAmount2 = tvEstAmount2;
    this.tvFilterNo = tvFilterNo;
    this.tvName = tvName;
    this.tvViewAll = tvViewAll;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the new view stays detached.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates activity_payment and returns its generated binding; the type
    // argument only fixes the static return type.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is unattached, so the caller attaches binding.getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree already inflated from activity_payment, not one of
    // its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's generated binding, which is what makes the cast hold.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
