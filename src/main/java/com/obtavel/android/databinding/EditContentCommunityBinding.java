/*
 * Binds the edit_content_community_view layout, which exposes a single titleText view, to a
 * SubjectItem variable. setSubjectItem is abstract, so the concrete binding stores the item and
 * fills in the title. getSubjectItem returns the stored field. The inflate and bind methods reach
 * ViewDataBinding with this layout id and the default binding component unless one is supplied.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.SubjectItem;

public abstract class EditContentCommunityBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    /**
     * Backing field for the subjectItem variable; it starts as null, so getSubjectItem returns
     * null until a value is stored.
     */
    @Bindable
    protected SubjectItem mSubjectItem;

    /**
     * Only titleText is handed in, so it is the sole view this binding keeps a reference to.
     */
    protected EditContentCommunityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * The concrete binding stores the item and updates titleText from it; null is accepted.
     */
    public abstract void setSubjectItem(@Nullable SubjectItem subjectItem);

    @Nullable
    public SubjectItem getSubjectItem() {
        // Gives back the stored item only; edits made in the view are not read back here.
        return mSubjectItem;
    }

    /**
     * With attachToRoot true the view is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static EditContentCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditContentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditContentCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null root and false return a detached view that the caller must add.
        return ViewDataBinding.<EditContentCommunityBinding>inflateInternal(inflater, R.layout.edit_content_community_view, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static EditContentCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload ends here, inflating edit_content_community_view by its resource
        // id.
        return ViewDataBinding.<EditContentCommunityBinding>inflateInternal(inflater, R.layout.edit_content_community_view, root, attachToRoot, _bindingComponent);
    }

    public static EditContentCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditContentCommunityBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must come from edit_content_community_view for the cast to this type to hold.
        return (EditContentCommunityBinding)bind(_bindingComponent, view, R.layout.edit_content_community_view);
    }
}
