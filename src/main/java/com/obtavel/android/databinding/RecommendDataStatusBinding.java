/*
 * Binds a layout holding a DataStatusView and an LRecyclerView to a RecommendViewModelNew, setting
 * the status view's visibility from the view model's dataStatusVisible LiveData.
 * setRecommendViewModel and the LiveData change callback set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads the current value and applies it. The recycler view is only
 * handed to the super class and receives no bound values here.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendViewModelNew;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.view.DataStatusView;

public class RecommendDataStatusBinding extends RecommendFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only recyleView is located by id, into slot 2; slots 0 and 1 are filled from binding
        // tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyleView, 2);
    }

    public RecommendDataStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecommendDataStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, for the dataStatusVisible LiveData.
        super(bindingComponent, root, 1
                , (DataStatusView) bindings[1]
                , (LRecyclerView) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        this.statusView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 stands for a full rebind and covers both other bits.
            mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0:
                return onChangeDataStatusVisible((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 lies in the 0x7 mask, so every change of the LiveData value re-applies the
     * visibility.
     */
    private boolean onChangeDataStatusVisible(MutableLiveData<Integer> DataStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 matches the id setRecommendViewModel passes to notifyPropertyChanged; other ids
        // return false.
        if (46 == variableId) {
            setRecommendViewModel((RecommendViewModelNew) variable);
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
        int dataStatusVisibleGet = 0;
        // The field is read once into a local, so the whole pass works on one reference even if
        // the setter runs meanwhile.
        MVVMViewModel recommendViewModel = this.recommendViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> recommendViewModelDataStatusVisible = null;
            if (recommendViewModel != null) {
                // read recommendViewModel.dataStatusVisible
                recommendViewModelDataStatusVisible = recommendViewModel.dataStatusVisible;
            }
            // Registers slot 0 on the current LiveData, replacing any earlier registration, so
            // swapping the view model moves the observer.
            updateLiveDataRegistration(0, recommendViewModelDataStatusVisible);

            // read recommendViewModel.dataStatusVisible.getValue()
            dataStatusVisibleGet = ViewDataBinding.safeUnbox(recommendViewModelDataStatusVisible != null ? recommendViewModelDataStatusVisible.getValue() : null);
        }
        // Uses the same 0x7 mask as the read above, so the value applied is always the one just
        // computed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.statusView.setVisibility(dataStatusVisibleGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataStatusVisible
        flag 1 (0x2L): recommendViewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void setRecommendViewModel(@Nullable RecommendViewModelNew RecommendViewModel) {
        // Bit 0x2 selects the 0x7 block, so a new view model re-registers the LiveData and
        // re-applies visibility.
        this.recommendViewModel = RecommendViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

}
