/*
 * Binds one SoftCrop to an image and a title. setInfo, and setVariable for any id given null or a
 * SoftCrop, store it and call invalidateAll, which sets a boolean dirty flag and requests a
 * rebind. executeBindings clears the flag, writes the title through TextViewBindingAdapter and,
 * only for non-null info, starts a Glide load of its picture into the image view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.wenda.request.SoftCrop;

/**
 * Binding of R.layout.item_test_run_image_layout, one benchmark app of the tip panel: binds the
 * app's name and picture from its info.
 */
public class ItemTestRunImageLayoutBinding extends ViewDataBinding {

    /**
     * soft_image maps to slot 1 and soft_title to slot 2; the size 3 passed to mapBindings must
     * exceed both.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.soft_image, 1);
        sViewsWithIds.put(R.id.soft_title, 2);
    }

    @NonNull
    public final ImageView softImage;
    @NonNull
    public final TextView softTitle;
    @Nullable
    private SoftCrop mInfo;
    /**
     * Starts true, so the binding counts as pending before any info is set.
     */
    private boolean dirty = true;

    public ItemTestRunImageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemTestRunImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        softImage = (ImageView) bindings[1];
        softTitle = (TextView) bindings[2];
        // The constructor requests no pass; the first write waits for setInfo, setVariable or
        // invalidateAll.
        setRootTag(root);
    }

    public void setInfo(@Nullable SoftCrop info) {
        mInfo = info;
        // Storing before invalidating makes the next pass read the new info.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored: any id given null or a SoftCrop sets the info and returns
        // true; every other type returns false.
        if (variable == null || variable instanceof SoftCrop) {
            setInfo((SoftCrop) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so info set during a pass leaves the flag true
            // and another pass follows.
            dirty = false;
        }
        SoftCrop info = mInfo;
        // With info null the title is set to null and shows empty.
        TextViewBindingAdapter.setText(softTitle, info == null ? null : info.getSoftTitle());
        if (info != null) {
            // Glide ties the load to the image view's context and sets the picture when the load
            // finishes; with info null no load starts.
            Glide.with(softImage.getContext()).load(info.getPic()).into(softImage);
        }
    }
}
