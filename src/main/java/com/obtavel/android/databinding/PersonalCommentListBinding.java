/*
 * Connects the personal comment-list layout to a bindable CommentListViewModel and to two views: a
 * DataStatusView and a plain RecyclerView. The model is read through getCommentViewModel and set
 * only by the abstract setCommentViewModel. Here the detached factory is named
 * inflateViewDetached; like every other factory, it passes this layout id into ViewDataBinding.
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
import com.obtavel.android.personal.personalmain.viewmodel.CommentListViewModel;
import com.obtavel.android.view.DataStatusView;

public abstract class PersonalCommentListBinding extends ViewDataBinding {

    /**
     * Null until setCommentViewModel is called, so callers reading it right after inflation must
     * allow for null.
     */
    @Bindable
    protected CommentListViewModel commentViewModel;

    @NonNull
    public final DataStatusView statusView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views are taken in the order statusView then recyclerView; their types differ, so a swap
     * fails to compile.
     */
    protected PersonalCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public CommentListViewModel getCommentViewModel() {
        return commentViewModel;
    }

    public abstract void setCommentViewModel(@Nullable CommentListViewModel commentViewModel);

    @Deprecated
    @NonNull
    public static PersonalCommentListBinding inflateViewDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the returned root is unattached and has no
        // parent layout parameters.
        return (PersonalCommentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_commentlist_view, null, false, component);
    }

    @NonNull
    public static PersonalCommentListBinding inflateViewDetached(@NonNull LayoutInflater inflater) {
        return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalCommentListBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the root joins root immediately. With false, root only
        // provides layout parameters.
        return (PersonalCommentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_commentlist_view, root, attachToParent, component);
    }

    @NonNull
    public static PersonalCommentListBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflateViewAttached(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalCommentListBinding bindViewWith(@NonNull View view, @Nullable Object component) {
        // Works only when view is the root of the comment-list layout; a different view makes the
        // cast throw.
        return (PersonalCommentListBinding)bind(component, view, R.layout.fragment_personal_commentlist_view);
    }

    public static PersonalCommentListBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
}
