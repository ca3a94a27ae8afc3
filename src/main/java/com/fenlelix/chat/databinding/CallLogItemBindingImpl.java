/*
 * Fills one call-log row from its bound values: setCallHistory and setIsmissed store their value,
 * mark a bit in mDirtyFlags and request a rebind, and executeBindings later takes and clears that
 * mask under the object lock and updates only the views whose bits are set. A null or false missed
 * flag selects textColor2 for the name and iconColor3 for the icon tint, while true selects
 * textColor5 and iconColor5. The created text of the CallHistory is passed to
 * BindingAdapter.setDate on the name view. The constructor maps the views and calls invalidateAll,
 * so the first pass writes every bound view.
 */
package com.fenlelix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.fenlelix.chat.home.model.CallHistory;

public class CallLogItemBindingImpl extends CallLogItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the views that have an id but no binding expression fixed slots 3 to 6 in the
        // bindings array; slots 0 to 2 hold the root, tvName and ivWhat.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_what, 3);
        sViewsWithIds.put(R.id.tv_what, 4);
        sViewsWithIds.put(R.id.ly_when, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CallLogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the two bound views at 1 and 2, and the four id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CallLogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices here must match sViewsWithIds and the bound-view order, or the casts
        // below fail or wire the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags of the root and the two bound views once mapping has finished with them.
        this.ivWhat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask instead of OR-ing into it; 0x8 is tested together with
                // the callHistory bit in mask 0x9 and with the ismissed bit in mask 0xa, so both
                // branches run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and true again after any
            // setter that marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the three variable ids this layout declares to their typed setters; a value of
        // the wrong type throws ClassCastException, and any other id returns false so the caller
        // knows it was not handled.
        if (1 == variableId) {
            setCallHistory((com.fenlelix.chat.home.model.CallHistory) variable);
        }
        else if (5 == variableId) {
            setIsmissed((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setIsincoming((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallHistory(@Nullable CallHistory CallHistory) {
        this.mCallHistory = CallHistory;
        synchronized(this) {
            // Bit 0x1 selects the date branch (mask 0x9) in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsmissed(@Nullable Boolean Ismissed) {
        this.mIsmissed = Ismissed;
        synchronized(this) {
            // Bit 0x2 selects the colour branch (mask 0xa) in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsincoming(@Nullable Boolean Isincoming) {
        // Only stores the value: it sets no bit and requests no rebind, and executeBindings never
        // reads it.
        this.mIsincoming = Isincoming;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setter that runs during this
            // pass marks a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlelix.chat.home.model.CallHistory callHistory = mCallHistory;
        java.lang.Boolean ismissed = mIsmissed;
        int ismissedTvColorRes5Ivcolorres5IvcolorRes0 = 0;
        int ismissedTvColorRes2Ivcolorres3IvcolorRes0 = 0;
        boolean ismissed1 = false;
        java.lang.String callHistoryCreated = null;
        android.content.res.ColorStateList ivWhatAndroidColorConvertColorToColorStateListIvcolorres5IvcolorRes0Ivcolorres3 = null;

        // 0xb covers callHistory, ismissed and the invalidate bit; if only isincoming's bit were
        // set, nothing would be read.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                if (callHistory != null) {
                    // read callHistory.created
                    callHistoryCreated = callHistory.getCreated();
                }
            }

            if ((dirtyFlags & 0xaL) != 0) {
                // read !safeUnbox(ismissed)
                ismissed1 = !androidx.databinding.ViewDataBinding.safeUnbox(ismissed);
            if((dirtyFlags & 0xaL) != 0) {
                if(ismissed1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read safeUnbox(ismissed) ? @androidx.annotation.ColorRes(value=@ColorRes("textColor5")) : @androidx.annotation.ColorRes(value=@ColorRes("textColor2"))
            ismissedTvColorRes5Ivcolorres5IvcolorRes0 = ismissed1 ? getColorFromResource(tvName, R.color.textColor2) : getColorFromResource(tvName, R.color.textColor5);
            // read safeUnbox(ismissed) ? @androidx.annotation.ColorRes(value=@ColorRes("iconColor5")) : @androidx.annotation.ColorRes(value=@ColorRes("iconColor3"))
            ismissedTvColorRes2Ivcolorres3IvcolorRes0 = ismissed1 ? getColorFromResource(ivWhat, R.color.iconColor3) : getColorFromResource(ivWhat, R.color.iconColor5);
            // Wraps the single icon colour in a ColorStateList, the type setImageTintList
            // requires.
            ivWhatAndroidColorConvertColorToColorStateListIvcolorres5IvcolorRes0Ivcolorres3 = androidx.databinding.adapters.Converters.convertColorToColorStateList(ismissedTvColorRes2Ivcolorres3IvcolorRes0);
            }
        }
        // Uses the same mask as the computation above, so the colours applied here are always the
        // ones computed in this pass.
        if ((dirtyFlags & 0xaL) != 0) {

                // setImageTintList needs API 21
                if (getBuildSdkInt() >= 21) {
                    this.ivWhat.setImageTintList(ivWhatAndroidColorConvertColorToColorStateListIvcolorres5IvcolorRes0Ivcolorres3);
                }
                this.tvName.setTextColor(ismissedTvColorRes5Ivcolorres5IvcolorRes0);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // callHistoryCreated stays null when callHistory is null, and that null is still
            // passed to setDate.
            com.fenlelix.chat.Utils.BindingAdapter.setDate(this.tvName, callHistoryCreated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callHistory
        flag 1 (0x2L): ismissed
        flag 2 (0x4L): isincoming
        flag 3 (0x8L): null
    flag mapping end*/
}
