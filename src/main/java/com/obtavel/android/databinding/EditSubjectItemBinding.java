/*
 * Binds the edit_subject_item layout to one SubjectItem and exposes six of its views as typed
 * fields. The item is read through getSubjectItem and written through an abstract setter that a
 * concrete subclass implements. The views are fixed once by the constructor. inflate builds a new
 * tree and bind reuses an existing root, and the shorter overloads add the default binding
 * component before delegating.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditSubjectItemBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null, and is stored from the constructor argument of the
     * same name.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RelativeLayout itemLayout;

    /**
     * tagButton is a RoundTextView rather than a plain TextView, so code that styles it uses that
     * class.
     */
    @NonNull
    public final RoundTextView tagButton;

    @NonNull
    public final TextView descText;

    /**
     * Null until setSubjectItem stores a value, so anything reading it through getSubjectItem must
     * allow for null.
     */
    @Bindable
    protected SubjectItem subjectItem;

    /**
     * nameText, countText and descText are all TextViews, so swapping those arguments would
     * compile but would store the wrong view in each field.
     */
    protected EditSubjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView nameText, TextView countText, ImageView coverImage,
                                     RelativeLayout itemLayout, RoundTextView tagButton, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.countText = countText;
        this.coverImage = coverImage;
        this.itemLayout = itemLayout;
        this.tagButton = tagButton;
        this.descText = descText;
    }

    @Nullable
    public SubjectItem getSubjectItem() {
        return subjectItem;
    }

    /**
     * Abstract and accepts null; the concrete subclass decides how the new item reaches the six
     * views.
     */
    public abstract void setSubjectItem(@Nullable SubjectItem subjectItem);

    @NonNull
    public static EditSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached and the caller
        // places it.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.edit_subject_item, null, false, _bindingComponent);
    }

    @NonNull
    public static EditSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // In a list adapter, the usual call passes the parent with attachToRoot false, so layout
        // parameters are resolved without adding the row to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditSubjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.edit_subject_item, root, attachToRoot, _bindingComponent);
    }

    public static EditSubjectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditSubjectItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view already inflated from edit_subject_item; the cast assumes that layout's
        // binding is this class.
        return (EditSubjectItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.edit_subject_item);
    }
}
