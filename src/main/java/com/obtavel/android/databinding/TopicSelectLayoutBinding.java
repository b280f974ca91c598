/*
 * Binds a topic selection layout and evaluates no data expressions. The public constructor
 * collects the root and eleven ID'd views into a twelve-slot array. The private one hands slots 1
 * to 11 to the superclass's view fields and keeps the root RoundRelativeLayout here. A single
 * dirty bit marks the one pending pass, which executeBindings clears.
 */
package com.obtavel.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtavel.android.R;

public class TopicSelectLayoutBinding extends EditContentTopicViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the IDs in this order. The super call receives them in a different
        // order, so its argument list, not this table, decides which field gets which view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_topic_layout, 1);
        sViewsWithIds.put(R.id.select_topic, 2);
        sViewsWithIds.put(R.id.delete_select_topic, 3);
        sViewsWithIds.put(R.id.normal_topic_view, 4);
        sViewsWithIds.put(R.id.name_layout, 5);
        sViewsWithIds.put(R.id.more_tip, 6);
        sViewsWithIds.put(R.id.more, 7);
        sViewsWithIds.put(R.id.topiclist, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.topid_list, 10);
        sViewsWithIds.put(R.id.horizontalscrollview_layout, 11);
    }

    // views
    @NonNull
    private final com.obtavel.android.widget.roundview.RoundRelativeLayout mboundView0;

    public TopicSelectLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 = the root plus the eleven IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopicSelectLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No observable slots (0), so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[10]
            );
        this.mboundView0 = (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[0];
        // The root's binding tag is cleared; the other views are found by ID.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone 0x1 bit; hasPendingBindings stays true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x1L;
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
        // Reports any id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                default :
                    return false;
            }
        }

        @Override
        protected void executeBindings() {
            // Nothing to update; clearing the flag ends the pending state.
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }
