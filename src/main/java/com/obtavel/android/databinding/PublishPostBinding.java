/*
 * Connects the post-editing screen's layout to its views. The constructor maps 29 views, passes
 * them to the parent binding, and adopts the included topic view layout as the child binding
 * bottomBar. With no variables of its own, a rebind only clears flags and runs the child's pending
 * bindings. Invalidation, pending checks and lifecycle owner changes are forwarded to that child
 * so both stay in step. The one observed field slot holds the child, and a whole-object change
 * there sets flag 0x1.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class PublishPostBinding extends EditContentLayout2Binding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView1;

    public PublishPostBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 29 slots: 0 and 1 are tagged containers, 2 is the included binding, and 3 to 28 are
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PublishPostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, which onFieldChange uses as slot 0 for the included binding.
        // Each cast must match the view type at its index, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RatingBar) bindings[21]
            , (com.obtavel.android.widget.HeaderView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[5]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (com.obtavel.android.widget.roundview.RoundFrameLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.obtavel.image.view.SwiptRecyclerView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.obtavel.android.databinding.EditContentTopicViewBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The two tagged containers are held in fields, so their binding tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included topic binding, so the child is tied to
        // this parent.
        setContainedBinding(this.bottomBar);
        setRootTag(root);
        // Starts the first pass; flag 0x2 stands for a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its first pass runs together with this one.
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so both bindings are reported as one.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is held, so nothing is stored whatever the id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, matching the 1 given to the parent constructor.
        switch (localFieldId) {
            case 0 :
                return onTopicChanged((com.obtavel.android.databinding.EditContentTopicViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopicChanged(com.obtavel.android.databinding.EditContentTopicViewBinding Topic, int fieldId) {
        // Only fieldId 0, the whole-object change notice, sets flag 0x1; any other property id
        // returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Topic
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the child runs, so changes made during the pass
        // schedule a new one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No views of this layout get values; the pass is only the child's pending bindings.
        executeBindingsOn(bottomBar);
    }
    static {
        // 29 slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The include sits inside the view at index 1 (mboundView1) and its binding is stored at
        // index 2, inflated from the named layout.
        sIncludes.setIncludes(1, 
            new String[] {"edit_content_topic_view"},
            new int[] {2},
            new int[] {R.layout.edit_content_topic_view});
        // Views found by id fill indexes 3 to 28, after the two tagged containers and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 3);
        sViewsWithIds.put(R.id.post, 4);
        sViewsWithIds.put(R.id.padding_line, 5);
        sViewsWithIds.put(R.id.ll_community, 6);
        sViewsWithIds.put(R.id.relate_community_name, 7);
        sViewsWithIds.put(R.id.cl_edit_title, 8);
        sViewsWithIds.put(R.id.edit_title, 9);
        sViewsWithIds.put(R.id.title_count, 10);
        sViewsWithIds.put(R.id.edit_info, 11);
        sViewsWithIds.put(R.id.content_count, 12);
        sViewsWithIds.put(R.id.recyclerView_layout, 13);
        sViewsWithIds.put(R.id.tip, 14);
        sViewsWithIds.put(R.id.rv_pic_list, 15);
        sViewsWithIds.put(R.id.image, 16);
        sViewsWithIds.put(R.id.name, 17);
        sViewsWithIds.put(R.id.icon, 18);
        sViewsWithIds.put(R.id.product_price, 19);
        sViewsWithIds.put(R.id.score, 20);
        sViewsWithIds.put(R.id.goods_rate, 21);
        sViewsWithIds.put(R.id.score_tip, 22);
        sViewsWithIds.put(R.id.ll_bottom_action_bar, 23);
        sViewsWithIds.put(R.id.iv_action_picture, 24);
        sViewsWithIds.put(R.id.iv_action_emoji, 25);
        sViewsWithIds.put(R.id.iv_action_product, 26);
        sViewsWithIds.put(R.id.iv_action_vote, 27);
        sViewsWithIds.put(R.id.iv_action_keyboard, 28);
    }
}
