/*
 * Exposes the eight views of recommend_item_live and one bindable ContentBean. The binding is
 * created by inflating the layout or by binding an existing view. Overloads without a component
 * use DataBindingUtil's default and delegate, so every path reaches ViewDataBinding.bind or
 * inflateInternal with this layout id. setContent is left to the concrete binding, and getContent
 * reads the protected field that binding can write.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class RecommendItemLiveBinding extends ViewDataBinding {

    /**
     * Protected so the concrete setContent can store into it; getContent returns it, and it is
     * null until a value is stored.
     */
    @androidx.databinding.Bindable
    protected ContentBean content;

    @androidx.annotation.NonNull
    public final FrameLayout frameLayout;

    @androidx.annotation.NonNull
    public final RoundAngleImageView roundAngleImage;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final RelativeLayout relativeLayout;

    @androidx.annotation.NonNull
    public final TextView firstText;

    @androidx.annotation.NonNull
    public final TextView secondText;

    @androidx.annotation.NonNull
    public final TextView thirdText;

    @androidx.annotation.NonNull
    public final TextView fourthText;

    protected RecommendItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout frameLayout,
                                       RoundAngleImageView roundAngleImage,
                                       ImageView imageView,
                                       RelativeLayout relativeLayout,
                                       TextView firstText,
                                       TextView secondText,
                                       TextView thirdText,
                                       TextView fourthText) {
        // Passes the observed field count to ViewDataBinding before the view references are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is kept in a final field, so the view references never change after
        // construction.
        this.frameLayout = frameLayout;
        this.roundAngleImage = roundAngleImage;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    //bind
    public static RecommendItemLiveBinding bind(@androidx.annotation.NonNull View view) {
        // Uses the default component, which may be null if none was set through DataBindingUtil.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendItemLiveBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes the view came from recommend_item_live, since the binding class is
        // chosen by that layout id.
        return (RecommendItemLiveBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.recommend_item_live);
    }
    //inflate
    @androidx.annotation.NonNull
    public static RecommendItemLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates detached with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    //inflate
    @androidx.annotation.NonNull
    public static RecommendItemLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecommendItemLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (RecommendItemLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_live, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static RecommendItemLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // A null root means no parent layout params are applied, and the view is not attached
        // anywhere.
        return (RecommendItemLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_item_live, null, false, bindingComponent);
    }

    /**
     * Implemented by the concrete binding; only the stored field is visible here.
     */
    public abstract void setContent(@androidx.annotation.Nullable ContentBean content);

    @androidx.annotation.Nullable
    public ContentBean getContent() {
        // Returns the field as stored, or null if nothing was stored.
        return content;
    }
}
