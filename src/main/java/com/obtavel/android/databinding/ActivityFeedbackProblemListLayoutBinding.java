/*
 * Wraps the feedback problem list page's views: an included title bar, a sticky container, a
 * pinned-header expandable list and the feedback button. The constructor maps four ids into slots
 * 1 to 4, builds an EquipTitleBarBinding over the title bar view, and tags the root. There is no
 * inflate or bind helper here, so callers construct the binding from an already inflated root.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.pinnedheaderlistview.PinnedHeaderExpandableListView;
import com.obtavel.android.widget.pinnedheaderlistview.StickyLayout;

/**
 * Holds the views of R.layout.activity_feedback_problem_list_layout (FeedbackProblemListActivity).
 * The page drives the views itself; no expression is bound, and its viewModel variable (id 73) is
 * not kept.
 */
public class ActivityFeedbackProblemListLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.sticky_layout, 2);
        sViewsWithIds.put(R.id.expandablelist, 3);
        sViewsWithIds.put(R.id.feedback_button, 4);
    }

    @NonNull
    public final EquipTitleBarBinding titleBar;
    @NonNull
    public final StickyLayout stickyLayout;
    @NonNull
    public final PinnedHeaderExpandableListView expandablelist;
    @NonNull
    public final TextView feedbackButton;

    public ActivityFeedbackProblemListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root and slots 1 to 4 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityFeedbackProblemListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the title bar's root view, and a separate child binding is built over it
        // here.
        titleBar = new EquipTitleBarBinding(bindingComponent, (View) bindings[1]);
        stickyLayout = (StickyLayout) bindings[2];
        expandablelist = (PinnedHeaderExpandableListView) bindings[3];
        feedbackButton = (TextView) bindings[4];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 73 is reported as accepted. Every other id returns false, which callers
        // of setVariable take as not handled.
        return 73 == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
