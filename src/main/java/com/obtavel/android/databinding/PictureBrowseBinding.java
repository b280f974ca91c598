/*
 * Binds one picture-article list item from a PictureBrowseBean: a single image, a row of up to
 * three more images, text fields and a click handler on the container. setPictureBean stores the
 * bean, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under a lock. On either bit it reads every bean field and pushes all of them
 * into the views. listStyle is passed to BindingAdapters helpers that set the single image's
 * visibility, the image row's visibility and commentText's max lines.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundAngleImageView;

import java.util.List;

public class PictureBrowseBinding extends ItemNewPictureArticleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view is found by a binding tag, so no id map is needed. The slots run from 0 to
     * 9, with the container at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private PictureBrowseClickListener pictureBrowseListener;

    public PictureBrowseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PictureBrowseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundAngleImageView) bindings[9]
            , (LinearLayout) bindings[2]
            , (RoundAngleImageView) bindings[3]
            , (RoundAngleImageView) bindings[4]
            , (RoundAngleImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.firstImage.setTag(null);
        this.imagesLayout.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 40 is the generated id for pictureBean; any other id returns false.
        if (40 == variableId) {
            setPictureBean((PictureBrowseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPictureBean(@Nullable PictureBrowseBean PictureBean) {
        this.pictureBean = PictureBean;
        synchronized(this) {
            // Bit 0x1 matches mask 0x3, so a new bean rebinds every view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pictureBeanTopSite = null;
        List<java.lang.String> pictureBeanPics = null;
        java.lang.String pictureBeanImgsrc = null;
        PictureBrowseClickListener pictureBrowseListenerBindPictureBean = null;
        java.lang.String pictureBeanComment_num = null;
        PictureBrowseBean pictureBean = this.pictureBean;
        java.lang.String pictureBeanListStyle = null;
        java.lang.String pictureBeanStitle = null;
        java.lang.String pictureBeanSdateTo = null;
        java.lang.String pictureBeanPics0 = null;
        java.lang.String pictureBeanPics1 = null;
        java.lang.String pictureBeanPics2 = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (pictureBean != null) {
                    // read pictureBean.topSite
                    pictureBeanTopSite = pictureBean.getTopSite();
                    // read pictureBean.pics
                    pictureBeanPics = pictureBean.getPics();
                    // read pictureBean.imgsrc
                    pictureBeanImgsrc = pictureBean.getImgsrc();
                    // read pictureBean.comment_num
                    pictureBeanComment_num = pictureBean.getComment_num();
                    // read pictureBean.listStyle
                    pictureBeanListStyle = pictureBean.getListStyle();
                    // read pictureBean.stitle
                    pictureBeanStitle = pictureBean.getStitle();
                    // read pictureBean.sdateTo
                    pictureBeanSdateTo = pictureBean.getSdateTo();

                    // The listener is only made and bound for a non-null bean. Otherwise the local
                    // stays null and the container's click listener is cleared below.
                    if(pictureBrowseListener == null){
                        pictureBrowseListener = new PictureBrowseClickListener();
                    }
                    pictureBrowseListenerBindPictureBean = pictureBrowseListener.bind(pictureBean);
                }


                // getFromList returns null for an index past the end of the list. A pics list with
                // one entry therefore fills secondImage and gives thirdImage and fourthImage null
                // URLs.
                if (pictureBeanPics != null) {
                    // read pictureBean.pics[2]
                    pictureBeanPics2 = getFromList(pictureBeanPics, 2);
                    // read pictureBean.pics[1]
                    pictureBeanPics1 = getFromList(pictureBeanPics, 1);
                    // read pictureBean.pics[0]
                    pictureBeanPics0 = getFromList(pictureBeanPics, 0);
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            // firstImage loads imgsrc, while secondImage to fourthImage load pics[0] to pics[2];
            // which of them show is left to the two visibility helpers that read listStyle.
            ImageBindingAdapter.loadRoundImage(this.firstImage, pictureBeanImgsrc);
            BindingAdapters.bindSingleVisible(this.firstImage, pictureBeanListStyle);
            BindingAdapters.bindMultiVisible(this.imagesLayout, pictureBeanListStyle);
            ImageBindingAdapter.loadRoundImage(this.secondImage, pictureBeanPics0);
            ImageBindingAdapter.loadRoundImage(this.thirdImage, pictureBeanPics1);
            ImageBindingAdapter.loadRoundImage(this.fourthImage, pictureBeanPics2);
            this.container.setOnClickListener(pictureBrowseListenerBindPictureBean);
            // titleText gets topSite along with the fixed arguments "6" and null, and bindNewsTag
            // applies them.
            BindingAdapters.bindNewsTag(this.titleText, pictureBeanTopSite, "6", null);
            // sourceText shows comment_num and timeText shows sdateTo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, pictureBeanComment_num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, pictureBeanSdateTo);
            // Max lines is applied before the stitle text is set on the same view.
            BindingAdapters.bindMaxLines(this.commentText, pictureBeanListStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, pictureBeanStitle);
        }
    }
    // Listener Stub Implementations
    public static class PictureBrowseClickListener implements android.view.View.OnClickListener{
        private PictureBrowseBean value;
            /**
             * Returns null for a null bean, so no listener without a target is installed.
             */
            public PictureBrowseClickListener bind(PictureBrowseBean value) {
                this.value = value;
                return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the click, with the clicked view, to the bean's own onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
