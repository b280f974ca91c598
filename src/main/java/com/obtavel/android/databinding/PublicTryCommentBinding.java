/*
 * Gives typed access to the views of public_try_comment, including a MonitorIMMLayout and a
 * ReplyView2. The binding is created by inflating that layout or by binding a view already built
 * from it. Every static factory ends in ViewDataBinding.bind or inflateInternal with the same
 * layout id, and the overloads without a component supply DataBindingUtil.getDefaultComponent().
 * No @Bindable variables are declared, so callers drive these views directly through the fields.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;

public abstract class PublicTryCommentBinding extends ViewDataBinding{
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final MonitorIMMLayout monitorLayout;
    @NonNull
    public final ReplyView2 replyView;
    @NonNull
    public final TextView submitText;

    /**
     * Parameters map to fields by position: textView becomes submitText and textView2 becomes
     * cancelText. Swapping those two TextView arguments would exchange the views without a compile
     * error.
     */
    protected PublicTryCommentBinding(Object obj, View view, int i2, ImageView imageView, LinearLayout linearLayout, ReplyView2 replyView2, MonitorIMMLayout monitorIMMLayout, TextView textView, TextView textView2, FrameLayout frameLayout) {
        super(obj, view, i2);
        this.closeIcon = imageView;
        this.inputLayout = linearLayout;
        this.replyView = replyView2;
        this.monitorLayout = monitorIMMLayout;
        this.submitText = textView;
        this.cancelText = textView2;
        this.containerLayout = frameLayout;
    }

    /**
     * Expects the root view of an already inflated public_try_comment; no inflation takes place.
     */
    public static PublicTryCommentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PublicTryCommentBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast depends on the mapper returning this type for R.layout.public_try_comment, the
        // id every factory in this class shares.
        return (PublicTryCommentBinding) ViewDataBinding.bind(obj, view, R.layout.public_try_comment);
    }

    @NonNull
    public static PublicTryCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicTryCommentBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z decides whether the inflated root is attached to viewGroup right away; with false,
        // viewGroup only provides layout params.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PublicTryCommentBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PublicTryCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.public_try_comment, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static PublicTryCommentBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and false, so the root comes back detached and its layout params
        // stay unresolved until the caller adds it to a container.
        return (PublicTryCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.public_try_comment, null, false, obj);
    }
}
