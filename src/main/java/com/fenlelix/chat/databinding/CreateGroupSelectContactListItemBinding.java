/*
 * Gives typed access to the nine views of create_group_select_contact_list_item and holds one
 * bindable value, an Author named contact. The views are fixed at construction. The contact is
 * replaced through the abstract setContact, which the concrete subclass implements, and read back
 * with getContact. Instances come either from the inflate overloads, which inflate this layout, or
 * from bind, which attaches to a view already inflated from it. The overloads without a component
 * supply DataBindingUtil's default component.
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

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.Author;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class CreateGroupSelectContactListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivCountry2;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final CircleView viewProfile;

  /**
   * Holds the current contact. It starts null and changes only through setContact.
   */
  @Bindable
  protected Author mContact;

  /**
   * Stores the views located by the subclass; the subclass constructor must pass them in exactly
   * this parameter order.
   */
  protected CreateGroupSelectContactListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, AppCompatImageView ivAvatar,
      AppCompatImageView ivCountry, AppCompatImageView ivCountry2, AppCompatImageView ivRank,
      AppCompatImageView ivSelected, AppCompatTextView tvName, AppCompatTextView tvNew,
      CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivCountry2 = ivCountry2;
    this.ivRank = ivRank;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.viewProfile = viewProfile;
  }

  /**
   * Accepts null; the subclass decides what else, beyond storing the value, happens on a change.
   */
  public abstract void setContact(@Nullable Author contact);

  @Nullable
  public Author getContact() {
    // Returns whatever setContact last stored, or null if it was never called.
    return mContact;
  }

  @NonNull
  public static CreateGroupSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CreateGroupSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Either way, root, if not
    // null, supplies layout parameters.
    return ViewDataBinding.<CreateGroupSelectContactListItemBinding>inflateInternal(inflater, R.layout.create_group_select_contact_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CreateGroupSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CreateGroupSelectContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return ViewDataBinding.<CreateGroupSelectContactListItemBinding>inflateInternal(inflater, R.layout.create_group_select_contact_list_item, null, false, component);
  }

  public static CreateGroupSelectContactListItemBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CreateGroupSelectContactListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding class is built for view, so view must have been inflated
    // from this layout.
    return (CreateGroupSelectContactListItemBinding)bind(component, view, R.layout.create_group_select_contact_list_item);
  }
}
