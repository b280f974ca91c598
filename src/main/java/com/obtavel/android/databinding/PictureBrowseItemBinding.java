/*
 * Binds a PictureBrowseBean to a seven-view list item: title, round cover with its visibility,
 * comment count, author picture, author name, and a click handler on the left layout that forwards
 * to the bean. setPictureBrowse stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads the bean's getters once and pushes all values to the views.
 * invalidateAll uses bit 0x2, and both bits fall under one 0x3 mask, so either one triggers the
 * full update. No view ids are registered, so mapBindings fills all seven slots from the layout.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

public class PictureBrowseItemBinding extends ItemPictureBrowse750LayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds =
            null;
    // listeners
    private PictureBrowseClickListener listener;

    public PictureBrowseItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @androidx.annotation.NonNull View root) {
        // Seven slots, 0 to 6, all consumed by the superclass casts below; slot 0 is handed over
        // as rightLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PictureBrowseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RoundAngleImageView) bindings[2]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
        );
        // Each mapped view's tag is cleared after it has been assigned to its field.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.countText.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.playIcon.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, yet the 0x3 mask in executeBindings still refreshes
                // every view.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the same id that setPictureBrowse passes to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false.
        if (41 == variableId) {
            setPictureBrowse((com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPictureBrowse(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean PictureBrowse) {
        this.pictureBrowse = PictureBrowse;
        synchronized(this) {
            // OR keeps a pending invalidate bit: 0x2 | 0x1 = 0x3, so a single pass serves both
            // requests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            // Copying and clearing inside the lock means a setter called while views are being
            // updated sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean pictureBrowse = this.pictureBrowse;
        PictureBrowseClickListener pictureBrowseClickListenerBind = null;
        java.lang.String commentNumberPictureBrowseCommentNum = null;
        java.lang.String pictureBrowseAuthorPic = null;
        java.lang.String pictureBrowseStitle = null;
        int pictureBrowseVisible = 0;
        java.lang.String durationTextPictureBrowseAuthor = null;
        java.lang.String coverImagePictureBrowseImage = null;

        // With a null bean, every local keeps its default. Texts and image URLs become null, the
        // click listener is removed, and visibility 0 equals View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (pictureBrowse != null) {
                commentNumberPictureBrowseCommentNum = pictureBrowse.getComment_num();
                pictureBrowseAuthorPic = pictureBrowse.getAuthorPic();
                pictureBrowseStitle = pictureBrowse.getStitle();
                pictureBrowseVisible = pictureBrowse.getVisible();
                durationTextPictureBrowseAuthor = pictureBrowse.getAuthor();
                coverImagePictureBrowseImage = pictureBrowse.getImage();


                // This branch runs only for a non-null bean, so bind returns the listener itself
                // rather than null.
                pictureBrowseClickListenerBind = (((listener) == null) ? (listener = new PictureBrowseClickListener()) : listener).bind(pictureBrowse);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pictureBrowseStitle);
            ImageBindingAdapter.loadRoundImage(this.coverImage, coverImagePictureBrowseImage);
            // The int from getVisible is passed to setVisibility unchanged.
            this.coverImage.setVisibility(pictureBrowseVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, commentNumberPictureBrowseCommentNum);
            this.leftLayout.setOnClickListener(pictureBrowseClickListenerBind);
            // The author picture URL is loaded into playIcon, and the author name is shown in
            // durationText.
            BindingAdapters.bindRoundImageUrl(this.playIcon, pictureBrowseAuthorPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationTextPictureBrowseAuthor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureBrowse
        flag 1 (0x2L): null
    flag mapping end*/
    public static class PictureBrowseClickListener implements android.view.View.OnClickListener{

        private PictureBrowseBean value;
        public PictureBrowseClickListener bind(PictureBrowseBean value) {
            this.value = value;
            // Returning null for a null bean lets the caller clear a view's click listener instead
            // of installing one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to whichever bean was bound most recently.
            this.value.onClick(arg0);
        }
    }
}
