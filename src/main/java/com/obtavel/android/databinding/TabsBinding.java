/*
 * Binds a HotSaleTabViewModel's tab-select and page-change listeners to a sliding tab layout and a
 * ViewPager, and hosts an included header binding as titleBar. The header acts as a child:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * it, so it refreshes in the same pass. Dirty bit 1 marks a header change, 2 a new tab model and 4
 * a full rebind. Only bits 2 and 4 rebind the listeners.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.hotSale.viewmodel.HotSaleTabViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class TabsBinding extends HotSaleListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    private long dirtyFlags = -1L;

    static {
        // Eight binding slots, where the root at index 0 includes header_layout_binding and places
        // it at slot 3.
        includes = new ViewDataBinding.IncludedLayouts(8);
        String[] includeLayouts = new String[]{"header_layout_binding"};
        int[] includeIndexes = new int[]{3};
        int[] includeLayoutIds = new int[]{R.layout.header_layout_binding};
        includes.setIncludes(0, includeLayouts, includeIndexes, includeLayoutIds);
        viewsWithIds = new SparseIntArray();
        // Views with ids but no expressions fill slots 4 to 7.
        viewsWithIds.put(R.id.tabs_layout, 4);
        viewsWithIds.put(R.id.tabs_left, 5);
        viewsWithIds.put(R.id.tabs_right, 6);
        viewsWithIds.put(R.id.data_status, 7);
    }

    public TabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 1 is the number of tracked observable fields, here the header binding watched under
        // local id 0.
        super(bindingComponent, view, 1,
                (DataStatusView) objects[7], (HeaderLayoutBinding) objects[3],
                (SlidingTabLayout) objects[1], (RelativeLayout) objects[4],
                (ImageView) objects[5],
                (ImageView) objects[6],
                (ViewPager) objects[2]
        );

        // Makes the header a child of this binding, so a rebind it requests is routed through this
        // one.
        this.setContainedBinding(this.titleBar);
        this.mboundView0 = (RelativeLayout) objects[0];
        this.mboundView0.setTag((Object) null);
        this.tabLayout.setTag((Object) null);
        this.pager.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work if either this layout or the header has unbound changes.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeHeaderBinding((HeaderLayoutBinding) object, variableId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBinding(HeaderLayoutBinding HeaderBinding, int variableId) {
        // Only property id 0 sets the header bit. Returning true lets the base class schedule a
        // pass, and that pass updates no views of this layout, only the header's own bindings.
        if (variableId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsGet = 0L;
        synchronized (this) {
            dirtyFlagsGet = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HotSaleTabViewModel tabModelVariable = this.mTabModel;
        ViewPager.OnPageChangeListener tabModelPageChangeListenerGet = null;
        com.flyco.tablayout.listener.OnTabSelectListener tabModelTabSelectListenerGet = null;

        // Mask 6 covers a new tab model (2) or a full rebind (4), so a header-only change (1)
        // skips this. With no tab model both listeners are passed as null.
        if ((dirtyFlagsGet & 6L) != 0L && tabModelVariable != null) {
            tabModelTabSelectListenerGet = tabModelVariable.tabSelectListener;
            tabModelPageChangeListenerGet = tabModelVariable.pageChangeListener;
        }

        if ((dirtyFlagsGet & 6L) != 0L) {
            BindingAdapters.bindOnTabClick(this.tabLayout, tabModelTabSelectListenerGet);
            BindingAdapters.bindViewPagerChangeListener(this.pager, tabModelPageChangeListenerGet);
        }

        // Runs after this layout's own updates, so the header binds in the same pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 21 is the tab model's variable id, and other ids return false.
        if (21 == variableId) {
            this.setTabModel((HotSaleTabViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header uses the same lifecycle as this layout.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTabModel(@Nullable HotSaleTabViewModel Variable) {
        this.mTabModel = Variable;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

}
