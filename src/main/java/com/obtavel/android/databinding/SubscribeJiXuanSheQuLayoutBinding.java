/*
 * Holds six views of the subscribe_ji_xuan_she_qu_layout layout: two ConstraintLayouts, a header
 * LinearLayout, a RecyclerView and two text views. It declares no bindable variable, so callers
 * use it only to reach these views. Static factories either bind an existing view or inflate the
 * layout. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones that call bind or inflateInternal and cast the result.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class SubscribeJiXuanSheQuLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Parameters arrive in the same order as the fields, so a subclass passes rootLayout,
     * headerContainer, recyclerList, contentLayout, firstText, secondText.
     */
    protected SubscribeJiXuanSheQuLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout, LinearLayout headerContainer, RecyclerView recyclerList
        , ConstraintLayout contentLayout, TextView firstText, TextView secondText) {
        // The base class must be set up first; each final view field below is then assigned
        // exactly once.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.recyclerList = recyclerList;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Binds an existing view using the default binding component.
     */
    public static SubscribeJiXuanSheQuLayoutBinding bindView(@NonNull View view) {
        // Chooses the default component so callers need not supply one.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view using the given binding component.
     */
    @Deprecated
    public static SubscribeJiXuanSheQuLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        // bind returns the base binding type, and the cast throws ClassCastException if the view
        // was bound to a different binding class.
        return (SubscribeJiXuanSheQuLayoutBinding)bind(component, view, R.layout.subscribe_ji_xuan_she_qu_layout);
    }

    /**
     * Inflates the layout using the default binding component.
     */
    @NonNull
    public static SubscribeJiXuanSheQuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the default binding component.
     */
    @NonNull
    public static SubscribeJiXuanSheQuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the given binding component.
     */
    @Deprecated
    @NonNull
    public static SubscribeJiXuanSheQuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return (SubscribeJiXuanSheQuLayoutBinding)inflateInternal(inflater, R.layout.subscribe_ji_xuan_she_qu_layout, root, attachToRoot, component);
    }

    /**
     * Inflates the layout using the given binding component.
     */
    @Deprecated
    @NonNull
    public static SubscribeJiXuanSheQuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent with attachToRoot false means no parent layout parameters are applied to
        // the inflated root.
        return (SubscribeJiXuanSheQuLayoutBinding)inflateInternal(inflater, R.layout.subscribe_ji_xuan_she_qu_layout, null, false, component);
    }
}
