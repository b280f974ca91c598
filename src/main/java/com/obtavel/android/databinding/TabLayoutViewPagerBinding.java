/*
 * Binds a news main layout of icons, a top background image, a tab strip, a ViewPager and an
 * included renews_top_layout (bottomBanner) to two models, NewsChannelPage and NewsTopViewModel.
 * Dirty bits are 0x1 for the title field, 0x2 for the top layout, 0x4 for the header model, 0x8
 * for the pager model and 0x10 for invalidate-all. The header model supplies one click listener
 * shared by the left, right and close icons, plus the pager adapter. The pager model's title
 * string is loaded into the top background image through bindUrlImage, and the model is handed to
 * bottomBanner, whose own bindings run at the end of every pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;

public class TabLayoutViewPagerBinding extends FragmentNewsMainLayout750NewBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // variables
    private TabClickListener mBannerClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView topBackgroundImage;

    public TabLayoutViewPagerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Fifteen slots: 0 to 7 are views with bindings or includes, and 8 to 14 come from the id
        // table in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TabLayoutViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 (the title field) and 1 (the top layout). The casts
        // map slots to the superclass fields in its declared order, with the included
        // RenewsTopBinding at slot 7.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (SlidingTabLayout) bindings[14]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[9]
            , (com.obtavel.android.databinding.RenewsTopBinding) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (ViewPager) bindings[1]
            );
        // Clears the lookup tags on each view that this binding updates, and stores the root and
        // the top background image in private fields.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topBackgroundImage = (android.widget.ImageView) bindings[2];
        this.topBackgroundImage.setTag(null);
        this.titleBar.setTag(null);
        // Makes the included banner binding a child of this one so its rebinds run through this
        // binding.
        setContainedBinding(this.bottomBanner);
        this.closeIcon.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all bit 0x10 is in each mask checked later (0x14, 0x19, 0x18); the
                // banner is invalidated too.
                mDirtyFlags = 0x10L;
        }
        this.bottomBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the banner binding counts as pending here.
        if (this.bottomBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 selects the header model and 57 the pager model; other ids return false.
        if (22 == variableId) {
            setNewsHeaderViewModel((com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage) variable);
        }
        else if (57 == variableId) {
            setNewsPagerViewModel((com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsHeaderViewModel(@androidx.annotation.Nullable com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage NewsHeaderViewModel) {
        this.newsHeaderViewModel = NewsHeaderViewModel;
        synchronized(this) {
            // 0x4 is only in mask 0x14, so a new header model refreshes the icon listeners and the
            // pager adapter and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setNewsPagerViewModel(@androidx.annotation.Nullable com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel NewsPagerViewModel) {
        this.newsPagerViewModel = NewsPagerViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19 and 0x18, so a new pager model re-reads the title and resets
            // the banner item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the title field registered in executeBindings; id 1 is the top
                // layout binding.
                return onChangeNewsPagerViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTopLayout((com.obtavel.android.databinding.RenewsTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewsPagerViewModelTitle(androidx.databinding.ObservableField<java.lang.String> NewsPagerViewModelTitle, int fieldId) {
        // Only field id 0 marks the title as changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopLayout(com.obtavel.android.databinding.RenewsTopBinding TopLayout, int fieldId) {
        // A change on the top layout binding with field id 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down to the included banner as well.
        this.bottomBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; changes made during this pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage newsHeaderViewModel = this.newsHeaderViewModel;
        com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel newsPagerViewModel = this.newsPagerViewModel;
        java.lang.String newsPagerViewModelTitleGet = null;
        com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage.ChannelPagerAdapter viewModelPagerAdapter = null;
        TabClickListener viewModelBannerClickAndroidViewViewOnClickListener = null;

        // 0x14 is the header model or invalidate-all. When the header model is null, the listener
        // and adapter stay null and are set that way below.
        if ((dirtyFlags & 0x14L) != 0 && newsHeaderViewModel != null) {
            // read ViewModel::onClick
            if (mBannerClickAndroidViewViewOnClickListener == null) {
                mBannerClickAndroidViewViewOnClickListener = new TabClickListener();
            }
            viewModelBannerClickAndroidViewViewOnClickListener = mBannerClickAndroidViewViewOnClickListener.setValue(newsHeaderViewModel);
            // read newsHeaderViewModel.pagerAdapter
            viewModelPagerAdapter = newsHeaderViewModel.adapter;
        }
        // 0x19 covers a title change, a new pager model or invalidate-all; the title is null when
        // either the model or the field is missing.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> newsPagerViewModelTitle = null;
            if (newsPagerViewModel != null) {
                // read newsPagerViewModel.title
                newsPagerViewModelTitle = newsPagerViewModel.title;
            }
            // Moves observable slot 0 to the current title field, or drops it when there is none.
            updateRegistration(0, newsPagerViewModelTitle);
            if (newsPagerViewModelTitle != null) {
                newsPagerViewModelTitleGet = newsPagerViewModelTitle.get();
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The same listener instance serves all three icons, and each click calls
            // NewsChannelPage.onClick with the clicked view.
            this.leftIcon.setOnClickListener(viewModelBannerClickAndroidViewViewOnClickListener);
            this.rightIcon.setOnClickListener(viewModelBannerClickAndroidViewViewOnClickListener);
            this.closeIcon.setOnClickListener(viewModelBannerClickAndroidViewViewOnClickListener);
            this.viewPager.setAdapter(viewModelPagerAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title string is passed as the image URL for the top background; it may be null.
            com.obtavel.android.util.BindingAdapters.bindUrlImage(this.topBackgroundImage, newsPagerViewModelTitleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The banner receives the pager model whenever that model changes or everything is
            // invalidated.
            this.bottomBanner.setItem(newsPagerViewModel);
        }
        // Runs the banner's pending bindings on every pass, whatever the flags.
        executeBindingsOn(this.bottomBanner);
    }
    /**
     * Shared click target that forwards each click to NewsChannelPage.onClick; setValue returns
     * null for a null page, so no listener is attached then.
     */
    public static class TabClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage value;
        public TabClickListener setValue(com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    static {
        // Size 15 matches the slot count used by mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The renews_top_layout include is placed inside the view in slot 3, and its binding is
        // stored in slot 7.
        sIncludes.setIncludes(
            3
            , new String[] {"renews_top_layout"}
            , new int[] {7}
            , new int[] {R.layout.renews_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions are located by id into slots 8 through 14.
        sViewsWithIds.put(R.id.tv_tip_load_number, 8);
        sViewsWithIds.put(R.id.rl_top, 9);
        sViewsWithIds.put(R.id.red_point, 10);
        sViewsWithIds.put(R.id.fl_tab_layout, 11);
        sViewsWithIds.put(R.id.iv_top_tab_background, 12);
        sViewsWithIds.put(R.id.ll_tab, 13);
        sViewsWithIds.put(R.id.main_frag_tab, 14);
    }
}
