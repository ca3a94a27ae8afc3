/*
 * Binds a wallet transaction row whose root is itself the lyTransaction field, so no mboundView0
 * is kept. Construction maps six id-bearing views into slots 1 to 6 and passes them, with the root
 * from slot 0, to the parent. It then clears the root's tag, registers the binding on the root,
 * and schedules a rebind that only clears the dirty flag.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for item_payment_transaction_history: a wallet transaction row with its divider.
 */
public class ItemPaymentTransactionHistoryBindingImpl extends ItemPaymentTransactionHistoryBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6; slot 0 is the root, which the parent exposes as lyTransaction.
        sViewsWithIds.put(R.id.tv_transaction_type, 1);
        sViewsWithIds.put(R.id.tv_remark, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_currency, 4);
        sViewsWithIds.put(R.id.tv_est_amount, 5);
        sViewsWithIds.put(R.id.ly_divider, 6);
    }
    /**
     * Starts with every bit set, so the binding is pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemPaymentTransactionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPaymentTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters. For example, lyDivider comes from slot 6 and
        // lyTransaction from slot 0, and a cast that does not match the layout throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // lyTransaction is the root, so this clears the root's layout lookup tag.
        this.lyTransaction.setTag(null);
        // Records the binding on the root so DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Sets the dirty bit and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock; the library skips it when a rebind is already queued.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock used by its writers.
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
        // With no observed local fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply; only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
}
