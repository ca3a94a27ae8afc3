/*
 * Exposes the RelativeLayout background and message text of popup_dialog and offers static inflate
 * and bind factories for it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), which stays null unless
 * DataBindingUtil.setDefaultComponent was called. They pass it to deprecated overloads that take
 * it as Object and call ViewDataBinding.inflateInternal or bind with R.layout.popup_dialog.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for popup_dialog: the message of MyPopup.popupDialog.
 */
public abstract class PopupDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lyPopupBackground;

  @NonNull
  public final AppCompatTextView tvMsg;

  /**
   * Stores the two views the subclass cast from its bindings array; the base constructor receives
   * the root and the count of observed fields.
   */
  protected PopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lyPopupBackground, AppCompatTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyPopupBackground = lyPopupBackground;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupDialogBinding>inflateInternal(inflater, R.layout.popup_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<PopupDialogBinding>inflateInternal(inflater, R.layout.popup_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated popup_dialog layout.
   */
  public static PopupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.popup_dialog on view and casts the result to this type.
    return (PopupDialogBinding)bind(component, view, R.layout.popup_dialog);
  }
}
