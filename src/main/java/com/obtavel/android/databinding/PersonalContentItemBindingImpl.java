/*
 * Binds one personal-content card from a PersonalContentBean, which supplies text, an avatar
 * image, click handling and visibility values. Four observable fields on the bean (like state,
 * collect state, collect count, praise count) update their own views without rewriting the rest.
 * Setting the bean or invalidating marks dirty bits and requests a rebind. executeBindings then
 * reads and clears the bits, re-registers the observables it reads, and writes only the view
 * groups whose masks match. An included discuss layout is held as a nested binding; invalidation,
 * pending state, lifecycle owner and execution are forwarded to it.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalContentBean;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class PersonalContentItemBindingImpl extends PersonalCollectItemMultiBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    private final LinearLayout contentLayout;
    private ClickListener clickListener;
    /**
     * Bit layout: 1 the included discuss binding, 2 like state, 4 collect state, 8 collect count,
     * 16 praise count, 32 the bean variable, 64 invalidateAll; every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags;

    /**
     * One instance is created lazily and reused across rebinds; each rebind points it at the
     * current bean, and clicks are forwarded to that bean's onClick.
     */
    public static class ClickListener implements View.OnClickListener {
        private PersonalContentBean bean;

        /**
         * Returns null for a null bean, so passing the result to setOnClickListener removes the
         * listener instead of installing one whose bean is null.
         */
        public ClickListener setBean(PersonalContentBean bean) {
            this.bean = bean;
            return bean == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.bean.onClick(view);
        }
    }

    static {
        // 25 slots: the root at 0, the other mapped views at 1 to 18, the included layout's
        // binding at 19 and the id-only views at 20 to 24.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(25);
        sIncludes = includedLayouts;
        // The include sits inside the view at slot 1, and its binding is stored at slot 19.
        includedLayouts.setIncludes(1, new String[]{"item_recommend_discuss_view"}, new int[]{19}, new int[]{R.layout.item_recommend_discuss_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_pics, 20);
        sparseIntArray.put(R.id.multi_img1, 21);
        sparseIntArray.put(R.id.multi_img2, 22);
        sparseIntArray.put(R.id.multi_img3, 23);
        sparseIntArray.put(R.id.tv_share, 24);
    }

    public PersonalContentItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    /**
     * fieldId 0 is what ObservableField.set reports, so only a whole-value change marks bit 8; any
     * other id returns false, and no rebind is requested.
     */
    private boolean onCollectNumberChanged(androidx.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Marks bit 4, which the 0x64 masks in executeBindings pick up.
     */
    private boolean onIsCollectChanged(androidx.databinding.ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Marks bit 2, which the 0x62 masks in executeBindings pick up.
     */
    private boolean onIsLikeChanged(androidx.databinding.ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks bit 16, which the 0x70 masks in executeBindings pick up.
     */
    private boolean onPraiseNumberChanged(androidx.databinding.ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Marks bit 1, which no mask in executeBindings tests, so a change in the included binding
     * only reaches executeBindingsOn at the end.
     */
    private boolean onDiscussViewChanged(ItemRecommendDiscussBinding itemRecommendDiscussBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change reported while views are being written
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PersonalContentBean personalContentBean = this.personalContent;
        String praiseNumber = null;
        int isCollect = 0;
        ClickListener onClickListener;
        String commentNum;
        int dividerVisibility;
        int isLike;
        String collectNumber;
        int descVisibility;
        int photoVisibility;
        String publishDate;
        int cardType;
        int topVisibility;
        String photo;
        String contentDesc;
        String picNum;
        int tagVisibility;
        int nonContentVisibility;
        String nickName;
        String contentTitle;
        // 0x7e is every bit except 1; when only the included binding changed, all locals keep
        // their defaults and only the nested binding runs.
        if ((dirtyFlags & 0x7eL) != 0L) {
            // 0x62 is like (2) plus bean (32) plus invalidate (64). For example, after
            // onIsLikeChanged dirtyFlags is 2, so this block and the 0x62 view update run, while
            // the 0x60 branch takes its null defaults, which are never written to views.
            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.databinding.ObservableField<Integer> isLikeObservableField = personalContentBean != null ? personalContentBean.getIsLikeObservableField() : null;
                // Registering on every pass moves the listener to the current bean's field, so a
                // replaced bean's field stops triggering rebinds; a null field just drops the
                // registration.
                updateRegistration(1, isLikeObservableField);
                // safeUnbox turns a null Integer into 0.
                isLike = ViewDataBinding.safeUnbox(isLikeObservableField != null ? isLikeObservableField.get() : null);
            } else {
                isLike = 0;
            }
            // 0x60 means the bean was replaced (32) or everything was invalidated (64); only then
            // are the bean's plain getters read.
            long beanDirty = dirtyFlags & 0x60L;
            if (beanDirty != 0L) {
                boolean showTagVisible;
                boolean isContent;
                boolean isTop;
                boolean showContent;
                // A null bean yields null texts, no click listener, card type 0 and false for
                // every flag.
                if (personalContentBean != null) {
                    showTagVisible = personalContentBean.showTagVisible();
                    nickName = personalContentBean.getNickName();
                    ClickListener listener = this.clickListener;
                    if (listener == null) {
                        listener = new ClickListener();
                        this.clickListener = listener;
                    }
                    onClickListener = listener.setBean(personalContentBean);
                    commentNum = personalContentBean.getCommentNum();
                    isContent = personalContentBean.isContent();
                    publishDate = personalContentBean.getPublishDate();
                    contentTitle = personalContentBean.getContentTitle();
                    cardType = personalContentBean.getCardType();
                    isTop = personalContentBean.getIsTop();
                    photo = personalContentBean.getPhoto();
                    contentDesc = personalContentBean.getContentDesc();
                    picNum = personalContentBean.picNum();
                    showContent = personalContentBean.showContent();
                } else {
                    onClickListener = null;
                    commentNum = null;
                    nickName = null;
                    publishDate = null;
                    contentTitle = null;
                    photo = null;
                    contentDesc = null;
                    picNum = null;
                    showTagVisible = false;
                    isContent = false;
                    cardType = 0;
                    isTop = false;
                    showContent = false;
                }
                if (beanDirty != 0L) {
                    dirtyFlags = showTagVisible ? dirtyFlags | 4096 | 16384 : dirtyFlags | 2048 | 8192;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags = isContent ? dirtyFlags | 1024 | 262144 : dirtyFlags | 512 | 131072;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags = isTop ? dirtyFlags | 256 : dirtyFlags | 128;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags = showContent ? dirtyFlags | 65536 : dirtyFlags | 32768;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. Each pair is complementary: for example,
                // showTagVisible true gives 0 to the tag container and 8 to the divider.
                tagVisibility = showTagVisible ? 0 : 8;
                dividerVisibility = showTagVisible ? 8 : 0;
                nonContentVisibility = isContent ? 8 : 0;
                photoVisibility = isContent ? 0 : 8;
                topVisibility = isTop ? 0 : 8;
                descVisibility = showContent ? 0 : 8;
            } else {
                onClickListener = null;
                commentNum = null;
                nickName = null;
                publishDate = null;
                contentTitle = null;
                photo = null;
                contentDesc = null;
                picNum = null;
                descVisibility = 0;
                dividerVisibility = 0;
                photoVisibility = 0;
                cardType = 0;
                topVisibility = 0;
                tagVisibility = 0;
                nonContentVisibility = 0;
            }
            // There is no else branch here, so isCollect keeps its initial 0 when this is skipped;
            // it is only applied under the same mask.
            if ((dirtyFlags & 0x64L) != 0L) {
                androidx.databinding.ObservableField<Integer> isCollectObservableField = personalContentBean != null ? personalContentBean.getIsCollectObservableField() : null;
                updateRegistration(2, isCollectObservableField);
                isCollect = ViewDataBinding.safeUnbox(isCollectObservableField != null ? isCollectObservableField.get() : null);
            }
            // Same pattern for each observable: register slot 3 and read the value, with the
            // default left unused when the bit is clear.
            if ((dirtyFlags & 0x68L) != 0L) {
                androidx.databinding.ObservableField<String> collectNumberObservableField = personalContentBean != null ? personalContentBean.getCollectNumberObservableField() : null;
                updateRegistration(3, collectNumberObservableField);
                collectNumber = collectNumberObservableField != null ? collectNumberObservableField.get() : null;
            } else {
                collectNumber = null;
            }
            // praiseNumber starts as null, so a null observable leaves it null and the share text
            // is cleared.
            if ((dirtyFlags & 0x70L) != 0L) {
                androidx.databinding.ObservableField<String> praiseNumberObservableField = personalContentBean != null ? personalContentBean.getPraiseNumberObservableField() : null;
                updateRegistration(4, praiseNumberObservableField);
                if (praiseNumberObservableField != null) {
                    praiseNumber = praiseNumberObservableField.get();
                }
            }
        } else {
            photo = null;
            contentDesc = null;
            onClickListener = null;
            commentNum = null;
            contentTitle = null;
            publishDate = null;
            picNum = null;
            nickName = null;
            collectNumber = null;
            praiseNumber = null;
            nonContentVisibility = 0;
            topVisibility = 0;
            cardType = 0;
            photoVisibility = 0;
            tagVisibility = 0;
            dividerVisibility = 0;
            descVisibility = 0;
            isCollect = 0;
            isLike = 0;
        }
        // Bean-derived values are written only under the same 0x60 mask they were read under, so a
        // change in a single observable never overwrites these views with the null defaults.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.dividerTop.setVisibility(nonContentVisibility);
            // The same listener, or null, goes to every clickable view, so all of them dispatch to
            // the bean's onClick.
            this.loadingAnimation.setOnClickListener(onClickListener);
            ImageBindingAdapter.loadImage(this.avatarImage, photo);
            this.avatarImage.setOnClickListener(onClickListener);
            this.vipBadge.setVisibility(topVisibility);
            this.divider.setVisibility(dividerVisibility);
            this.infoLayout.getRoot().setVisibility(nonContentVisibility);
            this.tagContainer.setVisibility(tagVisibility);
            this.contentLayout.setOnClickListener(onClickListener);
            this.photoContainer.setOnClickListener(onClickListener);
            this.photoContainer.setVisibility(photoVisibility);
            // Applies the card background chosen by cardType; a null bean passes 0.
            SubscribeContentBean.contentBg(this.cardLayout, cardType);
            TextViewBindingAdapter.setText(this.titleText, commentNum);
            TextViewBindingAdapter.setText(this.authorText, contentDesc);
            this.authorText.setVisibility(descVisibility);
            TextViewBindingAdapter.setText(this.timeText, nickName);
            this.timeText.setOnClickListener(onClickListener);
            TextViewBindingAdapter.setText(this.actionText, picNum);
            TextViewBindingAdapter.setText(this.commentText, publishDate);
            TextViewBindingAdapter.setText(this.likeText, contentTitle);
            this.selectAnimation.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // Like and collect state go through static helpers that take the target view and the
            // integer state, where 0 is what a null field gives.
            CommunityBean.ListBean.isCollectView(this.loadingAnimation, isCollect);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, collectNumber);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.shareText, praiseNumber);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            CommunityBean.ListBean.isZanView(this.selectAnimation, isLike);
        }
        // Runs any pending work in the included binding after this binding's own views, in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.infoLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the included binding reports pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.infoLayout.hasPendingBindings();
    }

    @Override // com.obtavel.android.databinding.PersonalContentItemBinding
    public void setPersonalContent(@androidx.annotation.Nullable PersonalContentBean personalContentBean) {
        this.personalContent = personalContentBean;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 replaces any pending bits; 64 is in every mask tested in
            // executeBindings, so every view group is rewritten, and the nested binding is
            // invalidated separately.
            this.mDirtyFlags = 64L;
        }
        this.infoLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 to 4 are the four observables,
        // and 0 is handled as the included binding.
        if (localFieldId == 0) {
            return onDiscussViewChanged((ItemRecommendDiscussBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onIsLikeChanged((androidx.databinding.ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onIsCollectChanged((androidx.databinding.ObservableField) object, fieldId);
        }
        if (localFieldId == 3) {
            return onCollectNumberChanged((androidx.databinding.ObservableField) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onPraiseNumberChanged((androidx.databinding.ObservableField) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner so that it observes on the same
        // lifecycle as this one.
        this.infoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object object) {
        // Only variable id 6, the bean, is accepted; any other id returns false and is not stored.
        if (6 != variableId) {
            return false;
        }
        setPersonalContent((PersonalContentBean) object);
        return true;
    }

    private PersonalContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 is the number of local observer slots, ids 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, view, 5, (View) bindings[5], (LottieAnimationView) bindings[17], (RoundImageView) bindings[2], (ImageView) bindings[9], (View) bindings[12], (ItemRecommendDiscussBinding) bindings[19], (LinearLayout) bindings[11], (RoundAngleImageView) bindings[21], (RoundAngleImageView) bindings[22], (RoundAngleImageView) bindings[23], (LinearLayout) bindings[13], (RoundRelativeLayout) bindings[6], (RoundRelativeLayout) bindings[20], (RelativeLayout) bindings[1], (TextView) bindings[18], (TextView) bindings[8], (TextView) bindings[3], (RoundTextView) bindings[10], (TextView) bindings[24], (TextView) bindings[16], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[14], (LottieAnimationView) bindings[15]);
        // -1 marks every bit until invalidateAll at the end replaces it with 64.
        this.mDirtyFlags = -1L;
        // Clearing each view's tag removes the marker mapBindings used to find it; setRootTag
        // later tags the root with this binding.
        this.dividerTop.setTag(null);
        this.loadingAnimation.setTag(null);
        this.avatarImage.setTag(null);
        this.vipBadge.setTag(null);
        this.divider.setTag(null);
        // Makes this binding the container of the included one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.infoLayout);
        this.tagContainer.setTag(null);
        // Slot 0, the root, is not passed to the superclass, so it is kept here for the click
        // listener set in executeBindings.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        this.photoContainer.setTag(null);
        this.cardLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        this.actionText.setTag(null);
        this.countText.setTag(null);
        this.commentText.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        this.selectAnimation.setTag(null);
        setRootTag(view);
        // Ends construction by marking everything dirty and scheduling the first full bind.
        invalidateAll();
    }
}
