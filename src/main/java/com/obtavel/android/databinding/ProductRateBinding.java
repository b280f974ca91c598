/*
 * Binds a product row, a CSGProductItem, to two images and the name, price and score text views.
 * setItem and two observable fields on the item, the score tip and the icon visibility, set bits
 * in mDirtyFlags. executeBindings takes a snapshot of those bits and clears them. It then
 * re-registers the observables it reads and writes only the views whose mask matches. setVariable
 * also accepts an EditContentViewModel, which setViewModel stores in the inherited field without
 * setting any flag.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.CSGProductItem;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class ProductRateBinding extends EditContentGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions take slots 6 to 8; slots 0 to 5 hold the root and the
        // bound views, 9 slots in all.
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.score, 7);
        sViewsWithIds.put(R.id.goods_rate, 8);
    }

    @NonNull
    private final RoundRelativeLayout rootLayout;

    // bits 0x1-0x2: observable fields, 0x4: item, 0x10: invalidate all
    private long mDirtyFlags = -1L;

    public ProductRateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProductRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (RatingBar) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        coverImage.setTag(null);
        deleteImage.setTag(null);
        rootLayout = (RoundRelativeLayout) bindings[0];
        rootLayout.setTag(null);
        nameText.setTag(null);
        priceText.setTag(null);
        scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of all three view masks (0x14, 0x15, 0x16), so it refreshes every bound
            // view.
            mDirtyFlags = 0x10L;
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
        // 24 is the item id and 73 the view model id; any other id returns false and changes
        // nothing.
        if (24 == variableId) {
            setItem((CSGProductItem) variable);
        }
        else if (73 == variableId) {
            setViewModel((EditContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CSGProductItem item) {
        this.item = item;
        synchronized(this) {
            // 0x4 is part of every mask in executeBindings, so a new item rereads both observables
            // and all plain getters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EditContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the score tip string and slot 1 the icon visibility; in both, only
                // fieldId 0, a whole-value change, marks the binding dirty.
                return onChangeScoreTip((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeIconVisible((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScoreTip(ObservableField<String> item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconVisible(ObservableField<Integer> ScoreTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CSGProductItem item = this.item;
        // iconVisible stays 0 (View.VISIBLE) when the 0x16 branch is skipped, but the visibility
        // write below is skipped in that case too.
        int iconVisible = 0;
        String itemShopIcon = null;
        String scoreTipText;
        String itemName;
        String itemPrice;
        String itemPicUrl;

        // 0x17 joins the two field bits, the item bit and the invalidate bit.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        ObservableField<String> scoreTip;
                        if (item != null) {
                            scoreTip = item.scoreTip;
                        } else {
                            scoreTip = null;
                        }
                        updateRegistration(0, scoreTip);
                        if (scoreTip != null) {
                            scoreTipText = scoreTip.get();
                        } else {
                            scoreTipText = null;
                        }
                } else {
                        scoreTipText = null;
                }
                // A null item, or a pass caused only by an observable, leaves the four plain
                // values null. With flags 0x1 alone, 0x1 & 0x14 = 0, so the images and name and
                // price texts below are not touched.
                if ((dirtyFlags & 0x14L) != 0 && item != null) {
                        itemShopIcon = item.getShopIcon();
                        itemName = item.getName();
                        itemPrice = item.getPrice();
                        itemPicUrl = item.getPic_url();
                } else {
                        itemShopIcon = null;
                        itemName = null;
                        itemPrice = null;
                        itemPicUrl = null;
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        ObservableField<Integer> itemIconVisible;
                        if (item != null) {
                            itemIconVisible = item.iconVisible;
                        } else {
                            itemIconVisible = null;
                        }
                        updateRegistration(1, itemIconVisible);
                        // The value goes straight to setVisibility, so it has to be a View
                        // visibility constant; null unboxes to 0, which is VISIBLE.
                        iconVisible = ViewDataBinding.safeUnbox(itemIconVisible != null ? itemIconVisible.get() : null);
                }
        }
        else {
            itemPicUrl = null;
            itemName = null;
            itemPrice = null;
            scoreTipText = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The shop icon is loaded into coverImage with rounded corners and the product picture
            // into deleteImage.
            ImageBindingAdapter.loadRoundedCornerImage(this.coverImage, itemShopIcon);
            ImageBindingAdapter.loadNormalImage(this.deleteImage, itemPicUrl);
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.priceText, itemPrice);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Written in its own block so a change to the icon visibility alone (0x2) updates the
            // view without reloading images or texts.
            this.coverImage.setVisibility(iconVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, scoreTipText);
        }
    }
}
