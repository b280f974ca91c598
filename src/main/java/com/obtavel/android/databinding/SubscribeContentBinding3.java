/*
 * Binds one SubscribeContentBean to a card layout of text views, images, panels and two Lottie
 * animations, and keeps those views current as the bean's observable fields change. Callers set
 * the bean through setSubscribeContent or setVariable, which marks a dirty bit and asks the base
 * binding for a rebind. During executeBindings, six observable fields on the bean are registered,
 * and their change callbacks set their own dirty bits through onFieldChange. executeBindings takes
 * and clears the dirty mask under the lock, then recomputes and applies only the view groups whose
 * mask overlaps it. One shared SubscribeClickListener forwards clicks on most of the views back to
 * the bean.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class SubscribeContentBinding3 extends SubscribeItemTextBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no bound expression but still need a field are found through this id
        // map: root_view goes to slot 20, ll_tag to slot 21 and tv_share to slot 22, and the
        // private constructor casts and passes them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 20);
        sViewsWithIds.put(R.id.ll_tag, 21);
        sViewsWithIds.put(R.id.tv_share, 22);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mRoot;
    // listeners
    private SubscribeClickListener mSubscribeClickListener;
    /**
     * Bit mask of pending work, read and written only inside synchronized(this). Bits 0x1 to 0x20
     * are the six observable fields in onFieldChange order, 0x40 is the bean itself and 0x80 is a
     * full invalidate. It starts as all ones, but the constructor's invalidateAll replaces it with
     * 0x80 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stores the bean and marks bit 0x40 so every bean-dependent block in executeBindings reruns.
     * It then notifies property id 6, the same id setVariable accepts, and schedules a rebind. A
     * null bean is allowed; the next pass then gives the views null text, zero states, default
     * visibilities and null click listeners.
     */
    @Override
    public void setSubscribeContent(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.newbean.SubscribeContentBean SubscribeContent) {
        this.subscribeContent = SubscribeContent;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only variable id 6 is recognised; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (6 == variableId) {
            setSubscribeContent((com.obtavel.android.renew.news.model.newbean.SubscribeContentBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mapBindings walks the inflated view tree once and fills a 23-slot array; slots 20 to 22 come
     * from sViewsWithIds.
     */
    public SubscribeContentBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SubscribeContentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of local observable slots, matching the registration ids
        // 0 to 5 used in executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 6
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[12]
            , (com.obtavel.android.util.image.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[11]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
        );
        // Clears the view tags that mapBindings read to find these views, so each view's tag is
        // free for other use.
        this.likeAnimation.setTag(null);
        this.followButton.setTag(null);
        this.avatarImage.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tagLayout.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.actionButton.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.bottomLayout.setTag(null);
        this.shareAnimation.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then queues the
        // first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask. 0x80 alone is enough because every mask
                // tested in executeBindings contains 0x80, so each view group is recomputed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including bits set by field callbacks that
            // arrived after the last pass began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callback for registration slot 0, the bean's isLike field. Field id 0 is the whole-value
     * change an ObservableField reports when set. Returning true makes the base class schedule a
     * rebind; other field ids are ignored and return false.
     */
    private boolean onChangeIsLike(androidx.databinding.ObservableField<Integer> SubscribeContentIsLikeget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeIsLike for slot 1, the isCollect field, setting bit 0x2.
     */
    private boolean onChangeIsCollect(androidx.databinding.ObservableField<Integer> SubscribeContentIsCollectget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the collectNumber field, sets bit 0x4, which refreshes only labelTwo's text.
     */
    private boolean onChangeCollectNumber(androidx.databinding.ObservableField<String> SubscribeContentCollectNumberget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the praiseNumber field, sets bit 0x8, which refreshes only labelFive's text.
     */
    private boolean onChangePraiseNumber(androidx.databinding.ObservableField<String> SubscribeContentPraiseNumberget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, followInteger, sets bit 0x10. That bit also rereads cardType, because both sit in
     * the 0xd0 block that feeds setFollowStatus.
     */
    private boolean onChangeFollowInteger(androidx.databinding.ObservableField<Integer> SubscribeContentFollowIntegerget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is an ObservableBoolean, statusVisible; its bit 0x20 drives three visibilities at
     * once.
     */
    private boolean onChangeStatusVisible(androidx.databinding.ObservableBoolean statusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to updateRegistration, so the case numbers must match
        // the ids 0 to 5 used in executeBindings. An unknown id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLike((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeIsCollect((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeCollectNumber((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePraiseNumber((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeFollowInteger((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeStatusVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a field change arriving during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bean once. Every local below starts at null, false or zero, so a null bean or
        // a null observable still yields defined values for the views.
        com.obtavel.android.renew.news.model.newbean.SubscribeContentBean subscribeContent = this.subscribeContent;
        java.lang.Integer isLikesubscribeContentIsLikeInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> subscribeContentIsLikeget = null;
        int subscribeContentIsLikeget0 = 0;
        android.text.SpannableString commentContentSubscribeContent = null;
        java.lang.String commentNum = null;
        SubscribeClickListener subscribeContentSubscribeClick = null;
        java.lang.String publishDateSubscribeContent = null;
        java.lang.String photo = null;
        java.lang.String commentShowTagStrSubscribeContent = null;
        java.lang.String collectNumbergetSubscribeContentCollectNum = null;
        boolean showBtnSubscribeContent = false;
        boolean commentVisibleSubscribeContent = false;
        boolean isContentSubscribeContent = false;
        boolean commentReplyZanVisibleSubscribe = false;
        boolean subscribeContentPicUrlNull = false;
        androidx.databinding.ObservableField<java.lang.String> subscribeContentCollectNumberget = null;
        int followIntegergetToni0 = 0;
        java.lang.Integer followIntegergetToint0 = 0;
        int subscribeContentStatusVisibleVisibl = 0;
        int subscribeContentStatusVisibleVisi = 0;
        int commentVisibleSubscribeContentVisibl = 0;
        int showBtnSubscribeContentVisibleVisi = 0;
        int subscribeContentIsContentViewGone = 0;
        int subscribeContentPicUrlViewGone = 0;
        int subscribeContentSubscribeVisibl = 0;
        java.lang.String contentTitleSubscribeContent = null;
        java.lang.Integer isCollectsubscribeContentIsCollectInt0 = 0;
        int subscribeContentIsCollectget0 = 0;
        int subscribeContentCardType = 0;
        java.lang.String subscribeContentPicUrl = null;
        java.lang.String communityNameSubscribeContent = null;
        java.lang.String nickNameSubscribeContent = null;
        androidx.databinding.ObservableField<java.lang.Integer> subscribeContentFollowIntegerget = null;
        boolean statusVisibleget = false;
        androidx.databinding.ObservableField<java.lang.String> praiseNumberget = null;
        java.lang.String praiseNumbergetSubscribeContentPraiseNumb = null;
        androidx.databinding.ObservableField<java.lang.Integer> subscribeContentIsCollectget = null;
        androidx.databinding.ObservableBoolean subscribeContentStatusVisible = null;

        // Nothing is read unless at least one of the eight input bits is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means a full invalidate, a new bean or an isLike change. For example, if only
            // isLike changed, dirtyFlags is 0x1, so just this block and the isZanView call at the
            // end run, and every other view keeps its value.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (subscribeContent != null) {
                        // read subscribeContent.isLikeObservableField
                        subscribeContentIsLikeget = subscribeContent.getIsLikeObservableField();
                    }
                    // updateRegistration moves the slot 0 observer to the current bean's field and
                    // drops the one on the previous bean's field; passing null just unregisters.
                    updateRegistration(0, subscribeContentIsLikeget);


                    // A null field or a null value leaves the Integer at 0, and safeUnbox also
                    // maps a null Integer to 0, so isZanView receives 0 when nothing is set.
                    if (subscribeContentIsLikeget != null) {
                        // read subscribeContent.isLikeObservableField.get()
                        isLikesubscribeContentIsLikeInt0 = subscribeContentIsLikeget.get();
                    }


                    // read ViewDataBinding.safeUnbox(subscribeContent.isLikeObservableField.get())
                    subscribeContentIsLikeget0 = androidx.databinding.ViewDataBinding.safeUnbox(isLikesubscribeContentIsLikeInt0);
            }
            // Plain bean getters are not observable, so this 0xc0 block reruns only on a new bean
            // or a full invalidate, never on field callbacks.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // The listener is created once per binding and re-pointed at the current bean.
                    // setValue returns null for a null bean, so the views get no click handler
                    // rather than one with no bean to forward to.
                    if (subscribeContent != null) {
                        // read subscribeContent.showBtn()
                        showBtnSubscribeContent = subscribeContent.showBtn();
                        // read subscribeContent.commentVisible()
                        commentVisibleSubscribeContent = subscribeContent.commentVisible();
                        // read subscribeContent.nickName
                        nickNameSubscribeContent = subscribeContent.getNickName();
                        // read subscribeContent::onClick
                        subscribeContentSubscribeClick = ((mSubscribeClickListener == null) ? (mSubscribeClickListener = new SubscribeClickListener()) : mSubscribeClickListener).setValue(subscribeContent);
                        // read subscribeContent.commentNum
                        commentNum = subscribeContent.getCommentNum();
                        // read subscribeContent.isContent()
                        isContentSubscribeContent = subscribeContent.isContent();
                        // read subscribeContent.publishDate
                        publishDateSubscribeContent = subscribeContent.getPublishDate();
                        // read subscribeContent.commentShowTagStr
                        commentShowTagStrSubscribeContent = subscribeContent.getCommentShowTagStr();
                        // read subscribeContent.communityName
                        communityNameSubscribeContent = subscribeContent.getCommunityName();
                        // read subscribeContent.contentTitle
                        contentTitleSubscribeContent = subscribeContent.getContentTitle();
                        // read subscribeContent.photo
                        photo = subscribeContent.getPhoto();
                        // read subscribeContent.commentContent
                        commentContentSubscribeContent = subscribeContent.getCommentContent();
                        // read subscribeContent.picUrl
                        subscribeContentPicUrl = subscribeContent.getPicUrl();
                        // read subscribeContent.commentReplyZanVisible()
                        commentReplyZanVisibleSubscribe = subscribeContent.commentReplyZanVisible();
                    }
                // Each boolean read above becomes VISIBLE or GONE below, and GONE views take no
                // layout space. For example, showBtn() false hides actionButton,
                // commentReplyZanVisible() false hides followButton, and a null picUrl hides
                // coverImage.
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (showBtnSubscribeContent) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (commentVisibleSubscribeContent) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (isContentSubscribeContent) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (commentReplyZanVisibleSubscribe) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read subscribeContent.showBtn() ? View.VISIBLE : View.GONE
                    showBtnSubscribeContentVisibleVisi = showBtnSubscribeContent ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read subscribeContent.commentVisible() ? View.VISIBLE : View.GONE
                    commentVisibleSubscribeContentVisibl = commentVisibleSubscribeContent ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read subscribeContent.isContent() ? View.VISIBLE : View.GONE
                    subscribeContentIsContentViewGone = isContentSubscribeContent ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read subscribeContent.picUrl == null
                    subscribeContentPicUrlNull = (subscribeContentPicUrl) == (null);
                    // read subscribeContent.commentReplyZanVisible() ? View.VISIBLE : View.GONE
                    subscribeContentSubscribeVisibl = commentReplyZanVisibleSubscribe ? android.view.View.VISIBLE : android.view.View.GONE;
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (subscribeContentPicUrlNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read subscribeContent.picUrl == null ? View.GONE : View.VISIBLE
                    subscribeContentPicUrlViewGone = subscribeContentPicUrlNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // The 0xc2 block handles the isCollect field; it is reregistered on an invalidate or a
            // new bean, and its unboxed value (0 when null) feeds isCollectView on likeAnimation.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (subscribeContent != null) {
                        // read subscribeContent.isCollectObservableField
                        subscribeContentIsCollectget = subscribeContent.getIsCollectObservableField();
                    }
                    updateRegistration(1, subscribeContentIsCollectget);


                    if (subscribeContentIsCollectget != null) {
                        // read subscribeContent.isCollectObservableField.get()
                        isCollectsubscribeContentIsCollectInt0 = subscribeContentIsCollectget.get();
                    }


                    // read ViewDataBinding.safeUnbox(subscribeContent.isCollectObservableField.get())
                    subscribeContentIsCollectget0 = androidx.databinding.ViewDataBinding.safeUnbox(isCollectsubscribeContentIsCollectInt0);
            }
            // The 0xc4 block handles collectNumber; a null field or value leaves labelTwo's text
            // null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (subscribeContent != null) {
                        // read subscribeContent.collectNumberObservableField
                        subscribeContentCollectNumberget = subscribeContent.getCollectNumberObservableField();
                    }
                    updateRegistration(2, subscribeContentCollectNumberget);


                    if (subscribeContentCollectNumberget != null) {
                        // read subscribeContent.collectNumberObservableField.get()
                        collectNumbergetSubscribeContentCollectNum = subscribeContentCollectNumberget.get();
                    }
            }
            // 0xd0 means invalidate, new bean or followInteger. cardType is a plain getter but is
            // reread here as well, so setFollowStatus always receives both values from the same
            // bean.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (subscribeContent != null) {
                        // read subscribeContent.cardType
                        subscribeContentCardType = subscribeContent.getCardType();
                        // read subscribeContent.followInteger
                        subscribeContentFollowIntegerget = subscribeContent.getFollowInteger();
                    }
                    updateRegistration(4, subscribeContentFollowIntegerget);


                    if (subscribeContentFollowIntegerget != null) {
                        // read subscribeContent.followInteger.get()
                        followIntegergetToint0 = subscribeContentFollowIntegerget.get();
                    }


                    // read ViewDataBinding.safeUnbox(subscribeContent.followInteger.get())
                    followIntegergetToni0 = androidx.databinding.ViewDataBinding.safeUnbox(followIntegergetToint0);
            }
            // The 0xc8 block handles praiseNumber, which is shown in labelFive.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (subscribeContent != null) {
                        // read subscribeContent.praiseNumberObservableField
                        praiseNumberget = subscribeContent.getPraiseNumberObservableField();
                    }
                    updateRegistration(3, praiseNumberget);


                    if (praiseNumberget != null) {
                        // read subscribeContent.praiseNumberObservableField.get()
                        praiseNumbergetSubscribeContentPraiseNumb = praiseNumberget.get();
                    }
            }
            // statusVisible is read as a public field rather than through a getter and is
            // registered in slot 5; a null ObservableBoolean counts as false.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (subscribeContent != null) {
                        // read subscribeContent.statusVisible
                        subscribeContentStatusVisible = subscribeContent.statusVisible;
                    }
                    updateRegistration(5, subscribeContentStatusVisible);


                    if (subscribeContentStatusVisible != null) {
                        // read subscribeContent.statusVisible.get()
                        statusVisibleget = subscribeContentStatusVisible.get();
                    }
                // One boolean gives two opposite visibilities. True shows subtitleText and
                // countText and hides labelThree; false does the reverse.
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (statusVisibleget) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read subscribeContent.statusVisible.get() ? View.VISIBLE : View.GONE
                    subscribeContentStatusVisibleVisibl = statusVisibleget ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read subscribeContent.statusVisible.get() ? View.GONE : View.VISIBLE
                    subscribeContentStatusVisibleVisi = statusVisibleget ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // Each write group below is guarded by the same mask as the block that computed its
            // values, so a view is touched only when one of its inputs changed. This group sets
            // the shared click listener on nine views, including the root.
            this.likeAnimation.setOnClickListener(subscribeContentSubscribeClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, commentShowTagStrSubscribeContent);
            this.followButton.setVisibility(subscribeContentSubscribeVisibl);
            this.avatarImage.setOnClickListener(subscribeContentSubscribeClick);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, photo);
            this.mRoot.setOnClickListener(subscribeContentSubscribeClick);
            this.tagLayout.setOnClickListener(subscribeContentSubscribeClick);
            this.leftPanel.setOnClickListener(subscribeContentSubscribeClick);
            this.leftPanel.setVisibility(commentVisibleSubscribeContentVisibl);
            this.rightPanel.setOnClickListener(subscribeContentSubscribeClick);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.coverImage, subscribeContentPicUrl);
            this.coverImage.setVisibility(subscribeContentPicUrlViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, commentNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, communityNameSubscribeContent);
            this.subtitleText.setOnClickListener(subscribeContentSubscribeClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, commentContentSubscribeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nickNameSubscribeContent);
            this.actionButton.setOnClickListener(subscribeContentSubscribeClick);
            this.actionButton.setVisibility(showBtnSubscribeContentVisibleVisi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, publishDateSubscribeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, contentTitleSubscribeContent);
            this.bottomLayout.setVisibility(subscribeContentIsContentViewGone);
            this.shareAnimation.setOnClickListener(subscribeContentSubscribeClick);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // isCollect drives the animation on likeAnimation here, and isLike drives
            // shareAnimation at the end; both go through static helpers on CommunityBean.ListBean.
            com.obtavel.android.renew.news.model.newbean.CommunityBean.ListBean.isCollectView(this.likeAnimation, subscribeContentIsCollectget0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // subtitleText gets its click listener and text in the 0xc0 group but its visibility
            // here, so a statusVisible change alone leaves its listener and text as they were.
            this.subtitleText.setVisibility(subscribeContentStatusVisibleVisibl);
            this.countText.setVisibility(subscribeContentStatusVisibleVisibl);
            this.labelThree.setVisibility(subscribeContentStatusVisibleVisi);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Receives the unboxed follow value (0 when null) and cardType (0 for a null bean).
            com.obtavel.android.renew.news.model.newbean.SubscribeContentBean.setFollowStatus(this.actionButton, followIntegergetToni0, subscribeContentCardType);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, collectNumbergetSubscribeContentCollectNum);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, praiseNumbergetSubscribeContentPraiseNumb);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            com.obtavel.android.renew.news.model.newbean.CommunityBean.ListBean.isZanView(this.shareAnimation, subscribeContentIsLikeget0);
        }
    }
    // Listener Stub Implementations
    public  static  class  SubscribeClickListener implements android.view.View.OnClickListener{
        /**
         * The bean that clicks are forwarded to. There is one instance per binding, re-pointed on
         * every bean change instead of allocating a new listener.
         */
        private com.obtavel.android.renew.news.model.newbean.SubscribeContentBean value;
        /**
         * Returns this for a non-null bean and null otherwise, so the caller can pass the result
         * straight to setOnClickListener.
         */
        public SubscribeClickListener setValue(com.obtavel.android.renew.news.model.newbean.SubscribeContentBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the bean's onClick, so one handler serves all nine views
            // and still learns which one was clicked.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): isLikeObservableField
        flag 1 (0x2L): isCollectObservableField
        flag 2 (0x4L): collectNumberObservableField
        flag 3 (0x8L): praiseNumberObservableField
        flag 4 (0x10L): followInteger
        flag 5 (0x20L): statusVisible
        flag 6 (0x40L): subscribeContent
        flag 7 (0x80L): null
        flag 8 (0x100L): subscribeContent.commentVisible() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): subscribeContent.commentVisible() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): subscribeContent.isContent() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): subscribeContent.isContent() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): subscribeContent.showBtn() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): subscribeContent.showBtn() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): subscribeContent.picUrl == null ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): subscribeContent.picUrl == null ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): subscribeContent.statusVisible.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): subscribeContent.statusVisible.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): subscribeContent.commentReplyZanVisible() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): subscribeContent.commentReplyZanVisible() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): subscribeContent.statusVisible.get() ? View.GONE : View.VISIBLE
        flag 21 (0x200000L): subscribeContent.statusVisible.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
