/*
 * Exposes fourteen views of the activity_payment_send_confirm layout as final fields, so calling
 * code can read and update them without findViewById. The fields cover buttons, an app-specific
 * CurrencyEditText, a plain edit text, images, a clickable container and text views. Callers
 * obtain a binding through inflate or bind. The short inflate overloads add DataBindingUtil's
 * default component and defer to deprecated overloads, which call ViewDataBinding.inflateInternal
 * with this layout's id. A concrete subclass fills the protected constructor from its slot array.
 * The binding itself does no work on the views: it only stores them, and every behaviour comes
 * from the code that reads these fields.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.CurrencyEditText;
import com.fenlelix.chat.R;

/**
 * References to the id'd views of R.layout.activity_payment_send_confirm: the recipient (with a change link), the wallet to pay from, the amount and remark, and the pay button.
 */
public abstract class ActivityPaymentSendConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPay;

  /**
   * Typed as the app's own CurrencyEditText, so the view with id et_amount must be that class; any
   * input handling lives in that class, not here.
   */
  @NonNull
  public final CurrencyEditText etAmount;

  /**
   * A plain AppCompatEditText, unlike the amount field.
   */
  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivWallet;

  /**
   * A LinearLayoutCompat, so the view with id ly_select_wallet must be that class rather than a
   * plain LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat lySelectWallet;

  @NonNull
  public final AppCompatTextView tvChangeRecipient;

  @NonNull
  public final AppCompatTextView tvCurrency;

  /**
   * Only a reference; this class never changes its text or visibility.
   */
  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView tvToUsername;

  @NonNull
  public final AppCompatTextView tvWalletBalance;

  /**
   * The parameter order fixes the order of the views that the subclass passes in.
   */
  protected ActivityPaymentSendConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPay, CurrencyEditText etAmount, AppCompatEditText etRemark, AppCompatImageView ivAvatar, AppCompatImageView ivBack, AppCompatImageView ivWallet, LinearLayoutCompat lySelectWallet, AppCompatTextView tvChangeRecipient, AppCompatTextView tvCurrency, AppCompatTextView tvError, AppCompatTextView tvName, AppCompatTextView tvPaymentMethod, AppCompatTextView tvToUsername, AppCompatTextView tvWalletBalance) {
    // The local field count is passed through unchanged; the subclass in this package gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment only copies a reference; no view is read, changed or given a listener here.
    this.btnPay = btnPay;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivWallet = ivWallet;
    this.lySelectWallet = lySelectWallet;
    this.tvChangeRecipient = tvChangeRecipient;
    this.tvCurrency = tvCurrency;
    this.tvError = tvError;
    this.tvName = tvName;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvToUsername = tvToUsername;
    this.tvWalletBalance = tvWalletBalance;
  }

  @NonNull
  public static ActivityPaymentSendConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given root with attachToRoot false supplies only layout params; with true the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentSendConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout's id, so the returned object is the binding that matches that
    // layout.
    return ViewDataBinding.<ActivityPaymentSendConfirmBinding>inflateInternal(inflater, R.layout.activity_payment_send_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentSendConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentSendConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller receives a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ActivityPaymentSendConfirmBinding>inflateInternal(inflater, R.layout.activity_payment_send_confirm, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_send_confirm layout.
   */
  public static ActivityPaymentSendConfirmBinding bind(@NonNull View view) {
    // Uses the default component, so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentSendConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id, so the downcast to this
    // type holds.
    return (ActivityPaymentSendConfirmBinding)bind(component, view, R.layout.activity_payment_send_confirm);
  }
}
