/*
 * Gives AskGuideActivity typed access to its one button, found by id when the layout is inflated.
 * With no variables or expressions, every binding hook is a no-op and the field never changes
 * after construction.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.ask_guide (AskGuideActivity): the button that goes on to the publish
 * menu. There is no bindable variable.
 */
public class AskGuideBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the button takes slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ask_button, 1);
    }

    @NonNull
    public final TextView askButton;

    public AskGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root slot plus one id-mapped view. mapBindings walks the tree
        // under root and puts each view whose id is listed at that id's index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AskGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        askButton = (TextView) bindings[1];
        setRootTag(root);
    }

    @NonNull
    public static AskGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's own layout parameters from the XML
        // are not applied until a caller attaches the view.
        return new AskGuideBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.ask_guide, null, false));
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
