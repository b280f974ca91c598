/*
 * Holds router_book's title bar, content container and location tips, with no variables or binding
 * expressions. The public constructor has the library map the tree into a four-slot array, with
 * the root at slot 0 and the three ids at slots 1 to 3. The private constructor wraps slot 1 in
 * its own BackTitleBarBinding and casts the other two. inflate builds the whole layout with no
 * parent, and every binding method is a no-op or returns false.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.router_book (RouterBookActivity): the title bar, the content's
 * container and the location tips above it. No expression is bound.
 */
public class RouterBookBinding extends ViewDataBinding {

    /**
     * Slot 1 is handed to a nested binding rather than cast, so it must hold the title bar's root
     * view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.location_tips, 3);
    }

    @NonNull
    public final BackTitleBarBinding titleBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout locationTips;

    public RouterBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RouterBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleBar = new BackTitleBarBinding(bindingComponent, (View) bindings[1]);
        container = (FrameLayout) bindings[2];
        locationTips = (LinearLayout) bindings[3];
        // Tags the root with this binding so it can be looked up later from the view.
        setRootTag(root);
    }

    @NonNull
    public static RouterBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view; the
        // default component is passed along.
        return (RouterBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.router_book, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty here, so no rebind is ever pending.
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
