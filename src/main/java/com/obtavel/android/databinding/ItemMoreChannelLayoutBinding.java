/*
 * Wraps item_more_channel_layout, exposing one TextView, and holds a NewestChannelBean variable.
 * bindView wraps a view already inflated from that layout and inflate creates a new one; both cast
 * ViewDataBinding's result to this type. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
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
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;

public abstract class ItemMoreChannelLayoutBinding extends ViewDataBinding {

    /**
     * Bindable variable read by getBean and stored by the concrete subclass's setBean.
     */
    @Bindable
    protected NewestChannelBean bean;

    @NonNull
    public final TextView nameText;

    /**
     * The single view is stored in a final field and never replaced.
     */
    protected ItemMoreChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    @Nullable
    public NewestChannelBean getBean() {
        // Null until a bean has been stored.
        return bean;
    }

    public abstract void setBean(@Nullable NewestChannelBean bean);

    public static ItemMoreChannelLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMoreChannelLayoutBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Only a root view of item_more_channel_layout yields a binding of this type.
        return (ItemMoreChannelLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_more_channel_layout);
    }

    @NonNull
    public static ItemMoreChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMoreChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMoreChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated, though the three-argument overload above still routes through it.
        return (ItemMoreChannelLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_channel_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMoreChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the returned view is standalone and its
        // layout_ attributes are ignored.
        return (ItemMoreChannelLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more_channel_layout, null, false, bindingComponent);
    }
}
