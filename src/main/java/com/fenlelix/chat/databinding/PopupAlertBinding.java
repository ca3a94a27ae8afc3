/*
 * Holds typed references to the message text, the positive and negative buttons and the background
 * container of popup_alert, and creates itself from a LayoutInflater or an existing view. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to a
 * deprecated overload taking it as Object. That overload calls ViewDataBinding.inflateInternal or
 * bind with R.layout.popup_alert. The four views are filled in once by the subclass constructor,
 * and the fields are final.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for popup_alert: the message and the two answers of MyPopup.popupAlert.
 */
public abstract class PopupAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final LinearLayout lyPopupBackground;

  @NonNull
  public final AppCompatTextView tvMsg;

  /**
   * Parameters follow the field order, which is alphabetical by name, not the order of the views
   * in the layout; PopupAlertBindingImpl passes slot 4 as btnNegative and slot 3 as btnPositive.
   */
  protected PopupAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnNegative, AppCompatButton btnPositive, LinearLayout lyPopupBackground,
      AppCompatTextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.lyPopupBackground = lyPopupBackground;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PopupAlertBinding>inflateInternal(inflater, R.layout.popup_alert, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupAlertBinding>inflateInternal(inflater, R.layout.popup_alert, null, false, component);
  }

  /**
   * The view must be the root of an inflated popup_alert layout.
   */
  public static PopupAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupAlertBinding)bind(component, view, R.layout.popup_alert);
  }
}
