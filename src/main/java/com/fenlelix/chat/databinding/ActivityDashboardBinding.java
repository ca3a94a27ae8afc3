/*
 * Declares a non-null typed reference for each view of the activity_dashboard layout and one
 * bindable DashboardActivityViewmodel slot. The overloads that take no component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * R.layout.activity_dashboard to ViewDataBinding.inflateInternal or bind. A subclass supplies the
 * concrete views through the constructor and implements setModel. That subclass is what links the
 * model's state to the views.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.andexert.library.RippleView;
import com.fenlelix.chat.R;
import com.fenlelix.chat.chatkit.dialogue.DialogsList;
import com.fenlelix.chat.home.vm.DashboardActivityViewmodel;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final SegmentTabLayout dashboardTab;

  @NonNull
  public final DialogsList dialogsListGroupChat;

  @NonNull
  public final DialogsList dialogsListPrivateChat;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LottieAnimationView ivFenlelixFm;

  @NonNull
  public final AppCompatImageView ivNoChat;

  @NonNull
  public final AppCompatImageView ivNoChatGroup;

  @NonNull
  public final AppCompatImageView ivNoChatPrivate;

  @NonNull
  public final RelativeLayout ivNotification;

  @NonNull
  public final AppCompatImageView ivOptionBack;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutNoCallAvailable;

  @NonNull
  public final RelativeLayout layoutNoChatAvailableGroup;

  @NonNull
  public final RelativeLayout layoutNoChatAvailablePrivate;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RelativeLayout lyCall;

  @NonNull
  public final RippleView lyCreateCall;

  @NonNull
  public final RippleView lyCreateChat;

  @NonNull
  public final RippleView lyCreateGroup;

  @NonNull
  public final RelativeLayout lyGroupChat;

  @NonNull
  public final RelativeLayout lyPrivateChat;

  @NonNull
  public final AppCompatImageView menuDelete;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvCalls;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView tvSelectedCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnreadNotification;

  @Bindable
  protected DashboardActivityViewmodel mModel;

  /**
   * Each view argument is stored in the field of the same name in parameter order. A subclass must
   * pass views in exactly this order. Many parameters share a type, such as nine RelativeLayouts,
   * so swapping two of them would compile and wire the wrong view. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass will register.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentTabLayout dashboardTab, DialogsList dialogsListGroupChat,
      DialogsList dialogsListPrivateChat, FloatingActionButton fab, LottieAnimationView ivFenlelixFm,
      AppCompatImageView ivNoChat, AppCompatImageView ivNoChatGroup,
      AppCompatImageView ivNoChatPrivate, RelativeLayout ivNotification,
      AppCompatImageView ivOptionBack, AppCompatImageView ivOptions, RelativeLayout layoutHeader,
      RelativeLayout layoutNoCallAvailable, RelativeLayout layoutNoChatAvailableGroup,
      RelativeLayout layoutNoChatAvailablePrivate, LinearLayout llProgress, RelativeLayout lyCall,
      RippleView lyCreateCall, RippleView lyCreateChat, RippleView lyCreateGroup,
      RelativeLayout lyGroupChat, RelativeLayout lyPrivateChat, AppCompatImageView menuDelete,
      RelativeLayout optionsLayout, ConstraintLayout rootLayout, RecyclerView rvCalls,
      SearchView searchView, AppCompatTextView tvSelectedCount, AppCompatTextView tvTitle,
      AppCompatTextView tvUnreadNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardTab = dashboardTab;
    this.dialogsListGroupChat = dialogsListGroupChat;
    this.dialogsListPrivateChat = dialogsListPrivateChat;
    this.fab = fab;
    this.ivFenlelixFm = ivFenlelixFm;
    this.ivNoChat = ivNoChat;
    this.ivNoChatGroup = ivNoChatGroup;
    this.ivNoChatPrivate = ivNoChatPrivate;
    this.ivNotification = ivNotification;
    this.ivOptionBack = ivOptionBack;
    this.ivOptions = ivOptions;
    this.layoutHeader = layoutHeader;
    this.layoutNoCallAvailable = layoutNoCallAvailable;
    this.layoutNoChatAvailableGroup = layoutNoChatAvailableGroup;
    this.layoutNoChatAvailablePrivate = layoutNoChatAvailablePrivate;
    this.llProgress = llProgress;
    this.lyCall = lyCall;
    this.lyCreateCall = lyCreateCall;
    this.lyCreateChat = lyCreateChat;
    this.lyCreateGroup = lyCreateGroup;
    this.lyGroupChat = lyGroupChat;
    this.lyPrivateChat = lyPrivateChat;
    this.menuDelete = menuDelete;
    this.optionsLayout = optionsLayout;
    this.rootLayout = rootLayout;
    this.rvCalls = rvCalls;
    this.searchView = searchView;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
    this.tvUnreadNotification = tvUnreadNotification;
  }

  /**
   * Implementations store the model and schedule a rebind, so views are updated later rather than
   * inside this call.
   */
  public abstract void setModel(@Nullable DashboardActivityViewmodel model);

  @Nullable
  public DashboardActivityViewmodel getModel() {
    // Returns null until setModel has been called with a non-null model.
    return mModel;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may itself be null if none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_dashboard under root. The new view is added to root only when attachToRoot
    // is true. The component is typed Object and handed on to ViewDataBinding unchanged.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is not attached and no parent's layout params
    // are applied to its root. The caller must add the returned binding's root itself.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_dashboard, since that layout id decides which
    // binding class bind creates.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
