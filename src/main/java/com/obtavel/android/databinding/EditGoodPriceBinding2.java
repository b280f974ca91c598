/*
 * Passes the four id-tagged views of a price-edit layout up to the parent binding's constructor
 * and keeps a long of dirty bits. The bit 0x1 marks goodsInfo, 0x2 marks viewModel and 0x4 marks a
 * full invalidate. Each setter stores its value in the parent's field, ORs in its bit and requests
 * a rebind. executeBindings only takes the bits and clears them, so the flags only answer
 * hasPendingBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.CSGGoodsInfo;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;

/**
 * Binds edit_good_price_goods_price: its views are found by their ids, named after the fields of
 * EditGoodPriceGoodsPriceBinding. The layout holds no binding expression, so a variable set here
 * is kept for the code that reads it; each set asks for a rebind.
 */
public class EditGoodPriceBinding2 extends EditGoodPriceGoodsPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_edit, 1);
        sViewsWithIds.put(R.id.discount_text, 2);
        sViewsWithIds.put(R.id.market_price_text, 3);
        sViewsWithIds.put(R.id.price_text, 4);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public EditGoodPriceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EditGoodPriceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any goodsInfo or viewModel bit still set is replaced by
            // 0x4. This makes no difference here, because the bits are only tested for being
            // non-zero.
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
        // No variable id is accepted here; the two variables are set through setGoodsInfo and
        // setViewModel.
        return false;
    }

    @Override
    public void setGoodsInfo(@Nullable CSGGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        synchronized (this) {
            // ORs in the bit, so a bit set by the other setter survives until the next pass clears
            // both.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditGoodPriceViewModel viewModel) {
        this.viewModel = viewModel;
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
        synchronized (this) {
            // Reads and zeroes the flags under one lock. After this, hasPendingBindings stays
            // false until a setter or invalidateAll sets a bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
