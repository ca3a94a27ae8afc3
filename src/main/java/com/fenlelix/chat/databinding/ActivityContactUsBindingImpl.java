/*
 * Binds activity_contact_us, which has no variables. The constructor finds the root and eleven
 * views through the id-to-slot map, hands the views to the superclass, clears the root's lookup
 * tag and schedules a first pass. Dirty state is one long guarded by the binding's own monitor:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings only clears it because
 * no view carries an expression.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for activity_contact_us with no variables. executeBindings only clears the
 * dirty flag.
 */
public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers index the array that mapBindings returns, and the constructor's casts
     * rely on them, so changing one means changing both.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.ly_hotline, 3);
        sViewsWithIds.put(R.id.iv_hotline, 4);
        sViewsWithIds.put(R.id.tv_hotline, 5);
        sViewsWithIds.put(R.id.ly_email, 6);
        sViewsWithIds.put(R.id.iv_email, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
        sViewsWithIds.put(R.id.ly_social_media, 9);
        sViewsWithIds.put(R.id.iv_social_media, 10);
        sViewsWithIds.put(R.id.tv_social_media, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll narrows it to 0x1, which is still nonzero.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0, then one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, not slot order: slot 7 (iv_email) comes
        // second and slot 2 (tv_name) tenth. Each cast must match the view type behind that id, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the lookup tags ("layout/..._0", "binding_N") so the views' tags are free again.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later lookup or bind on the same view returns this
        // instance.
        setRootTag(root);
        // Needed even with nothing to write: the scheduled pass runs executeBindings, which clears
        // the flag so hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock matters because invalidation and the binding pass may run on different threads.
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
        // Zero observable fields were registered (the 0 passed to super), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
