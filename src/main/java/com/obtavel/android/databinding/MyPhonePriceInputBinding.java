/*
 * Binds the layout_my_phone_price_input layout, holding its EditText and the LinearLayout around
 * it. It also carries two data-binding variables, a price bean and a dialog close listener.
 * Callers read these variables through the getters and change them through the abstract setters,
 * which a concrete subclass implements. Creation follows one path: the short overloads add the
 * default component and forward to overloads that call ViewDataBinding.bind or inflateInternal
 * with the layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.DialogCloseListener;
import com.obtavel.android.favorites.EditPriceBean;

public abstract class MyPhonePriceInputBinding extends ViewDataBinding {
    /**
     * This constructor does not set the variable, so it starts null here and is replaced only
     * through setDialogListener.
     */
    @Bindable
    protected DialogCloseListener dialogListener;
    @Bindable
    protected EditPriceBean priceBean;
    @NonNull
    public final EditText priceInput;
    @NonNull
    public final LinearLayout priceInputLayout;

    /**
     * The two views are assigned by position: the EditText first, then the LinearLayout.
     */
    protected MyPhonePriceInputBinding(Object obj, View view, int i2, EditText editText, LinearLayout linearLayout) {
        super(obj, view, i2);
        this.priceInput = editText;
        this.priceInputLayout = linearLayout;
    }

    public static MyPhonePriceInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPhonePriceInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPhonePriceInputBinding bind(@NonNull View view, @Nullable Object obj) {
        return (MyPhonePriceInputBinding) ViewDataBinding.bind(obj, view, R.layout.layout_my_phone_price_input);
    }

    @NonNull
    public static MyPhonePriceInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns whatever was last stored, including null when no bean has been set.
     */
    @Nullable
    public EditPriceBean getPriceBean() {
        return this.priceBean;
    }

    @Nullable
    public DialogCloseListener getDialogListener() {
        return this.dialogListener;
    }

    @Deprecated
    @NonNull
    public static MyPhonePriceInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (MyPhonePriceInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_my_phone_price_input, null, false, obj);
    }

    /**
     * Abstract, so the concrete binding decides how the new listener is stored and applied to the
     * views; null is accepted.
     */
    public abstract void setDialogListener(@Nullable DialogCloseListener dialogCloseListener);

    /**
     * Same contract as setDialogListener, but for the price bean.
     */
    public abstract void setPriceBean(@Nullable EditPriceBean editPriceBean);

    @Deprecated
    @NonNull
    public static MyPhonePriceInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (MyPhonePriceInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_my_phone_price_input, viewGroup, z, obj);
    }
}
