/*
 * Concrete binding for the camera layout, which has no variables or observed fields. It finds the
 * views by id once and hands them to CameraBinding. It keeps only a dirty-flag word, so the
 * framework's rebind cycle can run and then report that nothing is pending.
 */
package com.obtavel.android.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class CameraBindingImpl extends CameraBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these run 1 to 7, and the private constructor reads them back by the same numbers.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.camera_view, 1);
        viewsWithIds.put(R.id.flash_view, 2);
        viewsWithIds.put(R.id.switch_button, 3);
        viewsWithIds.put(R.id.time_text, 4);
        viewsWithIds.put(R.id.record_button, 5);
        viewsWithIds.put(R.id.focus_view, 6);
        viewsWithIds.put(R.id.container, 7);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public CameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending until executeBindings runs.
            dirtyFlags = 1;


        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (com.obtavel.android.video.widget.CameraView) bindings[1], (com.obtavel.android.video.widget.FocusImageView) bindings[6], (android.widget.FrameLayout) bindings[7], (android.widget.TextView) bindings[4], (com.obtavel.android.video.widget.RecordButtonView) bindings[5], (ImageView) bindings[3]);
        // Starts with all bits set. invalidateAll below replaces that with 1 and requests the
        // first rebind.
        dirtyFlags = -1;
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag so setRootTag can record this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
