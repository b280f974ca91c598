/*
 * Shows one GoodStuffArticleBean in an eight-view row and keeps two of its values live. The bean's
 * isLike and likeNumber ObservableFields are registered as local fields 0 and 1, so a change to
 * either sets only its own dirty bit and reruns only the binding that shows it. The four bits are
 * 0x1 for isLike changed, 0x2 for likeNumber changed, 0x4 for a new article and 0x8 for a full
 * invalidate. Title, sized image and author are reread only on 0x4 or 0x8 passes. summaryText,
 * animationView and leftLayout forward clicks to the article's onClick, while arrowIcon and
 * timeText forward them to onAuthorAvatarClick.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean;
import com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;

public class GoodStuffItemBinding extends GoodStuffArticleItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private GoodStuffClickHandler mClickHandler;
    private GoodStuffAuthorHandler mAuthorHandler;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public GoodStuffItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views, in array slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GoodStuffItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many local observable fields this binding tracks,
        // matching slots 0 and 1 used with updateRegistration.
        super(bindingComponent, root, 2, (TextView) bindings[3]
                , (RoundAngleImageView) bindings[7], (TextView) bindings[5]
                , (LottieAnimationView) bindings[6], (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[0], (ImageView) bindings[2]
                , (TextView) bindings[4]);
        this.titleText.setTag(null);
        this.image.setTag(null);
        this.summaryText.setTag(null);
        this.animationView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String articleGetAuthor = null;
        boolean articleJavaLangObjectNull = false;
        java.lang.String articleGetImage = null;
        GoodStuffClickHandler articleJavaLangObjectNullMClickHandlerMarticleInt0 = null;
        java.lang.String articleGetLikeNumberObservableFieldAndroidDatabindingBaseFObjectGet1 = null;
        java.lang.String articleGetScal = null;
        java.lang.String articleGetIsLikeObservableFieldAndroidDatabindingBaseFObjectGet1 = null;
        com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean article = this.article;
        GoodStuffAuthorHandler articleJavaLangObjectNullMAuthorHandlerMarticleInt0 = null;
        ObservableField<java.lang.String> articleGetLikeNumberObservableField = null;
        java.lang.String articleGetAuthorPic = null;
        java.lang.String articleGetStitle = null;
        ObservableField<java.lang.String> articleGetIsLikeObservableField = null;


        // 0xf is any bit. Each inner mask adds the article and invalidate bits to one field bit:
        // 0xd = 0x1|0x4|0x8, 0xe = 0x2|0x4|0x8 and 0xc = 0x4|0x8. For example, after only
        // likeNumber changes the flags are 0x2, so 0xd and 0xc fail and 0xe passes. Only the like
        // count is reread and pushed to summaryText.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (article != null) {
                    // read article.getIsLikeObservableField()
                    articleGetIsLikeObservableField = article.getIsLikeObservableField();
                }
                // Registers the observer on slot 0 for this field, replacing any earlier one or
                // dropping it when the field is null. A later set on the field then calls
                // onFieldChange with localFieldId 0. This runs on every new article, so the row
                // follows the new bean's field.
                updateRegistration(0, articleGetIsLikeObservableField);


                if (articleGetIsLikeObservableField != null) {
                    // read article.getIsLikeObservableField().get()
                    articleGetIsLikeObservableFieldAndroidDatabindingBaseFObjectGet1 = articleGetIsLikeObservableField.get();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (article != null) {
                    // read article.getLikeNumberObservableField()
                    articleGetLikeNumberObservableField = article.getLikeNumberObservableField();
                }
                // The same registration for slot 1 and the like count.
                updateRegistration(1, articleGetLikeNumberObservableField);


                if (articleGetLikeNumberObservableField != null) {
                    // read article.getLikeNumberObservableField().get()
                    articleGetLikeNumberObservableFieldAndroidDatabindingBaseFObjectGet1 = articleGetLikeNumberObservableField.get();
                }
            }
            // Only new-article or invalidate passes reread the plain properties and rebind the
            // handlers. A field-only change skips this block.
            if ((dirtyFlags & 0xcL) != 0) {

                if (article != null) {
                    // read article.author
                    articleGetAuthor = article.getAuthor();
                    // read article.image
                    articleGetImage = article.getImage();
                    // read article.scal
                    articleGetScal = article.getScal();
                    // read article.stitle
                    articleGetStitle = article.getStitle();
                    // read article.authorPic
                    articleGetAuthorPic = article.getAuthorPic();
                }


                // read (article) != (null)
                articleJavaLangObjectNull = (article) != (null);
                if (articleJavaLangObjectNull) {


                    // Both handlers are made once and rebound to each article. For a null article
                    // neither is bound, so the five views below get a null listener.
                    if (mClickHandler == null) {
                        mClickHandler = new GoodStuffClickHandler();
                    }
                    articleJavaLangObjectNullMClickHandlerMarticleInt0 = mClickHandler.bindArticle(article);


                    if (mAuthorHandler == null) {
                        mAuthorHandler = new GoodStuffAuthorHandler();
                    }
                    articleJavaLangObjectNullMAuthorHandlerMarticleInt0 = mAuthorHandler.bindArticle(article);
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, articleGetStitle);
            ImageBindingAdapter.loadSizedImage(this.image, articleGetImage, articleGetScal);
            this.summaryText.setOnClickListener(articleJavaLangObjectNullMClickHandlerMarticleInt0);
            this.animationView.setOnClickListener(articleJavaLangObjectNullMClickHandlerMarticleInt0);
            this.leftLayout.setOnClickListener(articleJavaLangObjectNullMClickHandlerMarticleInt0);
            ImageBindingAdapter.loadCircleImage(this.arrowIcon, articleGetAuthorPic);
            this.arrowIcon.setOnClickListener(articleJavaLangObjectNullMAuthorHandlerMarticleInt0);
            this.timeText.setOnClickListener(articleJavaLangObjectNullMAuthorHandlerMarticleInt0);
            TextViewBindingAdapter.setText(this.timeText, articleGetAuthor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Runs when any 0xe bit is set: a like-count change, a new article or an
                // invalidate.
                GoodThingsSayArticleBean.likeNumber(this.summaryText, articleGetLikeNumberObservableFieldAndroidDatabindingBaseFObjectGet1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Runs when any 0xd bit is set: an isLike change, a new article or an invalidate.
                GoodThingsSayArticleBean.isLikeView(this.animationView, articleGetIsLikeObservableFieldAndroidDatabindingBaseFObjectGet1);
        }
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
    public void setArticle(@Nullable com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean Article) {
        this.article = Article;
        synchronized (this) {
            // Uses bit 0x4 because 0x1 and 0x2 are taken by the two observed fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes every mask in executeBindings, so overwriting pending bits loses nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot given to updateRegistration. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeArticleIsLikeObservableField((ObservableField) object, fieldId);
            case 1:
                return onChangeArticleLikeNumberObservableField((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeArticleIsLikeObservableField(ObservableField<String> object, int fieldId) {
        // ObservableField.set notifies with field id 0 for the whole value, and other ids are
        // ignored. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArticleLikeNumberObservableField(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setArticle((com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Shared by summaryText, animationView and leftLayout, and repointed at each new article.
     */
    public static class GoodStuffClickHandler implements View.OnClickListener {
        private GoodStuffArticleBean article;

        public GoodStuffClickHandler bindArticle(GoodStuffArticleBean article) {
            this.article = article;
            return (article == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.article.onClick(arg0);
        }
    }

    /**
     * Shared by arrowIcon and timeText. It calls onAuthorAvatarClick instead of onClick.
     */
    public static class GoodStuffAuthorHandler implements View.OnClickListener {
        private GoodStuffArticleBean article;

        public GoodStuffAuthorHandler bindArticle(GoodStuffArticleBean article) {
            this.article = article;
            return (article == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.article.onAuthorAvatarClick(arg0);
        }
    }
}
