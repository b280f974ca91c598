/*
 * Binds the follow_pinglun_zan_view layout to one SubscribeContentBean and exposes two text views,
 * likeText and commentText. The bean is read through getContent and written through an abstract
 * setter that a concrete subclass implements. Both view references are fixed at construction.
 * inflate builds the layout, bind reuses an already inflated root, and the shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;

public abstract class FollowPinglunZanViewBinding extends ViewDataBinding {
    /**
     * likeText and commentText are both TextViews, so the constructor order decides which view
     * each field holds.
     */
    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView commentText;

    /**
     * Null until setContent stores a bean; getContent returns it unchanged.
     */
    @Bindable
    protected SubscribeContentBean content;

    protected FollowPinglunZanViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView likeText, TextView commentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeText = likeText;
        this.commentText = commentText;
    }

    @Nullable
    public SubscribeContentBean getContent() {
        return content;
    }

    /**
     * Accepts null; how the bean's values reach likeText and commentText is left to the concrete
     * subclass.
     */
    public abstract void setContent(@Nullable SubscribeContentBean content);

    @NonNull
    public static FollowPinglunZanViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowPinglunZanViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object _bindingComponent) {
        // Builds the layout with no parent, so its root layout_ attributes are not applied until
        // it is added to a container.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.follow_pinglun_zan_view, null, false, _bindingComponent);
    }

    @NonNull
    public static FollowPinglunZanViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; root and attachToRoot act as they do for
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowPinglunZanViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.follow_pinglun_zan_view, root, attachToRoot, _bindingComponent);
    }

    public static FollowPinglunZanViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowPinglunZanViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of follow_pinglun_zan_view for the cast to this type to hold.
        return (FollowPinglunZanViewBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.follow_pinglun_zan_view);
    }
}
