/*
 * Binds a channel list layout to a ChannelController: the controller's channel adapter goes onto
 * the channel RecyclerView, and its click handler goes onto the channel icon. setVariable or
 * setViewModel stores the controller, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the instance lock and writes the views. mDirtyFlags is the
 * state the setters and executeBindings share: bit 0x1 means a new view model, and bit 0x2 means
 * everything is invalid.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.ChannelAdapter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelController;
import com.obtavel.image.view.ChannelRecyclerView;

public class ChannelListBinding extends NewestChannelViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.all_channel, 3);
    }
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created on the first bind with a non-null controller and reused after that; only its target
     * is swapped.
     */
    private ChannelClickListener mListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ChannelListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree into a four-slot array: the root at 0, tagged views
        // at their tag index, and all_channel at the index given by viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ChannelListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ChannelRecyclerView) bindings[2]
            );
        this.channelIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.channelList.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the adapter and the listener get applied even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; for any other id nothing changes and false is returned.
        if (8 == variableId) {
            setViewModel((ChannelController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ChannelController ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked block means a setter that runs during
            // the bind sets a fresh bit, which leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelController viewModelClick = null;
        com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.ChannelAdapter viewModelChannelAdapter = null;
        com.obtavel.android.databinding.ChannelListBinding.ChannelClickListener viewModelClickAndroidViewViewOnClickListener = null;

        ChannelController viewModel = this.viewModel;

        // Either bit enters this block, so a null controller still runs it and leaves a null
        // adapter and a null click listener on the views.
        if ((dirtyFlags & 0x3L) != 0) {
        viewModelClick = viewModel;
                if (viewModel != null) {
                    // read viewModel::channelAdapter
                        viewModelChannelAdapter = viewModel.channelAdapter;
                }
            if(viewModelClick != null) {
                    if (mListener == null) {
                        mListener = new ChannelClickListener();
                    }
                    // setValue returns null for a null controller, so the icon never holds a
                    // listener without a target.
                    viewModelClickAndroidViewViewOnClickListener = mListener.setValue(viewModelClick);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.channelIcon.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.channelList.setAdapter(viewModelChannelAdapter);
        }
    }

    public static class ChannelClickListener implements View.OnClickListener{
        private ChannelController value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
        public ChannelClickListener setValue(ChannelController value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
