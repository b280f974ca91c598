/*
 * Fills one news list row from a GoodThingsSayArticleBean using the Android data binding library.
 * Setting the article raises flag 0x1 and requests a rebind. executeBindings then reads the
 * article's image source, picture list, list style, top site, author, like count and title. It
 * loads up to four round images, hands the list style to shared adapters that control image and
 * text layout, and forwards taps on the content layout to the article. All work happens whenever
 * flag 0x1 or the full-rebind flag 0x2 is set.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;

import java.util.List;

public class GoodThingsSayItemBinding extends ItemNewGoodThingSayLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reused across passes; only the article it forwards taps to is replaced.
     */
    private ClickListener clickListener;

    // 0x1: goodThingsSay, 0x2: full rebind
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public GoodThingsSayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 views are mapped; sViewsWithIds is null, so every index comes from the binding tags
        // on the layout's own views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodThingsSayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[3]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[4]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the layout's binding markers from each bound view before setRootTag links root
        // to this binding.
        this.coverImageOne.setTag(null);
        this.imagesLayout.setTag(null);
        this.coverImageTwo.setTag(null);
        this.coverImageThree.setTag(null);
        this.coverImageFour.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.dateText.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        // Forces a first pass so every view gets a value, null if no article has been set yet.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone meets every 0x3 check below, so losing 0x1 here changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only accepted variable id; other ids return false.
        if (17 == variableId) {
            setGoodThingsSay((GoodThingsSayArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodThingsSay(@Nullable GoodThingsSayArticleBean GoodThingsSay) {
        this.goodThingsSay = GoodThingsSay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told under the same id 17 before the rebind is scheduled.
        notifyPropertyChanged(17);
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
            // Snapshot-and-clear under the lock keeps updates made during this pass from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodThingsSayLikeNumberNew = null;
        GoodThingsSayArticleBean goodThingsSay = this.goodThingsSay;
        java.lang.String goodThingsSayTopSite = null;
        java.lang.String goodThingsSayStitle = null;
        ClickListener viewModelOnClick = null;
        java.lang.String goodThingsSayAuthor = null;
        List goodThingsSayPics = null;
        java.lang.String goodThingsSayImgsrc = null;
        java.lang.String goodThingsSayListStyle = null;
        java.lang.String goodThingsSayPics0 = null;
        java.lang.String goodThingsSayPics1 = null;
        java.lang.String goodThingsSayPics2 = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null article every local stays null, so images load with null, texts
                // clear and the click listener is removed.
                if (goodThingsSay != null) {
                    goodThingsSayLikeNumberNew = goodThingsSay.getLikeNumberNew();
                    goodThingsSayTopSite = goodThingsSay.getTopSite();
                    goodThingsSayImgsrc = goodThingsSay.getImgsrc();
                    goodThingsSayAuthor = goodThingsSay.getAuthor();
                    goodThingsSayPics = goodThingsSay.getPics();

                    if(clickListener == null) {
                        clickListener = new ClickListener();
                    }
                    // setArticle hands back null for a null article, otherwise the shared listener
                    // pointing at it.
                    viewModelOnClick = clickListener.setArticle(goodThingsSay);
                    goodThingsSayListStyle = goodThingsSay.getListStyle();
                    goodThingsSayStitle = goodThingsSay.getStitle();
                }

                // getFromList yields null for an index past the end, so a short list is safe; for
                // example with two pictures pics0 and pics1 are set and pics2 stays null, so
                // coverImageFour loads with null.
                if (goodThingsSayPics != null) {
                    goodThingsSayPics1 = (java.lang.String) ViewDataBinding.getFromList(goodThingsSayPics, 1);
                    goodThingsSayPics2 = (java.lang.String) ViewDataBinding.getFromList(goodThingsSayPics, 2);
                    goodThingsSayPics0 = (java.lang.String) ViewDataBinding.getFromList(goodThingsSayPics, 0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // coverImageOne uses the single image source while coverImageTwo to coverImageFour
            // take the first three list pictures; the list style is also passed to the adapters
            // that set visibility for coverImageOne and imagesLayout and set commentText's maximum
            // lines.
            ImageBindingAdapter.loadRoundImage(this.coverImageOne, goodThingsSayImgsrc);
            BindingAdapters.bindSingleVisible(this.coverImageOne, goodThingsSayListStyle);
            BindingAdapters.bindMultiVisible(this.imagesLayout, goodThingsSayListStyle);
            ImageBindingAdapter.loadRoundImage(this.coverImageTwo, goodThingsSayPics0);
            ImageBindingAdapter.loadRoundImage(this.coverImageThree, goodThingsSayPics1);
            ImageBindingAdapter.loadRoundImage(this.coverImageFour, goodThingsSayPics2);
            this.contentLayout.setOnClickListener(viewModelOnClick);
            // titleText receives the top site value through bindNewsTag together with the fixed
            // arguments "33" and null, and sourceText's visibility is driven by the same top site
            // value.
            BindingAdapters.bindNewsTag(this.titleText, goodThingsSayTopSite, (java.lang.String) "33", (java.lang.String) null);
            BindingAdapters.bindTopSiteVisibility(this.sourceText, goodThingsSayTopSite);
            TextViewBindingAdapter.setText(this.sourceText, goodThingsSayAuthor);
            // As wired here, dateText shows the like count and commentText shows the title.
            TextViewBindingAdapter.setText(this.dateText, goodThingsSayLikeNumberNew);
            TextViewBindingAdapter.setText(this.commentText, goodThingsSayStitle);
            BindingAdapters.bindMaxLines(this.commentText, goodThingsSayListStyle);
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        private GoodThingsSayArticleBean article;
        public ClickListener setArticle(GoodThingsSayArticleBean value) {
            this.article = value;
            // Null in gives null out, so a null article clears the content layout's click
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.article.onClick(arg0);
        }
    }
}
