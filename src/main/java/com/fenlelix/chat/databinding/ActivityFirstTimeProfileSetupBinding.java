/*
 * Declares a non-null typed reference for each view of the activity_first_time_profile_setup
 * layout and holds no bindable variables, so a binding from it only gives access to views. The
 * overloads without a component fill in DataBindingUtil's default component. The deprecated
 * overloads pass the layout id to ViewDataBinding.inflateInternal or bind. A subclass supplies the
 * concrete views through the constructor.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class ActivityFirstTimeProfileSetupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerSuccess;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSplash;

  @NonNull
  public final CircleView lyProfilePho;

  @NonNull
  public final RelativeLayout lyProgrssbar;

  @NonNull
  public final ConstraintLayout lySetupProfile;

  @NonNull
  public final ConstraintLayout lySetupSuccess;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Fields are assigned in parameter order. Arguments of the same type, such as the three
   * ConstraintLayouts or the two AppCompatButtons, would compile if swapped and then refer to the
   * wrong views. _localFieldCount tells ViewDataBinding how many observable fields a subclass will
   * register.
   */
  protected ActivityFirstTimeProfileSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinue, AppCompatButton btnSave,
      LinearLayout container, LinearLayout containerSuccess, AppCompatEditText etNickname,
      AppCompatImageView ivAvatar, AppCompatImageView ivSplash, CircleView lyProfilePho,
      RelativeLayout lyProgrssbar, ConstraintLayout lySetupProfile,
      ConstraintLayout lySetupSuccess, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSave = btnSave;
    this.container = container;
    this.containerSuccess = containerSuccess;
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.ivSplash = ivSplash;
    this.lyProfilePho = lyProfilePho;
    this.lyProgrssbar = lyProgrssbar;
    this.lySetupProfile = lySetupProfile;
    this.lySetupSuccess = lySetupSuccess;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityFirstTimeProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFirstTimeProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. The new view is attached only when attachToRoot is true. The
    // component, typed Object, is passed through unchanged.
    return ViewDataBinding.<ActivityFirstTimeProfileSetupBinding>inflateInternal(inflater, R.layout.activity_first_time_profile_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstTimeProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFirstTimeProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is left detached and gets no parent's layout params.
    // The caller must add the root to a hierarchy.
    return ViewDataBinding.<ActivityFirstTimeProfileSetupBinding>inflateInternal(inflater, R.layout.activity_first_time_profile_setup, null, false, component);
  }

  @NonNull
  public static ActivityFirstTimeProfileSetupBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityFirstTimeProfileSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_first_time_profile_setup, since that
    // layout id decides which binding bind returns.
    return (ActivityFirstTimeProfileSetupBinding)bind(component, view, R.layout.activity_first_time_profile_setup);
  }
}
