/*
 * Wires four layouts of a header so that clicks reach the view model. The constructor builds four
 * PositionClickListener objects with positions 1 to 4. executeBindings attaches them only when the
 * invalidate bit 0x2 is set. A click comes back through onItemClick, which reads the viewModel
 * field at that moment and passes the clicked view to its onClick. setViewModel only sets bit 0x1
 * and requests a rebind. Because listeners read the field at click time, a new view model needs no
 * reattachment.
 */
package com.obtavel.android.databinding;

import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.ui.click.PositionClickListener;

public class LookAroundBinding2 extends LookAroundHeadModelBinding implements PositionClickListener.ItemClickCallback {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The model view has an id but no expression, so it is placed in slot 5 of the 6-slot
        // array returned by mapBindings.
        sViewsWithIds.put(R.id.model, 5);
    }

    private final android.widget.RelativeLayout rootLayout;

    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback4;
    private final android.view.View.OnClickListener callback2;

    private final android.view.View.OnClickListener callback3;
    private long dirtyFlags = -1L;

    public LookAroundBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // A position outside 1 to 4 matches no case and does nothing.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obtavel.android.lookAround.vm.LookAroundHeaderView viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obtavel.android.lookAround.vm.LookAroundHeaderView viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obtavel.android.lookAround.vm.LookAroundHeaderView viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obtavel.android.lookAround.vm.LookAroundHeaderView viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so listeners are attached on the first pass after
        // construction and after each later invalidateAll. A pass started only by setViewModel,
        // which sets bit 0x1, skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // Positions do not follow the layout names: firstLayout gets position 3, secondLayout
            // 1, thirdLayout 2 and fifthLayout 4. The position matters only inside onItemClick.
            this.firstLayout.setOnClickListener(callback3);
            this.secondLayout.setOnClickListener(callback1);
            this.thirdLayout.setOnClickListener(callback2);
            this.fifthLayout.setOnClickListener(callback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.lookAround.vm.LookAroundHeaderView ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 73 is the same variable id that setVariable accepts.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, since
            // bit 0x1 drives no view work in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((com.obtavel.android.lookAround.vm.LookAroundHeaderView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    private LookAroundBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[4]);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);
        this.fifthLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new com.obtavel.android.ui.click.PositionClickListener(this, 1);
        callback4 = new com.obtavel.android.ui.click.PositionClickListener(this, 4);
        callback2 = new com.obtavel.android.ui.click.PositionClickListener(this, 2);
        callback3 = new com.obtavel.android.ui.click.PositionClickListener(this, 3);
        // Runs after the listeners are built, so the first pass attaches four non-null listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
