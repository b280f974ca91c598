/*
 * Binding for the newest_channel_view layout: a title TextView, an icon ImageView and a
 * ChannelRecyclerView, plus one ChannelController variable. The controller is kept in a protected
 * @Bindable field, read through getViewModel and replaced only through the abstract setViewModel.
 * The bind and inflate overloads without a component insert DataBindingUtil.getDefaultComponent()
 * and forward to the component-taking overloads. Those call ViewDataBinding.bind or
 * inflateInternal with the layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelController;
import com.obtavel.image.view.ChannelRecyclerView;

public abstract class NewestChannelViewBinding extends ViewDataBinding {
    /**
     * Not set by this constructor, so it holds null until setViewModel runs.
     */
    @Bindable
    protected ChannelController viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView channelIcon;
    @NonNull
    public final ChannelRecyclerView channelList;

    /**
     * The views are assigned by parameter order: the text view, then the image, then the channel
     * list.
     */
    protected NewestChannelViewBinding(Object obj, View view, int i2, TextView textView, ImageView imageView, ChannelRecyclerView channelRecyclerView) {
        super(obj, view, i2);
        this.titleText = textView;
        this.channelIcon = imageView;
        this.channelList = channelRecyclerView;
    }

    public static NewestChannelViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Can be null, for example right after inflation and before any controller has been set.
     */
    @Nullable
    public ChannelController getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static NewestChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewestChannelViewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (NewestChannelViewBinding) ViewDataBinding.bind(obj, view, R.layout.newest_channel_view);
    }

    /**
     * Abstract; the concrete binding supplies how the controller is stored and pushed into the
     * views, and null is allowed.
     */
    public abstract void setViewModel(@Nullable ChannelController channelController);

    @NonNull
    public static NewestChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewestChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (NewestChannelViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.newest_channel_view, null, false, obj);
    }

    /**
     * This is the overload that every other inflate path here ends in, apart from the parentless
     * one.
     */
    @Deprecated
    @NonNull
    public static NewestChannelViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (NewestChannelViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.newest_channel_view, viewGroup, z, obj);
    }
}
