/*
 * Exposes one bindable String, the suggestion, instead of view fields; the views stay private in
 * NicknameSuggestionListItemBindingImpl. Setting it there stores the value, sets dirty flag 0x1,
 * notifies property id 10 and requests a rebind. The next executeBindings pass copies the value
 * into the text view. The static inflate and bind overloads fill in DataBindingUtil's default
 * component and forward to layout-specific calls.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for one suggested nickname. The adapter only sets the suggestion
 * variable; executeBindings puts it into the row's text.
 */
public abstract class NicknameSuggestionListItemBinding extends ViewDataBinding {
  /**
   * Null until setSuggestion runs, so the first pass, flagged 0x2 by invalidateAll, writes null to
   * the text.
   */
  @Bindable
  protected String mSuggestion;

  /**
   * Takes no view parameters, because both bound views are kept privately by the Impl.
   */
  protected NicknameSuggestionListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented in the Impl; setVariable(10, "abc") also ends up here, stores "abc" and sets flag
   * 0x1 for the next pass.
   */
  public abstract void setSuggestion(@Nullable String suggestion);

  @Nullable
  public String getSuggestion() {
    // Returns the last stored value, which the text view only shows after the next binding pass
    // has run.
    return mSuggestion;
  }

  @NonNull
  public static NicknameSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NicknameSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NicknameSuggestionListItemBinding>inflateInternal(inflater, R.layout.nickname_suggestion_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NicknameSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NicknameSuggestionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NicknameSuggestionListItemBinding>inflateInternal(inflater, R.layout.nickname_suggestion_list_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated nickname_suggestion_list_item layout.
   */
  public static NicknameSuggestionListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NicknameSuggestionListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NicknameSuggestionListItemBinding)bind(component, view, R.layout.nickname_suggestion_list_item);
  }
}
