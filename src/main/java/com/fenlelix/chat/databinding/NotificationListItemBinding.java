/*
 * Holds final references to the notification row's root and its three text views, so callers can
 * fill them directly. NotificationListItemBindingImpl resolves the root from slot 0 and the texts
 * from slots 1 to 3, then calls the protected constructor. That Impl has no variables, so every
 * write to these views comes from outside the binding. Overloads of inflate and bind without a
 * component forward with DataBindingUtil's default one to deprecated overloads that name
 * R.layout.notification_list_item.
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
 * Typed access to the views of notification_list_item, one trading-signal notification row; the
 * root lyNotification carries the new/old background.
 */
public abstract class NotificationListItemBinding extends ViewDataBinding {
  /**
   * The same view object as the binding's root, because the Impl passes slot 0 here.
   */
  @NonNull
  public final LinearLayoutCompat lyNotification;

  @NonNull
  public final AppCompatTextView tvNotificationMessage;

  @NonNull
  public final AppCompatTextView tvNotificationTime;

  @NonNull
  public final AppCompatTextView tvNotificationType;

  /**
   * Order is alphabetical by field name, not by slot: the Impl passes bindings[3] as
   * tvNotificationMessage, bindings[2] as tvNotificationTime and bindings[1] as
   * tvNotificationType. Three parameters share a type, so a reordering would still compile but
   * would swap which text lands where.
   */
  protected NotificationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat lyNotification, AppCompatTextView tvNotificationMessage,
      AppCompatTextView tvNotificationTime, AppCompatTextView tvNotificationType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyNotification = lyNotification;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationType = tvNotificationType;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, null, false, component);
  }

  public static NotificationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding.bind creates, and the result is cast
    // to this type.
    return (NotificationListItemBinding)bind(component, view, R.layout.notification_list_item);
  }
}
