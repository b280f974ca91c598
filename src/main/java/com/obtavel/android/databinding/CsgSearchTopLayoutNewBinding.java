/*
 * Exposes the views of the csg_search_top_layout_new layout, among them three ImageViews, a
 * LinearLayout, a TextBannerView and two relative-layout containers, and holds one
 * NewsTopViewModel variable. Instances come from inflateFrom, which inflates
 * R.layout.csg_search_top_layout_new, or from bindView for an already inflated root. The shorter
 * overloads add DataBindingUtil's default component before delegating. View fields are fixed in
 * the constructor. The model sits in mChannel and is supplied through the abstract setChannel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;
import com.obtavel.android.view.bannertextview.TextBannerView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class CsgSearchTopLayoutNewBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected NewsTopViewModel mChannel;

    @androidx.annotation.NonNull
    public final ImageView badgeBg;

    @androidx.annotation.NonNull
    public final LinearLayout menu;

    @androidx.annotation.NonNull
    public final ImageView rightIcon;

    @androidx.annotation.NonNull
    public final RelativeLayout rlSearchPicMode;

    @androidx.annotation.NonNull
    public final ImageView tvMsgCount;

    @androidx.annotation.NonNull
    public final RoundRelativeLayout tvMsgCountBg;

    @androidx.annotation.NonNull
    public final TextBannerView vfLostBanner;

    /**
     * Parameters keep the field order. badgeBg, rightIcon and tvMsgCount are all ImageView, so
     * exchanging any two of those arguments compiles and silently rewires the fields.
     */
    protected CsgSearchTopLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView badgeBg
        , LinearLayout menu
        , ImageView rightIcon
        , RelativeLayout rlSearchPicMode
        , ImageView tvMsgCount
        , RoundRelativeLayout tvMsgCountBg
        , TextBannerView vfLostBanner
    ) {
        // The base class receives the component, root and local field count before any view
        // reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeBg = badgeBg;
        this.menu = menu;
        this.rightIcon = rightIcon;
        this.rlSearchPicMode = rlSearchPicMode;
        this.tvMsgCount = tvMsgCount;
        this.tvMsgCountBg = tvMsgCountBg;
        this.vfLostBanner = vfLostBanner;
    }
    /**
     * Only declared here, so the concrete subclass decides how a model, or null, is applied.
     */
    public abstract void setChannel(@androidx.annotation.Nullable NewsTopViewModel Channel);

    @androidx.annotation.Nullable
    public NewsTopViewModel getChannel() {
        // Returns the field directly, without a copy or null check.
        return mChannel;
    }

    @androidx.annotation.NonNull
    public static CsgSearchTopLayoutNewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The Object-typed default component selects the two-argument overload, which inflates
        // with no parent and attachToRoot false.
        return inflateFrom(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static CsgSearchTopLayoutNewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        // root and attachToRoot pass through unchanged. The added default component may be null
        // when none was registered.
        return inflateFrom(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CsgSearchTopLayoutNewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // Attaches the result to root only when attachToRoot is true and root is non-null.
        // Otherwise root, if present, only supplies layout parameters.
        return (CsgSearchTopLayoutNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_search_top_layout_new, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CsgSearchTopLayoutNewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (CsgSearchTopLayoutNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_search_top_layout_new, null, false, bindingComponent);
    }

    public static CsgSearchTopLayoutNewBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgSearchTopLayoutNewBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // view must be the root of a csg_search_top_layout_new inflation, since bind resolves the
        // binding by that layout id.
        return (CsgSearchTopLayoutNewBinding)bind(bindingComponent, view, R.layout.csg_search_top_layout_new);
    }
}
