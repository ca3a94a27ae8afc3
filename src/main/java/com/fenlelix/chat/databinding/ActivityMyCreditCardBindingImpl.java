/*
 * Wraps an inflated activity_my_credit_card tree. The constructor finds every view that has an id
 * in one mapBindings pass, hands them to the base class as its fields, and then registers itself
 * on the root view. The layout has no variables or observed fields, so the invalidateAll,
 * requestRebind and executeBindings cycle only sets and clears one flag bit and never writes to a
 * view.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlelix.chat.EnhancedDynamicHeightViewPager;
import com.fenlelix.chat.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for activity_my_credit_card: the card pager with its dots and the selected card's filtered transactions.
 */
public class ActivityMyCreditCardBindingImpl extends ActivityMyCreditCardBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 13 must stay distinct and below the 14 passed to mapBindings. Adding a
     * view means adding an entry here and raising that count.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.ly_credit_card, 3);
        sViewsWithIds.put(R.id.vp_credit_card, 4);
        sViewsWithIds.put(R.id.di_credit_card, 5);
        sViewsWithIds.put(R.id.ly_transaction_history, 6);
        sViewsWithIds.put(R.id.tv_view_all, 7);
        sViewsWithIds.put(R.id.btn_transaction_history_filter, 8);
        sViewsWithIds.put(R.id.tv_filter_no, 9);
        sViewsWithIds.put(R.id.btn_transaction_history_all, 10);
        sViewsWithIds.put(R.id.btn_transaction_history_income, 11);
        sViewsWithIds.put(R.id.btn_transaction_history_expense, 12);
        sViewsWithIds.put(R.id.rv_transaction_history, 13);
    }
    /**
     * The top ConstraintLayout, held here because the base constructor takes only the thirteen
     * views that have ids.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to the single bit
     * this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMyCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the first comes
        // from slot 10 and the pager from slot 4. A cast throws ClassCastException at construction
        // if a view's type in the layout changes.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (LinearLayoutCompat) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (DotsIndicator) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[6]
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[13]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (EnhancedDynamicHeightViewPager) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the "layout/activity_my_credit_card_0" tag so the root's tag is free again.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: the base was given 0 local fields, so no observable is ever registered to
     * report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, resetting the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
