/*
 * Holds the RecyclerView of the editor_search_subject_fragment layout and one bindable
 * EditorSearchSubjectViewModel. The public bindView and inflateView forms without a component pass
 * DataBindingUtil's default component on to deprecated overloads. Those call ViewDataBinding.bind
 * or inflateInternal with this layout id and cast the result. The view model is supplied later
 * through the abstract setViewModel and read back from the protected field by getViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditorSearchSubjectViewModel;

public abstract class EditorSearchSubjectFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected EditorSearchSubjectViewModel viewModel;

    protected EditorSearchSubjectFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable EditorSearchSubjectViewModel viewModel);

    public static EditorSearchSubjectFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditorSearchSubjectFragmentBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout and casts the generic result to this binding type.
        return (EditorSearchSubjectFragmentBinding) bind(component, view, R.layout.editor_search_subject_fragment);
    }

    @NonNull
    public static EditorSearchSubjectFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditorSearchSubjectFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        return inflateView(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditorSearchSubjectFragmentBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (EditorSearchSubjectFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.editor_search_subject_fragment, parent, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EditorSearchSubjectFragmentBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (EditorSearchSubjectFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.editor_search_subject_fragment, (ViewGroup) null, false, component);
    }

    @Nullable
    public EditorSearchSubjectViewModel getViewModel() {
        return this.viewModel;
    }
}
