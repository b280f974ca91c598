/*
 * Maps edit_content_goods_detail_v2's rating bar, submit button, two images and five text views
 * into EditContentGoodsDetailBinding2, and holds the related product and the edit view model for
 * code that reads them. The public constructor has the library fill a ten-slot array, with the
 * root at slot 0 and each id at its slot from the table. The private constructor casts slots 1 to
 * 9 in that order, tags the root and marks everything dirty. Bit 0x1 tracks the product, 0x2 the
 * view model and 0x4 a full invalidation; executeBindings touches no view and only clears the
 * word.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Binds edit_content_goods_detail_v2: its views are found by their ids, named after the fields of
 * EditContentGoodsDetailBinding2. The layout holds no binding expression, so a variable set here
 * is kept for the code that reads it; each set asks for a rebind.
 */
public class RelatedProductItemBinding2 extends EditContentGoodsDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot number fixes which constructor argument a view lands in: slot 5, the price
        // text, is passed fifth, after the rating bar, the button and the two images.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_bar, 1);
        sViewsWithIds.put(R.id.submit_button, 2);
        sViewsWithIds.put(R.id.first_image, 3);
        sViewsWithIds.put(R.id.second_image, 4);
        sViewsWithIds.put(R.id.price_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.old_price_text, 7);
        sViewsWithIds.put(R.id.count_text, 8);
        sViewsWithIds.put(R.id.shop_text, 9);
    }

    /**
     * -1 sets all 64 bits, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public RelatedProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RelatedProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RatingBar) bindings[1]
            , (RoundTextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the word with 0x4 only; bits from earlier setter calls are dropped, but the
            // word stays non-zero, which is all hasPendingBindings checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setRelatedProduct(@Nullable RelatedProductInfo relatedProduct) {
        this.relatedProduct = relatedProduct;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditContentViewModel viewModel) {
        // The parameter is stored in editViewModel, not in a field named viewModel; code reading
        // the bound model must use that field.
        this.editViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the word in one locked step, so a bit set by a setter on another thread
        // is not lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
