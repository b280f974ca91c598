/*
 * Typed handle for the edit_content_layout editor screen. It exposes the title and content
 * EditTexts, a toolbar, a bottom panel and several floating views. It also holds three nested
 * bindings for included layouts, a ViewStubProxy and an EditContentViewModel variable. Instances
 * come from inflating the layout or from binding its already inflated root, and either way
 * ViewDataBinding resolves the concrete class from the layout id. Every view and nested-binding
 * reference is final and set once, so only the view model changes over the binding's life.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.editor.view.DistinguishFloatView;
import com.obtavel.android.editor.view.EditContentFloatSubject;
import com.obtavel.android.editor.view.SearchFloatView;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditContentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DistinguishFloatView distinguishView;
    @NonNull
    public final EditText titleEdit;
    @NonNull
    public final RoundLinearLayout toolbarLayout;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final RelativeLayout containerLayout;
    /**
     * This is the binding of an included layout rather than a View. Its views are reached through
     * its own fields, and its root lies inside this layout's tree.
     */
    @NonNull
    public final EditAddProductBinding addProductView;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final View shadowView;
    @NonNull
    public final RoundTextView submitText;
    /**
     * Wraps a ViewStub, so the stub's view and binding exist only after it is inflated. Check
     * isInflated(), or check getBinding() for null, before touching them.
     */
    @NonNull
    public final ViewStubProxy contentBinding;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final SwiptRecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout panelLayout;
    /**
     * A nested binding of another included layout, handled the same way as addProductView and
     * bottomBinding.
     */
    @NonNull
    public final EditContentCommunityBinding floatBinding;
    @NonNull
    public final SearchFloatView searchView;
    @NonNull
    public final EditContentFloatSubject floatSubject;
    /**
     * The third nested binding. Its fields give direct access to the included layout's views
     * without a findViewById call.
     */
    @NonNull
    public final EditContentTopicViewBinding bottomBinding;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    /**
     * Bindable property viewModel. It is not assigned in this class, so it is null until a
     * setViewModel implementation stores one.
     */
    @Bindable
    protected EditContentViewModel viewModel;

    /**
     * The 22 arguments are stored in the order given. Several pairs share a type: two Views, two
     * ConstraintLayouts, two EditTexts, two ImageViews and two TextViews. A reordered call
     * therefore compiles but swaps those views, for example titleEdit with contentEdit.
     */
    protected EditContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, ConstraintLayout rootLayout, DistinguishFloatView distinguishView, EditText titleEdit, RoundLinearLayout toolbarLayout, EditText contentEdit, RelativeLayout containerLayout, EditAddProductBinding addProductView, ImageView leftImage, ImageView rightImage, View shadowView, RoundTextView submitText, ViewStubProxy contentBinding, LinearLayout bottomLayout, SwiptRecyclerView recyclerView, ConstraintLayout panelLayout, EditContentCommunityBinding floatBinding, SearchFloatView searchView, EditContentFloatSubject floatSubject, EditContentTopicViewBinding bottomBinding, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.rootLayout = rootLayout;
        this.distinguishView = distinguishView;
        this.titleEdit = titleEdit;
        this.toolbarLayout = toolbarLayout;
        this.contentEdit = contentEdit;
        this.containerLayout = containerLayout;
        this.addProductView = addProductView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.shadowView = shadowView;
        this.submitText = submitText;
        this.contentBinding = contentBinding;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.panelLayout = panelLayout;
        this.floatBinding = floatBinding;
        this.searchView = searchView;
        this.floatSubject = floatSubject;
        this.bottomBinding = bottomBinding;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public static EditContentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of edit_content_layout. The nested bindings and the stub proxy
        // are built as part of this same bind call.
        return (EditContentLayoutBinding)ViewDataBinding.bind(component, view, R.layout.edit_content_layout);
    }

    @NonNull
    public static EditContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot has no parent to attach to and the root's layout_
        // attributes are not applied.
        return (EditContentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static EditContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument inflate with no parent and no attachment.
        return (EditContentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_layout, null, false, component);
    }

    @Nullable
    public EditContentViewModel getViewModel() {
        // Reads back the last stored model, or null when none has been set.
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete binding for this layout decides how a new or null model reaches
     * the views.
     */
    public abstract void setViewModel(@Nullable EditContentViewModel viewModel);
}
