/*
 * Binds one ManuInfo item to a row layout. Its background and logo URLs go to two image views
 * through the image binding adapter, and its name and product total go to two text views.
 * setManuInfo stores the item and marks 0x1, and invalidateAll marks 0x2. When either flag is set,
 * executeBindings reads all four getters and writes all four views. No observable fields are
 * tracked, so later changes inside a ManuInfo object appear only after setManuInfo or
 * invalidateAll is called again.
 */
package com.obtavel.android.databinding;

import android.view.View;

public class ManuInfoItemBinding extends ManuInfoViewBinding {

    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView logoView;
    @androidx.annotation.NonNull
    private final android.widget.TextView nameView;
    @androidx.annotation.NonNull
    private final android.widget.TextView productTotalView;

    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets the real flag.
     */
    private long dirtyFlags = -1;


    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.obtavel.android.R.id.manu_logo, 5);
    }

    public ManuInfoItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ManuInfoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Slot 1 becomes the superclass image view and slot 5 the
        // FrameLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
        );
        // The tags used to locate views during mapping are cleared once each view is stored.
        this.image.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[2];
        this.logoView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.productTotalView = (android.widget.TextView) bindings[4];
        this.productTotalView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the id of the manuInfo variable
        if (24 == variableId) {
            setManuInfo((com.obtavel.android.checkprice.bean.ManuInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setManuInfo(@androidx.annotation.Nullable com.obtavel.android.checkprice.bean.ManuInfo manuInfo) {
        this.manuInfo = manuInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obtavel.android.checkprice.bean.ManuInfo manuInfo = this.manuInfo;
        java.lang.String manuInfoJavaLangString = null;
        java.lang.String manuInfoJavaLangString1 = null;
        java.lang.String manuInfoJavaLangString2 = null;
        java.lang.String manuInfoJavaLangString3 = null;

        // Either flag leads to a full re-read. With a null manuInfo, all four strings stay null
        // and are still passed on, so the text views are emptied and the image adapters receive
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (manuInfo != null) {
                // read manuInfo.getBackground()
                manuInfoJavaLangString = manuInfo.getBackground();
                // read manuInfo.getManuName()
                manuInfoJavaLangString1 = manuInfo.getManuName();
                // read manuInfo.getManuLogo()
                manuInfoJavaLangString2 = manuInfo.getManuLogo();
                // read manuInfo.getProductTotal()
                manuInfoJavaLangString3 = manuInfo.getProductTotal();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The background URL goes to the fit loader on the superclass image view, while the
            // logo URL goes to the rounded-top loader on logoView.
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadFitImage(this.image, manuInfoJavaLangString);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundedCornerTopImage(this.logoView, manuInfoJavaLangString2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, manuInfoJavaLangString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTotalView, manuInfoJavaLangString3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): manuInfo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
