/*
 * Connects the personal home layout to PersonalMainHomeViewBinding and records rebind requests in
 * a flag word. The constructor collects the views that carry ids into an array. It passes them to
 * the superclass constructor in slot order and then invalidates the whole binding. setViewModel
 * stores the view model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings only
 * reads and clears those bits, so a rebind never changes a view here.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.view.NestedScrollLayout;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalHomeViewModel;
import com.obtavel.android.renew.news.ui.view.refresh.NewsRefreshHeaderSmart;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds personal_main_home_view: its views are found by their ids, named after the fields of
 * PersonalMainHomeViewBinding. The layout holds no binding expression, so a variable set here is
 * kept for the code that reads it; each set asks for a rebind.
 */
public class PersonalMainBinding extends PersonalMainHomeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the array slot that mapBindings fills. The casts in the private
        // constructor read the same slots, 1 to 13, in superclass parameter order, so an added id
        // must be added in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.data_status_view, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.refresh_header, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.nested_scroll_layout, 11);
        sViewsWithIds.put(R.id.text_view, 12);
        sViewsWithIds.put(R.id.divider_view, 13);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from creation until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public PersonalMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 for the root and slots 1 to 13 for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PersonalMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[1]
            , (DataStatusView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (NewsRefreshHeaderSmart) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (NestedScrollLayout) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because 0x2 means everything is stale, so a pending 0x1
            // adds nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so a generic setVariable call returns false even for the
        // view model; callers must use setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable PersonalHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x2 set, so a full invalidation is not narrowed.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a set that arrives after this block leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
