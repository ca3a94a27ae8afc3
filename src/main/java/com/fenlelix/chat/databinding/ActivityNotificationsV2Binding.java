/*
 * Lets callers reach the notification category rows of activity_notifications_v2 by field instead
 * of looking each view up. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.activity_notifications_v2 and return an ActivityNotificationsV2BindingImpl, which
 * passes its slots 1 to 12 straight into the constructor in order. Nothing here writes text,
 * counts or visibility to the views; the code holding the binding does that after inflation.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Typed access to the views of activity_notifications_v2: the back button, the title, and one row
 * per notification list with its unread count. The view fields are set once in the constructor.
 */
public abstract class ActivityNotificationsV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each row layout is paired with the count text after it, and both come from consecutive slots
   * in the Impl; for example, lyGeneralUpdates is slot 3 and tvGeneralUpdatesCount is slot 4.
   */
  @NonNull
  public final LinearLayoutCompat lyGeneralUpdates;

  @NonNull
  public final AppCompatTextView tvGeneralUpdatesCount;

  @NonNull
  public final LinearLayoutCompat lyInvestmentTips;

  @NonNull
  public final AppCompatTextView tvInvestmentTipsCount;

  @NonNull
  public final LinearLayoutCompat lyBonus;

  @NonNull
  public final AppCompatTextView tvBonusCount;

  @NonNull
  public final LinearLayoutCompat lyTradingSignals;

  @NonNull
  public final AppCompatTextView tvTradingSignalsCount;

  @NonNull
  public final LinearLayoutCompat lyNews;

  @NonNull
  public final AppCompatTextView tvNewsCount;

  /**
   * Unlike ActivityNotificationsBinding, the parameters follow layout slot order, so the Impl
   * passes bindings[1] through bindings[12] in sequence. Any change to this order must be matched
   * in the Impl's argument list.
   */
  protected ActivityNotificationsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack,
      AppCompatTextView tvTitle,
      LinearLayoutCompat lyGeneralUpdates,
      AppCompatTextView tvGeneralUpdatesCount,
      LinearLayoutCompat lyInvestmentTips,
      AppCompatTextView tvInvestmentTipsCount,
      LinearLayoutCompat lyBonus,
      AppCompatTextView tvBonusCount,
      LinearLayoutCompat lyTradingSignals,
      AppCompatTextView tvTradingSignalsCount,
      LinearLayoutCompat lyNews,
      AppCompatTextView tvNewsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.lyGeneralUpdates = lyGeneralUpdates;
    this.tvGeneralUpdatesCount = tvGeneralUpdatesCount;
    this.lyInvestmentTips = lyInvestmentTips;
    this.tvInvestmentTipsCount = tvInvestmentTipsCount;
    this.lyBonus = lyBonus;
    this.tvBonusCount = tvBonusCount;
    this.lyTradingSignals = lyTradingSignals;
    this.tvTradingSignalsCount = tvTradingSignalsCount;
    this.lyNews = lyNews;
    this.tvNewsCount = tvNewsCount;
  }

  @NonNull
  public static ActivityNotificationsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object, and ViewDataBinding converts it before inflating.
    return ViewDataBinding.<ActivityNotificationsV2Binding>inflateInternal(inflater, R.layout.activity_notifications_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the one-argument overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityNotificationsV2Binding>inflateInternal(inflater, R.layout.activity_notifications_v2, null, false, component);
  }

  public static ActivityNotificationsV2Binding bind(@NonNull View view) {
    // Works only on the root of an inflated activity_notifications_v2 layout; DataBindingUtil
    // returns the binding already attached to the view if there is one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationsV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationsV2Binding)bind(component, view, R.layout.activity_notifications_v2);
  }
}
