/*
 * Binds a layout with a text view, an image view and a frame layout under a LinearLayout root, and
 * accepts a PublicTryModel as its one variable. The constructor fills a four-slot array through
 * mapBindings, passes slots 3, 2 and 1 to the parent in that order, keeps slot 0 as the root and
 * calls invalidateAll. setVariable sends id 73 to setViewModel, which only stores the model.
 * executeBindings reads nothing from the model and just clears the dirty flags.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.publictry.vm.PublicTryModel;

public class PublicTryBinding extends PublicTryActivityBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits are set at first, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout12;

    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.head_bottom_line, 2);
        viewsWithIds.put(R.id.fragment, 3);
    }

    public PublicTryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PublicTryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout12 = (LinearLayout) bindings[0];
        this.rootLayout12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty with bit 0x2 and schedules a rebind.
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
        // Any id other than 73 leaves the model untouched and returns false, so the caller can
        // tell that the variable was not accepted here.
        boolean variableSet = true;
            switch (variableId) {
        
                // variable id of the view model
                case 73 :
                    setViewModel((PublicTryModel) variable);
                    break;
                    default:
                        variableSet = false;
            }
                return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PublicTryModel viewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested, and no shown pass
        // reads the model.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
