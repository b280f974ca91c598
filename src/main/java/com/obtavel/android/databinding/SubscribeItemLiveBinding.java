/*
 * Exposes the views of subscribe_item_live, a cover image, a container and four text views, along
 * with one bindable SubscribeContentBean. Static factories bind an inflated view or inflate the
 * layout and cast the result to this type. The getter reads the stored bean. The setter is left to
 * the subclass, which decides how a new bean reaches the views. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class SubscribeItemLiveBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Typed as RoundAngleImageView, not a plain ImageView, so callers can use its own API without
     * a cast.
     */
    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView countText;

    /**
     * Bindable so the data-binding library can track it by property id. The subclass is expected
     * to write it in setSubscribeContent.
     */
    @Bindable
    protected SubscribeContentBean subscribeContent;

    protected SubscribeItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout frameLayout, RoundAngleImageView coverImage, RelativeLayout relativeLayout, TextView titleText, TextView timeText, TextView sourceText, TextView countText) {
        // _localFieldCount is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        this.frameLayout = frameLayout;
        this.coverImage = coverImage;
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.sourceText = sourceText;
        this.countText = countText;
    }

    /**
     * The view must be the root of an inflated subscribe_item_live.
     */
    public static SubscribeItemLiveBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribeItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    public static SubscribeItemLiveBinding bindWithComponent(@NonNull View view,
                                                             @Nullable Object component) {
        // The layout id selects the concrete binding, which is then cast.
        return (SubscribeItemLiveBinding) bind(component, view, R.layout.subscribe_item_live);
    }

    @NonNull
    public static SubscribeItemLiveBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the inflated view layout params and, with attachToRoot true, becomes its
        // parent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static SubscribeItemLiveBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (SubscribeItemLiveBinding) inflateInternal(inflater, R.layout.subscribe_item_live,
                root, attachToRoot, component);
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static SubscribeItemLiveBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // Returns an unattached view with no parent layout params.
        return (SubscribeItemLiveBinding) inflateInternal(inflater, R.layout.subscribe_item_live,
                null, false, component);
    }

    @Nullable
    public SubscribeContentBean getSubscribeContent() {
        // May be null until setSubscribeContent has been called with a bean.
        return subscribeContent;
    }

    /**
     * Declared here but implemented by the subclass for this layout; null is allowed.
     */
    public abstract void setSubscribeContent(@Nullable SubscribeContentBean subscribeContent);
}
