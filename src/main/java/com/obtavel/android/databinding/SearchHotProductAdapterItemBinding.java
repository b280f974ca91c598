/*
 * Holds the five views of the search_hot_product_adapter_item layout: two images, a name text, an
 * info container and a rounded item layout. The static factories either bind an existing view or
 * inflate the layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes a component, which
 * does the work. A concrete subclass builds the instance and supplies each view through the
 * protected constructor.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class SearchHotProductAdapterItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RoundRelativeLayout itemLayout;

    @NonNull
    public final LinearLayout infoContainer;

    /**
     * The parameter order differs from the field order, so a subclass must pass the views as
     * firstImage, secondImage, nameText, infoContainer, itemLayout.
     */
    protected SearchHotProductAdapterItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView firstImage, ImageView secondImage, TextView nameText
        , LinearLayout infoContainer, RoundRelativeLayout itemLayout) {
        // The superclass must be set up before the final view fields are assigned; each is set
        // exactly once here.
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.nameText = nameText;
        this.infoContainer = infoContainer;
        this.itemLayout = itemLayout;
    }

    /**
     * Binds an existing view using the default binding component.
     */
    public static SearchHotProductAdapterItemBinding bindView(@NonNull View view) {
        // Uses the default component, the same one the inflate overloads use.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view using the given binding component.
     */
    @Deprecated
    public static SearchHotProductAdapterItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding made for this view is not of this
        // type.
        return (SearchHotProductAdapterItemBinding)bind(component, view, R.layout.search_hot_product_adapter_item);
    }

    /**
     * Inflates the layout using the default binding component.
     */
    @NonNull
    public static SearchHotProductAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the default binding component.
     */
    @NonNull
    public static SearchHotProductAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot are passed through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout for the given parent using the given binding component.
     */
    @Deprecated
    @NonNull
    public static SearchHotProductAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the root only supplies layout parameters
        // and the view is returned unattached.
        return (SearchHotProductAdapterItemBinding)inflateInternal(inflater, R.layout.search_hot_product_adapter_item, root, attachToRoot, component);
    }

    /**
     * Inflates the layout using the given binding component.
     */
    @Deprecated
    @NonNull
    public static SearchHotProductAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means no parent layout parameters are applied and
        // the view is not attached anywhere.
        return (SearchHotProductAdapterItemBinding)inflateInternal(inflater, R.layout.search_hot_product_adapter_item, null, false, component);
    }
}
