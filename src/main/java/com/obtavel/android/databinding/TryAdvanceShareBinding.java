/*
 * Binds a share card layout to a PublicTryAdvanceShareModel set as variable 24, with no observable
 * fields. setModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the lock; if either is set, it reads seven string getters and pushes them to four
 * text views and three image views. A null model pushes null to all seven views.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.share.business.model.PublicTryAdvanceShareModel;
import com.obtavel.android.share.business.view.NormalArticleTimeView;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class TryAdvanceShareBinding extends PublicTryAdvanceLayoutBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots 8 to 14 are found by id, after the root at slot 0 and the tagged views at slots 1
        // to 7, giving the 15-entry array.
        sViewsWithIds.put(R.id.user_icon_layout, 8);
        sViewsWithIds.put(R.id.my_invitationCode, 9);
        sViewsWithIds.put(R.id.time_layout, 10);
        sViewsWithIds.put(R.id.day, 11);
        sViewsWithIds.put(R.id.month, 12);
        sViewsWithIds.put(R.id.year, 13);
        sViewsWithIds.put(R.id.tip_layout, 14);
    }

    public TryAdvanceShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TryAdvanceShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The arguments follow the parent constructor's parameter order, not slot order, which is
        // why slot 11 comes first.
        super(
                bindingComponent, root, 0,
                // day
                (TextView) bindings[11],
                (TextView) bindings[3],
                (ImageView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (RoundAngleImageView) bindings[4],
                // month
                (TextView) bindings[12],
                // my_invitationCode
                (TextView) bindings[9],
                // time_layout
                (NormalArticleTimeView) bindings[10],
                // tip_layout
                (RelativeLayout) bindings[14],
                (ImageView) bindings[1],
                // user_icon_layout
                (RoundRelativeLayout) bindings[8],
                (TextView) bindings[2],
                // year
                (TextView) bindings[13]
        );
        this.shareSource.setTag(null);
        this.coverImage.setTag(null);
        this.likeCount.setTag(null);
        this.commentCount.setTag(null);
        this.articleCover.setTag(null);
        // Slot 0 is not passed to the parent constructor, so the root layout is kept here.
        this.mboundView0 =  (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playIcon.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }
    @Override
    public void invalidateAll(){
        synchronized (this){
            // 0x2 lies inside mask 0x3, so the first executeBindings after construction fills
            // every view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // The parent is given a field count of 0, so no field is observed and there is never a
        // field change to handle.
        return false;
    }
    @Override
    public void setModel(@Nullable PublicTryAdvanceShareModel Model) {
        this.shareModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean value;
        // Id 24 matches what setModel passes to notifyPropertyChanged; any other id returns false.
        if (24 == variableId) {
            setModel((PublicTryAdvanceShareModel) object);
            value = true;
        } else {
            value = false;
        }
        return value;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PublicTryAdvanceShareModel model = this.shareModel;
        // Mask 0x3 is the setModel bit plus the invalidateAll bit. For example, setModel alone
        // gives 0x1 & 0x3 = 0x1, and all seven views are refreshed together.
        long modelDirty = dirtyFlags & 0x3L;
        String modelDescribe = null;
        String modelDownload;
        String modelInvitationCode;
        String modelExplain;
        String modelLogo;
        String modelPortrait;
        String modelUserName;
        // When the flags are clear or the model is null, every value is null; modelDescribe gets
        // its null from its declaration.
        if (modelDirty != 0L && model != null) {
            modelPortrait = model.getPortrait();
            modelDownload = model.getDownload();
            modelUserName = model.getUserName();
            modelInvitationCode = model.getInvitationCode();
            modelDescribe = model.getDescribe();
            modelExplain = model.getExplain();
            modelLogo = model.getLogo();
        } else {
            modelDownload = null;
            modelPortrait = null;
            modelLogo = null;
            modelInvitationCode = null;
            modelUserName = null;
            modelExplain = null;
        }
        // The three image views use different loaders: coverImage takes the download value as a
        // plain image, articleCover takes the logo as a round image, and playIcon takes the
        // portrait as a circle image. The text views receive the describe, explain, invitation
        // code and user name values.
        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(shareSource, modelDescribe);
            ImageBindingAdapter.loadImage(coverImage, modelDownload);
            TextViewBindingAdapter.setText(likeCount, modelExplain);
            TextViewBindingAdapter.setText(commentCount, modelInvitationCode);
            ImageBindingAdapter.loadRoundImage(this.articleCover, modelLogo);
            ImageBindingAdapter.loadCircleImage(this.playIcon, modelPortrait);
            TextViewBindingAdapter.setText(this.descText, modelUserName);
        }
}
}
