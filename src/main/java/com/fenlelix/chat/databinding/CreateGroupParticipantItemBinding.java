/*
 * Gives typed access to the five views of the create_group_participant_item layout and declares no
 * bindable variables. An instance comes from one of two routes: the inflate overloads inflate this
 * layout, and bind attaches to a view already inflated from it. The overloads without a component
 * fill in DataBindingUtil's default component and forward to the ones taking it as Object, which
 * call into ViewDataBinding with this layout's resource id. Each view field is set once in the
 * constructor and never changes.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class CreateGroupParticipantItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCountry2;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final CircleView viewProfile;

  /**
   * Receives each view already located by the concrete subclass and keeps it in a final field.
   * _localFieldCount is passed straight through to ViewDataBinding.
   */
  protected CreateGroupParticipantItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAvatar, AppCompatImageView ivCountry2,
      AppCompatImageView ivRank, AppCompatTextView tvName, CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCountry2 = ivCountry2;
    this.ivRank = ivRank;
    this.tvName = tvName;
    this.viewProfile = viewProfile;
  }

  @NonNull
  public static CreateGroupParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil, and may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CreateGroupParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root. Root, if not null, then
    // only supplies layout parameters.
    return ViewDataBinding.<CreateGroupParticipantItemBinding>inflateInternal(inflater, R.layout.create_group_participant_item, root, attachToRoot, component);
  }

  @NonNull
  public static CreateGroupParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as the three-argument overload, but no parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CreateGroupParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view takes no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<CreateGroupParticipantItemBinding>inflateInternal(inflater, R.layout.create_group_participant_item, null, false, component);
  }

  public static CreateGroupParticipantItemBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CreateGroupParticipantItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses which binding class is built for view, so view must be the root of
    // this layout.
    return (CreateGroupParticipantItemBinding)bind(component, view, R.layout.create_group_participant_item);
  }
}
