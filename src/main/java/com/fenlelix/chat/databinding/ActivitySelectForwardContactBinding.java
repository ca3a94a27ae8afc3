/*
 * Binds the forward-to-contact screen layout to typed references: a header with a back control and
 * a forward action, a search view, and a contact RecyclerView under a ConstraintLayout root. No
 * bindable variables are declared. The static inflate overloads create the tree from
 * R.layout.activity_select_forward_contact, and the bind overloads attach to an existing view.
 * Each returns the concrete subclass, which fills the six final fields.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelix.chat.R;

public abstract class ActivitySelectForwardContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fabForward;

  /**
   * ivBack is typed as a text view here, not an image view.
   */
  @NonNull
  public final AppCompatTextView ivBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchView searchView;

  protected ActivitySelectForwardContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView fabForward, AppCompatTextView ivBack,
      RelativeLayout layoutHeader, ConstraintLayout rootLayout, RecyclerView rvContacts,
      SearchView searchView) {
    // The local field count comes from the subclass, which passes zero because nothing observable
    // is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabForward = fabForward;
    this.ivBack = ivBack;
    this.layoutHeader = layoutHeader;
    this.rootLayout = rootLayout;
    this.rvContacts = rvContacts;
    this.searchView = searchView;
  }

  @NonNull
  public static ActivitySelectForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectForwardContactBinding>inflateInternal(inflater, R.layout.activity_select_forward_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectForwardContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller adds the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectForwardContactBinding>inflateInternal(inflater, R.layout.activity_select_forward_contact, null, false, component);
  }

  public static ActivitySelectForwardContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectForwardContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_select_forward_contact for the cast to this type to hold.
    return (ActivitySelectForwardContactBinding)bind(component, view, R.layout.activity_select_forward_contact);
  }
}
