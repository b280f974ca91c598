/*
 * Binds a ContentBean to a card view through the Android data binding library, including a nested
 * discussion layout. setContent or setVariable stores the bean and sets a bit in mDirtyFlags.
 * Observable fields on the bean report back through onFieldChange, and each one sets its own bit.
 * executeBindings then takes and clears those bits under the lock and reads only the bean values
 * that the set bits require. It pushes text, images, visibility, follow and like states and one
 * shared click listener onto the views, and it runs the included binding last.
 * ContentClickListener sends clicks on the card's views to the bean's onClick.
 */
package com.obtavel.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.widget.roundview.RoundLinearLayout;

public class ContentCardBinding2 extends RecommendItemTextBinding {

    /**
     * Slot layout for mapBindings: the view at index 1 hosts the included
     * item_recommend_discuss_view, and that layout's binding lands at index 28 of a 30-entry
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[]{"item_recommend_discuss_view"}, new int[]{28}, new int[]{R.layout.item_recommend_discuss_view});
        sViewsWithIds = new SparseIntArray();
        // tv_share has no binding tag, so it is found by id and placed at index 29, the last slot.
        sViewsWithIds.put(R.id.tv_share, 29);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout contentLayout;
    /**
     * tagLayout2 (index 16) shares PicVisibility with roundCover, so both hide together when the
     * bean has no picture URL.
     */
    @androidx.annotation.NonNull
    private final RoundLinearLayout tagLayout2;
    /**
     * titleView (index 21) receives getCommentContent(), which is a SpannableString rather than
     * plain text.
     */
    @androidx.annotation.NonNull
    private final TextView titleView;
    // variables
    private ContentClickListener mClickListener;

