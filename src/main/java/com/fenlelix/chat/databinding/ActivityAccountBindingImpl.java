/*
 * Links the views of activity_account to the typed fields of ActivityAccountBinding. sViewsWithIds
 * gives each view id a slot number. mapBindings fills an 11-slot array from the view tree, and the
 * private constructor casts those slots into the superclass fields. The dirty flags track only
 * whether a binding pass is pending. invalidateAll sets them and requests a rebind,
 * executeBindings clears them without writing to any view, and hasPendingBindings reports whether
 * any flag is set.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.profile.vm.SetProfileViewmodel;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Binding for activity_account. The viewmodel variable is only stored: AccountActivity
 * writes every view itself.
 */
public class ActivityAccountBindingImpl extends ActivityAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must match the index the private constructor reads; for example,
        // iv_back goes in slot 1, which is cast to AppCompatImageView and passed as ivBack.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.view_profile, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.iv_user_rank, 5);
        sViewsWithIds.put(R.id.iv_user_country, 6);
        sViewsWithIds.put(R.id.tv_profile_name, 7);
        sViewsWithIds.put(R.id.tv_about_status, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
        sViewsWithIds.put(R.id.ly_progrssbar, 10);
    }
    /**
     * All bits set; this initializer runs after super(...) returns and before the constructor
     * body, where invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in 0, then one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable objects are tracked, so onFieldChange is never the source
        // of a rebind.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (RelativeLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (CircleView) bindings[2]
            );
        // Clears the lookup tags ("layout/..._0", "binding_N") so the views' tags are free again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first pass is scheduled only after every field and tag is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 would be the viewmodel variable; 0x2 is the "invalidate all" bit.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, so scheduling never happens while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewmodel variable
        if (12 == variableId) {
            setViewmodel((SetProfileViewmodel) variable);
        }
        else {
            // Unknown ids return false, which tells the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable SetProfileViewmodel Viewmodel) {
        // No expression reads it: the callers write the views themselves, so this only
        // stores the reference.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
