/*
 * Gives typed, non-null access to the eleven views of the activity_account layout and holds a
 * SetProfileViewmodel. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_account and casts what it returns to this type. The views reach the protected
 * constructor from the subclass, which reads them out of its bindings array. The viewmodel is read
 * through getViewmodel and written through the abstract setViewmodel.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.profile.vm.SetProfileViewmodel;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Binding for activity_account. The viewmodel variable is only stored: AccountActivity
 * writes every view itself.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the slot found for its id.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivUserCountry;

  @NonNull
  public final AppCompatImageView ivUserRank;

  @NonNull
  public final RelativeLayout lyProgrssbar;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvAboutStatus;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final CircleView viewProfile;

  /**
   * Null until set; the subclass's setViewmodel writes it, and setVariable with id 12 routes to
   * that setter.
   */
  @Bindable
  protected SetProfileViewmodel mViewmodel;

  /**
   * _localFieldCount is how many observable objects the binding can listen to; the subclass passes
   * 0.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, AppCompatImageView ivAvatar, AppCompatImageView ivBack,
      AppCompatImageView ivUserCountry, AppCompatImageView ivUserRank, RelativeLayout lyProgrssbar,
      ConstraintLayout rootLayout, AppCompatTextView tvAboutStatus, AppCompatTextView tvProfileName,
      AppCompatTextView tvUserName, CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivUserCountry = ivUserCountry;
    this.ivUserRank = ivUserRank;
    this.lyProgrssbar = lyProgrssbar;
    this.rootLayout = rootLayout;
    this.tvAboutStatus = tvAboutStatus;
    this.tvProfileName = tvProfileName;
    this.tvUserName = tvUserName;
    this.viewProfile = viewProfile;
  }

  /**
   * The subclass implements this by storing the reference, without marking anything dirty or
   * requesting a rebind.
   */
  public abstract void setViewmodel(@Nullable SetProfileViewmodel viewmodel);

  @Nullable
  public SetProfileViewmodel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the call below, which inflates activity_account and
    // returns its binding.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root is not attached to anything and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_account layout.
   */
  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to activity_account.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
