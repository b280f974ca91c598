/*
 * Binds a PublicTryItem to a list item row. setPublicTryItem stores the item and marks it dirty,
 * and executeBindings copies its strings, spannables and icon value into five views. Nothing is
 * observed, so a change inside the item appears only after another setPublicTryItem or
 * invalidateAll. Bit 0x1 marks a new item and bit 0x2 marks a full invalidation.
 */
package com.obtavel.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.publictry.bean.PublicTryItem;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundTextView;

public class PublicTryBinding3 extends PublicTryListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id map, all six views come from binding tags, with the root content layout in slot
     * 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit set of bindings that still have to be rebound
    private long dirtyFlags = -1L;

    public PublicTryBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    private PublicTryBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; entries are cast in the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 0, (RoundTextView) bindings[2], (TextView) bindings[4], (RoundTextView) bindings[5], (RelativeLayout) bindings[0], (RoundAngleImageView) bindings[1], (TextView) bindings[3]);
        this.applyButton.setTag(null);
        this.titleText.setTag(null);
        this.statusButton.setTag(null);
        this.contentLayout.setTag(null);
        this.coverImage.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, which the 0x3 mask in executeBindings covers.
            dirtyFlags = 0x2L;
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
        // 67 is the id that setPublicTryItem reports through notifyPropertyChanged; any other id
        // returns false.
        if (67 == variableId) {
            setPublicTryItem((com.obtavel.android.publictry.bean.PublicTryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so nothing reaches this method that could mark the binding
        // dirty.
        return false;
    }

    @Override
    public void setPublicTryItem(@Nullable PublicTryItem PublicTryItem) {
        this.publicTryItem = PublicTryItem;
        synchronized (this) {
            // Bit 0x1 marks a newly set item; requestRebind then schedules executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String publicTryItemApplyNumber = null;
        SpannableString publicTryItemSringPrice = null;
        SpannableString publicTryItemNumberString = null;
        java.lang.String publicTryItemIconNew = null;
        java.lang.String publicTryItemTitle = null;
        // Takes a snapshot and clears it under the lock, so a setPublicTryItem call made during
        // the pass sets a fresh bit for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PublicTryItem publicTryItem = this.publicTryItem;

        // 0x3 matches either a new item or a full invalidation; both rewrite all five views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value stays null, so each view gets null text and
                // loadRoundImage gets a null source.
                if (publicTryItem != null) {
                    publicTryItemApplyNumber = publicTryItem.getApplyNumber();
                    publicTryItemSringPrice = publicTryItem.getSringPrice();
                    publicTryItemNumberString = publicTryItem.getNumberString();
                    publicTryItemIconNew = publicTryItem.getIconNew();
                    publicTryItemTitle = publicTryItem.getTitle();
                }

            if ((dirtyFlags & 0x3L) != 0) {
                // applyButton shows getApplyNumber, titleText shows getNumberString, statusButton
                // shows getSringPrice and priceText shows getTitle, with each getter paired to the
                // view as written here.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyButton, publicTryItemApplyNumber);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, publicTryItemNumberString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusButton, publicTryItemSringPrice);
                    ImageBindingAdapter.loadRoundImage(coverImage,  publicTryItemIconNew);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, publicTryItemTitle);
            }
        }
    }

}
