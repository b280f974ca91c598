/*
 * Turns an inflated picture cell into four ImageView fields: the public constructor has
 * mapBindings walk the view tree and put each view whose id is in sViewsWithIds into its numbered
 * slot, and the private constructor casts those slots into the final fields. Nothing is ever
 * bound, so the rebind hooks are empty or return false, and the fields are the whole use of the
 * binding.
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
 * Holds the views of R.layout.item_discuss_pic, one picture or video cell of the discussion editor
 * (MyPicAdapterV2): the picture, the video mark, the add tile and the delete button. No expression
 * is bound.
 */
public class ItemDiscussPicBinding extends ViewDataBinding {

    /**
     * Maps a view id to its slot in the array mapBindings returns; here slots 1 to 4 are used and
     * slot 0 is never read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pic_image, 1);
        sViewsWithIds.put(R.id.add_pic, 2);
        sViewsWithIds.put(R.id.delete_pic, 3);
        sViewsWithIds.put(R.id.video_icon, 4);
    }

    @NonNull
    public final ImageView picImage;
    @NonNull
    public final ImageView addPic;
    @NonNull
    public final ImageView deletePic;
    @NonNull
    public final ImageView videoIcon;

    public ItemDiscussPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: one more than the highest mapped slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemDiscussPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        picImage = (ImageView) bindings[1];
        addPic = (ImageView) bindings[2];
        deletePic = (ImageView) bindings[3];
        videoIcon = (ImageView) bindings[4];
        setRootTag(root);
    }

    @NonNull
    public static ItemDiscussPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null component and a null parent, so the root's layout_ attributes become no
        // LayoutParams until it is added to a parent, and the binding is built fresh rather than
        // looked up on the view.
        return new ItemDiscussPicBinding(null, inflater.inflate(R.layout.item_discuss_pic, null, false));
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
