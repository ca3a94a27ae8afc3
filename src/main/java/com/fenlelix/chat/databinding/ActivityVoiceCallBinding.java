/*
 * Declares the typed view references for the voice-call screen, plus static entry points that
 * either inflate that layout or attach to an already-inflated view. Every view field is final and
 * is assigned once in the protected constructor, which a concrete subclass calls with the views it
 * has located in the inflated hierarchy. The inflate overloads all end in inflateInternal with
 * R.layout.activity_voice_call. The bind overloads resolve the binding for that same layout, so
 * callers get this type without casting.
 */
package com.fenlelix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;
import com.github.florent37.shapeofview.shapes.CircleView;

/**
 * Abstract because the view lookup and the rebind logic live in a subclass, while callers hold
 * this type.
 */
public abstract class ActivityVoiceCallBinding extends ViewDataBinding {

    /**
     * The views are public final fields, read directly by callers and never reassigned after
     * construction.
     */
    @NonNull
    public final LinearLayout btnAcceptCall;

    @NonNull
    public final AppCompatImageView btnEndCall;

    @NonNull
    public final LinearLayout btnRejectCall;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivMic;

    @NonNull
    public final AppCompatImageView ivSpeaker;

    @NonNull
    public final LinearLayoutCompat lyCallDetails;

    @NonNull
    public final ConstraintLayout lyIncommingCall;

    @NonNull
    public final LinearLayout lyIncommingCallDetails;

    @NonNull
    public final ConstraintLayout lyOngoingCall;

    @NonNull
    public final LinearLayout lyOngoingCallDetails;

    @NonNull
    public final ConstraintLayout lyOptions;

    @NonNull
    public final LinearLayout optMic;

    @NonNull
    public final LinearLayout optSpeaker;

    @NonNull
    public final ConstraintLayout outside;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvCallerName;

    @NonNull
    public final AppCompatTextView tvCallingNum;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvSpeaker;

    @NonNull
    public final CircleView viewProfile;

    /**
     * Parameters come in field-name order, btnAcceptCall first and viewProfile last, not in layout
     * order. A subclass must pass each view in exactly this position: swapping two views of the
     * same class would still compile and bind the wrong widget. The subclass shown passes 0 for
     * _localFieldCount.
     */
    protected ActivityVoiceCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout btnAcceptCall, AppCompatImageView btnEndCall, LinearLayout btnRejectCall,
        Chronometer chronometer, AppCompatImageView ivAvatar, AppCompatImageView ivMic,
        AppCompatImageView ivSpeaker, LinearLayoutCompat lyCallDetails,
        ConstraintLayout lyIncommingCall, LinearLayout lyIncommingCallDetails,
        ConstraintLayout lyOngoingCall, LinearLayout lyOngoingCallDetails,
        ConstraintLayout lyOptions, LinearLayout optMic, LinearLayout optSpeaker,
        ConstraintLayout outside, ConstraintLayout rootLayout, AppCompatTextView tvCallerName,
        AppCompatTextView tvCallingNum, AppCompatTextView tvName, AppCompatTextView tvSpeaker,
        CircleView viewProfile) {
        // The base records the root view and the binding component; the view fields are then
        // copied one to one.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAcceptCall = btnAcceptCall;
        this.btnEndCall = btnEndCall;
        this.btnRejectCall = btnRejectCall;
        this.chronometer = chronometer;
        this.ivAvatar = ivAvatar;
        this.ivMic = ivMic;
        this.ivSpeaker = ivSpeaker;
        this.lyCallDetails = lyCallDetails;
        this.lyIncommingCall = lyIncommingCall;
        this.lyIncommingCallDetails = lyIncommingCallDetails;
        this.lyOngoingCall = lyOngoingCall;
        this.lyOngoingCallDetails = lyOngoingCallDetails;
        this.lyOptions = lyOptions;
        this.optMic = optMic;
        this.optSpeaker = optSpeaker;
        this.outside = outside;
        this.rootLayout = rootLayout;
        this.tvCallerName = tvCallerName;
        this.tvCallingNum = tvCallingNum;
        this.tvName = tvName;
        this.tvSpeaker = tvSpeaker;
        this.viewProfile = viewProfile;
    }

    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object unused) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent. The deprecated Object argument is passed straight through as the component.
        return ViewDataBinding.<ActivityVoiceCallBinding>inflateInternal(inflater, R.layout.activity_voice_call, null, false, unused);
    }

    @Nullable
    @Deprecated
    public static ActivityVoiceCallBinding bind(@NonNull View view, @Nullable Object unused) {
        // The cast is needed because the base bind returns ViewDataBinding. The view is resolved
        // against the activity_voice_call layout id.
        return (ActivityVoiceCallBinding) bind(unused, view, R.layout.activity_voice_call);
    }

    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
        // Passing root lets the inflater build layout params for the new root view even when
        // attachToRoot is false.
        return ViewDataBinding.<ActivityVoiceCallBinding>inflateInternal(inflater, R.layout.activity_voice_call, root, attachToRoot, unused);
    }

    @Nullable
    public static ActivityVoiceCallBinding bind(@NonNull View view) {
        // Annotated @Nullable, so callers should check the result before touching its fields.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