    /**
     * Public entry point: mapBindings walks the root's view tree and fills a 30-slot array using
     * sIncludes and sViewsWithIds, and the private constructor then unpacks that array.
     */
    public ContentCardBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ContentCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids this binding uses, matching cases 0 to 5 in
        // onFieldChange. The casts hand the mapped views to the base class in its field order.
        super(bindingComponent, root, 6
                , (android.view.View) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[26]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[6]
                , (com.obtavel.android.util.image.RoundImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.obtavel.android.util.image.RoundImageView) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[18]
                , (com.obtavel.android.databinding.ItemRecommendDiscussBinding) bindings[28]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[22]
                , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[19]
                , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.obtavel.android.util.image.RoundAngleImageView) bindings[15]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[9]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[10]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[7]
                , (com.airbnb.lottie.LottieAnimationView) bindings[24]
                );
        // Clears the binding tags that mapBindings matched on when it built the array.
        this.divider.setTag(null);
        this.lottieView.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subActionButton.setTag(null);
        this.coverImage.setTag(null);
        this.imageContainer.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.spacer.setTag(null);
        // Links the included discussion binding to this one as its container.
        setContainedBinding(this.includedItem);
        this.infoLayout.setTag(null);
        // The root LinearLayout at index 0 is kept in its own field because it takes the card-wide
        // click listener.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.tagLayout2 = (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[16];
        this.tagLayout2.setTag(null);
        this.titleView = (android.widget.TextView) bindings[21];
        this.titleView.setTag(null);
        this.tagLayout.setTag(null);
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        this.mediaLayout.setTag(null);
        this.roundCover.setTag(null);
        this.playIcon.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        this.commentButton.setTag(null);
        this.shareText.setTag(null);
        this.sourceText.setTag(null);
        this.countText.setTag(null);
        this.footerLayout.setTag(null);
        this.animationView.setTag(null);
        // Stores this binding on the root view; invalidateAll then requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit 0x80 and drops any other pending bits. Every block in
     * executeBindings tests a mask that includes 0x80, so the next pass rewrites all views. The
     * included binding is invalidated as well before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        includedItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included binding has work of its own.
     * The lock covers only the local read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 6 is accepted, and it is routed to setContent. Any other id returns false
     * and leaves state unchanged. A non-null value that is not a ContentBean fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setContent((com.obtavel.android.renew.news.model.newbean.ContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, sets bit 0x40 and notifies property 6. The views change only once
     * executeBindings runs. A null bean is allowed: on the next pass its texts, images and click
     * listeners are cleared.
     */
    @Override
    public void setContent(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.newbean.ContentBean Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down so the included binding uses the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local observable id, as registered through updateRegistration in executeBindings,
     * to a handler that sets that id's dirty bit. Ids outside 0 to 5 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiscussView((com.obtavel.android.databinding.ItemRecommendDiscussBinding) object, fieldId);
            case 1 :
                return onChangeLikeState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCollectState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCollectNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePraiseNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFollowCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to fieldId 0 by setting its bit and returning true. Any
     * other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeDiscussView(com.obtavel.android.databinding.ItemRecommendDiscussBinding DiscussView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikeState(androidx.databinding.ObservableField<java.lang.Integer> LikeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectState(androidx.databinding.ObservableField<java.lang.Integer> CollectState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectNumber(androidx.databinding.ObservableField<java.lang.String> CollectNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePraiseNumber(androidx.databinding.ObservableField<java.lang.String> PraiseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowCount(androidx.databinding.ObservableField<java.lang.Integer> FollowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change made during this pass sets fresh
     * bits and triggers another pass instead of being lost. Local values start as null or 0 and
     * are overwritten only inside blocks whose mask matches. Views belonging to a skipped block
     * are not touched at all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentBean Content = content;
        java.lang.String CardName = null;
        java.lang.String CommentNum = null;
        java.lang.String PicUrl = null;
        java.lang.String CommentShowTagStr = null;
        java.lang.String CardPicture = null;
        java.lang.String ContentTitle = null;
        java.lang.String Photo = null;
        SpannableString CommentContent = null;
        java.lang.String NickName = null;
        java.lang.String CollectNumberText = null;
        java.lang.String PraiseNumberText = null;
        int IsLike = 0;
        int IsCollect = 0;
        int CardType = 0;
        int FollowStatus = 0;
        int TagVisibility = 0;
        int TagGoneVisibility = 0;
        int CommentVisibility = 0;
        int ContentVisibility = 0;
        int ContentGoneVisibility = 0;
        int TopVisibility = 0;
        int ZanVisibility = 0;
        int PicVisibility = 0;
        ContentClickListener ClickListener = null;

        // 0xfe covers every bit except 0x1. A change in the included binding alone (0x1) skips all
        // bean reads and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xfeL) != 0) {
                // 0xc2 is like state (0x2), content (0x40) or invalidate-all (0x80). The like
                // field is therefore re-read and re-registered whenever the bean itself may have
                // changed.
                if ((dirtyFlags & 0xc2L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> LikeState = null;
                        if (Content != null) {
                                // read content.isLikeObservableField
                                LikeState = Content.getIsLikeObservableField();
                        }
                        // Registers LikeState under local id 1 so its later changes come back
                        // through onFieldChange case 1 and set 0x2. With a null bean, a null field
                        // is passed here.
                        updateRegistration(1, LikeState);
                        // safeUnbox turns a missing value into 0: a null bean, a null field or a
                        // null Integer each give IsLike 0.
                        IsLike = ViewDataBinding.safeUnbox(LikeState != null ? LikeState.get() : null);
                }
                // Runs only when the bean was set (0x40) or everything was invalidated (0x80). The
                // plain fields read here are not observable, so their changes show only after
                // setContent or invalidateAll.
                if ((dirtyFlags & 0xc0L) != 0) {
                        boolean ShowTag = false;
                        boolean ShowComment = false;
                        boolean IsContent = false;
                        boolean IsTop = false;
                        boolean ShowZan = false;
                        if (Content != null) {
                                ShowTag = Content.showTagVisible();
                                ShowComment = Content.commentVisible();
                                NickName = Content.getNickName();
                                // One listener instance is created lazily and reused; each pass
                                // just points it at the current bean.
                                if (mClickListener == null) {
                                        mClickListener = new ContentClickListener();
                                }
                                ClickListener = mClickListener.setContent(Content);
                                CommentNum = Content.getCommentNum();
                                IsContent = Content.isContent();
                                CommentShowTagStr = Content.getCommentShowTagStr();
                                ContentTitle = Content.getContentTitle();
                                IsTop = Content.getIsTop();
                                Photo = Content.getPhoto();
                                CardPicture = Content.getCardPicture();
                                CommentContent = Content.getCommentContent();
                                PicUrl = Content.getPicUrl();
                                CardName = Content.getCardName();
                                ShowZan = Content.commentReplyZanVisible();
                        }
                        if ((dirtyFlags & 0xc0L) != 0) {
                                if (ShowTag) {
                                        dirtyFlags |= 0x8000L;
                                        dirtyFlags |= 0x20000L;
                                } else {
                                        dirtyFlags |= 0x4000L;
                                        dirtyFlags |= 0x10000L;
                                }
                        }
                        if ((dirtyFlags & 0xc0L) != 0) {
                                dirtyFlags |= ShowComment ? 0x800L : 0x400L;
                        }
                        if ((dirtyFlags & 0xc0L) != 0) {
                                if (IsContent) {
                                        dirtyFlags |= 0x2000L;
                                        dirtyFlags |= 0x80000L;
                                } else {
                                        dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x40000L;
                                }
                        }
                        if ((dirtyFlags & 0xc0L) != 0) {
                                dirtyFlags |= IsTop ? 0x200L : 0x100L;
                        }
                        if ((dirtyFlags & 0xc0L) != 0) {
                                dirtyFlags |= ShowZan ? 0x800000L : 0x400000L;
                        }
                        // 0 is View.VISIBLE and 8 is View.GONE. Each paired value is the opposite
                        // of the other, so when ShowTag is true infoLayout shows and spacer hides.
                        TagVisibility = ShowTag ? 0 : 8;
                        TagGoneVisibility = ShowTag ? 8 : 0;
                        CommentVisibility = ShowComment ? 0 : 8;
                        ContentGoneVisibility = IsContent ? 8 : 0;
                        ContentVisibility = IsContent ? 0 : 8;
                        TopVisibility = IsTop ? 0 : 8;
                        // Only a null PicUrl counts as no picture. Any non-null URL keeps
                        // tagLayout2 and roundCover visible.
                        boolean NoPicture = PicUrl == null;
                        ZanVisibility = ShowZan ? 0 : 8;
                        if ((dirtyFlags & 0xc0L) != 0) {
                                dirtyFlags |= NoPicture ? 0x200000L : 0x100000L;
                        }
                        // cover views are hidden when there is no picture
                        PicVisibility = NoPicture ? 8 : 0;
                }
                // 0xc4 adds the collect state bit 0x4 to the content and invalidate-all bits.
                if ((dirtyFlags & 0xc4L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> CollectState = null;
                        if (Content != null) {
                                // read content.isCollectObservableField
                                CollectState = Content.getIsCollectObservableField();
                        }
                        updateRegistration(2, CollectState);
                        IsCollect = ViewDataBinding.safeUnbox(CollectState != null ? CollectState.get() : null);
                }
                // The collect count text is copied only when the field exists. With a null field,
                // CollectNumberText stays null and shareText is cleared.
                if ((dirtyFlags & 0xc8L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> CollectNumber = null;
                        if (Content != null) {
                                // read content.collectNumberObservableField
                                CollectNumber = Content.getCollectNumberObservableField();
                        }
                        updateRegistration(3, CollectNumber);
                        if (CollectNumber != null) {
                                CollectNumberText = CollectNumber.get();
                        }
                }
                // 0xe0 contains 0xc0, so every pass that applies the 0xc0 view block has also read
                // CardType here. A follow change alone (0x20) re-reads CardType too, because
                // setFollowStatus needs it.
                if ((dirtyFlags & 0xe0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Integer> FollowCount = null;
                        if (Content != null) {
                                CardType = Content.getCardType();
                                // read content.followInteger
                                FollowCount = Content.getFollowInteger();
                        }
                        updateRegistration(5, FollowCount);
                        FollowStatus = ViewDataBinding.safeUnbox(FollowCount != null ? FollowCount.get() : null);
                }
                // 0xd0 is the praise count bit 0x10 plus content and invalidate-all.
                // PraiseNumberText stays null if the field is missing.
                if ((dirtyFlags & 0xd0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> PraiseNumber = null;
                        if (Content != null) {
                                // read content.praiseNumberObservableField
                                PraiseNumber = Content.getPraiseNumberObservableField();
                        }
                        updateRegistration(4, PraiseNumber);
                        if (PraiseNumber != null) {
                                PraiseNumberText = PraiseNumber.get();
                        }
                }
        }
        // Applies all the non-observable values together. With a null bean, ClickListener is null,
        // so the setOnClickListener calls remove earlier listeners and the text setters receive
        // null.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.divider.setVisibility(ContentGoneVisibility);
            this.lottieView.setOnClickListener(ClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, CommentShowTagStr);
            this.actionButton.setVisibility(ZanVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, CardName);
            this.titleText.setOnClickListener(ClickListener);
            this.subActionButton.setOnClickListener(ClickListener);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.coverImage, CardPicture);
            this.coverImage.setOnClickListener(ClickListener);
            this.imageContainer.setVisibility(ContentGoneVisibility);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, Photo);
            this.avatarImage.setOnClickListener(ClickListener);
            this.badgeImage.setVisibility(TopVisibility);
            this.spacer.setVisibility(TagGoneVisibility);
            // The included discussion root follows ContentGoneVisibility, as do divider and
            // imageContainer. All three hide when isContent() is true, while tagLayout and
            // footerLayout show.
            this.includedItem.getRoot().setVisibility(ContentGoneVisibility);
            this.infoLayout.setVisibility(TagVisibility);
            this.contentLayout.setOnClickListener(ClickListener);
            this.tagLayout2.setVisibility(PicVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, CommentContent);
            this.tagLayout.setOnClickListener(ClickListener);
            this.tagLayout.setVisibility(ContentVisibility);
            this.leftCard.setOnClickListener(ClickListener);
            this.leftCard.setVisibility(CommentVisibility);
            // rightCard's background and playIcon's label are chosen by static helpers from
            // CardType, which was read in the 0xe0 block.
            SubscribeContentBean.contentBg(this.rightCard, CardType);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.roundCover, PicUrl);
            this.roundCover.setVisibility(PicVisibility);
            SubscribeContentBean.setTagNameView(this.playIcon, CardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, CommentNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, NickName);
            this.timeText.setOnClickListener(ClickListener);
            this.commentButton.setOnClickListener(ClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, ContentTitle);
            this.footerLayout.setVisibility(ContentVisibility);
            this.animationView.setOnClickListener(ClickListener);
        }
        // Each later block redraws one observable's views only when that observable's own bit, the
        // content bit or invalidate-all is set. A like change alone therefore touches just
        // animationView.
        if ((dirtyFlags & 0xc4L) != 0) {
            CommunityBean.ListBean.isCollectView(this.lottieView, IsCollect);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Both follow buttons receive the same status and card type.
            SubscribeContentBean.setFollowStatus(this.subActionButton, FollowStatus, CardType);
            SubscribeContentBean.setFollowStatus(this.commentButton, FollowStatus, CardType);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, CollectNumberText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, PraiseNumberText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CommunityBean.ListBean.isZanView(this.animationView, IsLike);
        }
        // Runs the included binding's pending work last, after this binding's own views are set.
        executeBindingsOn(includedItem);
    }
    // Forwards clicks to the bound bean
    public static class ContentClickListener implements android.view.View.OnClickListener{
        /**
         * The bean set by the most recent executeBindings pass.
         */
        private ContentBean bean;

        /**
         * Returns null for a null bean so callers install no listener at all. Otherwise it returns
         * itself, letting the same instance serve every pass.
         */
        public ContentClickListener setContent(ContentBean Bean) {
            this.bean = Bean;
            return Bean == null ? null : this;
        }
        /**
         * Delegates to the bean's onClick with the clicked view, so one listener covers all of the
         * card's clickable views.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.bean.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedItem
        flag 1 (0x2L): content.isLikeObservableField
        flag 2 (0x4L): content.isCollectObservableField
        flag 3 (0x8L): content.collectNumberObservableField
        flag 4 (0x10L): content.praiseNumberObservableField
        flag 5 (0x20L): content.followInteger
        flag 6 (0x40L): content
        flag 7 (0x80L): invalidate all
      flag mapping end*/
}
