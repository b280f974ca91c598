/*
 * Binds one community feed item, a CommunityBean.ListBean, to a card of text views, images and two
 * Lottie animations. setItem and five observable fields on the item each set a bit in mDirtyFlags
 * and request a rebind: like state, collect state, collect count, like count and status
 * visibility. executeBindings takes a snapshot of the flags and clears them under the lock. It
 * reads only the values whose bits are set, re-registers the observables it reads and writes only
 * the views those bits cover. A single ItemClickListener, created on first use and reused,
 * forwards clicks from several views to the item.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class CommunityItemBinding4 extends CommunityRecommItemVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with no binding expression get slots 18 to 22, above slots 0 to 17 used by the
        // root and the bound views, giving 23 slots in all.
        sViewsWithIds.put(R.id.root_view, 18);
        sViewsWithIds.put(R.id.rl_content, 19);
        sViewsWithIds.put(R.id.rl_img, 20);
        sViewsWithIds.put(R.id.iv_video_play, 21);
        sViewsWithIds.put(R.id.tv_share, 22);
    }

    @NonNull
    private final TextView commentContentView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Kept across rebinds, so recycling the card swaps the item inside one listener instead of
     * allocating a new one each time.
     */
    private ItemClickListener clickHandler;

    // bits 0x1-0x10: observable fields, 0x20: item, 0x40: invalidate all
    private long mDirtyFlags = -1L;

    public CommunityItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot index in sViewsWithIds, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private CommunityItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding can register, the localFieldId
        // values 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
                , (LottieAnimationView) bindings[16]
                , (RoundTextView) bindings[10]
                , (RoundImageView) bindings[1]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[12]
                , (RoundRelativeLayout) bindings[9]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[22]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (RoundAngleImageView) bindings[8]
                , (LottieAnimationView) bindings[14]
        );
        
        // Clearing the tags drops the markers mapBindings used to locate these views, freeing the
        // tag for other use.
        lottieView.setTag(null);
        labelText.setTag(null);
        coverImage.setTag(null);
        // The root and the comment view are held as private fields here because the superclass
        // constructor takes no parameter for them.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        commentContentView = (TextView) bindings[11];
        commentContentView.setTag(null);
        infoLayout.setTag(null);
        coverLayout.setTag(null);
        titleText.setTag(null);
        authorText.setTag(null);
        timeText.setTag(null);
        countText.setTag(null);
        likeText.setTag(null);
        shareText.setTag(null);
        durationText.setTag(null);
        tagText.setTag(null);
        summaryText.setTag(null);
        avatarImage.setTag(null);
        loadingAnimation.setTag(null);
        setRootTag(root);
        // Setting the invalidate bit before any item arrives makes the first pass write every
        // view, with null values and hidden sections when the item is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every mask tested in executeBindings (0x60, 0x61, 0x62, 0x64, 0x68,
            // 0x70), so this one bit refreshes every group of views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the generated id of the item variable; any other id leaves the binding unchanged
        // and returns false.
        if (6 == variableId) {
            setItem((CommunityBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CommunityBean.ListBean item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x20 is part of every mask in executeBindings, so a new item rereads all
            // item-derived values and re-registers all five observables.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that property 6 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 like state,
        // 1 collect state, 2 collect count, 3 like count, 4 status visibility. Returning true
        // marks the binding dirty so the library schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLike((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeIsCollect((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeCollectNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLikeNumber((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeStatusVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLike(ObservableField<Integer> item, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends; any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsCollect(ObservableField<Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectNumber(ObservableField<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLikeNumber(ObservableField<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bit 0x10 set here drives both the status visibility and the opposite time visibility.
     */
    private boolean onChangeStatusVisible(ObservableBoolean Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommunityBean.ListBean item = this.item;
        int commentVisibility;
        String likeNumber;
        String collectNumber;
        int isLike;
        String commentReplyZan;
        int commentReplyZanVisibility;
        String avatar;
        String time;
        SpannableString commentContent;
        String title;
        int contentVisibility;
        int timeVisibility;
        ItemClickListener itemClickListener;
        int isCollect;
        String communityName;
        String content;
        String commentNumberFormat;
        int videoPicVisibility;
        String userName;
        int statusVisibility;

        // 0x7f covers the five field bits, the item bit and the invalidate bit; when none is set,
        // every local gets a default and no view write below passes its mask.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Item-level values are recomputed only when the item or everything changed. For
            // example, flags 0x08 (like count only) give 0x08 & 0x60 = 0, so only the like-count
            // branch runs.
            long itemDirtyFlags = dirtyFlags & 0x60L;
            if (itemDirtyFlags != 0L) {
                boolean commentVisible;
                String videoPic;
                boolean commentReplyZanVisible;
                boolean showContent;
                if (item != null) {
                    commentReplyZan = item.getCommentReplyZan();
                    commentVisible = item.commentVisible();
                    avatar = item.getAvatar();
                    ItemClickListener handler = this.clickHandler;
                    if (handler == null) {
                        handler = new ItemClickListener();
                        this.clickHandler = handler;
                    }
                    // Inside this branch item is non-null, so set returns the shared handler
                    // itself.
                    itemClickListener = handler.set(item);
                    videoPic = item.getVideoPic();
                    communityName = item.getCommunityName();
                    content = item.getContent();
                    userName = item.getUserName();
                    time = item.getTime();
                    commentContent = item.getCommentContent();
                    title = item.getTitle();
                    commentReplyZanVisible = item.commentReplyZanVisible();
                    commentNumberFormat = item.getCommentNumberFormat();
                    showContent = item.showContent();
                } else {
                    // With no item, every text becomes null and every optional section is GONE, so
                    // no data from a previous item stays visible.
                    commentVisible = false;
                    commentReplyZanVisible = false;
                    showContent = false;
                    itemClickListener = null;
                    videoPic = null;
                    commentReplyZan = null;
                    avatar = null;
                    communityName = null;
                    content = null;
                    userName = null;
                    time = null;
                    commentContent = null;
                    title = null;
                    commentNumberFormat = null;
                }
                if (itemDirtyFlags != 0L) {
                    dirtyFlags |= commentVisible ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= commentReplyZanVisible ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= showContent ? 0x400L : 0x200L;
                }
                // GONE rather than INVISIBLE, so hidden sections take no space in the card.
                commentVisibility = commentVisible ? View.VISIBLE : View.GONE;
                boolean videoPicMissing = videoPic == null;
                commentReplyZanVisibility = commentReplyZanVisible ? View.VISIBLE : View.GONE;
                contentVisibility = showContent ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= videoPicMissing ? 0x1000L : 0x800L;
                }
                // the video cover is hidden when the item has no video picture
                videoPicVisibility = videoPicMissing ? View.GONE : View.VISIBLE;
            } else {
                // These zeros equal View.VISIBLE, but they are never applied: the 0x60 write block
                // at the end is skipped whenever this branch runs.
                commentVisibility = 0;
                videoPicVisibility = 0;
                commentReplyZanVisibility = 0;
                contentVisibility = 0;
                itemClickListener = null;
                commentReplyZan = null;
                avatar = null;
                communityName = null;
                content = null;
                userName = null;
                time = null;
                commentContent = null;
                title = null;
                commentNumberFormat = null;
            }
            // Each observable is re-fetched when its own bit, the item bit or the invalidate bit
            // is set. After setItem (0x20) all five are re-fetched, while a like-state change
            // (0x01) touches only this block and the isZanView write.
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField<Integer> isLikeObservableField;
                if (item != null) {
                    isLikeObservableField = item.getIsLikeObservableField();
                } else {
                    isLikeObservableField = null;
                }
                // updateRegistration moves slot 0's listener to the current item's observable and
                // drops the one on the previous item, so a recycled card stops reacting to its old
                // item; passing null only unregisters.
                updateRegistration(0, isLikeObservableField);
                // safeUnbox turns a null Integer, including the case of a missing item, into 0.
                isLike = ViewDataBinding.safeUnbox(isLikeObservableField != null ? isLikeObservableField.get() : null);
            } else {
                isLike = 0;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<Integer> isCollectObservableField;
                if (item != null) {
                    isCollectObservableField = item.getIsCollectObservableField();
                } else {
                    isCollectObservableField = null;
                }
                updateRegistration(1, isCollectObservableField);
                isCollect = ViewDataBinding.safeUnbox(isCollectObservableField != null ? isCollectObservableField.get() : null);
            } else {
                isCollect = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> collectNumberObservableField;
                if (item != null) {
                    collectNumberObservableField = item.getCollectNumberObservableField();
                } else {
                    collectNumberObservableField = null;
                }
                updateRegistration(2, collectNumberObservableField);
                if (collectNumberObservableField != null) {
                    collectNumber = collectNumberObservableField.get();
                } else {
                    collectNumber = null;
                }
            } else {
                collectNumber = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<String> likeNumberObservableField;
                if (item != null) {
                    likeNumberObservableField = item.getLikeNumberObservableField();
                } else {
                    likeNumberObservableField = null;
                }
                updateRegistration(3, likeNumberObservableField);
                if (likeNumberObservableField != null) {
                    likeNumber = likeNumberObservableField.get();
                } else {
                    likeNumber = null;
                }
            } else {
                likeNumber = null;
            }
            long statusDirtyFlags = dirtyFlags & 0x70L;
            if (statusDirtyFlags != 0L) {
                ObservableBoolean itemStatusVisible;
                if (item != null) {
                    itemStatusVisible = item.statusVisible;
                } else {
                    itemStatusVisible = null;
                }
                updateRegistration(4, itemStatusVisible);
                boolean statusVisible;
                if (itemStatusVisible != null) {
                    statusVisible = itemStatusVisible.get();
                } else {
                    statusVisible = false;
                }
                if (statusDirtyFlags != 0L) {
                    if (statusVisible) {
                        dirtyFlags |= 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x20000L;
                    }
                }
                // The status and time views swap: true gives status VISIBLE and time GONE, while
                // false, including a missing item, gives the reverse.
                statusVisibility = statusVisible ? View.VISIBLE : View.GONE;
                timeVisibility = statusVisible ? View.GONE : View.VISIBLE;
            } else {
                // These zeros are never applied, since the 0x70 write below is skipped whenever
                // this branch runs.
                timeVisibility = 0;
                statusVisibility = 0;
            }
        } else {
            contentVisibility = 0;
            commentVisibility = 0;
            commentNumberFormat = null;
            userName = null;
            itemClickListener = null;
            communityName = null;
            commentReplyZanVisibility = 0;
            content = null;
            commentContent = null;
            commentReplyZan = null;
            avatar = null;
            isLike = 0;
            timeVisibility = 0;
            statusVisibility = 0;
            isCollect = 0;
            videoPicVisibility = 0;
            time = null;
            title = null;
            collectNumber = null;
            likeNumber = null;
        }
        // Each write block uses the same mask as the branch that computed its values, so a view is
        // only written in a pass that produced its value.
        if ((dirtyFlags & 0x60L) != 0) {
            // Several views share the one listener, so a tap on any of them reaches the same
            // item's onClick with the tapped view.
            this.lottieView.setOnClickListener(itemClickListener);
            TextViewBindingAdapter.setText(this.labelText, commentReplyZan);
            this.labelText.setVisibility(commentReplyZanVisibility);
            ImageBindingAdapter.loadImage(this.coverImage, avatar);
            this.coverImage.setOnClickListener(itemClickListener);
            this.rootLayout.setOnClickListener(itemClickListener);
            TextViewBindingAdapter.setText(this.commentContentView, commentContent);
            this.infoLayout.setOnClickListener(itemClickListener);
            this.coverLayout.setOnClickListener(itemClickListener);
            this.coverLayout.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.titleText, commentNumberFormat);
            TextViewBindingAdapter.setText(this.authorText, communityName);
            this.authorText.setOnClickListener(itemClickListener);
            TextViewBindingAdapter.setText(this.timeText, content);
            this.timeText.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.likeText, userName);
            this.likeText.setOnClickListener(itemClickListener);
            TextViewBindingAdapter.setText(this.durationText, time);
            TextViewBindingAdapter.setText(this.tagText, title);
            this.avatarImage.setVisibility(videoPicVisibility);
            this.loadingAnimation.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // How isCollect maps to the animation state is left to the static helper on ListBean.
            CommunityBean.ListBean.isCollectView(this.lottieView, isCollect);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // authorText also gets its text and click listener in the 0x60 block; its visibility
            // comes only from the status flag here.
            this.authorText.setVisibility(statusVisibility);
            this.countText.setVisibility(statusVisibility);
            this.durationText.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.shareText, collectNumber);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, likeNumber);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CommunityBean.ListBean.isZanView(this.loadingAnimation, isLike);
        }
    }

    /**
     * As a static nested class it holds no reference to the binding; onClick forwards the tapped
     * view to whichever item set last stored.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private CommunityBean.ListBean item;
        public ItemClickListener set(CommunityBean.ListBean item) {
            this.item = item;
            // Returning null for a null item lets callers pass the result straight to
            // setOnClickListener, which then clears click handling.
            return ((item) == (null)) ? (null) : (this);
        }
        @Override
        public void onClick(View arg0) {
            this.item.onClick(arg0);
        }
    }
}
