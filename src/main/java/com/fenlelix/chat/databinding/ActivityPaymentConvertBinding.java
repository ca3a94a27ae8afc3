/*
 * Holds typed references to the id'd views of the activity_payment_convert layout, including the
 * app's own CurrencyEditText, and offers inflate and bind factories keyed to that layout. The data
 * binding library builds the concrete binding and passes each view to the protected constructor,
 * which stores it in a final field. The short overloads fill in the default component, or a null,
 * detached root. They then delegate to the four-argument inflate or the two-argument bind.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.CurrencyEditText;
import com.fenlelix.chat.R;

public abstract class ActivityPaymentConvertBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConvert;

  /**
   * btnSwitchConvert is an AppCompatImageView, not a button type like btnConvert, an
   * AppCompatButton; both still take click listeners, as any View does.
   */
  @NonNull
  public final AppCompatImageView btnSwitchConvert;

  /**
   * Typed as the app's CurrencyEditText, so that class's own methods are reachable without a cast.
   */
  @NonNull
  public final CurrencyEditText etConvertAmount;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivConvertFrom;

  @NonNull
  public final AppCompatImageView ivConvertTo;

  @NonNull
  public final LinearLayoutCompat lyConvertFrom;

  @NonNull
  public final LinearLayoutCompat lyConvertTo;

  /**
   * tvAmount1/2, tvCashWallet1/2, tvCurrency1/2 and tvEstAmount1/2 reuse the names from the
   * activity_payment binding but hold separate view objects from this layout.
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
  public final AppCompatTextView tvConvertFrom;

  @NonNull
  public final AppCompatTextView tvConvertTo;

  @NonNull
  public final AppCompatTextView tvConvertedAmount;

  @NonNull
  public final AppCompatTextView tvCurrency1;

  @NonNull
  public final AppCompatTextView tvCurrency2;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvEstAmount1;

  @NonNull
  public final AppCompatTextView tvEstAmount2;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Parameter order must match the positional values the library supplies. Thirteen of the 21
   * views are AppCompatTextView and four are AppCompatImageView, so a reordering compiles yet
   * binds the wrong view to a field.
   */
  protected ActivityPaymentConvertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConvert, AppCompatImageView btnSwitchConvert,
      CurrencyEditText etConvertAmount, AppCompatImageView ivBack, AppCompatImageView ivConvertFrom,
      AppCompatImageView ivConvertTo, LinearLayoutCompat lyConvertFrom,
      LinearLayoutCompat lyConvertTo, AppCompatTextView tvAmount1, AppCompatTextView tvAmount2,
      AppCompatTextView tvCashWallet1, AppCompatTextView tvCashWallet2,
      AppCompatTextView tvConvertFrom, AppCompatTextView tvConvertTo,
      AppCompatTextView tvConvertedAmount, AppCompatTextView tvCurrency1,
      AppCompatTextView tvCurrency2, AppCompatTextView tvError, AppCompatTextView tvEstAmount1,
      AppCompatTextView tvEstAmount2, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvert = btnConvert;
    this.btnSwitchConvert = btnSwitchConvert;
    this.etConvertAmount = etConvertAmount;
    this.ivBack = ivBack;
    this.ivConvertFrom = ivConvertFrom;
    this.ivConvertTo = ivConvertTo;
    this.lyConvertFrom = lyConvertFrom;
    this.lyConvertTo = lyConvertTo;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvCashWallet1 = tvCashWallet1;
    this.tvCashWallet2 = tvCashWallet2;
    this.tvConvertFrom = tvConvertFrom;
    this.tvConvertTo = tvConvertTo;
    this.tvConvertedAmount = tvConvertedAmount;
    this.tvCurrency1 = tvCurrency1;
    this.tvCurrency2 = tvCurrency2;
    this.tvError = tvError;
    this.tvEstAmount1 = tvEstAmount1;
    this.tvEstAmount2 = tvEstAmount2;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityPaymentConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentConvertBinding>inflateInternal(inflater, R.layout.activity_payment_convert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentConvertBinding>inflateInternal(inflater, R.layout.activity_payment_convert, null, false, component);
  }

  public static ActivityPaymentConvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentConvertBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a tree inflated from activity_payment_convert; the layout
    // id picks the matching generated binding, which is what makes the cast hold.
    return (ActivityPaymentConvertBinding)bind(component, view, R.layout.activity_payment_convert);
  }
}
