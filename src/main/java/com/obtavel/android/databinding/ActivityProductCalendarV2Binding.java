/*
 * Binds the product calendar page's title bar, placeholder view and fragment container to typed
 * fields, and the page fills the container itself. The constructor maps three ids into slots 1 to
 * 3, clears the plain tag on the root, and then tags the root with this binding. inflate defers to
 * DataBindingUtil, which builds the binding through the app's registered binder mapper.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obtavel.android.searchnew.ui.CommonTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Holds the views of R.layout.activity_product_calendar_v2 (ProductCalendarV2Activity): the title bar
 * and the calendar page's container, which the page fills itself; no expression is bound.
 */
public class ActivityProductCalendarV2Binding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctb_title, 1);
        sViewsWithIds.put(R.id.placeholder_view, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    @NonNull
    public final CommonTitleBar ctbTitle;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final FrameLayout fragmentContainer;

    public ActivityProductCalendarV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the root and one for each id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityProductCalendarV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ctbTitle = (CommonTitleBar) bindings[1];
        placeholderView = (View) bindings[2];
        fragmentContainer = (FrameLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root's plain tag was cleared just before this call, and setRootTag stores the
        // binding under its own tag key. The view's ordinary tag is therefore left null.
        setRootTag(root);
    }

    @NonNull
    public static ActivityProductCalendarV2Binding inflate(@NonNull LayoutInflater inflater) {
        // The generic return type of DataBindingUtil.inflate is inferred as this class here. The
        // view has no parent and is not attached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_product_calendar_v2, null, false);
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
