/*
 * Keeps a product row's title, mark and price text views and its product image in step with one
 * AlbumProductItem. Setting the item or calling invalidateAll sets a bit in mDirtyFlags and asks
 * for a rebind. A later executeBindings takes and clears those bits under the object's lock, reads
 * four strings from the item and writes them into the views. Every view reference comes from one
 * array that mapBindings fills from the inflated root, so the slot numbers and the casts in the
 * constructor must agree with the layout.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.share.business.model.AlbumAdvanceShareModel;

public class AlbumProductItemBindingImpl extends AlbumProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The view with id line is not reached through a tag, so it is placed by id in slot 5 of
        // the bindings array, the slot the constructor hands to the superclass as a plain View.
        VIEW_IDS.put(R.id.line, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView markView;

    @NonNull
    private final TextView priceView;

    /* flag mapping
        flag 0 (0x1L): albumProductItem
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public AlbumProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: slot 0 the root, slots 1 to 4 the bound views, slot 5
        // the id-mapped divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private AlbumProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.markView = (TextView) bindings[3];
        this.markView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        // productImage is a superclass field filled from slot 1, so its tag is cleared here like
        // the local views.
        this.productImage.setTag(null);
        setRootTag(root);
        // Requests the first binding pass so the views are filled without waiting for a setter
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but executeBindings tests the mask 0x3, so this bit
                // alone still forces all four views to be written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under id 24.
            setAlbumProductItem((AlbumAdvanceShareModel.AlbumProductItem) variable);
        }
        else {
            // Any other id is reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbumProductItem(@Nullable AlbumAdvanceShareModel.AlbumProductItem AlbumProductItem) {
        this.albumProductItem = AlbumProductItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 24 are told before the rebind is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter call made during this pass sets a fresh bit
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        AlbumAdvanceShareModel.AlbumProductItem albumProductItem = this.albumProductItem;
        String albumProductItemTitle = null;
        String albumProductItemPic = null;
        String albumProductItemMark = null;
        String albumProductItemPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four strings stay null, so the text views are cleared and
                // the image adapter receives null.
                if (albumProductItem != null) {
                    // read albumProductItem.title
                    albumProductItemTitle = albumProductItem.getTitle();
                    // read albumProductItem.pic
                    albumProductItemPic = albumProductItem.getPic();
                    // read albumProductItem.mark
                    albumProductItemMark = albumProductItem.getMark();
                    // read albumProductItem.price
                    albumProductItemPrice = albumProductItem.getPrice();
                }
        }
        // Example: after setAlbumProductItem the flags are 0x1, and 0x1 & 0x3 is 1, so the views
        // are written; with 0 the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, albumProductItemTitle);
            TextViewBindingAdapter.setText(this.markView, albumProductItemMark);
            TextViewBindingAdapter.setText(this.priceView, albumProductItemPrice);
            ImageBindingAdapter.loadRoundedCornerTopImage(this.productImage, albumProductItemPic);
        }
    }
}
