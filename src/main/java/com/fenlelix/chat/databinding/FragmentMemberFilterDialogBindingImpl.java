/*
 * Holds typed references to the member filter dialog's views and never writes to them, since the
 * layout binds no data. The public constructor has mapBindings walk the inflated tree once and
 * fill a 13-slot array using the id table from the static block. The private constructor then
 * casts each slot, passes the twelve child views to the base class and keeps the root itself.
 * Pending work is one long flag guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for fragment_member_filter_dialog. No variables.
 */
public class FragmentMemberFilterDialogBindingImpl extends FragmentMemberFilterDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the casts in the private
        // constructor read the same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_country_all, 2);
        sViewsWithIds.put(R.id.ly_country, 3);
        sViewsWithIds.put(R.id.tv_product_all, 4);
        sViewsWithIds.put(R.id.ly_product, 5);
        sViewsWithIds.put(R.id.tv_joining_date_reset, 6);
        // The joining-date start and end each have a text slot and an icon slot (7/8 and 9/10), so
        // changing the layout ids means renumbering both the table and the casts.
        sViewsWithIds.put(R.id.tv_joining_date_start, 7);
        sViewsWithIds.put(R.id.iv_joining_date_start, 8);
        sViewsWithIds.put(R.id.tv_joining_date_end, 9);
        sViewsWithIds.put(R.id.iv_joining_date_end, 10);
        sViewsWithIds.put(R.id.tv_clear_all, 11);
        sViewsWithIds.put(R.id.tv_filter, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMemberFilterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, then the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMemberFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange can return false; the
        // cast order differs from slot order, e.g. slot 10 (end icon) is passed second, right
        // after slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so getTag() on them
        // returns null again.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding can return it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag: one pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Asks for the pass that ends in executeBindings clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id, known or not, is reported as set, because there is no variable to hand it to.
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
            // Nothing to write. Clearing the flags is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
