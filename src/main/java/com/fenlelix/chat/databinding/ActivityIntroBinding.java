/*
 * Gives typed, final references to five views of the activity_intro layout: the login button, the
 * terms checkbox, the logo image and two text views. The inflate overloads create the layout and
 * return its binding, and the bind overloads attach a binding to a view that already holds it.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to a deprecated
 * sibling, which does the work through ViewDataBinding. The constructor is protected, so instances
 * come from these factories by way of the concrete subclass.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_intro. btn_login calls IntroActivity.goToLogin through the
 * layout's android:onClick; iv_logo is the shared element "logo".
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbAcceptTerms;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  /**
   * Stores the views the subclass has already found, unchanged. _localFieldCount is the number of
   * observed fields, and ActivityIntroBindingImpl passes 0.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, AppCompatCheckBox cbAcceptTerms, AppCompatImageView ivLogo,
      AppCompatTextView tvLanguage, AppCompatTextView tvTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAcceptTerms = cbAcceptTerms;
    this.ivLogo = ivLogo;
    this.tvLanguage = tvLanguage;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the returned root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, with no layout
    // params taken from a parent.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_intro layout.
   */
  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the layout id, so the cast only holds when the view came from
    // activity_intro.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
