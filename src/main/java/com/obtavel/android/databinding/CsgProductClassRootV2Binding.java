/*
 * Provides the RecyclerView and ImageView of the csg_product_class_root_v2 layout as typed fields,
 * with no bound variable. inflateFrom ends in ViewDataBinding.inflateInternal for
 * R.layout.csg_product_class_root_v2, while bindView wraps a view already inflated from that
 * layout. The shorter overloads fill in DataBindingUtil's default component and delegate to the
 * longer ones.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public abstract class CsgProductClassRootV2Binding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RecyclerView itemGridRv;

    @androidx.annotation.NonNull
    public final ImageView itemGridRvIcon;

    /**
     * The two views have different declared types, so swapping them fails to compile rather than
     * mixing them up.
     */
    protected CsgProductClassRootV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView itemGridRv
        , ImageView itemGridRvIcon
    ) {
        // The base class is set up first; the two view references are stored after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemGridRv = itemGridRv;
        this.itemGridRvIcon = itemGridRvIcon;
    }

    @androidx.annotation.NonNull
    public static CsgProductClassRootV2Binding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Goes to the (LayoutInflater, Object) overload, because the default component is passed
        // as Object. The layout is inflated with a null parent and not attached.
        return inflateFrom(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static CsgProductClassRootV2Binding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflateFrom(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CsgProductClassRootV2Binding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // A non-null root with attachToRoot true adds the inflated layout to root. With
        // attachToRoot false, root only contributes layout parameters.
        return (CsgProductClassRootV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_class_root_v2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CsgProductClassRootV2Binding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (CsgProductClassRootV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_product_class_root_v2, null, false, bindingComponent);
    }

    public static CsgProductClassRootV2Binding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgProductClassRootV2Binding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // bind looks up the binding by layout id, so view must be the root of a
        // csg_product_class_root_v2 inflation.
        return (CsgProductClassRootV2Binding)bind(bindingComponent, view, R.layout.csg_product_class_root_v2);
    }
}
