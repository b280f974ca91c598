/*
 * Binds a brand info item to its logo image and name text. setBrandInfo stores the bean, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. Either bit makes
 * executeBindings read the name and logo from the bean and push them to the views. The dirty bits
 * are copied and cleared in one locked step, so a change made while the views are updating leaves
 * a fresh bit for the next pass. A null bean passes null to both the text and the image adapters.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.checkprice.request.BrandInfo;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class BrandInfoItemBinding extends ItemCsgProductBrandLayoutBinding {

    @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view in this layout is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
        private final android.widget.TextView manuNameView;
    private long dirtyFlags = -1;
    public BrandInfoItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: 0 is the container, 1 the logo image and 2 the name text, as cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrandInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.logoImage.setTag(null);
        // The container and name view are held in this class, while the logo image is passed up to
        // the parent.
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.manuNameView = (TextView) bindings[2];
        this.manuNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the shared bits in one locked step, so a setter running afterwards
        // marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String brandInfoManuName = null;
        com.obtavel.android.checkprice.request.BrandInfo brandInfo = this.brandInfo;
        java.lang.String brandInfoManuLogo = null;

        // 0x3 covers both the bean bit 0x1 and the full-refresh bit 0x2. For example, after
        // invalidateAll the bits are 0x2, and 0x2 & 0x3 = 0x2, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (brandInfo != null) {
                    // read brandInfo.manuName
                    brandInfoManuName = brandInfo.getManuName();
                    // read brandInfo.manuLogo
                    brandInfoManuLogo = brandInfo.getManuLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean both values stay null, so the image adapter and the text view are
            // handed null.
            ImageBindingAdapter.loadNormalImage(this.logoImage, brandInfoManuLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manuNameView, brandInfoManuName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the variable id for brandInfo, and any other id is reported as not set by
        // returning false.
        if (24 == variableId) {
            setBrandInfo((com.obtavel.android.checkprice.request.BrandInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrandInfo(@androidx.annotation.Nullable com.obtavel.android.checkprice.request.BrandInfo BrandInfo) {
        this.brandInfo = BrandInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of id 24, then requestRebind schedules executeBindings to apply the
        // new bean.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it drops any pending 0x1, but 0x2 alone still
                // passes the 0x3 check, so all views refresh.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): brandInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
