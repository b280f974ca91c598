/*
 * Binds a ContentBean onto a content card view tree and keeps five of the bean's ObservableFields
 * live. setContentBean stores the bean and sets dirty bit 0x40, and invalidateAll sets 0x80. Each
 * registered ObservableField sets its own bit through onFieldChange: 0x2 like state, 0x4 collect
 * state, 0x8 collect count, 0x10 praise count and 0x20 follow state. executeBindings snapshots the
 * bits and reruns only the groups whose mask contains one of them; every mask contains 0x40 and
 * 0x80, so a new bean or a full invalidation rewrites every view. The included discussion layout
 * is invalidated, rebound and given the lifecycle owner along with this card.
 */
package com.obtavel.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ContentBean;

public class ItemContentCardBinding extends RecommendItemVideoBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Thirty-two slots: 0 is the root, 1 to 27 are the bound views, 28 receives the binding of the
    // layout included inside the view in slot 1, and 29 to 31 are views that have an id but no
    // binding expression.
    sIncludes = new ViewDataBinding.IncludedLayouts(32);
    sIncludes.setIncludes(1, new String[] {"item_recommend_discuss_view"}, new int[] {28},
        new int[] {R.layout.item_recommend_discuss_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_img, 29);
    sViewsWithIds.put(R.id.iv_video_play, 30);
    sViewsWithIds.put(R.id.tv_share, 31);
  }

  @androidx.annotation.NonNull
  private final LinearLayout mContentLayout;

  @androidx.annotation.NonNull
  private final TextView mCommentText;

  /**
   * Created lazily on the first bind with a non-null bean and then reused; setContent repoints it
   * at each new bean, so every listener handed out follows the current content.
   */
  private ContentClickListener mContentClickListener;

  /**
   * Starting at -1 marks every bit dirty until the constructor's invalidateAll replaces the value
   * with 0x80.
   */
  private long mDirtyFlags = -1L;

  public ItemContentCardBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private ItemContentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 6 is the number of observable local slots, ids 0 to 5, matching the cases in
    // onFieldChange and the slots passed to updateRegistration.
    super(bindingComponent, root, 6
        , (android.view.View) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[26]
        , (com.obtavel.android.widget.roundview.RoundTextView) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (com.obtavel.android.widget.roundview.RoundTextView) bindings[6]
        , (com.obtavel.android.util.image.RoundImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (com.obtavel.android.util.image.RoundImageView) bindings[8]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[30]
        , (android.view.View) bindings[18]
        , (com.obtavel.android.databinding.ItemRecommendDiscussBinding) bindings[28]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[22]
        , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[19]
        , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (com.obtavel.android.widget.roundview.RoundTextView) bindings[10]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[23]
        , (android.widget.LinearLayout) bindings[7]
        , (com.obtavel.android.util.image.RoundAngleImageView) bindings[16]
        , (com.airbnb.lottie.LottieAnimationView) bindings[24]
        );
    this.divider.setTag(null);
    this.animationView.setTag(null);
    this.classifyText.setTag(null);
    this.titleText.setTag(null);
    this.actionButton.setTag(null);
    this.coverImage.setTag(null);
    this.infoLayout.setTag(null);
    this.orImage.setTag(null);
    this.playButton.setTag(null);
    this.bottomDivider.setTag(null);
    // The included binding is registered as a child rather than having a tag cleared, so its
    // pending state and rebinds are driven from this binding.
    setContainedBinding(this.discussLayout);
    this.likeLayout.setTag(null);
    // The root in slot 0 and the comment text view in slot 21 are held here rather than in the
    // superclass.
    this.mContentLayout = (android.widget.LinearLayout) bindings[0];
    this.mContentLayout.setTag(null);
    this.mCommentText = (android.widget.TextView) bindings[21];
    this.mCommentText.setTag(null);
    this.shareLayout.setTag(null);
    this.userLayout.setTag(null);
    this.videoLayout.setTag(null);
    this.userInfoLayout.setTag(null);
    this.playCountImage.setTag(null);
    this.playCountText.setTag(null);
    this.discussCountText.setTag(null);
    this.likeCountText.setTag(null);
    this.subscribeButton.setTag(null);
    this.userNameText.setTag(null);
    this.postTimeText.setTag(null);
    this.greatText.setTag(null);
    this.tagLayout.setTag(null);
    this.svipView.setTag(null);
    this.ivVipView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setContentBean(@androidx.annotation.Nullable ContentBean ContentBean) {
    // Only the reference is stored; the new bean's ObservableFields are registered during the next
    // executeBindings, so their changes are observed only after that pass has run.
    this.mContent = ContentBean;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    // Uses the same variable id that setVariable accepts, so observers of this binding hear about
    // the new bean.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind in the included discussion layout also counts, so a caller waiting for
    // bindings to settle waits for the child too.
    if (this.discussLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x80 alone is enough for a full rebind because every mask tested in executeBindings
        // includes it; the child binding is invalidated as well.
        mDirtyFlags = 0x80L;
    }
    this.discussLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and each slot's handler sets its own
    // dirty bit. For example, a change to the followInteger field registered in slot 5 sets 0x20,
    // which the 0xe0 mask picks up to rerun setFollowStatus on both follow buttons.
    switch (localFieldId) {
      case 0 :
        return onContentChanged((com.obtavel.android.databinding.ItemRecommendDiscussBinding) object, fieldId);
      case 1 :
        return onIsLikeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onIsCollectChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 3 :
        return onCollectNumberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onPraiseNumberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onFollowChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onCollectNumberChanged(androidx.databinding.ObservableField<java.lang.String> CollectNumberObservableField, int fieldId) {
    // fieldId 0 is what an ObservableField reports when set() changes its value; any other field
    // id returns false and requests no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onFollowChanged(androidx.databinding.ObservableField<java.lang.Integer> FollowInteger, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onContentChanged(com.obtavel.android.databinding.ItemRecommendDiscussBinding ContentBean, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onIsCollectChanged(androidx.databinding.ObservableField<java.lang.Integer> IsCollectObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onPraiseNumberChanged(androidx.databinding.ObservableField<java.lang.String> PraiseNumberObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onIsLikeChanged(androidx.databinding.ObservableField<java.lang.Integer> IsLikeObservableField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The child binding gets the same owner, so both bindings observe against the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.discussLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      if (6 == variableId) {
        setContentBean((com.obtavel.android.renew.news.model.newbean.ContentBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a field change that arrives while views are
      // being written sets a fresh bit in mDirtyFlags and schedules another pass instead of being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Integer> isLikeObservable = null;
    java.lang.Integer isLikeObservableGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> followInteger = null;
    java.lang.Integer followIntegerGet = null;
    int isZan = 0;
    int authorLayoutVisibility = 0;
    java.lang.String commentNum = null;
    boolean contentIsContent = false;
    java.lang.String cardName = null;
    com.obtavel.android.renew.news.model.newbean.ContentBean.VideoBean videoBean = null;
    SpannableString commentContent = null;
    // The bean is read once into a local, so the whole pass works on one bean even if
    // setContentBean runs concurrently.
    com.obtavel.android.renew.news.model.newbean.ContentBean contentBean = this.mContent;
    java.lang.String contentVideoVideoPic = null;
    boolean contentVideoVideoPicNull = false;
    boolean contentVideoNullContentVideoVideoPicNull = false;
    int contentVideoVideoPicNullViewGONEViewVISIBLE = 0;
    java.lang.String collectNumberObservableFieldB = null;
    int follow = 0;
    boolean commentReplyZanVisible = false;
    androidx.databinding.ObservableField<java.lang.String> praiseNumberObservableField = null;
    androidx.databinding.ObservableField<java.lang.String> collectNumberObservableField = null;
    boolean contentIsTop = false;
    int contentIsContentViewGONEViewVISIBLE = 0;
    boolean contentShowContent = false;
    java.lang.String commentShowTagStr = null;
    int cardType = 0;
    int contentIsContentViewVISIBLEViewGONE = 0;
    java.lang.String praiseNumberObservableFieldB = null;
    boolean commentVisible = false;
    boolean showTag = false;
    java.lang.String nickName = null;
    boolean contentVideoNull = false;
    android.view.View.OnClickListener contentClick = null;
    java.lang.String contentTitle = null;
    int contentIsTopViewVISIBLEViewGONE = 0;
    java.lang.String contentCardPicture = null;
    java.lang.String contentPhoto = null;
    int showTagViewVISIBLEViewGONE = 0;
    int showTagViewGONEViewVISIBLE = 0;
    java.lang.String contentDescStr = null;
    int contentShowContentViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.Integer> isCollectObservableField = null;
    java.lang.Integer isCollectObservableFieldGet = null;
    int commentReplyZanVisibleViewVISIBLEViewGONE = 0;
    int isCollect = 0;

    // Mask 0xc2 is the like bit 0x2 plus the new-bean and invalidate bits; a like toggle alone
    // reruns only this read and the isZanView call near the end.
    if ((dirtyFlags & 0xc2L) != 0) {

            if (contentBean != null) {
                // read content.isLikeObservableField
                isLikeObservable = contentBean.getIsLikeObservableField();
            }
            // Registering slot 1 with the current bean's field, or with null when there is no
            // bean, moves the listener off any previous bean's field, so that field's changes stop
            // dirtying this card.
            updateRegistration(1, isLikeObservable);

            if (isLikeObservable != null) {
                // read content.isLikeObservableField.get()
                isLikeObservableGet = isLikeObservable.get();
            }
            // safeUnbox turns a null Integer into 0, so a missing bean or an unset field gives
            // isZan 0.
            isZan = androidx.databinding.ViewDataBinding.safeUnbox(isLikeObservableGet);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

            // With a null bean these locals keep their defaults: booleans false, strings null and
            // contentClick null. Every listener is then cleared and each visibility takes its
            // false branch; for example, showTag false makes likeLayout GONE and bottomDivider
            // VISIBLE.
            if (contentBean != null) {
                // read content.showTagVisible()
                showTag = contentBean.showTagVisible();
                // read content.video
                videoBean = contentBean.getVideo();
                // read content.commentVisible()
                commentVisible = contentBean.commentVisible();
                // read content.nickName
                nickName = contentBean.getNickName();
                // read content::click
                if (mContentClickListener == null) {
                    mContentClickListener = new ContentClickListener();
                }
                // setContent would return null for a null bean, but this call runs only with a
                // non-null bean, so contentClick is the shared listener here.
                contentClick = mContentClickListener.setContent(contentBean);
                // read content.commentNum
                commentNum = contentBean.getCommentNum();
                // read content.isContent
                contentIsContent = contentBean.isContent();
                // read content.commentShowTagStr
                commentShowTagStr = contentBean.getCommentShowTagStr();
                // read content.contentTitle
                contentTitle = contentBean.getContentTitle();
                // read content.isTop
                contentIsTop = contentBean.getIsTop();
                // read content.photo
                contentPhoto = contentBean.getPhoto();
                // read content.cardPicture
                contentCardPicture = contentBean.getCardPicture();
                // read content.contentDesc
                contentDescStr = contentBean.getContentDesc();
                // read content.commentContent
                commentContent = contentBean.getCommentContent();
                // read content.cardName
                cardName = contentBean.getCardName();
                // read content.commentReplyZanVisible()
                commentReplyZanVisible = contentBean.commentReplyZanVisible();
                // read content.showContent()
                contentShowContent = contentBean.showContent();
            }
        // The bits set in these blocks exist only in the local copy and record which branch each
        // boolean took; of them, only 0x4000000 is tested later, where it decides whether the
        // video picture is read.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (showTag) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if(commentVisible) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if(contentIsContent) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000L;
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if(contentIsTop) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if(commentReplyZanVisible) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if(contentShowContent) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
            // read showTag ? View.VISIBLE : View.GONE
            showTagViewVISIBLEViewGONE = ((showTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read showTag ? View.GONE : View.VISIBLE
            showTagViewGONEViewVISIBLE = ((showTag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // read content.video == null
            contentVideoNull = (videoBean) == (null);
            // read commentVisible ? View.VISIBLE : View.GONE
            authorLayoutVisibility = ((commentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read contentIsContent ? View.GONE : View.VISIBLE
            contentIsContentViewGONEViewVISIBLE = ((contentIsContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read contentIsContent ? View.VISIBLE : View.GONE
            contentIsContentViewVISIBLEViewGONE = ((contentIsContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read contentIsTop ? View.VISIBLE : View.GONE
            contentIsTopViewVISIBLEViewGONE = ((contentIsTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read commentReplyZanVisible ? View.VISIBLE : View.GONE
            commentReplyZanVisibleViewVISIBLEViewGONE = ((commentReplyZanVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read contentShowContent ? View.VISIBLE : View.GONE
            contentShowContentViewVISIBLEViewGONE = ((contentShowContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // With no video, bit 0x8000000 is set instead, the picture read below is skipped and
        // contentVideoVideoPicNull stays false, which does not matter because contentVideoNull
        // already decides the result.
        if((dirtyFlags & 0xc0L) != 0) {
            if(contentVideoNull) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
        }
    }
    // Mask 0xc4 adds the collect bit 0x4; the unboxed value, 0 when missing, feeds isCollectView
    // on animationView near the end.
    if ((dirtyFlags & 0xc4L) != 0) {

            if (contentBean != null) {
                // read content.isCollectObservableField
                isCollectObservableField = contentBean.getIsCollectObservableField();
            }
            updateRegistration(2, isCollectObservableField);

            if (isCollectObservableField != null) {
                // read content.isCollectObservableField.get()
                isCollectObservableFieldGet = isCollectObservableField.get();
            }
            isCollect = androidx.databinding.ViewDataBinding.safeUnbox(isCollectObservableFieldGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

            if (contentBean != null) {
                // read content.collectNumberObservableField
                collectNumberObservableField = contentBean.getCollectNumberObservableField();
            }
            // Registering slot 3 means a later set() on the collect count marks 0x8, and only
            // userNameText is rewritten with the string.
            updateRegistration(3, collectNumberObservableField);

            if (collectNumberObservableField != null) {
                // read content.collectNumberObservableField.get()
                collectNumberObservableFieldB = collectNumberObservableField.get();
            }
    }
    // Mask 0xe0 adds the follow bit 0x20. cardType is reread here because setFollowStatus needs
    // both values, so a follow change alone still passes the current card type.
    if ((dirtyFlags & 0xe0L) != 0) {

            if (contentBean != null) {
                // read content.cardType
                cardType = contentBean.getCardType();
                // read content.followInteger
                followInteger = contentBean.getFollowInteger();
            }
            updateRegistration(5, followInteger);

            if (followInteger != null) {
                // read content.followInteger.get()
                followIntegerGet = followInteger.get();
            }
            follow = androidx.databinding.ViewDataBinding.safeUnbox(followIntegerGet);
    }
    // Mask 0xd0 adds the praise bit 0x10; the string is written unchanged to greatText.
    if ((dirtyFlags & 0xd0L) != 0) {

            if (contentBean != null) {
                // read content.praiseNumberObservableField
                praiseNumberObservableField = contentBean.getPraiseNumberObservableField();
            }
            updateRegistration(4, praiseNumberObservableField);

            if (praiseNumberObservableField != null) {
                // read content.praiseNumberObservableField.get()
                praiseNumberObservableFieldB = praiseNumberObservableField.get();
            }
    }
    // 0x4000000 is only set when the content has a video
    if ((dirtyFlags & 0x4000000L) != 0) {

            if (videoBean != null) {
                // read content.video.videoPic
                contentVideoVideoPic = videoBean.getVideoPic();
            }
            contentVideoVideoPicNull = (contentVideoVideoPic) == (null);
    }

    // Worked cases: no video gives true and svipView GONE; a video whose picture is null gives
    // true and GONE; a video with a non-null picture gives false and VISIBLE.
    if ((dirtyFlags & 0xc0L) != 0) {
            // read contentVideoNull ? true : contentVideoVideoPicNull
            contentVideoNullContentVideoVideoPicNull = ((contentVideoNull) ? (true) : (contentVideoVideoPicNull));
        if ((dirtyFlags & 0xc0L) != 0) {
            if (contentVideoNullContentVideoVideoPicNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
            // read contentVideoNullContentVideoVideoPicNull ? View.GONE : View.VISIBLE
            contentVideoVideoPicNullViewGONEViewVISIBLE = ((contentVideoNullContentVideoVideoPicNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Values from plain bean getters are written only on a new bean or a full invalidation; the
    // observable-driven writes follow in their own blocks, so a single field change touches only
    // its own views.
    if ((dirtyFlags & 0xc0L) != 0) {

        this.divider.setVisibility(contentIsContentViewGONEViewVISIBLE);
        // The same listener instance goes to every clickable view, so a tap on any of them reaches
        // the bean's onClick with the tapped view.
        this.animationView.setOnClickListener(contentClick);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classifyText, commentShowTagStr);
        this.classifyText.setVisibility(commentReplyZanVisibleViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardName);
        this.titleText.setOnClickListener(contentClick);
        this.actionButton.setOnClickListener(contentClick);
        com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.coverImage, contentCardPicture);
        this.coverImage.setOnClickListener(contentClick);
        this.infoLayout.setVisibility(contentIsContentViewGONEViewVISIBLE);
        com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.orImage, contentPhoto);
        this.orImage.setOnClickListener(contentClick);
        this.playButton.setVisibility(contentIsTopViewVISIBLEViewGONE);
        this.bottomDivider.setVisibility(showTagViewGONEViewVISIBLE);
        // When contentIsContent is true, the included layout's root, infoLayout and divider are
        // hidden while shareLayout and tagLayout are shown; when it is false, the reverse applies,
        // because the two visibility values are always opposites.
        this.discussLayout.getRoot().setVisibility(contentIsContentViewGONEViewVISIBLE);
        this.likeLayout.setVisibility(showTagViewVISIBLEViewGONE);
        this.mContentLayout.setOnClickListener(contentClick);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCommentText, commentContent);
        this.shareLayout.setOnClickListener(contentClick);
        this.shareLayout.setVisibility(contentIsContentViewVISIBLEViewGONE);
        this.userLayout.setOnClickListener(contentClick);
        this.userLayout.setVisibility(authorLayoutVisibility);
        // The raw card type is handed to static helpers on SubscribeContentBean, which decide the
        // card background and the tag view.
        com.obtavel.android.renew.news.model.newbean.SubscribeContentBean.contentBg(this.videoLayout, cardType);
        com.obtavel.android.renew.news.model.newbean.SubscribeContentBean.setTagNameView(this.playCountImage, cardType);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCountText, commentNum);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discussCountText, contentDescStr);
        this.discussCountText.setVisibility(contentShowContentViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, nickName);
        this.likeCountText.setOnClickListener(contentClick);
        this.subscribeButton.setOnClickListener(contentClick);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTimeText, contentTitle);
        this.tagLayout.setVisibility(contentIsContentViewVISIBLEViewGONE);
        this.svipView.setVisibility(contentVideoVideoPicNullViewGONEViewVISIBLE);
        this.ivVipView.setOnClickListener(contentClick);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        com.obtavel.android.renew.news.model.newbean.CommunityBean.ListBean.isCollectView(this.animationView, isCollect);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        com.obtavel.android.renew.news.model.newbean.SubscribeContentBean.setFollowStatus(this.actionButton, follow, cardType);
        com.obtavel.android.renew.news.model.newbean.SubscribeContentBean.setFollowStatus(this.subscribeButton, follow, cardType);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, collectNumberObservableFieldB);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greatText, praiseNumberObservableFieldB);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        com.obtavel.android.renew.news.model.newbean.CommunityBean.ListBean.isZanView(this.ivVipView, isZan);
    }
    // The included discussion binding runs its own pending bindings after this card's views have
    // been written.
    executeBindingsOn(this.discussLayout);
  }

  // Forwards clicks to the bound content
  public static class ContentClickListener implements android.view.View.OnClickListener{
    private ContentBean mContent;

    /**
     * Returning null for a null bean lets the caller clear click listeners with the same call that
     * updates the target.
     */
    public ContentClickListener setContent(ContentBean content) {
      this.mContent = content;
      return content == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Relies on a non-null bean having been set, which is the only case in which setContent
      // hands this listener out.
      this.mContent.onClick(arg0);
    }
  }
}
