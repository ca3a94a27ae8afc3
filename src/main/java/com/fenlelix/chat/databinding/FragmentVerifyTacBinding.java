/*
 * Gives typed access to the views of the fragment_verify_tac layout and holds the
 * VerifyTacFragmentViewmodel that the layout's expressions read. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_verify_tac, and those calls build the concrete subclass. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent() instead. The constructor only
 * stores the view references it is handed. setModel is abstract so that the subclass can mark its
 * bindings dirty whenever the model changes.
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

import com.andexert.library.RippleView;
import com.fenlelix.chat.R;
import com.fenlelix.chat.profile.vm.VerifyTacFragmentViewmodel;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class FragmentVerifyTacBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backToEditNum;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView tvResendCode;

  @NonNull
  public final RippleView verifyNow;

  /**
   * Holds the current view model. The subclass's setModel writes it and getModel reads it back. It
   * is null until a model is set, or after null is passed.
   */
  @Bindable
  protected VerifyTacFragmentViewmodel mModel;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount tells the
   * superclass how many observable field slots the subclass may register listeners on.
   */
  protected FragmentVerifyTacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backToEditNum, LinearLayout container, OtpTextView otpView,
      LinearLayout toolbar, AppCompatTextView tvResendCode, RippleView verifyNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToEditNum = backToEditNum;
    this.container = container;
    this.otpView = otpView;
    this.toolbar = toolbar;
    this.tvResendCode = tvResendCode;
    this.verifyNow = verifyNow;
  }

  /**
   * Implementations must store the model in mModel and schedule a rebind, so that the layout's
   * expressions are recomputed against the new model.
   */
  public abstract void setModel(@Nullable VerifyTacFragmentViewmodel model);

  @Nullable
  public VerifyTacFragmentViewmodel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentVerifyTacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyTacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyTacBinding>inflateInternal(inflater, R.layout.fragment_verify_tac, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyTacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerifyTacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and
    // stays unattached.
    return ViewDataBinding.<FragmentVerifyTacBinding>inflateInternal(inflater, R.layout.fragment_verify_tac, null, false, component);
  }

  public static FragmentVerifyTacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyTacBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_verify_tac layout, so the cast
    // holds for the result of the superclass bind.
    return (FragmentVerifyTacBinding)bind(component, view, R.layout.fragment_verify_tac);
  }
}
