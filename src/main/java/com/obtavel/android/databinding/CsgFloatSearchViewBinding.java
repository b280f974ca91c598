/*
 * Exposes the views of the csg_float_search_view layout, including an AutoCompleteTextView, a
 * RecyclerView and the drag and float containers, and holds one SearchFloatViewViewModel variable.
 * Instances are created by inflating R.layout.csg_float_search_view through inflateFrom, or by
 * wrapping an existing root view through bindView. Each shorter overload adds DataBindingUtil's
 * default component before delegating. The ten view fields are set once in the constructor. The
 * model is kept in mViewModel and handed over through the abstract setViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.SearchFloatViewViewModel;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.view.DataStatusView;

public abstract class CsgFloatSearchViewBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected SearchFloatViewViewModel mViewModel;

    @androidx.annotation.NonNull
    public final View line;

    @androidx.annotation.NonNull
    public final TextView tvClearText;

    @androidx.annotation.NonNull
    public final TextView cancelBtn;

    @androidx.annotation.NonNull
    public final AutoCompleteTextView searchInput;

    @androidx.annotation.NonNull
    public final DragViewGroup dragLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout parentView;

    @androidx.annotation.NonNull
    public final DataStatusView dataStatuView;

    @androidx.annotation.NonNull
    public final FloatHeaderView headerView;

    @androidx.annotation.NonNull
    public final FloatViewGroup floatParent;

    @androidx.annotation.NonNull
    public final RecyclerView searchList;

    /**
     * Parameter order differs from field order: line, tvClearText and cancelBtn come first among
     * the fields but arrive last here. tvClearText and cancelBtn share the TextView type.
     * searchInput, an AutoCompleteTextView, would also fit a TextView slot. A misordered call
     * therefore compiles, so arguments must follow this list.
     */
    protected CsgFloatSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoCompleteTextView searchInput
        , DragViewGroup dragLayout
        , RelativeLayout parentView
        , DataStatusView dataStatuView
        , FloatHeaderView headerView
        , FloatViewGroup floatParent
        , RecyclerView searchList
        , View line
        , TextView tvClearText
        , TextView cancelBtn
    ) {
        // The base class is initialised with component, root and local field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.tvClearText = tvClearText;
        this.cancelBtn = cancelBtn;
        this.searchInput = searchInput;
        this.dragLayout = dragLayout;
        this.parentView = parentView;
        this.dataStatuView = dataStatuView;
        this.headerView = headerView;
        this.floatParent = floatParent;
        this.searchList = searchList;
    }
    /**
     * Declared here, so the effect of setting a model is defined by the concrete subclass. Null is
     * accepted.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable SearchFloatViewViewModel ViewModel);

    @androidx.annotation.Nullable
    public SearchFloatViewViewModel getViewModel() {
        // Returns the stored reference unchanged.
        return mViewModel;
    }

    @androidx.annotation.NonNull
    public static CsgFloatSearchViewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Resolves to the (LayoutInflater, Object) overload, so the layout is inflated without a
        // parent and left unattached.
        return inflateFrom(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static CsgFloatSearchViewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflateFrom(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CsgFloatSearchViewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the new tree becomes a child of root.
        // Otherwise root, if given, only shapes the layout parameters.
        return (CsgFloatSearchViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_float_search_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CsgFloatSearchViewBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (CsgFloatSearchViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.csg_float_search_view, null, false, bindingComponent);
    }

    public static CsgFloatSearchViewBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CsgFloatSearchViewBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // view is expected to be the root of a csg_float_search_view inflation, because bind
        // resolves the binding by that layout id.
        return (CsgFloatSearchViewBinding)bind(bindingComponent, view, R.layout.csg_float_search_view);
    }
}
