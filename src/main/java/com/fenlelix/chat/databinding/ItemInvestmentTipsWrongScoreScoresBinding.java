/*
 * Gives typed access to the two AppCompatTextView views of the
 * item_investment_tips_wrong_score_scores layout. Callers get an instance through the static
 * inflate or bind methods, which pass this layout's id to the data binding library. A concrete
 * subclass such as ItemInvestmentTipsWrongScoreScoresBindingImpl then hands both views to the
 * protected constructor, which stores each in a final field.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public abstract class ItemInvestmentTipsWrongScoreScoresBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView lyDivider;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Both view parameters share a type, so swapped arguments would still compile.
   * ItemInvestmentTipsWrongScoreScoresBindingImpl passes lyDivider from slot 2 and tvScore from
   * slot 1 to match its id table.
   */
  protected ItemInvestmentTipsWrongScoreScoresBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView lyDivider, AppCompatTextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyDivider = lyDivider;
    this.tvScore = tvScore;
  }

  /**
   * Uses the default component from DataBindingUtil; the parent only supplies layout parameters
   * unless attachToRoot is true.
   */
  @NonNull
  public static ItemInvestmentTipsWrongScoreScoresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemInvestmentTipsWrongScoreScoresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The library picks the concrete binding class from the layout id.
    return ViewDataBinding.<ItemInvestmentTipsWrongScoreScoresBinding>inflateInternal(inflater, R.layout.item_investment_tips_wrong_score_scores, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ItemInvestmentTipsWrongScoreScoresBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemInvestmentTipsWrongScoreScoresBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemInvestmentTipsWrongScoreScoresBinding>inflateInternal(inflater, R.layout.item_investment_tips_wrong_score_scores, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating.
   */
  @NonNull
  public static ItemInvestmentTipsWrongScoreScoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemInvestmentTipsWrongScoreScoresBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding the base method returns.
    return (ItemInvestmentTipsWrongScoreScoresBinding)bind(component, view, R.layout.item_investment_tips_wrong_score_scores);
  }
}
