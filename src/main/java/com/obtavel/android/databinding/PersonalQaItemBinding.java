/*
 * Binds the personal_qa_item layout. Final fields reference the question, answer, date and status
 * texts and an arrow image, and a bindable PersonalQAItem variable supplies the item's data. The
 * flow is inflate or bind first, then setPersonalQaItem. The setter is abstract, so the concrete
 * binding decides how the item updates the views, and getPersonalQaItem returns whatever the field
 * currently holds.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.modle.PersonalQAItem;

public abstract class PersonalQaItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView questionView;

    @NonNull
    public final TextView answerView;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView statusView;

    /**
     * Null until the concrete setter assigns it, so anyone reading it through the getter must
     * handle null.
     */
    @Bindable
    protected PersonalQAItem personalQaItem;

    /**
     * Each view is stored once in a final field, and the root and the observable-field count go to
     * ViewDataBinding.
     */
    protected PersonalQaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView questionView, TextView answerView, ImageView arrowImage, TextView dateView,
            TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionView = questionView;
        this.answerView = answerView;
        this.arrowImage = arrowImage;
        this.dateView = dateView;
        this.statusView = statusView;
    }

    @NonNull
    public static PersonalQaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalQaItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PersonalQaItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.personal_qa_item, null, false, component);
    }

    @NonNull
    public static PersonalQaItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalQaItemBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the view gets layout parameters for that
        // parent but is not added to it.
        return (PersonalQaItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.personal_qa_item, root, attachToRoot,
                        component);
    }

    public static PersonalQaItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalQaItemBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The view must already hold the personal_qa_item hierarchy, because the layout id selects
        // which binding the library builds for it.
        return (PersonalQaItemBinding) bind(component, view, R.layout.personal_qa_item);
    }

    @Nullable
    public PersonalQAItem getPersonalQaItem() {
        return personalQaItem;
    }

    public abstract void setPersonalQaItem(@Nullable PersonalQAItem personalQaItem);
}
