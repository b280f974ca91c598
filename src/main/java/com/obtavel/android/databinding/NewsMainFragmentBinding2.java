/*
 * Binds the news main fragment layout, together with two included child bindings, to a
 * NewsChannelPage (variable 22) and a NewsTopViewModel (variable 57). Each setter and each
 * observed change ORs a bit into mDirtyFlags: 0x1 for the handler's TopTitle field, 0x2 for the
 * top bar binding, 0x4 for the channel page and 0x8 for the handler, while invalidateAll sets
 * 0x10. executeBindings takes and clears these bits under the lock, then uses masks to choose what
 * to update. The click listeners and pager adapter follow the channel page; the publish icon and
 * the child item follow the handler. The child bindings are invalidated, given the lifecycle owner
 * and executed along with this one.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;
import com.obtavel.android.util.BindingAdapters;

public class NewsMainFragmentBinding2 extends FragmentNewsMainLayout750Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // listeners
    private NewsMainFragmentBinding2.CsgSearchClickHandler mCsgClickListener;
    /**
     * Like the other two handler fields, this one is created on the first rebind that has a
     * non-null channel page. After that it is reused and retargeted through setViewModel.
     */
    private NewsMainFragmentBinding2.ActiveClickHandler mActiveClickListener;
    private NewsMainFragmentBinding2.MainTabClickHandler mMainTabClickListener;
    /**
     * All bits are set until the constructor's invalidateAll overwrites them with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Child binding for the renews_top_layout include at slot 11; executeBindings passes the page
     * handler to it through setItem.
     */
    @Nullable
    private final RenewsTopBinding mboundView111;

    static {
        // The view at slot 2 hosts the csg_search_top_layout include, whose binding goes to slot
        // 10. The view at slot 5 hosts renews_top_layout, whose binding goes to slot 11.
        sIncludes.setIncludes(2,
                new String[]{"csg_search_top_layout"},
                new int[]{10},
                new int[]{R.layout.csg_search_top_layout});
        sIncludes.setIncludes(5,
                new String[]{"renews_top_layout"},
                new int[]{11},
                new int[]{R.layout.renews_top_layout});
        // Slots 12 to 16 are views found by id. Together with slots 0 to 11 (the root, the tagged
        // views and the two includes) the array holds 17 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip_load_number, 12);
        sViewsWithIds.put(R.id.fl_tab, 13);
        sViewsWithIds.put(R.id.main_frag_tab, 14);
        sViewsWithIds.put(R.id.red_point, 15);
        sViewsWithIds.put(R.id.active_enter, 16);
    }

    public NewsMainFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private NewsMainFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(
                bindingComponent, root, 2,
                // active_enter
                (ImageView) bindings[16],
                (RelativeLayout) bindings[9],
                (ImageView) bindings[8],
                // fl_tab
                (FrameLayout) bindings[13],
                (ImageView) bindings[7],
                (ImageView) bindings[6],
                (ImageView) bindings[3],
                // main_frag_tab
                (SlidingTabLayout) bindings[14],
                // red_point
                (ImageView) bindings[15],
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[2],
                // csg_search_top_layout
                (CsgSearchTopLayoutBinding) bindings[10],
                (ImageView) bindings[4],
                // tv_tip_load_number
                (TextView) bindings[12],
                (ViewPager) bindings[1]
        );
        this.titleLayout.setTag(null);
        this.channelMoreIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.messageIcon.setTag(null);
        this.publishIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView111 = (RenewsTopBinding) bindings[11];
        // Registers the included binding as a child of this one, as is done for topBar below.
        setContainedBinding(this.mboundView111);
        this.searchBar.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.topBar);
        this.menuIcon.setTag(null);
        this.contentPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static class ActiveClickHandler implements View.OnClickListener {
        private NewsChannelPage a;
        public ActiveClickHandler setViewModel(NewsChannelPage a) {
            this.a = a;
            return a == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to onMoreClick; executeBindings attaches this handler to channelMoreIcon.
            this.a.onMoreClick(arg0);
        }
    }public static class CsgSearchClickHandler implements View.OnClickListener{
        private NewsChannelPage a;
        public CsgSearchClickHandler setViewModel(NewsChannelPage a) {
            this.a = a;
            return a == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.a.onClick(arg0); }
    }public static class MainTabClickHandler implements View.OnClickListener {
        private NewsChannelPage a;
        public MainTabClickHandler setViewModel(NewsChannelPage a) {
            this.a = a;
            return a == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to onActiveButtonClick; executeBindings attaches this handler to
            // titleLayout.
            this.a.onActiveButtonClick(arg0);

        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            if (this.mDirtyFlags != 0) return true;
        }
        // Pending work in either child binding also counts, because executeBindings runs the
        // children too.
        if (this.topBar.hasPendingBindings()) return true;
        if (this.mboundView111.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized (this){
            // Bit 0x10 is part of every mask used in executeBindings (0x14, 0x19 and 0x18), so a
            // full invalidation refreshes every bound value.
            this.mDirtyFlags = 16L;
        }
        this.topBar.invalidateAll();
        this.mboundView111.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner){
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
        this.mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Slot 0 is the TopTitle field that executeBindings registers; slot 1 is the top bar
        // binding.
        switch (localFieldId){
            case 0: {
                return onChangeNewsPageHandlerTopTitle((ObservableField<String>)object, fieldId);}
            case 1: {
                return onChangeTopBar((CsgSearchTopLayoutBinding)object, fieldId);}
        }
        return false;
    }
    private boolean onChangeNewsPageHandlerTopTitle(ObservableField<String> object, int fieldId){
        // Only a change reported under BR._all marks the title as dirty; any other field id is
        // ignored and returns false.
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopBar(CsgSearchTopLayoutBinding object, int fieldId) {
        if (fieldId == com.obtavel.android.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Ids 22 and 57 match the ids each setter passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (22 == variableId) {
            setNewsViewModel((NewsChannelPage) object);
        } else {
            if (57 != variableId) {
                return false;
            }
            setNewsPageHandler((NewsTopViewModel) object);
        }
        return true;
    }

    @Override
    public void setNewsPageHandler(@Nullable NewsTopViewModel NewsPageHandler) {
        this.newsPageHandler = NewsPageHandler;
        synchronized(this) {
            // Bit 0x8 feeds both the title mask 0x19 and the child item mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setNewsViewModel(@Nullable NewsChannelPage NewsViewModel) {
        this.newsViewModel = NewsViewModel;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x14. A new page therefore refreshes the listeners and
            // the pager adapter but not the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NewsChannelPage newsViewModel = this.newsViewModel;
        final NewsTopViewModel newsPageHandler = this.newsPageHandler;
        // 0x14 combines the page bit 0x4 with the invalidateAll bit 0x10.
        long newsViewModelDirty = 0x14L & dirtyFlags;
        String topTitle = null;
        NewsMainFragmentBinding2.CsgSearchClickHandler csgClickListener;
        NewsMainFragmentBinding2.ActiveClickHandler activeClickListener;
        NewsChannelPage.ChannelPagerAdapter pagerAdapter;
        NewsMainFragmentBinding2.MainTabClickHandler mainTabClickListener;
        // With a null page every listener and the adapter stay null, and they are then detached
        // from their views below.
        if (newsViewModelDirty != 0L && newsViewModel != null) {
            NewsMainFragmentBinding2.CsgSearchClickHandler csgHandler = this.mCsgClickListener;
            if (csgHandler == null) {
                csgHandler = new NewsMainFragmentBinding2.CsgSearchClickHandler();
                this.mCsgClickListener = csgHandler;
            }
            csgClickListener = csgHandler.setViewModel(newsViewModel);
            NewsMainFragmentBinding2.ActiveClickHandler activeHandler = this.mActiveClickListener;
            if (activeHandler == null) {
                activeHandler = new NewsMainFragmentBinding2.ActiveClickHandler();
                this.mActiveClickListener = activeHandler;
            }
            activeClickListener = activeHandler.setViewModel(newsViewModel);
            pagerAdapter = newsViewModel.adapter;
            NewsMainFragmentBinding2.MainTabClickHandler mainTabHandler = this.mMainTabClickListener;
            if (mainTabHandler == null) {
                mainTabHandler = new NewsMainFragmentBinding2.MainTabClickHandler();
                this.mMainTabClickListener = mainTabHandler;
            }
            mainTabClickListener = mainTabHandler.setViewModel(newsViewModel);
        } else {
            mainTabClickListener = null;
            csgClickListener = null;
            activeClickListener = null;
            pagerAdapter = null;
        }
        // 0x19 combines the TopTitle bit 0x1, the handler bit 0x8 and 0x10. For example, a
        // TopTitle change alone gives 0x1 & 0x19 = 0x1: the title is reread, while the listeners
        // under 0x14 are left alone.
        long topTitleDirty = 0x19L & dirtyFlags;
        if (topTitleDirty != 0L) {
            ObservableField<String> newsPageHandlerTopTitle;
            if (newsPageHandler != null) {
                newsPageHandlerTopTitle = newsPageHandler.TopTitle;
            } else {
                newsPageHandlerTopTitle = null;
            }
            // Moves the slot 0 observer to the current handler's field, or drops it when there is
            // no handler. Later changes to that field then set bit 0x1.
            updateRegistration(0, newsPageHandlerTopTitle);
            if (newsPageHandlerTopTitle != null) {
                topTitle = newsPageHandlerTopTitle.get();
            }
        }
        if (newsViewModelDirty != 0L) {
            this.titleLayout.setOnClickListener(mainTabClickListener);
            this.channelMoreIcon.setOnClickListener(activeClickListener);
            this.searchIcon.setOnClickListener(csgClickListener);
            this.messageIcon.setOnClickListener(csgClickListener);
            this.menuIcon.setOnClickListener(csgClickListener);
            this.contentPager.setAdapter(pagerAdapter);
        }
        if (topTitleDirty != 0L) {
            // Passes the title string to bindUrlImage as the image source for publishIcon.
            BindingAdapters.bindUrlImage(this.publishIcon, topTitle);
        }
        // Mask 0x18 leaves out 0x1, so a TopTitle change alone does not send the handler to the
        // child again.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.mboundView111.setItem(newsPageHandler);
        }
        // Runs the child bindings' own pending work after this binding's views are updated.
        ViewDataBinding.executeBindingsOn(this.topBar);
        ViewDataBinding.executeBindingsOn(this.mboundView111);
    }

}
