/*
 * Declares the welcome screen's view references plus three bindable values (nickname, member id
 * and user level) that a subclass turns into view text and visibility. Views are final and set
 * once in the constructor. The values live in protected fields whose setters are abstract, so the
 * subclass decides which flags and notifications a change triggers, while the getters here just
 * return the last stored value. The inflate and bind overloads all target
 * R.layout.activity_welcome.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final LinearLayout containerSuccess;

    @NonNull
    public final LinearLayout host;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final CircleView lyProfilePho;

    /**
     * Bindable values are meant to change through the subclass setters. Writing the protected
     * field directly stores the value but requests no rebind.
     */
    @Bindable
    protected String mNickname;

    /**
     * Boxed Integer so it can be null; the subclass unboxes null as 0.
     */
    @Bindable
    protected Integer mMemberid;

    @Bindable
    protected Integer mUserlevel;

    @NonNull
    public final LinearLayout memberNote;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    /**
     * Parameters follow field-name order, btnContinue first and tvPrivacy last, and the subclass
     * must pass its views in exactly these positions.
     */
    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnContinue, LinearLayout containerSuccess, LinearLayout host,
        AppCompatImageView ivAvatar, CircleView lyProfilePho, LinearLayout memberNote,
        ConstraintLayout rootLayout, AppCompatTextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.containerSuccess = containerSuccess;
        this.host = host;
        this.ivAvatar = ivAvatar;
        this.lyProfilePho = lyProfilePho;
        this.memberNote = memberNote;
        this.rootLayout = rootLayout;
        this.tvPrivacy = tvPrivacy;
    }

    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind; the getter only
     * returns the stored field.
     */
    public abstract void setNickname(@Nullable String nickname);
    @Nullable
    public String getNickname() {
        return mNickname;
    }

    public abstract void setMemberid(@Nullable Integer memberid);
    @Nullable
    public Integer getMemberid() {
        return mMemberid;
    }

    /**
     * Same pattern as the other two values: the subclass setter stores the level and triggers the
     * visibility update, and the getter returns it unchanged.
     */
    public abstract void setUserlevel(@Nullable Integer userlevel);
    @Nullable
    public Integer getUserlevel() {
        return mUserlevel;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object unused) {
        // Inflates with no parent and unattached. The Object argument is passed through as the
        // binding component.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, unused);
    }

    @Nullable
    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object unused) {
        // The cast is needed because the base bind returns ViewDataBinding for the
        // activity_welcome layout.
        return (ActivityWelcomeBinding)bind(unused, view, R.layout.activity_welcome);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        // root supplies layout params, and attachToRoot decides whether the new tree is added to
        // it.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, unused);
    }

    @Nullable
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        // Annotated @Nullable, so callers should check the result before use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
