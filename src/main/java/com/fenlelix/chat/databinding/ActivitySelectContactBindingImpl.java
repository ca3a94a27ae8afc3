/*
 * Concrete binding for the contact-selection layout: it maps nineteen view slots, stores two
 * bindable variables and observes one LiveData, the view model's showHost. Setters and the
 * LiveData callback OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and recomputes only the views whose inputs changed. Bit 0x1 is
 * showHost, 0x2 the chat flag, 0x4 the view model and 0x8 a full invalidate.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class ActivitySelectContactBindingImpl extends ActivitySelectContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 (the toolbar title, lyHost and lyMember) are not listed here, because
        // mapBindings finds those tagged views itself; together with the root in slot 0 they
        // complete the 19 slots.
        sViewsWithIds.put(R.id.layout_header, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.iv_filter, 7);
        sViewsWithIds.put(R.id.options_layout, 8);
        sViewsWithIds.put(R.id.iv_option_back, 9);
        sViewsWithIds.put(R.id.tv_selected_count, 10);
        sViewsWithIds.put(R.id.menu_delete, 11);
        sViewsWithIds.put(R.id.level_tab_section, 12);
        sViewsWithIds.put(R.id.level_tab, 13);
        sViewsWithIds.put(R.id.ly_create_group, 14);
        sViewsWithIds.put(R.id.rootLayout2, 15);
        sViewsWithIds.put(R.id.rv_contacts, 16);
        sViewsWithIds.put(R.id.rootLayout3, 17);
        sViewsWithIds.put(R.id.rv_members, 18);
    }

    public ActivitySelectContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySelectContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, index 0, used for showHost.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.andexert.library.RippleView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clears the tags used to locate the views with bound expressions; setRootTag then stores
        // this binding on the root.
        this.lyHost.setTag(null);
        this.lyMember.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit, so the first pass sets the title and both
        // visibilities even before either variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both the 0xa and 0xd masks, so an invalidate redoes the title and
                // both visibilities.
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
        // 9: selectContactForChat, 12: viewmodel
        if (9 == variableId) {
            setSelectContactForChat((Boolean) variable);
        }
        else if (12 == variableId) {
            setViewmodel((com.fenlelix.chat.contacts.vm.SelectContactActivityViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectContactForChat(@Nullable Boolean SelectContactForChat) {
        this.mSelectContactForChat = SelectContactForChat;
        synchronized(this) {
            // 0x2 falls only within the 0xa mask, so a new flag updates the title and leaves the
            // visibilities alone.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of id 9 first; the rebind itself is only scheduled here and
        // runs later, outside this call.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.fenlelix.chat.contacts.vm.SelectContactActivityViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls only within the 0xd mask, so a new model re-reads showHost and
            // re-registers the observer but does not recompute the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showHost LiveData registered in executeBindings, and its
                // change callback arrives here.
                return onChangeViewmodelShowHost((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowHost(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowHost, int fieldId) {
        // Field id 0 means the LiveData value changed. Setting 0x1 makes the next pass re-run the
        // 0xd block, and returning true lets the base class request that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter racing this pass sets fresh
            // bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selectContactForChat = mSelectContactForChat;
        java.lang.String selectContactForChatStr = null;
        boolean selectContactForChatBoo = false;
        com.fenlelix.chat.contacts.vm.SelectContactActivityViewmodel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowHost = null;
        java.lang.Boolean viewmodelShowHostGet = null;
        boolean viewmodelShowHostBoo = false;
        int viewmodelShowHostViewVISIBLEViewGONE = 0;
        int viewmodelShowHostViewVISIBLEViewGONE1 = 0;

        // Runs for 0x2 or 0x8. Example: setSelectContactForChat(null) gives dirtyFlags 0x2;
        // safeUnbox(null) is false, so the title becomes the create_call string, while TRUE gives
        // new_chat.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read safeUnbox(selectContactForChat)
                    selectContactForChatBoo = androidx.databinding.ViewDataBinding.safeUnbox(selectContactForChat);
                if((dirtyFlags & 0xaL) != 0) {
                    if(selectContactForChatBoo) {
                            // The branch bits 0x10 to 0x200 record which side of each condition
                            // was taken; they are set only on the local copy.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // read safeUnbox(selectContactForChat) ? @string/new_chat : @string/create_call
            selectContactForChatStr = ((selectContactForChatBoo) ? (toolbarTitle.getResources().getString(R.string.new_chat)) : (toolbarTitle.getResources().getString(R.string.create_call)));
        }
        if ((dirtyFlags & 0xdL) != 0) {



                    // A null view model leaves viewmodelShowHost null, so both the value and its
                    // unboxed form fall back to false.
                    if (viewmodel != null) {
                        // read viewmodel.getShowHost()
                        viewmodelShowHost = viewmodel.getShowHost();
                    }
                    // Re-registering slot 0 on every pass moves the observer when the model or its
                    // LiveData object changes; passing null drops the registration.
                    updateLiveDataRegistration(0, viewmodelShowHost);


                    if (viewmodelShowHost != null) {
                        // read viewmodel.showHost.get()
                        viewmodelShowHostGet = viewmodelShowHost.getValue();
                    }
                    // read safeUnbox(viewmodel.showHost.get())
                    viewmodelShowHostBoo = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowHostGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelShowHostBoo) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
            // read safeUnbox(viewmodel.showHost.get()) ? View.VISIBLE : View.GONE
            viewmodelShowHostViewVISIBLEViewGONE = ((viewmodelShowHostBoo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read safeUnbox(viewmodel.showHost.get()) ? View.GONE : View.VISIBLE
            viewmodelShowHostViewVISIBLEViewGONE1 = ((viewmodelShowHostBoo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only under 0xa, so showHost changes never reset the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, selectContactForChatStr);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.lyHost.setVisibility(viewmodelShowHostViewVISIBLEViewGONE);
            this.lyMember.setVisibility(viewmodelShowHostViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
