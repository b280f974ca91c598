/*
 * Shows a scene or subject chip. setName and setChecked store their value and schedule a pass, and
 * executeBindings writes the name as the root's text and the checked flag as its selected state.
 * Several setter calls before the pass share one dirty flag, and the pass writes both values
 * together.
 */
package com.obtavel.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds R.layout.include_scene_position, one chip of the order editor's scene and subject rows:
 * its name, selected while it is the chosen one.
 */
public class IncludeScenePositionBinding extends ViewDataBinding {

    @Nullable
    private String name;
    private boolean checked;
    private boolean dirty = true;

    public IncludeScenePositionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    public void setName(@Nullable String name) {
        this.name = name;
        invalidateAll();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so name and checked are set only through their own setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // The root itself must be a TextView, or this cast throws ClassCastException; no child
        // views are looked up.
        TextView root = (TextView) getRoot();
        root.setText(name);
        root.setSelected(checked);
    }
}
