package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Abstract view holder for recommend_item_list_live. Its one bound variable is contentBean, which
 * the subclass's setContentBean stores.
 */
public abstract class RecommendItemListLiveBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RoundAngleImageView picture;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @Bindable
    protected ContentBean contentBean;

    /**
     * Arguments arrive as picture, title, container, subtitle, icon, not in field order. title and
     * subtitle are both TextView, so swapping them compiles and mislabels the views.
     */
    protected RecommendItemListLiveBinding(Object bindingComponent, View root, int localFieldCount
        , RoundAngleImageView picture, TextView title, LinearLayout container
        , TextView subtitle, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.picture = picture;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    /**
     * Binds an existing view using the default binding component.
     */
    public static RecommendItemListLiveBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view using the given binding component.
     */
    @Deprecated
    public static RecommendItemListLiveBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds only a view inflated from recommend_item_list_live, since the layout id selects
        // the binding type returned.
        return (RecommendItemListLiveBinding)bind(component, view, R.layout.recommend_item_list_live);
    }

    /**
     * Inflates the layout using the default binding component.
     */
    @NonNull
    public static RecommendItemListLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the default binding component.
     */
    @NonNull
    public static RecommendItemListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the given binding component.
     */
    @Deprecated
    @NonNull
    public static RecommendItemListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecommendItemListLiveBinding)inflateInternal(inflater, R.layout.recommend_item_list_live, root, attachToRoot, component);
    }

    /**
     * Inflates the layout using the given binding component.
     */
    @Deprecated
    @NonNull
    public static RecommendItemListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and attachToRoot false return a detached view whose root layout attributes get
        // no parent LayoutParams.
        return (RecommendItemListLiveBinding)inflateInternal(inflater, R.layout.recommend_item_list_live, null, false, component);
    }

    /**
     * Null until a content bean is set, and null again if null is set.
     */
    @Nullable
    public ContentBean getContentBean() {
        return contentBean;
    }

    /**
     * Sets the content bound to this layout.
     *
     * @param contentBean content to bind to the view.
     */
    public abstract void setContentBean(@Nullable ContentBean contentBean);
}
