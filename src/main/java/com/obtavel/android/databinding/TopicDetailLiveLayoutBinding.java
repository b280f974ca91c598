package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * View holder for topic_detail_live_layout with three views and no bindable variable.
 */
public abstract class TopicDetailLiveLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView liveIcon;

    /**
     * The three parameter types all differ, so a reorder breaks the subclass call at compile time
     * rather than silently swapping views.
     */
    protected TopicDetailLiveLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText, LinearLayout infoContainer
        , ImageView liveIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.infoContainer = infoContainer;
        this.liveIcon = liveIcon;
    }

    /**
     * Binds an existing view using the default binding component.
     */
    public static TopicDetailLiveLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view using the given binding component.
     */
    @Deprecated
    public static TopicDetailLiveLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        // Returns the binding for topic_detail_live_layout, and the cast depends on the view
        // coming from that layout.
        return (TopicDetailLiveLayoutBinding)bind(component, view, R.layout.topic_detail_live_layout);
    }

    /**
     * Inflates the layout using the default binding component.
     */
    @NonNull
    public static TopicDetailLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the default binding component.
     */
    @NonNull
    public static TopicDetailLiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the given binding component.
     */
    @Deprecated
    @NonNull
    public static TopicDetailLiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies LayoutParams for the inflated root, and attachToRoot decides
        // whether it is also added.
        return (TopicDetailLiveLayoutBinding)inflateInternal(inflater, R.layout.topic_detail_live_layout, root, attachToRoot, component);
    }

    /**
     * Inflates the layout using the given binding component.
     */
    @Deprecated
    @NonNull
    public static TopicDetailLiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is detached and has no parent LayoutParams.
        return (TopicDetailLiveLayoutBinding)inflateInternal(inflater, R.layout.topic_detail_live_layout, null, false, component);
    }
}
