/*
 * Keeps a top search bar's views in step with a NewsTopViewModel set as the channel. Two
 * ObservableInt fields drive the visibilities of badgeBg and rightIcon, and an
 * ObservableField<String> supplies the image loaded into rightIcon. The model's bannerListener and
 * two click stubs are also wired to the views. The observables sit in slots 0 to 2, whose changes
 * set dirty bits 0x1, 0x2 and 0x4, while setChannel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * observables that are affected, then writes only the views whose masks matched.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;
import com.obtavel.android.view.bannertextview.BannerItem;

public class TopSearchBinding extends CsgSearchTopLayoutNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views use slots 4 to 6, after the four slots 0 to 3 whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.top_search_layout, 4);
        sViewsWithIds.put(R.id.search_saoyisao_layout, 5);
        sViewsWithIds.put(R.id.top_search, 6);
    }
    // listener stubs
    private TopSearchBinding.SaoyisaoClickListener mSaoyisaoClickListener;
    /**
     * Both stubs are built on the first pass that has a non-null channel, then reused and
     * re-pointed at each new channel.
     */
    private TopSearchBinding.TopSearchClickListener mTopSearchClickListener;

    public TopSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count, indices 0 to 6, and the RelativeLayout rlSearchPicMode at
        // index 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots, matching cases 0 to 2 in onFieldChange. The casts
        // must line up with the order of the parent constructor's parameters.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[4]
            , (com.obtavel.android.view.bannertextview.TextBannerView) bindings[3]
            );
        // These four views were located through their layout tags, and clearing the tags leaves
        // each view's tag free afterwards.
        this.badgeBg.setTag(null);
        this.rightIcon.setTag(null);
        this.rlSearchPicMode.setTag(null);
        this.vfLostBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits in every mask tested in executeBindings (0x1f, 0x19, 0x18, 0x1a and
                // 0x1c), so the next pass rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 is accepted, the id that setChannel announces. Other ids return false, and an
        // object of the wrong type for 58 throws ClassCastException.
        if (58 == variableId) {
            setChannel((NewsTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable NewsTopViewModel Channel) {
        // Bit 0x8 makes every block re-read from the new channel, re-register its observers and
        // rebuild the listeners. A null channel clears the listeners and leaves both visibilities
        // at 0, which is View.VISIBLE.
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are the ones passed to updateRegistration: slot 0 is imageVisibility, slot 1 is
        // imageUrl and slot 2 is textVisibility, and each sets bit 1 << slot. For example, a
        // change in textVisibility sets 0x4 and reruns only the badgeBg visibility.
        switch (localFieldId) {
            case 0 :
                return onBannerVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onBannerTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSearchVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onBannerVisibleChanged(androidx.databinding.ObservableInt channelBannerVisible, int fieldId) {
        // Any fieldId other than 0 is ignored. Slot 0's bit 0x1 refreshes only the rightIcon
        // visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBannerTextChanged(androidx.databinding.ObservableField<java.lang.String> channelBannerText, int fieldId) {
        // Slot 1's bit 0x2 reloads only the rightIcon image.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSearchVisibleChanged(androidx.databinding.ObservableInt channelSearchVisible, int fieldId) {
        // Slot 2's bit 0x4 refreshes only the badgeBg visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change flagged afterwards
        // starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of null and 0 are what the views receive when the channel or an
        // observable is null, and 0 as a visibility is View.VISIBLE.
        ObservableField<java.lang.String> channelBannerText = null;
        ObservableInt channelBannerVisible = null;
        ObservableInt channelSearchVisible = null;
        BannerItem channelBannerListener = null;
        java.lang.String channelBannerTextGet = null;
        int channelBannerVisibleGet = 0;
        int channelSearchVisibleGet = 0;
        TopSearchBinding.SaoyisaoClickListener channelSaoyisaoClick = null;
        NewsTopViewModel channel = this.mChannel;
        TopSearchBinding.TopSearchClickListener channelTopSearchClick = null;

        // 0x1f covers bits 0 to 4, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is slot 0's own bit 0x1 plus 0x8 for a new channel and 0x10 for
                // invalidateAll, and the blocks below use the same scheme with 0x2 and 0x4. For
                // example, a dirty value of 0x2 skips this block and runs only the 0x1a one.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (channel != null) {
                        // read Channel.bannerVisible
                        channelBannerVisible = channel.imageVisibility;
                    }
                    // Slot 0 observes the channel's imageVisibility. Registering null drops any
                    // observer left from an earlier channel.
                    updateRegistration(0, channelBannerVisible);


                    if (channelBannerVisible != null) {
                        // read Channel.bannerVisible.get()
                        channelBannerVisibleGet = channelBannerVisible.get();
                    }
                }
                // 0x18 holds no observable bit, so bannerListener and the click stubs are plain
                // reads. They are refreshed only for a new channel or a full invalidate, and a
                // later change to bannerListener is not seen until then.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (channel != null) {
                            // read Channel.bannerListener
                            channelBannerListener = channel.bannerListener;
                        }

                            // setValue returns the stub only for a non-null channel, so both click
                            // listeners stay null without one.
                            if (channel != null) {
                                // read Channel::onSearchIconClick
                                channelSaoyisaoClick = (((mSaoyisaoClickListener == null) ? (mSaoyisaoClickListener = new SaoyisaoClickListener()) : mSaoyisaoClickListener).setValue(channel));
                                // read Channel::onScanClick
                                channelTopSearchClick = (((mTopSearchClickListener == null) ? (mTopSearchClickListener = new TopSearchClickListener()) : mTopSearchClickListener).setValue(channel));
                            }
                        }
                if ((dirtyFlags & 0x1aL) != 0) {



                            if (channel != null) {
                                // read Channel.bannerText
                                channelBannerText = channel.imageUrl;
                            }
                            // Slot 1 observes imageUrl, whose String, null when unset, is passed
                            // to ImageBindingAdapter.loadImage for rightIcon.
                            updateRegistration(1, channelBannerText);


                            if (channelBannerText != null) {
                                // read Channel.bannerText.get()
                                channelBannerTextGet = channelBannerText.get();
                            }
                        }
                if ((dirtyFlags & 0x1cL) != 0) {



                            if (channel != null) {
                                // read Channel.searchVisible
                                channelSearchVisible = channel.textVisibility;
                            }
                            // Slot 2 observes textVisibility, which becomes the badgeBg
                            // visibility.
                            updateRegistration(2, channelSearchVisible);


                            if (channelSearchVisible != null) {
                                // read Channel.searchVisible.get()
                                channelSearchVisibleGet = channelSearchVisible.get();
                            }
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                            // badgeBg clicks go to onScanClick and rightIcon clicks go to
                            // onSearchIconClick; a null listener clears click handling.
                            this.badgeBg.setOnClickListener(channelTopSearchClick);
                            this.rightIcon.setOnClickListener(channelSaoyisaoClick);
                            // bannerListener, possibly null, is handed to the static
                            // NewsTopViewModel.bindItemClickListener for the vfLostBanner
                            // TextBannerView.
                            NewsTopViewModel.bindItemClickListener(this.vfLostBanner, channelBannerListener);
                        }
                    if ((dirtyFlags & 0x1cL) != 0) {
                            this.badgeBg.setVisibility(channelSearchVisibleGet);
                        }
                    if ((dirtyFlags & 0x1aL) != 0) {
                            // rightIcon gets an image from imageUrl and a visibility from
                            // imageVisibility. When both are dirty, the image load is started
                            // before the visibility is set.
                            ImageBindingAdapter.loadImage(this.rightIcon, channelBannerTextGet);
                        }
                    if ((dirtyFlags & 0x19L) != 0) {
                            this.rightIcon.setVisibility(channelBannerVisibleGet);
                        }
                }
                // Listener Stub Implementations
                public static class TopSearchClickListener implements View.OnClickListener{
                    private NewsTopViewModel value;
                    public TopSearchClickListener setValue(NewsTopViewModel value) {
                        this.value = value;
                        // Returning null for a null channel lets the caller clear the listener, so
                        // a stub that is set on a view always holds a non-null channel.
                        return value == null ? null : this;
                    }

                    @Override
                    public void onClick(android.view.View arg0) {
                        this.value.onScanClick(arg0); 
                    }
                }
                public static class SaoyisaoClickListener implements View.OnClickListener{
                    private NewsTopViewModel value;
                    public SaoyisaoClickListener setValue(NewsTopViewModel value) {
                        this.value = value;
                        // Follows the same contract as TopSearchClickListener.setValue, and clicks
                        // on rightIcon end in onSearchIconClick.
                        return value == null ? null : this;
                    }

                    @Override
                    public void onClick(android.view.View arg0) {
                        this.value.onSearchIconClick(arg0); 
                    }
                }
                // dirty flag
                private  long mDirtyFlags = 0xffffffffffffffffL;
                /* flag mapping
                    flag 0 (0x1L): Channel.bannerVisible
                    flag 1 (0x2L): Channel.bannerText
                    flag 2 (0x4L): Channel.searchVisible
                    flag 3 (0x8L): Channel
                    flag 4 (0x10L): null
                flag mapping end*/
}
