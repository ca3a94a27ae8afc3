/*
 * Wires the participant search binding to its views and accepts the viewmodel variable by id.
 * mapBindings fills six slots: slot 0 is the root ConstraintLayout that becomes rootLayout, and
 * slots 1 to 5 come from the id table. setVariable sends id 12 to setViewmodel and rejects other
 * ids. The dirty-flag field is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, which updates no views.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class ActivityGroupInfoParticipantSearchBindingImpl extends ActivityGroupInfoParticipantSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.search_view, 4);
        // Slot numbers must match the casts in the private constructor: search_view at 4 becomes
        // the SearchView, and rv_participants at 5 becomes the RecyclerView.
        sViewsWithIds.put(R.id.rv_participants, 5);
    }

    public ActivityGroupInfoParticipantSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInfoParticipantSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings treats any nonzero value as pending, so 0x2 marks the binding
                // dirty until executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the binding id of the viewmodel variable
        if (12 == variableId) {
            setViewmodel((com.fenlelix.chat.home.vm.GroupInfoParticipantSearchViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.fenlelix.chat.home.vm.GroupInfoParticipantSearchViewModel Viewmodel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so the views
        // do not change when a model is assigned.
        this.mViewmodel = Viewmodel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
