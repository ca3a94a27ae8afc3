/*
 * Binds the contact-selection screen layout to typed references for its header, search and filter
 * controls, a selection-options bar, a segment tab strip, a create-group row and two swipe-refresh
 * containers with recycler lists. Besides the views, it holds two bindable variables: a Boolean
 * flag and a SelectContactActivityViewmodel. Their setters are abstract here; the concrete
 * subclass implements them so that setting either one marks the binding dirty. The static inflate
 * overloads build the tree from R.layout.activity_select_contact, and bind attaches to an existing
 * view of that layout.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.andexert.library.RippleView;
import com.fenlelix.chat.R;
import com.fenlelix.chat.contacts.vm.SelectContactActivityViewmodel;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class ActivitySelectContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivOptionBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final SegmentTabLayout levelTab;

  @NonNull
  public final LinearLayoutCompat levelTabSection;

  @NonNull
  public final RippleView lyCreateGroup;

  @NonNull
  public final LinearLayout lyHost;

  @NonNull
  public final LinearLayout lyMember;

  @NonNull
  public final AppCompatImageView menuDelete;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Despite the name, this is a SwipeRefreshLayout, not the root ConstraintLayout held in
   * rootLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootLayout2;

  @NonNull
  public final SwipeRefreshLayout rootLayout3;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  /**
   * Holds the flag that the concrete binding turns into the toolbar title; a null value is read as
   * false.
   */
  @Bindable
  protected Boolean mSelectContactForChat;

  /**
   * Holds the view model whose showHost LiveData drives the visibility of lyHost and lyMember. A
   * null model makes both views behave as if showHost were false.
   */
  @Bindable
  protected SelectContactActivityViewmodel mViewmodel;

  protected ActivitySelectContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivFilter,
      AppCompatImageView ivOptionBack, RelativeLayout layoutHeader, SegmentTabLayout levelTab,
      LinearLayoutCompat levelTabSection, RippleView lyCreateGroup, LinearLayout lyHost,
      LinearLayout lyMember, AppCompatImageView menuDelete, RelativeLayout optionsLayout,
      ConstraintLayout rootLayout, SwipeRefreshLayout rootLayout2,
      SwipeRefreshLayout rootLayout3, RecyclerView rvContacts, RecyclerView rvMembers,
      SearchView searchView, AppCompatTextView toolbarTitle,
      AppCompatTextView tvSelectedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivOptionBack = ivOptionBack;
    this.layoutHeader = layoutHeader;
    this.levelTab = levelTab;
    this.levelTabSection = levelTabSection;
    this.lyCreateGroup = lyCreateGroup;
    this.lyHost = lyHost;
    this.lyMember = lyMember;
    this.menuDelete = menuDelete;
    this.optionsLayout = optionsLayout;
    this.rootLayout = rootLayout;
    this.rootLayout2 = rootLayout2;
    this.rootLayout3 = rootLayout3;
    this.rvContacts = rvContacts;
    this.rvMembers = rvMembers;
    this.searchView = searchView;
    this.toolbarTitle = toolbarTitle;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Nullable
  public Boolean getSelectContactForChat() {
    // Returns the last value passed to the setter, which may be null; reading it does not trigger
    // binding.
    return mSelectContactForChat;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind that updates the toolbar
   * title.
   */
  public abstract void setSelectContactForChat(@Nullable Boolean selectContactForChat);

  @Nullable
  public SelectContactActivityViewmodel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind that re-reads showHost
   * and re-registers the LiveData observer.
   */
  public abstract void setViewmodel(@Nullable SelectContactActivityViewmodel viewmodel);

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectContactBinding>inflateInternal(inflater, R.layout.activity_select_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller adds the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectContactBinding>inflateInternal(inflater, R.layout.activity_select_contact, null, false, component);
  }

  public static ActivitySelectContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_select_contact for the cast to this type to hold.
    return (ActivitySelectContactBinding)bind(component, view, R.layout.activity_select_contact);
  }
}
