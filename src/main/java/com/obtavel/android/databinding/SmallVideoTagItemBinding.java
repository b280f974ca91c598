/*
 * Binding for the item_small_video_tag_layout layout, made of a single TextView and one
 * SmallVideoTagDataModel variable. The model is kept in a protected @Bindable field, read through
 * getTagModel and set only through the abstract setTagModel. The short bind and inflate overloads
 * fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that call
 * ViewDataBinding.bind or inflateInternal with the layout id.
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
import com.obtavel.android.video.model.SmallVideoTagDataModel;

public abstract class SmallVideoTagItemBinding extends ViewDataBinding {

    /**
     * This constructor leaves it unset, so it starts null until setTagModel runs.
     */
    @Bindable
    protected SmallVideoTagDataModel tagModel;

    @NonNull
    public final TextView tagText;

    /**
     * The one child view is stored after ViewDataBinding has been given the component, root and
     * local field count.
     */
    protected SmallVideoTagItemBinding(Object obj, View view, int i2, TextView textView) {
        super(obj, view, i2);
        this.tagText = textView;
    }

    public static SmallVideoTagItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmallVideoTagItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmallVideoTagItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (SmallVideoTagItemBinding) ViewDataBinding.bind(obj, view, R.layout.item_small_video_tag_layout);
    }

    @NonNull
    public static SmallVideoTagItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the last model set, or null if none has been.
     */
    @Nullable
    public SmallVideoTagDataModel getTagModel() {
        return this.tagModel;
    }

    @Deprecated
    @NonNull
    public static SmallVideoTagItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SmallVideoTagItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_small_video_tag_layout, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static SmallVideoTagItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Passing true adds the tag view to the parent. Passing false only uses the parent, if
        // any, for layout parameters.
        return (SmallVideoTagItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_small_video_tag_layout, viewGroup, z, obj);
    }

    /**
     * Abstract; the concrete binding decides how the model updates the tag text, and null is
     * accepted.
     */
    public abstract void setTagModel(@Nullable SmallVideoTagDataModel smallVideoTagDataModel);
}
