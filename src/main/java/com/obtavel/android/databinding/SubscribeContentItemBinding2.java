/*
 * Binds one subscribe-content list item to a SubscribeContentBean. The bean arrives through
 * setSubscribeContent or setVariable, and six observables it exposes are watched as local fields 0
 * to 5: like state, collect state, collect count, praise count, follow state and status
 * visibility. Each change ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock, re-reads only the values whose bits are set, and
 * pushes them into the views. Several views share one ContentClickHandler, which forwards clicks
 * to the bean.
 */
package com.obtavel.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * The parent SubscribeItemVideoBinding receives the 25 child views and holds them in fields such
 * as lottieAnimation and titleView, which this class then fills and updates.
 */
public class SubscribeContentItemBinding2 extends SubscribeItemVideoBinding {

    /**
     * There are no included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five views have an id but no binding expression. mapBindings stores them at slots
        // 21 to 25, after the root at slot 0 and the 20 bound views at slots 1 to 20.
        sViewsWithIds.put(R.id.root_view, 21);
        sViewsWithIds.put(R.id.rl_img, 22);
        sViewsWithIds.put(R.id.iv_video_play, 23);
        sViewsWithIds.put(R.id.ll_tag, 24);
        sViewsWithIds.put(R.id.tv_share, 25);
    }

    /**
     * Created on the first executeBindings that has a bean and reused after that. bindContent
     * points it at each new bean, so one instance serves every clickable view.
     */
    private ContentClickHandler clickHandler;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits 0x1 to 0x20 mark a change in local fields 0 to 5, 0x40 marks a new bean and 0x80 marks
     * a full invalidation. The constructor's invalidateAll replaces the initial -1 with 0x80.
     */
    private long dirtyFlags = -1;

