/*
 * Turns the three welcome values into view state: the user level picks which of two containers
 * shows, the nickname fills a greeting string, and the member id becomes text. Each setter stores
 * its value, sets its own bit in mDirtyFlags, notifies listeners and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, and updates only the views
 * whose bit, or the full-invalidate bit 0x8, is set. setVariable routes generic variable ids to
 * the same setters.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelix.chat.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at slot 5 because slots 1 to 4 hold views with no entry here.
        // mapBindings fills those from their binding tags, and the constructor clears the tags
        // afterwards.
        sViewsWithIds.put(R.id.container_success, 5);
        sViewsWithIds.put(R.id.ly_profile_pho, 6);
        sViewsWithIds.put(R.id.iv_Avatar, 7);
        sViewsWithIds.put(R.id.tv_privacy, 8);
        sViewsWithIds.put(R.id.btn_continue, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots are the root at 0, four tagged views at 1 to 4, and five id-mapped views at
        // 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnContinue is the first argument even though it sits in slot 9, because the order
        // follows the parent constructor, not the slots.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Each view that mapBindings found through a tag has that tag cleared. setRootTag then
        // links the root back to this binding.
        this.host.setTag(null);
        // The greeting and member-id text views are kept private because only executeBindings
        // writes to them.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.memberNote.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first executeBindings updates all three groups of views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and it is part of every mask executeBindings
                // tests (0x9, 0xa and 0xc).
                mDirtyFlags = 0x8L;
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
        // Ids 11, 8 and 6 match the ids each setter passes to notifyPropertyChanged. A value of
        // the wrong type makes the cast throw ClassCastException, and an unknown id returns false
        // without touching any state.
        if (11 == variableId) {
            setUserlevel((Integer) variable);
        }
        else if (8 == variableId) {
            setNickname((String) variable);
        }
        else if (6 == variableId) {
            setMemberid((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only the user-level bit 0x1, so the next rebind touches host and memberNote and leaves
     * both text views alone.
     */
    public void setUserlevel(@Nullable Integer Userlevel) {
        this.mUserlevel = Userlevel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id that setVariable uses, then schedules the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next rebind recompute only the greeting text.
     */
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next rebind recompute only the member-id text.
     */
    public void setMemberid(@Nullable Integer Memberid) {
        this.mMemberid = Memberid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen together under the lock, so a setter that runs during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read only after the flags are cleared.
        java.lang.Integer userlevel = mUserlevel;
        java.lang.String nickname = mNickname;
        java.lang.Integer memberid = mMemberid;
        int userlevelViewGONEViewVISIBLE = 0;
        int userlevelViewVISIBLEViewGONE = 0;
        java.lang.String androidStringHiNicknameNickname = null;
        boolean userlevel0 = false;
        java.lang.String javaLangIntegerToStringViewMemberid1 = null;

        // The mask 0x9 means the user-level bit or a full invalidation. A level of 0 gives host
        // GONE and memberNote VISIBLE, and a level of 3 gives the reverse. safeUnbox turns a null
        // level into 0, so null shows memberNote.
        if ((dirtyFlags & 0x9L) != 0) {



                // read userlevel == 0
                userlevel0 = (androidx.databinding.ViewDataBinding.safeUnbox(userlevel)) == (0);
                // read (userlevel == 0) ? View.GONE : View.VISIBLE
                userlevelViewGONEViewVISIBLE = ((userlevel0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (userlevel == 0) ? View.VISIBLE : View.GONE
                userlevelViewVISIBLEViewGONE = ((userlevel0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mask 0xa means the nickname bit or a full invalidation. The nickname is passed as
        // the format argument of R.string.hi_nickname, and a null nickname is passed through
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {



                // read @string/hi_nickname
                androidStringHiNicknameNickname = mboundView1.getResources().getString(R.string.hi_nickname, nickname);
        }
        // The mask 0xc means the member-id bit or a full invalidation. An id of 42 becomes "42",
        // and a null id unboxes to 0 and shows "0".
        if ((dirtyFlags & 0xcL) != 0) {



                // read java.lang.Integer.toString(memberid)
                javaLangIntegerToStringViewMemberid1 = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(memberid));
        }
        // View writes happen only after every value is computed, using the same masks as the
        // computations above.
        if ((dirtyFlags & 0x9L) != 0) {

            this.host.setVisibility(userlevelViewGONEViewVISIBLE);
            this.memberNote.setVisibility(userlevelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringHiNicknameNickname);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangIntegerToStringViewMemberid1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userlevel
        flag 1 (0x2L): nickname
        flag 2 (0x4L): memberid
        flag 3 (0x8L): null
    flag mapping end*/
}
