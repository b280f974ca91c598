/*
 * Binds a WebArticleBean to an eight-slot article item. Seven views go to WebArticleItemBinding,
 * and the label TextView in slot 4 is kept here. setArticleBean stores the bean, sets bit 0x1 and
 * requests a rebind. executeBindings then sets the title, round cover, label text and visibility,
 * author picture, author name with its visibility, and a click handler on the top layout that
 * forwards to the bean. invalidateAll sets bit 0x2, and the 0x3 mask treats both bits the same.
 * Only one view id is registered; mapBindings fills the rest from the layout.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.WebArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

public class WebArticleItemBinding2 extends WebArticleItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final TextView labelView;
    // listeners
    private WebArticleClickListener listener;

    public WebArticleItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                  @androidx.annotation.NonNull View root) {
        // Eight slots, 0 to 7: seven go to the superclass and slot 4 stays here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WebArticleItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. Slot 7, registered for R.id.like, is
        // passed third as a TextView, and slot 0 is passed as bottomLayout.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RoundAngleImageView) bindings[2]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
        );
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        // Assigned here rather than in super() because the superclass constructor takes no label
        // parameter.
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.playIcon.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone refreshes every view, because executeBindings tests 0x3.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 75 is the same id that setArticleBean sends to notifyPropertyChanged; other ids return
        // false and change nothing.
        if (75 == variableId) {
            setArticleBean((com.obtavel.android.renew.news.model.articlebean.WebArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticleBean(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.articlebean.WebArticleBean ArticleBean) {
        this.articleBean = ArticleBean;
        synchronized (this) {
            // OR keeps a pending invalidate bit: 0x2 | 0x1 = 0x3, so one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so that a setter called during the update schedules
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.renew.news.model.articlebean.WebArticleBean articleBean = this.articleBean;
        java.lang.String labelViewArticleBeanLable = null;
        int topLayoutArticleBeanVisible = 0;
        WebArticleClickListener topLayoutArticleBeanOnClickAndroidViewViewOnClickListener = null;
        java.lang.String timeTextArticleBeanAuthor = null;
        int labelViewArticleBeanLableVisible = 0;
        java.lang.String pictureBrowseStitle = null;
        java.lang.String coverImageArticleBeanImage = null;
        java.lang.String pictureBrowseAuthorPic = null;

        // With a null bean, strings stay null, both visibility ints stay 0 (View.VISIBLE), and the
        // top layout's click listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (articleBean != null) {
                coverImageArticleBeanImage = articleBean.getImage();
                labelViewArticleBeanLable = articleBean.getLable();
                pictureBrowseAuthorPic = articleBean.getAuthorPic();
                timeTextArticleBeanAuthor = articleBean.getAuthor();
                labelViewArticleBeanLableVisible = articleBean.getLableVisible();
                topLayoutArticleBeanVisible = articleBean.getVisible();
                pictureBrowseStitle = articleBean.getStitle();


                // Reached only with a non-null bean, so bind returns the listener rather than
                // null.
                topLayoutArticleBeanOnClickAndroidViewViewOnClickListener = (((listener) == null) ? (listener = new WebArticleClickListener()) : listener).bind(articleBean);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pictureBrowseStitle);
            ImageBindingAdapter.loadRoundImage(this.coverImage, coverImageArticleBeanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelViewArticleBeanLable);
            // The label's visibility comes from getLableVisible and is passed to setVisibility
            // unchanged.
            this.labelView.setVisibility(labelViewArticleBeanLableVisible);
            this.topLayout.setOnClickListener(topLayoutArticleBeanOnClickAndroidViewViewOnClickListener);
            BindingAdapters.bindRoundImageUrl(this.playIcon, pictureBrowseAuthorPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextArticleBeanAuthor);
            // timeText shows the author name, and its visibility comes from getVisible, separately
            // from the label's.
            this.timeText.setVisibility(topLayoutArticleBeanVisible);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): articleBean
        flag 1 (0x2L): null
    flag mapping end*/
    public static class WebArticleClickListener implements android.view.View.OnClickListener {

        private WebArticleBean value;

        public WebArticleClickListener bind(WebArticleBean value) {
            this.value = value;
            // A null bean gives null, so setOnClickListener removes the handler instead of
            // installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to the bean from the most recent bind.
            this.value.onClick(arg0);
        }
    }

    static {
        // Only R.id.like is registered, at index 7, which must stay below the array size of 8 and
        // match the TextView cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like, 7);
    }
}
