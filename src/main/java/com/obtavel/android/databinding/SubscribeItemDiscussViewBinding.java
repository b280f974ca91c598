/*
 * Wraps subscribe_item_discuss_view. It holds a LinearLayout and a TextView, keeps a bindable
 * SubscribeContentBean set through the subclass's setContent, and provides static inflate and bind
 * factories. All of those factories pass this layout id to ViewDataBinding.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;

public abstract class SubscribeItemDiscussViewBinding extends ViewDataBinding {

    /**
     * Non-null references supplied by the subclass constructor.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView discussText;
    /**
     * 组件的数据
     */
    @Bindable
    protected SubscribeContentBean content;

    /**
     * Only stores the two views; the content binding happens in the subclass.
     */
    protected SubscribeItemDiscussViewBinding(Object _bindingComponent,
                                              View _root,
                                              int _localFieldCount,
                                              LinearLayout rootLayout,
                                              TextView discussText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.discussText = discussText;
    }

    /**
     * Implemented by the concrete subclass and accepts null. The parameter is named item, while
     * the field is content.
     */
    public abstract void setContent(@Nullable SubscribeContentBean item);

    /**
     * Null until a subclass has stored content.
     */
    @Nullable
    public SubscribeContentBean getContent() {
        return content;
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static SubscribeItemDiscussViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the caller's parent and attach flag with the default component.
     */
    @NonNull
    public static SubscribeItemDiscussViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. The component and this layout id go straight to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static SubscribeItemDiscussViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_item_discuss_view, root, attachToRoot, component);
    }

    /**
     * With no parent, the returned root is unattached.
     */
    @NonNull
    @Deprecated
    public static SubscribeItemDiscussViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.subscribe_item_discuss_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from subscribe_item_discuss_view.
     */
    public static SubscribeItemDiscussViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind result is cast to this type.
     */
    @Deprecated
    public static SubscribeItemDiscussViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (SubscribeItemDiscussViewBinding)bind(component, view, R.layout.subscribe_item_discuss_view);
    }
}
