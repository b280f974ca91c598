/*
 * Binds one picture-list item layout to a LookAroundPictureItem and to several view models, using
 * the androidx data binding dirty-bit scheme. Setters and observable callbacks OR bits into
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits, reads only the item properties whose bits are set, moves its observers onto the
 * current item's ObservableFields and LiveData, and pushes the values into the views. The nine
 * click listeners built in the constructor are attached on a full invalidation, and each tap goes
 * to onItemClick, which dispatches by listener id to the operation, follow, collect or zan view
 * model.
 */
package com.obtavel.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookAround.vm.CollectViewModel;
import com.obtavel.android.lookAround.vm.FollowViewModel;
import com.obtavel.android.lookAround.vm.LookAroundOperationViewModel;
import com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel;
import com.obtavel.android.lookAround.vm.ZanViewModel;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.ui.click.PositionClickListener;
import com.obtavel.android.widget.ExpandableTextView;
import com.obtavel.android.widget.PagerIndicator;

/**
 * Implements the item-click callback so that all nine listeners can share this one object; the
 * listener ids select the action in onItemClick.
 */
public class LookAroundPictureItemBinding2 extends LookAroundPictureItemBinding implements PositionClickListener.ItemClickCallback {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to fixed slots 14 to 17 of the
     * bindings array so the base class can still receive them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_layout, 14);
        sViewsWithIds.put(R.id.banner_image, 15);
        sViewsWithIds.put(R.id.viewpage_indicator, 16);
        sViewsWithIds.put(R.id.des, 17);
    }

    /**
     * Views at slots 2, 5, 7, 8 and 0 of the bindings array that are not passed to the base class;
     * assigned once in the constructor and bound in executeBindings.
     */
    @NonNull
    private final TextView authorNameView;
    @NonNull
    private final RelativeLayout bannerContainer;
    @NonNull
    private final ImageView goodList0IconView;
    @NonNull
    private final ImageView goodList1IconView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The nine listeners are final and built once in the constructor; executeBindings attaches
     * them only when the full-invalidation bit 0x100000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener followClickListener;
    @Nullable
    private final android.view.View.OnClickListener collectClickListener;
    @Nullable
    private final android.view.View.OnClickListener bannerClickListener;
    @Nullable
    private final android.view.View.OnClickListener goodListClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;
    @Nullable
    private final android.view.View.OnClickListener zanClickListener;
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;
    @Nullable
    private final android.view.View.OnClickListener authorClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreIconClickListener;
    /**
     * Pending-change bits: 0x1 to 0x1000 are the observables registered under local ids 0 to 12,
     * 0x2000 is pictureItem, 0x4000 to 0x80000 are the other variables, and 0x100000 means rebind
     * everything. Reads and writes happen under this object's lock.
     */
    private long mDirtyFlags;

    /**
     * mapBindings walks the root view and fills an 18-slot array: tagged views go in slots 0 to 13
     * and the id-only views from sViewsWithIds go in slots 14 to 17.
     */
    public LookAroundPictureItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Private so that callers must go through the public constructor, which builds the bindings
     * array this one consumes.
     */
    private LookAroundPictureItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of local observable ids (0 to 12) that updateRegistration and
        // updateLiveDataRegistration use below. The array slots are passed in the order of the
        // base class's view parameters.
        super(bindingComponent, root, 13
                , (ImageView) bindings[1]
                , (ViewPager) bindings[15]
                , (FrameLayout) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (ExpandableTextView) bindings[17]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (TextView) bindings[9]
                , (PagerIndicator) bindings[16]
                , (TextView) bindings[13]
        );
        // Stopgap value only; invalidateAll at the end of the constructor replaces it with the
        // single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate each view, so the tags do not
        // stay on the views.
        this.pictureImage.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.likeText.setTag(null);
        this.commentText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorNameView = (TextView) bindings[2];
        this.authorNameView.setTag(null);
        this.bannerContainer = (RelativeLayout) bindings[5];
        this.bannerContainer.setTag(null);
        this.goodList0IconView = (ImageView) bindings[7];
        this.goodList0IconView.setTag(null);
        this.goodList1IconView = (ImageView) bindings[8];
        this.goodList1IconView.setTag(null);
        this.likeImage.setTag(null);
        this.collectImage.setTag(null);
        this.shareText.setTag(null);
        this.countText.setTag(null);
        // Associates this binding with the root view so that it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        this.followClickListener = new PositionClickListener(this, 3);
        this.collectClickListener = new PositionClickListener(this, 6);
        this.bannerClickListener = new PositionClickListener(this, 4);
        this.goodListClickListener = new PositionClickListener(this, 8);
        this.moreClickListener = new PositionClickListener(this, 7);
        this.zanClickListener = new PositionClickListener(this, 1);
        this.moreIconClickListener = new PositionClickListener(this, 9);
        this.shareClickListener = new PositionClickListener(this, 5);
        this.authorClickListener = new PositionClickListener(this, 2);
        // Runs after every field and listener is assigned, because the first executeBindings reads
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings includes 0x100000, so this
            // one bit already runs every block; 0x100000 & 0x102001, for example, is nonzero.
            mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits for variables that executeBindings does not
            // render.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids are generated binding-resource ids. An id not listed here returns false, so
        // the caller knows this layout has no such variable. An object of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (24 == variableId) {
            setPictureItem((com.obtavel.android.lookAround.bean.LookAroundPictureItem) variable);
        } else if (10 == variableId) {
            setCollectViewModel((com.obtavel.android.lookAround.vm.CollectViewModel) variable);
        } else if (73 == variableId) {
            setPictureDetailViewModel((com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel) variable);
        } else if (76 == variableId) {
            setZanViewModel((com.obtavel.android.lookAround.vm.ZanViewModel) variable);
        } else if (38 == variableId) {
            setOperationViewModel((com.obtavel.android.lookAround.vm.LookAroundOperationViewModel) variable);
        } else if (42 == variableId) {
            // The Integer is unboxed into setPosition's int parameter, so id 42 needs a non-null
            // value or a NullPointerException is thrown.
            setPosition((java.lang.Integer) variable);
        } else if (13 == variableId) {
            setFollowViewModel((com.obtavel.android.lookAround.vm.FollowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPictureItem(@Nullable com.obtavel.android.lookAround.bean.LookAroundPictureItem PictureItem) {
        // The field is written before the bit is set, so the executeBindings that the bit triggers
        // reads the new item.
        this.pictureItem = PictureItem;
        synchronized (this) {
            // Bit 0x2000 appears in every item mask, so a new item reruns every read block and
            // moves every observer registration onto the new item's observables.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setCollectViewModel(@Nullable com.obtavel.android.lookAround.vm.CollectViewModel CollectViewModel) {
        // Bits 0x4000, 0x10000, 0x20000, 0x40000 and 0x80000 fall outside every mask in
        // executeBindings, so this setter and the ones below change no view. onItemClick reads the
        // stored value at click time.
        this.collectViewModel = CollectViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPictureDetailViewModel(@Nullable com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel PictureDetailViewModel) {
        // Only assigns the field; it sets no dirty bit and requests no rebind.
        this.pictureDetailViewModel = PictureDetailViewModel;
    }

    @Override
    public void setZanViewModel(@Nullable com.obtavel.android.lookAround.vm.ZanViewModel ZanViewModel) {
        this.zanViewModel = ZanViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setOperationViewModel(@Nullable com.obtavel.android.lookAround.vm.LookAroundOperationViewModel OperationViewModel) {
        this.operationViewModel = OperationViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Stored for onItemClick, which passes it to onMoreClick in case 4.
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setFollowViewModel(@Nullable com.obtavel.android.lookAround.vm.FollowViewModel FollowViewModel) {
        this.followViewModel = FollowViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given at registration in executeBindings. Cases 0 and 11 are
        // ObservableFields and the rest are androidx.lifecycle.MutableLiveData. An unmatched id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIsLikeStatus((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeMoreIcon((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeCollectStatus((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeFollowVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeGoodList0Icon((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeMoreVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeFollowLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeGoodList1Icon((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeIsFollowStatus((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeCollcetNumber((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeGoodListVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onChangeLikeNumber((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeGoodList1IconVisible((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler marks dirty only for fieldId 0, the whole-value change reported for
     * its observable. Any other fieldId returns false, so no rebind is scheduled.
     */
    private boolean onChangeIsLikeStatus(ObservableField<Boolean> IsLikeStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 reruns only the moreIcon block, which swaps likeImage's drawable.
     */
    private boolean onChangeMoreIcon(androidx.lifecycle.MutableLiveData<Boolean> MoreIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 reruns the collectStatus block, which changes nameText's left drawable.
     */
    private boolean onChangeCollectStatus(androidx.lifecycle.MutableLiveData<Boolean> CollectStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 drives likeText's visibility.
     */
    private boolean onChangeFollowVisible(androidx.lifecycle.MutableLiveData<Integer> FollowVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGoodList0Icon(androidx.lifecycle.MutableLiveData<String> GoodList0Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMoreVisible(androidx.lifecycle.MutableLiveData<Integer> MoreVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 reruns the block that copies this LiveData's String into likeText.
     */
    private boolean onChangeFollowLiveData(androidx.lifecycle.MutableLiveData<String> FollowLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGoodList1Icon(androidx.lifecycle.MutableLiveData<String> GoodList1Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 recomputes both likeText's background and its text color from one boolean.
     */
    private boolean onChangeIsFollowStatus(androidx.lifecycle.MutableLiveData<Boolean> IsFollowStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 refreshes nameText's text; the collect drawable bit 0x4 is set separately.
     */
    private boolean onChangeCollcetNumber(androidx.lifecycle.MutableLiveData<String> CollcetNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeGoodListVisible(androidx.lifecycle.MutableLiveData<Integer> GoodListVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 refreshes countText's text, while bit 0x1 handles its drawable, so a count change
     * does not reload the like icon.
     */
    private boolean onChangeLikeNumber(ObservableField<String> LikeNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000 controls goodList1IconView's visibility independently of bit 0x80, which loads
     * its image.
     */
    private boolean onChangeGoodList1IconVisible(androidx.lifecycle.MutableLiveData<Integer> GoodList1IconVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them in one locked step. A change that arrives while
            // binding runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so that every read in this pass uses the same item even if setPictureItem
        // runs concurrently.
        com.obtavel.android.lookAround.bean.LookAroundPictureItem pictureItem = this.pictureItem;
        int followViewVisibility = 0;
        java.lang.String likeNumberText = null;
        java.lang.String goodList1Icon = null;
        Drawable moreIconDrawable = null;
        Drawable likeDrawable = null;
        Drawable followBackground = null;
        int followTextColor = 0;
        java.lang.String contentDate = null;
        java.lang.String authorPhoto = null;
        java.lang.String collectNumberText = null;
        int goodList1IconVisibility = 0;
        java.lang.String goodListInfo = null;
        Drawable collectDrawable = null;
        java.lang.String commentNumText = null;
        java.lang.String authorName = null;
        int goodListVisibility = 0;
        int moreVisibility = 0;
        java.lang.String followText = null;
        java.lang.String goodList0Icon = null;

        // 0x103fff covers bits 0x1 to 0x2000 plus 0x100000. A pass triggered only by view-model
        // setters skips all reads.
        if ((dirtyFlags & 0x103fffL) != 0) {

            // Plain properties, with no observer. They refresh only when the item itself changes
            // or on a full rebind.
            if ((dirtyFlags & 0x102000L) != 0) {
                long commentNum = 0;
                // With a null item the strings stay null and commentNum stays 0.
                if (pictureItem != null) {
                    // read pictureItem.goodListInfo
                    goodListInfo = pictureItem.getGoodListInfo();
                    // read pictureItem.contentDate
                    contentDate = pictureItem.getContentDate();
                    // read pictureItem.authorPhoto
                    authorPhoto = pictureItem.getAuthorPhoto();
                    // read pictureItem.commentNum
                    commentNum = pictureItem.getCommentNum();
                    // read pictureItem.authorName
                    authorName = pictureItem.getAuthorName();
                }
                // A null item therefore shows "0" in descText, and a commentNum of 12 shows "12".
                commentNumText = java.lang.String.valueOf(commentNum);
            }
            if ((dirtyFlags & 0x102001L) != 0) {
                ObservableField<Boolean> isLikeStatus = null;
                if (pictureItem != null) {
                    isLikeStatus = pictureItem.isLikeStatus;
                }
                // Moves observation under local id 0 onto the current item's field. Passing null
                // drops the old observer, so a replaced item no longer triggers this binding.
                updateRegistration(0, isLikeStatus);
                // read pictureItem.isLikeStatus.get()
                boolean liked = ViewDataBinding.safeUnbox(isLikeStatus != null ? isLikeStatus.get() : null);
                // Repeats the outer test on the same local flags, so it always holds at this
                // point.
                if ((dirtyFlags & 0x102001L) != 0) {
                    if (liked) {
                        // Records the branch taken in the local flags only; mDirtyFlags is not
                        // touched.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // A missing field or a null value unboxes to false and gives the unliked drawable.
                // The drawable is resolved with countText's context, the view that shows it.
                likeDrawable = liked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(countText.getContext(), R.drawable.look_around_list_zan) : androidx.appcompat.content.res.AppCompatResources.getDrawable(countText.getContext(), R.drawable.look_around_list_unzan);
            }
            if ((dirtyFlags & 0x102002L) != 0) {
                LiveData moreIcon = null;
                if (pictureItem != null) {
                    moreIcon = pictureItem.moreIcon;
                }
                // LiveData registered here is observed only once a LifecycleOwner has been set on
                // this binding; without one, its values are read only during a rebind.
                updateLiveDataRegistration(1, moreIcon);
                // read pictureItem.moreIcon.getValue()
                boolean moreOpened = ViewDataBinding.safeUnbox(moreIcon != null ? (Boolean) moreIcon.getValue() : null);
                if ((dirtyFlags & 0x102002L) != 0) {
                    if (moreOpened) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // An open state (true) shows the close drawable, and false or null shows the more
                // drawable on likeImage.
                moreIconDrawable = moreOpened ? androidx.appcompat.content.res.AppCompatResources.getDrawable(likeImage.getContext(), R.drawable.look_around_picture_item_close) : androidx.appcompat.content.res.AppCompatResources.getDrawable(likeImage.getContext(), R.drawable.look_around_picture_item_more);
            }
            if ((dirtyFlags & 0x102004L) != 0) {
                LiveData collectStatus = null;
                if (pictureItem != null) {
                    collectStatus = pictureItem.collectStatus;
                }
                updateLiveDataRegistration(2, collectStatus);
                // read pictureItem.collectStatus.getValue()
                boolean collected = ViewDataBinding.safeUnbox(collectStatus != null ? (Boolean) collectStatus.getValue() : null);
                if ((dirtyFlags & 0x102004L) != 0) {
                    if (collected) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Picks the resource id first and resolves it once, with nameText's context.
                collectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(nameText.getContext(), collected ? R.drawable.look_around_list_collect : R.drawable.look_around_list_uncollect);
            }
            if ((dirtyFlags & 0x102008L) != 0) {
                LiveData followVisible = null;
                if (pictureItem != null) {
                    followVisible = pictureItem.followVisible;
                }
                // A null LiveData or a null value unboxes to 0, which setVisibility treats as
                // VISIBLE, so a missing item leaves likeText shown.
                updateLiveDataRegistration(3, followVisible);
                // read pictureItem.followVisible.getValue()
                followViewVisibility = ViewDataBinding.safeUnbox(followVisible != null ? (Integer) followVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x102010L) != 0) {
                LiveData goodList0IconData = null;
                if (pictureItem != null) {
                    goodList0IconData = pictureItem.goodList0Icon;
                }
                updateLiveDataRegistration(4, goodList0IconData);
                // With no LiveData, goodList0Icon stays null and the image loader receives null.
                if (goodList0IconData != null) {
                    // read pictureItem.goodList0Icon.getValue()
                    goodList0Icon = (String) goodList0IconData.getValue();
                }
            }
            if ((dirtyFlags & 0x102020L) != 0) {
                LiveData moreVisible = null;
                if (pictureItem != null) {
                    moreVisible = pictureItem.moreVisible;
                }
                updateLiveDataRegistration(5, moreVisible);
                // read pictureItem.moreVisible.getValue()
                moreVisibility = ViewDataBinding.safeUnbox(moreVisible != null ? (Integer) moreVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x102040L) != 0) {
                LiveData followLiveData = null;
                if (pictureItem != null) {
                    followLiveData = pictureItem.followLiveData;
                }
                updateLiveDataRegistration(6, followLiveData);
                if (followLiveData != null) {
                    // read pictureItem.followLiveData.getValue()
                    followText = (String) followLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x102080L) != 0) {
                LiveData goodList1IconData = null;
                if (pictureItem != null) {
                    goodList1IconData = pictureItem.goodList1Icon;
                }
                updateLiveDataRegistration(7, goodList1IconData);
                if (goodList1IconData != null) {
                    // read pictureItem.goodList1Icon.getValue()
                    goodList1Icon = (String) goodList1IconData.getValue();
                }
            }
            if ((dirtyFlags & 0x102100L) != 0) {
                LiveData isFollowStatus = null;
                if (pictureItem != null) {
                    isFollowStatus = pictureItem.isFollowStatus;
                }
                // One observed boolean feeds two outputs, so both are recomputed together in this
                // block.
                updateLiveDataRegistration(8, isFollowStatus);
                // read pictureItem.isFollowStatus.getValue()
                boolean followed = ViewDataBinding.safeUnbox(isFollowStatus != null ? (Boolean) isFollowStatus.getValue() : null);
                if ((dirtyFlags & 0x102100L) != 0) {
                    if (followed) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // The color is resolved against likeText's resources, and the result is an int
                // color value, not a resource id.
                followTextColor = ViewDataBinding.getColorFromResource(likeText, followed ? R.color.color_999999 : R.color.color_0888f5);
                followBackground = followed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(likeText.getContext(), R.drawable.look_around_follow_back) : androidx.appcompat.content.res.AppCompatResources.getDrawable(likeText.getContext(), R.drawable.look_around_unfollow_back);
            }
            if ((dirtyFlags & 0x102200L) != 0) {
                LiveData collcetNumberLiveData = null;
                if (pictureItem != null) {
                    collcetNumberLiveData = pictureItem.collcetNumberLiveData;
                }
                updateLiveDataRegistration(9, collcetNumberLiveData);
                if (collcetNumberLiveData != null) {
                    // read pictureItem.collcetNumberLiveData.getValue()
                    collectNumberText = (String) collcetNumberLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x102400L) != 0) {
                LiveData goodListVisible = null;
                if (pictureItem != null) {
                    goodListVisible = pictureItem.goodListVisible;
                }
                updateLiveDataRegistration(10, goodListVisible);
                // read pictureItem.goodListVisible.getValue()
                goodListVisibility = ViewDataBinding.safeUnbox(goodListVisible != null ? (Integer) goodListVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x102800L) != 0) {
                ObservableField<String> likeNumber = null;
                if (pictureItem != null) {
                    likeNumber = pictureItem.likeNumber;
                }
                // Uses updateRegistration, not the LiveData variant, because likeNumber is an
                // ObservableField, like isLikeStatus under id 0.
                updateRegistration(11, likeNumber);
                if (likeNumber != null) {
                    // read pictureItem.likeNumber.get()
                    likeNumberText = likeNumber.get();
                }
            }
            if ((dirtyFlags & 0x103000L) != 0) {
                LiveData goodList1IconVisible = null;
                if (pictureItem != null) {
                    goodList1IconVisible = pictureItem.goodList1IconVisible;
                }
                // A missing value unboxes to 0, so goodList1IconView is VISIBLE by default.
                updateLiveDataRegistration(12, goodList1IconVisible);
                // read pictureItem.goodList1IconVisible.getValue()
                goodList1IconVisibility = ViewDataBinding.safeUnbox(goodList1IconVisible != null ? (Integer) goodList1IconVisible.getValue() : null);
            }
        }

        // The write phase begins here. Each view update repeats the mask of the block that
        // computed its value, so a view changes only when its input was recomputed.
        if ((dirtyFlags & 0x102000L) != 0) {
            // The avatar URL goes through the app's circular image loader; a null URL is passed
            // through unchanged.
            ImageBindingAdapter.loadCircleAvatar(this.pictureImage, authorPhoto);
            TextViewBindingAdapter.setText(this.descText, commentNumText);
            TextViewBindingAdapter.setText(this.commentText, goodListInfo);
            TextViewBindingAdapter.setText(this.authorNameView, authorName);
            TextViewBindingAdapter.setText(this.shareText, contentDate);
        }
        // Only on a full rebind. The listeners never change, so attaching them again on every item
        // change would be redundant.
        if ((dirtyFlags & 0x100000L) != 0) {
            // pictureImage gets id 1 and authorNameView id 2; both reach openAuthorHome in
            // onItemClick.
            this.pictureImage.setOnClickListener(this.zanClickListener);
            this.nameText.setOnClickListener(this.goodListClickListener);
            this.descText.setOnClickListener(this.moreClickListener);
            this.likeText.setOnClickListener(this.followClickListener);
            this.authorNameView.setOnClickListener(this.authorClickListener);
            this.bannerContainer.setOnClickListener(this.shareClickListener);
            this.likeImage.setOnClickListener(this.bannerClickListener);
            this.collectImage.setOnClickListener(this.collectClickListener);
            this.countText.setOnClickListener(this.moreIconClickListener);
        }
        if ((dirtyFlags & 0x102004L) != 0) {
            // The drawable and text of nameText are written in separate blocks, so collect state
            // and collect count update independently.
            TextViewBindingAdapter.setDrawableLeft(this.nameText, collectDrawable);
        }
        if ((dirtyFlags & 0x102200L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, collectNumberText);
        }
        // Background and text color are set together from the single followed value.
        if ((dirtyFlags & 0x102100L) != 0) {
            ViewBindingAdapter.setBackground(this.likeText, followBackground);
            this.likeText.setTextColor(followTextColor);
        }
        if ((dirtyFlags & 0x102040L) != 0) {
            TextViewBindingAdapter.setText(this.likeText, followText);
        }
        // The raw LiveData integer is passed straight to setVisibility; 0 means VISIBLE.
        if ((dirtyFlags & 0x102008L) != 0) {
            this.likeText.setVisibility(followViewVisibility);
        }
        if ((dirtyFlags & 0x102400L) != 0) {
            // goodListVisible controls the whole bannerContainer, which also carries the
            // goods-list click listener.
            this.bannerContainer.setVisibility(goodListVisibility);
        }
        if ((dirtyFlags & 0x102010L) != 0) {
            ImageBindingAdapter.loadImage(this.goodList0IconView, goodList0Icon);
        }
        if ((dirtyFlags & 0x102080L) != 0) {
            ImageBindingAdapter.loadImage(this.goodList1IconView, goodList1Icon);
        }
        if ((dirtyFlags & 0x103000L) != 0) {
            this.goodList1IconView.setVisibility(goodList1IconVisibility);
        }
        // likeImage shows the more or close drawable; its visibility follows moreVisible in the
        // next block.
        if ((dirtyFlags & 0x102002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.likeImage, moreIconDrawable);
        }
        if ((dirtyFlags & 0x102020L) != 0) {
            this.likeImage.setVisibility(moreVisibility);
        }
        // countText carries both the like drawable and the like count, from bits 0x1 and 0x800.
        if ((dirtyFlags & 0x102001L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.countText, likeDrawable);
        }
        if ((dirtyFlags & 0x102800L) != 0) {
            TextViewBindingAdapter.setText(this.countText, likeNumberText);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View view) {
        // localize variables for thread safety
        com.obtavel.android.lookAround.bean.LookAroundPictureItem pictureItem = this.pictureItem;
        // Each field is copied once, so that a single click sees one consistent set of values even
        // if a setter runs at the same time.
        int position = this.position;
        com.obtavel.android.lookAround.vm.FollowViewModel followViewModel = this.followViewModel;
        com.obtavel.android.lookAround.vm.LookAroundOperationViewModel operationViewModel = this.operationViewModel;
        com.obtavel.android.lookAround.vm.CollectViewModel collectViewModel = this.collectViewModel;
        com.obtavel.android.lookAround.vm.ZanViewModel zanViewModel = this.zanViewModel;

        // sourceId is the id given to the PositionClickListener in the constructor. An id with no
        // case does nothing, and each case skips its call when the view model is still null.
        switch (sourceId) {
            // Id 1 belongs to pictureImage. It triggers the same call as id 2 from authorNameView,
            // so both views open the author's home.
            case 1: {
                if (operationViewModel != null) {
                    operationViewModel.openAuthorHome(view, pictureItem);
                }
                break;
            }
            case 2: {
                if (operationViewModel != null) {
                    operationViewModel.openAuthorHome(view, pictureItem);
                }
                break;
            }
            // Id 3 comes from likeText, the view whose background, text and visibility follow the
            // follow state.
            case 3: {
                if (followViewModel != null) {
                    followViewModel.onFollowClick(view, pictureItem);
                }
                break;
            }
            // Id 4 belongs to likeImage. It is the only action that also receives position, which
            // comes from the last setPosition call (0 if setPosition was never called).
            case 4: {
                if (operationViewModel != null) {
                    operationViewModel.onMoreClick(view, pictureItem, position);
                }
                break;
            }
            // Id 5 comes from bannerContainer, the view hidden or shown by goodListVisible.
            case 5: {
                if (operationViewModel != null) {
                    operationViewModel.openGoodsList(view, pictureItem);
                }
                break;
            }
            // Id 6 comes from collectImage.
            case 6: {
                if (operationViewModel != null) {
                    operationViewModel.shareItem(view, pictureItem);
                }
                break;
            }
            // Id 7 comes from descText, which shows the comment count.
            case 7: {
                if (operationViewModel != null) {
                    operationViewModel.openComments(view, pictureItem);
                }
                break;
            }
            // Id 8 comes from nameText, which shows the collect drawable and count.
            case 8: {
                if (collectViewModel != null) {
                    collectViewModel.onCollectClick(view, pictureItem);
                }
                break;
            }
            // Id 9 comes from countText, which shows the like drawable and like count. pictureItem
            // may be null here if no item was set.
            case 9: {
                if (zanViewModel != null) {
                    zanViewModel.onZanClick(view, pictureItem);
                }
                break;
            }
        }
    }
}
