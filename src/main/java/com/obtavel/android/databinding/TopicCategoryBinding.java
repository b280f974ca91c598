/*
 * Binds a TopicCategoryData to a small item layout and shows its catename in nameText. The only
 * input is the bean itself, with no observable fields, so the text changes only after
 * setTopicCategory or setVariable supplies a bean and the scheduled executeBindings pass runs.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.post.model.TopicCategoryData;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class TopicCategoryBinding extends TopicCategoryItemLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // select_image has no bound expression, so it is found through this id map and placed in
        // slot 2 for the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_image, 2);
    }
    /**
     * Bit 0x1 marks a new bean and 0x2 a full invalidate. The constructor's invalidateAll replaces
     * the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Marks bit 0x1, notifies property id 60 (the id setVariable accepts) and schedules a rebind.
     * A null bean is allowed and leaves nameText with null text.
     */
    @Override
    public void setTopicCategory(@androidx.annotation.Nullable com.obtavel.android.post.model.TopicCategoryData TopicCategory) {
        this.topicCategory = TopicCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setTopicCategory((com.obtavel.android.post.model.TopicCategoryData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public TopicCategoryBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopicCategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, so no observable is ever registered and onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
        );
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the only mask in executeBindings, 0x3, contains it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String catenameTopicCategory = null;
        com.obtavel.android.post.model.TopicCategoryData topicCategory = this.topicCategory;

        // 0x3 covers both bits, so a new bean and a full invalidate take the same path. The pass
        // reads catename, which stays null for a null bean, and sets it on nameText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (topicCategory != null) {
                    // read topicCategory.catename
                    catenameTopicCategory = topicCategory.getCatename();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, catenameTopicCategory);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): topicCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
