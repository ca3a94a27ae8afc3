/*
 * Holds non-null references to the filter dialog's apply button, close icon, and the three ly*
 * containers and rb* radio buttons, plus static factories that build the binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_select_transactions_filter_dialog. Every bind overload ends in the library's
 * bind lookup for the same id. So the concrete subclass comes from the data binding library, not
 * from the caller.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for fragment_select_transactions_filter_dialog: three status options that toggle independently, and the apply button.
 */
public abstract class FragmentSelectTransactionsFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat lyFailed;

  @NonNull
  public final LinearLayoutCompat lyPending;

  @NonNull
  public final LinearLayoutCompat lySuccessful;

  @NonNull
  public final AppCompatRadioButton rbFailed;

  @NonNull
  public final AppCompatRadioButton rbPending;

  @NonNull
  public final AppCompatRadioButton rbSuccessful;

  /**
   * Parameters follow alphabetical field order, not layout order. A subclass must pass each view
   * in the matching position, or a field will hold the wrong widget. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected FragmentSelectTransactionsFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnApply, AppCompatImageView ivClose, LinearLayoutCompat lyFailed, LinearLayoutCompat lyPending, LinearLayoutCompat lySuccessful, AppCompatRadioButton rbFailed, AppCompatRadioButton rbPending, AppCompatRadioButton rbSuccessful) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.ivClose = ivClose;
    this.lyFailed = lyFailed;
    this.lyPending = lyPending;
    this.lySuccessful = lySuccessful;
    this.rbFailed = rbFailed;
    this.rbPending = rbPending;
    this.rbSuccessful = rbSuccessful;
  }

  @NonNull
  public static FragmentSelectTransactionsFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever component was registered through DataBindingUtil.setDefaultComponent,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectTransactionsFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSelectTransactionsFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_select_transactions_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectTransactionsFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes are not turned into LayoutParams, and the
    // view is left detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectTransactionsFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectTransactionsFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_select_transactions_filter_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_select_transactions_filter_dialog layout.
   */
  public static FragmentSelectTransactionsFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectTransactionsFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to a subclass of this type.
    return (FragmentSelectTransactionsFilterDialogBinding)bind(component, view, R.layout.fragment_select_transactions_filter_dialog);
  }
}
