/*
 * Binds a layout of text views for counts and their labels, plus one RoundTextView, to typed
 * fields on the superclass; it declares no data variables. The public constructor maps the root
 * view tree into a 13-slot array (slot 0 is the root, slots 1 to 12 come from the id table) and
 * passes the child views to the superclass in that class's parameter order. The dirty flag only
 * records whether a rebind is pending: executeBindings clears it and writes nothing to any view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class KnowledgeStatsBinding extends UserCreatorAccountDialogBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RoundRelativeLayout mRoot;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; every slot must stay below the
        // array size of 13 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_title, 1);
        sViewsWithIds.put(R.id.works_number, 2);
        sViewsWithIds.put(R.id.works_number_info, 3);
        sViewsWithIds.put(R.id.read_number, 4);
        sViewsWithIds.put(R.id.read_number_info, 5);
        sViewsWithIds.put(R.id.play_number, 6);
        sViewsWithIds.put(R.id.play_number_info, 7);
        sViewsWithIds.put(R.id.zan_number, 8);
        sViewsWithIds.put(R.id.zan_number_info, 9);
        sViewsWithIds.put(R.id.comment_number, 10);
        sViewsWithIds.put(R.id.comment_info, 11);
        sViewsWithIds.put(R.id.know, 12);
    }

    public KnowledgeStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the 12 ids in the table, so adding an id to the table means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private KnowledgeStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameters: slot 11 (R.id.comment_info)
        // is the first view argument, and slot 12 (R.id.know) is the third and is cast to
        // RoundTextView.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (RoundTextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mRoot = (RoundRelativeLayout) bindings[0];
        // Clears the tag on the root view that the mapping step read.
        this.mRoot.setTag(null);

        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit; any non-zero value makes hasPendingBindings report true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted and true is returned without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view content is written.
            mDirtyFlags = 0;
        }
    }

}
