/*
 * Holds the fourteen view references of distinguish_view_layout together with the
 * DistinguishViewModel bound to it. The references cover drag and float containers, a header row,
 * an input field with hint and count text, three rounded buttons, a close icon, a divider and a
 * bottom bar. The static factories inflate or bind the layout through ViewDataBinding and cast the
 * result. The model is then handed in with setViewModel and read back with getViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.DistinguishViewModel;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class DistinguishViewLayoutBinding extends ViewDataBinding {

    /**
     * Fields are declared in a different order from the constructor parameters. Read the
     * constructor to see which argument fills which field.
     */
    @NonNull
    public final RoundLinearLayout roundPanel;

    @NonNull
    public final DragViewGroup dragContainer;

    @NonNull
    public final FloatHeaderView floatHeader;

    @NonNull
    public final FloatViewGroup floatGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText editInput;

    @NonNull
    public final TextView countText;

    /**
     * Three fields share the RoundTextView type, so only their position among the constructor
     * arguments tells them apart.
     */
    @NonNull
    public final RoundTextView tagButton;
    @NonNull
    public final RoundTextView confirmButton;
    @NonNull
    public final RoundTextView actionButton;

    @Bindable
    protected DistinguishViewModel viewModel;

    /**
     * Arguments map by position. The first RoundTextView goes to tagButton, the second to
     * confirmButton and the third to actionButton. Likewise the first TextView becomes hintText
     * and the second countText, while view2, not the root view, becomes divider. Reordering
     * arguments of the same type compiles without error but wires the wrong views.
     */
    protected DistinguishViewLayoutBinding(Object obj, View view, int localFieldCount, RoundTextView roundTextView, DragViewGroup dragViewGroup, RoundTextView roundTextView2, LinearLayout linearLayout, EditText editText, RoundLinearLayout roundLinearLayout, RoundTextView roundTextView3, RelativeLayout relativeLayout, FloatHeaderView floatHeaderView, ImageView imageView, FloatViewGroup floatViewGroup, TextView textView, View view2, TextView textView2) {
        super(obj, view, localFieldCount);
        this.tagButton = roundTextView;
        this.dragContainer = dragViewGroup;
        this.confirmButton = roundTextView2;
        this.bottomBar = linearLayout;
        this.editInput = editText;
        this.roundPanel = roundLinearLayout;
        this.actionButton = roundTextView3;
        this.headerLayout = relativeLayout;
        this.floatHeader = floatHeaderView;
        this.closeIcon = imageView;
        this.floatGroup = floatViewGroup;
        this.hintText = textView;
        this.divider = view2;
        this.countText = textView2;
    }

    /**
     * Binds an already inflated tree using the default component.
     */
    public static DistinguishViewLayoutBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DistinguishViewLayoutBinding bindViewWith(@NonNull View view, @Nullable Object obj) {
        return (DistinguishViewLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.distinguish_view_layout);
    }

    @NonNull
    public static DistinguishViewLayoutBinding inflateFrom(@NonNull LayoutInflater layoutInflater) {
        return inflateFromWith(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the last model passed to setViewModel, or null if none has been set.
     */
    @Nullable
    public DistinguishViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * With attachToParent true, the root is added to viewGroup. With false, viewGroup only
     * provides layout parameters.
     */
    @NonNull
    public static DistinguishViewLayoutBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateAttachedWith(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DistinguishViewLayoutBinding inflateAttachedWith(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (DistinguishViewLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.distinguish_view_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static DistinguishViewLayoutBinding inflateFromWith(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the returned root is detached.
        return (DistinguishViewLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.distinguish_view_layout, null, false, obj);
    }

    /**
     * Abstract. Within this class it is the only path by which viewModel changes.
     */
    public abstract void setViewModel(@Nullable DistinguishViewModel distinguishViewModel);
}
