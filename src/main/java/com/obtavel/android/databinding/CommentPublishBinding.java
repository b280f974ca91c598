/*
 * Turns the state of CommentPublishViewModel into the publish page's views. setViewModel, or a
 * change in any of six LiveData values, marks the binding dirty and schedules a pass.
 * executeBindings then reads each LiveData through value, which also registers it for observation,
 * and writes every view. The included score layout is a nested binding whose rating bar and name
 * this class sets directly.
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
import com.obtavel.android.business.content.CommentProductInfo;
import com.obtavel.android.business.content.CommentPublishViewModel;
import com.obtavel.android.business.content.CommentScoreInfo;
import com.obtavel.image.view.SwiptRecyclerView;

/**
 * Holds the views of R.layout.activity_comment_publish (CommentPublishActivity) and its viewModel
 * variable (id 73): the product's name, the chosen score and its name, the text (restored from a
 * draft), the word count against the limit, and the publish button, enabled while no publish runs.
 * The exit and publish buttons call the view model's onExitClick and onPublishClick.
 */
public class CommentPublishBinding extends ViewDataBinding {

    /**
     * Sized 9 like the bindings array. The entry below places the included comment_score_layout at
     * slot 1 under the root at index 0, so mapBindings creates its binding there.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"comment_score_layout"}, new int[]{1},
                new int[]{R.layout.comment_score_layout});
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.exit_button, 3);
        sViewsWithIds.put(R.id.publish_button, 4);
        sViewsWithIds.put(R.id.product_name, 5);
        sViewsWithIds.put(R.id.edit_info, 6);
        sViewsWithIds.put(R.id.word_count, 7);
        sViewsWithIds.put(R.id.picture_recycler_view, 8);
    }

    @Nullable
    protected CommentPublishViewModel viewModel;
    private boolean dirty = true;

    @NonNull
    public final CommentScoreLayoutBinding scoreLayout;
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView exitButton;
    @NonNull
    public final TextView publishButton;
    @NonNull
    public final TextView productName;
    @NonNull
    public final EditText editInfo;
    @NonNull
    public final TextView wordCount;
    @NonNull
    public final SwiptRecyclerView pictureRecyclerView;

    public CommentPublishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CommentPublishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field ids, 0 to 5, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 6);
        scoreLayout = (CommentScoreLayoutBinding) bindings[1];
        // Makes the included binding a child of this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(scoreLayout);
        titleBar = (View) bindings[2];
        exitButton = (TextView) bindings[3];
        publishButton = (TextView) bindings[4];
        productName = (TextView) bindings[5];
        editInfo = (EditText) bindings[6];
        wordCount = (TextView) bindings[7];
        pictureRecyclerView = (SwiptRecyclerView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public CommentPublishViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable CommentPublishViewModel viewModel) {
        this.viewModel = viewModel;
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
        // 73 is the only id accepted, for the viewModel variable. Setting it replaces the model
        // and schedules a full pass, and any other id returns false.
        if (73 == variableId) {
            setViewModel((CommentPublishViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any LiveData change, whatever its field id, marks everything dirty. Returning true tells
        // the base class to schedule a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change that arrives during the pass sets the flag again
            // and another pass follows.
            dirty = false;
        }
        CommentPublishViewModel vm = viewModel;
        // With no view model each value is null, and value() passes that null on to drop any
        // earlier observer in the slot.
        CommentProductInfo product = value(0, vm == null ? null : vm.getProductInfo());
        CommentScoreInfo score = value(1, vm == null ? null : vm.getScoreInfo());
        Integer count = value(2, vm == null ? null : vm.getWordCount());
        String content = value(3, vm == null ? null : vm.getContentText());
        Boolean enabled = value(4, vm == null ? null : vm.getPublishEnabled());
        Integer max = value(5, vm == null ? null : vm.getContentMax());
        productName.setText(product == null ? "" : product.getSkuName());
        // Compares as int, so a bar already at the score is not set again. For example, a bar at
        // 3.5 with a score of 3 casts to 3 and is left alone.
        if (score != null && (int) scoreLayout.ratingBar.getRating() != score.getScore()) {
            scoreLayout.ratingBar.setRating(score.getScore());
        }
        scoreLayout.scoreName.setText(score == null ? "" : score.getName());
        // The adapter skips text equal to what the field already holds, so the cursor and typing
        // in the EditText are not disturbed on each pass.
        TextViewBindingAdapter.setText(editInfo, content);
        // safeUnbox turns a null Integer into 0, so with no values the text reads 0/0. A count of
        // 12 with a max of 500 gives 12/500.
        wordCount.setText(safeUnbox(count) + "/" + safeUnbox(max));
        // A null value, as before the model has posted one, leaves the button enabled.
        publishButton.setEnabled(enabled == null || enabled);
        // A null model sets null listeners, so taps on either button are ignored.
        exitButton.setOnClickListener(vm == null ? null : vm::onExitClick);
        publishButton.setOnClickListener(vm == null ? null : vm::onPublishClick);
    }

    private <V> V value(int localFieldId, LiveData<V> liveData) {
        // Binds slot localFieldId to this LiveData, replacing any earlier one there. The LiveData
        // is observed only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }
}
