/*
 * Exposes a question-and-answer picture cell as three ImageView fields: the public constructor
 * maps img_pic, img_add and img_delete into slots 1 to 3 of a four-slot array and the private one
 * casts them. Nothing is bound, so the rebind hooks do nothing and the fields are all the binding
 * offers.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.item_qa_pic, one picture cell of the question and answer editors
 * (MyPicAdapter): the picture, the add tile and the delete button. No expression is bound.
 */
public class ItemQaPicBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_pic, 1);
        sViewsWithIds.put(R.id.img_add, 2);
        sViewsWithIds.put(R.id.img_delete, 3);
    }

    @NonNull
    public final ImageView imgPic;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgDelete;

    public ItemQaPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is never read, and slots 1 to 3 hold the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemQaPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        imgPic = (ImageView) bindings[1];
        imgAdd = (ImageView) bindings[2];
        imgDelete = (ImageView) bindings[3];
        setRootTag(root);
    }

    @NonNull
    public static ItemQaPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the binding directly with a null component and no lookup on the view, which was
        // just inflated without a parent.
        return new ItemQaPicBinding(null, inflater.inflate(R.layout.item_qa_pic, null, false));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
