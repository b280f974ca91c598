/*
 * Binds two variables to the news screen. A NewsChannelPage supplies the pager adapter and one
 * click handler for the search, message and menu images. A NewsTopViewModel is handed to the
 * included renews_top_layout binding, and its observable searchHint string is loaded into ivTop as
 * an image source. Setters and the observed field OR bits into mDirtyFlags, and executeBindings
 * reads and clears them under the lock. It then writes only the flagged views and always finishes
 * by running the included binding.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class NewsFragmentBinding extends FragmentNewsMainLayout7503Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView ivTop;
    /**
     * One stub is kept and pointed at the current NewsChannelPage on each rebind that touches the
     * tab item.
     */
    private TabClickListener mTabClickListener;
    /**
     * Bits: 0x1 searchHint changed, 0x2 included binding changed, 0x4 newsTabItem replaced, 0x8
     * newsPageItem replaced, 0x10 full invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits under slot 3 (newsHeaderLayout), and its binding is stored in slot 7.
        sIncludes.setIncludes(3, new String[] {"renews_top_layout"}, new int[] {7}, new int[] {R.layout.renews_top_layout});
        sViewsWithIds = new SparseIntArray();
        // Views with no expression are found by id and go to slots 8 to 12.
        sViewsWithIds.put(R.id.tv_tip_load_number, 8);
        sViewsWithIds.put(R.id.rl_top, 9);
        sViewsWithIds.put(R.id.ll_tab, 10);
        sViewsWithIds.put(R.id.main_frag_tab, 11);
        sViewsWithIds.put(R.id.red_point, 12);
    }

    public NewsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NewsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots: 0 for searchHint and 1 for the included binding.
        super(bindingComponent, root, 2
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[10]
                , (SlidingTabLayout) bindings[11]
                , (ImageView) bindings[12]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[9]
                , (RenewsTopBinding) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (ViewPager) bindings[6]
                );
        this.mDirtyFlags = -1L;
        this.newsSearchImage.setTag(null);
        this.newsMessageImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivTop = (ImageView) bindings[1];
        this.ivTop.setTag(null);
        this.newsHeaderLayout.setTag(null);
        setContainedBinding(this.newsFloatingView);
        this.newsMenuImage.setTag(null);
        this.newsViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit alone, which matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so a full refresh reaches its views.
        newsFloatingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (newsFloatingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 sets the tab item and id 57 sets the page item; any other id returns false.
        if (22 == variableId) {
            setNewsTabItem((NewsChannelPage) variable);
        }
        else if (57 == variableId) {
            setNewsPageItem((NewsTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsTabItem(@Nullable NewsChannelPage newsTabItem) {
        this.newsTabItem = newsTabItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setNewsPageItem(@Nullable NewsTopViewModel newsPageItem) {
        this.newsPageItem = newsPageItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so it can observe LiveData.
        this.newsFloatingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the searchHint field registered in executeBindings; slot 1 is the
                // include.
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeRenewsTopLayout((RenewsTopBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRenewsTopLayout(RenewsTopBinding RenewsTopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage newsTabItem = this.newsTabItem;
        java.lang.String title = null;
        com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage.ChannelPagerAdapter newsTabItemAdapter = null;
        com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel newsPageItem = this.newsPageItem;
        ObservableField<java.lang.String> newsPageItemTitle = null;
        com.obtavel.android.databinding.NewsFragmentBinding.TabClickListener newsTabItemOnClickAndroidViewViewOnClickListener = null;


        // 0x19 covers a searchHint change, a new page item or a full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

                if (newsPageItem != null) {
                    // read newsPageItem.searchHint
                    newsPageItemTitle = newsPageItem.searchHint;
                }
                // Registering slot 0 each time follows the current page item's searchHint, or
                // stops observing when it is null.
                updateRegistration(0, newsPageItemTitle);


                // With no page item or no field, title stays null.
                if (newsPageItemTitle != null) {
                    // read newsPageItem.searchHint.get()
                    title = newsPageItemTitle.get();
                }
        }
        // With a null tab item the listener and the adapter stay null, so the images lose their
        // click handler and the pager loses its adapter.
        if ((dirtyFlags & 0x14L) != 0) {
                if (newsTabItem != null) {
                    // read newsTabItem.adapter
                    newsTabItemAdapter = newsTabItem.adapter;
                    // read newsTabItem::onClick
                    newsTabItemOnClickAndroidViewViewOnClickListener = (((mTabClickListener == null) ? (mTabClickListener = new TabClickListener()) : mTabClickListener).setViewModel(newsTabItem));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The include receives the page item only when the item is replaced or on full
            // invalidation, not when only searchHint changes.
            this.newsFloatingView.setItem(newsPageItem);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The searchHint value, which may be null, is passed to bindUrlImage as the image
            // source for ivTop.
            BindingAdapters.bindUrlImage(this.ivTop, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All three images share one listener, so every click goes to the same
            // NewsChannelPage.onClick with the clicked view.
            this.newsMenuImage.setOnClickListener(newsTabItemOnClickAndroidViewViewOnClickListener);
            this.newsMessageImage.setOnClickListener(newsTabItemOnClickAndroidViewViewOnClickListener);
            this.newsSearchImage.setOnClickListener(newsTabItemOnClickAndroidViewViewOnClickListener);
            // The pager adapter is rewritten only when the tab item is replaced or on full
            // invalidation.
            this.newsViewPager.setAdapter(newsTabItemAdapter);
        }
        // Runs the include's own pass after this binding's writes, on every pass.
        executeBindingsOn(newsFloatingView);
    }
    // Listener Stub Implementations
    public static class TabClickListener implements View.OnClickListener{
        /**
         * The page that clicks are forwarded to; it is replaced on each rebind that touches the
         * tab item.
         */
        private NewsChannelPage value;
        public TabClickListener setViewModel(NewsChannelPage value) {
            this.value = value;
            // Returning null for a null page means the views get no listener, rather than a stub
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
