/*
 * Exposes the registration screen's views as typed fields and holds the RegisterFragmentViewmodel
 * the layout reads from. The subclass implements setModel to store mModel and trigger a rebind,
 * and getModel returns what was stored, which is null until then. The static inflate and bind
 * overloads all pass R.layout.fragment_register to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.profile.vm.RegisterFragmentViewmodel;

/**
 * Binding for fragment_register. The fragment never writes the country texts: the
 * binding shows model.selectedCountryName in tvCountryName and "+" and
 * model.selectedCountryCode in selectedCountry, following both LiveData.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AppCompatEditText phoneNumberET;

  @NonNull
  public final AppCompatTextView selectedCountry;

  @NonNull
  public final AppCompatTextView tvCountryName;

  @Bindable
  protected RegisterFragmentViewmodel mModel;

  /**
   * The subclass passes 2 for _localFieldCount: one observer slot for the country-name LiveData
   * and one for the country-code LiveData.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatButton nextBtn, AppCompatEditText phoneNumberET,
      AppCompatTextView selectedCountry, AppCompatTextView tvCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.nextBtn = nextBtn;
    this.phoneNumberET = phoneNumberET;
    this.selectedCountry = selectedCountry;
    this.tvCountryName = tvCountryName;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the texts change on a
   * later frame, not on return.
   */
  public abstract void setModel(@Nullable RegisterFragmentViewmodel model);

  @Nullable
  public RegisterFragmentViewmodel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; false only borrows root's
    // layout parameters.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_register layout.
   */
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick this layout's binding class; the cast narrows
    // the result.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