    public SubscribeContentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout into a 26-slot array indexed by binding tags and
        // by sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private SubscribeContentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 6, matching the six observables that executeBindings registers
        // under ids 0 to 5.
        super(bindingComponent, root, 6
                , (LottieAnimationView) bindings[19]
                , (RoundTextView) bindings[13]
                , (RoundImageView) bindings[2]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[15]
                , (RoundRelativeLayout) bindings[12]
                , (RoundRelativeLayout) bindings[8]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (RoundTextView) bindings[7]
                , (TextView) bindings[25]
                , (TextView) bindings[18]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[1]
                , (RoundAngleImageView) bindings[11]
                , (LottieAnimationView) bindings[17]
        );
        // Clears the binding tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.lottieAnimation.setTag(null);
        this.actionButton.setTag(null);
        this.coverImage.setTag(null);
        // Slot 0 is the layout's root LinearLayout, which executeBindings also gives the shared
        // click listener.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.authorView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        this.priceView.setTag(null);
        this.tagButton.setTag(null);
        this.dateView.setTag(null);
        this.descView.setTag(null);
        this.statusView.setTag(null);
        this.extraView.setTag(null);
        this.infoLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.coverLottie.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then flags everything
        // so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 falls inside every mask executeBindings tests (0xc0, 0xc1, 0xc2, 0xc4, 0xc8,
            // 0xd0, 0xe0), so all blocks run on the next pass. Plain assignment is enough because
            // this bit already covers any bits it discards.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while a change is flagged that executeBindings has not yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is handled, the same id setSubscribeContent passes to
        // notifyPropertyChanged; any other id returns false. A value of another type would throw
        // ClassCastException at the cast.
        if (6 == variableId) {
            setSubscribeContent((SubscribeContentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscribeContent(@Nullable SubscribeContentBean SubscribeContent) {
        this.subscribeContent = SubscribeContent;
        synchronized (this) {
            // 0x40 also falls inside every mask. A new bean therefore refreshes all views and
            // re-registers all six observables, which moves the listeners off the previous bean's
            // fields.
            dirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that property 6 changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, and the cast
        // in each case matches the observable type registered there. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeIsLike((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeIsCollect((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeCollectNumber((ObservableField<String>) object, fieldId);
            case 3:
                return onChangePraiseNumber((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeFollowInteger((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeStatusVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLike(ObservableField<Integer> ObservableField, int fieldId) {
        // fieldId 0 means the observable's whole value changed, and only then is the change
        // flagged. Bit 0x1 later passes only the 0xc1 block, so a like toggle redraws just
        // coverLottie through isZanView.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsCollect(ObservableField<Integer> ObservableField, int fieldId) {
        // Bit 0x2 passes only the 0xc2 block, so just lottieAnimation's collect view is redrawn.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCollectNumber(ObservableField<String> ObservableField, int fieldId) {
        // Bit 0x4 passes only the 0xc4 block, which rewrites dateView from the collect count.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePraiseNumber(ObservableField<String> ObservableField, int fieldId) {
        // Bit 0x8 passes only the 0xc8 block, which rewrites extraView from the praise count.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowInteger(ObservableField<Integer> FollowInteger, int fieldId) {
        // Bit 0x10 passes the 0xd0 block, which re-reads cardType along with the follow state so
        // setFollowStatus receives both.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusVisible(ObservableBoolean statusVisible, int fieldId) {
        // Bit 0x20 passes the 0xe0 block, which toggles the visibility of authorView, countView
        // and descView.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change flagged during this pass sets
        // fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null bean, every value below keeps its default of null, 0 or false. Texts are
        // then cleared, click listeners are removed, and each visibility is computed as if its
        // flag were false.
        SubscribeContentBean Obj = this.subscribeContent;
        int IsLikeSafeUnbox = 0;
        int IsCollectSafeUnbox = 0;
        boolean showBtn = false;
        String CollectNumberGet = null;
        String PraiseNumberGet = null;
        int FollowIntegerGet = 0;
        int cardType = 0;
        SubscribeContentBean.VideoBean videoBean = null;
        boolean commentVisibleGet = false;
        String NickNameGet = null;
        boolean contentGet = false;
        boolean commentReplyZanVisibleGet = false;
        String CommentNumGet = null;
        String PublishDateGet = null;
        String CommentShowTagStrGet = null;
        String CommunityNameGet = null;
        String ContentTitleGet = null;
        String PhotoGet = null;
        String ContentDescGet = null;
        SpannableString CommentContentGet = null;
        int showBtnVisibility = 0;
        ContentClickHandler contentClickHandler = null;
        int videoBeanGetVideoPicApply = 0;
        ObservableBoolean statusVisibleGet = null;
        int commentVisibility = 0;
        boolean showContentGet = false;
        int contentGet_quest = 0;
        int commentReplyZanVisibleGet_quest = 0;
        int showContentGet_quest = 0;
        int StatusVisibleGetJavaLangBooleanFALSEViewGONE = 0;
        int publishDateVisibility = 0;
        // 0xff covers the eight request bits. Each inner block tests its own bit together with
        // 0xc0, so a new bean or a full invalidation runs it too.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> isLikeObservableField = null;
                if (Obj != null) {
                    // read subscribeContent.isLikeObservableField
                    isLikeObservableField = Obj.getIsLikeObservableField();
                }
                // Registers the current observable as local field 0, replacing any earlier
                // registration; passing null drops the listener.
                updateRegistration(0, isLikeObservableField);
                // safeUnbox turns a null Integer into 0, so a missing like state reaches isZanView
                // as 0.
                IsLikeSafeUnbox = ViewDataBinding.safeUnbox(isLikeObservableField != null ? isLikeObservableField.get() : null);
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                if (Obj != null) {
                    // read subscribeContent.showBtn()
                    showBtn = Obj.showBtn();
                    // read subscribeContent.video
                    videoBean = Obj.getVideo();
                    // read subscribeContent.commentVisible()
                    commentVisibleGet = Obj.commentVisible();
                    // read subscribeContent.nickName
                    NickNameGet = Obj.getNickName();
                    // bindContent returns the handler whenever the bean is non-null, which is
                    // always the case inside this check. contentClickHandler therefore stays null
                    // only when there is no bean.
                    if (clickHandler == null) {
                        clickHandler = new ContentClickHandler();
                    }
                    contentClickHandler = clickHandler.bindContent(Obj);

                    // read subscribeContent.commentNum
                    CommentNumGet = Obj.getCommentNum();
                    // read subscribeContent.content
                    contentGet = Obj.isContent();
                    // read subscribeContent.publishDate
                    PublishDateGet = Obj.getPublishDate();
                    // read subscribeContent.commentShowTagStr
                    CommentShowTagStrGet = Obj.getCommentShowTagStr();
                    // read subscribeContent.communityName
                    CommunityNameGet = Obj.getCommunityName();
                    // read subscribeContent.contentTitle
                    ContentTitleGet = Obj.getContentTitle();
                    // read subscribeContent.photo
                    PhotoGet = Obj.getPhoto();
                    // read subscribeContent.contentDesc
                    ContentDescGet = Obj.getContentDesc();
                    // read subscribeContent.commentContent
                    CommentContentGet = Obj.getCommentContent();
                    // read subscribeContent.commentReplyZanVisible()
                    commentReplyZanVisibleGet = Obj.commentReplyZanVisible();
                    // read subscribeContent.showContent()
                    showContentGet = Obj.showContent();
                }

                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= showBtn ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= commentVisibleGet ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= contentGet ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= commentReplyZanVisibleGet ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= showContentGet ? 0x800L : 0x400L;
                }

                // Each boolean maps to VISIBLE when true and GONE when false. For example, showBtn
                // false hides tagButton and commentVisible false hides leftCard.
                showBtnVisibility = showBtn ? View.VISIBLE : View.GONE;
                commentVisibility = commentVisibleGet ? View.VISIBLE : View.GONE;
                contentGet_quest = contentGet ? View.VISIBLE : View.GONE;
                commentReplyZanVisibleGet_quest = commentReplyZanVisibleGet ? View.VISIBLE : View.GONE;
                showContentGet_quest = showContentGet ? View.VISIBLE : View.GONE;

                // read subscribeContent.video.videoPic
                boolean videoBeanGetVideoPicApplyJavaLangObjectNull =
                        (videoBean != null ? videoBean.getVideoPic() : null) == null;

                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= videoBeanGetVideoPicApplyJavaLangObjectNull ? 0x2000L : 0x1000L;
                }

                // The picture counts as null both when the video is absent and when its picture is
                // null, and either case hides avatarImage.
                videoBeanGetVideoPicApply = videoBeanGetVideoPicApplyJavaLangObjectNull ? View.GONE : View.VISIBLE;
            }
            // Re-reads only the collect observable. A null field or a null value unboxes to 0.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Integer> isCollectObservableField = null;
                if (Obj != null) {
                    // read subscribeContent.isCollectObservableField
                    isCollectObservableField = Obj.getIsCollectObservableField();
                }
                updateRegistration(1, isCollectObservableField);
                IsCollectSafeUnbox = ViewDataBinding.safeUnbox(isCollectObservableField != null ? isCollectObservableField.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> collectNumberObservableField = null;
                if (Obj != null) {
                    // read subscribeContent.collectNumberObservableField
                    collectNumberObservableField = Obj.getCollectNumberObservableField();
                }
                updateRegistration(2, collectNumberObservableField);
                if (collectNumberObservableField != null) {
                    CollectNumberGet = collectNumberObservableField.get();
                }
            }
            // cardType is read only in this block, but the 0xc0 block below also uses it for
            // rightCard. That works because 0xd0 contains both 0x40 and 0x80, so cardType is
            // loaded whenever the 0xc0 block runs.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Integer> followInteger = null;
                if (Obj != null) {
                    // read subscribeContent.cardType
                    cardType = Obj.getCardType();
                    // read subscribeContent.followInteger
                    followInteger = Obj.getFollowInteger();
                }
                updateRegistration(4, followInteger);
                FollowIntegerGet = ViewDataBinding.safeUnbox(followInteger != null ? followInteger.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> praiseNumberObservableField = null;
                if (Obj != null) {
                    // read subscribeContent.praiseNumberObservableField
                    praiseNumberObservableField = Obj.getPraiseNumberObservableField();
                }
                updateRegistration(3, praiseNumberObservableField);
                if (praiseNumberObservableField != null) {
                    PraiseNumberGet = praiseNumberObservableField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (Obj != null) {
                    // read subscribeContent.statusVisible
                    statusVisibleGet = Obj.statusVisible;
                }
                updateRegistration(5, statusVisibleGet);

                // A null ObservableBoolean counts as false.
                boolean statusVisibleGetJavaLangBooleanTRUE = false;
                if (statusVisibleGet != null) {
                    statusVisibleGetJavaLangBooleanTRUE = statusVisibleGet.get();
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    dirtyFlags |= statusVisibleGetJavaLangBooleanTRUE ? 0x80000L | 0x800000L : 0x40000L | 0x400000L;
                }

                // The two visibilities are opposites. With status true, authorView and countView
                // show and descView hides; with false it is the reverse.
                publishDateVisibility = statusVisibleGetJavaLangBooleanTRUE ? View.GONE : View.VISIBLE;
                StatusVisibleGetJavaLangBooleanFALSEViewGONE = statusVisibleGetJavaLangBooleanTRUE ? View.VISIBLE : View.GONE;
            }
        }
        // Applies the bean's plain values and the shared listener. A null listener clears any
        // listener set earlier.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.lottieAnimation.setOnClickListener(contentClickHandler);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, CommentShowTagStrGet);
            this.actionButton.setVisibility(commentReplyZanVisibleGet_quest);
            this.coverImage.setOnClickListener(contentClickHandler);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.coverImage, PhotoGet);
            this.rootLayout.setOnClickListener(contentClickHandler);
            this.bottomLayout.setVisibility(contentGet_quest);
            this.bottomLayout.setOnClickListener(contentClickHandler);
            this.leftCard.setOnClickListener(contentClickHandler);
            this.leftCard.setVisibility(commentVisibility);
            // contentBg styles rightCard from the cardType that the 0xd0 block loaded in this same
            // pass.
            com.obtavel.android.renew.news.model.newbean.SubscribeContentBean.contentBg(this.rightCard, cardType);
            this.rightCard.setOnClickListener(contentClickHandler);
            // Texts are matched by getter, not by view name: titleView shows commentNum,
            // subtitleView the comment content, authorView the community name and timeView the
            // content description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, CommentNumGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, CommentContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, CommunityNameGet);
            this.authorView.setOnClickListener(contentClickHandler);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, ContentDescGet);
            this.timeView.setVisibility(showContentGet_quest);
            // priceView shows the nickname, descView the publish date and statusView the content
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, NickNameGet);
            this.tagButton.setOnClickListener(contentClickHandler);
            this.tagButton.setVisibility(showBtnVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, PublishDateGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, ContentTitleGet);
            this.infoLayout.setVisibility(contentGet_quest);
            this.avatarImage.setVisibility(videoBeanGetVideoPicApply);
            this.coverLottie.setOnClickListener(contentClickHandler);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // isCollectView receives the unboxed collect state, which is 0 when unset.
            CommunityBean.ListBean.isCollectView(this.lottieAnimation, IsCollectSafeUnbox);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.authorView.setVisibility(StatusVisibleGetJavaLangBooleanFALSEViewGONE);
            this.countView.setVisibility(StatusVisibleGetJavaLangBooleanFALSEViewGONE);
            this.descView.setVisibility(publishDateVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // setFollowStatus styles tagButton from both the follow state and cardType. The
            // showBtn block above sets the button's visibility separately.
            SubscribeContentBean.setFollowStatus(this.tagButton, FollowIntegerGet, cardType);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Runs only for a collect-count change or when every block is requested.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, CollectNumberGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Runs only for a praise-count change or when every block is requested.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, PraiseNumberGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Runs for a like change, a new bean or a full invalidation.
            com.obtavel.android.renew.news.model.newbean.CommunityBean.ListBean.isZanView(this.coverLottie, IsLikeSafeUnbox);
        }

    }

    /**
     * One listener shared by every clickable view. It passes the clicked view to the bound bean's
     * onClick, so the bean tells the views apart.
     */
    public static class ContentClickHandler implements View.OnClickListener {
        private SubscribeContentBean content;

        /**
         * Returns null when the bean is null, so callers install no listener rather than one with
         * nothing to forward to.
         */
        public ContentClickHandler bindContent(SubscribeContentBean content) {
            this.content = content;
            return this.content == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            content.onClick(view);
        }
    }
}
