/*
 * Holds the view references for a share poster layout through the Android data binding library,
 * with no variables and no binding expressions. Twenty child views are located by id and passed to
 * the parent by index, and one of them is a ViewStub wrapped in a ViewStubProxy. The only work
 * done in executeBindings is clearing the dirty flag and, once the stub has been inflated with its
 * own binding, running that nested binding's pending work in the same pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class SharePosterBinding extends FragmentSubjectAdvanceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The only bit in use is 0x1, which means a full rebind.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All twenty ids map to indices 1 to 20 and the root takes index 0; because no view has an
        // expression, every one is found by id.
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.guide_text, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
        sViewsWithIds.put(R.id.tv_discuss, 8);
        sViewsWithIds.put(R.id.describle, 9);
        sViewsWithIds.put(R.id.ll_pic, 10);
        sViewsWithIds.put(R.id.multi_img1, 11);
        sViewsWithIds.put(R.id.multi_img2, 12);
        sViewsWithIds.put(R.id.multi_img3, 13);
        sViewsWithIds.put(R.id.multi_img4, 14);
        sViewsWithIds.put(R.id.multi_img5, 15);
        sViewsWithIds.put(R.id.qr_code_wx, 16);
        sViewsWithIds.put(R.id.qr_code_default, 17);
        sViewsWithIds.put(R.id.temp1, 18);
        sViewsWithIds.put(R.id.time, 19);
        sViewsWithIds.put(R.id.slogan, 20);
    }
    
    public SharePosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the twenty ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SharePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[11]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[12]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[13]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[14]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[19])
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Only footerLayout has its tag cleared here.
        this.footerLayout.setTag(null);
        // Linking the proxy to this binding lets the stub's inflated layout, if it has a binding,
        // be tied to and refreshed through this one.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Every id is accepted and nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flag.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated into a layout that has a binding, so
        // the nested pass is skipped before then.
        if (stubProxy.getBinding()!= null) {
            ViewDataBinding.executeBindingsOn(stubProxy.getBinding());
        }
    }
}
