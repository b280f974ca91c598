/*
 * Binds one SubscribeContentBean to a feed item layout: texts, visibility, click handlers, an
 * avatar image, a card background, follow state and two animation views. executeBindings reads the
 * bean's plain getters when the bean is replaced. It also reads six observable fields when one of
 * them changes: like state, collect state, collect count, praise count, follow state and status
 * visibility. It then writes only the views tied to the changed bits. One mDirtyFlags bitmask,
 * locked on this, is shared: setSubscribeContent and the onChange handlers OR bits into it, and
 * executeBindings snapshots and clears it. A single cached SubscribeClickListener routes every
 * click to the bean's onClick.
 */
package com.obtavel.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class SubscribeContentItemBinding extends SubscribeItemMultiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views located only by id take slots 21 to 27; the constructor passes them to the
        // superclass but does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 21);
        sViewsWithIds.put(R.id.rl_pics, 22);
        sViewsWithIds.put(R.id.multi_img1, 23);
        sViewsWithIds.put(R.id.multi_img2, 24);
        sViewsWithIds.put(R.id.multi_img3, 25);
        sViewsWithIds.put(R.id.ll_tag, 26);
        sViewsWithIds.put(R.id.tv_share, 27);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout7;
    // variables
    private SubscribeClickListener cachedClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so bits set by a change during this
        // pass remain for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit map: 0x1 isLike, 0x2 isCollect, 0x4 collect count, 0x8 praise count, 0x10 follow
        // state, 0x20 statusVisible, 0x40 bean replaced, 0x80 invalidateAll. Each mask below is
        // 0xc0 plus the bit of the one observable it rereads, e.g. 0xc8 for the praise count.
        SubscribeContentBean subscribeContent = this.subscribeContent;
        int statusVisibleViewGONEViewVISIBLE;
        int subscribeContentCardType;
        int subscribeContentIsLikeGet;
        String subscribeContentCollectNumberObservableFieldGetString;
        int followIntegerBox;
        String subscribeContentPraiseNumberObservableFieldGetString;
        SubscribeClickListener subscribeContentOnClickAndroidViewViewOnClickListener;
        int subscribeContentCommentVisibilityViewVISIBLEViewGONE;
        int subscribeContentIsContentViewVISIBLEViewGONE;
        String subscribeContentNickName;
        int subscribeContentCommentReplyZanVisibilityViewVISIBLEViewGONE;
        String subscribeContentPublishDate;
        String subscribeContentCommentShowTagStr;
        String subscribeContentContentTitle;
        String subscribeContentPhoto;
        SpannableString subscribeContentCommentContent;
        int subscribeContentShowContentViewVISIBLEViewGONE;
        String subscribeContentPicNum;
        int subscribeContentIsCollectGet;
        int subscribeContentShowBtnViewVISIBLEViewGONE;
        String subscribeContentCommentNum;
        String subscribeContentCommunityName;
        String subscribeContentContentDesc;
        int statusVisibleViewVISIBLEViewGONE;

        // 0xff covers every input bit. With none set, the final else gives every local a default,
        // and no view write below runs, because each uses a mask inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 rereads the like state when its field fires or when the bean or all is
            // replaced.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> subscribeContentIsLikeObservableField = null;
                if (subscribeContent != null) {
                    // read subscribeContent.isLikeObservableField
                    subscribeContentIsLikeObservableField = subscribeContent.getIsLikeObservableField();
                }
                // Observable id 0. Registering again follows a replaced bean's field, or drops the
                // observer for a null bean; later changes return through onChangeIsLike, and
                // safeUnbox turns a missing field or value into 0.
                updateRegistration(0, subscribeContentIsLikeObservableField);

                // read ViewDataBinding.safeUnbox(subscribeContent.isLikeObservableField.get())
                subscribeContentIsLikeGet = ViewDataBinding.safeUnbox(subscribeContentIsLikeObservableField != null ? subscribeContentIsLikeObservableField.get() : null);
            } else {
                subscribeContentIsLikeGet = 0;
            }
            long subscribeContentDirty = dirtyFlags & 0xc0L;
            // Preset to GONE because the statusVisible branch below overwrites it only when
            // statusVisible is false.
            statusVisibleViewGONEViewVISIBLE = View.GONE;
            // Values from plain getters are refreshed only when the bean itself is replaced or
            // everything is invalidated; changing such a value inside the same bean does not bring
            // this block back.
            if (subscribeContentDirty != 0) {
                boolean subscribeContentShowBtn;
                boolean subscribeContentCommentVisible;
                boolean subscribeContentIsContent;
                boolean subscribeContentCommentReplyZanVisible;
                boolean subscribeContentShowContent;
                if (subscribeContent != null) {
                    // read subscribeContent.showBtn()
                    subscribeContentShowBtn = subscribeContent.showBtn();
                    // read subscribeContent.commentVisible()
                    subscribeContentCommentVisible = subscribeContent.commentVisible();
                    // read subscribeContent.nickName
                    subscribeContentNickName = subscribeContent.getNickName();
                    // Created once per binding and rebound to the current bean on each pass.
                    SubscribeClickListener clickListener = cachedClickListener;
                    if (clickListener == null) {
                        clickListener = new SubscribeClickListener();
                        cachedClickListener = clickListener;
                    }
                    // setBean returns the listener itself here, because the bean is known to be
                    // non-null.
                    subscribeContentOnClickAndroidViewViewOnClickListener = clickListener.setBean(subscribeContent);
                    // read subscribeContent.commentNum
                    subscribeContentCommentNum = subscribeContent.getCommentNum();
                    // read subscribeContent.content
                    subscribeContentIsContent = subscribeContent.isContent();
                    // read subscribeContent.publishDate
                    subscribeContentPublishDate = subscribeContent.getPublishDate();
                    // read subscribeContent.commentShowTagStr
                    subscribeContentCommentShowTagStr = subscribeContent.getCommentShowTagStr();
                    // read subscribeContent.communityName
                    subscribeContentCommunityName = subscribeContent.getCommunityName();
                    // read subscribeContent.contentTitle
                    subscribeContentContentTitle = subscribeContent.getContentTitle();
                    // read subscribeContent.photo
                    subscribeContentPhoto = subscribeContent.getPhoto();
                    // read subscribeContent.contentDesc
                    subscribeContentContentDesc = subscribeContent.getContentDesc();
                    // read subscribeContent.commentContent
                    subscribeContentCommentContent = subscribeContent.getCommentContent();
                    // read subscribeContent.commentReplyZanVisible()
                    subscribeContentCommentReplyZanVisible = subscribeContent.commentReplyZanVisible();
                    // read subscribeContent.picNum()
                    subscribeContentPicNum = subscribeContent.picNum();
                    // read subscribeContent.showContent()
                    subscribeContentShowContent = subscribeContent.showContent();
                } else {
                    // A null bean yields null texts, a null listener and all flags false, so the
                    // views below go GONE and lose their click handlers.
                    subscribeContentOnClickAndroidViewViewOnClickListener = null;
                    subscribeContentNickName = null;
                    subscribeContentCommentNum = null;
                    subscribeContentPublishDate = null;
                    subscribeContentCommentShowTagStr = null;
                    subscribeContentCommunityName = null;
                    subscribeContentContentTitle = null;
                    subscribeContentPhoto = null;
                    subscribeContentContentDesc = null;
                    subscribeContentCommentContent = null;
                    subscribeContentPicNum = null;
                    subscribeContentShowBtn = false;
                    subscribeContentCommentVisible = false;
                    subscribeContentIsContent = false;
                    subscribeContentCommentReplyZanVisible = false;
                    subscribeContentShowContent = false;
                }
                if (subscribeContentDirty != 0) {
                    dirtyFlags |= subscribeContentShowBtn ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= subscribeContentCommentVisible ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= subscribeContentIsContent ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= subscribeContentCommentReplyZanVisible ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= subscribeContentShowContent ? 0x800L : 0x400L;
                }

                // read subscribeContent.showBtn() ? View.VISIBLE : View.GONE
                subscribeContentShowBtnViewVISIBLEViewGONE = ((subscribeContentShowBtn) ? (View.VISIBLE) : (View.GONE));
                // read subscribeContent.commentVisible() ? View.VISIBLE : View.GONE
                subscribeContentCommentVisibilityViewVISIBLEViewGONE = ((subscribeContentCommentVisible) ? (View.VISIBLE) : (View.GONE));
                // read subscribeContent.content ? View.VISIBLE : View.GONE
                subscribeContentIsContentViewVISIBLEViewGONE = ((subscribeContentIsContent) ? (View.VISIBLE) : (View.GONE));
                // read subscribeContent.commentReplyZanVisible() ? View.VISIBLE : View.GONE
                subscribeContentCommentReplyZanVisibilityViewVISIBLEViewGONE = ((subscribeContentCommentReplyZanVisible) ? (View.VISIBLE) : (View.GONE));
                // read subscribeContent.showContent() ? View.VISIBLE : View.GONE
                subscribeContentShowContentViewVISIBLEViewGONE = ((subscribeContentShowContent) ? (View.VISIBLE) : (View.GONE));
            } else {
                // These defaults are not applied to any view: the writes that use them run only
                // under mask 0xc0, which is clear here.
                subscribeContentOnClickAndroidViewViewOnClickListener = null;
                subscribeContentNickName = null;
                subscribeContentCommentNum = null;
                subscribeContentPublishDate = null;
                subscribeContentCommentShowTagStr = null;
                subscribeContentCommunityName = null;
                subscribeContentContentTitle = null;
                subscribeContentPhoto = null;
                subscribeContentContentDesc = null;
                subscribeContentCommentContent = null;
                subscribeContentPicNum = null;
                subscribeContentShowBtnViewVISIBLEViewGONE = 0;
                subscribeContentCommentVisibilityViewVISIBLEViewGONE = 0;
                subscribeContentIsContentViewVISIBLEViewGONE = 0;
                subscribeContentCommentReplyZanVisibilityViewVISIBLEViewGONE = 0;
                subscribeContentShowContentViewVISIBLEViewGONE = 0;
            }
            // Observable id 1 under 0xc2. A changed collect state sets 0x2, and only isCollectView
            // reruns.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Integer> subscribeContentIsCollectObservableField = null;
                if (subscribeContent != null) {
                    // read subscribeContent.isCollectObservableField
                    subscribeContentIsCollectObservableField = subscribeContent.getIsCollectObservableField();
                }
                updateRegistration(1, subscribeContentIsCollectObservableField);

                // read ViewDataBinding.safeUnbox(subscribeContent.isCollectObservableField.get())
                subscribeContentIsCollectGet = ViewDataBinding.safeUnbox(subscribeContentIsCollectObservableField != null ? subscribeContentIsCollectObservableField.get() : null);
            } else {
                subscribeContentIsCollectGet = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> subscribeContentCollectNumber = null;
                if (subscribeContent != null) {
                    // read subscribeContent.collectNumberObservableField
                    subscribeContentCollectNumber = subscribeContent.getCollectNumberObservableField();
                }
                // Observable id 2; the collect count string goes to marketText and is null when
                // the bean or the field is missing.
                updateRegistration(2, subscribeContentCollectNumber);

                if (subscribeContentCollectNumber != null) {
                    // read subscribeContent.collectNumberObservableField.get()
                    subscribeContentCollectNumberObservableFieldGetString = subscribeContentCollectNumber.get();
                } else {
                    subscribeContentCollectNumberObservableFieldGetString = null;
                }
            } else {
                subscribeContentCollectNumberObservableFieldGetString = null;
            }
            // cardType is read here, not in the bean block. Mask 0xd0 contains 0x40 and 0x80, so
            // whenever the 0xc0 block runs, cardType is also loaded for contentBg as well as for
            // setFollowStatus.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Integer> subscribeContentFollowInteger;
                if (subscribeContent != null) {
                    // read subscribeContent.cardType
                    subscribeContentCardType = subscribeContent.getCardType();
                    // read subscribeContent.getFollowInteger()
                    subscribeContentFollowInteger = subscribeContent.getFollowInteger();
                } else {
                    subscribeContentFollowInteger = null;
                    subscribeContentCardType = 0;
                }
                // Observable id 4; safeUnbox turns a null field or value into 0 before it reaches
                // setFollowStatus.
                updateRegistration(4, subscribeContentFollowInteger);

                // read ViewDataBinding.safeUnbox(subscribeContent.getFollowInteger().get())
                followIntegerBox = ViewDataBinding.safeUnbox(subscribeContentFollowInteger != null ? subscribeContentFollowInteger.get() : null);
            } else {
                followIntegerBox = 0;
                subscribeContentCardType = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> subscribeContentPraiseNumber = null;
                if (subscribeContent != null) {
                    // read subscribeContent.praiseNumberObservableField
                    subscribeContentPraiseNumber = subscribeContent.getPraiseNumberObservableField();
                }
                // Observable id 3; the praise count string goes to dateText.
                updateRegistration(3, subscribeContentPraiseNumber);

                if (subscribeContentPraiseNumber != null) {
                    // read subscribeContent.praiseNumberObservableField.get()
                    subscribeContentPraiseNumberObservableFieldGetString = subscribeContentPraiseNumber.get();
                } else {
                    subscribeContentPraiseNumberObservableFieldGetString = null;
                }
            } else {
                subscribeContentPraiseNumberObservableFieldGetString = null;
            }
            // statusVisible drives three views at once: authorText and commentText show when it is
            // true, and ratingText shows when it is false.
            long statusVisibleDirty = dirtyFlags & 0xe0L;
            if (statusVisibleDirty != 0) {
                ObservableBoolean statusVisible1 = null;
                if (subscribeContent != null) {
                    // read subscribeContent.statusVisible
                    statusVisible1 = subscribeContent.statusVisible;
                }
                // Observable id 5, an ObservableBoolean read straight from the bean's
                // statusVisible field; a missing bean or field reads as false.
                updateRegistration(5, statusVisible1);

                boolean statusVisible = false;
                if (statusVisible1 != null) {
                    // read subscribeContent.statusVisible.get()
                    statusVisible = statusVisible1.get();
                }
                if (statusVisibleDirty != 0) {
                    if (statusVisible) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    }
                }

                // read subscribeContent.statusVisible.get() ? View.VISIBLE : View.GONE
                statusVisibleViewVISIBLEViewGONE = ((statusVisible) ? (View.VISIBLE) : (View.GONE));
                // read subscribeContent.statusVisible.get() ? View.GONE : View.VISIBLE
                if (!statusVisible) {
                    // Example: false gives authorText and commentText GONE and ratingText VISIBLE;
                    // true gives the reverse, keeping the GONE preset for ratingText.
                    statusVisibleViewGONEViewVISIBLE = View.VISIBLE;
                }
            } else {
                // Defaults only; the three visibility writes use the same 0xe0 mask and are
                // skipped.
                statusVisibleViewGONEViewVISIBLE = 0;
                statusVisibleViewVISIBLEViewGONE = 0;
            }
        } else {
            subscribeContentContentDesc = null;
            subscribeContentCommentContent = null;
            subscribeContentPhoto = null;
            subscribeContentCommentShowTagStr = null;
            subscribeContentCommentNum = null;
            subscribeContentOnClickAndroidViewViewOnClickListener = null;
            subscribeContentCommunityName = null;
            subscribeContentNickName = null;
            subscribeContentPicNum = null;
            subscribeContentPublishDate = null;
            subscribeContentContentTitle = null;
            subscribeContentCollectNumberObservableFieldGetString = null;
            subscribeContentPraiseNumberObservableFieldGetString = null;
            subscribeContentIsContentViewVISIBLEViewGONE = 0;
            subscribeContentCommentVisibilityViewVISIBLEViewGONE = 0;
            subscribeContentCommentReplyZanVisibilityViewVISIBLEViewGONE = 0;
            subscribeContentCardType = 0;
            subscribeContentIsLikeGet = 0;
            followIntegerBox = 0;
            statusVisibleViewGONEViewVISIBLE = 0;
            statusVisibleViewVISIBLEViewGONE = 0;
            subscribeContentIsCollectGet = 0;
            subscribeContentShowBtnViewVISIBLEViewGONE = 0;
            subscribeContentShowContentViewVISIBLEViewGONE = 0;
        }
        // Worked case: setSubscribeContent sets 0x40, which matches all seven masks, so every view
        // is refreshed. A lone praise count change (0x8) matches only 0xc8 and rewrites dateText
        // alone.
        if ((dirtyFlags & 0xc0L) != 0) {
            // The same listener goes to every clickable view, so the bean's onClick receives the
            // clicked View as its only hint of which one was tapped.
            this.lottieAnimation.setOnClickListener(subscribeContentOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tagText, subscribeContentCommentShowTagStr);
            this.tagText.setVisibility(subscribeContentCommentReplyZanVisibilityViewVISIBLEViewGONE);
            this.avatar.setOnClickListener(subscribeContentOnClickAndroidViewViewOnClickListener);
            // Image loading is handed to ImageBindingAdapter with the photo string, which may be
            // null.
            ImageBindingAdapter.loadImage(this.avatar, subscribeContentPhoto);
            this.rootLayout7.setOnClickListener(subscribeContentOnClickAndroidViewViewOnClickListener);
            this.bottomLayout.setVisibility(subscribeContentIsContentViewVISIBLEViewGONE);
            this.bottomLayout.setOnClickListener(subscribeContentOnClickAndroidViewViewOnClickListener);
            this.cardFirst.setOnClickListener(subscribeContentOnClickAndroidViewViewOnClickListener);
            this.cardFirst.setVisibility(subscribeContentCommentVisibilityViewVISIBLEViewGONE);
            // The background depends on cardType, which the 0xd0 block loaded in this same pass.
            SubscribeContentBean.contentBg(this.cardSecond, subscribeContentCardType);
            this.cardSecond.setOnClickListener(subscribeContentOnClickAndroidViewViewOnClickListener);
            // Each text comes from the getter passed, not from the view's field name: titleText
            // shows the comment number, countText the nick name, ratingText the publish date and
            // sourceText the content title.
            TextViewBindingAdapter.setText(this.titleText, subscribeContentCommentNum);
            TextViewBindingAdapter.setText(this.subtitleText, subscribeContentCommentContent);
            TextViewBindingAdapter.setText(this.authorText, subscribeContentCommunityName);
            this.authorText.setOnClickListener(subscribeContentOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.timeText, subscribeContentContentDesc);
            this.timeText.setVisibility(subscribeContentShowContentViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.countText, subscribeContentNickName);
            TextViewBindingAdapter.setText(this.tagFirst, subscribeContentPicNum);
            this.tagSecond.setOnClickListener(subscribeContentOnClickAndroidViewViewOnClickListener);
            this.tagSecond.setVisibility(subscribeContentShowBtnViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.ratingText, subscribeContentPublishDate);
            TextViewBindingAdapter.setText(this.sourceText, subscribeContentContentTitle);
            // bottomLayout and footerLayout share the isContent visibility.
            this.footerLayout.setVisibility(subscribeContentIsContentViewVISIBLEViewGONE);
            this.lottieFooter.setOnClickListener(subscribeContentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The collect state int, 0 when missing, is handed to isCollectView; it reruns under
            // 0xc2 without touching the other views.
            CommunityBean.ListBean.isCollectView(this.lottieAnimation, subscribeContentIsCollectGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.authorText.setVisibility(statusVisibleViewVISIBLEViewGONE);
            this.commentText.setVisibility(statusVisibleViewVISIBLEViewGONE);
            this.ratingText.setVisibility(statusVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // This call needs both the follow state and cardType, which are computed together
            // under 0xd0.
            SubscribeContentBean.setFollowStatus(this.tagSecond, followIntegerBox, subscribeContentCardType);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.marketText, subscribeContentCollectNumberObservableFieldGetString);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, subscribeContentPraiseNumberObservableFieldGetString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The like state int, 0 when missing, goes to isZanView on lottieFooter under mask
            // 0xc1.
            CommunityBean.ListBean.isZanView(this.lottieFooter, subscribeContentIsLikeGet);
        }
    }

    /**
     * Forwards every click to the bean given to setBean. onClick dereferences that bean, so the
     * listener is attached only after setBean has returned it for a non-null bean.
     */
    public static class SubscribeClickListener implements View.OnClickListener {
        private SubscribeContentBean bean;

        /**
         * Returns null for a null bean, so the views get no listener.
         */
        public SubscribeClickListener setBean(SubscribeContentBean value) {
            this.bean = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            bean.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public SubscribeContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 28 slots, of which 21 to 27 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SubscribeContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable ids, 0 to 5, routed in onFieldChange; the casts fix which
        // slot becomes which superclass view.
        super(bindingComponent, root, 6
            , (LottieAnimationView) bindings[19]
            , (RoundTextView) bindings[13]
            , (RoundImageView) bindings[2]
            , (LinearLayout) bindings[26]
            , (RoundAngleImageView) bindings[23]
            , (RoundAngleImageView) bindings[24]
            , (RoundAngleImageView) bindings[25]
            , (LinearLayout) bindings[15]
            , (RoundRelativeLayout) bindings[12]
            , (RoundRelativeLayout) bindings[8]
            , (RoundRelativeLayout) bindings[22]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (RoundTextView) bindings[11]
            , (RoundTextView) bindings[7]
            , (TextView) bindings[27]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[1]
            , (LottieAnimationView) bindings[17]
            );
        // Layout tags are needed only by mapBindings; they are cleared here on the views this
        // binding writes and on the root.
        this.lottieAnimation.setTag(null);
        this.tagText.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout7 = (LinearLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.bottomLayout.setTag(null);
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        this.countText.setTag(null);
        this.tagFirst.setTag(null);
        this.tagSecond.setTag(null);
        this.marketText.setTag(null);
        this.ratingText.setTag(null);
        this.sourceText.setTag(null);
        this.dateText.setTag(null);
        this.footerLayout.setTag(null);
        this.lottieFooter.setTag(null);
        setRootTag(root);
        // Queues the first full pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every mask in executeBindings, which forces a full pass;
                // assignment also replaces any narrower bits already pending.
                mDirtyFlags = 0x80L;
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
        // Only variable id 6 maps to the bean; any other id returns false.
        if (6 == variableId) {
            setSubscribeContent((SubscribeContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscribeContent(@Nullable SubscribeContentBean SubscribeContent) {
        this.subscribeContent = SubscribeContent;
        synchronized(this) {
            // 0x40 is in every mask, so a new bean rereads and re-registers all six observables on
            // the new bean and rewrites every view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration ids: 0 like, 1 collect, 2 collect count, 3
        // praise count, 4 follow, 5 statusVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLike((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeIsCollect((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeCollectNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePraiseNumber((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFollowInteger((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeStatusVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLike(ObservableField<Integer> TObservableField, int fieldId) {
        // Only fieldId 0 is acted on; it sets the like bit, read under mask 0xc1, and returns true
        // so that a pass is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsCollect(ObservableField<Integer> TObservableField, int fieldId) {
        // Collect bit 0x2, read under mask 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectNumber(ObservableField<String> TObservableField, int fieldId) {
        // Collect count bit 0x4, read under mask 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePraiseNumber(ObservableField<String> TObservableField, int fieldId) {
        // Praise count bit 0x8, read under mask 0xc8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowInteger(ObservableField<Integer> TObservableField, int fieldId) {
        // Follow bit 0x10, read under mask 0xd0 together with cardType.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusVisible(ObservableBoolean ObservableBoolean, int fieldId) {
        // statusVisible bit 0x20, read under mask 0xe0, which updates three visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
