/*
 * Exposes the single TextView of topic_sub_item_layout and a bindable TopicSubData. The binding is
 * created by inflating that layout or by binding a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default and delegate, so every path ends in
 * ViewDataBinding.bind or inflateInternal with the same layout id. setTopicSubData is left to the
 * concrete binding, and getTopicSubData reads the protected field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.post.model.TopicSubData;

public abstract class TopicSubItemLayoutBinding extends ViewDataBinding {

    /**
     * Protected so the concrete setter can store into it; it is null until a value is stored.
     */
    @androidx.databinding.Bindable
    protected TopicSubData topicSubData;

    @androidx.annotation.NonNull
    public final TextView textView;

    protected TopicSubItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Kept final, so the text view reference is fixed after construction.
        this.textView = textView;
    }


    //bind
    public static TopicSubItemLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // The default component may be null when none was set through DataBindingUtil.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicSubItemLayoutBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the view came from topic_sub_item_layout, since the binding class is
        // looked up by that layout id.
        return (TopicSubItemLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.topic_sub_item_layout);
    }
    //inflate
    @androidx.annotation.NonNull
    public static TopicSubItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    //inflate
    @androidx.annotation.NonNull
    public static TopicSubItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TopicSubItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (TopicSubItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topic_sub_item_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TopicSubItemLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With a null root, no parent layout params are applied and the view stays detached.
        return (TopicSubItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.topic_sub_item_layout, null, false, bindingComponent);
    }

    /**
     * Implemented by the concrete binding; only the stored field is visible here.
     */
    public abstract void setTopicSubData(@androidx.annotation.Nullable TopicSubData topicSubData);

    @androidx.annotation.Nullable
    public TopicSubData getTopicSubData() {
        // Returns the field as stored, or null if nothing was stored.
        return topicSubData;
    }
}
