/*
 * Holds the four views of a title bar layout, the root relative layout, a back image and two
 * texts, cast from the array mapBindings fills. No variable, dirty flag or observed field exists,
 * so every rebind hook here is empty and hasPendingBindings is always false.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.template_list_title_bar, the template list page's title bar. There
 * is no bindable variable: TemplateListActivity sets the views itself.
 */
public class TemplateListTitleBarBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        // Each value is a slot in the bindings array; the root takes slot 0, so four slots are
        // requested below.
        sViewsWithIds.put(R.id.title_show_rq, 3);
    }

    @NonNull
    public final RelativeLayout titleContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleShowRq;

    public TemplateListTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means the layout holds no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TemplateListTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root view that mapBindings started from.
        titleContainer = (RelativeLayout) bindings[0];
        ivBack = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        titleShowRq = (TextView) bindings[3];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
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
