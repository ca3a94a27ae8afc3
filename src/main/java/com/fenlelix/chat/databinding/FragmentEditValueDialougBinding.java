/*
 * Holds typed fields for the four views of the edit-value dialog: the title, the input field, and
 * the save and cancel texts. The static inflate overloads and bind all resolve through
 * R.layout.fragment_edit_value_dialoug, with DataBindingUtil.getDefaultComponent() filling in when
 * no component is given. The concrete binding for that layout passes the mapped views into the
 * protected constructor.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for the single-value edit dialog of EditValueDialougFragment.
 */
public abstract class FragmentEditValueDialougBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etEnteredData;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views come in alphabetical field order, not layout order, so a subclass must match this
   * parameter list exactly.
   */
  protected FragmentEditValueDialougBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etEnteredData, AppCompatTextView tvCancel,
      AppCompatTextView tvSave, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnteredData = etEnteredData;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentEditValueDialougBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditValueDialougBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog content is added to root at once; with false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentEditValueDialougBinding>inflateInternal(inflater, R.layout.fragment_edit_value_dialoug, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditValueDialougBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditValueDialougBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root view is returned detached, with no parent layout params.
    return ViewDataBinding.<FragmentEditValueDialougBinding>inflateInternal(inflater, R.layout.fragment_edit_value_dialoug, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_edit_value_dialoug layout.
   */
  public static FragmentEditValueDialougBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditValueDialougBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding class.
    return (FragmentEditValueDialougBinding)bind(component, view, R.layout.fragment_edit_value_dialoug);
  }
}
