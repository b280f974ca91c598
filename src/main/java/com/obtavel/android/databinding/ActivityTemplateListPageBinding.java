/*
 * Binds the template list page: a root LinearLayout, an included title bar layout with its own
 * binding, and two frame containers. sIncludes tells mapBindings to bind the
 * template_list_title_bar include found under the root and store that binding in slot 1. The id
 * table puts the two frames in slots 2 and 3. The constructor then links the included binding as a
 * contained one. No variables exist, so the hooks are empty.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.activity_template_list_page (TemplateListActivity), with the title
 * bar (template_list_title_bar) as top. There is no bindable variable.
 */
public class ActivityTemplateListPageBinding extends ViewDataBinding {

    /**
     * Sized 4 to match the binding array, and records which includes sit under which slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Under the view in slot 0, the include named template_list_title_bar goes to slot 1 and
        // is bound with R.layout.template_list_title_bar. Slot 1 therefore holds a binding object
        // rather than a view.
        sIncludes.setIncludes(0, new String[]{"template_list_title_bar"}, new int[]{1},
                new int[]{R.layout.template_list_title_bar});
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.fl_container, 3);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TemplateListTitleBarBinding top;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final FrameLayout flContainer;

    public ActivityTemplateListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTemplateListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, so the root view must be a LinearLayout.
        container = (LinearLayout) bindings[0];
        top = (TemplateListTitleBarBinding) bindings[1];
        // Registers top as contained in this binding, so top's pending bindings run when this
        // binding executes its own.
        setContainedBinding(top);
        contentLayout = (FrameLayout) bindings[2];
        flContainer = (FrameLayout) bindings[3];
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
