/*
 * Wires login_guide_community_item's avatar image into LoginGuideCommunityItemBinding, and tracks
 * pending rebinds in one flag word of three bits. The public constructor maps the view tree into a
 * two-slot array, with the root at slot 0 and the avatar at slot 1. The private constructor fills
 * the field, tags the root and marks everything dirty. setCommunityItem sets bit 0x1,
 * setLoginGuideViewModel sets bit 0x2 and invalidateAll sets bit 0x4; each also schedules a
 * rebind, and executeBindings only reads and clears the word.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.login.vm.LoginGuideRecommentViewModel;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Binds login_guide_community_item: its views are found by their ids, named after the fields of
 * LoginGuideCommunityItemBinding. The layout holds no binding expression, so a variable set here
 * is kept for the code that reads it; each set asks for a rebind.
 */
public class RecommendCommunityBinding extends LoginGuideCommunityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
    }

    /**
     * All bits are set at start, so hasPendingBindings reports true until the first pass clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public RecommendCommunityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecommendCommunityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundAngleImageView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can look it up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the word with 0x4 alone, dropping any 0x1 or 0x2 bit a setter left; the
            // word is still non-zero, so a pass stays pending.
            mDirtyFlags = 0x4L;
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
        // Returns false for every id, so generic variable setting has no effect; the two typed
        // setters are the way in.
        return false;
    }

    @Override
    public void setCommunityItem(@Nullable CommunityItem communityItem) {
        this.communityItem = communityItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoginGuideViewModel(@Nullable LoginGuideRecommentViewModel loginGuideViewModel) {
        this.loginGuideViewModel = loginGuideViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, so a setter running at the same time sets
        // its bit on the fresh word and asks for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
