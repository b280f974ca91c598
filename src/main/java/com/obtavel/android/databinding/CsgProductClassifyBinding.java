/*
 * Binds the csg_product_classify layout to one CSGProductClassify value and exposes its icon
 * ImageView. The value is read through getClassify and written through an abstract setter that a
 * concrete subclass implements. inflate builds the layout and bind attaches to an existing root of
 * it, and the shorter overloads add the default binding component before delegating.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGProductClassify;

public abstract class CsgProductClassifyBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor and never changed, so it stays tied to the view tree this
     * binding was created for.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Null until setClassify stores a value; getClassify returns it unchanged.
     */
    @Bindable
    protected CSGProductClassify classify;

    protected CsgProductClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }

    @Nullable
    public CSGProductClassify getClassify() {
        return classify;
    }

    /**
     * Accepts null; how a new value is pushed to the views is left to the concrete subclass.
     */
    public abstract void setClassify(@Nullable CSGProductClassify classify);

    @NonNull
    public static CsgProductClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.csg_product_classify, null, false, _bindingComponent);
    }

    @NonNull
    public static CsgProductClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Unlike the one-argument form, this passes root, so the root attributes of the layout are
        // resolved against that parent even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CsgProductClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.csg_product_classify, root, attachToRoot, _bindingComponent);
    }

    public static CsgProductClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductClassifyBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a csg_product_classify layout for the cast to this type to
        // hold.
        return (CsgProductClassifyBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.csg_product_classify);
    }
}
