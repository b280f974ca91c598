/*
 * Binds a NewsChannelPage and a NewsTopViewModel to a news tab layout with a ViewPager, several
 * image views and an included top header. Setting either model, or a change in the channel title
 * observable, sets a bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears
 * those bits and updates only the views whose mask is hit. The page model supplies one click
 * listener shared by three image views plus the ViewPager adapter. The channel model drives the
 * title-based image and becomes the included header's item. Invalidation, pending checks,
 * lifecycle owner and execution are all passed on to the included header binding.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class NewsTabBinding extends NewsMainFragmentBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // 13 slots in total: slots 0 to 6 come from the layout's bound views, slot 7 is the
        // included header and slots 8 to 12 are found by id.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 4 holds the renews_top_layout include, whose binding is placed in slot
        // 7 and cast to RenewsTopBinding in the constructor.
        includes.setIncludes(4, new String[]{"renews_top_layout"}, new int[]{7}, new int[]{R.layout.renews_top_layout});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tv_tip_load_number, 8);
        viewIds.put(R.id.rl_top, 9);
        viewIds.put(R.id.ll_tab, 10);
        viewIds.put(R.id.main_frag_tab, 11);
        viewIds.put(R.id.red_point, 12);
    }

    /**
     * Created on the first rebind that has a page model and reused afterwards.
     */
    private OnClickListenerImpl pageModelClickListener;
    /**
     * Starts with all bits set until the constructor's invalidateAll assigns the full-refresh bit
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView imageView;

    public NewsTabBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private NewsTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable registration slots, 0 for the channel title
        // and 1 for the included header, matching onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.obtavel.android.databinding.RenewsTopBinding) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.ivSearch.setTag(null);
        this.ivMessage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.rlTopBar.setTag(null);
        // Registers the included header as a child binding of this one.
        setContainedBinding(this.includedHeader);
        this.ivAvatar.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x10 lies in every mask tested by executeBindings.
            mDirtyFlags = 0x10L;
        }
        // The included header keeps its own dirty flags, so it has to be invalidated separately.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, because the header is run
        // from this binding's executeBindings.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 22 and 57 are the only variable ids accepted; other ids return false, and a value of the
        // wrong type fails the cast with a ClassCastException.
        if (22 == variableId) {
            setPageModel((com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage) variable);
        } else if (57 == variableId) {
            setChannelModel((com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageModel(@androidx.annotation.Nullable com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage pageModel) {
        this.pageModel = pageModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setChannelModel(@androidx.annotation.Nullable com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel channelModel) {
        this.channelModel = channelModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header observes with the same lifecycle owner.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; returning true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onTopLayoutChange((com.obtavel.android.databinding.RenewsTopBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChange(androidx.databinding.ObservableField<java.lang.String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTopLayoutChange(com.obtavel.android.databinding.RenewsTopBinding TopLayout, int fieldId) {
        switch (fieldId) {
            // Records bit 0x2, which none of the masks in executeBindings test. The header is
            // still refreshed by executeBindingsOn at the end of executeBindings, whatever the
            // flags are.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes that arrive during the bind set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        OnClickListenerImpl pageModelTopClick = null;
        com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage.ChannelPagerAdapter pageModelAdapter = null;
        com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage pageModel = this.pageModel;

        androidx.databinding.ObservableField<java.lang.String> title = null;
        com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel channelModel = this.channelModel;

        // 0x14 combines the page model bit and the full-refresh bit. For example, after
        // setChannelModel alone the flags are 0x8. Then 0x8 & 0x14 is zero, so the listeners and
        // adapter are untouched, while 0x8 & 0x19 and 0x8 & 0x18 are nonzero, so the title image
        // and the header item are refreshed.
        if ((dirtyFlags & 0x14L) != 0 && pageModel != null) {
            OnClickListenerImpl listener = this.pageModelClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.pageModelClickListener = listener;
            }
            // setValue returns the listener because pageModel is non-null here. With no page
            // model, both pageModelTopClick and pageModelAdapter stay null and are cleared from
            // the views below.
            pageModelTopClick = listener.setValue(pageModel);
            // read pageModel.adapter
            pageModelAdapter = pageModel.adapter;
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (channelModel != null) {
                    // read channelModel.title
                    title = channelModel.title;
                }
                // Registers the current title observable in slot 0, replacing any earlier one; it
                // is null when there is no channel model.
                updateRegistration(0, title);


                if (title != null) {
                    // read channelModel.title.get()
                    titleGet = title.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // All three views share one listener, so each click reaches the same page model
            // onClick, with the clicked view as the argument.
            this.ivSearch.setOnClickListener(pageModelTopClick);
            this.ivMessage.setOnClickListener(pageModelTopClick);
            this.ivAvatar.setOnClickListener(pageModelTopClick);
            this.viewPager.setAdapter(pageModelAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title string is passed to BindingAdapters.bindUrlImage for imageView; it is null
            // when there is no channel model or no title.
            com.obtavel.android.util.BindingAdapters.bindUrlImage(this.imageView, titleGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The header's item is set before executeBindingsOn runs, so the header binds the
            // current channel model in the same pass.
            this.includedHeader.setItem(channelModel);
        }
        // Runs the included header's pending bindings after this binding's own.
        executeBindingsOn(includedHeader);
    }

    /**
     * Forwards clicks to the bound NewsChannelPage. setValue returns null for a null page, so in
     * that case the views get no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage value;

        public OnClickListenerImpl setValue(com.obtavel.android.renew.news.ui.v750.channel.NewsChannelPage value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): channelModel.title
        flag 1 (0x2L): includedHeader
        flag 2 (0x4L): pageModel
        flag 3 (0x8L): channelModel
        flag 4 (0x10L): null
    flag mapping end*/
}
