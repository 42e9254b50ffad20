/*
 * Data-binding class for the fragment_profile_image_preview layout, exposing its two image views
 * as ivClose and ivProfile. It is abstract: each factory delegates to ViewDataBinding or
 * DataBindingUtil with this layout resource and returns the instance they provide. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated counterparts.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvemex.nkenne.R;

public abstract class FragmentProfileImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivProfile;

    /**
     * The subclass calls this constructor with the views it found. _localFieldCount is passed
     * unchanged to ViewDataBinding.
     */
    protected FragmentProfileImagePreviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivClose, ImageView ivProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivProfile = ivProfile;
    }

    @NonNull
    public static FragmentProfileImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component, so normal callers never handle a component
        // object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to inflateInternal, so the rules of LayoutInflater for
        // attaching apply here.
        return ViewDataBinding.<FragmentProfileImagePreviewBinding>inflateInternal(inflater, R.layout.fragment_profile_image_preview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached: no parent and no attaching.
        return ViewDataBinding.<FragmentProfileImagePreviewBinding>inflateInternal(inflater, R.layout.fragment_profile_image_preview, null, false, component);
    }

    public static FragmentProfileImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileImagePreviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on bind returning the binding type registered for this layout resource.
        return (FragmentProfileImagePreviewBinding)bind(component, view, R.layout.fragment_profile_image_preview);
    }
}
