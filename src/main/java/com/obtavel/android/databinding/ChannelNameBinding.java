/*
 * Binds a channel record's name onto the single TextView in a LinearLayout row. setChannel, or
 * setVariable with id 7, stores the record and flags it. executeBindings then copies the name onto
 * nameText, or null when no channel is set.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChannelNameBinding extends ItemChannelLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new channel and 0x2 a full invalidate; -1 starts with all bits set, so a
     * first pass is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mRoot;

    public ChannelNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChannelNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root LinearLayout is not a field of the parent, so it is kept here in order to clear
        // its tag.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 7 is accepted; other ids return false and change nothing.
            if (7 == variableId) {
                setChannel((com.obtavel.android.renew.news.model.articlebean.NewestChannelBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable com.obtavel.android.renew.news.model.articlebean.NewestChannelBean Channel) {
        this.channel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, since both bits fall under the same
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The channel is not observed, so a name changed after binding is not shown until
        // setChannel or invalidateAll runs again.
        return false;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that a setter racing with this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelName = null;
        com.obtavel.android.renew.news.model.articlebean.NewestChannelBean channel = this.channel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (channel != null) {
                    // read channel.name
                    channelName = channel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, channelName);
        }
    }
}
