/*
 * Binds a picture-article item to a PictureArticleBean. setPictureBean stores the bean and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings reads the title, cover image, author
 * and author picture from the bean and writes them to the views. A single PictureClickListener is
 * kept across passes and retargeted to the current bean on the content layout. Every change to
 * mDirtyFlags happens under the instance lock, and each setter call ends with requestRebind so a
 * pass is scheduled.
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

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.PictureArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

public class PictureArticleItemBinding extends ItemPictureArticle750LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the like view lacks a binding tag; it is fetched by id into slot 6, while slots 0
        // to 5 come from tags.
        sViewsWithIds.put(R.id.like, 6);
    }

    // listeners
    private PictureClickListener mListener;

    public PictureArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, the tagged views in 1 to 5 and the id-mapped like view in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PictureArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RoundAngleImageView) bindings[2]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
        );
        // The like view is absent from this list because, having been found by id, it carries no
        // binding tag to clear.
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.playIcon.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 requests a full pass; the all-ones value from the field
            // initializer is overwritten here during construction.
            mDirtyFlags = 0x2L;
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
        // Id 40 is the only id this binding accepts; any other id returns false without changing
        // state.
        if (40 == variableId) {
            setPictureBean((PictureArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPictureBean(@Nullable PictureArticleBean PictureBean) {
        this.pictureBean = PictureBean;
        synchronized (this) {
            // The bit stays set until executeBindings clears all bits at once, so bits from
            // several setter calls made before the pass runs are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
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
            // Snapshot and reset under the lock; a bean set while the views are being written sets
            // 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // PictureBean
        PictureArticleBean PictureBean = this.pictureBean;
        java.lang.String PictureBeanAuthorPic = null;
        PictureClickListener PictureBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiPictureArticleItemBindingPictureClickListenerMListener = null;
        java.lang.String PictureBeanAuthor = null;
        java.lang.String PictureBeanStitle = null;
        java.lang.String PictureBeanImage = null;


        // Example: after setPictureBean only, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so this
        // block runs; with a null bean all four strings and the listener stay null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (PictureBean != null) {
                // read PictureBean.author
                PictureBeanAuthor = PictureBean.getAuthor();
                // read PictureBean.authorPic
                PictureBeanAuthorPic = PictureBean.getAuthorPic();
                // Allocated once, on the first pass that has a bean, then reused for every later
                // item bound here.
                if ((mListener) == (null)) {
                    PictureBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiPictureArticleItemBindingPictureClickListenerMListener = (mListener = new PictureClickListener());
                } else {
                    PictureBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiPictureArticleItemBindingPictureClickListenerMListener = mListener;
                }
                PictureBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiPictureArticleItemBindingPictureClickListenerMListener = (PictureBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiPictureArticleItemBindingPictureClickListenerMListener).setItem(PictureBean);
                // read PictureBean.stitle
                PictureBeanStitle = PictureBean.getStitle();
                // read PictureBean.image
                PictureBeanImage = PictureBean.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean gives both text views and both image adapters null values and passes
            // null as the click listener, removing the previous item's handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, PictureBeanStitle);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.coverImage, PictureBeanImage);
            this.contentLayout.setOnClickListener(PictureBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiPictureArticleItemBindingPictureClickListenerMListener);
            // The play icon receives the author picture URL and the count view the author name, as
            // wired here.
            com.obtavel.android.util.BindingAdapters.bindRoundImageUrl(this.playIcon, PictureBeanAuthorPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, PictureBeanAuthor);
        }
    }

    // Listener Stub Implementations
    public static class PictureClickListener implements android.view.View.OnClickListener {
        private PictureArticleBean value;

        /**
         * A null item yields null so no listener is attached; a non-null item yields this.
         */
        public PictureClickListener setItem(PictureArticleBean value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the bean's own onClick with the clicked view.
            this.value.onClick(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
