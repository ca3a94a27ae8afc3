/*
 * Gives an activity typed, final references to the sixteen id-bearing views of the
 * activity_privacy layout. These are the back icon, the name text, the fingerprint and pin-code
 * rows with their switches, the four pin-code timing rows with their check boxes, and a divider.
 * Instances come from the static inflate or bind factories. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking overloads, which pass
 * the layout id to the library. The library builds the concrete subclass, which casts each located
 * view and feeds it to the protected constructor, where every field is set once.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbPinCodeAfter15Minutes;

  @NonNull
  public final AppCompatCheckBox cbPinCodeAfter1Hour;

  @NonNull
  public final AppCompatCheckBox cbPinCodeAfter1Minute;

  @NonNull
  public final AppCompatCheckBox cbPinCodeImmediately;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat lyFingerprint;

  @NonNull
  public final LinearLayoutCompat lyPinCode;

  @NonNull
  public final LinearLayoutCompat lyPinCodeAfter15Minutes;

  @NonNull
  public final LinearLayoutCompat lyPinCodeAfter1Hour;

  @NonNull
  public final LinearLayoutCompat lyPinCodeAfter1Minute;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View lyPinCodeDivider;

  @NonNull
  public final LinearLayoutCompat lyPinCodeImmediately;

  @NonNull
  public final LinearLayoutCompat lyPinCodeLock;

  @NonNull
  public final SwitchCompat swFingerprint;

  @NonNull
  public final SwitchCompat swPinCode;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Arguments after _localFieldCount must follow field order; each is stored unchanged into the
   * field of the same name.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbPinCodeAfter15Minutes, AppCompatCheckBox cbPinCodeAfter1Hour,
      AppCompatCheckBox cbPinCodeAfter1Minute, AppCompatCheckBox cbPinCodeImmediately,
      AppCompatImageView ivBack, LinearLayoutCompat lyFingerprint, LinearLayoutCompat lyPinCode,
      LinearLayoutCompat lyPinCodeAfter15Minutes, LinearLayoutCompat lyPinCodeAfter1Hour,
      LinearLayoutCompat lyPinCodeAfter1Minute, View lyPinCodeDivider,
      LinearLayoutCompat lyPinCodeImmediately, LinearLayoutCompat lyPinCodeLock,
      SwitchCompat swFingerprint, SwitchCompat swPinCode, AppCompatTextView tvName) {
    // The concrete subclass passes 0 here because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPinCodeAfter15Minutes = cbPinCodeAfter15Minutes;
    this.cbPinCodeAfter1Hour = cbPinCodeAfter1Hour;
    this.cbPinCodeAfter1Minute = cbPinCodeAfter1Minute;
    this.cbPinCodeImmediately = cbPinCodeImmediately;
    this.ivBack = ivBack;
    this.lyFingerprint = lyFingerprint;
    this.lyPinCode = lyPinCode;
    this.lyPinCodeAfter15Minutes = lyPinCodeAfter15Minutes;
    this.lyPinCodeAfter1Hour = lyPinCodeAfter1Hour;
    this.lyPinCodeAfter1Minute = lyPinCodeAfter1Minute;
    this.lyPinCodeDivider = lyPinCodeDivider;
    this.lyPinCodeImmediately = lyPinCodeImmediately;
    this.lyPinCodeLock = lyPinCodeLock;
    this.swFingerprint = swFingerprint;
    this.swPinCode = swPinCode;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, a non-null root only lends its layout parameters; the view is not
   * added to it.
   */
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic parameter types the result, so no cast is needed.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view without parent layout
    // parameters.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_privacy; the cast assumes the library returns
    // the binding for that layout.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
