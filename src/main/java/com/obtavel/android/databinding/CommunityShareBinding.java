/*
 * Binds a share card layout of seventeen views with no bound expressions, so nothing is observed.
 * executeBindings only clears the dirty mask and forwards to the binding of a ViewStub once that
 * stub has been inflated. The constructor maps the views from their ids, wraps slot 14 in a
 * ViewStubProxy tied to this binding, and invalidates to schedule the first pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;

public class CommunityShareBinding extends FragmentCommunityAdvanceLayoutBinding {

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll then narrows it to bit 0x1, the only bit this class uses.
     */
    private long mDirtyFlags = -1L;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 each come from a view id; slot 0 is taken by the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.guide_text, 3);
        sViewsWithIds.put(R.id.back_img, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.describle, 7);
        sViewsWithIds.put(R.id.num, 8);
        sViewsWithIds.put(R.id.ll_people, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.qr_code_wx, 11);
        sViewsWithIds.put(R.id.qr_code_default, 12);
        sViewsWithIds.put(R.id.temp1, 13);
        sViewsWithIds.put(R.id.time, 14);
        sViewsWithIds.put(R.id.img_community, 15);
        sViewsWithIds.put(R.id.slogan, 16);
    }

    public CommunityShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 must cover slot 0 plus the sixteen id slots. Reading index 16 needs an array of
        // length 17, so a smaller count would leave the private constructor reading past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
            // The stub's binding runs only when stubProxy.getBinding() is non-null; otherwise there is
            // nothing to bind.
            if (this.stubProxy.getBinding() != null) {
                executeBindingsOn(stubProxy.getBinding());
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed as local field count means no LiveData or observable is registered, so no
        // field change arrives to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private CommunityShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 is a ViewStub, so it is wrapped in a ViewStubProxy that can later inflate it and
        // expose the inflated binding through getBinding.
        super(bindingComponent, root, 0
                , (RoundAngleImageView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (RoundAngleImageView) bindings[15]
                , (View) bindings[10]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , new ViewStubProxy((ViewStub) bindings[14])
                , (TextView) bindings[6]
        );
        this.footer.setTag(null);
        // Linking the proxy to this binding lets an inflated stub's binding run as part of this
        // one, which executeBindings relies on.
        this.stubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

}
