/*
 * Builds the binding for activity_group_info_participant_settings, a layout with no variables and
 * no observed fields. A static table gives each of 24 view ids a slot from 1 to 24. mapBindings
 * walks the root and fills a 25-slot array, with slot 0 for the root. The private constructor
 * casts each slot and passes it to the base class in that class's parameter order. After
 * construction the binding only tracks whether a pass is pending.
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
 * Binding for activity_group_info_participant_settings. No variables:
 * GroupInfoParticipantSettingsActivity writes every view itself.
 */
public class ActivityGroupInfoParticipantSettingsBindingImpl extends ActivityGroupInfoParticipantSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the casts in the private
        // constructor read the same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_chat_room_rank, 2);
        sViewsWithIds.put(R.id.iv_chat_room_country, 3);
        sViewsWithIds.put(R.id.tv_chat_room_name, 4);
        sViewsWithIds.put(R.id.ly_menu_info, 5);
        sViewsWithIds.put(R.id.iv_menu_info, 6);
        sViewsWithIds.put(R.id.tv_menu_info, 7);
        sViewsWithIds.put(R.id.lin_info, 8);
        sViewsWithIds.put(R.id.menu_send_message, 9);
        sViewsWithIds.put(R.id.iv_send, 10);
        sViewsWithIds.put(R.id.tv_send_msg, 11);
        sViewsWithIds.put(R.id.ly_menu_mute, 12);
        sViewsWithIds.put(R.id.iv_menu_mute, 13);
        sViewsWithIds.put(R.id.tv_menu_mute, 14);
        sViewsWithIds.put(R.id.lin_mute, 15);
        sViewsWithIds.put(R.id.ly_menu_suspend, 16);
        sViewsWithIds.put(R.id.iv_suspend, 17);
        sViewsWithIds.put(R.id.tv_suspend, 18);
        sViewsWithIds.put(R.id.lin_suspend, 19);
        sViewsWithIds.put(R.id.menu_remove_from_group, 20);
        sViewsWithIds.put(R.id.iv_remove, 21);
        sViewsWithIds.put(R.id.lin_remove, 22);
        // Slot 23 must hold a ConstraintLayout and slot 24 an AppCompatTextView, because the
        // constructor casts those slots to these types.
        sViewsWithIds.put(R.id.ly_menu_authorize_tire2_host, 23);
        sViewsWithIds.put(R.id.tv_authorize_tire2_host, 24);
    }

    public ActivityGroupInfoParticipantSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0, then the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityGroupInfoParticipantSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 3 is passed before slot 2, and slot 0 (the root) sits among the ConstraintLayouts.
        // To move an id to another slot, change both the table and the matching cast. A cast that
        // does not match throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the tags that mapBindings used to find these views, so getTag() on them
        // returns null again.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks one pass as pending and schedules it.
        invalidateAll();
    }

    /**
     * Invalidating only re-runs a pass that writes nothing; it changes no view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag: one pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The flags are read under the same lock that the writers use, so a pass that is clearing them
     * is never half seen.
     */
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
        boolean variableSet = true;
            // No variables exist, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is registered, so this is never reached with a real
     * field.
     */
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
