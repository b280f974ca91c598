/*
 * Exposes the eleven views of the edit_content_topic_view layout as final fields of a data binding
 * object, including a HorizontalScrollView, a RoundTextView and four RelativeLayouts. Instances
 * come from the static factories. These inflate the layout, or bind to a view that already holds
 * it, by handing the edit_content_topic_view id to ViewDataBinding and casting the result. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent(). No
 * bindable variables exist, so the class carries view references and nothing else.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditContentTopicViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final RoundTextView topicButton;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final RelativeLayout fourthLayout;
    @NonNull
    public final HorizontalScrollView topicScroll;

    /**
     * Parameters are positional. The four RelativeLayouts must come as firstLayout and
     * secondLayout, then thirdLayout and fourthLayout after topicButton, and the three ImageViews
     * must likewise keep their order, because same-typed swaps compile silently.
     */
    protected EditContentTopicViewBinding(Object obj, View view, int i, ImageView firstImage, LinearLayout linearContainer, ImageView secondImage, ImageView thirdImage, TextView labelText, RelativeLayout firstLayout, RelativeLayout secondLayout, RoundTextView topicButton, RelativeLayout thirdLayout, RelativeLayout fourthLayout, HorizontalScrollView topicScroll) {
        super(obj, view, i);
        this.firstImage = firstImage;
        this.linearContainer = linearContainer;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.labelText = labelText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.topicButton = topicButton;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.topicScroll = topicScroll;
    }

    @NonNull
    public static EditContentTopicViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditContentTopicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EditContentTopicViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_topic_view, null, false, component);
    }

    @NonNull
    public static EditContentTopicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditContentTopicViewBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the inflated root is added to parent. With false, parent still
        // supplies layout parameters for the root, but the root is not added.
        return (EditContentTopicViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_topic_view, parent, attachToParent, component);
    }

    public static EditContentTopicViewBinding bindView(@NonNull View view) {
        // Expects a view inflated from edit_content_topic_view, since the layout id passed to bind
        // is fixed.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditContentTopicViewBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (EditContentTopicViewBinding) ViewDataBinding.bind(component, view, R.layout.edit_content_topic_view);
    }
}
