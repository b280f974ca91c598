/*
 * Binds one personal content list item, backed by a PersonalContentBean, to views found once in
 * the inflated layout, and nests the binding of an included discuss view. Setting the bean,
 * calling invalidateAll, or a change in one of the four observable fields the bean exposes marks
 * bits in mDirtyFlags and requests a rebind. executeBindings then reads the bean, chooses
 * visibilities, texts, images and click listeners, and touches only the views whose inputs are
 * dirty. The bean also receives every click from the bound views through one reused
 * ContentClickListener.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalContentBean;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class PersonalContentItemBinding3 extends PersonalCollectContentItemVideoBinding {

    /**
     * Describes the single included layout, item_recommend_discuss_view, which is placed inside
     * the view at binding index 1 and whose binding fills slot 19.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their fixed slots 20 to 22, so that
     * mapBindings can still hand those views to the superclass.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first bind with a bean and then reused, so that rebinding updates its
     * bean instead of allocating a new listener.
     */
    private PersonalContentItemBinding3.ContentClickListener mContentClickListener;
    /**
     * Bit 0x1 is the discuss view, 0x2 isLike, 0x4 isCollect, 0x8 collectNumber, 0x10
     * praiseNumber, 0x20 the bean and 0x40 invalidateAll; executeBindings tests groups of these
     * bits with masks such as 0x60, 0x62 and 0x7e.
     */
    private long mDirtyFlags;
    /**
     * The outer LinearLayout at binding index 0 is held here because the superclass constructor
     * takes no argument for it.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        // 23 is the total slot count of the bindings array, indices 0 to 22, which must match the
        // count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"item_recommend_discuss_view"}, new int[]{19}, new int[]{R.layout.item_recommend_discuss_view});
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.rl_img, 20);
        views.put(R.id.iv_video_play, 21);
        views.put(R.id.tv_share, 22);
    }

    public PersonalContentItemBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root_) {
        // mapBindings walks the inflated view tree once and returns an array indexed by binding
        // slot, which the private constructor then unpacks.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 23, sIncludes, sViewsWithIds));
    }

    private PersonalContentItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings_) {
        // The 5 is the number of observable registration slots, matching localFieldId 0 to 4 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root_, 5
                , (android.view.View) bindings_[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings_[17]
                , (com.obtavel.android.util.image.RoundImageView) bindings_[2]
                , (android.widget.ImageView) bindings_[9]
                , (android.widget.ImageView) bindings_[21]
                , (android.view.View) bindings_[12]
                , (ItemRecommendDiscussBinding) bindings_[19]
                , (android.widget.LinearLayout) bindings_[11]
                , (android.widget.LinearLayout) bindings_[13]
                , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings_[6]
                , (android.widget.RelativeLayout) bindings_[20]
                , (android.widget.RelativeLayout) bindings_[1]
                , (android.widget.TextView) bindings_[18]
                , (android.widget.TextView) bindings_[8]
                , (android.widget.TextView) bindings_[3]
                , (android.widget.TextView) bindings_[22]
                , (android.widget.TextView) bindings_[16]
                , (android.widget.TextView) bindings_[4]
                , (android.widget.TextView) bindings_[7]
                , (android.widget.TextView) bindings_[14]
                , (com.obtavel.android.util.image.RoundAngleImageView) bindings_[10]
                , (com.airbnb.lottie.LottieAnimationView) bindings_[15]
        );
        // Marks every bit dirty until invalidateAll, at the end of this constructor, replaces the
        // value with 0x40.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each view, so the views keep no leftover
        // tag after binding.
        this.root.setTag(null);
        this.animationView.setTag(null);
        this.coverImage.setTag(null);
        this.playIcon.setTag(null);
        this.divider.setTag(null);
        // Links the included discuss binding to this one so it is tracked as part of this binding;
        // invalidateAll and hasPendingBindings also forward to it.
        setContainedBinding(this.footerView);
        this.infoLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings_[0];
        this.rootLayout.setTag(null);
        this.statsLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        this.likeText.setTag(null);
        this.commentText.setTag(null);
        this.shareText.setTag(null);
        this.tagText.setTag(null);
        this.thumbImage.setTag(null);
        this.loadingAnimation.setTag(null);
        setRootTag(root_);
        // Schedules the first full bind, so the views get values even if setPersonalContent is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing; 0x40 alone passes every mask in executeBindings, so the
            // next pass rebinds all views.
            mDirtyFlags = 0x40L;
        }
        // The included binding has its own dirty state, so it must be invalidated separately or
        // its views would keep stale values.
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included discuss view still needs to bind, even if
        // this binding's own flags are clear.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setPersonalContent((com.obtavel.android.personal.personalmain.bean.PersonalContentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalContent(@androidx.annotation.Nullable com.obtavel.android.personal.personalmain.bean.PersonalContentBean PersonalContent) {
        // The field is written before the dirty bit is set, so a rebind triggered by the flag
        // always sees the new bean; null is accepted and clears the bean-derived views on the next
        // pass.
        this.personalContent = PersonalContent;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is the discuss binding, and 1 to 4 are the observable
        // fields registered in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onDiscussViewChange((ItemRecommendDiscussBinding) object, fieldId);
            case 1:
                return onIsLikeChange((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2:
                return onIsCollectChange((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 3:
                return onCollectNumberChange((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onPraiseNumberChange((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onDiscussViewChange(ItemRecommendDiscussBinding DiscussView, int fieldId) {
        // Only a change reported with field id 0 sets the dirty bit and returns true; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsLikeChange(androidx.databinding.ObservableField<Integer> IsLike, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsCollectChange(androidx.databinding.ObservableField<Integer> IsCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCollectNumberChange(androidx.databinding.ObservableField<String> CollectNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPraiseNumberChange(androidx.databinding.ObservableField<String> PraiseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being bound sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalContentBean personalContent = this.personalContent;
        PersonalContentBean.VideoBean personalContentVideo = null;
        ContentClickListener contentClickListener = null;
        String personalContentNickName = null;
        String personalContentCommentNum = null;
        String personalContentPublishDate = null;
        String personalContentContentTitle = null;
        String personalContentPhoto = null;
        String personalContentContentDesc = null;
        int personalContentCardType = 0;
        String collectNumber = null;
        String praiseNumber = null;
        int isLike = 0;
        int isCollect = 0;
        int tagVisibility = 0;
        int tagHiddenVisibility = 0;
        int contentVisibility = 0;
        int contentHiddenVisibility = 0;
        int topVisibility = 0;
        int descVisibility = 0;
        boolean videoMissing = false;
        boolean videoPicMissing = false;
        int videoPicVisibility = 0;
        // 0x7e covers every bit except 0x1, so a change only in the discuss view skips this block
        // and reaches just the executeBindingsOn call at the end.
        if ((dirtyFlags & 0x7eL) != 0) {
            // 0x62 is isLike, the bean or invalidateAll; a new bean can hold a different isLike
            // field, so the registration must be renewed in that case too.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<Integer> isLikeObservableField = null;
                if (personalContent != null) {
                    isLikeObservableField = personalContent.getIsLikeObservableField();
                }
                // Moves slot 1 to the current bean's field; passing null, when there is no bean,
                // drops any listener left on the previous field.
                updateRegistration(1, isLikeObservableField);
                // safeUnbox turns a missing field or a null value into 0.
                isLike = ViewDataBinding.safeUnbox(isLikeObservableField != null ? isLikeObservableField.get() : null);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                boolean showTagVisible = false;
                boolean isContent = false;
                boolean isTop = false;
                boolean showContent = false;
                if (personalContent != null) {
                    showTagVisible = personalContent.showTagVisible();
                    personalContentVideo = personalContent.getVideo();
                    personalContentNickName = personalContent.getNickName();
                    // The listener is built only when a bean exists; with a null bean
                    // contentClickListener stays null, and the click handlers are removed below.
                    if (mContentClickListener == null) {
                        mContentClickListener = new ContentClickListener();
                    }
                    contentClickListener = mContentClickListener.setContentBean(personalContent);
                    personalContentCommentNum = personalContent.getCommentNum();
                    isContent = personalContent.isContent();
                    personalContentPublishDate = personalContent.getPublishDate();
                    personalContentContentTitle = personalContent.getContentTitle();
                    personalContentCardType = personalContent.getCardType();
                    isTop = personalContent.getIsTop();
                    personalContentPhoto = personalContent.getPhoto();
                    personalContentContentDesc = personalContent.getContentDesc();
                    showContent = personalContent.showContent();
                }
                // These higher bits record which branch was taken; of them only 0x200000, meaning
                // a video is present, is read again, in the thumbnail check below.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (showTagVisible) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (isContent) {
                        dirtyFlags |= 0x1000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= isTop ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= showContent ? 0x40000L : 0x20000L;
                }
                tagVisibility = showTagVisible ? View.VISIBLE : View.GONE;
                tagHiddenVisibility = showTagVisible ? View.GONE : View.VISIBLE;
                // With a null bean personalContentVideo stays null, so the video counts as missing
                // and the thumbnail is hidden.
                videoMissing = personalContentVideo == null;
                contentHiddenVisibility = isContent ? View.GONE : View.VISIBLE;
                contentVisibility = isContent ? View.VISIBLE : View.GONE;
                topVisibility = isTop ? View.VISIBLE : View.GONE;
                descVisibility = showContent ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x60L) != 0) {
                    if (videoMissing) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            // The same renewal pattern applies to slot 2 under mask 0x64, which covers isCollect,
            // the bean or invalidateAll; a null value is unboxed to 0.
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<Integer> isCollectObservableField = null;
                if (personalContent != null) {
                    isCollectObservableField = personalContent.getIsCollectObservableField();
                }
                updateRegistration(2, isCollectObservableField);
                isCollect = ViewDataBinding.safeUnbox(isCollectObservableField != null ? isCollectObservableField.get() : null);
            }
            // Slot 3 uses mask 0x68; the text stays null when the bean or its field is missing,
            // which leaves likeText empty.
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<String> collectNumberObservableField = null;
                if (personalContent != null) {
                    collectNumberObservableField = personalContent.getCollectNumberObservableField();
                }
                updateRegistration(3, collectNumberObservableField);
                if (collectNumberObservableField != null) {
                    collectNumber = collectNumberObservableField.get();
                }
            }
            // Slot 4 uses mask 0x70, covering praiseNumber, the bean or invalidateAll; it follows
            // the same null handling as the collect number.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<String> praiseNumberObservableField = null;
                if (personalContent != null) {
                    praiseNumberObservableField = personalContent.getPraiseNumberObservableField();
                }
                updateRegistration(4, praiseNumberObservableField);
                if (praiseNumberObservableField != null) {
                    praiseNumber = praiseNumberObservableField.get();
                }
            }
        }

        // the thumbnail is hidden when there is no video or the video has no picture
        if ((dirtyFlags & 0x200000L) != 0) {
            // Reached only when a video was present; a video with a null picture therefore still
            // hides the thumbnail.
            videoPicMissing = (personalContentVideo != null ? personalContentVideo.getVideoPic() : null) == null;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Example: for a null video, videoMissing is true, videoPicMissing is forced to true
            // and the thumbnail becomes GONE; for a video with a picture, both are false and it is
            // VISIBLE.
            videoPicMissing = videoMissing ? true : videoPicMissing;
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= videoPicMissing ? 0x100L : 0x80L;
            }
            videoPicVisibility = videoPicMissing ? View.GONE : View.VISIBLE;
        }

        // Example: for a bean whose isContent is true, root and the footer root become GONE while
        // statsLayout becomes VISIBLE; for false, the reverse applies.
        if ((dirtyFlags & 0x60L) != 0) {
            this.root.setVisibility(contentHiddenVisibility);
            this.animationView.setOnClickListener(contentClickListener);
            ImageBindingAdapter.loadImage(this.coverImage, personalContentPhoto);
            this.coverImage.setOnClickListener(contentClickListener);
            this.playIcon.setVisibility(topVisibility);
            this.divider.setVisibility(tagHiddenVisibility);
            this.footerView.getRoot().setVisibility(contentHiddenVisibility);
            this.infoLayout.setVisibility(tagVisibility);
            this.rootLayout.setOnClickListener(contentClickListener);
            this.statsLayout.setOnClickListener(contentClickListener);
            this.statsLayout.setVisibility(contentVisibility);
            // The card background is chosen by a static helper from the card type; it stays 0 when
            // there is no bean.
            SubscribeContentBean.contentBg(this.cardLayout, personalContentCardType);
            // Texts are bound exactly as written here: titleText shows the comment count,
            // authorText the description, timeText the nickname, commentText the publish date and
            // shareText the content title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, personalContentCommentNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, personalContentContentDesc);
            this.authorText.setVisibility(descVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, personalContentNickName);
            this.timeText.setOnClickListener(contentClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, personalContentPublishDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, personalContentContentTitle);
            this.thumbImage.setVisibility(videoPicVisibility);
            this.loadingAnimation.setOnClickListener(contentClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The collect state is drawn by a static helper onto animationView from the unboxed
            // isCollect value, which is 0 when the state is unknown.
            CommunityBean.ListBean.isCollectView(this.animationView, isCollect);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Only collectNumber, the bean or invalidateAll reach here, so a change in the count
            // alone updates likeText without touching other views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, collectNumber);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // tagText shows the praise number and follows the same dirty-bit gating through mask
            // 0x70.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, praiseNumber);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The like state is drawn on loadingAnimation through a static helper from the unboxed
            // isLike value.
            CommunityBean.ListBean.isZanView(this.loadingAnimation, isLike);
        }
        // Runs last so the included discuss view binds in the same pass, including a pass in which
        // only bit 0x1 was dirty.
        ViewDataBinding.executeBindingsOn(this.footerView);
    }
    // Listener Stub Implementations

    public static class ContentClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the bean that receives clicks; it is replaced on each rebind that has a bean.
         */
        private com.obtavel.android.personal.personalmain.bean.PersonalContentBean bean;

        /**
         * Returns this for a non-null bean and null otherwise, so the caller can pass the result
         * straight to setOnClickListener.
         */
        public ContentClickListener setContentBean(com.obtavel.android.personal.personalmain.bean.PersonalContentBean bean) {
            this.bean = bean;
            return bean == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the clicked view to the bean, which decides what to do with it.
                bean.onClick(arg0);
        }
    }
}
