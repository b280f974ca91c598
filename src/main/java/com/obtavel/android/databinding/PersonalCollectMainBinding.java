/*
 * Connects fragment_personal_collect_main_view, made up of two RoundTextView buttons, a frame
 * container and a divider, to a CollectTabViewModel held in one bindable field. Instances come
 * from the static inflate overloads or from bind on an existing root view. Every path reaches
 * ViewDataBinding with the same layout id. setViewModel, implemented by a concrete subclass,
 * supplies the model, and getViewModel reads it back.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.CollectTabViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class PersonalCollectMainBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView followButton;

    @NonNull
    public final RoundTextView messageButton;

    /**
     * A plain FrameLayout reference. This class places nothing inside it.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View divider;

    /**
     * Protected so the implementing subclass can store the model. The getter below only returns
     * it.
     */
    @Bindable
    protected CollectTabViewModel viewModel;

    /**
     * Keeps four final view references. _localFieldCount goes unchanged to ViewDataBinding, which
     * sizes its per-field observer storage from it.
     */
    protected PersonalCollectMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView followButton, RoundTextView messageButton, FrameLayout frameContainer, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.messageButton = messageButton;
        this.frameContainer = frameContainer;
        this.divider = divider;
    }

    /**
     * Abstract, so how the model reaches the buttons is decided by the concrete subclass. Null is
     * allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable CollectTabViewModel viewModel);

    @Nullable
    public CollectTabViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates detached, with a null root and attachToRoot false, using the default component.
     */
    @NonNull
    public static PersonalCollectMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * In a fragment, pass the container with attachToRoot false. The root then gets LayoutParams
     * while the fragment attaches it itself.
     */
    @NonNull
    public static PersonalCollectMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalCollectMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding produced for fragment_personal_collect_main_view is this
        // type. A mismatch raises ClassCastException.
        return (PersonalCollectMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_collect_main_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PersonalCollectMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with root null and attachToRoot false.
        return (PersonalCollectMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_collect_main_view, null, false, component);
    }

    /**
     * The view should be the root of fragment_personal_collect_main_view. The default component
     * may be null.
     */
    public static PersonalCollectMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalCollectMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves to ViewDataBinding's protected static bind(Object, View, int), not to this
        // method.
        return (PersonalCollectMainBinding) bind(component, view, R.layout.fragment_personal_collect_main_view);
    }
}
