/*
 * Implements ItemMyPhoneBinding for one phone item layout. The constructor maps thirteen views
 * into slots 1–13 and passes them, in slot order, to the superclass constructor. Three typed
 * setters each store one variable in a superclass field, OR in their own dirty bit (0x1, 0x2, 0x4)
 * and request a rebind. invalidateAll uses a separate bit 0x8, and executeBindings swaps all bits
 * to zero without touching any view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.favorites.BuyPhoneBean;
import com.obtavel.android.favorites.BoughtPhoneBean;
import com.obtavel.android.favorites.MyBuyListViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Binds item_my_phone_layout: its views are found by their ids, named after the fields of
 * ItemMyPhoneBinding. The layout holds no binding expression, so a variable set here is kept for
 * the code that reads it; each set asks for a rebind.
 */
public class MyBuyItemBinding2 extends ItemMyPhoneBinding {

    /**
     * Null because the layout includes no other layouts; mapBindings accepts that.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot index must match the cast in the private constructor: status_button goes to
        // slot 9, becomes bindings[9] and is cast to RoundTextView as the ninth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.phone_card, 2);
        sViewsWithIds.put(R.id.phone_image, 3);
        sViewsWithIds.put(R.id.brand_image, 4);
        sViewsWithIds.put(R.id.price_card, 5);
        sViewsWithIds.put(R.id.info_layout, 6);
        sViewsWithIds.put(R.id.tag_layout, 7);
        sViewsWithIds.put(R.id.name_text, 8);
        sViewsWithIds.put(R.id.status_button, 9);
        sViewsWithIds.put(R.id.price_text, 10);
        sViewsWithIds.put(R.id.date_text, 11);
        sViewsWithIds.put(R.id.count_text, 12);
        sViewsWithIds.put(R.id.action_button, 13);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public MyBuyItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots hold the root at 0 plus the 13 ids at 1–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MyBuyItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor's parameters. Swapping two views
        // of the same type, such as the TextViews from slots 10–12, still compiles but hands each
        // view to the other field.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (RoundTextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (RoundTextView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        // Stores the binding as the root's tag so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: after setBuyPhoneBean the flags are 0x2, and invalidateAll
            // turns them into 0x8, which still counts as pending.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is due, whichever setter set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the three variables can only be set through the typed
        // setters below.
        return false;
    }

    @Override
    public void setHoldPhoneInfo(@Nullable BoughtPhoneBean holdPhoneInfo) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mHoldPhoneInfo = holdPhoneInfo;
        synchronized (this) {
            // OR is idempotent: setting this twice before a pass still leaves just bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding merges repeated requests made before the pass runs into one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setBuyPhoneBean(@Nullable BuyPhoneBean buyPhoneBean) {
        this.mBuyPhoneBean = buyPhoneBean;
        synchronized (this) {
            // Bit 0x2 belongs to buyPhoneBean.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setMyBuyListViewModel(@Nullable MyBuyListViewModel myBuyListViewModel) {
        this.mMyBuyListViewModel = myBuyListViewModel;
        synchronized (this) {
            // Bit 0x4 belongs to the view model; together with 0x1 and 0x2 it stays below the
            // invalidate bit 0x8.
            mDirtyFlags |= 0x4L;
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
            // Reading and zeroing happen under one lock, so a setter's bit that arrives afterward
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
