/*
 * Holds typed, final references to twenty-three id'd views of the
 * activity_payment_transaction_details layout, together with the ways to create this binding. The
 * short inflate overloads add DataBindingUtil's default component and pass control to deprecated
 * overloads, which inflate the layout with ViewDataBinding.inflateInternal. bind wraps a tree that
 * is already inflated. The protected constructor only copies each view into its field. Showing,
 * hiding or filling these views is left to whoever holds the binding; nothing in this class does
 * it.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_transaction_details: one transaction's amount, type, id and up to four detail rows.
 */
public abstract class ActivityPaymentTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The section containers are typed as plain LinearLayout, so the matching views in the layout
   * must be LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout lyMerchantTransactionIdSection;

  /**
   * A LinearLayoutCompat, unlike the section containers around it, so its view in the layout must
   * be that class.
   */
  @NonNull
  public final LinearLayoutCompat lyReportIssue;

  @NonNull
  public final LinearLayout lyReportIssueSection;

  /**
   * lyTransactionDetailN, tvTransactionDetailTitleN and tvTransactionDetailN share one number N
   * from 1 to 4. A caller that works by row must keep these three fields in step.
   */
  @NonNull
  public final LinearLayout lyTransactionDetail1;

  @NonNull
  public final LinearLayout lyTransactionDetail2;

  @NonNull
  public final LinearLayout lyTransactionDetail3;

  @NonNull
  public final LinearLayout lyTransactionDetail4;

  /**
   * Only a reference to the container; nothing here toggles its visibility.
   */
  @NonNull
  public final LinearLayout lyTransactionDetailSection;

  /**
   * Only references; any formatting of the amount text is done by the caller.
   */
  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvEstAmount;

  @NonNull
  public final AppCompatTextView tvMerchantTransactionId;

  /**
   * The value text for row 1, matched with tvTransactionDetailTitle1 by number.
   */
  @NonNull
  public final AppCompatTextView tvTransactionDetail1;

  @NonNull
  public final AppCompatTextView tvTransactionDetail2;

  @NonNull
  public final AppCompatTextView tvTransactionDetail3;

  @NonNull
  public final AppCompatTextView tvTransactionDetail4;

  /**
   * The title text for row 1, matched with tvTransactionDetail1 by number.
   */
  @NonNull
  public final AppCompatTextView tvTransactionDetailTitle1;

  @NonNull
  public final AppCompatTextView tvTransactionDetailTitle2;

  @NonNull
  public final AppCompatTextView tvTransactionDetailTitle3;

  @NonNull
  public final AppCompatTextView tvTransactionDetailTitle4;

  @NonNull
  public final AppCompatTextView tvTransactionId;

  @NonNull
  public final AppCompatTextView tvTransactionType;

  /**
   * Takes the twenty-three views in alphabetical order of their field names. A subclass must pass
   * them in exactly this order, because most neighbouring parameters share a type and a swap would
   * compile without error.
   */
  protected ActivityPaymentTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, LinearLayout lyMerchantTransactionIdSection, LinearLayoutCompat lyReportIssue, LinearLayout lyReportIssueSection, LinearLayout lyTransactionDetail1, LinearLayout lyTransactionDetail2, LinearLayout lyTransactionDetail3, LinearLayout lyTransactionDetail4, LinearLayout lyTransactionDetailSection, AppCompatTextView tvAmount, AppCompatTextView tvCurrency, AppCompatTextView tvEstAmount, AppCompatTextView tvMerchantTransactionId, AppCompatTextView tvTransactionDetail1, AppCompatTextView tvTransactionDetail2, AppCompatTextView tvTransactionDetail3, AppCompatTextView tvTransactionDetail4, AppCompatTextView tvTransactionDetailTitle1, AppCompatTextView tvTransactionDetailTitle2, AppCompatTextView tvTransactionDetailTitle3, AppCompatTextView tvTransactionDetailTitle4, AppCompatTextView tvTransactionId, AppCompatTextView tvTransactionType) {
    // The local field count passes straight through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lyMerchantTransactionIdSection = lyMerchantTransactionIdSection;
    this.lyReportIssue = lyReportIssue;
    this.lyReportIssueSection = lyReportIssueSection;
    // The four numbered row containers are stored in order 1 to 4, matching their field names.
    this.lyTransactionDetail1 = lyTransactionDetail1;
    this.lyTransactionDetail2 = lyTransactionDetail2;
    this.lyTransactionDetail3 = lyTransactionDetail3;
    this.lyTransactionDetail4 = lyTransactionDetail4;
    this.lyTransactionDetailSection = lyTransactionDetailSection;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvEstAmount = tvEstAmount;
    this.tvMerchantTransactionId = tvMerchantTransactionId;
    this.tvTransactionDetail1 = tvTransactionDetail1;
    this.tvTransactionDetail2 = tvTransactionDetail2;
    this.tvTransactionDetail3 = tvTransactionDetail3;
    this.tvTransactionDetail4 = tvTransactionDetail4;
    // The titles are assigned separately from their values; row N pairs tvTransactionDetailTitleN
    // with tvTransactionDetailN.
    this.tvTransactionDetailTitle1 = tvTransactionDetailTitle1;
    this.tvTransactionDetailTitle2 = tvTransactionDetailTitle2;
    this.tvTransactionDetailTitle3 = tvTransactionDetailTitle3;
    this.tvTransactionDetailTitle4 = tvTransactionDetailTitle4;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionType = tvTransactionType;
  }

  @NonNull
  public static ActivityPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, root gives only layout params; with true the view is
    // also attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout's id, so the returned binding matches that layout.
    return ViewDataBinding.<ActivityPaymentTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_payment_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<ActivityPaymentTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_payment_transaction_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_transaction_details layout.
   */
  public static ActivityPaymentTransactionDetailsBinding bind(@NonNull View view) {
    // Fills in the default component so the caller does not have to.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentTransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, so this downcast agrees
    // with what it returns.
    return (ActivityPaymentTransactionDetailsBinding)bind(component, view, R.layout.activity_payment_transaction_details);
  }
}
