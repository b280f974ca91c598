/*
 * Binds a DynamicArticleBaen to an article row: four rounded images, four text views, a
 * visibility-switched info layout and a click handler on the root. setDynamicArticle stores the
 * article, sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots and clears
 * the bits, reads each getter once and pushes the values through BindingAdapters and
 * ImageBindingAdapter. invalidateAll uses bit 0x2, so either bit (mask 0x3) leads to a full
 * refresh of every view. One ArticleClickListener is kept and rebound to the current article on
 * each pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.model.articlebean.DynamicArticleBaen;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

import java.util.List;

public class ArticleItemBinding7 extends ItemNewDynamicArticleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first bind that has an article, then reused and rebound instead of being
     * replaced.
     */
    private ArticleClickListener clickListener;
    /**
     * -1 reads as every bit dirty until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots. No id table is given, and index 0 is the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ArticleItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as footer, so the footer click listener is set on the item's
        // root view.
        super(bindingComponent, root, 0
                , (RoundAngleImageView) bindings[9]
                , (LinearLayout) bindings[2]
                , (RoundAngleImageView) bindings[3]
                , (RoundAngleImageView) bindings[4]
                , (RoundAngleImageView) bindings[5]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
        );
        this.imageOne.setTag(null);
        this.infoLayout.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.footer.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask tested in executeBindings, so the first pass binds
            // every view even before any article is set.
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
        // Only this one id is accepted; any other returns false, so the caller knows this binding
        // has no such variable.
        if (12 == variableId) {
            setDynamicArticle((DynamicArticleBaen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDynamicArticle(@Nullable DynamicArticleBaen dynamicArticle) {
        this.dynamicArticle = dynamicArticle;
        synchronized (this) {
            // OR rather than assign, so a pending full invalidation (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change made while binding then sets
        // fresh bits and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every value comes from the same article even if the field
        // is replaced meanwhile.
        DynamicArticleBaen dynamicArticle = this.dynamicArticle;

        String dynamicArticleLikeNumberNew = null;
        String dynamicArticleImgsrc = null;
        String dynamicArticlePicsGet1 = null;
        String dynamicArticleTopSite = null;
        String dynamicArticleStitle = null;
        ArticleClickListener dynamicArticleAndroidDatabindingAdapterCommonOnClickListenerNull = null;
        List<String> dynamicArticlePics = null;
        String dynamicArticleGetInt0 = null;
        String dynamicArticleGetInt2 = null;
        String dynamicArticleAuthor = null;
        String dynamicArticleListStyle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null article every value stays null. The images and texts are then bound to
            // null and the root gets a null listener.
            if ((dynamicArticle != null)) {

                // read dynamicArticle.stitle
                dynamicArticleStitle = dynamicArticle.getStitle();
                // read dynamicArticle.imgsrc
                dynamicArticleImgsrc = dynamicArticle.getImgsrc();
                // read dynamicArticle.author
                dynamicArticleAuthor = dynamicArticle.getAuthor();
                // read dynamicArticle.listStyle
                dynamicArticleListStyle = dynamicArticle.getListStyle();
                // read dynamicArticle::onClick
                dynamicArticleAndroidDatabindingAdapterCommonOnClickListenerNull = (clickListener == null) ? (clickListener = new ArticleClickListener()) : clickListener;
                // bind returns null only for a null article. Here the article is non-null, so the
                // shared listener itself comes back.
                dynamicArticleAndroidDatabindingAdapterCommonOnClickListenerNull = dynamicArticleAndroidDatabindingAdapterCommonOnClickListenerNull.bind(dynamicArticle);
                // read dynamicArticle.likeNumberNew
                dynamicArticleLikeNumberNew = dynamicArticle.getLikeNumberNew();
                // read dynamicArticle.pics
                dynamicArticlePics = dynamicArticle.getPics();
                // read dynamicArticle.topSite
                dynamicArticleTopSite = dynamicArticle.getTopSite();
            }


            // getFromList yields null for an index past the end. For example, a two-item pics list
            // fills pics[0] and pics[1] and leaves the third image source null.
            if ((dynamicArticlePics) != null) {
                // read dynamicArticle.pics[1]
                dynamicArticlePicsGet1 = getFromList(dynamicArticlePics, 1);
                // read dynamicArticle.pics[0]
                dynamicArticleGetInt0 = getFromList(dynamicArticlePics, 0);
                // read dynamicArticle.pics[2]
                dynamicArticleGetInt2 = getFromList(dynamicArticlePics, 2);
            }
        }
        // Same mask as above. After setDynamicArticle alone, dirtyFlags is 0x1, and 0x1 & 0x3 =
        // 0x1, so all views below are rebound together.
        if ((dirtyFlags & 0x3L) != 0) {

            // imageOne takes imgsrc, while imageTwo, imageThree and imageFour take pics[0],
            // pics[1] and pics[2].
            ImageBindingAdapter.loadRoundImage(this.imageOne, dynamicArticleImgsrc);
            // The one listStyle value controls imageOne's visibility, infoLayout's visibility and
            // commentText's line limit.
            BindingAdapters.bindSingleVisible(this.imageOne, dynamicArticleListStyle);
            BindingAdapters.bindMultiVisible(this.infoLayout, dynamicArticleListStyle);
            ImageBindingAdapter.loadRoundImage(this.imageTwo, dynamicArticleGetInt0);
            ImageBindingAdapter.loadRoundImage(this.imageThree, dynamicArticlePicsGet1);
            ImageBindingAdapter.loadRoundImage(this.imageFour, dynamicArticleGetInt2);
            this.footer.setOnClickListener(dynamicArticleAndroidDatabindingAdapterCommonOnClickListenerNull);
            // topSite feeds both the tag on titleText and the visibility of sourceText. The
            // literal "32" and null are passed to bindNewsTag as they are.
            BindingAdapters.bindNewsTag(this.titleText, dynamicArticleTopSite, "32", null);
            BindingAdapters.bindTopSiteVisibility(this.sourceText, dynamicArticleTopSite);
            TextViewBindingAdapter.setText(this.sourceText, dynamicArticleAuthor);
            TextViewBindingAdapter.setText(this.timeText, dynamicArticleLikeNumberNew);
            TextViewBindingAdapter.setText(this.commentText, dynamicArticleStitle);
            BindingAdapters.bindMaxLines(this.commentText, dynamicArticleListStyle);
        }
    }
    public static class ArticleClickListener implements View.OnClickListener {
        private DynamicArticleBaen article;

        /**
         * Returns null for a null article so the view gets no listener; otherwise it returns
         * itself so the result can be assigned directly.
         */
        public ArticleClickListener bind(DynamicArticleBaen article) {
            this.article = article;
            return (article == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            article.onClick(view);
        }
    }
}
