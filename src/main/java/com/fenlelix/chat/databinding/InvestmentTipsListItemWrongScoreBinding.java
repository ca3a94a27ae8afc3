/*
 * Holds typed references to the ten views of the investment_tips_list_item_wrong_score layout and
 * provides static factories that either inflate that layout or wrap a view already inflated from
 * it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. The concrete binding made there passes the located views up through the protected
 * constructor into final fields. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() first, so callers normally use those.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Typed access to the views of investment_tips_list_item_wrong_score, one match-score tip row.
 * lyScores receives item_investment_tips_wrong_score_scores rows from InvestmentTipsAdapter.
 */
public abstract class InvestmentTipsListItemWrongScoreBinding extends ViewDataBinding {
  @NonNull
  public final View dividerInvestmentTips;

  @NonNull
  public final AppCompatImageView ivLeagueTeamIcon;

  @NonNull
  public final AppCompatImageView ivLocalTeamIcon;

  @NonNull
  public final AppCompatImageView ivVisitorTeamIcon;

  /**
   * Root of the row: the concrete binding takes it from slot 0 of the bindings array, which is the
   * slot that holds the view passed in as root.
   */
  @NonNull
  public final LinearLayoutCompat lyInvestmentTips;

  @NonNull
  public final LinearLayoutCompat lyScores;

  @NonNull
  public final AppCompatTextView tvInvestmentTipsTime;

  @NonNull
  public final AppCompatTextView tvLeagueTeamName;

  @NonNull
  public final AppCompatTextView tvLocalTeamName;

  @NonNull
  public final AppCompatTextView tvVisitorTeamName;

  /**
   * The local field count is how many observables the binding watches; the concrete class passes 0
   * because the layout has no variables. Views arrive sorted by field name, so adding a view means
   * inserting it at the matching position both here and in the subclass call.
   */
  protected InvestmentTipsListItemWrongScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerInvestmentTips, AppCompatImageView ivLeagueTeamIcon,
      AppCompatImageView ivLocalTeamIcon, AppCompatImageView ivVisitorTeamIcon,
      LinearLayoutCompat lyInvestmentTips, LinearLayoutCompat lyScores,
      AppCompatTextView tvInvestmentTipsTime, AppCompatTextView tvLeagueTeamName,
      AppCompatTextView tvLocalTeamName, AppCompatTextView tvVisitorTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerInvestmentTips = dividerInvestmentTips;
    this.ivLeagueTeamIcon = ivLeagueTeamIcon;
    this.ivLocalTeamIcon = ivLocalTeamIcon;
    this.ivVisitorTeamIcon = ivVisitorTeamIcon;
    this.lyInvestmentTips = lyInvestmentTips;
    this.lyScores = lyScores;
    this.tvInvestmentTipsTime = tvInvestmentTipsTime;
    this.tvLeagueTeamName = tvLeagueTeamName;
    this.tvLocalTeamName = tvLocalTeamName;
    this.tvVisitorTeamName = tvVisitorTeamName;
  }

  @NonNull
  public static InvestmentTipsListItemWrongScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestmentTipsListItemWrongScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvestmentTipsListItemWrongScoreBinding>inflateInternal(inflater, R.layout.investment_tips_list_item_wrong_score, root, attachToRoot, component);
  }

  @NonNull
  public static InvestmentTipsListItemWrongScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvestmentTipsListItemWrongScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InvestmentTipsListItemWrongScoreBinding>inflateInternal(inflater, R.layout.investment_tips_list_item_wrong_score, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the view must have been inflated from
   * this layout.
   */
  public static InvestmentTipsListItemWrongScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvestmentTipsListItemWrongScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (InvestmentTipsListItemWrongScoreBinding)bind(component, view, R.layout.investment_tips_list_item_wrong_score);
  }
}
