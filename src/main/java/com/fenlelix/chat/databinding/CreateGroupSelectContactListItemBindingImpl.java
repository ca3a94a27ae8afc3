/*
 * Concrete binding for create_group_select_contact_list_item. It locates the nine mapped views
 * plus the ConstraintLayout root and passes them to the parent. It stores the contact variable on
 * request, but its binding pass reads no variable and touches no view. The dirty flag, guarded by
 * the instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings; setContact leaves it alone.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class CreateGroupSelectContactListItemBindingImpl extends CreateGroupSelectContactListItemBinding  {

    private static final @Nullable ViewDataBinding.IncludedLayouts sIncludes;
    private static final @Nullable SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 9 in the order below. Slot 0 is the root, so mapBindings gets an
        // array size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_profile, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_country, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.iv_rank, 5);
        sViewsWithIds.put(R.id.iv_country_2, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_new, 8);
        sViewsWithIds.put(R.id.iv_selected, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CreateGroupSelectContactListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 matches the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CreateGroupSelectContactListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, content
        // takes slot 4, ivAvatar slot 2, ivSelected slot 9 and viewProfile slot 1. A view of
        // another type at an id makes its cast throw.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after its own tag was cleared on the line above.
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2. Any non-zero value keeps hasPendingBindings true until
                // executeBindings sets the flag to 0.
                mDirtyFlags = 0x2L;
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
        // Starts true and is flipped to false for any id other than contact's. This tells the
        // caller the variable does not belong to this layout.
        boolean variableSet = true;
        // 3 is the id of the "contact" variable
        if (3 == variableId) {
            // A value of another type throws ClassCastException here; null passes through to
            // setContact.
            setContact((com.fenlelix.chat.home.model.Author) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(@Nullable com.fenlelix.chat.home.model.Author Contact) {
        // Only stores the value. The dirty flag is untouched and no rebind is requested, so
        // hasPendingBindings keeps its previous answer.
        this.mContact = Contact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports that no change is handled, since no observable field is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated from the contact.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
