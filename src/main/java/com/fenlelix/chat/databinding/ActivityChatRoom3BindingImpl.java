/*
 * Concrete binding for activity_chat_room3 that locates its 25 id'd views plus the root and tracks
 * a single dirty flag, since the layout binds no variables. The public constructor runs
 * mapBindings over the root with a 26-slot array built from sViewsWithIds, and the private
 * constructor casts each slot into the matching base-class field. invalidateAll sets the flag and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. Every access to the flag holds this object's lock.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelix.chat.R;

public class ActivityChatRoom3BindingImpl extends ActivityChatRoom3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 25 in the bindings array; slot 0 is kept for the root, so a
     * new view needs the next free number and a larger array size.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outside, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.layout_profile, 4);
        sViewsWithIds.put(R.id.view_profile, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.iv_chat_room_rank, 7);
        sViewsWithIds.put(R.id.iv_chat_room_country, 8);
        sViewsWithIds.put(R.id.tv_chat_room_name, 9);
        sViewsWithIds.put(R.id.tv_online_status, 10);
        sViewsWithIds.put(R.id.btn_call, 11);
        sViewsWithIds.put(R.id.options_layout, 12);
        sViewsWithIds.put(R.id.iv_option_back, 13);
        sViewsWithIds.put(R.id.tv_selected_count, 14);
        sViewsWithIds.put(R.id.menu_replay, 15);
        sViewsWithIds.put(R.id.menu_delete, 16);
        sViewsWithIds.put(R.id.menu_copy, 17);
        sViewsWithIds.put(R.id.menu_forward, 18);
        sViewsWithIds.put(R.id.messagesList, 19);
        sViewsWithIds.put(R.id.rl_input, 20);
        // This id is read from com.fenlelix.chat.pro.R instead of R. Slot 21 is filled only if that
        // value equals the id the input view carries in the inflated layout.
        sViewsWithIds.put(com.fenlelix.chat.R.id.input, 21);
        sViewsWithIds.put(R.id.tv_cannot_send, 22);
        sViewsWithIds.put(R.id.tv_you_were_muted, 23);
        sViewsWithIds.put(R.id.option_scroll_down, 24);
        sViewsWithIds.put(R.id.unread_count, 25);
    }

    public ActivityChatRoom3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the highest slot in sViewsWithIds; a view whose id is not found
        // during mapping leaves its slot null, and the cast then stores null in the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityChatRoom3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to follow the base constructor's alphabetical parameters;
        // for example btnCall comes from slot 11 and input from slot 21.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.fenlelix.chat.chatkit.messages.MessageInput) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.fenlelix.chat.chatkit.messages.MessagesList) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[5]
            );
        // Clears the root's tag and then records this binding on the root, so the binding can be
        // found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so that the first rebind runs executeBindings once.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
