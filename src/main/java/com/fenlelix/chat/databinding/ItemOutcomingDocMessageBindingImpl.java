/*
 * Connects the outgoing document-message layout to its typed view fields. A static table gives
 * each named view id a fixed slot from 1 to 34. The public constructor has mapBindings walk the
 * inflated tree into a 35-slot array, with slot 0 holding the root ConstraintLayout. The private
 * constructor then casts each slot and passes it to the parent in the parent's parameter order.
 * The shown code binds no variables or observable fields, so the update cycle is only flag
 * bookkeeping: invalidateAll sets a flag and requests a rebind, hasPendingBindings reports a
 * non-zero flag, and executeBindings clears it.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

public class ItemOutcomingDocMessageBindingImpl extends ItemOutcomingDocMessageBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind into child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the array that mapBindings returns, and the
        // slot numbers must match the casts in the private constructor. For example, R.id.bubble
        // goes to slot 1, which is cast to ConstraintLayout and passed as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bubble, 1);
        sViewsWithIds.put(R.id.ly_sender_avatar, 2);
        sViewsWithIds.put(R.id.iv_sender_avatar, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.bubble_content, 5);
        sViewsWithIds.put(R.id.is_forwarded, 6);
        sViewsWithIds.put(R.id.replay_layout, 7);
        sViewsWithIds.put(R.id.iv_replay_authour_rank, 8);
        sViewsWithIds.put(R.id.iv_replay_authour_country, 9);
        sViewsWithIds.put(R.id.tv_replay_authour, 10);
        sViewsWithIds.put(R.id.tv_replay_message, 11);
        sViewsWithIds.put(R.id.replay_doc, 12);
        sViewsWithIds.put(R.id.replay_image, 13);
        sViewsWithIds.put(R.id.replay_playerView, 14);
        sViewsWithIds.put(R.id.replay_contact, 15);
        sViewsWithIds.put(R.id.view_profile, 16);
        sViewsWithIds.put(R.id.iv_avatar, 17);
        sViewsWithIds.put(R.id.tv_name, 18);
        sViewsWithIds.put(R.id.tv_deleted, 19);
        sViewsWithIds.put(R.id.content, 20);
        sViewsWithIds.put(R.id.layout_doc, 21);
        sViewsWithIds.put(R.id.image, 22);
        sViewsWithIds.put(R.id.tv_doc_name, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.tv_doc_type, 25);
        sViewsWithIds.put(R.id.tv_progress, 26);
        sViewsWithIds.put(R.id.tv_retry, 27);
        sViewsWithIds.put(R.id.ll_progress, 28);
        sViewsWithIds.put(R.id.progress, 29);
        sViewsWithIds.put(R.id.tv_captcha, 30);
        sViewsWithIds.put(R.id.messageTime, 31);
        sViewsWithIds.put(R.id.iv_msg_status, 32);
        sViewsWithIds.put(R.id.retryBtn, 33);
        sViewsWithIds.put(R.id.imageOverlay, 34);
    }
    /**
     * The layout's root view, kept here because the parent's view fields do not include it; it
     * comes from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemOutcomingDocMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: 34 mapped ids plus slot 0 for the root, so adding an id to the
        // table also needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingDocMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts appear in the parent's parameter
        // order rather than slot order, so slot 20, a RelativeLayout, is third. A view whose type
        // in the layout differs from its cast makes this throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.view.View) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (CircleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[16]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view so a
        // later bind on that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, since invalidation and execution
        // may happen on different threads.
        synchronized(this) {
                // A single bit is enough because there is only one state to refresh.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when invalidateAll leaves the flag at 1, until
            // executeBindings resets it to 0; there are no child bindings whose pending state
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and every id, known or not, yields
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no expression writes anything to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
