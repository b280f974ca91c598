/*
 * Gives typed access to the four views of the edit_good_price_add_pic layout and holds an
 * EditGoodPriceViewModel variable. The same model type is the variable of
 * EditGoodPriceSaleInfoBinding, so one model instance can be handed to both bindings. Instances
 * come from inflateFrom, which inflates R.layout.edit_good_price_add_pic, or from bindView for an
 * existing root view. The shorter overloads add DataBindingUtil's default component. The model is
 * stored in mViewModel and passed in through the abstract setViewModel.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public abstract class EditGoodPriceAddPicBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    protected EditGoodPriceViewModel mViewModel;

    @androidx.annotation.NonNull
    public final RoundRelativeLayout addPictureBtn;

    @androidx.annotation.NonNull
    public final ImageView addPictureBtnImg;

    @androidx.annotation.NonNull
    public final RoundAngleImageView addPicturePreview;

    @androidx.annotation.NonNull
    public final TextView pictureSizeTv;

    /**
     * Arguments are stored in the listed order, which matches the field order, so callers must
     * pass them in that sequence.
     */
    protected EditGoodPriceAddPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundRelativeLayout addPictureBtn
        , ImageView addPictureBtnImg
        , RoundAngleImageView addPicturePreview
        , TextView pictureSizeTv
    ) {
        // The base class must be initialised before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addPictureBtn = addPictureBtn;
        this.addPictureBtnImg = addPictureBtnImg;
        this.addPicturePreview = addPicturePreview;
        this.pictureSizeTv = pictureSizeTv;
    }
    /**
     * Declared only; the concrete subclass defines what storing a model, or null, does.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable EditGoodPriceViewModel ViewModel);

    @androidx.annotation.Nullable
    public EditGoodPriceViewModel getViewModel() {
        // Returns the field unchanged.
        return mViewModel;
    }

    @androidx.annotation.NonNull
    public static EditGoodPriceAddPicBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Because the default component is passed as Object, this resolves to the (LayoutInflater,
        // Object) overload. That inflates without a parent and does not attach.
        return inflateFrom(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static EditGoodPriceAddPicBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, adding the default component, which can be
        // null.
        return inflateFrom(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EditGoodPriceAddPicBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // attachToRoot true with a non-null root adds the layout to root. Otherwise a given root
        // only sets the layout parameters of the new root view.
        return (EditGoodPriceAddPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_add_pic, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EditGoodPriceAddPicBinding inflateFrom(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (EditGoodPriceAddPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_good_price_add_pic, null, false, bindingComponent);
    }

    public static EditGoodPriceAddPicBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditGoodPriceAddPicBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // bind finds the binding by the edit_good_price_add_pic layout id, so view must be the
        // root of that layout.
        return (EditGoodPriceAddPicBinding)bind(bindingComponent, view, R.layout.edit_good_price_add_pic);
    }
}
