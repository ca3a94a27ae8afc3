/*
 * Holds typed references to the six views of item_select_wallet and the static factories that
 * create them. The fields are final and set once by the protected constructor, which the Impl
 * calls with views cast from its mapped array. The short inflate and bind overloads add
 * DataBindingUtil's default component and forward to the long ones, which pass the layout id to
 * the runtime. Callers fill the views directly, as the layout has no variables.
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
 * Binding for item_select_wallet: one wallet to pick, its balance and estimate, and a divider.
 */
public abstract class ItemSelectWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat lyDivider;

  /**
   * The layout's root; the Impl takes it from slot 0 rather than by id.
   */
  @NonNull
  public final LinearLayoutCompat lyWallet;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvEstAmount;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  /**
   * Arguments follow field order, not slot order: tvPaymentMethod comes last here, but the Impl
   * reads it from slot 1.
   */
  protected ItemSelectWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat lyDivider, LinearLayoutCompat lyWallet, AppCompatTextView tvAmount, AppCompatTextView tvCurrency, AppCompatTextView tvEstAmount, AppCompatTextView tvPaymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyDivider = lyDivider;
    this.lyWallet = lyWallet;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvEstAmount = tvEstAmount;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @NonNull
  public static ItemSelectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the view stays detached.
    return ViewDataBinding.<ItemSelectWalletBinding>inflateInternal(inflater, R.layout.item_select_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<ItemSelectWalletBinding>inflateInternal(inflater, R.layout.item_select_wallet, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_select_wallet layout.
   */
  public static ItemSelectWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectWalletBinding)bind(component, view, R.layout.item_select_wallet);
  }
}
