/*
 * Binds one content card row to a ContentBean. Text, images, visibility and click listeners come
 * from the bean's plain getters. Five ObservableField values of the bean (like state, collect
 * state, collect count, praise count and follow state) stay live because listeners are registered
 * on them. Each change sets a bit in mDirtyFlags, and the setters and field-change callbacks
 * request a rebind. executeBindings later takes a snapshot of those bits and updates only the
 * views tied to what changed. A nested footer binding is carried along: invalidation, lifecycle
 * owner, pending checks and binding execution are all forwarded to it.
 */
package com.obtavel.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class ContentCardBinding extends RecommendItemMultiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout walk fills a 34-slot array. The view at slot 1 holds one included layout,
        // whose binding lands in slot 28 and is cast to ItemRecommendDiscussBinding in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        String[] layouts = {"item_recommend_discuss_view"};
        int[] indexes = {28};
        int[] layoutIds = {R.layout.item_recommend_discuss_view};
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        // These views are found by resource id rather than by tag and placed in slots 29 to 33. A
        // slot number changed here without changing the matching cast in the constructor would
        // hand the wrong view to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_pics, 29);
        sViewsWithIds.put(R.id.multi_img1, 30);
        sViewsWithIds.put(R.id.multi_img2, 31);
        sViewsWithIds.put(R.id.multi_img3, 32);
        sViewsWithIds.put(R.id.tv_share, 33);
    }

    /**
     * There is one bit per source of change: 0x1 footer binding, 0x2 like state, 0x4 collect
     * state, 0x8 collect count, 0x10 praise count, 0x20 follow state, 0x40 the content variable,
     * 0x80 a full invalidation. It starts with all bits set until the constructor's invalidateAll
     * narrows it to 0x80, and every read and write takes the lock on this binding.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind with non-null content and reused afterwards, so views keep the
     * same listener object while the bean it forwards to is swapped on each rebind.
     */
    private ContentClickHandler clickHandler;
    @NonNull
    private final LinearLayout mainLayout;
    @NonNull
    private final TextView titleView;

    public ContentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 34-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private ContentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding can register, matching local field
        // ids 0 to 5 in onFieldChange. Each cast must match the view type found at that slot, or
        // the constructor throws ClassCastException.
        super(bindingComponent, root, 6, (android.view.View) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[26]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[6]
                , (com.obtavel.android.util.image.RoundImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.obtavel.android.util.image.RoundImageView) bindings[8]
                , (android.widget.ImageView) bindings[15]
                , (android.view.View) bindings[18]
                , (ItemRecommendDiscussBinding) bindings[28]
                , (android.widget.LinearLayout) bindings[17]
                , (com.obtavel.android.util.image.RoundAngleImageView) bindings[30]
                , (com.obtavel.android.util.image.RoundAngleImageView) bindings[31]
                , (com.obtavel.android.util.image.RoundAngleImageView) bindings[32]
                , (android.widget.LinearLayout) bindings[22]
                , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[19]
                , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[12]
                , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[16]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[10]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[7]
                , (com.airbnb.lottie.LottieAnimationView) bindings[24]);
        // Tags served to locate views while mapping, so they are cleared once each view is held in
        // a field.
        this.dividerView.setTag(null);
        this.lottieView.setTag(null);
        this.tagText.setTag(null);
        this.titleText.setTag(null);
        this.subscribeText.setTag(null);
        this.coverImage.setTag(null);
        this.imageContainer.setTag(null);
        this.avatarImage.setTag(null);
        this.playIcon.setTag(null);
        this.bottomLine.setTag(null);
        // Links the included footer to this binding so that a rebind requested by the footer is
        // routed through this one.
        setContainedBinding(this.footerInclude);
        this.textContainer.setTag(null);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[21];
        this.titleView.setTag(null);
        this.imageRow.setTag(null);
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.videoContainer.setTag(null);
        this.videoIcon.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.likeCountText.setTag(null);
        this.shareCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.actionBar.setTag(null);
        this.likeAnimation.setTag(null);
        setRootTag(root);
        // The first pass runs before any content is set, so it applies the null-content defaults
        // to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x80 bit alone is enough because every mask tested in
            // executeBindings includes it, and the footer is invalidated on its own just below.
            mDirtyFlags = 0x80L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either this binding or the footer has changes not yet pushed to views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only id accepted. A value of another type under that id throws
        // ClassCastException from the cast.
        if (6 == variableId) {
            setContent((ContentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable ContentBean Content) {
        // The field is written before the bit is set, so the next executeBindings reads this bean.
        // Bit 0x40 alone suffices because every view block's mask includes it.
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that property 6 changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the footer follows the same lifecycle as this binding.
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 1 like, 2
        // collect, 3 collect count, 4 praise count, 5 follow, with slot 0 for the footer. A true
        // result asks the library to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeFooterInclude((ItemRecommendDiscussBinding) object, fieldId);
            case 1:
                return onChangeIsLike((ObservableField) object, fieldId);
            case 2:
                return onChangeIsCollect((ObservableField) object, fieldId);
            case 3:
                return onChangeCollectNumber((ObservableField) object, fieldId);
            case 4:
                return onChangePraiseNumber((ObservableField) object, fieldId);
            case 5:
                return onChangeFollowInteger((ObservableField) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observable
    private boolean onChangeCollectNumber(ObservableField<String> collectNumber, int fieldId) {
        // Any other field id is ignored, so no bit is set and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowInteger(ObservableField<Integer> followInteger, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // This bit also forces a re-read of cardType, since both values feed the
                // follow-state views.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsCollect(ObservableField<Integer> isCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLike(ObservableField<Integer> isLike, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePraiseNumber(ObservableField<String> praiseNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterInclude(ItemRecommendDiscussBinding footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * callback
     */
    public static class ContentClickHandler implements android.view.View.OnClickListener {
        /**
         * Holds the bean from the most recent bind, so clicks always go to whichever bean was set
         * last.
         */
        private ContentBean contentBean;

        public ContentClickHandler withContent(ContentBean content) {
            this.contentBean = content;
            // A null bean yields a null listener, so the views get no listener rather than one
            // with nothing to forward to.
            return content == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Every click, on any view this handler is set on, is forwarded to the bean together
            // with the clicked view.
            this.contentBean.onClick(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock. Changes that arrive while views update set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentBean content = this.content;
        // Initialised here because their branches below have no else that assigns them. Without a
        // change they stay null and 0.
        String praiseNumber = null;
        int followStatus = 0;
        String nickName;
        ContentClickHandler clickListener;
        int isLike;
        String collectNumber;
        int isCollect;
        int showContentVisibility;
        int hideTagVisibility;
        int commentVisibility;
        String commentShowTagStr;
        String contentTitle;
        int topVisibility;
        String photo;
        String contentDesc;
        SpannableString commentContent;
        String cardName;
        int commentReplyZanVisibility;
        String picNum;
        int showTagVisibility;
        int notContentVisibility;
        String commentNum;
        String cardPicture;
        int contentVisibility;
        int cardType;

        // 0xfe is every bit except the footer's, so a footer-only change skips all reads below and
        // only reaches executeBindingsOn at the end. Example: a like toggle alone gives dirtyFlags
        // 0x2. That passes this check and the 0xc2 check but fails 0xc0, so only the like state is
        // re-read and only isZanView runs.
        if ((dirtyFlags & 0xfeL) != 0L) {
            // read content.isLikeObservableField
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<Integer> isLikeObservableField;
                if (content != null) {
                    isLikeObservableField = content.getIsLikeObservableField();
                } else {
                    isLikeObservableField = null;
                }
                // Moves the listener in slot 1 onto the current bean's field and drops the one on
                // any earlier bean's field. With null content the slot is emptied.
                updateRegistration(1, isLikeObservableField);
                // safeUnbox turns a null field or a null value into 0.
                isLike = ViewDataBinding.safeUnbox(isLikeObservableField != null ? isLikeObservableField.get() : null);
            } else {
                isLike = 0;
            }

            // read the plain properties of content
            long contentDirty = dirtyFlags & 0xc0L;
            if (contentDirty != 0L) {
                boolean showTagVisible;
                boolean commentVisible;
                boolean isContent;
                boolean isTop;
                boolean commentReplyZanVisible;
                boolean showContent;
                // Null content gives null texts and false flags. Below, these become GONE for
                // every flag-shown view and VISIBLE for the tag-hidden and non-content views.
                if (content != null) {
                    showTagVisible = content.showTagVisible();
                    commentVisible = content.commentVisible();
                    nickName = content.getNickName();
                    ContentClickHandler handler = this.clickHandler;
                    if (handler == null) {
                        handler = new ContentClickHandler();
                        this.clickHandler = handler;
                    }
                    clickListener = handler.withContent(content);
                    commentNum = content.getCommentNum();
                    isContent = content.isContent();
                    commentShowTagStr = content.getCommentShowTagStr();
                    contentTitle = content.getContentTitle();
                    isTop = content.getIsTop();
                    photo = content.getPhoto();
                    cardPicture = content.getCardPicture();
                    contentDesc = content.getContentDesc();
                    commentContent = content.getCommentContent();
                    cardName = content.getCardName();
                    commentReplyZanVisible = content.commentReplyZanVisible();
                    picNum = content.picNum();
                    showContent = content.showContent();
                } else {
                    clickListener = null;
                    commentNum = null;
                    nickName = null;
                    commentShowTagStr = null;
                    contentTitle = null;
                    photo = null;
                    cardPicture = null;
                    contentDesc = null;
                    commentContent = null;
                    cardName = null;
                    picNum = null;
                    showTagVisible = false;
                    commentVisible = false;
                    isContent = false;
                    isTop = false;
                    commentReplyZanVisible = false;
                    showContent = false;
                }
                if (contentDirty != 0L) {
                    if (showTagVisible) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= commentVisible ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    if (isContent) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= isTop ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= commentReplyZanVisible ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= showContent ? 0x80000L : 0x40000L;
                }
                // Each flag yields a pair of opposite visibilities. For example, showTagVisible
                // true gives showTagVisibility VISIBLE and hideTagVisibility GONE, so
                // textContainer and bottomLine are never shown together.
                showTagVisibility = showTagVisible ? View.VISIBLE : View.GONE;
                hideTagVisibility = showTagVisible ? View.GONE : View.VISIBLE;
                commentVisibility = commentVisible ? View.VISIBLE : View.GONE;
                // isContent switches between the content views (imageRow, actionBar) and the
                // non-content views (dividerView, imageContainer, footer root).
                notContentVisibility = isContent ? View.GONE : View.VISIBLE;
                contentVisibility = isContent ? View.VISIBLE : View.GONE;
                topVisibility = isTop ? View.VISIBLE : View.GONE;
                commentReplyZanVisibility = commentReplyZanVisible ? View.VISIBLE : View.GONE;
                showContentVisibility = showContent ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied: this branch runs only when no 0xc0 bit is set,
                // and then the view block guarded by 0xc0 is skipped too.
                clickListener = null;
                commentNum = null;
                nickName = null;
                commentShowTagStr = null;
                contentTitle = null;
                photo = null;
                cardPicture = null;
                contentDesc = null;
                commentContent = null;
                cardName = null;
                picNum = null;
                showContentVisibility = 0;
                hideTagVisibility = 0;
                commentVisibility = 0;
                contentVisibility = 0;
                topVisibility = 0;
                commentReplyZanVisibility = 0;
                showTagVisibility = 0;
                notContentVisibility = 0;
            }

            // read content.isCollectObservableField
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableField<Integer> isCollectObservableField;
                if (content != null) {
                    isCollectObservableField = content.getIsCollectObservableField();
                } else {
                    isCollectObservableField = null;
                }
                updateRegistration(2, isCollectObservableField);
                isCollect = ViewDataBinding.safeUnbox(isCollectObservableField != null ? isCollectObservableField.get() : null);
            } else {
                isCollect = 0;
            }

            // read content.collectNumberObservableField
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField<String> collectNumberObservableField;
                if (content != null) {
                    collectNumberObservableField = content.getCollectNumberObservableField();
                } else {
                    collectNumberObservableField = null;
                }
                updateRegistration(3, collectNumberObservableField);
                if (collectNumberObservableField != null) {
                    collectNumber = collectNumberObservableField.get();
                } else {
                    collectNumber = null;
                }
            } else {
                collectNumber = null;
            }

            // read content.cardType and content.followInteger
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField<Integer> followInteger;
                if (content != null) {
                    // The 0xe0 mask covers the follow bit plus content and full invalidation. So
                    // cardType is read in every pass that runs the 0xc0 view block, where
                    // contentBg and setTagNameView use it.
                    cardType = content.getCardType();
                    followInteger = content.getFollowInteger();
                } else {
                    cardType = 0;
                    followInteger = null;
                }
                updateRegistration(5, followInteger);
                followStatus = ViewDataBinding.safeUnbox(followInteger != null ? followInteger.get() : null);
            } else {
                // cardType is used only by the 0xc0 and 0xe0 view blocks, and neither can run when
                // this branch is skipped.
                cardType = 0;
            }

            // read content.praiseNumberObservableField
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<String> praiseNumberObservableField;
                if (content != null) {
                    praiseNumberObservableField = content.getPraiseNumberObservableField();
                } else {
                    praiseNumberObservableField = null;
                }
                updateRegistration(4, praiseNumberObservableField);
                if (praiseNumberObservableField != null) {
                    praiseNumber = praiseNumberObservableField.get();
                }
            }
        } else {
            // Only the footer bit can be set here, so every value stays at its default and no view
            // block below runs.
            commentShowTagStr = null;
            cardName = null;
            clickListener = null;
            cardPicture = null;
            photo = null;
            commentContent = null;
            contentTitle = null;
            picNum = null;
            nickName = null;
            contentDesc = null;
            commentNum = null;
            collectNumber = null;
            praiseNumber = null;
            commentReplyZanVisibility = 0;
            notContentVisibility = 0;
            showTagVisibility = 0;
            hideTagVisibility = 0;
            topVisibility = 0;
            contentVisibility = 0;
            commentVisibility = 0;
            cardType = 0;
            showContentVisibility = 0;
            isCollect = 0;
            followStatus = 0;
            isLike = 0;
        }

        // Values from plain getters are applied only when content was set or everything was
        // invalidated. Changes to the five observable fields never re-apply these views. The same
        // clickListener goes to every clickable view, so all of them route to ContentBean.onClick.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.dividerView.setVisibility(notContentVisibility);
            this.lottieView.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, commentShowTagStr);
            this.tagText.setVisibility(commentReplyZanVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardName);
            this.titleText.setOnClickListener(clickListener);
            this.subscribeText.setOnClickListener(clickListener);
            ImageBindingAdapter.loadImage(this.coverImage, cardPicture);
            this.coverImage.setOnClickListener(clickListener);
            this.imageContainer.setVisibility(notContentVisibility);
            ImageBindingAdapter.loadImage(this.avatarImage, photo);
            this.avatarImage.setOnClickListener(clickListener);
            this.playIcon.setVisibility(topVisibility);
            this.bottomLine.setVisibility(hideTagVisibility);
            // Only the footer root's visibility is set here; its inner views are bound by the
            // footer binding itself.
            this.footerInclude.getRoot().setVisibility(notContentVisibility);
            this.textContainer.setVisibility(showTagVisibility);
            this.mainLayout.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, commentContent);
            this.imageRow.setOnClickListener(clickListener);
            this.imageRow.setVisibility(contentVisibility);
            this.cardOne.setOnClickListener(clickListener);
            this.cardOne.setVisibility(commentVisibility);
            // Background and tag view both depend on cardType, which the 0xe0 branch read in this
            // same pass.
            SubscribeContentBean.contentBg(this.cardTwo, cardType);
            SubscribeContentBean.setTagNameView(this.videoIcon, cardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, commentNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, contentDesc);
            this.timeText.setVisibility(showContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, nickName);
            this.commentText.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, picNum);
            this.labelTwo.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareCountText, contentTitle);
            this.actionBar.setVisibility(contentVisibility);
            this.likeAnimation.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The collect state changes lottieView's look without touching the click listener set
            // in the block above.
            CommunityBean.ListBean.isCollectView(this.lottieView, isCollect);
        }
        // Runs on a follow change or a content change. The subscribe text and labelTwo both show
        // the same follow state for the card type.
        if ((dirtyFlags & 0xe0L) != 0L) {
            SubscribeContentBean.setFollowStatus(this.subscribeText, followStatus, cardType);
            SubscribeContentBean.setFollowStatus(this.labelTwo, followStatus, cardType);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, collectNumber);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, praiseNumber);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            CommunityBean.ListBean.isZanView(this.likeAnimation, isLike);
        }
        // Applies the footer's own pending changes in the same pass, after this binding's views.
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }
}
