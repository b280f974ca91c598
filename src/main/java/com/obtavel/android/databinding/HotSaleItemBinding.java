/*
 * Binds one hot-sale grid item layout to a HotSaleGridViewModel, and the only bound effect is the
 * click listener on the image view. setDataModel stores the model and sets bit 0x1, while
 * invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings takes and clears
 * the flags under the lock and reattaches the listener if either bit is set. The click handler is
 * created once and reused, and it is pointed at whichever model is current.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.hotSale.viewmodel.HotSaleGridViewModel;
import com.obtavel.android.widget.roundview.RoundTextView;

public class HotSaleItemBinding extends HotSaleMainTopViewBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created lazily in executeBindings and reused across rebinds; only the model it forwards to
     * changes.
     */
    private HotSaleClickHandler mClickHandler;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that at once with bit
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // These views are found by id rather than by binding tag and go into slots 2 and 3. Slot 0
        // is the root and slot 1 the tagged image view, which gives the array size of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.hot_sale_des, 2);
        sViewsWithIds.put(R.id.hot_sale_type, 3);
    }

    public HotSaleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HotSaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(
                bindingComponent, root, 0,
                (ImageView) bindings[1],
                // hot_sale_des
                (TextView) bindings[2],
                // hot_sale_type
                (RoundTextView) bindings[3],
                (RelativeLayout) bindings[0]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static class HotSaleClickHandler implements View.OnClickListener{
        private HotSaleGridViewModel a;
        public HotSaleClickHandler setViewModel(HotSaleGridViewModel a){
            this.a = a;
            // Returns null for a null model, so the caller's setOnClickListener(null) removes the
            // listener. Otherwise it would install one whose onClick dereferences a null model.
            return a == null ? null: this;
        }
        @Override
        public void onClick(View arg0) { this.a.onClick(arg0); }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }
    @Override
    public void invalidateAll(){
        synchronized (this){
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }


    @Override
    public boolean setVariable(int viewModelId, @Nullable Object object){
        boolean value = true;
        if (23 == viewModelId) {
            setDataModel((HotSaleGridViewModel)object);
        }
        else {
            value = false;
        }
        return value;
    }

    @Override
    public void setDataModel(@Nullable HotSaleGridViewModel ViewModel) {
        this.dataModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HotSaleGridViewModel viewModel = this.dataModel;
        HotSaleClickHandler viewModelClickHandler = null;
        // Mask 0x3 covers the setDataModel bit 0x1 and the invalidateAll bit 0x2. For example,
        // after setDataModel alone the flags are 0x1, 0x1 & 0x3 is non-zero, and the listener is
        // refreshed.
        long viewModelDirty = dirtyFlags & 0x3L;
        if (viewModelDirty != 0 && viewModel != null) {
            HotSaleClickHandler clickHandler = this.mClickHandler;
            if (clickHandler == null) {
                clickHandler = new HotSaleClickHandler();
                this.mClickHandler = clickHandler;
            }
            viewModelClickHandler = clickHandler.setViewModel(viewModel);
        }

        // This also runs when the model is null; viewModelClickHandler is then still null and the
        // old listener is cleared.
        if (viewModelDirty != 0) {
            this.imageView.setOnClickListener(viewModelClickHandler);
        }
}
}
