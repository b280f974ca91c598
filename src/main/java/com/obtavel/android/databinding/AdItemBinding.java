/*
 * Binds one ad model onto an inflated row. The constructor locates the views, then setAdModel (or
 * setVariable) stores the model, marks it dirty and asks for a rebind. executeBindings later takes
 * and clears the dirty bits under the object lock. When either bit is set, it pushes the model's
 * image, title and price into the views and points a reused click listener at the model. Bit 0x1
 * means a new model and bit 0x2 a full refresh, and both run the same single block.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class AdItemBinding extends ItemRenewJdAdLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // left_view has an id but no binding expression, so mapBindings finds it by id and puts it
        // in slot 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.left_view, 5);
    }

    /**
     * Created on the first run that has a non-null model and kept afterwards; each run repoints it
     * at the current model.
     */
    private AdClickListener mClickListener;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public AdItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the view tags that mapBindings used to locate these views.
        this.adImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone passes the 0x3 test in executeBindings, so
                // dropping a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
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
        // 25 is the id setAdModel reports through notifyPropertyChanged; any other id returns
        // false so the caller knows it was not taken.
        if (25 == variableId) {
            setAdModel((com.obtavel.android.util.JDADLoader.JDADModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdModel(@Nullable com.obtavel.android.util.JDADLoader.JDADModel AdModel) {
        this.adModel = AdModel;
        synchronized(this) {
            // The OR keeps a pending full refresh. Views are not touched here; requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setAdModel arriving mid-run sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adModelTitle = null;
        java.lang.String adModelImgsrc = null;
        AdClickListener adModelAdClickListener = null;
        com.obtavel.android.util.JDADLoader.JDADModel adModel = this.adModel;
        java.lang.String adModelPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local stays null, so the image loads with null, both
                // texts are cleared and the row's click listener is removed.
                if (adModel != null) {
                    // read adModel.price
                    adModelPrice = adModel.getPrice();
                    // read adModel.imgsrc
                    adModelImgsrc = adModel.imgsrc;
                    if (mClickListener == null) {
                        mClickListener = new AdClickListener();
                    }
                    adModelAdClickListener = mClickListener.setValue(adModel);
                    // read adModel.title
                    adModelTitle = adModel.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.adImage, adModelImgsrc);
            this.rootLayout.setOnClickListener(adModelAdClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, adModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, adModelPrice);
        }
    }
    // Listener Stub Implementations
    public static class AdClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.util.JDADLoader.JDADModel value;
        public AdClickListener setValue(com.obtavel.android.util.JDADLoader.JDADModel value) {
            this.value = value;
            // Returning null for a null model lets setOnClickListener drop the handler rather than
            // keep one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
