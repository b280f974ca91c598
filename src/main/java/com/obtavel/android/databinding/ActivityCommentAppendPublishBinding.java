/*
 * Binds six LiveData values of CommentAppendPublishViewModel to the append-review form and
 * re-reads all of them whenever one changes. Each executeBindings pass registers every LiveData
 * under its own field id (0 to 5) through value. onFieldChange then marks the binding dirty, and a
 * later pass rewrites the product name, score text, content, word count, publish state and both
 * click listeners. Setting a new view model invalidates the whole binding, which also swaps the
 * observed LiveData for the new model's.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.business.content.CommentAppendPublishViewModel;
import com.obtavel.android.business.content.CommentProductInfo;
import com.obtavel.android.business.content.ScoreInfoResult;
import com.obtavel.image.view.SwiptRecyclerView;

/**
 * Holds the views of R.layout.activity_comment_append_publish (CommentAppendPublishActivity) and
 * its viewModel variable (id 73): the reviewed product's name, the review's score text, the text
 * (restored from a draft), the word count against the limit, and the publish button, enabled while
 * no publish runs. The exit and publish buttons call the view model's onExitClick and publish.
 */
public class ActivityCommentAppendPublishBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.exit_button, 2);
        sViewsWithIds.put(R.id.publish_button, 3);
        sViewsWithIds.put(R.id.product_name, 4);
        sViewsWithIds.put(R.id.score_text, 5);
        sViewsWithIds.put(R.id.edit_info, 6);
        sViewsWithIds.put(R.id.word_count, 7);
        sViewsWithIds.put(R.id.pic_grid, 8);
    }

    @Nullable
    protected CommentAppendPublishViewModel viewModel;
    /**
     * One flag for all fields: any change rebinds every view.
     */
    private boolean dirty = true;

    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView exitButton;
    @NonNull
    public final TextView publishButton;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final EditText editInfo;
    @NonNull
    public final TextView wordCount;
    @NonNull
    public final SwiptRecyclerView picGrid;

    public ActivityCommentAppendPublishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the eight mapped views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityCommentAppendPublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, one per LiveData read in executeBindings; the ids passed to value
        // must stay in 0 to 5.
        super(bindingComponent, root, 6);
        titleBar = (View) bindings[1];
        exitButton = (TextView) bindings[2];
        publishButton = (TextView) bindings[3];
        productName = (TextView) bindings[4];
        scoreText = (TextView) bindings[5];
        editInfo = (EditText) bindings[6];
        wordCount = (TextView) bindings[7];
        picGrid = (SwiptRecyclerView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public CommentAppendPublishViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable CommentAppendPublishViewModel viewModel) {
        this.viewModel = viewModel;
        // A new model must rebind so the old LiveData registrations are replaced and the views
        // show the new values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (73 == variableId) {
            setViewModel((CommentAppendPublishViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true tells the base class the change matters, so it schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the values are read, so a LiveData change during the pass
            // marks the binding dirty again rather than being lost.
            dirty = false;
        }
        CommentAppendPublishViewModel vm = viewModel;
        // With no view model each value is null and value drops the registration for its field id.
        CommentProductInfo product = value(0, vm == null ? null : vm.getProductInfo());
        ScoreInfoResult score = value(1, vm == null ? null : vm.getScoreInfo());
        Integer count = value(2, vm == null ? null : vm.getProgressCount());
        String content = value(3, vm == null ? null : vm.getContent());
        Boolean enabled = value(4, vm == null ? null : vm.getCanPublish());
        Integer max = value(5, vm == null ? null : vm.getContentMaxLength());
        productName.setText(product == null ? "" : product.getSkuName());
        scoreText.setText(score == null || score.getReviewSpuStarsNumberText() == null ? "" : score.getReviewSpuStarsNumberText());
        TextViewBindingAdapter.setText(editInfo, content);
        // Nulls count as 0, so 12 of 500 shows "12/500" and a missing limit shows "12/0".
        wordCount.setText(safeUnbox(count) + "/" + safeUnbox(max));
        // The button stays enabled while canPublish is null, and only an explicit false disables
        // it.
        publishButton.setEnabled(enabled == null || enabled);
        // Without a model both buttons lose their click listeners.
        exitButton.setOnClickListener(vm == null ? null : vm::onExitClick);
        publishButton.setOnClickListener(vm == null ? null : vm::publish);
    }

    private <V> V value(int localFieldId, LiveData<V> liveData) {
        // Registers the LiveData under the field id so its changes reach onFieldChange, or drops
        // the registration when it is null.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }
}
