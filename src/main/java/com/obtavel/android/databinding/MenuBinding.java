/*
 * Binds a CommunityListBean's category name into the title text of a community list menu row, the
 * row's only bound value. setCommunityItem, or setVariable with id 6, sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings clears the bits under the lock and writes the name
 * when either bit is present.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.widget.roundview.RoundTextView;

public class MenuBinding extends ItemCommunityListLeftBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    private long dirtyFlags = -1L;

    static {
        // Maps views that have ids but no expressions to their slots in the bindings array, so the
        // superclass can expose them.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_menu, 2);
        viewsWithIds.put(R.id.view_red, 3);
    }

    public MenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Uses four slots: 0 is the root, 1 is the title, and 2 and 3 come from the id table
        // above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0,
                (TextView) objects[1],
                (LinearLayout) objects[2],
                (RoundTextView) objects[3]
        );

        this.titleText.setTag((Object) null);
        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind, and the constructor's call replaces the initial all-ones
            // value with it.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsGet = 0L;
        synchronized (this) {
            dirtyFlagsGet = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CommunityListBean communityItemVariable = this.mCommunityItem;
        String communityItemCateNameGet = null;

        // Mask 3 matches a new item (1) or a full rebind (2). A null item leaves the name null,
        // which clears the title text.
        if ((dirtyFlagsGet & 3L) != 0L && communityItemVariable != null) {
            communityItemCateNameGet = communityItemVariable.getCateName();
        }


        if ((dirtyFlagsGet & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, communityItemCateNameGet);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 6 return false, telling the caller this binding has no such variable.
        if (6 == variableId) {
            this.setCommunityItem((CommunityListBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCommunityItem(@Nullable CommunityListBean Variable) {
        this.mCommunityItem = Variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
