/*
 * Binds one joined-order list row to a MyJoinOrderBean with the Android data binding library.
 * Setting the bean raises flag 0x1 and requests a rebind. executeBindings then loads the SKU
 * picture, shows the album title and switches between the image view and its alternate image view
 * using the bean's hasImage result. No click handling is bound here.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.favorites.MyJoinOrderBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class JoinOrderItemBinding extends ItemFavoriteOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root layout and the two image views are not among the parent constructor's arguments, so
     * this class keeps them in its own final fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.ImageView altImageView;

    // 0x1: joinOrder, 0x2: full rebind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // line_top and rll_layout carry no binding expressions, so they are found by id and stored
        // at indices 4 and 5 for the parent constructor.
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.rll_layout, 5);
    }
    
    public JoinOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 views are mapped; index 0 is the root ConstraintLayout and indices 1 to 3 come from
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JoinOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.obtavel.android.widget.roundview.RoundFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Each private view has its binding tag cleared right after being pulled from the array.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.altImageView = (android.widget.ImageView) bindings[2];
        this.altImageView.setTag(null);
        this.orderStatusText.setTag(null);
        setRootTag(root);
        // The first pass runs with the full-rebind flag, so the visibility pair is set even before
        // a bean arrives.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only accepted variable id; other ids return false.
        if (6 == variableId) {
            setJoinOrder((MyJoinOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJoinOrder(@Nullable MyJoinOrderBean JoinOrder) {
        // The new bean is stored before the flag is raised, so a pass that sees 0x1 also sees this
        // bean.
        this.joinOrder = JoinOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Flags are read and reset under the lock so a concurrent setJoinOrder schedules its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyJoinOrderBean joinOrder = this.joinOrder;
        java.lang.String joinOrderSkuPic = null;
        java.lang.String joinOrderAlbumTitle = null;
        boolean joinOrderHasImage = false;
        int joinOrderHasImageViewVISIBLEViewGONE = 0;
        int joinOrderHasImageViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves hasImage false, which selects the alternate image view.
                if (joinOrder != null) {
                    joinOrderAlbumTitle = joinOrder.getAlbumTitle();
                    joinOrderSkuPic = joinOrder.getSkuPic();
                    joinOrderHasImage = joinOrder.hasImage();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(joinOrderHasImage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(joinOrderHasImage) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // the image and its placeholder are shown alternately
                    joinOrderHasImageViewGONEViewVISIBLE = ((joinOrderHasImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // Exactly one of the two image views is visible. For example, hasImage true
                    // gives imageView VISIBLE and altImageView GONE; a null bean gives imageView
                    // GONE and altImageView VISIBLE, and loadImage still runs with a null picture.
                    joinOrderHasImageViewVISIBLEViewGONE = ((joinOrderHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, joinOrderSkuPic);
            this.imageView.setVisibility(joinOrderHasImageViewVISIBLEViewGONE);
            this.altImageView.setVisibility(joinOrderHasImageViewGONEViewVISIBLE);
            // orderStatusText shows the album title, as wired here.
            TextViewBindingAdapter.setText(this.orderStatusText, joinOrderAlbumTitle);
        }
    }
}
