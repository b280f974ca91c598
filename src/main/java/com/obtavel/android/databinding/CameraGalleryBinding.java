/*
 * Turns a layout with a camera and a gallery into typed view fields. The root RelativeLayout is
 * kept here, and the other nine views are passed to MultiMediaActivityBinding. The constructor
 * maps the view tree once with mapBindings and gives slots 1 to 9 to the superclass in a fixed
 * order. It then marks the binding dirty. No data variables are bound, so a rebind pass only
 * clears the single dirty flag.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.hbzhou.open.flowcamera.CustomCameraView;
import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class CameraGalleryBinding extends MultiMediaActivityBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public CameraGalleryBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @androidx.annotation.NonNull View root) {
        // The size 10 covers slot 0 for the root plus the nine ids registered in the static block,
        // so every index cast below must stay under 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CameraGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example, slot 2
        // is registered for R.id.flowCamera and is passed first as the CustomCameraView, so
        // reordering these lines changes which view lands in which field.
        super(bindingComponent, root, 0
                , (CustomCameraView) bindings[2]
                , (RecyclerView) bindings[6]
                , (FrameLayout) bindings[1]
                , (RoundTextView) bindings[9]
                , (TextView) bindings[8]
                , (RoundLinearLayout) bindings[5]
                , (RelativeLayout) bindings[7]
                , (CommonTabLayout) bindings[4]
                , (RoundRelativeLayout) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in the mapping, and hasPendingBindings reports true while
            // it is set.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read from data, so the pass only resets the flags, and hasPendingBindings
        // returns false again afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        // Each id is paired with its index in the array from mapBindings, and these indices must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_list, 1);
        sViewsWithIds.put(R.id.flowCamera, 2);
        sViewsWithIds.put(R.id.tab_par_layout, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.select_pic_number_layout, 5);
        sViewsWithIds.put(R.id.gallery_view, 6);
        sViewsWithIds.put(R.id.select_tip, 7);
        sViewsWithIds.put(R.id.select_pic_number, 8);
        sViewsWithIds.put(R.id.next, 9);
    }
}
