/*
 * Wraps the community_hot_layout view tree and exposes its one banner view as a typed field. An
 * instance comes from inflate, which builds the layout, or from bind, which attaches to a view
 * that is already the root of that layout. The short overloads only add the default binding
 * component and then call the four-argument forms, and those forms hand the work to
 * ViewDataBinding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public abstract class CommunityHotBinding extends ViewDataBinding {
    /**
     * Declared non-null and final, and assigned once by the constructor, so callers can use it
     * without a null check.
     */
    @NonNull
    public final RecyclerViewBanner banner;

    protected CommunityHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerViewBanner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    @NonNull
    public static CommunityHotBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent() returns the app-wide component, which is null
        // unless one was registered through setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityHotBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the returned root has no parent, and its
        // layout_ attributes are not applied until a caller adds it to a ViewGroup.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.community_hot_layout, null, false, _bindingComponent);
    }

    @NonNull
    public static CommunityHotBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommunityHotBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.community_hot_layout, root, attachToRoot, _bindingComponent);
    }

    public static CommunityHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityHotBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view passed in must be the root inflated from community_hot_layout, because the cast
        // assumes the binding found for that layout id is this type.
        return (CommunityHotBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.community_hot_layout);
    }
}
