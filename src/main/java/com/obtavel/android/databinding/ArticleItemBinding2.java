/*
 * Binds one NormalArticleBean onto an eleven-view list item: a cover image, a strip of three
 * images, five text views and a clickable info area. setNormalArticle, reached directly or through
 * setVariable with id 1, stores the model, sets dirty bit 0x1 and asks the base ViewDataBinding
 * for a rebind. invalidateAll instead sets the refresh bit 0x2. executeBindings then takes and
 * clears the bits under the object's lock, reads every field it needs from the model (all left
 * null when the model is null) and pushes them into the views through the project's binding
 * adapters. One ArticleClickListener is created on first use and re-pointed at the current model
 * on every pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class ArticleItemBinding2 extends ItemNewNormalArticleLayoutBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-to-index table, mapBindings places each of the eleven views only by the binding
     * tag it carries.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private ArticleClickListener mNormalArticleOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ArticleItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
            View root) {
        // mapBindings walks the root view tree and fills an 11-slot array; each slot index is the
        // position the private constructor casts from, so the indexes here and there must stay in
        // step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ArticleItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[3]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[4]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // The views were located through their binding tags; clearing them frees the tag slot for
        // any other code that uses View tags.
        this.coverImage.setTag(null);
        this.imageContainer.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.infoLayout.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        this.readText.setTag(null);
        // Stores this binding on the root view so the library can later look the binding up from
        // that view.
        setRootTag(root);
        // Schedules the first full bind so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but because executeBindings tests mask 0x3, the bit 0x2
                // alone still causes every view to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a
        // half-finished update is never seen.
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
        // Only id 1 is known here; any other id returns false so the caller can tell this binding
        // has no such variable.
        if (1 == variableId) {
            setNormalArticle((com.obtavel.android.renew.news.model.articlebean.NormalArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNormalArticle(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.articlebean.NormalArticleBean NormalArticle) {
        this.normalArticle = NormalArticle;
        synchronized(this) {
            // The field is written before the bit is set, so the pass that sees 0x1 also sees the
            // new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Several setter calls before the next frame collapse into one executeBindings pass, since
        // requestRebind only schedules one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter running while views are being written sets
        // fresh bits that cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object normalArticle2 = null;
        java.lang.String normalArticleStitle = null;
        java.lang.Object normalArticle1 = null;
        java.lang.String normalArticleTopSite = null;
        java.lang.String normalArticleListStyle = null;
        // The model is read once into a local so the whole pass uses one object even if the setter
        // swaps the field meanwhile.
        com.obtavel.android.renew.news.model.articlebean.NormalArticleBean normalArticle = this.normalArticle;
        java.lang.String normalArticleAuthor = null;
        java.util.List normalArticlePics = null;
        java.lang.String normalArticleSdateTo = null;
        java.lang.String normalArticleImgsrc = null;
        java.lang.String normalArticleComment_num = null;
        ArticleClickListener normalArticleOnClickAndroidViewViewOnClickListener = null;
        java.lang.Object normalArticle0 = null;

        // Either bit suffices: after setNormalArticle alone the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

                    // For a null model every local stays null, so the texts and images are set
                    // from null and the click listener is removed.
                    if (normalArticle != null) {
                        // read normalArticle.stitle
                        normalArticleStitle = normalArticle.getStitle();
                        // read normalArticle.topSite
                        normalArticleTopSite = normalArticle.getTopSite();
                        // read normalArticle.Imgsrc
                        normalArticleImgsrc = normalArticle.getImgsrc();
                        // read normalArticle.sdateTo
                        normalArticleSdateTo = normalArticle.getSdateTo();
                        // read normalArticle.listStyle
                        normalArticleListStyle = normalArticle.getListStyle();
                        // read normalArticle.pics
                        normalArticlePics = normalArticle.getPics();
                        // read normalArticle.getComment_num()
                        normalArticleComment_num = normalArticle.getComment_num();

                        // Created lazily on the first non-null model and kept for later passes.
                        if (mNormalArticleOnClickAndroidViewViewOnClickListener == null)  {
                            mNormalArticleOnClickAndroidViewViewOnClickListener = new ArticleClickListener();

                        }
                        // bind returns the wrapper itself for a non-null model, so here the local
                        // is always the cached listener.
                        normalArticleOnClickAndroidViewViewOnClickListener = mNormalArticleOnClickAndroidViewViewOnClickListener.bind(normalArticle);
                        // read normalArticle.author
                        normalArticleAuthor = normalArticle.getAuthor();
                    }

                        // getFromList returns null for an index outside the list. With a
                        // one-picture list, index 0 gets the picture and indexes 1 and 2 get null.
                        if (normalArticlePics != null) {
                            // read normalArticle.pics[1]
                            normalArticle1 = ViewDataBinding.getFromList(normalArticlePics, 1);
                            // read normalArticle.pics[2]
                            normalArticle2 = ViewDataBinding.getFromList(normalArticlePics, 2);
                            // read normalArticle.pics[0]
                            normalArticle0 = ViewDataBinding.getFromList(normalArticlePics, 0);
                        }
        }
        // The write mask matches the read mask, so every value computed above is written and none
        // is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadRoundImage(this.coverImage, normalArticleImgsrc);
            // The same listStyle string goes to both visibility adapters, so the cover and the
            // image container are switched from one value.
            com.obtavel.android.util.BindingAdapters.bindSingleVisible(this.coverImage, normalArticleListStyle);
            com.obtavel.android.util.BindingAdapters.bindMultiVisible(this.imageContainer, normalArticleListStyle);
            // The list entries are cast to String, so pics must hold Strings or this line throws
            // ClassCastException.
            ImageBindingAdapter.loadRoundImage(this.secondImage, (java.lang.String) normalArticle0);
            ImageBindingAdapter.loadRoundImage(this.thirdImage, (java.lang.String) normalArticle1);
            ImageBindingAdapter.loadRoundImage(this.fourthImage, (java.lang.String) normalArticle2);
            // A null model yields a null listener here, which removes any click handler left from
            // a previous model.
            this.infoLayout.setOnClickListener(normalArticleOnClickAndroidViewViewOnClickListener);
            com.obtavel.android.util.BindingAdapters.bindNewsTag(this.titleText, normalArticleTopSite, "0", null);
            com.obtavel.android.util.BindingAdapters.bindTopSiteVisibility(this.sourceText, normalArticleTopSite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, normalArticleAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, normalArticleComment_num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, normalArticleSdateTo);
            com.obtavel.android.util.BindingAdapters.bindMaxLines(this.readText, normalArticleListStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readText, normalArticleStitle);
        }
    }

    // Listener Stub Implementations
    public static class ArticleClickListener implements android.view.View.OnClickListener{
        /**
         * The model the click is forwarded to; it is replaced on each bind.
         */
        private com.obtavel.android.renew.news.model.articlebean.NormalArticleBean value;
        public ArticleClickListener bind(com.obtavel.android.renew.news.model.articlebean.NormalArticleBean value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener at all, rather
            // than one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's own onClick.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): normalArticle
        flag 1 (0x2L): null
    flag mapping end*/
}
