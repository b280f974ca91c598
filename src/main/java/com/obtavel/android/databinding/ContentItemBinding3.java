/*
 * Binds a ContentBean to a content list item: title, description, source, nick name, video
 * duration, two images, several visibility switches and a like animation. actionLayout and
 * animationView share one click listener. Besides the bean itself, it watches two observable
 * fields on it, the like state and the praise count, so those can refresh their views without the
 * bean being set again. Each input owns a dirty bit (0x1 like field, 0x2 praise field, 0x4 bean,
 * 0x8 full invalidate). executeBindings tests masks over these bits so that only the views
 * depending on a changed input are rewritten.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public class ContentItemBinding3 extends RecommendItemListTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only rl_img is located by id, taking slot 12 of 13; slots 0 to 11 are views found by
        // layout tag, with slot 0 the root.
        sViewsWithIds.put(R.id.rl_img, 12);
    }
    @NonNull
    private final RoundLinearLayout likeLayout;
    @NonNull
    private final TextView videoDurationText;
    @NonNull
    private final TextView nickNameText;
    private ContentClickListener clickHandler;

    public ContentItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable-field listener slots in the base class, filled by
        // updateRegistration for the like and praise fields.
        super(bindingComponent, root, 2
                , (RoundAngleImageView) bindings[1]
                , (RoundImageView) bindings[8]
                , (TextView) bindings[4]
                , (View) bindings[5]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (LottieAnimationView) bindings[11]
        );
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        // likeLayout, videoDurationText and nickNameText are held in this class only, because the
        // base binding has no field for them.
        this.likeLayout = (RoundLinearLayout) bindings[2];
        this.likeLayout.setTag(null);
        this.videoDurationText = (TextView) bindings[3];
        this.videoDurationText.setTag(null);
        this.nickNameText = (TextView) bindings[9];
        this.nickNameText.setTag(null);
        this.actionLayout.setTag(null);
        this.summaryText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        // Starts with a full invalidate so the first pass reads the bean and registers both field
        // listeners.
        invalidateAll();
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
    public void setContent(@Nullable ContentBean content) {
        this.mContent = content;
        synchronized(this) {
            // Bit 0x4 lies inside masks 0xc, 0xd and 0xe, so a new bean recomputes every view and
            // moves both field listeners onto the new bean's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 also falls inside 0xc, 0xd and 0xe, so a full invalidate rewrites every view
            // even though the assignment drops other pending bits.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable here; other ids return false.
        if (6 == variableId) {
            setContent((ContentBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the like field and slot 1 the praise field, matching the slot numbers passed
        // to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onIsLikeChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onPraiseNumberChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onIsLikeChanged(ObservableField<Integer> content, int fieldId) {
        // ObservableField reports a new value with field id 0; any other id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 alone passes masks 0xf and 0xd but not 0xc or 0xe, so only the like
                // animation is redrawn.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPraiseNumberChanged(ObservableField<String> content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 alone passes 0xf and 0xe only; for example 0x2 & 0xc is 0, so just
                // timeText's praise count is rewritten and the bean-level views are skipped.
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
            // Snapshot and clear under the lock, so a field change arriving during this pass
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentBean contentBean = this.mContent;
        java.lang.String contentNickName = null;
        java.lang.String picInfo = null;
        java.lang.String contentPhoto = null;
        boolean contentIsTop = false;
        int visibilityContentIsTop = 0;
        int visibilityContentShowContentDes = 0;
        java.lang.String contentContentTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxcontentIsLikeGet = 0;
        java.lang.String contentPraiseNumberGet = null;
        boolean contentShowPic = false;
        int visibilityContentShowPic = 0;
        int visibilityContentShowPicContentShowPicViewGONEViewVISIBLE = 0;
        boolean contentShowContentDes = false;
        java.lang.String contentDesc = null;
        ContentClickListener contentContentClickListener = null;
        boolean contentVideoDurVisible = false;
        int visibilityContentVideoDurVisible = 0;
        java.lang.String contentVideoDuration = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers the like field, a new bean or a full invalidate: the field is re-read
            // when it fired or when the bean may now hold a different field object.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> contentIsLikeObservableField = null;
                if (contentBean != null) {
                    // read content.isLikeObservableField
                    contentIsLikeObservableField = contentBean.getIsLikeObservableField();
                }
                // Moves listener slot 0 onto the current field, so a previously bound bean's field
                // stops marking this binding dirty; a null field leaves the slot empty.
                updateRegistration(0, contentIsLikeObservableField);
                // safeUnbox turns a missing field or a null value into 0 before it reaches the
                // animation.
                androidxDatabindingViewDataBindingSafeUnboxcontentIsLikeGet = ViewDataBinding.safeUnbox(contentIsLikeObservableField != null ? contentIsLikeObservableField.get() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> contentPraiseNumberObservableField = null;
                if (contentBean != null) {
                    // read content.praiseNumberObservableField
                    contentPraiseNumberObservableField = contentBean.getPraiseNumberObservableField();
                }
                // Slot 1 is handled the same way; a missing field leaves the praise text null,
                // which clears timeText.
                updateRegistration(1, contentPraiseNumberObservableField);
                if (contentPraiseNumberObservableField != null) {
                    contentPraiseNumberGet = contentPraiseNumberObservableField.get();
                }
            }
        }
        // Plain bean properties are not observed, so they are only read again when the bean is set
        // or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            if (contentBean != null) {
                // read content::NickName
                contentNickName = contentBean.getNickName();
                // read content::picInfo
                picInfo = contentBean.picInfoUrl();
                // read content::photo
                contentPhoto = contentBean.getPhoto();
                // read content::ShowPic
                contentShowPic = contentBean.showPic();
                // read content::showContentDes
                contentShowContentDes = contentBean.showContentDes();
                // read content::contentDesc
                contentDesc = contentBean.getContentDesc();
                // read content::contentTitle
                contentContentTitle = contentBean.getContentTitle();
                // read content::ContentIsTop
                contentIsTop = contentBean.getIsTop();
                // read content::videoDurVisible
                contentVideoDurVisible = contentBean.videoDurVisible();
                // read content::videoDuration
                contentVideoDuration = contentBean.getVideoDuration();

                if (clickHandler
                        == null) {
                    clickHandler = new ContentClickListener();
                }
                // A null bean yields a null listener; otherwise the single shared listener is now
                // aimed at this bean.
                contentContentClickListener = clickHandler.bindContent(contentBean);
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(contentIsTop) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(contentShowContentDes) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(contentShowPic) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(contentVideoDurVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Each boolean becomes VISIBLE or GONE. With a null bean all booleans stay false, so
            // isTop's view and the summary are hidden while the divider shows.
            visibilityContentIsTop = ((contentIsTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            visibilityContentShowContentDes = ((contentShowContentDes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // showPic drives two views in opposite ways: when true, avatarImage is VISIBLE and
            // divider is GONE; when false it is the reverse.
            visibilityContentShowPic = ((contentShowPic) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            visibilityContentShowPicContentShowPicViewGONEViewVISIBLE = ((contentShowPic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            visibilityContentVideoDurVisible = ((contentVideoDurVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // picInfoUrl goes into avatarImage and getPhoto into coverImage, both through the
            // app's fit-image adapter.
            ImageBindingAdapter.loadFitImage(this.avatarImage, picInfo);
            this.avatarImage.setVisibility(visibilityContentShowPicContentShowPicViewGONEViewVISIBLE);
            ImageBindingAdapter.loadFitImage(this.coverImage, contentPhoto);
            // titleText's visibility follows isTop and likeLayout's follows videoDurVisible, while
            // the title string itself is written to sourceText.
            this.titleText.setVisibility(visibilityContentIsTop);
            this.divider.setVisibility(visibilityContentShowPic);
            this.likeLayout.setVisibility(visibilityContentVideoDurVisible);
            TextViewBindingAdapter.setText(this.videoDurationText, contentVideoDuration);
            TextViewBindingAdapter.setText(this.nickNameText, contentNickName);
            // Both click targets share the listener, so a null bean leaves both without a click
            // handler.
            this.actionLayout.setOnClickListener(contentContentClickListener);
            TextViewBindingAdapter.setText(this.summaryText, contentDesc);
            this.summaryText.setVisibility(visibilityContentShowContentDes);
            TextViewBindingAdapter.setText(this.sourceText, contentContentTitle);
            this.animationView.setOnClickListener(contentContentClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for a praise-field change, a new bean or a full invalidate.
            TextViewBindingAdapter.setText(this.timeText, contentPraiseNumberGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the unboxed like state to CommunityBean.ListBean.isZanView1, which applies it
            // to the animation view.
            CommunityBean.ListBean.isZanView1(this.animationView, androidxDatabindingViewDataBindingSafeUnboxcontentIsLikeGet);
        }
    }
    /**
     * Forwards a view click to the bound bean's own onClick; it is attached to views only while
     * that bean is non-null.
     */
    public static class ContentClickListener implements View.OnClickListener {
        private ContentBean content;
        public ContentClickListener bindContent(ContentBean content) {
            this.content = content;
            return content == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.content.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content.isLikeObservableField
        flag 1 (0x2L): content.praiseNumberObservableField
        flag 2 (0x4L): content
        flag 3 (0x8L): null
        flag 4 (0x10L): content.videoDurVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): content.videoDurVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): content.showPic ? View.GONE : View.VISIBLE
        flag 7 (0x80L): content.showPic ? View.GONE : View.VISIBLE
        flag 8 (0x100L): content.isTop ? View.VISIBLE : View.GONE
        flag 9 (0x200L): content.isTop ? View.VISIBLE : View.GONE
        flag 10 (0x400L): content.showContentDes ? View.VISIBLE : View.GONE
        flag 11 (0x800L): content.showContentDes ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): content.showPic ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): content.showPic ? View.VISIBLE : View.GONE
    flag mapping end*/
}
