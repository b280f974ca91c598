/*
 * Gives typed access to the fourteen views of fragment_public_try_advance_layout, together with
 * one bindable PublicTryAdvanceShareModel. The views include several text views for title, source,
 * counts, date, description and tag, three images, a NormalArticleTimeView and the layout
 * containers. The bindable value is kept in the field shareModel but is reached through setModel
 * and getModel. The inflate and bind overloads all reach ViewDataBinding with this layout's id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.share.business.model.PublicTryAdvanceShareModel;
import com.obtavel.android.share.business.view.NormalArticleTimeView;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class PublicTryAdvanceLayoutBinding extends ViewDataBinding {
    /**
     * The field name differs from its accessors: getModel returns it, and the concrete subclass's
     * setModel has to write here for that getter to see the value. It starts as null.
     */
    @Bindable
    protected PublicTryAdvanceShareModel shareModel;
    @NonNull
    public final TextView shareTitle;
    @NonNull
    public final TextView shareSource;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final RoundAngleImageView articleCover;
    @NonNull
    public final TextView readCount;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final NormalArticleTimeView timeView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final RoundRelativeLayout roundLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView tagText;

    /**
     * The fourteen views arrive in this order, and TextView appears eight times. Reordering any
     * two TextView parameters compiles cleanly but binds the wrong text view to each field, for
     * example likeCount against commentCount.
     */
    protected PublicTryAdvanceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView shareTitle, TextView shareSource,
            ImageView coverImage, TextView likeCount, TextView commentCount, RoundAngleImageView articleCover,
            TextView readCount, TextView dateText, NormalArticleTimeView timeView, RelativeLayout contentLayout,
            ImageView playIcon, RoundRelativeLayout roundLayout, TextView descText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareTitle = shareTitle;
        this.shareSource = shareSource;
        this.coverImage = coverImage;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.articleCover = articleCover;
        this.readCount = readCount;
        this.dateText = dateText;
        this.timeView = timeView;
        this.contentLayout = contentLayout;
        this.playIcon = playIcon;
        this.roundLayout = roundLayout;
        this.descText = descText;
        this.tagText = tagText;
    }

    /**
     * Implemented by the concrete subclass. Its parameter is named model, but the value it keeps
     * has to end up in shareModel.
     */
    public abstract void setModel(@Nullable PublicTryAdvanceShareModel model);

    @Nullable
    public PublicTryAdvanceShareModel getModel() {
        // Returns shareModel, so it reports null until setModel has stored a value there.
        return shareModel;
    }

    @NonNull
    public static PublicTryAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload with the default component; the layout
        // is inflated with no parent.
        return PublicTryAdvanceLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PublicTryAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The public overload that takes a parent ends here, and this is where
        // fragment_public_try_advance_layout is fixed as the layout.
        return (PublicTryAdvanceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_public_try_advance_layout, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PublicTryAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false: the one-argument inflate follows this path, so the
        // root's declared layout parameters are not resolved against a parent.
        return (PublicTryAdvanceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_public_try_advance_layout, null, false, component);
    }

    @NonNull
    public static PublicTryAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A fragment inflating into its container usually passes the container with attachToRoot
        // false. The container still supplies layout parameters, and attaching the view is left to
        // the caller.
        return PublicTryAdvanceLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PublicTryAdvanceLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast depends on ViewDataBinding.bind building this type's implementation for
        // fragment_public_try_advance_layout.
        return (PublicTryAdvanceLayoutBinding) bind(_bindingComponent, view, R.layout.fragment_public_try_advance_layout);
    }

    public static PublicTryAdvanceLayoutBinding bind(@NonNull View view) {
        // The view passed in has to be the root of an already inflated
        // fragment_public_try_advance_layout; nothing is inflated here.
        return PublicTryAdvanceLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
}
