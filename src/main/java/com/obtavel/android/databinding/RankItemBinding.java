/*
 * Binds one ranked product row from a RankInfo and an integer position. setRankInfo sets dirty bit
 * 0x1, setRank sets 0x2, and invalidateAll sets 0x4, which lies in both masks used later.
 * executeBindings clears the bits and refreshes only the views tied to what changed: price, name
 * and rounded image under 0x5, and the shown number under 0x6.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.request.RankInfo;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class RankItemBinding extends ItemCsgProductRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 5, which is passed to the superclass and not bound to
        // data.
        sViewsWithIds.put(R.id.back, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView numberText;
    @NonNull
    private final TextView priceText;
    private long mDirtyFlags = -1L;

    public RankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four views without ids and the one mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass constructor: slot 5, then 3, then 1.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText = (TextView) bindings[2];
        this.numberText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.rankText.setTag(null);
        this.rankIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Two ids are accepted. The rank value is cast to Integer and unboxed into setRank's int,
        // so it must be a non-null Integer.
        if (24 == variableId) {
            setRankInfo((RankInfo) variable);
        } else if (42 == variableId) {
            setRank((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable RankInfo rankInfo) {
        this.rankInfo = rankInfo;
        synchronized (this) {
            // OR keeps any other pending bit, such as a pending rank change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
        synchronized (this) {
            // Marks only the number view for refresh, leaving the price, name and image alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankInfo rankInfo = this.rankInfo;
        // rank is a primitive, so if it was never set it is 0 and the row shows "1".
        int rank = this.rank;

        String rankInfoSkuPrice = null;
        String stringValueOfRankPlus1 = null;
        String rankInfoSkuName = null;
        String rankInfoSkuPic = null;
        int rankPlus1 = 0;

        // 0x5 covers setRankInfo (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null rankInfo leaves the name, price and image source null, so those views are
                // bound to null.
                if (rankInfo != null) {
                    // read rankInfo.skuName
                    rankInfoSkuName = rankInfo.getSkuName();
                    // read rankInfo.skuPrice
                    rankInfoSkuPrice = rankInfo.getSkuPrice();
                    // read rankInfo.skuPic
                    rankInfoSkuPic = rankInfo.getSkuPic();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



            // read rank + 1
            rankPlus1 = (rank) + (1);


            // read String.valueOf(rank + 1)
            stringValueOfRankPlus1 = String.valueOf(rankPlus1);
        }
        // After setRank alone the dirty value is 0x2. Since 0x2 & 0x6 is nonzero and 0x2 & 0x5 is
        // zero, only numberText changes.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.numberText, stringValueOfRankPlus1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, rankInfoSkuPrice);
            TextViewBindingAdapter.setText(this.rankText, rankInfoSkuName);
            ImageBindingAdapter.loadRoundedCornerImage(this.rankIcon, rankInfoSkuPic);
        }
    }
}
