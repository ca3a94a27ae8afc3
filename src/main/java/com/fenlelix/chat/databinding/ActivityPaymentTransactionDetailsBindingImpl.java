/*
 * Maps the views of the transaction-details screen into the typed fields of its binding and keeps
 * the rebind bookkeeping that the data binding runtime expects. The public constructor lets
 * mapBindings walk the inflated tree once and fill a 24-slot array from the id table. The private
 * constructor then casts each slot into a superclass field. Construction ends with invalidateAll,
 * which sets the one dirty bit and schedules a rebind that executeBindings later clears. With no
 * variables and no observed fields, a rebind only resets the flag and touches no view.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_transaction_details: one transaction's amount, type, id and up to four detail rows.
 */
public class ActivityPaymentTransactionDetailsBindingImpl extends ActivityPaymentTransactionDetailsBinding {

    /**
     * There are no include tags in this layout, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_transaction_type, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_currency, 4);
        sViewsWithIds.put(R.id.tv_est_amount, 5);
        sViewsWithIds.put(R.id.ly_transaction_detail_section, 6);
        sViewsWithIds.put(R.id.ly_transaction_detail1, 7);
        sViewsWithIds.put(R.id.tv_transaction_detail_title1, 8);
        sViewsWithIds.put(R.id.tv_transaction_detail1, 9);
        sViewsWithIds.put(R.id.ly_transaction_detail2, 10);
        sViewsWithIds.put(R.id.tv_transaction_detail_title2, 11);
        sViewsWithIds.put(R.id.tv_transaction_detail2, 12);
        sViewsWithIds.put(R.id.ly_transaction_detail3, 13);
        sViewsWithIds.put(R.id.tv_transaction_detail_title3, 14);
        sViewsWithIds.put(R.id.tv_transaction_detail3, 15);
        sViewsWithIds.put(R.id.ly_transaction_detail4, 16);
        sViewsWithIds.put(R.id.tv_transaction_detail_title4, 17);
        sViewsWithIds.put(R.id.tv_transaction_detail4, 18);
        sViewsWithIds.put(R.id.tv_transaction_id, 19);
        sViewsWithIds.put(R.id.ly_merchant_transaction_id_section, 20);
        sViewsWithIds.put(R.id.tv_merchant_transaction_id, 21);
        sViewsWithIds.put(R.id.ly_report_issue_section, 22);
        sViewsWithIds.put(R.id.ly_report_issue, 23);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Dirty bits start as all ones, so the binding counts as pending before the constructor's
     * invalidateAll narrows them to 0x1. Zero means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentTransactionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentTransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the back icon from
        // slot 1 comes first and the type label from slot 2 comes last. Swapping two indices
        // throws a ClassCastException when their view classes differ. When the classes match, as
        // for slots 8 and 9 (both AppCompatTextView), it silently crosses the two fields.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[20]
            , (LinearLayoutCompat) bindings[23]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the "layout/activity_payment_transaction_details_0" tag so the root's tag is free again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, because it may schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock that hasPendingBindings and executeBindings take, so a flag
        // write is never lost between threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. executePendingBindings checks this first
            // and returns without work when it is false.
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
        // No observable fields are registered (the local field count is 0), so no change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags. There are no binding expressions, so views keep whatever
            // values the screen sets on them.
            mDirtyFlags = 0;
        }
    }
}
