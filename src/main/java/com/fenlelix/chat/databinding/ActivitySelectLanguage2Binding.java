/*
 * Exposes the views of the activity_select_language_2 layout as typed, non-null fields and holds
 * an optional SetProfileViewmodel for it. Callers get an instance from a static inflate method,
 * which builds the view tree from that layout, or from bind, which wraps a view already inflated
 * from it. Each shorter overload forwards to a longer one, passing DataBindingUtil's default
 * component. A subclass supplies the views through the constructor and implements setViewmodel,
 * while getViewmodel reads the shared mViewmodel field.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;
import com.fenlelix.chat.profile.vm.SetProfileViewmodel;

public abstract class ActivitySelectLanguage2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Stays null until a subclass's setViewmodel stores a value, and getViewmodel hands it back
   * unchanged.
   */
  @Bindable
  protected SetProfileViewmodel mViewmodel;

  /**
   * Views arrive by position. tvDone and tvName share the type AppCompatTextView, so a subclass
   * that swaps them still compiles but binds each view to the wrong field.
   */
  protected ActivitySelectLanguage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, ConstraintLayout rootLayout, RecyclerView rvLanguage,
      AppCompatTextView tvDone, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.rvLanguage = rvLanguage;
    this.tvDone = tvDone;
    this.tvName = tvName;
  }

  public abstract void setViewmodel(@Nullable SetProfileViewmodel viewmodel);

  @Nullable
  public SetProfileViewmodel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySelectLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on, so the deprecated four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root. With false, root
    // only supplies layout parameters for the inflated root view.
    return ViewDataBinding.<ActivitySelectLanguage2Binding>inflateInternal(inflater, R.layout.activity_select_language_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectLanguage2Binding>inflateInternal(inflater, R.layout.activity_select_language_2, null, false, component);
  }

  public static ActivitySelectLanguage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectLanguage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated activity_select_language_2 tree. The cast
    // narrows the general binding the library returns to this type.
    return (ActivitySelectLanguage2Binding)bind(component, view, R.layout.activity_select_language_2);
  }
}
