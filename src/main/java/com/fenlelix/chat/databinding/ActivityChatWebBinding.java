/*
 * Typed handle on the activity_chat_web layout that exposes a single view, a CodeScannerView,
 * through a final field set by the protected constructor. The static inflate overloads build the
 * layout and the bind overloads attach to an existing tree from it. Each overload without a
 * component fetches DataBindingUtil's default component and delegates.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.budiyev.android.codescanner.CodeScannerView;

public abstract class ActivityChatWebBinding extends ViewDataBinding {
  /**
   * The layout must declare this view as the code scanner library's CodeScannerView, or the cast
   * made when the subclass fills this field throws.
   */
  @NonNull
  public final CodeScannerView scannerView;

  protected ActivityChatWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CodeScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scannerView = scannerView;
  }

  @NonNull
  public static ActivityChatWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties every inflate path to activity_chat_web.
    return ViewDataBinding.<ActivityChatWebBinding>inflateInternal(inflater, R.layout.activity_chat_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached, with no parent layout parameters
    // applied.
    return ViewDataBinding.<ActivityChatWebBinding>inflateInternal(inflater, R.layout.activity_chat_web, null, false, component);
  }

  public static ActivityChatWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from activity_chat_web, or the cast to this type fails.
    return (ActivityChatWebBinding)bind(component, view, R.layout.activity_chat_web);
  }
}
