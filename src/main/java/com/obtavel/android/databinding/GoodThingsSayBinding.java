/*
 * Binds a GoodThingsSayArticleBean to a two-column card and keeps the like state and like count
 * live. Four dirty bits drive rebinding: 0x1 isLike changed, 0x2 like count changed, 0x4 new
 * article, 0x8 full rebind. setArticle and invalidateAll set the last two, and onFieldChange sets
 * the first two when a registered ObservableField reports a change. executeBindings then re-reads
 * and re-applies only the groups of views whose bits are set. Two reusable listener classes route
 * clicks to the bean's onClick or onAuthorAvatarClick.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class GoodThingsSayBinding extends GoodThingsSayArticleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all 8 slots from the tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Shared by dateText, likeAnimation and leftLayout, and rebound to the current bean on each
     * article or full rebind.
     */
    private com.obtavel.android.databinding.GoodThingsSayBinding.GoodThingsClickListener contentClickListener;
    /**
     * Shared by iconImage and countText so that both open the same author action.
     */
    private com.obtavel.android.databinding.GoodThingsSayBinding.AuthorAvatarClickListener avatarClickListener;
    private long mDirtyFlags = -1L;
    public GoodThingsSayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GoodThingsSayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks: local id 0 is the isLike
        // field and local id 1 is the like-number field.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.dateText.setTag(null);
        this.likeAnimation.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.iconImage.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass, because every mask tested in
                // executeBindings (0xc, 0xd, 0xe, 0xf) includes it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean Article) {
        this.article = Article;
        synchronized(this) {
            // 0x4 sits in all three group masks, so a new article refreshes the static views and
            // also re-registers both observable fields from the new bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the numbers passed to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onIsLikeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onLikeNumberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIsLikeChanged(androidx.databinding.ObservableField<java.lang.String> Article, int fieldId) {
        // fieldId 0 is the catch-all property id that ObservableField.set reports, so any set on
        // the field marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLikeNumberChanged(androidx.databinding.ObservableField<java.lang.String> Article, int fieldId) {
        // Same rule as onIsLikeChanged, but it marks bit 0x2 so only the like count text is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleScal = null;
        java.lang.String articleStitle = null;
        java.lang.String articleAuthor = null;
        java.lang.String articleLikeNumberArticleIsLikeObservableFieldGet = null;
        java.lang.String articleIsLikeArticleIsLikeObservableFieldGet = null;
        com.obtavel.android.databinding.GoodThingsSayBinding.AuthorAvatarClickListener articleViewOnClickObjcomZolAndroidViewsBeanImplGoodThingsSayArticleBeanOnAuthorAvatarClickAndroidViewView = null;
        com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean article = this.article;
        java.lang.String articleImage = null;
        com.obtavel.android.databinding.GoodThingsSayBinding.GoodThingsClickListener articleViewOnClickObjcomZolAndroidViewsBeanImplGoodThingsSayArticleBeanOnClickAndroidViewView = null;
        java.lang.String articleAuthorPic = null;
        androidx.databinding.ObservableField<java.lang.String> articleIsLikeObservableField = null;
        androidx.databinding.ObservableField<java.lang.String> articleLikeNumberObservableField = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is 0x4 or 0x8: static text, images and listeners are re-read only for a new
            // article or a full rebind, not when a like value changes.
            if ((dirtyFlags & 0xcL) != 0) {
                if (article != null) {
                    articleAuthor = article.getAuthor();
                    articleImage = article.getImage();

		if (contentClickListener == null) {
			contentClickListener = new GoodThingsClickListener();
		}
		articleViewOnClickObjcomZolAndroidViewsBeanImplGoodThingsSayArticleBeanOnClickAndroidViewView = contentClickListener.bind(article);
                    articleScal = article.getScal();
                    articleAuthorPic = article.getAuthorPic();
                    articleStitle = article.getStitle();

		if (avatarClickListener == null) {
			avatarClickListener = new AuthorAvatarClickListener();
		}
		articleViewOnClickObjcomZolAndroidViewsBeanImplGoodThingsSayArticleBeanOnAuthorAvatarClickAndroidViewView = avatarClickListener.bind(article);
                }
            }
            // 0xd adds 0x1; for example, flags of 0x1 after a like toggle pass this check and fail
            // 0xc and 0xe, so only the like animation is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (article != null) {
                    articleIsLikeObservableField = article.getIsLikeObservableField();
                }
                // Called even when the field is null, so a new article without this field drops
                // the observer that was on the previous one.
                updateRegistration(0, articleIsLikeObservableField);
                if (articleIsLikeObservableField != null) {
                    articleIsLikeArticleIsLikeObservableFieldGet = articleIsLikeObservableField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (article != null) {
                    articleLikeNumberObservableField = article.getLikeNumberObservableField();
                }
                // Registers under local id 1, which makes onFieldChange route this field's changes
                // to onLikeNumberChanged.
                updateRegistration(1, articleLikeNumberObservableField);
                if (articleLikeNumberObservableField != null) {
                    articleLikeNumberArticleIsLikeObservableFieldGet = articleLikeNumberObservableField.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, articleStitle);
            // The cover is loaded with the bean's scale value as well as its URL.
            ImageBindingAdapter.loadSizedImage(this.coverImage, articleImage, articleScal);
            this.dateText.setOnClickListener(articleViewOnClickObjcomZolAndroidViewsBeanImplGoodThingsSayArticleBeanOnClickAndroidViewView);
            this.likeAnimation.setOnClickListener(articleViewOnClickObjcomZolAndroidViewsBeanImplGoodThingsSayArticleBeanOnClickAndroidViewView);
            this.leftLayout.setOnClickListener(articleViewOnClickObjcomZolAndroidViewsBeanImplGoodThingsSayArticleBeanOnClickAndroidViewView);
            ImageBindingAdapter.loadCircleImage(this.iconImage, articleAuthorPic);
            this.iconImage.setOnClickListener(articleViewOnClickObjcomZolAndroidViewsBeanImplGoodThingsSayArticleBeanOnAuthorAvatarClickAndroidViewView);
            this.countText.setOnClickListener(articleViewOnClickObjcomZolAndroidViewsBeanImplGoodThingsSayArticleBeanOnAuthorAvatarClickAndroidViewView);
            TextViewBindingAdapter.setText(this.countText, articleAuthor);
        }
        // The like count is shown in dateText and refreshed whenever bit 0x2, 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.dateText, articleLikeNumberArticleIsLikeObservableFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The static isLikeView applies the like string to the animation view; it runs under
            // 0xd, so a count-only change (0x2) skips it.
            com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean.isLikeView(this.likeAnimation, articleIsLikeArticleIsLikeObservableFieldGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): article.isLikeObservableField
        flag 1 (0x2L): article.likeNumberObservableField
        flag 2 (0x4L): article
        flag 3 (0x8L): null
    flag mapping end*/
public static class GoodThingsClickListener implements android.view.View.OnClickListener{
        /**
         * Keeps the bean from the latest bind and forwards clicks to its onClick; bind returns
         * null for a null bean so the three views lose their listener.
         */
        private GoodThingsSayArticleBean article;

        public GoodThingsClickListener bind(GoodThingsSayArticleBean article){
            this.article=article;
            return article == null ? null:this;
        }
        @Override
        public void onClick(View view) {
            this.article.onClick(view);
        }
    }
/**
 * Like GoodThingsClickListener, but forwards to onAuthorAvatarClick for the avatar and author name
 * views.
 */
public static class AuthorAvatarClickListener implements android.view.View.OnClickListener{
        private GoodThingsSayArticleBean article;

        public AuthorAvatarClickListener bind(GoodThingsSayArticleBean article){
            this.article=article;
            return article == null ? null:this;
        }
        @Override
        public void onClick(View view) {
            this.article.onAuthorAvatarClick(view);
        }
    }
}
