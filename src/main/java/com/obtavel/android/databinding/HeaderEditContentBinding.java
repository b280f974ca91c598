/*
 * Binds a header-edit layout made of an EditText, two TextViews, a RoundRelativeLayout and an
 * included header_layout_binding toolbar, and holds an EditIntroViewModel that no binding
 * expression reads. executeBindings only clears the flags and runs the toolbar's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the
 * toolbar, so this binding and its child stay in step.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class HeaderEditContentBinding extends ActivityJianjieViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout headerContainer;

    public HeaderEditContentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: 0 the root layout, 1 the header container, 2 the included toolbar, and 3 to
        // 6 the views listed by id in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderEditContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (local id 0) is reserved for the included toolbar binding. The casts
        // pick the EditText from slot 4, the toolbar from 2, the round layout from 3 and the
        // TextViews from 6 and 5.
        super(bindingComponent, root, 1
            , (EditText) bindings[4]
            , (com.obtavel.android.databinding.HeaderLayoutBinding) bindings[2]
            , (RoundRelativeLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Makes the toolbar binding a child of this one, so rebinds it requests are driven through
        // this binding.
        setContainedBinding(this.toolbar);
        // The root and header container are kept in private fields of this class rather than in
        // the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerContainer = (android.widget.RelativeLayout) bindings[1];
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit and also invalidates the toolbar, so both rebind on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 73 is accepted; any other id returns false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.personal.personalmain.viewmodel.EditIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.personal.personalmain.viewmodel.EditIntroViewModel ViewModel) {
        // Only stores the model: it sets no dirty bit and sends no notification, since no binding
        // here reads from it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included toolbar binding; other ids cause no rebind.
                return onChangeHeader((com.obtavel.android.databinding.HeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.obtavel.android.databinding.HeaderLayoutBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the toolbar change; executeBindings clears this bit along with the
                    // rest without reading it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work in a pass: the toolbar's pending bindings run inside this binding's pass.
        executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // The size 7 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include named header_layout_binding sits inside the view in slot 1 (the header
        // container), and its binding is stored in slot 2.
        sIncludes.setIncludes(
            1
            , new String[] {"header_layout_binding"}
            , new int[] {2}
            , new int[] {R.layout.header_layout_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id and placed in slots 3 to 6.
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.edit_content, 4);
        sViewsWithIds.put(R.id.tv_content_tips, 5);
        sViewsWithIds.put(R.id.tv_content_num, 6);
    }
}
