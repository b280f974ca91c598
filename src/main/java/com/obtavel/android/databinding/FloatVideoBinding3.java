/*
 * Gives typed references to the views of a floating video layout: a drag container, a header, a
 * close icon, a RecyclerView and a number label under a FloatViewGroup root. It has no data
 * variables. invalidateAll sets bit 0x1, and executeBindings only clears that bit so that
 * hasPendingBindings turns false.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.video.videoFloat.view.DragViewGroup;
import com.obtavel.android.video.videoFloat.view.FloatHeaderView;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

public class FloatVideoBinding3 extends PublicTryTaskBinding {

        @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
        @androidx.annotation.Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            // The six ids fill slots 1 to 6 of the bindings array; the root, found by its tag,
            // takes slot 0.
            viewIdMap.put(R.id.space_view, 1);
            viewIdMap.put(R.id.bootom_view, 2);
            viewIdMap.put(R.id.head_view, 3);
            viewIdMap.put(R.id.close_float, 4);
            viewIdMap.put(R.id.mRecyclerView, 5);
            viewIdMap.put(R.id.number, 6);
        }

        private long mDirtyFlags = -1L;

        public FloatVideoBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
            // Seven slots: the root plus the six id-mapped views.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
        }

        private FloatVideoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The arguments pass the mapped slots to the superclass in its declared parameter
            // order, which differs from slot order; the root, slot 0, comes after the
            // RecyclerView.
            super(bindingComponent, root, 0
                , (DragViewGroup) bindings[2]
                , (ImageView) bindings[4]
                , (FloatHeaderView) bindings[3]
                , (RecyclerView) bindings[5]


                , (FloatViewGroup) bindings[0]
                , (TextView) bindings[6]
                , (View) bindings[1]
                );
            this.floatLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x1L;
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

        public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
            boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                mDirtyFlags = 0;
            }
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
