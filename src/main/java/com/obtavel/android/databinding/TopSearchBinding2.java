/*
 * Binds a top bar layout to a NewsTopViewModel passed as item. Three observable fields set the
 * leading image's visibility, the first icon's image URL and the first icon's visibility; item
 * also supplies two click handlers and a listener for the TextBannerView. Each observable is
 * registered in its own slot, so a change sets only its own bit, and executeBindings refreshes
 * only the views tied to that bit. setItem sets bit 0x8, which appears in every mask and rebinds
 * everything. The views located by id, including the four top_zol_index image and layout pairs,
 * are only handed to the super class.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel;
import com.obtavel.android.view.bannertextview.BannerItem;
import com.obtavel.android.view.bannertextview.TextBannerView;

public class TopSearchBinding2 extends RenewsTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 15 are filled by id lookup; slots 0 to 3 come from binding tags, which the
        // constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_search_layout, 4);
        sViewsWithIds.put(R.id.search_saoyisao_layout, 5);
        sViewsWithIds.put(R.id.top_search, 6);
        sViewsWithIds.put(R.id.top_zol_index_layout, 7);
        sViewsWithIds.put(R.id.top_zol_index_01_layout, 8);
        sViewsWithIds.put(R.id.top_zol_index_01, 9);
        sViewsWithIds.put(R.id.top_zol_index_02_layout, 10);
        sViewsWithIds.put(R.id.top_zol_index_02, 11);
        sViewsWithIds.put(R.id.top_zol_index_03_layout, 12);
        sViewsWithIds.put(R.id.top_zol_index_03, 13);
        sViewsWithIds.put(R.id.top_zol_index_04_layout, 14);
        sViewsWithIds.put(R.id.top_zol_index_04, 15);
    }

    // listeners
    private ZolIndexClickListener mZolIndexClickListener;
    /**
     * Both listener fields are created on first use in executeBindings and re-pointed at the
     * current item through setValue, so later passes reuse them.
     */
    private SearchClickListener mSearchClickListener;

    public TopSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the four tagged views plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TopSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for imageVisibility, 1 for imageUrl and 2 for textVisibility, in
        // the same order as the onFieldChange cases.
        super(bindingComponent, root, 3
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[4]
                , (TextBannerView) bindings[3]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[11]
                , (RelativeLayout) bindings[10]
                , (ImageView) bindings[13]
                , (RelativeLayout) bindings[12]
                , (ImageView) bindings[15]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[7]
        );
        this.leadingImage.setTag(null);
        this.firstIcon.setTag(null);
        this.firstIconLayout.setTag(null);
        this.bannerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 stands for a full rebind and lies in every mask below.
            mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4, so the
        // matching view alone is refreshed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIndex((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIndex(ObservableInt ViewModelIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the id setItem passes to notifyPropertyChanged; any other id returns false.
        if (58 == variableId) {
            setItem((NewsTopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibilityGet = 0;
        String viewModelTitleGet = null;
        BannerItem viewModelBannerListener = null;
        NewsTopViewModel item = mItem;
        int viewModelIndexGet = 0;
        ZolIndexClickListener itemActPageContentAndroidViewViewOnClickListener = null;
        SearchClickListener itemSearchContentAndroidViewViewOnClickListener = null;

        // 0x1f is the union of every bit. Each inner block then tests its own field's bit together
        // with item 0x8 and full rebind 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is imageVisibility 0x1, item 0x8 and full rebind 0x10. If only imageUrl
            // changes, dirtyFlags is 0x2: this test gives 0, 0x18 gives 0, 0x1a gives 0x2 and 0x1c
            // gives 0. As a result only the first icon's image is reloaded.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt viewModelVisibility = null;
                if (item != null) {
                    // read item.imageVisibility
                    viewModelVisibility = item.imageVisibility;
                }
                // Registers slot 0 on the current item's imageVisibility, replacing any earlier
                // registration, so changes of that field come back as bit 0x1.
                updateRegistration(0, viewModelVisibility);

                // A null item or field yields 0, which is View.VISIBLE, so the icon is then shown.
                viewModelVisibilityGet = viewModelVisibility != null ? viewModelVisibility.get() : 0;
            }

            // The banner listener and both click listeners depend only on item. With a null item
            // all three stay null, and the views below lose their click listeners.
            if ((dirtyFlags & 0x18L) != 0 && item != null) {
                // read item.bannerListener
                viewModelBannerListener = item.bannerListener;

                // read item::onScanClick
                itemActPageContentAndroidViewViewOnClickListener = (((mZolIndexClickListener == null) ? (mZolIndexClickListener = new ZolIndexClickListener()) : mZolIndexClickListener).setValue(item));
                // read item::onSearchIconClick
                itemSearchContentAndroidViewViewOnClickListener = (((mSearchClickListener == null) ? (mSearchClickListener = new SearchClickListener()) : mSearchClickListener).setValue(item));
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (item != null) {
                    // read item.imageUrl
                    viewModelTitle = item.imageUrl;
                }
                // Registering slot 1 on imageUrl makes later changes to it arrive as bit 0x2.
                updateRegistration(1, viewModelTitle);

                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableInt viewModelTextvisibility = null;
                if (item != null) {
                    // read item.textVisibility
                    viewModelTextvisibility = item.textVisibility;
                }
                updateRegistration(2, viewModelTextvisibility);

                // textVisibility is read into viewModelIndexGet and later sets the leading image's
                // visibility; it is 0, View.VISIBLE, when the item or field is missing.
                viewModelIndexGet = viewModelTextvisibility != null ? viewModelTextvisibility.get() : 0;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The leading image calls the item's onScanClick through ZolIndexClickListener, while
            // the first icon calls onSearchIconClick through SearchClickListener.
            this.leadingImage.setOnClickListener(itemActPageContentAndroidViewViewOnClickListener);
            this.firstIcon.setOnClickListener(itemSearchContentAndroidViewViewOnClickListener);
            // Hands the banner view and the item's bannerListener, null when item is null, to the
            // static helper on NewsTopViewModel.
            com.obtavel.android.renew.news.ui.v750.channel.NewsTopViewModel.
                    bindItemClickListener(this.bannerView, viewModelBannerListener);

        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.leadingImage.setVisibility(viewModelIndexGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The first icon's image comes from imageUrl, while its visibility below comes from
            // imageVisibility, so each can change on its own.
            ImageBindingAdapter.loadImage(this.firstIcon, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.firstIcon.setVisibility(viewModelVisibilityGet);
        }
    }

    // Listener Stub Implementations
    public static class SearchClickListener implements View.OnClickListener {
        private NewsTopViewModel mViewModel;

        public SearchClickListener setValue(NewsTopViewModel value) {
            this.mViewModel = value;
            // Returning null for a null item lets the result go straight to setOnClickListener,
            // where it removes the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // mViewModel is dereferenced without a check; executeBindings attaches this listener
            // only after setValue received a non-null item.
            this.mViewModel.onSearchIconClick(arg0);
        }
    }

    public static class ZolIndexClickListener implements View.OnClickListener {
        private NewsTopViewModel mViewModel;

        public ZolIndexClickListener setValue(NewsTopViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onScanClick(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.imageVisibility
        flag 1 (0x2L): item.imageUrl
        flag 2 (0x4L): item.textVisibility
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public void setItem(@Nullable NewsTopViewModel Item) {
        // Bit 0x8 lies in every mask, so a new item re-registers all three observables and rewires
        // the listeners.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
