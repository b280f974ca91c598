/*
 * Binds a personal content card to a PersonalContentBean, to four observable fields the bean
 * exposes, and to an included recommend-discuss footer. setContent, the change callbacks and
 * invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and touches only the views whose inputs are marked. The bits
 * are 0x1 footer, 0x2 like state, 0x4 collect state, 0x8 collect count, 0x10 praise count, 0x20
 * content and 0x40 invalidate-all. The content and invalidate bits belong to every view mask, so a
 * new bean refreshes everything, while the footer follows this binding for invalidation, lifecycle
 * and pending checks.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalContentBean;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class PersonalContentItemBinding2 extends PersonalCollectContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 20 slots in all. Slot 1 includes the discuss layout into slot 18, and the
        // share text, the only entry in the id table, lands in slot 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"item_recommend_discuss_view"}, new int[]{18}, new int[]{R.layout.item_recommend_discuss_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_share, 19);
    }
    @NonNull
    private final RoundLinearLayout roundLayout;
    @NonNull
    private final LinearLayout rootLayout;
    private PersonalContentClickListener clickListener;
    private long dirtyFlags = -1;

    public PersonalContentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PersonalContentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching ids 0 to 4 in onFieldChange. Slots 0
        // and 9 are not passed up and are kept as fields of this class.
        super(bindingComponent, root, 5, (LottieAnimationView) bindings[16]
                , (RoundImageView) bindings[2]
                , (ImageView) bindings[7]
                , (View) bindings[11]
                , (ItemRecommendDiscussBinding) bindings[18]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (RoundRelativeLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                , (RoundAngleImageView) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[3]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (LottieAnimationView) bindings[14]
        );
        this.lottieView.setTag(null);
        this.avatarImage.setTag(null);
        this.vipIcon.setTag(null);
        this.divider.setTag(null);
        // Making the footer a contained binding sends its rebind requests through this binding.
        setContainedBinding(this.footerView);
        this.leftLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roundLayout = (RoundLinearLayout) bindings[9];
        this.roundLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.coverImage.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.likeCountView.setTag(null);
        this.commentCountView.setTag(null);
        this.shareView.setTag(null);
        this.moreView.setTag(null);
        this.likeAnimation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A footer with pending work also counts, since executeBindings ends by running the
        // footer's bindings.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A null bean is accepted. The next pass then clears texts, images and click listeners, hides
     * the left layout, right layout, top icon and cover, and shows the divider and footer.
     */
    @Override
    public void setContent(@Nullable PersonalContentBean Content) {
        this.content = Content;
        synchronized (this) {
            // 0x20 marks the bean as replaced; notifyPropertyChanged(6) uses the same id that
            // setVariable accepts for the content.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops the finer bits. That is harmless because 0x40 lies
            // in every mask executeBindings checks except the footer's, and the footer is
            // invalidated directly just below.
            dirtyFlags = 0x40L;
        }
        footerView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, 1 to 4 in executeBindings, or 0 for
        // the footer; unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onRecommendViewChange((ItemRecommendDiscussBinding) object, fieldId);
            case 1:
                return onIsLikeChange((ObservableField<Integer>) object, fieldId);
            case 2:
                return onIsCollectChange((ObservableField<Integer>) object, fieldId);
            case 3:
                return onCollectNumberChange((ObservableField<String>) object, fieldId);
            case 4:
                return onPraiseNumberChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onRecommendViewChange(ItemRecommendDiscussBinding RecommendView, int fieldId) {
        // Only field id 0, the whole-value change, marks the footer dirty; true tells the binding
        // library that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsLikeChange(ObservableField<Integer> IsLike, int fieldId) {
        // Sets 0x2, read through mask 0x62, which re-reads the like state and redraws
        // likeAnimation.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIsCollectChange(ObservableField<Integer> IsCollect, int fieldId) {
        // Sets 0x4, read through mask 0x64, which re-reads the collect state and redraws
        // lottieView.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCollectNumberChange(ObservableField<String> CollectNumber, int fieldId) {
        // Sets 0x8, read through mask 0x68, which rewrites likeCountView with the collect number.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPraiseNumberChange(ObservableField<String> PraiseNumber, int fieldId) {
        // Sets 0x10, read through mask 0x70, which rewrites moreView with the praise number.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same owner, so both bindings observe under one lifecycle.
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only variable id 6, the content, is accepted; any other id returns false so the caller
        // knows it was not handled.
        if (6 == variableId) {
            setContent((PersonalContentBean) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PersonalContentBean content = this.content;
        String praiseNumber = null;
        int isCollect = 0;
        PersonalContentClickListener contentClickListener;
        int coverVisibility;
        int isLike;
        String collectNumber;
        int dividerVisibility;
        int rightLayoutVisibility;
        String publishDate;
        int cardType;
        int topIconVisibility;
        String photo;
        String picUrl;
        int leftLayoutVisibility;
        int footerVisibility;
        String nickName;
        String commentNum;
        String contentTitle;

        // 0x7e covers every bit but the footer's. When only the footer is dirty, all values keep
        // their defaults and only the footer is rebound at the end.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Integer> isLikeObservableField;
                if (content != null) {
                    isLikeObservableField = content.getIsLikeObservableField();
                } else {
                    isLikeObservableField = null;
                }
                // Registering id 1 moves the observer to this bean's field, or drops it when the
                // bean or field is null. safeUnbox turns a null value into 0.
                updateRegistration(1, isLikeObservableField);
                isLike = ViewDataBinding.safeUnbox(isLikeObservableField != null ? isLikeObservableField.get() : null);
            } else {
                isLike = 0;
            }
            long contentDirty = dirtyFlags & 0x60L;
            if (contentDirty != 0) {
                boolean showTagVisible;
                boolean isContent;
                boolean isTop;
                if (content != null) {
                    showTagVisible = content.showTagVisible();
                    nickName = content.getNickName();
                    // One listener instance is cached and repointed at each new bean, so rebinding
                    // does not allocate a listener per pass.
                    PersonalContentClickListener listener = this.clickListener;
                    if (listener == null) {
                        listener = new PersonalContentClickListener();
                        this.clickListener = listener;
                    }
                    contentClickListener = listener.setValue(content);
                    commentNum = content.getCommentNum();
                    isContent = content.isContent();
                    publishDate = content.getPublishDate();
                    contentTitle = content.getContentTitle();
                    cardType = content.getCardType();
                    isTop = content.getIsTop();
                    photo = content.getPhoto();
                    picUrl = content.getPicUrl();
                } else {
                    contentClickListener = null;
                    nickName = null;
                    commentNum = null;
                    publishDate = null;
                    contentTitle = null;
                    photo = null;
                    picUrl = null;
                    showTagVisible = false;
                    isContent = false;
                    cardType = 0;
                    isTop = false;
                }
                if (contentDirty != 0) {
                    if (showTagVisible) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (isContent) {
                        dirtyFlags |= 0x400L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= isTop ? 0x100L : 0x80L;
                }
                // Worked case: showTagVisible true, isContent false and isTop false show the left
                // layout, hide the divider, show the footer, hide the right layout and hide the
                // top icon.
                leftLayoutVisibility = showTagVisible ? View.VISIBLE : View.GONE;
                dividerVisibility = showTagVisible ? View.GONE : View.VISIBLE;
                footerVisibility = isContent ? View.GONE : View.VISIBLE;
                rightLayoutVisibility = isContent ? View.VISIBLE : View.GONE;
                topIconVisibility = isTop ? View.VISIBLE : View.GONE;
                boolean noPicture = picUrl == null;
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= noPicture ? 0x40000L : 0x20000L;
                }
                // the cover and its frame are hidden when the content has no picture
                coverVisibility = noPicture ? View.GONE : View.VISIBLE;
            } else {
                // These defaults never reach a view, because every view that uses them is guarded
                // by mask 0x60, which is clear in this branch.
                contentClickListener = null;
                nickName = null;
                commentNum = null;
                publishDate = null;
                contentTitle = null;
                photo = null;
                picUrl = null;
                coverVisibility = 0;
                dividerVisibility = 0;
                rightLayoutVisibility = 0;
                cardType = 0;
                topIconVisibility = 0;
                leftLayoutVisibility = 0;
                footerVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Integer> isCollectObservableField;
                if (content != null) {
                    isCollectObservableField = content.getIsCollectObservableField();
                } else {
                    isCollectObservableField = null;
                }
                // As with the like state, a null collect value becomes 0 before isCollectView
                // receives it.
                updateRegistration(2, isCollectObservableField);
                isCollect = ViewDataBinding.safeUnbox(isCollectObservableField != null ? isCollectObservableField.get() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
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
            // praiseNumber starts as null, so a missing bean or field clears moreView's text.
            if ((dirtyFlags & 0x70L) != 0) {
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
            // No content or observable bit is set, so every check below fails and these values
            // serve only as defaults.
            photo = null;
            picUrl = null;
            contentClickListener = null;
            collectNumber = null;
            contentTitle = null;
            publishDate = null;
            nickName = null;
            commentNum = null;
            praiseNumber = null;
            leftLayoutVisibility = 0;
            footerVisibility = 0;
            topIconVisibility = 0;
            dividerVisibility = 0;
            cardType = 0;
            rightLayoutVisibility = 0;
            coverVisibility = 0;
            isCollect = 0;
            isLike = 0;
        }

        // All content-derived values are written here. nameView receives commentNum, timeView
        // nickName, commentCountView publishDate and shareView contentTitle, and the same listener
        // goes on six views.
        if ((dirtyFlags & 0x60L) != 0) {
            this.lottieView.setOnClickListener(contentClickListener);
            ImageBindingAdapter.loadCircleImage(this.avatarImage, photo);
            this.avatarImage.setOnClickListener(contentClickListener);
            this.vipIcon.setVisibility(topIconVisibility);
            this.divider.setVisibility(dividerVisibility);
            // The footer is an included binding, so its visibility is set on its root view.
            this.footerView.getRoot().setVisibility(footerVisibility);
            this.leftLayout.setVisibility(leftLayoutVisibility);
            this.rootLayout.setOnClickListener(contentClickListener);
            // The round frame and the cover image share coverVisibility.
            this.roundLayout.setVisibility(coverVisibility);
            this.rightLayout.setOnClickListener(contentClickListener);
            this.rightLayout.setVisibility(rightLayoutVisibility);
            SubscribeContentBean.contentBg(this.cardLayout, cardType);
            ImageBindingAdapter.loadImage(this.coverImage, picUrl);
            this.coverImage.setVisibility(coverVisibility);
            TextViewBindingAdapter.setText(this.nameView, commentNum);
            TextViewBindingAdapter.setText(this.timeView, nickName);
            this.timeView.setOnClickListener(contentClickListener);
            TextViewBindingAdapter.setText(this.commentCountView, publishDate);
            TextViewBindingAdapter.setText(this.shareView, contentTitle);
            this.likeAnimation.setOnClickListener(contentClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Each observable-driven view is written under its own mask, so a new count does not
            // reload images or reset listeners.
            CommunityBean.ListBean.isCollectView(this.lottieView, isCollect);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.likeCountView, collectNumber);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.moreView, praiseNumber);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            CommunityBean.ListBean.isZanView(this.likeAnimation, isLike);
        }
        // Runs the footer's pending bindings last, whether or not this binding had any dirty bits.
        executeBindingsOn(this.footerView);
    }

    public static class PersonalContentClickListener implements View.OnClickListener {
        private PersonalContentBean value;
        /**
         * A null value yields a null listener, which clears the view's handler. onClick relies on
         * this, since the listener is attached only while value is non-null.
         */
        public PersonalContentClickListener setValue(PersonalContentBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
