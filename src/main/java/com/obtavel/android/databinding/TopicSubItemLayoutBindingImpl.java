/*
 * Wraps an inflated topic sub-item, handing its single text view to the parent's field and holding
 * a TopicSubData. setVariable routes the BR.topicSubData id to setTopicSubData, which stores the
 * data, ors dirty bit 0x1, notifies property observers and schedules a pass; invalidateAll instead
 * sets the flags to 0x2. executeBindings reads and zeroes the flags under the lock that guards
 * every write to them.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.BR;
import com.obtavel.android.R;
import com.obtavel.android.post.model.TopicSubData;

/**
 * Binds topic_sub_item_layout: its views are found by their ids, named after the fields of
 * TopicSubItemLayoutBinding. The layout holds no binding expression, so a variable set here is
 * kept for the code that reads it; each set asks for a rebind.
 */
public class TopicSubItemLayoutBindingImpl extends TopicSubItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view takes slot 1 and the root slot 0, so two slots are requested below.
        sViewsWithIds.put(R.id.text_view, 1);
    }

    private long mDirtyFlags = -1L;

    public TopicSubItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TopicSubItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this id is accepted; any other returns false so the caller knows the variable does
        // not belong here. A non-null value of another type under this id fails the cast.
        if (BR.topicSubData == variableId) {
            setTopicSubData((TopicSubData) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setTopicSubData(@Nullable TopicSubData topicSubData) {
        this.topicSubData = topicSubData;
        synchronized (this) {
            // Example: after construction the flags are 0x2; this makes them 0x3, and the next
            // pass resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        // Runs after the field is stored, so an observer listening for BR.topicSubData reads the
        // new data.
        notifyPropertyChanged(BR.topicSubData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
