/*
 * Exposes the views of the activity_settings layout as typed, non-null fields and carries an
 * optional SetProfileViewmodel. The views range from text rows and icons to a Lottie animation, a
 * product list and a circular profile frame. Instances come from the static inflate methods, which
 * build the view tree from that layout, or from bind, which wraps a view already inflated from it.
 * Each shorter overload forwards to a deprecated longer one with DataBindingUtil's default
 * component. A subclass fills all the final fields through one positional constructor and
 * implements setViewmodel, while getViewmodel reads mViewmodel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlelix.chat.R;
import com.fenlelix.chat.profile.vm.SetProfileViewmodel;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appVersion;

  /**
   * backup, myCreditCard, payment and privacy carry no tv prefix, but they are still
   * AppCompatTextView and take text.
   */
  @NonNull
  public final AppCompatTextView backup;

  @NonNull
  public final AppCompatImageView ivAccount;

  @NonNull
  public final AppCompatImageView ivAccountStatus;

  @NonNull
  public final AppCompatImageView ivAppLanguage;

  @NonNull
  public final AppCompatImageView ivAppinfo;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackup;

  /**
   * The one animated view here. Unlike the AppCompat icons around it, it is a LottieAnimationView,
   * so it plays Lottie animations rather than showing a static drawable.
   */
  @NonNull
  public final LottieAnimationView ivFenlelixFm;

  @NonNull
  public final AppCompatImageView ivChatweb;

  @NonNull
  public final AppCompatImageView ivContactus;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final AppCompatImageView ivLogout;

  @NonNull
  public final AppCompatImageView ivMyCreditCard;

  @NonNull
  public final AppCompatImageView ivMyQrCode;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivProfileCountry;

  @NonNull
  public final AppCompatImageView ivProfileOpenTrader;

  @NonNull
  public final AppCompatImageView ivProfileRank;

  @NonNull
  public final AppCompatImageView ivReferral;

  @NonNull
  public final AppCompatImageView ivTermsCondition;

  /**
   * The ly fields hold container layouts. Most are ConstraintLayout, but lyAppDetail,
   * lyMyPackageInfo and lyPolicyNo are LinearLayout, and lyMyProfileInfo and lyWalletBalance are
   * LinearLayoutCompat. Code that casts these views or builds layout params for their children
   * must use the matching type.
   */
  @NonNull
  public final ConstraintLayout lyAccount;

  @NonNull
  public final LinearLayout lyAppDetail;

  @NonNull
  public final ConstraintLayout lyAppLanguage;

  @NonNull
  public final ConstraintLayout lyAppinfo;

  @NonNull
  public final ConstraintLayout lyBackup;

  @NonNull
  public final ConstraintLayout lyChatweb;

  @NonNull
  public final ConstraintLayout lyContactus;

  @NonNull
  public final ConstraintLayout lyLanguage;

  @NonNull
  public final ConstraintLayout lyLogout;

  @NonNull
  public final ConstraintLayout lyMyCreditCard;

  @NonNull
  public final LinearLayout lyMyPackageInfo;

  @NonNull
  public final LinearLayoutCompat lyMyProfileInfo;

  @NonNull
  public final ConstraintLayout lyPayment;

  @NonNull
  public final LinearLayout lyPolicyNo;

  @NonNull
  public final ConstraintLayout lyPrivacy;

  @NonNull
  public final ConstraintLayout lyReferral;

  @NonNull
  public final ConstraintLayout lyTermsCondition;

  @NonNull
  public final LinearLayoutCompat lyWalletBalance;

  @NonNull
  public final AppCompatTextView myCreditCard;

  /**
   * Held as a RelativeLayout, the only container of that type in this binding.
   */
  @NonNull
  public final RelativeLayout optAvatar;

  @NonNull
  public final AppCompatTextView payment;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A RecyclerView shows no items until both an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final AppCompatTextView tvAboutStatus;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAccountStatus;

  @NonNull
  public final AppCompatTextView tvAppLanguage;

  @NonNull
  public final AppCompatTextView tvAppinfo;

  @NonNull
  public final AppCompatTextView tvChatweb;

  @NonNull
  public final AppCompatTextView tvContactus;

  @NonNull
  public final AppCompatTextView tvCurrentPackage;

  @NonNull
  public final AppCompatTextView tvJoinDate;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvMWalletBalance;

  @NonNull
  public final AppCompatTextView tvMemberId;

  /**
   * This field and the next three tvMore fields are AppCompatImageView, so they take drawables and
   * have no setText.
   */
  @NonNull
  public final AppCompatImageView tvMoreBackup;

  @NonNull
  public final AppCompatImageView tvMoreMyCreditCard;

  @NonNull
  public final AppCompatImageView tvMorePayment;

  @NonNull
  public final AppCompatImageView tvMorePrivacy;

  @NonNull
  public final AppCompatTextView tvPolicyNo;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvReferral;

  @NonNull
  public final AppCompatTextView tvTermsCondition;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUWalletBalance;

  /**
   * A CircleView from the shapeofview library, which clips the content inside it to a circle.
   */
  @NonNull
  public final CircleView viewProfile;

  /**
   * Null until the subclass's setViewmodel stores a value.
   */
  @Bindable
  protected SetProfileViewmodel mViewmodel;

  /**
   * All views arrive by position, and many neighbours share a type, such as most icons from
   * ivAccount to ivTermsCondition and the long run of AppCompatTextView labels. A subclass that
   * shifts one argument still compiles but binds every later view to the wrong field.
   * _localFieldCount tells the parent how many observable fields the subclass tracks.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appVersion, AppCompatTextView backup, AppCompatImageView ivAccount,
      AppCompatImageView ivAccountStatus, AppCompatImageView ivAppLanguage,
      AppCompatImageView ivAppinfo, AppCompatImageView ivAvatar, AppCompatImageView ivBack,
      AppCompatImageView ivBackup, LottieAnimationView ivFenlelixFm, AppCompatImageView ivChatweb,
      AppCompatImageView ivContactus, AppCompatImageView ivLanguage, AppCompatImageView ivLogout,
      AppCompatImageView ivMyCreditCard, AppCompatImageView ivMyQrCode,
      AppCompatImageView ivPayment, AppCompatImageView ivPrivacy,
      AppCompatImageView ivProfileCountry, AppCompatImageView ivProfileOpenTrader,
      AppCompatImageView ivProfileRank, AppCompatImageView ivReferral,
      AppCompatImageView ivTermsCondition, ConstraintLayout lyAccount, LinearLayout lyAppDetail,
      ConstraintLayout lyAppLanguage, ConstraintLayout lyAppinfo, ConstraintLayout lyBackup,
      ConstraintLayout lyChatweb, ConstraintLayout lyContactus, ConstraintLayout lyLanguage,
      ConstraintLayout lyLogout, ConstraintLayout lyMyCreditCard, LinearLayout lyMyPackageInfo,
      LinearLayoutCompat lyMyProfileInfo, ConstraintLayout lyPayment, LinearLayout lyPolicyNo,
      ConstraintLayout lyPrivacy, ConstraintLayout lyReferral, ConstraintLayout lyTermsCondition,
      LinearLayoutCompat lyWalletBalance, AppCompatTextView myCreditCard, RelativeLayout optAvatar,
      AppCompatTextView payment, AppCompatTextView privacy, ConstraintLayout rootLayout,
      RecyclerView rvProduct, AppCompatTextView tvAboutStatus, AppCompatTextView tvAccount,
      AppCompatTextView tvAccountStatus, AppCompatTextView tvAppLanguage, AppCompatTextView tvAppinfo,
      AppCompatTextView tvChatweb, AppCompatTextView tvContactus, AppCompatTextView tvCurrentPackage,
      AppCompatTextView tvJoinDate, AppCompatTextView tvLanguage, AppCompatTextView tvLogout,
      AppCompatTextView tvMWalletBalance, AppCompatTextView tvMemberId,
      AppCompatImageView tvMoreBackup, AppCompatImageView tvMoreMyCreditCard,
      AppCompatImageView tvMorePayment, AppCompatImageView tvMorePrivacy,
      AppCompatTextView tvPolicyNo, AppCompatTextView tvProfileName, AppCompatTextView tvReferral,
      AppCompatTextView tvTermsCondition, AppCompatTextView tvTitle, AppCompatTextView tvUWalletBalance,
      CircleView viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and must be assigned exactly once in this constructor. Dropping any
    // assignment stops the class from compiling.
    this.appVersion = appVersion;
    this.backup = backup;
    this.ivAccount = ivAccount;
    this.ivAccountStatus = ivAccountStatus;
    this.ivAppLanguage = ivAppLanguage;
    this.ivAppinfo = ivAppinfo;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBackup = ivBackup;
    this.ivFenlelixFm = ivFenlelixFm;
    this.ivChatweb = ivChatweb;
    this.ivContactus = ivContactus;
    this.ivLanguage = ivLanguage;
    this.ivLogout = ivLogout;
    this.ivMyCreditCard = ivMyCreditCard;
    this.ivMyQrCode = ivMyQrCode;
    this.ivPayment = ivPayment;
    this.ivPrivacy = ivPrivacy;
    this.ivProfileCountry = ivProfileCountry;
    this.ivProfileOpenTrader = ivProfileOpenTrader;
    this.ivProfileRank = ivProfileRank;
    this.ivReferral = ivReferral;
    this.ivTermsCondition = ivTermsCondition;
    this.lyAccount = lyAccount;
    this.lyAppDetail = lyAppDetail;
    this.lyAppLanguage = lyAppLanguage;
    this.lyAppinfo = lyAppinfo;
    this.lyBackup = lyBackup;
    this.lyChatweb = lyChatweb;
    this.lyContactus = lyContactus;
    this.lyLanguage = lyLanguage;
    this.lyLogout = lyLogout;
    this.lyMyCreditCard = lyMyCreditCard;
    this.lyMyPackageInfo = lyMyPackageInfo;
    this.lyMyProfileInfo = lyMyProfileInfo;
    this.lyPayment = lyPayment;
    this.lyPolicyNo = lyPolicyNo;
    this.lyPrivacy = lyPrivacy;
    this.lyReferral = lyReferral;
    this.lyTermsCondition = lyTermsCondition;
    this.lyWalletBalance = lyWalletBalance;
    this.myCreditCard = myCreditCard;
    this.optAvatar = optAvatar;
    this.payment = payment;
    this.privacy = privacy;
    this.rootLayout = rootLayout;
    this.rvProduct = rvProduct;
    this.tvAboutStatus = tvAboutStatus;
    this.tvAccount = tvAccount;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAppLanguage = tvAppLanguage;
    this.tvAppinfo = tvAppinfo;
    this.tvChatweb = tvChatweb;
    this.tvContactus = tvContactus;
    this.tvCurrentPackage = tvCurrentPackage;
    this.tvJoinDate = tvJoinDate;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvMWalletBalance = tvMWalletBalance;
    this.tvMemberId = tvMemberId;
    this.tvMoreBackup = tvMoreBackup;
    this.tvMoreMyCreditCard = tvMoreMyCreditCard;
    this.tvMorePayment = tvMorePayment;
    this.tvMorePrivacy = tvMorePrivacy;
    this.tvPolicyNo = tvPolicyNo;
    this.tvProfileName = tvProfileName;
    this.tvReferral = tvReferral;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTitle = tvTitle;
    this.tvUWalletBalance = tvUWalletBalance;
    this.viewProfile = viewProfile;
  }

  /**
   * The subclass decides what storing the viewmodel involves. This class only reads it back
   * through getViewmodel.
   */
  public abstract void setViewmodel(@Nullable SetProfileViewmodel viewmodel);

  @Nullable
  public SetProfileViewmodel getViewmodel() {
    // Returns null when no viewmodel has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new tree is added to root. With false, root
    // only supplies layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_settings and returns the binding for its root, typed by
    // the explicit type argument.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's root element gets no parent layout parameters, so the caller
    // must attach the returned root view itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_settings tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library matches the view against R.layout.activity_settings. The cast narrows the
    // general binding it returns to this type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
