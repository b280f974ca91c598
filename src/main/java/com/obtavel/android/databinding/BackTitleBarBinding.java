/*
 * Gives the pages that include the title bar typed access to its back icon, title text and right
 * icon, located by id inside the view handed to the constructor. Nothing is bound, so every hook
 * is empty.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.back_title_bar, the title bar that the report and route book pages
 * include. There is no bindable variable: the pages set the texts and click handlers themselves.
 */
public class BackTitleBarBinding extends ViewDataBinding {

    /**
     * The ids map to slots 1 to 3 in field order, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.right_button, 3);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView rightButton;

    public BackTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only a public constructor exists, so callers pass a root that is already inflated. The
        // array size 4 is the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BackTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no data object is watched.
        super(bindingComponent, root, 0);
        back = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        rightButton = (ImageView) bindings[3];
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
