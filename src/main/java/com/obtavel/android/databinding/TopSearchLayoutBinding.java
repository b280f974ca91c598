/*
 * Binds a top search bar: a news top view model drives a search icon, a second image with its URL
 * and visibility, and a text banner. Three observables sit in slots 0 to 2 (imageVisibility,
 * imageUrl, textVisibility). Their callbacks and setViewModel OR bits into mDirtyFlags, and
 * executeBindings reads and clears the bits under the lock and redoes only the updates whose mask
 * is hit. Bits: 0x1 imageVisibility, 0x2 imageUrl, 0x4 textVisibility, 0x8 view model replaced,
 * 0x10 full invalidation.
 */
package com.obtavel.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class TopSearchLayoutBinding extends CsgSearchTopLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three layout IDs get slots 4 to 6. Slots 1 to 3 are views tagged for binding, and slot 0
        // is relativeContainer, the root.
        sViewsWithIds.put(R.id.top_search_layout, 4);
        sViewsWithIds.put(R.id.search_saoyisao_layout, 5);
        sViewsWithIds.put(R.id.top_search, 6);
    }

    // listeners
    private com.obtavel.android.databinding.TopSearchLayoutBinding.SearchClickListener mSearchListener;
    private com.obtavel.android.databinding.TopSearchLayoutBinding.ScanClickListener mScanListener;

    public TopSearchLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 7 slots in all: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopSearchLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[4]
            , (com.obtavel.android.view.bannertextview.TextBannerView) bindings[3]
            );
        this.imageView.setTag(null);
        this.secondImage.setTag(null);
        this.relativeContainer.setTag(null);
        this.textBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask, so invalidation redoes all updates.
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
            // Id 58 routes to setViewModel; other ids return false.
            if (58 == variableId) {
                setViewModel((com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in 0x19, 0x18, 0x1a and 0x1c, so swapping the view model re-reads all three
            // observables and resets the listeners.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding, then schedules a single pass for the accumulated
        // bits.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is imageVisibility, 1 is imageUrl and 2 is textVisibility, as registered
                // in executeBindings.
                return onChangeVmCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisible(androidx.databinding.ObservableInt ViewModelVisible, int fieldId) {
        // Example: textVisibility set to View.GONE sets 0x4. Only mask 0x1c holds it, so just
        // imageView's visibility changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change during the pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelImageVisibilityGet = 0;
        com.obtavel.android.view.bannertextview.BannerItem viewModelBannerListener = null;
        int viewModelTextVisibilityGet = 0;
        com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelImageVisibility = null;
        java.lang.String viewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        androidx.databinding.ObservableInt viewModelTextVisibility = null;
        com.obtavel.android.databinding.TopSearchLayoutBinding.ScanClickListener viewModelScanClick = null;
        com.obtavel.android.databinding.TopSearchLayoutBinding.SearchClickListener viewModelSearchClick = null;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1.
            if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageVisibility
                    viewModelImageVisibility = viewModel.imageVisibility;
                }
                // Moves slot 0's callback to the current field, or removes it when the view model
                // is absent.
                updateRegistration(0, viewModelImageVisibility);


                // With no view model or field the value stays 0, which is View.VISIBLE.
                if (viewModelImageVisibility != null) {
                    // read viewModel.imageVisibility.get()
                    viewModelImageVisibilityGet = viewModelImageVisibility.get();
                }
            }
            // 0x18 = 0x10 | 0x8. With a null view model this block is skipped, so both click
            // listeners and the banner listener stay null and are cleared below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.bannerListener
                viewModelBannerListener = viewModel.bannerListener;


                        // Listener objects are created once and retargeted on each view model
                        // change.
                        if (mScanListener == null) {
                            mScanListener = new com.obtavel.android.databinding.TopSearchLayoutBinding.ScanClickListener();
                        }
                        viewModelScanClick = mScanListener.setValue(viewModel);


                        if (mSearchListener == null) {
                            mSearchListener = new com.obtavel.android.databinding.TopSearchLayoutBinding.SearchClickListener();
                        }
                        viewModelSearchClick = mSearchListener.setValue(viewModel);
            }
            // 0x1a = 0x10 | 0x8 | 0x2: a URL change reloads the image without touching the
            // listeners.
            if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
                // Slot 1 callback follows the current imageUrl field, or is dropped when it is
                // absent.
                updateRegistration(1, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.textVisibility
                    viewModelTextVisibility = viewModel.textVisibility;
                }
                // Slot 2 callback follows the current textVisibility field, or is dropped when it
                // is absent.
                updateRegistration(2, viewModelTextVisibility);


                if (viewModelTextVisibility != null) {
                    // read viewModel.textVisibility.get()
                    viewModelTextVisibilityGet = viewModelTextVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // imageView clicks reach onSearchIconClick and secondImage clicks reach onScanClick;
            // the banner listener goes through the view model's static bindItemClickListener.
            this.imageView.setOnClickListener(viewModelSearchClick);
            this.secondImage.setOnClickListener(viewModelScanClick);
            com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel.bindItemClickListener(this.textBanner, viewModelBannerListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // imageView's visibility comes from textVisibility, while secondImage's comes from
            // imageVisibility further down.
            this.imageView.setVisibility(viewModelTextVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // loadImage gets null when there is no view model or URL field.
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.secondImage, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.secondImage.setVisibility(viewModelImageVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class ScanClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel value;
        /**
         * Stores the view model and returns null for a null one.
         */
        public ScanClickListener setValue(com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onScanClick.
            this.value.onScanClick(arg0);
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel value;
        public SearchClickListener setValue(com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onSearchIconClick.
            this.value.onSearchIconClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
