/*
 * Holds direct references to the views of a comment item layout that has no data variables. The
 * views are found once at construction, and nothing is written to them afterwards. The dirty-flag
 * methods keep the binding life cycle: invalidateAll sets bit 0x1, hasPendingBindings reports it
 * while it is set, and executeBindings only clears it.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;

public class CommentItemBinding extends PersonalCommentItemBinding {
        @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
        @androidx.annotation.Nullable
        private static final SparseIntArray viewIdMap = new SparseIntArray();

        static {
            viewIdMap.put(R.id.option_view, 1);
            viewIdMap.put(R.id.user_area, 2);
            viewIdMap.put(R.id.iv_photo, 3);
            viewIdMap.put(R.id.tv_name, 4);
            viewIdMap.put(R.id.tv_time, 5);
            viewIdMap.put(R.id.comment_content, 6);
            viewIdMap.put(R.id.rl_content, 7);
            viewIdMap.put(R.id.single_img, 8);
            viewIdMap.put(R.id.tv_content, 9);
            viewIdMap.put(R.id.line_view, 10);
        }

        private long mDirtyFlags = -1L;

        public CommentItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
            // Eleven slots: one for the root plus the ten ids in viewIdMap.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
        }
        private CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (RoundImageView) bindings[3]
                , (View) bindings[10]
                , (View) bindings[1]
                , (RoundRelativeLayout) bindings[7]
                , (RelativeLayout) bindings[0]
                , (RoundAngleImageView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[2]
                );
            // The root is the only view located by its binding tag rather than by id, so its tag
            // is the only one cleared.
            this.contentLayout.setTag(null);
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
            // Returns true for any id even though nothing is stored, so a caller cannot detect an
            // unknown variable from the result.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected void executeBindings() {
            // There are no expressions to evaluate; clearing the flags is what lets
            // hasPendingBindings return false after the first pass.
            synchronized (this) {
                mDirtyFlags = 0;
            }
        }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    }
