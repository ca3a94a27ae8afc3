/*
 * Exposes the call history row's six views as typed fields and holds three bindable values that
 * the row can be given: a CallHistory and two Boolean flags. The setters are abstract, and the
 * concrete subclass only stores each value in the protected field. The getters here read those
 * fields back, so each getter returns null until its setter runs. The static inflate and bind
 * overloads all resolve through R.layout.call_history_list_item and use the default component when
 * none is passed.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.CallHistory;

/**
 * Typed handle to the views of call_history_list_item plus the three values the call history
 * row is bound with. CallHistoryAdapter writes the name, label, rank, flag and avatar itself.
 */
public abstract class CallHistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCountry2;

  @NonNull
  public final AppCompatImageView ivMoreInfo;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvWhat;

  /**
   * Written by setCallHistory or by setVariable with id 1; no view reads it.
   */
  @Bindable
  protected CallHistory mCallHistory;

  /**
   * A Boolean object rather than a primitive, so it stays null until set, and unboxing that null
   * in a caller throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsincoming;

  /**
   * Written by setIsmissed or by setVariable with id 5, and null until then, like mIsincoming.
   */
  @Bindable
  protected Boolean mIsmissed;

  /**
   * Views arrive in alphabetical order; the subclass reads them from slots 1, 3, 6, 2, 4 and 5 of
   * its mapped array.
   */
  protected CallHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, AppCompatImageView ivCountry2, AppCompatImageView ivMoreInfo,
      AppCompatImageView ivRank, AppCompatTextView tvName, AppCompatTextView tvWhat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCountry2 = ivCountry2;
    this.ivMoreInfo = ivMoreInfo;
    this.ivRank = ivRank;
    this.tvName = tvName;
    this.tvWhat = tvWhat;
  }

  /**
   * Implemented to store the value only, with no rebind requested for it.
   */
  public abstract void setCallHistory(@Nullable CallHistory callHistory);

  @Nullable
  public CallHistory getCallHistory() {
    return mCallHistory;
  }

  public abstract void setIsincoming(@Nullable Boolean isincoming);

  @Nullable
  public Boolean getIsincoming() {
    return mIsincoming;
  }

  public abstract void setIsmissed(@Nullable Boolean ismissed);

  @Nullable
  public Boolean getIsmissed() {
    return mIsmissed;
  }

  @NonNull
  public static CallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation maps the views and builds the concrete binding in one step, and the result is cast
    // to this type.
    return ViewDataBinding.<CallHistoryListItemBinding>inflateInternal(inflater, R.layout.call_history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CallHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CallHistoryListItemBinding>inflateInternal(inflater, R.layout.call_history_list_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated call_history_list_item layout.
   */
  public static CallHistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CallHistoryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CallHistoryListItemBinding)bind(component, view, R.layout.call_history_list_item);
  }
}
