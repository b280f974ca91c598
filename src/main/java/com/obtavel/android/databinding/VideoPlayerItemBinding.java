/*
 * Holds the views of a small video control layout: a like area with its Lottie animation, a
 * thumbnail, a play button, a loading bar, progress and length texts, and a seek bar. Nothing in
 * it is bound to data. There are no variables or observed fields, and executeBindings only clears
 * its dirty bit, so callers drive every view directly.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;

public class VideoPlayerItemBinding extends SmallVideoControlLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // All ten child views are found by id into slots 1 to 10 of the 11-slot array; slot 0 is
        // the root FrameLayout.
        sViewsWithIds.put(R.id.ll_like, 1);
        sViewsWithIds.put(R.id.anim_like, 2);
        sViewsWithIds.put(R.id.iv_thumb, 3);
        sViewsWithIds.put(R.id.play_btn, 4);
        sViewsWithIds.put(R.id.loading_progress_bar, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.tv_diver, 7);
        sViewsWithIds.put(R.id.tv_video_length, 8);
        sViewsWithIds.put(R.id.ll_seek_bar_wrap, 9);
        sViewsWithIds.put(R.id.seekbar, 10);
    }
    @NonNull
    private final FrameLayout rootFrame;

    public VideoPlayerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideoPlayerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable-field slots are reserved, and the base class receives the views in its
        // own parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (ProgressBar) bindings[5]
                , (ImageView) bindings[4]
                , (SeekBar) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted without storing a value, because no view here reads a variable.
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates exist, so the pass just resets the bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
