/*
 * Binds a floating input panel to a DistinguishViewModel: the model's hasText LiveData turns the
 * action button on or off and picks its text and background colors, and the close image forwards
 * clicks to the model. mDirtyFlags uses 0x1 for a hasText change, 0x2 for a new view model and 0x4
 * for full invalidation. executeBindings snapshots and clears the mask and rebuilds the close
 * listener only on 0x2 or 0x4. It rereads hasText whenever any of the three bits is set and
 * applies the results to the views.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.DistinguishViewModel;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class DistinguishBinding extends DistinguishViewLayoutBinding {

//     Views
    @NonNull
    private final ImageView imageView;

    private long mDirtyFlags = -1L;
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 3 to 14 are found by id, while the root at slot 0
        // and the views at slots 1 and 2 are located by mapBindings without id entries.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_view, 3);
        sViewsWithIds.put(R.id.bootom_view, 4);
        sViewsWithIds.put(R.id.head_view, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.edit_layout, 7);
        sViewsWithIds.put(R.id.edit_info, 8);
        sViewsWithIds.put(R.id.goods_info, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.confirm_layout, 12);
        sViewsWithIds.put(R.id.confirm, 13);
        sViewsWithIds.put(R.id.afresh, 14);
    }

    public DistinguishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock gives the reads below a fixed snapshot; a change
            // arriving meanwhile sets a fresh bit and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.obtavel.android.editor.vm.DistinguishViewModel viewModel = this.viewModel;
        boolean viewModelHasTextGetValueRoot1DirtyFlags = false;
        DistinguishClickListener viewModelOnCloseClickAndroidViewViewAnd = null;
        int viewModelHasTextGetValueRoot10 = 0;
        int viewModelHasTextGetValueRoot2 = 0;

        // 0x7 is every bit this class uses, so any pending change enters this block and rereads
        // hasText.
        if ((dirtyFlags & 0x7L) != 0) {



                // 0x6 is 0x4 | 0x2, so the close listener only changes with a new view model or a
                // full invalidation, not with hasText.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onCloseClick
                            if (mClickListener == null) {
                                mClickListener = new DistinguishClickListener();
                            }
                            viewModelOnCloseClickAndroidViewViewAnd = mClickListener.withViewModel(viewModel);
                        }
                    }
            LiveData<java.lang.Boolean> hasText = null;
                // read viewModel.hasText.getValue()
                if (viewModel != null) {
                    hasText = viewModel.hasText;
                }
                // Keeps slot 0 observing the current model's hasText, so its later changes arrive
                // at onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, hasText);


                    // read viewModel.hasText.getValue()
                viewModelHasTextGetValueRoot1DirtyFlags = safeUnbox(hasText != null ? hasText.getValue() : null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelHasTextGetValueRoot1DirtyFlags) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.hasText.getValue() ? @color/color_main_blue : @color/color_ffeceef1
                    viewModelHasTextGetValueRoot10 = getColorFromResource(actionButton, viewModelHasTextGetValueRoot1DirtyFlags ? R.color.color_main_blue : R.color.color_ffeceef1);
                    // read viewModel.hasText.getValue() ? @color/white : @color/color_afb3ba
                    viewModelHasTextGetValueRoot2 = getColorFromResource(actionButton, viewModelHasTextGetValueRoot1DirtyFlags ? R.color.white : R.color.color_afb3ba);

                }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Enabled state and both colors are applied together from the same hasText value, so
            // the button never shows one state's colors while in the other state.
            this.actionButton.setEnabled(viewModelHasTextGetValueRoot1DirtyFlags);
            this.actionButton.setTextColor(viewModelHasTextGetValueRoot2);
            this.actionButton.setBackgroundColor(viewModelHasTextGetValueRoot10);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener is null when there is no view model, which removes any earlier listener
            // from the close image.
            this.imageView.setOnClickListener(viewModelOnCloseClickAndroidViewViewAnd);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both 0x7 and 0x6 in executeBindings, so the next pass rebinds the
            // listener and rereads hasText.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the hasText LiveData registered in executeBindings, is observed; other ids
        // give false and request no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 73 is handled, by passing it to setViewModel; other ids return false.
        if (73 == variableId) {
            setViewModel((DistinguishViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DistinguishViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is ORed in so that pending bits survive; listeners on this binding are told
            // about id 73, then a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    private DistinguishClickListener mClickListener;

    private boolean onChangeEnabledStatus(androidx.lifecycle.MutableLiveData<Boolean> enabledStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private DistinguishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single hasText slot. The parent type
        // receives the typed views by slot, while slot 1 is kept here as the close image.
        super(bindingComponent, root, 1
                , (RoundTextView) bindings[14]
                , (DragViewGroup) bindings[4]
                , (RoundTextView) bindings[13]
                , (LinearLayout) bindings[12]
                , (EditText) bindings[8]
                , (RoundLinearLayout) bindings[7]
                , (RoundTextView) bindings[2]
                , (RelativeLayout) bindings[9]
                , (FloatHeaderView) bindings[5]
                , (ImageView) bindings[10]
                , (FloatViewGroup) bindings[0]
                , (TextView) bindings[11]
                , (View) bindings[3]
                , (TextView) bindings[6]
        );
        this.actionButton.setTag(null);
        this.floatGroup.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    /**
     * Forwards clicks to the model's onCloseClick, and withViewModel returns null for a null model
     * so no listener gets attached. Because the binding reuses one instance, each call repoints it
     * at the current model.
     */
    public static class DistinguishClickListener implements View.OnClickListener {
        private DistinguishViewModel mViewModel;

        public DistinguishClickListener withViewModel(DistinguishViewModel viewModel) {
            this.mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.mViewModel.onCloseClick(arg0);
        }
    }
}
