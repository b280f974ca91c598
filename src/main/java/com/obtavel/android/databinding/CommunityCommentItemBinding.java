/*
 * Binds one community list item, a CommunityBean.ListBean, to a row of text views, images, Lottie
 * animations and layouts. setItem and the five observed fields on the item each set their own bit
 * in mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits and then
 * recomputes and applies only the view groups whose mask overlaps the snapshot. Every click target
 * shares one reusable CommunityClickHandler, which forwards clicks to the current item. The local
 * field slots 0 to 4 used by updateRegistration must match the cases in onFieldChange and the low
 * bits in mDirtyFlags.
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
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class CommunityCommentItemBinding extends CommunityRecommItemTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but are never bound take slots 18 to 20. Slot 0 is the root, and
        // slots 1 to 17 hold views that are bound without ids, so 21 slots are mapped in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 18);
        sViewsWithIds.put(R.id.rl_content, 19);
        sViewsWithIds.put(R.id.tv_share, 20);
    }

    // Bits 0-4: isLike, isCollect, collectNumber, likeNumber, statusVisible; bit 5: item; bit 6: invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mCommentContent;
    @NonNull
    private final RoundLinearLayout mCommentRow;
    private CommunityClickHandler mCommunityHandler;

    public CommunityCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CommunityCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observable local field slots, matching cases 0 to 4
        // in onFieldChange.
        super(bindingComponent, root, 5
                , (LottieAnimationView) bindings[16]
                , (RoundTextView) bindings[10]
                , (RoundImageView) bindings[1]
                , (LinearLayout) bindings[12]
                , (RoundRelativeLayout) bindings[9]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[18]
                , (RoundAngleImageView) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[20]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (LottieAnimationView) bindings[14]
        );
        // Each view that will receive bound values has its tag cleared, and the root tag is set
        // afterwards by setRootTag.
        this.animationView.setTag(null);
        this.actionButton.setTag(null);
        this.coverImage.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCommentContent = (TextView) bindings[11];
        this.mCommentContent.setTag(null);
        this.mCommentRow = (RoundLinearLayout) bindings[8];
        this.mCommentRow.setTag(null);
        this.contentLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.authorText.setTag(null);
        this.commentText.setTag(null);
        this.shareText.setTag(null);
        this.tagText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.loadingAnimationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 6. Every mask tested in executeBindings includes 0x40, so the next
            // pass recomputes and applies every view group.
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
        // Variable id 6 is routed to setItem. Any other id leaves the binding unchanged and
        // returns false.
        if (6 == variableId) {
            setItem((CommunityBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CommunityBean.ListBean Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the base class that the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIsLike((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeIsCollect((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeCollectNumber((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeLikeNumber((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeStatusVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLike(ObservableField<Integer> IsLike, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks bit 0. Changes reported under
        // any other property id are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsCollect(ObservableField<Integer> IsCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCollectNumber(ObservableField<String> CollectNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLikeNumber(ObservableField<String> LikeNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusVisible(ObservableBoolean StatusVisible, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A field change that arrives during this
        // pass sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString itemCommentContent = null;
        ObservableField<String> itemCollectNumberObservableField = null;
        String itemCommentNumberFormat = null;
        String itemPicUrl = null;
        int commentReplyZanVisibility = 0;
        int timeVisibility = 0;
        int picVisibility = 0;
        ObservableField<String> itemLikeNumberObservableField = null;
        ObservableField<Integer> itemIsCollectObservableField = null;
        int commentVisibility = 0;
        String itemCommentReplyZan = null;
        int communityVisibility = 0;
        String itemAvatar = null;
        ObservableBoolean itemStatusVisible = null;
        CommunityClickHandler itemClickHandler = null;
        String itemCommunityName = null;
        String itemUserName = null;
        String itemTitle = null;
        ObservableField<Integer> itemIsLikeObservableField = null;
        int itemIsLike = 0;
        int itemIsCollect = 0;
        String itemCollectNumber = null;
        String itemTime = null;
        String itemLikeNumber = null;
        boolean commentReplyZanVisible = false;
        boolean commentVisibleV = false;

        CommunityBean.ListBean item = this.item;

        // 0x7f covers bits 0 to 6, so the pass skips all computation when none of the known bits
        // is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Runs only when the item was replaced (0x20) or all bindings were invalidated (0x40).
            // The plain values read here cannot change without one of those.
            if ((dirtyFlags & 0x60L) != 0) {

                // With a null item, every string stays null and both booleans stay false. The
                // comment card and the action button are then GONE, and because picUrl is null the
                // picture views are GONE too.
                if (item != null) {
                    itemCommentReplyZan = item.getCommentReplyZan();
                    commentVisibleV = item.commentVisible();
                    itemAvatar = item.getAvatar();
                    // one click handler instance is reused across rebinds
                    if (mCommunityHandler == null) {
                        mCommunityHandler = new CommunityClickHandler();
                    }
                    // bind returns null for a null item, but here item is non-null, so the shared
                    // handler itself is installed on every click target below.
                    itemClickHandler = mCommunityHandler.bind(item);
                    itemCommunityName = item.getCommunityName();
                    itemUserName = item.getUserName();
                    itemTime = item.getTime();
                    itemCommentContent = item.getCommentContent();
                    itemPicUrl = item.getPicUrl();
                    itemTitle = item.getTitle();
                    commentReplyZanVisible = item.commentReplyZanVisible();
                    itemCommentNumberFormat = item.getCommentNumberFormat();
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= commentVisibleV ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= commentReplyZanVisible ? 0x4000L : 0x2000L;
                }
                commentVisibility = commentVisibleV ? View.VISIBLE : View.GONE;
                // For example, a null picUrl gives picVisibility GONE, which hides both
                // mCommentRow and avatarImage, while any non-null URL, even an empty one, shows
                // them.
                boolean picUrlNull = itemPicUrl == null;
                commentReplyZanVisibility = commentReplyZanVisible ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= picUrlNull ? 0x400L : 0x200L;
                }
                picVisibility = picUrlNull ? View.GONE : View.VISIBLE;
            }

            // Mask 0x61 means the like field changed (bit 0) or the item changed (bits 5 and 6).
            // Registration runs even when the item is null, so slot 0 always follows the field of
            // the current item rather than a previous one.
            if ((dirtyFlags & 0x61L) != 0) {

                if (item != null) {
                    itemIsLikeObservableField = item.getIsLikeObservableField();
                }
                updateRegistration(0, itemIsLikeObservableField);

                // safeUnbox turns a null field or null value into 0, so a missing like state is
                // passed to isZanView as 0.
                itemIsLike = ViewDataBinding.safeUnbox(itemIsLikeObservableField != null ? itemIsLikeObservableField.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (item != null) {
                    itemIsCollectObservableField = item.getIsCollectObservableField();
                }
                updateRegistration(1, itemIsCollectObservableField);

                itemIsCollect = ViewDataBinding.safeUnbox(itemIsCollectObservableField != null ? itemIsCollectObservableField.get() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (item != null) {
                    itemCollectNumberObservableField = item.getCollectNumberObservableField();
                }
                updateRegistration(2, itemCollectNumberObservableField);

                // If the field is absent, itemCollectNumber stays null and shareText is set to
                // null text.
                if (itemCollectNumberObservableField != null) {
                    itemCollectNumber = itemCollectNumberObservableField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (item != null) {
                    itemLikeNumberObservableField = item.getLikeNumberObservableField();
                }
                updateRegistration(3, itemLikeNumberObservableField);

                if (itemLikeNumberObservableField != null) {
                    itemLikeNumber = itemLikeNumberObservableField.get();
                }
            }
            // statusVisible drives two opposite visibilities. When it is true, timeText and
            // authorText are VISIBLE and tagText is GONE. When it is false or missing, the reverse
            // applies.
            if ((dirtyFlags & 0x70L) != 0) {

                if (item != null) {
                    itemStatusVisible = item.statusVisible;
                }
                updateRegistration(4, itemStatusVisible);

                boolean statusVisibleB = false;
                if (itemStatusVisible != null) {
                    statusVisibleB = itemStatusVisible.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (statusVisibleB) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                communityVisibility = statusVisibleB ? View.VISIBLE : View.GONE;
                timeVisibility = statusVisibleB ? View.GONE : View.VISIBLE;
            }
        }
        // The item-derived values are written only under bit 5 or 6. A change to one observed
        // field therefore leaves the click listeners and the static texts untouched.
        if ((dirtyFlags & 0x60L) != 0) {
            this.animationView.setOnClickListener(itemClickHandler);
            TextViewBindingAdapter.setText(this.actionButton, itemCommentReplyZan);
            this.actionButton.setVisibility(commentReplyZanVisibility);
            ImageBindingAdapter.loadImage(this.coverImage, itemAvatar);
            this.coverImage.setOnClickListener(itemClickHandler);
            // The same handler instance is placed on the root and on several children, so a click
            // on any of them calls the item's onClick with the clicked view.
            this.mRootLayout.setOnClickListener(itemClickHandler);
            TextViewBindingAdapter.setText(this.mCommentContent, itemCommentContent);
            this.mCommentRow.setVisibility(picVisibility);
            this.contentLayout.setOnClickListener(itemClickHandler);
            this.cardLayout.setOnClickListener(itemClickHandler);
            this.cardLayout.setVisibility(commentVisibility);
            ImageBindingAdapter.loadRoundImage(this.avatarImage, itemPicUrl);
            this.avatarImage.setVisibility(picVisibility);
            TextViewBindingAdapter.setText(this.titleText, itemCommentNumberFormat);
            TextViewBindingAdapter.setText(this.timeText, itemCommunityName);
            this.timeText.setOnClickListener(itemClickHandler);
            TextViewBindingAdapter.setText(this.commentText, itemUserName);
            this.commentText.setOnClickListener(itemClickHandler);
            TextViewBindingAdapter.setText(this.tagText, itemTime);
            TextViewBindingAdapter.setText(this.countText, itemTitle);
            this.loadingAnimationView.setOnClickListener(itemClickHandler);
        }
        // The collect state goes through the static isCollectView helper on the bean, which
        // receives the unboxed int (0 when absent).
        if ((dirtyFlags & 0x62L) != 0) {
            CommunityBean.ListBean.isCollectView(this.animationView, itemIsCollect);
        }
        // Visibility is applied here rather than inside the item block, so toggling statusVisible
        // alone updates these three views.
        if ((dirtyFlags & 0x70L) != 0) {
            this.timeText.setVisibility(communityVisibility);
            this.authorText.setVisibility(communityVisibility);
            this.tagText.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.shareText, itemCollectNumber);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, itemLikeNumber);
        }
        // The like state is applied last through isZanView on loadingAnimationView, using the
        // value unboxed above.
        if ((dirtyFlags & 0x61L) != 0) {
            CommunityBean.ListBean.isZanView(this.loadingAnimationView, itemIsLike);
        }
    }

    /**
     * Forwards a view click to the item it was last bound to. One instance is kept per binding, so
     * rebinding to a new item redirects every listener already attached.
     */
    public static class CommunityClickHandler implements View.OnClickListener {
        private CommunityBean.ListBean item;

        @Override
        public void onClick(View arg0) {
            this.item.onClick(arg0);
        }

        public CommunityClickHandler bind(CommunityBean.ListBean item) {
            this.item = item;
            // Returns null for a null item, so setOnClickListener receives null and the views lose
            // their listener instead of forwarding to nothing.
            return item == null ? null : this;
        }
    }
}
