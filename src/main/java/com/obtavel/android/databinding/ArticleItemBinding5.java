/*
 * Binds one ArticleBean to an article list row: a cover image, a time label, a content tag, a
 * title and a click listener on the row container. Setting the article sets a dirty bit and asks
 * for a rebind. executeBindings later reads and clears the bits under the object lock, copies the
 * article's values into locals and pushes them into the views. A single ArticleClickHandler is
 * created lazily and reused, forwarding row clicks to the current article.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

public class ArticleItemBinding5 extends ItemContentWebArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final TextView mboundView1;
    private ArticleClickHandler clickHandler;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 2. Bit
     * 1 means the article was replaced, and bit 2 means a full rebind was requested.
     */
    private long dirtyFlags = -1L;

    public ArticleItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a five-slot array from the inflated view tree, and the private
        // constructor casts each slot to the type the superclass expects.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private ArticleItemBinding5(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 means no observable fields are tracked. Slot 4 is the cover image, 0 is the
        // container, 2 goes to titleText and 1 goes to sourceText.
        super(bindingComponent, view, 0,
                (RoundAngleImageView) objects[4],
                (RelativeLayout) objects[0],
                (TextView) objects[2],
                (TextView) objects[1]
        );


        this.coverImage.setTag((Object) null);
        this.mboundView1 = (TextView) objects[3];
        this.mboundView1.setTag((Object) null);
        this.container.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.sourceText.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsGet = 0L;
        // Reads and clears under the lock, so a setArticle arriving while views are updated sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsGet = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String articleImageGet = null;
        String articleIsTopGet = null;
        String articleContentTypeStringGet = null;
        ArticleItemBinding5.ArticleClickHandler articleClickHandler1 = null;
        String articleLabelGet = null;
        String articleTitleGet = null;
        String articleContentTimeGet = null;
        ArticleBean articleVariable = this.mArticle;

        // Mask 3 matches a new article (1) or a full rebind (2), so either one reloads every view.
        // With a null article every local stays null, so the views are cleared and the container
        // loses its click listener.
        if ((dirtyFlagsGet & 3L) != 0L && articleVariable != null) {
            articleImageGet = articleVariable.getImage();
            articleIsTopGet = articleVariable.getIsTop();
            articleContentTypeStringGet = articleVariable.getContentTypeString();
            ArticleClickHandler articleClickHandler = this.clickHandler;
            if (articleClickHandler == null) {
                articleClickHandler = new ArticleClickHandler();
                this.clickHandler = articleClickHandler;
            }

            articleClickHandler1 = articleClickHandler.withValue(articleVariable);
            articleLabelGet = articleVariable.getLabel();
            articleTitleGet = articleVariable.getTitle();
            articleContentTimeGet = articleVariable.getContentTime();
        }


        if ((dirtyFlagsGet & 3L) != 0L) {
            ImageBindingAdapter.loadRoundImage(this.coverImage, articleImageGet);
            TextViewBindingAdapter.setText(this.mboundView1, articleContentTimeGet);
            this.container.setOnClickListener(articleClickHandler1);
            // titleText receives the content tag built from the top flag, content type and label,
            // while sourceText gets the title and its line limit.
            BindingAdapters.bindContentTag(this.titleText, articleIsTopGet, articleContentTypeStringGet, articleLabelGet);
            BindingAdapters.bindMaxLines(this.sourceText, articleTitleGet);
            TextViewBindingAdapter.setText(this.sourceText, articleTitleGet);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 75 is this layout's article variable id, and any other id returns false as not handled.
        if (75 == variableId) {
            this.setArticle((ArticleBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setArticle(@Nullable ArticleBean Variable) {
        this.mArticle = Variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    public static class ArticleClickHandler implements View.OnClickListener {

        private ArticleBean value;

        public ArticleItemBinding5.ArticleClickHandler withValue(ArticleBean value) {
            this.value = value;
            // Returns null for a null article, so the container gets no listener rather than one
            // holding nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
