/*
 * Builds the video message row's binding from its inflated root. A static table assigns each of 31
 * view ids a slot, and mapBindings fills a 32-slot array from the tree. The private constructor
 * passes the slots, cast to their widget types, to the superclass and keeps the root
 * ConstraintLayout in a private field. Rebind state is one flags word: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without writing to
 * any view, since no variable or observable field is handled.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenlelix.chat.R;

public class ItemOutcomingVideoMessageBindingImpl extends ItemOutcomingVideoMessageBinding {

/**
 * Null, so mapBindings resolves no included layouts, only plain views.
 */
@Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes
            = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 through 31. Slot 0 is the root, which has no entry here and is read
        // separately into mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bubble, 1);
        sViewsWithIds.put(R.id.ly_sender_avatar, 2);
        sViewsWithIds.put(R.id.iv_sender_avatar, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.bubble_content, 5);
        sViewsWithIds.put(R.id.authour_name, 6);
        sViewsWithIds.put(R.id.is_forwarded, 7);
        sViewsWithIds.put(R.id.replay_layout, 8);
        sViewsWithIds.put(R.id.iv_replay_authour_rank, 9);
        sViewsWithIds.put(R.id.iv_replay_authour_country, 10);
        sViewsWithIds.put(R.id.tv_replay_authour, 11);
        sViewsWithIds.put(R.id.tv_replay_message, 12);
        sViewsWithIds.put(R.id.replay_doc, 13);
        sViewsWithIds.put(R.id.replay_image, 14);
        sViewsWithIds.put(R.id.replay_playerView, 15);
        sViewsWithIds.put(R.id.replay_contact, 16);
        sViewsWithIds.put(R.id.view_profile, 17);
        sViewsWithIds.put(R.id.iv_avatar, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.tv_deleted, 20);
        sViewsWithIds.put(R.id.layout_image, 21);
        sViewsWithIds.put(R.id.image, 22);
        sViewsWithIds.put(R.id.tv_captcha, 23);
        sViewsWithIds.put(R.id.tv_progress, 24);
        sViewsWithIds.put(R.id.tv_retry, 25);
        sViewsWithIds.put(R.id.ll_progress, 26);
        sViewsWithIds.put(R.id.progress, 27);
        sViewsWithIds.put(R.id.messageTime, 28);
        sViewsWithIds.put(R.id.iv_msg_status, 29);
        sViewsWithIds.put(R.id.retryBtn, 30);
        sViewsWithIds.put(R.id.imageOverlay, 31);
    }
    /**
     * The root view from slot 0. It has no public field, unlike bubble, which here is a child view
     * in slot 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOutcomingVideoMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots cover the root plus the 31 ids in the table; the highest slot, 31 for
        // imageOverlay, needs an array of at least 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Starts with every bit set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private ItemOutcomingVideoMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, R.id.image
        // is in slot 22 and goes in as the fourth view argument, cast to RoundedImageView. A cast
        // throws at run time if the view in a slot is of a different widget type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.fenlelix.chat.chatkit.utils.RoundedImageView) bindings[22]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.github.florent37.shapeofview.ShapeOfView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that inflation left on the root now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on root so lookups from that view find it.
        setRootTag(root);
        // Marks the binding dirty and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set under the lock, so the queued pass sees pending work.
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
        // True for any id; the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; views keep whatever values callers set on them.
            mDirtyFlags = 0;
        }
    }
}
