/*
 * Connects the dashboard layout to a DashboardActivityViewmodel and shows or hides the call,
 * group-chat and private-chat panels. Each panel follows one of the model's three
 * MutableLiveData<Boolean> flags. setModel, invalidateAll, or a LiveData change reaching
 * onFieldChange sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the lock. It re-reads only the flags whose own bit, the model bit or the
 * full bit is set, re-registers their observers, and sets each matching panel to VISIBLE or GONE.
 * Observer slots 0, 1 and 2 tie the three LiveData objects to onFieldChange.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 4 to 29 belong to views found by id. Slots 1 to 3 have no entry here. They are
        // filled by binding tag and hold the call, group-chat and private-chat panels, which take
        // lyCall, lyGroupChat and lyPrivateChat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.layout_header, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_fenlelix_fm, 7);
        sViewsWithIds.put(R.id.iv_notification, 8);
        sViewsWithIds.put(R.id.tv_unread_notification, 9);
        sViewsWithIds.put(R.id.iv_options, 10);
        sViewsWithIds.put(R.id.search_view, 11);
        sViewsWithIds.put(R.id.options_layout, 12);
        sViewsWithIds.put(R.id.iv_option_back, 13);
        sViewsWithIds.put(R.id.tv_selected_count, 14);
        sViewsWithIds.put(R.id.menu_delete, 15);
        sViewsWithIds.put(R.id.dashboard_tab, 16);
        sViewsWithIds.put(R.id.ly_create_chat, 17);
        sViewsWithIds.put(R.id.dialogsList_private_chat, 18);
        sViewsWithIds.put(R.id.layout_no_chat_available_private, 19);
        sViewsWithIds.put(R.id.iv_no_chat_private, 20);
        sViewsWithIds.put(R.id.ly_create_group, 21);
        sViewsWithIds.put(R.id.dialogsList_group_chat, 22);
        sViewsWithIds.put(R.id.layout_no_chat_available_group, 23);
        sViewsWithIds.put(R.id.iv_no_chat_group, 24);
        sViewsWithIds.put(R.id.layout_no_call_available, 25);
        sViewsWithIds.put(R.id.iv_no_chat, 26);
        sViewsWithIds.put(R.id.ly_create_call, 27);
        sViewsWithIds.put(R.id.rv_calls, 28);
        sViewsWithIds.put(R.id.ll_progress, 29);
    }

    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the array: slot 0 for the root plus slots 1 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one each for the isGroupChat, isPrivate and isCall LiveData registered
        // at slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.flyco.tablayout.SegmentTabLayout) bindings[16]
            , (com.fenlelix.chat.chatkit.dialogue.DialogsList) bindings[22]
            , (com.fenlelix.chat.chatkit.dialogue.DialogsList) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.andexert.library.RippleView) bindings[27]
            , (com.andexert.library.RippleView) bindings[17]
            , (com.andexert.library.RippleView) bindings[21]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.appcompat.widget.SearchView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The three panels and the root carried tags only so that mapBindings could find them.
        // Clearing the tags returns the views to their usual tag state.
        this.lyCall.setTag(null);
        this.lyGroupChat.setTag(null);
        this.lyPrivateChat.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first executeBindings reads all three flags, even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks, 0x19, 0x1a and 0x1c, so a full invalidation
                // recomputes the visibility of every panel.
                mDirtyFlags = 0x10L;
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
        // 7 is the same id that setModel passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (7 == variableId) {
            setModel((com.fenlelix.chat.home.vm.DashboardActivityViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.fenlelix.chat.home.vm.DashboardActivityViewmodel Model) {
        // The field is assigned outside the lock, and only the dirty bit is guarded. Bit 0x8 is in
        // all three masks, so a new model re-reads every flag and moves the observers off the old
        // model's LiveData.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // isGroupChat, 1 for isPrivate, 2 for isCall. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsGroupChat((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelIsPrivate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelIsCall((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsGroupChat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsGroupChat, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the binding dirty. The method
        // sets just its own bit: 0x1 & 0x19 is non-zero, but 0x1 & 0x1a and 0x1 & 0x1c are both 0,
        // so only the group-chat panel is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPrivate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsPrivate, int fieldId) {
        // Sets bit 0x2, which only the private-chat mask 0x1a contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsCall(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsCall, int fieldId) {
        // Sets bit 0x4, which only the call mask 0x1c contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step. A change that arrives while this pass
        // runs sets a fresh bit and causes another rebind, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelIsGroupChatGetValue = null;
        boolean modelIsGroupChatSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsCall = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsPrivate = null;
        java.lang.Boolean modelIsCallGetValue = null;
        boolean modelIsCallSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsGroupChat = null;
        com.fenlelix.chat.home.vm.DashboardActivityViewmodel model = mModel;
        int groupChatVisibility = 0;
        java.lang.Boolean modelIsPrivateGetValue = null;
        boolean modelIsPrivateSafeUnbox = false;
        int privateChatVisibility = 0;
        int callVisibility = 0;

        // 0x1f is the union of all five input bits. Without one of them, no flag is read and no
        // view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, if only isGroupChat changed, dirtyFlags is 0x1. The test 0x1 & 0x19
            // enters this block, while the private and call blocks below test 0 and are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.isGroupChat
                        modelIsGroupChat = model.isGroupChat();
                    }
                    // Points observer slot 0 at the current model's LiveData. When the model is
                    // null the LiveData stays null, which removes any earlier registration.
                    updateLiveDataRegistration(0, modelIsGroupChat);


                    // A null model, a null LiveData or one with no value yet leaves the Boolean
                    // null. safeUnbox turns null into false, so the panel becomes GONE.
                    if (modelIsGroupChat != null) {
                        // read model.isGroupChat.getValue()
                        modelIsGroupChatGetValue = modelIsGroupChat.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isGroupChat.getValue())
                    modelIsGroupChatSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelIsGroupChatGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelIsGroupChatSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isGroupChat.getValue()) ? View.VISIBLE : View.GONE
                    groupChatVisibility = ((modelIsGroupChatSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isPrivate. The mask 0x1a combines its own bit 0x2 with the model bit
            // 0x8 and the full bit 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.isPrivate
                        modelIsPrivate = model.isPrivate();
                    }
                    // Observer slot 1 follows the current model's isPrivate.
                    updateLiveDataRegistration(1, modelIsPrivate);


                    if (modelIsPrivate != null) {
                        // read model.isPrivate.getValue()
                        modelIsPrivateGetValue = modelIsPrivate.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isPrivate.getValue())
                    modelIsPrivateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelIsPrivateGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelIsPrivateSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isPrivate.getValue()) ? View.VISIBLE : View.GONE
                    privateChatVisibility = ((modelIsPrivateSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isCall, with the mask 0x1c made from its own bit 0x4, the model bit
            // and the full bit.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.isCall
                        modelIsCall = model.isCall();
                    }
                    // Observer slot 2 follows the current model's isCall.
                    updateLiveDataRegistration(2, modelIsCall);


                    if (modelIsCall != null) {
                        // read model.isCall.getValue()
                        modelIsCallGetValue = modelIsCall.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isCall.getValue())
                    modelIsCallSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelIsCallGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelIsCallSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isCall.getValue()) ? View.VISIBLE : View.GONE
                    callVisibility = ((modelIsCallSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each panel is written only when its own mask matches. A change to one flag therefore
        // leaves the other two panels' visibility as it was.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.lyCall.setVisibility(callVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.lyGroupChat.setVisibility(groupChatVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.lyPrivateChat.setVisibility(privateChatVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isGroupChat
        flag 1 (0x2L): model.isPrivate
        flag 2 (0x4L): model.isCall
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(model.isGroupChat.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(model.isGroupChat.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(model.isPrivate.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(model.isPrivate.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(model.isCall.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(model.isCall.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
