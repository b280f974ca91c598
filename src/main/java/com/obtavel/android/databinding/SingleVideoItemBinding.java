/*
 * Binds a SingleVideoArticleBean to a seven-view list item: title, round cover, play count, author
 * picture, author name, and a click handler on the left layout that forwards to the bean.
 * setSingleVideoArticle stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * reads the getters once and writes every view. invalidateAll sets bit 0x2, and the shared 0x3
 * mask makes either bit refresh everything. No view ids are registered, so all slots come from
 * mapBindings.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

public class SingleVideoItemBinding extends ItemSingleVideoArticle750LayoutBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds =
            null;
    // listeners
    private SingleVideoClickListener listener;

    public SingleVideoItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                  @androidx.annotation.NonNull View root) {
        // Seven slots, 0 to 6, each consumed by a cast in the private constructor; slot 0 becomes
        // rightLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SingleVideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RoundAngleImageView) bindings[2]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
        );
        // Clears the tag on each mapped view once it has its field.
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
                // Bit 0x2 alone is enough for a full refresh, because executeBindings tests the
                // combined 0x3 mask.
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
        // 47 matches the id that setSingleVideoArticle passes to notifyPropertyChanged; other ids
        // return false with no change.
        if (47 == variableId) {
            setSingleVideoArticle((com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSingleVideoArticle(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean SingleVideoArticle) {
        this.singleVideoArticle = SingleVideoArticle;
        synchronized(this) {
            // OR preserves a pending invalidate: 0x2 | 0x1 = 0x3, handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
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
            // Taking and clearing the flags under the lock lets a setter that runs during the
            // update queue a later pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean singleVideoArticle = this.singleVideoArticle;
        java.lang.String countTextSingleVideoArticlePlay_count = null;
        java.lang.String pictureBrowseAuthorPic = null;
        java.lang.String pictureBrowseStitle = null;
        SingleVideoClickListener pictureBrowseClickListenerBind = null;
        java.lang.String durationTextSingleVideoArticleAuthor = null;
        java.lang.String coverImageSingleVideoArticleImage = null;

        // With a null bean, all locals stay null, so every text and image URL is set to null and
        // the left layout loses its click listener.
        if ((dirtyFlags & 0x3L) != 0) {


            if (singleVideoArticle != null) {
                countTextSingleVideoArticlePlay_count = singleVideoArticle.getPlay_count();
                pictureBrowseAuthorPic = singleVideoArticle.getAuthorPic();
                pictureBrowseStitle = singleVideoArticle.getStitle();
                durationTextSingleVideoArticleAuthor = singleVideoArticle.getAuthor();
                coverImageSingleVideoArticleImage = singleVideoArticle.getImage();


                // Reached only with a non-null bean, so bind hands back the listener itself.
                pictureBrowseClickListenerBind = (((listener) == null) ? (listener = new SingleVideoClickListener()) : listener).bind(singleVideoArticle);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Unlike the picture item, no visibility is bound here; the count text shows
            // getPlay_count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextSingleVideoArticlePlay_count);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pictureBrowseStitle);
            ImageBindingAdapter.loadRoundImage(this.coverImage, coverImageSingleVideoArticleImage);
            this.leftLayout.setOnClickListener(pictureBrowseClickListenerBind);
            // The author picture URL is loaded into playIcon, and the author name goes to
            // durationText.
            BindingAdapters.bindRoundImageUrl(this.playIcon, pictureBrowseAuthorPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationTextSingleVideoArticleAuthor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleVideoArticle
        flag 1 (0x2L): null
    flag mapping end*/
    public static class SingleVideoClickListener implements android.view.View.OnClickListener{

        private SingleVideoArticleBean value;
        public SingleVideoClickListener bind(SingleVideoArticleBean value) {
            this.value = value;
            // Returns null for a null bean so that setOnClickListener clears the handler rather
            // than installing one that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates to the bean bound by the most recent pass.
            this.value.onClick(arg0);
        }
    }
}
