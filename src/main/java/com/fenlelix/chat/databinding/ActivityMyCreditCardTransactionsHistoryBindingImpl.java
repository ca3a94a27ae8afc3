/*
 * Concrete binding for the transactions history screen. mapBindings fills a nine-slot array from
 * the inflated tree using the id table below. The private constructor casts each slot, hands eight
 * of them to the base class and keeps the plain ConstraintLayout root aside. Because nothing is
 * bound, hasPendingBindings is true from invalidateAll until the executeBindings pass that
 * requestRebind schedules.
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

import com.fenlelix.chat.R;

/**
 * Binding for activity_my_credit_card_transactions_history: one card's transactions with the type and status filters.
 */
public class ActivityMyCreditCardTransactionsHistoryBindingImpl extends ActivityMyCreditCardTransactionsHistoryBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are independent of the base constructor's order: rootLayout is slot 4 but
        // the sixth view argument.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.btn_transaction_history_filter, 2);
        sViewsWithIds.put(R.id.tv_filter_no, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
        sViewsWithIds.put(R.id.btn_transaction_history_all, 5);
        sViewsWithIds.put(R.id.btn_transaction_history_income, 6);
        sViewsWithIds.put(R.id.btn_transaction_history_expense, 7);
        sViewsWithIds.put(R.id.rv_transaction_history, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, then becomes 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyCreditCardTransactionsHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyCreditCardTransactionsHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (LinearLayoutCompat) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (SwipeRefreshLayout) bindings[4]
            , (RecyclerView) bindings[8]
            , (AppCompatTextView) bindings[3]
            );
        // The top view is not in sViewsWithIds; mapBindings places it in slot 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the "layout/activity_my_credit_card_transactions_history_0" tag so the root's tag is free again.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass; requestRebind defers the work, so it runs after every field is
        // assigned.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist to notify this binding, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is what ends a pass, since there is nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }
}
