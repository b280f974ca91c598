/*
 * Exposes the views of user_creator_association_baidu_toutiao, including a nested binding for the
 * toolbar, along with one bindable AssociationBTViewModel. Static factories bind an inflated view
 * or inflate the layout, returning the library's binding for that layout cast to this type.
 * getViewModel returns the stored view model. The subclass implements setViewModel and decides how
 * the view model drives the views.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.vm.AssociationBTViewModel;

public abstract class UserCreatorAssociationBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView backImage;

    /**
     * A binding for HeaderLayoutBinding, not a view; its own fields give access to the header's
     * views.
     */
    @NonNull
    public final HeaderLayoutBinding toolbar;

    @NonNull
    public final EditText accountEdit;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final ImageView clearImage;

    /**
     * Bindable so the library can track it by property id; the subclass's setViewModel is expected
     * to write it.
     */
    @Bindable
    protected AssociationBTViewModel viewModel;

    protected UserCreatorAssociationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RelativeLayout rootLayout, ImageView backImage, HeaderLayoutBinding toolbar, EditText accountEdit, TextView submitText, ImageView clearImage) {
        // _localFieldCount is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.toolbar = toolbar;
        this.accountEdit = accountEdit;
        this.submitText = submitText;
        this.clearImage = clearImage;
    }

    public static UserCreatorAssociationBinding bind(@NonNull View view) {
        // The view must be the root of an inflated user_creator_association_baidu_toutiao.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserCreatorAssociationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and attaches the result to no parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    public static UserCreatorAssociationBinding bindWithComponent(@NonNull View view,
                                                                  @Nullable Object component) {
        // The layout id selects the concrete binding, which is then cast to this type.
        return (UserCreatorAssociationBinding) bind(component, view,
                R.layout.user_creator_association_baidu_toutiao);
    }

    @NonNull
    public static UserCreatorAssociationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params and, with attachToRoot true, becomes the parent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static UserCreatorAssociationBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (UserCreatorAssociationBinding) inflateInternal(inflater,
                R.layout.user_creator_association_baidu_toutiao,
                root, attachToRoot, component);
    }

    @SuppressWarnings("all")
    @Deprecated
    @NonNull
    public static UserCreatorAssociationBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // Null parent and false: the view is returned unattached.
        return (UserCreatorAssociationBinding) inflateInternal(inflater,
                R.layout.user_creator_association_baidu_toutiao,
                null, false, component);
    }

    @Nullable
    public AssociationBTViewModel getViewModel() {
        // Null until setViewModel has stored a view model.
        return viewModel;
    }

    /**
     * Implemented by the subclass for this layout; null is accepted.
     */
    public abstract void setViewModel(@Nullable AssociationBTViewModel viewModel);
}
