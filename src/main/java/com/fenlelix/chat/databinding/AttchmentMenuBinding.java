/*
 * Exposes the attachment-menu layout's cancel button and four menu rows as typed fields, and
 * provides inflate and bind factories for R.layout.attchment_menu. A subclass locates the views
 * and passes them to the protected constructor, which stores each one in a final field. The layout
 * has no bindable values, so callers only read the fields.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public abstract class AttchmentMenuBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton bntCancel;

    @NonNull
    public final LinearLayout menuCamera;

    @NonNull
    public final LinearLayout menuContact;

    @NonNull
    public final LinearLayout menuDoc;

    @NonNull
    public final LinearLayout menuGallery;

    @NonNull
    public final LinearLayout rlAttachMenu;

    /**
     * Views must be passed in field-name order, bntCancel first and rlAttachMenu last, and a swap
     * between two LinearLayouts would compile unnoticed.
     */
    protected AttchmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton bntCancel, LinearLayout menuCamera, LinearLayout menuContact,
        LinearLayout menuDoc, LinearLayout menuGallery, LinearLayout rlAttachMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bntCancel = bntCancel;
        this.menuCamera = menuCamera;
        this.menuContact = menuContact;
        this.menuDoc = menuDoc;
        this.menuGallery = menuGallery;
        this.rlAttachMenu = rlAttachMenu;
    }

    @NonNull
    public static AttchmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttchmentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object unused) {
        // Inflates with no parent and unattached. The Object argument is passed through as the
        // component.
        return ViewDataBinding.<AttchmentMenuBinding>inflateInternal(inflater, R.layout.attchment_menu, null, false, unused);
    }

    @Nullable
    @Deprecated
    public static AttchmentMenuBinding bind(@NonNull View view, @Nullable Object unused) {
        // The cast is needed because the base bind returns ViewDataBinding for the attchment_menu
        // layout.
        return (AttchmentMenuBinding)bind(unused, view, R.layout.attchment_menu);
    }

    @NonNull
    public static AttchmentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttchmentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        // root supplies layout params, and attachToRoot decides whether the tree is added to it.
        return ViewDataBinding.<AttchmentMenuBinding>inflateInternal(inflater, R.layout.attchment_menu, root, attachToRoot, unused);
    }

    @Nullable
    public static AttchmentMenuBinding bind(@NonNull View view) {
        // Annotated @Nullable, so callers should check the result before using the menu fields.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
