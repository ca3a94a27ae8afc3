/*
 * Concrete binding for the PIN-updated screen. It gathers the layout's views into an array,
 * exposes the button through the parent's field, and keeps a dirty flag that the data binding
 * runtime polls. The public constructor first fills the array with mapBindings. The private
 * constructor then casts the slots, clears the root's tag, records this binding on the root, and
 * marks everything dirty. The layout has no variables or expressions, so a rebind does nothing but
 * clear the flag.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_payment_pin_updated_successfully: the button back to the payment screen.
 */
public class ActivityPaymentPinUpdatedSuccessfullyBindingImpl extends ActivityPaymentPinUpdatedSuccessfullyBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: btn_back_to_payment goes to slot 1, so
     * mapBindings stores that button in bindings[1].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_back_to_payment, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before the first
     * executeBindings; 0 means there is nothing left to do.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentPinUpdatedSuccessfullyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentPinUpdatedSuccessfullyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the "layout/activity_payment_pin_updated_successfully_0" tag so the root's tag is free again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one state to refresh.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it now; executeBindings clears the flag when it
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers hold, so a flag set on another thread is seen
            // here.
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
        // There are no observable fields, so no change can ever call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole rebind; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
