/*
 * Binds one small-video card from a SmallVideoBean. setSmallVideo sets bit 0 and schedules a
 * rebind. executeBindings then copies the title, cover URLs, play count, author picture and author
 * name into the views. It also points a cached VideoUserClickListener at the bean, so taps on
 * playIcon reach onUserClick. A PositionClickListener made in the constructor is attached to
 * contentLayout only on a full rebind, and it routes taps through onItemClick to the bean's
 * onClick.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.model.articlebean.SmallVideoBean;
import com.obtavel.android.ui.click.PositionClickListener;

public class SmallVideoItemBinding extends ItemRecommSmallVideo760LayoutBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id. mapBindings finds all seven views by tag, in slots 0 to 6.
        sViewsWithIds = null;
    }

    // views
    @Nullable
    private final View.OnClickListener mCallback3;
    // variables
    private VideoUserClickListener mVideoUserClickAndroidViewViewOnClickListener;
    /**
     * Bit 0 means a new bean and bit 1 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SmallVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    private SmallVideoItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 0, the card's root, is passed to the parent along with the other six views, so this
        // class keeps no separate root field.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[3],
                (com.obtavel.android.util.image.RoundAngleImageView) bindings[2],
                (android.widget.TextView) bindings[6],
                (android.widget.RelativeLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[0],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[5]
        );
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.durationText.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.playIcon.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Only id 51 is accepted; any other id returns false and is ignored.
        if (51 == variableId) {
            setSmallVideo((SmallVideoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSmallVideo(@Nullable SmallVideoBean SmallVideo) {
        this.smallVideo = SmallVideo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String _field_SmallVideoStitle = null;
        SmallVideoBean _const_SmallVideo = smallVideo;
        String _field_SmallVideoPlayCount = null;
        String[] _field_SmallVideoImgUrl = null;
        String _field_SmallVideoAuthorPic = null;
        String _field_SmallVideoAuthor = null;
        VideoUserClickListener _const_VideoUserClickListener = null;

        // With a null bean this block is skipped and every local stays null. The texts are
        // cleared, both image adapters receive null, and playIcon loses its click listener.
        if ((dirtyFlags & 0x3L) != 0 && _const_SmallVideo != null) {
            // read smallVideo.stitle
            _field_SmallVideoStitle = _const_SmallVideo.getStitle();
            // smallVideo::onUserClick
            if (mVideoUserClickAndroidViewViewOnClickListener == null) {
                mVideoUserClickAndroidViewViewOnClickListener = new VideoUserClickListener();
            }
            // setVideo retargets the cached listener. It returns null for a null bean, so the
            // listener is never installed with nothing to call.
            _const_VideoUserClickListener = mVideoUserClickAndroidViewViewOnClickListener.setVideo(_const_SmallVideo);
            // read smallVideo.imgUrl
            _field_SmallVideoImgUrl = _const_SmallVideo.getImgUrl();
            // read smallVideo.author
            _field_SmallVideoAuthor = _const_SmallVideo.getAuthor();
            // read smallVideo.playCount
            _field_SmallVideoPlayCount = _const_SmallVideo.getPlayCount();
            // read smallVideo.authorPic
            _field_SmallVideoAuthorPic = _const_SmallVideo.getAuthorPic();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, _field_SmallVideoStitle);
            // The whole imgUrl array goes to loadGifImage, not a single URL.
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadGifImage(this.coverImage, _field_SmallVideoImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, _field_SmallVideoPlayCount);
            com.obtavel.android.util.BindingAdapters.bindRoundImageUrl(this.playIcon, _field_SmallVideoAuthorPic);
            // playIcon carries both the author picture and the user-click listener.
            this.playIcon.setOnClickListener(_const_VideoUserClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, _field_SmallVideoAuthor);
        }
        // The content callback never changes, so it is reattached only on a full rebind (bit 1).
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg0) {
        // The position is not used. The bean is read once, so the null check and the call use the
        // same value.
        SmallVideoBean _const_SmallVideo = smallVideo;
        // smallVideo != null
        boolean _const_SmallVideoJavaLangObjectNull = false;



        _const_SmallVideoJavaLangObjectNull = (_const_SmallVideo) != (null);
        if (_const_SmallVideoJavaLangObjectNull) {


            _const_SmallVideo.onClick(callbackArg0);
        }
    }
    public static class VideoUserClickListener implements View.OnClickListener {
        private SmallVideoBean value;

        public VideoUserClickListener setVideo(SmallVideoBean value) {
            this.value = value;
            // A null bean gives a null return, which keeps onClick from calling onUserClick on
            // null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUserClick(arg0);
        }
    }
}
