package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Typed access to the views of activity_notifications_v2. No code looks up its views; the binding
 * holds the root only.
 */
public abstract class ActivityNotificationsV2Binding extends ViewDataBinding {
  protected ActivityNotificationsV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNotificationsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsV2Binding>inflateInternal(inflater, R.layout.activity_notifications_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationsV2Binding>inflateInternal(inflater, R.layout.activity_notifications_v2, null, false, component);
  }

  public static ActivityNotificationsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationsV2Binding)bind(component, view, R.layout.activity_notifications_v2);
  }
}
