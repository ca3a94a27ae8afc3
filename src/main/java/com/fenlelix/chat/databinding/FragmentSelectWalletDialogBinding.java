/*
 * Exposes the close icon and the wallet list container of the wallet selection dialog as non-null
 * fields. Static inflate and bind factories are keyed to R.layout.fragment_select_wallet_dialog.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which take it as a plain Object.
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

import com.fenlelix.chat.R;

/**
 * Binding for fragment_select_wallet_dialog: the list that receives one item_select_wallet row per wallet.
 */
public abstract class FragmentSelectWalletDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat lyWalletList;

  /**
   * Only stores the views; the subclass that calls it locates them and must pass them in this
   * order.
   */
  protected FragmentSelectWalletDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivClose, LinearLayoutCompat lyWalletList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.lyWalletList = lyWalletList;
  }

  @NonNull
  public static FragmentSelectWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSelectWalletDialogBinding>inflateInternal(inflater, R.layout.fragment_select_wallet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectWalletDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWalletDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the root detached, and its XML layout params are not applied.
    return ViewDataBinding.<FragmentSelectWalletDialogBinding>inflateInternal(inflater, R.layout.fragment_select_wallet_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_select_wallet_dialog layout.
   */
  public static FragmentSelectWalletDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectWalletDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding class from this layout id, so the view must come from that same layout.
    return (FragmentSelectWalletDialogBinding)bind(component, view, R.layout.fragment_select_wallet_dialog);
  }
}
