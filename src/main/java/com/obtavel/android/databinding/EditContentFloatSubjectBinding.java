/*
 * Binds the edit_content_float_subject layout, exposing its search input, drag and float
 * containers, header, divider and title as typed views, plus one bindable
 * EditContentSubhectFloatViewModel. Creation goes through bindView or inflateView, whose forms
 * without a component add DataBindingUtil's default component before reaching ViewDataBinding.bind
 * or inflateInternal with this layout id. The view model is set afterwards through the abstract
 * setViewModel, which a concrete subclass implements, and getViewModel just returns the protected
 * field.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditContentSubhectFloatViewModel;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public abstract class EditContentFloatSubjectBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final DragViewGroup dragView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FloatHeaderView headerView;

    @NonNull
    public final FloatViewGroup floatGroup;

    /**
     * Typed as a plain View, so only generic View operations are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected EditContentSubhectFloatViewModel viewModel;

    /**
     * Assigns each view to its field in declaration order once ViewDataBinding has been set up by
     * super.
     */
    protected EditContentFloatSubjectBinding(Object bindingComponent, View root, int localFieldCount,
                AutoCompleteTextView searchInput, DragViewGroup dragView, FrameLayout frameContainer,
                FloatHeaderView headerView, FloatViewGroup floatGroup, View divider, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.dragView = dragView;
        this.frameContainer = frameContainer;
        this.headerView = headerView;
        this.floatGroup = floatGroup;
        this.divider = divider;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable EditContentSubhectFloatViewModel viewModel);

    public static EditContentFloatSubjectBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditContentFloatSubjectBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree of this layout; the generic bind of ViewDataBinding supplies
        // the result type without a written cast.
        return bind(component, view, R.layout.edit_content_float_subject);
    }

    @NonNull
    public static EditContentFloatSubjectBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent only provides layout parameters unless attachToRoot is true, in which case the
     * inflated view is also added to it.
     */
    @NonNull
    public static EditContentFloatSubjectBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflateView(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditContentFloatSubjectBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (EditContentFloatSubjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_float_subject, parent, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EditContentFloatSubjectBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EditContentFloatSubjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_content_float_subject, (ViewGroup) null, false, component);
    }

    @Nullable
    public EditContentSubhectFloatViewModel getViewModel() {
        return this.viewModel;
    }
}
