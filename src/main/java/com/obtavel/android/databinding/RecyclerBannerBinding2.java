/*
 * Binds a layout with an image view and a RecyclerViewBanner under a ConstraintLayout root, with
 * no variables or bound expressions. The constructor maps the views into a three-slot array, gives
 * the banner and the image view to the parent, keeps slot 0 as the root and requests a first
 * rebind through invalidateAll. The dirty-flag field only tracks whether that rebind is still
 * pending, and executeBindings clears it without changing any view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;

public class RecyclerBannerBinding2 extends RecommendItemBannerBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits start set, so the binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.iv_shadow, 1);
        viewsWithIds.put(R.id.banner, 2);
    }

    public RecyclerBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private RecyclerBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the banner from slot 2 first and the image view from slot 1 second, the
        // reverse of their slot order.
        super(bindingComponent, root, 0
            , (RecyclerViewBanner) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
