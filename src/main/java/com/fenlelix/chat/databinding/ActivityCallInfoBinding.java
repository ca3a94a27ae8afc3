/*
 * Declares typed fields for the ten views of activity_call_info and a bindable Author model, with
 * static factories that inflate the layout or attach to an inflated view. The factories go through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_call_info, which yield the
 * concrete subclass. A model enters only through the abstract setModel; the shown implementation
 * stores it in mModel, marks the name dirty, notifies its BR id and requests a rebind. getModel
 * just reads that field back.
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
import com.fenlelix.chat.home.model.Author;

/**
 * Typed access to the views of activity_call_info, the call details of one contact, plus the
 * bindable author. The concrete subclass writes the author's name; CallInfoActivity fills the
 * other views itself.
 */
public abstract class ActivityCallInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAudioCall;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivProfileCountry;

  @NonNull
  public final AppCompatImageView ivProfileRank;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvCallLog;

  @NonNull
  public final AppCompatTextView tvClearLog;

  @NonNull
  public final AppCompatTextView tvMemberId;

  @Bindable
  protected Author mModel;

  /**
   * The view arguments arrive in alphabetical field order, from ivAudioCall to tvMemberId. A
   * subclass must cast each slot to the matching type; six of them share AppCompatImageView, so
   * mixing those up would compile and run but wire the wrong views.
   */
  protected ActivityCallInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAudioCall, AppCompatImageView ivAvatar, AppCompatImageView ivBack,
      AppCompatImageView ivMessage, AppCompatImageView ivProfileCountry,
      AppCompatImageView ivProfileRank, ConstraintLayout rootLayout, RecyclerView rvCallLog,
      AppCompatTextView tvClearLog, AppCompatTextView tvMemberId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioCall = ivAudioCall;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMessage = ivMessage;
    this.ivProfileCountry = ivProfileCountry;
    this.ivProfileRank = ivProfileRank;
    this.rootLayout = rootLayout;
    this.rvCallLog = rvCallLog;
    this.tvClearLog = tvClearLog;
    this.tvMemberId = tvMemberId;
  }

  /**
   * The author whose name the layout shows. The getter only returns the last stored value, which
   * may be null.
   */
  public abstract void setModel(@Nullable Author model);

  @Nullable
  public Author getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated tree stays
    // detached.
    return ViewDataBinding.<ActivityCallInfoBinding>inflateInternal(inflater, R.layout.activity_call_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root receives no container layout parameters at inflation time.
    return ViewDataBinding.<ActivityCallInfoBinding>inflateInternal(inflater, R.layout.activity_call_info, null, false, component);
  }

  public static ActivityCallInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose tree came from activity_call_info; bind resolves the binding by
    // that layout id.
    return (ActivityCallInfoBinding)bind(component, view, R.layout.activity_call_info);
  }
}
