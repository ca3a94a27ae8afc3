/*
 * Typed handle for the select_contact_list_item layout. It exposes the row's avatar, flag, rank,
 * name, package, account status, join date and policy views as final fields fixed in the
 * constructor, and holds one bindable Author in mContact. Instances come from an inflate overload
 * or from bind on an already inflated view; setContact, left to the implementing subclass, stores
 * the author, and getContact reads it back. Component-less overloads pass DataBindingUtil's
 * default component to the deprecated explicit-component forms.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.Author;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class SelectContactListItemBinding extends ViewDataBinding {
  /**
   * Container the implementation takes from slot 4 of its mapped views; it is not the layout root,
   * which the implementation keeps separately.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView ivAccountStatus;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCollapseExpand;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivCountry2;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final LinearLayoutCompat llPackageInfo;

  @NonNull
  public final LinearLayout lyPolicyNo;

  @NonNull
  public final LinearLayout lyProduct;

  @NonNull
  public final AppCompatTextView tvAccountStatus;

  @NonNull
  public final AppCompatTextView tvCurrentPackage;

  @NonNull
  public final AppCompatTextView tvJoinDate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvPolicyNo;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Shape container from the shapeofview library, filled from slot 1, the first id in the
   * implementation's map.
   */
  @NonNull
  public final CircleView viewProfile;

  @Bindable
  protected Author mContact;

  /**
   * Takes eighteen views in alphabetical field order; the implementation must pass each cast in
   * that order, not in slot order, otherwise a view ends up in the wrong field or fails its cast.
   */
  protected SelectContactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, AppCompatImageView ivAccountStatus, AppCompatImageView ivAvatar,
      AppCompatImageView ivCollapseExpand, AppCompatImageView ivCountry,
      AppCompatImageView ivCountry2, AppCompatImageView ivRank,
      LinearLayoutCompat llPackageInfo, LinearLayout lyPolicyNo, LinearLayout lyProduct,
      AppCompatTextView tvAccountStatus, AppCompatTextView tvCurrentPackage,
      AppCompatTextView tvJoinDate, AppCompatTextView tvName, AppCompatTextView tvNew,
      AppCompatTextView tvPolicyNo, View viewDivider, CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivAccountStatus = ivAccountStatus;
    this.ivAvatar = ivAvatar;
    this.ivCollapseExpand = ivCollapseExpand;
    this.ivCountry = ivCountry;
    this.ivCountry2 = ivCountry2;
    this.ivRank = ivRank;
    this.llPackageInfo = llPackageInfo;
    this.lyPolicyNo = lyPolicyNo;
    this.lyProduct = lyProduct;
    this.tvAccountStatus = tvAccountStatus;
    this.tvCurrentPackage = tvCurrentPackage;
    this.tvJoinDate = tvJoinDate;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvPolicyNo = tvPolicyNo;
    this.viewDivider = viewDivider;
    this.viewProfile = viewProfile;
  }

  /**
   * Implemented by the subclass; passing null is allowed and clears the stored contact.
   */
  public abstract void setContact(@Nullable Author contact);

  @Nullable
  public Author getContact() {
    return mContact;
  }

  @NonNull
  public static SelectContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the caller must add the
    // returned row.
    return ViewDataBinding.<SelectContactListItemBinding>inflateInternal(inflater, R.layout.select_contact_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached.
    return ViewDataBinding.<SelectContactListItemBinding>inflateInternal(inflater, R.layout.select_contact_list_item, null, false, component);
  }

  public static SelectContactListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectContactListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectContactListItemBinding)bind(component, view, R.layout.select_contact_list_item);
  }
}
