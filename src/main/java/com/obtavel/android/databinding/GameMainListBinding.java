/*
 * Gives typed access to the game list page's views. The root itself serves as the drawer layout,
 * and the filter tab is wrapped in its own binding object. The constructor maps the view tree
 * once, and every binding hook does nothing, so no pass ever changes a view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.game_main_list_layout (GameMainListActivity). The page drives the
 * views itself; no expression is bound, and its viewModel variable (id 73) is not kept.
 */
public class GameMainListBinding extends ViewDataBinding {

    /**
     * Slots 1 to 10 follow the order of the fields below, and slot 0 is the root, giving the 11
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.filter_tab, 2);
        sViewsWithIds.put(R.id.quick_filter_layout, 3);
        sViewsWithIds.put(R.id.topic_view, 4);
        sViewsWithIds.put(R.id.quick_filter_container, 5);
        sViewsWithIds.put(R.id.manu_list_layout, 6);
        sViewsWithIds.put(R.id.topic_layout, 7);
        sViewsWithIds.put(R.id.count_text, 8);
        sViewsWithIds.put(R.id.count_layout, 9);
        sViewsWithIds.put(R.id.count_loading_view, 10);
    }

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView back;
    @NonNull
    public final FilterTabLayoutBinding filterTab;
    @NonNull
    public final LinearLayout quickFilterLayout;
    @NonNull
    public final TextView topicView;
    @NonNull
    public final LinearLayout quickFilterContainer;
    @NonNull
    public final LinearLayout manuListLayout;
    @NonNull
    public final LinearLayout topicLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout countLayout;
    @NonNull
    public final ContentLoadingProgressBar countLoadingView;

    public GameMainListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private GameMainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, as no LiveData or observable is registered.
        super(bindingComponent, root, 0);
        // The root view in slot 0 is cast to DrawerLayout, so the layout's top element must be
        // one.
        drawerLayout = (DrawerLayout) bindings[0];
        back = (ImageView) bindings[1];
        // The filter tab view gets a new FilterTabLayoutBinding built over it here with the same
        // binding component, rather than a binding produced by mapBindings.
        filterTab = new FilterTabLayoutBinding(bindingComponent, (View) bindings[2]);
        quickFilterLayout = (LinearLayout) bindings[3];
        topicView = (TextView) bindings[4];
        quickFilterContainer = (LinearLayout) bindings[5];
        manuListLayout = (LinearLayout) bindings[6];
        topicLayout = (LinearLayout) bindings[7];
        countText = (TextView) bindings[8];
        countLayout = (LinearLayout) bindings[9];
        countLoadingView = (ContentLoadingProgressBar) bindings[10];
        // Tags the root with this binding so DataBindingUtil.getBinding can return it.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports id 73 as handled, so a caller setting it sees success, but the value is dropped;
        // any other id returns false.
        return 73 == variableId;
    }

    /**
     * Nothing is bound, so there is no pass to request.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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
