/*
 * Binds a subject list item, made of a root RoundRelativeLayout and one TextView that shows the
 * SubjectItem's community name. setSubjectItem marks dirty bit 0x1 and requests a rebind, and
 * executeBindings then copies the name into the text view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class SubjectItemBinding2 extends EditContentCommunityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no includes and no id-only views, and both mapped slots (root 0, title 1) come
        // from binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RoundRelativeLayout roundLayout;

    /**
     * Bits: 0x1 item replaced, 0x2 full refresh.
     */
    private long dirtyFlags = -1L;

    public SubjectItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubjectItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.roundLayout = (RoundRelativeLayout) bindings[0];
        this.roundLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits fall in the 0x3 mask used by executeBindings, so this forces the name to
            // be reapplied.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the subjectItem variable id, and any other id is rejected.
        if (24 == variableId) {
            setSubjectItem((SubjectItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubjectItem(@Nullable SubjectItem SubjectItem) {
        this.mSubjectItem = SubjectItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubjectItem subjectItem = this.mSubjectItem;
        java.lang.String subjectItemCommunityName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the name null, so the title is set with null text.
                if (subjectItem != null) {
                    // read subjectItem.communityName
                    subjectItemCommunityName = subjectItem.getCommunityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text has not changed, so
            // rebinding the same name does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subjectItemCommunityName);
        }
    }
}
