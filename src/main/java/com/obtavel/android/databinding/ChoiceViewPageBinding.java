/*
 * Holds typed references to the views of the choice_view_page_layout2 layout, namely a ViewPager,
 * a RoundRelativeLayout and three LinearLayouts, and offers static entry points that either
 * inflate that layout or attach to a view already inflated from it. Each entry point without a
 * component passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart calls the ViewDataBinding helper with the fixed layout id. A concrete subclass hands
 * the located view instances to the protected constructor.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class ChoiceViewPageBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final LinearLayout firstLayout;
    @androidx.annotation.NonNull
    public final LinearLayout secondLayout;
    @androidx.annotation.NonNull
    public final LinearLayout thirdLayout;
    @androidx.annotation.NonNull
    public final RoundRelativeLayout roundLayout;
    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    /**
     * The first three arguments go to the ViewDataBinding base, where the count is the number of
     * observable fields the subclass watches; the view arguments are stored in final fields.
     */
    protected ChoiceViewPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout firstLayout,LinearLayout secondLayout,LinearLayout thirdLayout,RoundRelativeLayout roundLayout,ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.roundLayout = roundLayout;
        this.viewPager = viewPager;
    }

    public static ChoiceViewPageBinding bindView(@androidx.annotation.NonNull View view) {
        // Whatever component was set globally through DataBindingUtil applies here, and it may be
        // null when none was set.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoiceViewPageBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The base bind call creates the binding for this view against the fixed layout id, and
        // the result is cast to this type.
        return ((ChoiceViewPageBinding)bind(bindingComponent, view, R.layout.choice_view_page_layout2));
    }

    @androidx.annotation.NonNull
    public static ChoiceViewPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ChoiceViewPageBinding inflateToParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to the given parent; with false the
        // parent only supplies layout parameters.
        return inflateToParentWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ChoiceViewPageBinding inflateToParentWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ChoiceViewPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.choice_view_page_layout2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
     public static ChoiceViewPageBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // A null parent and attachToRoot false give a detached root whose layout parameters are
        // not resolved against any parent, so the caller must add it to a hierarchy itself.
        return (ChoiceViewPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.choice_view_page_layout2, null, false, bindingComponent);
    }
}
