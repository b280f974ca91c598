/*
 * Gives typed access to a good-things-say article item: four rounded cover images, the layouts
 * holding them, and the title, source, date and comment texts. It also holds a bindable
 * GoodThingsSayArticleBean. The constructor only stores views that are already found, the abstract
 * setter leaves applying the bean to a subclass, and the getter reads the protected field back.
 * Static factories bind an existing root or inflate item_new_good_thing_say_layout, casting
 * ViewDataBinding's result. The undeprecated ones delegate with DataBindingUtil's default
 * component.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public abstract class ItemNewGoodThingSayLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final RoundAngleImageView coverImageOne;

    @androidx.annotation.NonNull
    public final LinearLayout imagesLayout;

    @androidx.annotation.NonNull
    public final RoundAngleImageView coverImageTwo;

    @androidx.annotation.NonNull
    public final RoundAngleImageView coverImageThree;

    @androidx.annotation.NonNull
    public final RoundAngleImageView coverImageFour;

    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView sourceText;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final TextView commentText;

    /**
     * Null until assigned; getGoodThingsSay returns it without a copy or a default.
     */
    @androidx.databinding.Bindable
    protected GoodThingsSayArticleBean goodThingsSay;


    /**
     * Parameters mix four RoundAngleImageView and four TextView arguments, so a swapped pair still
     * compiles and wires the wrong view; each is stored unchanged.
     */
    protected ItemNewGoodThingSayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               RoundAngleImageView coverImageOne, LinearLayout imagesLayout, RoundAngleImageView coverImageTwo, RoundAngleImageView coverImageThree, RoundAngleImageView coverImageFour, RelativeLayout contentLayout, TextView titleText,
                                               TextView sourceText, TextView dateText, TextView commentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImageOne = coverImageOne;
        this.imagesLayout = imagesLayout;
        this.coverImageTwo = coverImageTwo;
        this.coverImageThree = coverImageThree;
        this.coverImageFour = coverImageFour;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.sourceText = sourceText;
        this.dateText = dateText;
        this.commentText = commentText;
    }

    /**
     * Implemented by a subclass; accepts null, in which case the displayed content is the
     * subclass's choice.
     */
    public abstract void setGoodThingsSay(@androidx.annotation.Nullable GoodThingsSayArticleBean goodThingsSay);

    @androidx.annotation.Nullable
    public GoodThingsSayArticleBean getGoodThingsSay() {
        return goodThingsSay;
    }


    /**
     * Expects the root of an inflated item_new_good_thing_say_layout; bindView(v) equals
     * bindViewWithComponent(v, DataBindingUtil.getDefaultComponent()).
     */
    public static ItemNewGoodThingSayLayoutBinding bindView(@androidx.annotation.NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewGoodThingSayLayoutBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemNewGoodThingSayLayoutBinding)bind(bindingComponent, view, R.layout.item_new_good_thing_say_layout);
    }


    /**
     * Goes through inflateLayoutWithComponent to inflateInternal with no parent, so the root's
     * layout_* values are ignored until it is placed in a container.
     */
    @androidx.annotation.NonNull
    public static ItemNewGoodThingSayLayoutBinding inflateLayout(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent true adds the root to parent at once; false only borrows parent's
     * LayoutParams, the form that list adapters need.
     */
    @androidx.annotation.NonNull
    public static ItemNewGoodThingSayLayoutBinding inflateLayoutWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflating factory ends here or in inflateLayoutWithComponent; the cast assumes the
     * layout id yields this binding type.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemNewGoodThingSayLayoutBinding inflateLayoutWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemNewGoodThingSayLayoutBinding)inflateInternal(inflater, R.layout.item_new_good_thing_say_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemNewGoodThingSayLayoutBinding inflateLayoutWithComponent(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ItemNewGoodThingSayLayoutBinding)inflateInternal(layoutInflater, R.layout.item_new_good_thing_say_layout, null, false, bindingComponent);
    }
}
