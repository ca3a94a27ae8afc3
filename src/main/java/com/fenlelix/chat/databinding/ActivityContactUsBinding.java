/*
 * Typed handle on the activity_contact_us layout. It holds eleven final view references: a back
 * icon, a name text, and three groups made of a ConstraintLayout, an image and a text, one group
 * each for Email, Hotline and SocialMedia. The protected constructor assigns the fields once,
 * after a subclass has located the views. The static inflate overloads build the layout and the
 * bind overloads attach to a tree already built from it. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivHotline;

  @NonNull
  public final AppCompatImageView ivSocialMedia;

  /**
   * Each ly field is a ConstraintLayout, so the layout must declare that class for these ids or
   * the cast made when the fields are filled throws.
   */
  @NonNull
  public final ConstraintLayout lyEmail;

  @NonNull
  public final ConstraintLayout lyHotline;

  @NonNull
  public final ConstraintLayout lySocialMedia;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvHotline;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSocialMedia;

  /**
   * Arguments follow alphabetical field order (ivBack first, tvSocialMedia last), so a subclass
   * must pass its located views in this same order.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivEmail, AppCompatImageView ivHotline,
      AppCompatImageView ivSocialMedia, ConstraintLayout lyEmail, ConstraintLayout lyHotline,
      ConstraintLayout lySocialMedia, AppCompatTextView tvEmail, AppCompatTextView tvHotline,
      AppCompatTextView tvName, AppCompatTextView tvSocialMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEmail = ivEmail;
    this.ivHotline = ivHotline;
    this.ivSocialMedia = ivSocialMedia;
    this.lyEmail = lyEmail;
    this.lyHotline = lyHotline;
    this.lySocialMedia = lySocialMedia;
    this.tvEmail = tvEmail;
    this.tvHotline = tvHotline;
    this.tvName = tvName;
    this.tvSocialMedia = tvSocialMedia;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form with the activity_contact_us layout
    // id.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it, for example with
    // setContentView.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree that must come from activity_contact_us; the cast to this type relies
    // on that.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
