/*
 * Binds the views of a comment item that shows goods to the fields its parent binding class
 * declares. It holds no variables and no observed data, so no view value is ever set from here.
 * The static table gives each view ID its slot in the array that mapBindings fills. The private
 * constructor hands those views to the superclass by slot, and the binding-pass methods only track
 * and clear one dirty bit.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class CommentItemBinding3 extends PersonalCommentGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Slot 0 is kept for the root view, so the twelve IDs take slots 1 to 12, which is why the
        // constructor asks mapBindings for 13 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.option_view, 1);
        viewsWithIds.put(R.id.user_area, 2);
        viewsWithIds.put(R.id.iv_photo, 3);
        viewsWithIds.put(R.id.tv_name, 4);
        viewsWithIds.put(R.id.tv_time, 5);
        viewsWithIds.put(R.id.comment_content, 6);
        viewsWithIds.put(R.id.rl_content, 7);
        viewsWithIds.put(R.id.goods_img, 8);
        viewsWithIds.put(R.id.goods_title, 9);
        viewsWithIds.put(R.id.goods_price, 10);
        viewsWithIds.put(R.id.goods_prom, 11);
        viewsWithIds.put(R.id.line_view, 12);
    }

    /**
     * Starts with every bit set so hasPendingBindings reports true before the first pass;
     * invalidateAll narrows it to the one bit this class uses.
     */
    private long dirtyFlags = -1L;

    public CommentItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private CommentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; slot 0, the root RelativeLayout, becomes
        // infoContainer.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (com.obtavel.android.util.image.RoundAngleImageView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (com.obtavel.android.util.image.RoundImageView) bindings[3]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[1]
                , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
        );
        // Clears the binding tag the layout gave the root view, before setRootTag ties the root to
        // this binding object.
        this.infoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flag, which keeps hasPendingBindings false
        // until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
