/*
 * Binds the look_around_head layout and exposes two nested bindings, typed
 * LookAroundHeadCalendarBinding and LookAroundHeadModelBinding, for parts of that layout. The data
 * binding library passes the nested bindings to the protected constructor. Callers get an instance
 * only through the static factories, which inflate the layout or bind an existing view and cast
 * the result to this type.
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

public abstract class LookAroundHeadBinding extends ViewDataBinding {

    /**
     * Final and set once at construction, so this nested binding stays the same object for the
     * life of this binding.
     */
    @NonNull
    public final LookAroundHeadCalendarBinding headerContent;

    @NonNull
    public final LookAroundHeadModelBinding headerExtra;

    protected LookAroundHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LookAroundHeadCalendarBinding headerContent, LookAroundHeadModelBinding headerExtra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContent = headerContent;
        this.headerExtra = headerExtra;
    }

    @NonNull
    public static LookAroundHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LookAroundHeadBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LookAroundHeadBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.look_around_head, null, false, component);
    }

    @NonNull
    public static LookAroundHeadBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LookAroundHeadBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lets layout parameters be built for that parent, unlike the overload
        // without a parent, and attachToRoot true also adds the view to it.
        return (LookAroundHeadBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.look_around_head, root, attachToRoot,
                        component);
    }

    public static LookAroundHeadBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LookAroundHeadBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The view passed in should be the root of an inflated look_around_head layout, since the
        // layout id tells the library which binding to build.
        return (LookAroundHeadBinding) bind(component, view, R.layout.look_around_head);
    }
}
