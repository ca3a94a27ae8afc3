/*
 * Holds the views of the call_log_item row together with three nullable bindable values (a
 * CallHistory and two Booleans), and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.call_log_item, and the concrete subclass hands the located views to the
 * protected constructor. The setters are abstract, so the subclass decides which of them schedule
 * a rebind, while the getters only return the last stored value.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.CallHistory;

public abstract class CallLogItemBinding extends ViewDataBinding { @NonNull
  public final AppCompatImageView ivWhat;
  @NonNull
  public final LinearLayout lyWhat;
  @NonNull
  public final LinearLayout lyWhen;
  @NonNull
  public final AppCompatTextView tvDuration;
  @NonNull
  public final AppCompatTextView tvName;
  @NonNull
  public final AppCompatTextView tvWhat;
  /**
   * Values last passed to the abstract setters; each stays null until its setter runs, and the
   * getters below return it unchanged.
   */
  @Bindable
  protected CallHistory mCallHistory;
  @Bindable
  protected Boolean mIsmissed;
  @Bindable
  protected Boolean mIsincoming;
  /**
   * Receives views that the subclass has already located; _localFieldCount is how many observable
   * fields the base class tracks for this binding.
   */
  protected CallLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivWhat, LinearLayout lyWhat, LinearLayout lyWhen,
      AppCompatTextView tvDuration, AppCompatTextView tvName, AppCompatTextView tvWhat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWhat = ivWhat;
    this.lyWhat = lyWhat;
    this.lyWhen = lyWhen;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvWhat = tvWhat;
  }

  public abstract void setCallHistory(@Nullable CallHistory callHistory);

  @Nullable
  public CallHistory getCallHistory() {
    return mCallHistory;
  }

  public abstract void setIsmissed(@Nullable Boolean ismissed);

  @Nullable
  public Boolean getIsmissed() {
    return mIsmissed;
  }

  public abstract void setIsincoming(@Nullable Boolean isincoming);

  @Nullable
  public Boolean getIsincoming() {
    return mIsincoming;
  }

  @NonNull
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the new view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CallLogItemBinding>inflateInternal(inflater, R.layout.call_log_item, root, attachToRoot, component);
  }

  @NonNull
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallLogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<CallLogItemBinding>inflateInternal(inflater, R.layout.call_log_item, null, false, component);
  }

  public static CallLogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallLogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a call_log_item layout for this lookup and cast to succeed.
    return (CallLogItemBinding)bind(component, view, R.layout.call_log_item);
  }
}
