/*
 * Gives ChooseTopicActivity typed access to its search bar and two lists, found by id once at
 * construction. With no variables, every binding hook is a no-op.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.CommonSearchBarView;

/** Binds R.layout.activity_recommend_layout, the topic chooser (ChooseTopicActivity). */
public class ChooseTopicBinding extends ViewDataBinding {

    /**
     * searchBar, cateListView and searchListView take slots 1, 2 and 3, and slot 0 is reserved for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBar, 1);
        sViewsWithIds.put(R.id.cateListView, 2);
        sViewsWithIds.put(R.id.searchListView, 3);
    }

    @NonNull
    public final CommonSearchBarView searchBar;
    @NonNull
    public final RecyclerView cateListView;
    @NonNull
    public final RecyclerView searchListView;

    public ChooseTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 4-slot array. The public constructor
        // takes a view inflated elsewhere, because no inflate method is defined here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChooseTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.searchBar = (CommonSearchBarView) bindings[1];
        this.cateListView = (RecyclerView) bindings[2];
        this.searchListView = (RecyclerView) bindings[3];
        // Lets DataBindingUtil.getBinding return this binding when given the root view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false because nothing is ever queued for executeBindings.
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
