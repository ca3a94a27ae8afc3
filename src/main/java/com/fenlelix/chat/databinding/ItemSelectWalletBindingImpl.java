/*
 * Concrete binding for item_select_wallet that looks its views up once and then does no data work.
 * The static map assigns each id a slot in the array that mapBindings fills from the view tree,
 * and the private constructor casts those slots into the parent's fields. From then on a single
 * dirty bit drives the cycle: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without writing to a view.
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
 * Binding for item_select_wallet: one wallet to pick, its balance and estimate, and a divider.
 */
public class ItemSelectWalletBindingImpl extends ItemSelectWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number here must match the index the private constructor casts, or a field gets
     * the wrong view or the cast fails.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so ids start at 1; five ids plus the root give the 6 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_payment_method, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_currency, 3);
        sViewsWithIds.put(R.id.tv_est_amount, 4);
        sViewsWithIds.put(R.id.ly_divider, 5);
    }
    private long mDirtyFlags = -1L;

    public ItemSelectWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSelectWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lyWallet gets slot 0, the root, since ly_wallet is not in the id map.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // lyWallet is the root, so this frees its tag before setRootTag stores the binding there.
        this.lyWallet.setTag(null);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
