/*
 * Binds one community list entry, a CommunityBean.ListBean, to a fixed set of text, image, layout
 * and animation views. setItem stores the entry, sets a dirty bit and requests a rebind, while the
 * entry's five observable fields report their own changes through onFieldChange, which sets one
 * bit each. executeBindings takes and clears the bits under the lock, re-reads only the values
 * whose bits are set, moves the field registrations to the current entry, and writes texts,
 * visibilities and click listeners. One CommunityClickListener is reused across rebinds and
 * forwards clicks from eight views to the current entry's onClick.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;

public class CommunityItemBindingImpl extends CommunityRecommItemMultiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the bindings array that mapBindings fills; the
        // highest slot is 23, which is why 24 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 18);
        sViewsWithIds.put(R.id.rl_content, 19);
        sViewsWithIds.put(R.id.multi_img1, 20);
        sViewsWithIds.put(R.id.multi_img2, 21);
        sViewsWithIds.put(R.id.multi_img3, 22);
        sViewsWithIds.put(R.id.tv_share, 23);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 11; shows item.getCommentContent(), a SpannableString.
     */
    @NonNull
    private final TextView commentContentView;
    /**
     * Created on the first rebind that has a non-null entry and kept afterwards; each later rebind
     * points it at the current entry.
     */
    @Nullable
    private CommunityClickListener clickListener;

    /**
     * Bits: 0x1 isLike, 0x2 isCollect, 0x4 collect number, 0x8 like number, 0x10 statusVisible,
     * 0x20 item, 0x40 full invalidation. The start value -1 marks everything pending until the
     * constructor's invalidateAll sets 0x40.
     */
    private long dirtyFlags = -1;
    public CommunityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the 24-slot array, which the private
        // constructor then casts slot by slot to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CommunityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching localFieldId cases 0 to 4 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[10]
            , (com.obtavel.android.util.image.RoundImageView) bindings[1]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[20]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[21]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            );
        // Clears the tag each bound view carried; mapBindings has already used it to place the
        // view in its slot.
        this.loadingAnimation.setTag(null);
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        // The root (slot 0) and the comment content view (slot 11) are kept here because the
        // superclass constructor has no parameter for either.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentContentView = (android.widget.TextView) bindings[11];
        this.commentContentView.setTag(null);
        this.tagLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.followButton.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        this.viewText.setTag(null);
        this.tagText.setTag(null);
        this.likeAnimation.setTag(null);
        setRootTag(root);
        // Requests a full pass so the first executeBindings writes every view, even before any
        // entry is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is contained in every mask tested in executeBindings (0x7f, 0x60, 0x61, 0x62,
            // 0x64, 0x68, 0x70), so a full invalidation re-reads and rewrites everything.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the -1 start value and bits set since the last
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the entry, the same id setItem passes to notifyPropertyChanged; every
        // other id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setItem((CommunityBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CommunityBean.ListBean Item) {
        // The entry is stored before bit 0x20 is set, so the rebind reads it. A null entry is
        // accepted: item texts become null, clickable views lose their listener, visibilities fall
        // to GONE, and the field registrations are dropped.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 6 changed, then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isLike, 1 isCollect, 2 collect
        // number, 3 like number, 4 statusVisible. Returning true asks the base class for a rebind;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onIsLikeChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onIsCollectChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onCollectNumberChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onLikeNumberChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onStatusVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id ObservableField.set reports for a new value, sets bit 0x1; any other
     * field id is ignored and returns false.
     */
    private boolean onIsLikeChanged(androidx.databinding.ObservableField<Integer> IsLike, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onIsLikeChanged, setting bit 0x2 for the collect state.
     */
    private boolean onIsCollectChanged(androidx.databinding.ObservableField<Integer> IsCollect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4; the collect number is shown in likeText.
     */
    private boolean onCollectNumberChanged(androidx.databinding.ObservableField<String> CollectNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8; the like number is shown in tagText.
     */
    private boolean onLikeNumberChanged(androidx.databinding.ObservableField<String> LikeNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * ObservableBoolean.set also reports fieldId 0; bit 0x10 makes executeBindings redo the three
     * status-dependent visibilities.
     */
    private boolean onStatusVisibleChanged(ObservableBoolean statusVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving while views are written
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Derived values start at null, 0 or false; a value whose bit is clear is not read, and
        // its view write below is skipped under the same mask, so that view keeps what it had.
        int itemStatusVisibleInt8Int0 = 0;
        java.lang.String itemCommentReplyZan = null;
        com.obtavel.android.renew.news.model.newbean.CommunityBean.ListBean item = this.mItem;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsLikeObservableField = 0;
        java.lang.String itemCollectNumberObservableField = null;
        int itemCommentReplyZanVisibleInt8Int0 = 0;
        int itemCommentVisibleInt0Int8 = 0;
        java.lang.String itemAvatar = null;
        CommunityClickListener communityClickListenerJavaLangObjectItemCommunityClickListenerItem = null;
        java.lang.String itemCommunityName = null;
        java.lang.String itemContent = null;
        java.lang.String itemUserName = null;
        java.lang.String itemTime = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsCollectObservableField = 0;
        android.text.SpannableString itemCommentContent = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCommentNumberFormat = null;
        java.lang.String itemLikeNumberObservableField = null;
        java.lang.String itemPicNum = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemIsCollectObservableField = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemIsLikeObservableField = null;
        int itemShowContentInt8Int0 = 0;
        int itemStatusVisibleInt0Int8 = 0;
        androidx.databinding.ObservableField<java.lang.String> itemCollectNumberObservableField1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemLikeNumberObservableField1 = null;
        androidx.databinding.ObservableBoolean itemStatusVisible = null;
        boolean itemCommentVisible = false;
        boolean itemCommentReplyZanVisible = false;
        boolean itemShowContent = false;
        boolean itemStatusVisibleGet = false;

        // 0x7f covers every bit that setItem, invalidateAll or onFieldChange can set. Example:
        // after only the like field changes, dirtyFlags is 0x1, so this passes, the 0x60 block is
        // skipped, the 0x61 block re-reads the like state, and only likeAnimation is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Entry-level values are re-read only when the entry itself changed (0x20) or
            // everything was invalidated (0x40).
            if ((dirtyFlags & 0x60L) != 0) {
                    if (item != null) {
                        // read item.commentReplyZan
                        itemCommentReplyZan = item.getCommentReplyZan();
                        // read item.commentVisible()
                        itemCommentVisible = item.commentVisible();
                        // read item.avatar
                        itemAvatar = item.getAvatar();
                        // Reuses one listener and points it at this entry; for a non-null entry
                        // setValue returns the listener itself, which is attached to eight views
                        // below.
                        communityClickListenerJavaLangObjectItemCommunityClickListenerItem = (((clickListener) == (null)) ? (clickListener = new CommunityClickListener()) : clickListener).setValue(item);
                        // read item.communityName
                        itemCommunityName = item.getCommunityName();
                        // read item.content
                        itemContent = item.getContent();
                        // read item.userName
                        itemUserName = item.getUserName();
                        // read item.time
                        itemTime = item.getTime();
                        // read item.commentContent
                        itemCommentContent = item.getCommentContent();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.commentReplyZanVisible()
                        itemCommentReplyZanVisible = item.commentReplyZanVisible();
                        // read item.commentNumberFormat
                        itemCommentNumberFormat = item.getCommentNumberFormat();
                        // read item.picNum()
                        itemPicNum = item.picNum();
                        // read item.showContent()
                        itemShowContent = item.showContent();
                    }
                // Records in the local copy which branch each boolean took (0x80 or 0x100, 0x2000
                // or 0x4000, 0x200 or 0x400); these bits stay in the local variable and are not
                // written back to the field.
                if((dirtyFlags & 0x60L) != 0) {
                    if(itemCommentVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(itemCommentReplyZanVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(itemShowContent) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read item.commentVisible() ? View.VISIBLE : View.GONE
                    itemCommentVisibleInt0Int8 = ((itemCommentVisible) ? (0) : (8));
                    // read item.commentReplyZanVisible() ? View.VISIBLE : View.GONE
                    itemCommentReplyZanVisibleInt8Int0 = ((itemCommentReplyZanVisible) ? (0) : (8));
                    // read item.showContent() ? View.VISIBLE : View.GONE
                    itemShowContentInt8Int0 = ((itemShowContent) ? (0) : (8));
            }
            // Runs when the like field or the entry changed; a new entry needs slot 0 moved to its
            // own field so later changes on that field are heard.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (item != null) {
                        // read item.isLikeObservableField
                        itemIsLikeObservableField = item.getIsLikeObservableField();
                    }
                    // updateRegistration moves observation slot 0 to this field, or drops it when
                    // the field is null; safeUnbox then turns a missing field or a null value into
                    // 0.
                    updateRegistration(0, itemIsLikeObservableField);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isLikeObservableField)
                    androidxDatabindingViewDataBindingSafeUnboxItemIsLikeObservableField = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLikeObservableField != null ? itemIsLikeObservableField.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (item != null) {
                        // read item.isCollectObservableField
                        itemIsCollectObservableField = item.getIsCollectObservableField();
                    }
                    // Slot 1 follows the collect field the same way, and a missing field or value
                    // again unboxes to 0.
                    updateRegistration(1, itemIsCollectObservableField);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.isCollectObservableField)
                    androidxDatabindingViewDataBindingSafeUnboxItemIsCollectObservableField = androidx.databinding.ViewDataBinding.safeUnbox(itemIsCollectObservableField != null ? itemIsCollectObservableField.get() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (item != null) {
                        // read item.collectNumberObservableField
                        itemCollectNumberObservableField1 = item.getCollectNumberObservableField();
                    }
                    // With no entry or no field the collect number stays null, and null is the
                    // text written to likeText.
                    updateRegistration(2, itemCollectNumberObservableField1);


                    if (itemCollectNumberObservableField1 != null) {
                        // read item.collectNumberObservableField.get()
                        itemCollectNumberObservableField = itemCollectNumberObservableField1.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (item != null) {
                        // read item.likeNumberObservableField
                        itemLikeNumberObservableField1 = item.getLikeNumberObservableField();
                    }
                    // Slot 3 follows the like number field; a missing field leaves tagText's text
                    // null.
                    updateRegistration(3, itemLikeNumberObservableField1);


                    if (itemLikeNumberObservableField1 != null) {
                        // read item.likeNumberObservableField.get()
                        itemLikeNumberObservableField = itemLikeNumberObservableField1.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (item != null) {
                        // read item.statusVisible
                        itemStatusVisible = item.statusVisible;
                    }
                    updateRegistration(4, itemStatusVisible);


                    if (itemStatusVisible != null) {
                        // read item.statusVisible.get()
                        itemStatusVisibleGet = itemStatusVisible.get();
                    }

                // As above, records the branch in the local copy only: 0x1000 and 0x10000 for
                // true, 0x800 and 0x8000 for false.
                if((dirtyFlags & 0x70L) != 0) {
                    if(itemStatusVisibleGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read item.statusVisible.get() ? View.VISIBLE : View.GONE
                    itemStatusVisibleInt0Int8 = ((itemStatusVisibleGet) ? (0) : (8));
                    // read item.statusVisible.get() ? View.GONE : View.VISIBLE
                    itemStatusVisibleInt8Int0 = ((itemStatusVisibleGet) ? (8) : (0));
            }
        }
        // Every write in this block depends on the entry alone, so a change in one of the
        // observable fields never rewrites these texts, visibilities or listeners.
        if ((dirtyFlags & 0x60L) != 0) {

            this.loadingAnimation.setOnClickListener(communityClickListenerJavaLangObjectItemCommunityClickListenerItem);
            // actionButton shows commentReplyZan and is GONE when commentReplyZanVisible() is
            // false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, itemCommentReplyZan);
            this.actionButton.setVisibility(itemCommentReplyZanVisibleInt8Int0);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, itemAvatar);
            this.avatarImage.setOnClickListener(communityClickListenerJavaLangObjectItemCommunityClickListenerItem);
            this.rootLayout.setOnClickListener(communityClickListenerJavaLangObjectItemCommunityClickListenerItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentContentView, itemCommentContent);
            this.tagLayout.setOnClickListener(communityClickListenerJavaLangObjectItemCommunityClickListenerItem);
            this.cardLayout.setOnClickListener(communityClickListenerJavaLangObjectItemCommunityClickListenerItem);
            // cardLayout is VISIBLE only when commentVisible() returns true.
            this.cardLayout.setVisibility(itemCommentVisibleInt0Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemCommentNumberFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemCommunityName);
            this.contentText.setOnClickListener(communityClickListenerJavaLangObjectItemCommunityClickListenerItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemContent);
            // nameText shows the entry's content and is VISIBLE only when showContent() returns
            // true.
            this.nameText.setVisibility(itemShowContentInt8Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemUserName);
            this.countText.setOnClickListener(communityClickListenerJavaLangObjectItemCommunityClickListenerItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, itemPicNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareText, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewText, itemTitle);
            this.likeAnimation.setOnClickListener(communityClickListenerJavaLangObjectItemCommunityClickListenerItem);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Hands loadingAnimation and the unboxed collect state (0 when the field or its value
            // is null) to the entry's static isCollectView.
            com.obtavel.android.renew.news.model.newbean.CommunityBean.ListBean.isCollectView(this.loadingAnimation, androidxDatabindingViewDataBindingSafeUnboxItemIsCollectObservableField);
        }
        // statusVisible true gives contentText and timeText VISIBLE (0) and shareText GONE (8);
        // false gives the reverse; no field means false.
        if ((dirtyFlags & 0x70L) != 0) {

            this.contentText.setVisibility(itemStatusVisibleInt0Int8);
            this.timeText.setVisibility(itemStatusVisibleInt0Int8);
            this.shareText.setVisibility(itemStatusVisibleInt8Int0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // likeText shows the collect number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, itemCollectNumberObservableField);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // tagText shows the like number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, itemLikeNumberObservableField);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Hands likeAnimation and the unboxed like state (0 when missing) to the entry's
            // static isZanView.
            com.obtavel.android.renew.news.model.newbean.CommunityBean.ListBean.isZanView(this.likeAnimation, androidxDatabindingViewDataBindingSafeUnboxItemIsLikeObservableField);
        }
    }
    /**
     * Single click target shared by eight views; it holds the entry last passed to setValue and
     * forwards each click, with the clicked view, to that entry's onClick.
     */
    public static class CommunityClickListener implements android.view.View.OnClickListener{
        private CommunityBean.ListBean value;
        public CommunityClickListener setValue(CommunityBean.ListBean value) {
            this.value = value;
            // For a null entry it returns null, so a listener is attached only while there is an
            // entry to receive clicks.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
