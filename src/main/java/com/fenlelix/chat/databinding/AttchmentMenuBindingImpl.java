/*
 * Binds the attchment_menu layout to typed fields without any data. The public constructor walks
 * the view tree once through mapBindings, which fills a six-slot array from the id table, and the
 * private constructor casts those slots into the base fields, tags the root and schedules a pass.
 * A single dirty bit drives the rest: invalidateAll sets it and calls requestRebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

/**
 * Binding for attchment_menu, the content of AttachmentBottomSheet. rl_attach_menu is the
 * root. The layout has no variables.
 */
public class AttchmentMenuBindingImpl extends AttchmentMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array mapBindings returns, and the casts in the private constructor
     * must read the same slots. For example, menu_doc sits in slot 3 and is read as the third
     * LinearLayout argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.menu_camera, 1);
        sViewsWithIds.put(R.id.menu_gallery, 2);
        sViewsWithIds.put(R.id.menu_doc, 3);
        sViewsWithIds.put(R.id.menu_contact, 4);
        sViewsWithIds.put(R.id.bnt_cancel, 5);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AttchmentMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0, then one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor takes the views in its own parameter order, so the slots are read out
     * of order: 5, then 1, 4, 3, 2 and finally the root in 0.
     */
    private AttchmentMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the lookup tag ("layout/attchment_menu_0") so the root's tag is free again.
        this.rlAttachMenu.setTag(null);
        // Records this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write; clearing under the same lock as invalidateAll makes
            // hasPendingBindings false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
}
