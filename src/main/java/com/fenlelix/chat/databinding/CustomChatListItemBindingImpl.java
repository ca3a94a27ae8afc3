/*
 * Concrete binding for custom_chat_list_item. It locates the sixteen mapped views and the root,
 * then passes all seventeen to the parent. Its binding pass touches no view because the layout has
 * no variables. Unlike the other implementations in this package, it keeps no separate root field,
 * since the root already arrives as dialogContainer. The dirty flag, guarded by the instance lock,
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class CustomChatListItemBindingImpl extends CustomChatListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 16 in the order below. Slot 0 holds the root, hence the array size
        // of 17 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 1);
        sViewsWithIds.put(R.id.dialogAvatar, 2);
        sViewsWithIds.put(R.id.ll_dialog_name, 3);
        sViewsWithIds.put(R.id.dialogRank, 4);
        sViewsWithIds.put(R.id.dialogCountry, 5);
        sViewsWithIds.put(R.id.dialogName, 6);
        sViewsWithIds.put(R.id.dialogDate, 7);
        sViewsWithIds.put(R.id.dialog_message, 8);
        sViewsWithIds.put(R.id.iv_msg_status, 9);
        sViewsWithIds.put(R.id.dialogLastMessageUser, 10);
        sViewsWithIds.put(R.id.dialogLastMessageUserAvatar, 11);
        sViewsWithIds.put(R.id.dialogLastMessage, 12);
        sViewsWithIds.put(R.id.dialogUnreadBubble, 13);
        sViewsWithIds.put(R.id.dialogDivider, 14);
        sViewsWithIds.put(R.id.iv_checked, 15);
        sViewsWithIds.put(R.id.iv_checked_overlay, 16);
    }

    public CustomChatListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 matches the root plus the sixteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CustomChatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, bindings[0],
        // the root ConstraintLayout, becomes dialogContainer, layoutAvatar takes slot 1 and
        // llDialogName slot 3. Each cast throws if the layout holds a different view type at that
        // id.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        // Clears the root's tag through dialogContainer, which the parent constructor just set
        // from bindings[0].
        this.dialogContainer.setTag(null);
        // Records this binding on the root view so later lookups on that view find this instance.
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings sets the
                // flag to 0.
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
        // Nothing is stored for any id, and true is returned whatever variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag so hasPendingBindings turns false; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
