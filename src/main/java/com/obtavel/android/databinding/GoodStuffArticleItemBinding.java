/*
 * Binds one article item layout to a GoodStuffArticleBean. The constructor locates ten views and
 * schedules a first pass. setGoodStuffBean stores a bean and marks it dirty, and executeBindings
 * later copies the bean's fields into the views. Dirty bit 0x1 means the bean changed and 0x2
 * means a full refresh was requested; mDirtyFlags is the shared state and is read and written only
 * under the instance lock. One reusable GoodStuffClickListener carries the current bean to the
 * bottom layout's clicks.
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

import com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

import java.util.List;

public class GoodStuffArticleItemBinding extends ItemNewGoodStuffArticleLayoutBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds all ten views through their
     * binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private GoodStuffClickListener mListener;

    public GoodStuffArticleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns ten slots; slot 0 is the root
        // RelativeLayout and slots 1 to 9 hold the tagged children cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodStuffArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Each view's binding tag is cleared once the view has been captured, so the tag no longer
        // carries mapping data.
        this.coverImage.setTag(null);
        this.contentLayout.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleView.setTag(null);
        this.authorView.setTag(null);
        this.timeView.setTag(null);
        this.commentView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with 0x2
        // so the first pass binds every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full refresh replaces any pending bits, because 0x2
                // alone already satisfies the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, from the setter or from invalidateAll, means executeBindings has not
        // run since the last change.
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
        // Only id 16 is accepted; any other id leaves the binding untouched and returns false.
        if (16 == variableId) {
            setGoodStuffBean((GoodStuffArticleBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGoodStuffBean(@Nullable GoodStuffArticleBean GoodStuffBean) {
        this.goodStuffBean = GoodStuffBean;
        synchronized(this) {
            // The bit is set under the lock, so a concurrent executeBindings either sees it in its
            // snapshot or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so no field change is
        // ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step; a setter that fires while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // goodStuffBean
        GoodStuffArticleBean goodStuffBean = this.goodStuffBean;
        String goodStuffBeanListStyle = null;
        String goodStuffBeanTopSite = null;
        String goodStuffBeanAuthor = null;
        List goodStuffBeanPics = null;
        java.lang.Object goodStuffBeanPicsGet1 = null;
        java.lang.Object goodStuffBeanPicsGet0 = null;
        java.lang.Object goodStuffBeanPicsGet2 = null;
        java.lang.String goodStuffBeanLikeNumberNew = null;
        GoodStuffClickListener goodStuffBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiGoodStuffArticleItemBindingGoodStuffClickListenerMListener = null;
        java.lang.String goodStuffBeanImgsrc = null;
        java.lang.String goodStuffBeanStitle = null;

        // Both bits fall under the mask 0x3, so a bean change and a full refresh take the same
        // path; with a null bean every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goodStuffBean != null) {
                    // read goodStuffBean.ListStyle
                    goodStuffBeanListStyle = goodStuffBean.getListStyle();
                    // read goodStuffBean.TopSite
                    goodStuffBeanTopSite = goodStuffBean.getTopSite();
                    // read goodStuffBean.Author
                    goodStuffBeanAuthor = goodStuffBean.getAuthor();
                    // read goodStuffBean.Pics
                    goodStuffBeanPics = goodStuffBean.getPics();
                    // read goodStuffBean.LikeNumberNew
                    goodStuffBeanLikeNumberNew = goodStuffBean.getLikeNumberNew();
                    // The listener instance is kept across passes; setItem then points it at this
                    // bean and, since the bean is non-null here, returns the listener itself.
                    if ((mListener) == (null)) {
                        goodStuffBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiGoodStuffArticleItemBindingGoodStuffClickListenerMListener = (mListener = new GoodStuffClickListener());
                    }
                    else {
                        goodStuffBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiGoodStuffArticleItemBindingGoodStuffClickListenerMListener = mListener;
                    }
                    goodStuffBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiGoodStuffArticleItemBindingGoodStuffClickListenerMListener = (goodStuffBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiGoodStuffArticleItemBindingGoodStuffClickListenerMListener).setItem(goodStuffBean);
                    // read goodStuffBean.imgsrc
                    goodStuffBeanImgsrc = goodStuffBean.getImgsrc();
                    // read goodStuffBean.Stitle
                    goodStuffBeanStitle = goodStuffBean.getStitle();
                }


                // getFromList returns null for an index outside the list, so for a list of size 2,
                // get0 and get1 are set and get2 stays null.
                if (goodStuffBeanPics != null) {
                    // read goodStuffBeanPics[1]
                    goodStuffBeanPicsGet1 = ViewDataBinding.getFromList(goodStuffBeanPics, 1);
                    // read goodStuffBeanPics[0]
                    goodStuffBeanPicsGet0 = ViewDataBinding.getFromList(goodStuffBeanPics, 0);
                    // read goodStuffBeanPics[2]
                    goodStuffBeanPicsGet2 = ViewDataBinding.getFromList(goodStuffBeanPics, 2);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The same list style value goes to the cover's and the content layout's
                // visibility adapters and, below, to the comment view's max-lines adapter.
                com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.coverImage, goodStuffBeanImgsrc);
                com.obtavel.android.util.BindingAdapters.bindSingleVisible(this.coverImage, goodStuffBeanListStyle);
                com.obtavel.android.util.BindingAdapters.bindMultiVisible(this.contentLayout, goodStuffBeanListStyle);
                com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.imageFirst, (java.lang.String) goodStuffBeanPicsGet0);
                com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.imageSecond, (java.lang.String) goodStuffBeanPicsGet1);
                com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.imageThird, (java.lang.String) goodStuffBeanPicsGet2);
            // When the bean is null the listener local stays null, so this call removes any click
            // handler left from an earlier item.
            this.bottomLayout.setOnClickListener(goodStuffBeanJavaLangObjectNullComZolAndroidRenewNewsUiV750UiGoodStuffArticleItemBindingGoodStuffClickListenerMListener);
                // The title tag is built from the bean's top site with a fixed string argument;
                // the author view's visibility also depends on the top site.
                com.obtavel.android.util.BindingAdapters.bindNewsTag(this.titleView, goodStuffBeanTopSite, "34", null);
                com.obtavel.android.util.BindingAdapters.bindTopSiteVisibility(this.authorView, goodStuffBeanTopSite);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, goodStuffBeanAuthor);
                // The time view shows the like count text and the comment view shows the stitle,
                // as wired here.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, goodStuffBeanLikeNumberNew);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, goodStuffBeanStitle);
                com.obtavel.android.util.BindingAdapters.bindMaxLines(this.commentView, goodStuffBeanListStyle);
        }
    }
    // Listener Stub Implementations
    public static class GoodStuffClickListener implements android.view.View.OnClickListener{
        private GoodStuffArticleBean value;
        /**
         * Returns null for a null item so a caller's setOnClickListener receives null; otherwise
         * returns this for chaining.
         */
        public GoodStuffClickListener setItem(GoodStuffArticleBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever bean was last set.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
