/*
 * Maps nine id-tagged views into fields and wires three listeners once, in the constructor: two
 * text watchers and one click handler. Each listener reads the viewModel field when it fires
 * rather than capturing a model. As a result, a model set later, or cleared to null, takes effect
 * without any listener being registered again. Text flows in one direction only, from the edit
 * fields into the model's LiveData. executeBindings writes nothing into the views, so the dirty
 * flag only records that a pass is due.
 */
package com.obtavel.android.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.EditSubjectViewModel;
import com.obtavel.android.widget.NoteContentEditText;
import com.obtavel.image.view.SwiptRecyclerView;

/**
 * Binds R.layout.edit_subject_layout, the topic editor, to its EditSubjectViewModel (variable
 * "viewModel", id 73): the title and body are written into titleText and contentText as they
 * are typed, and the publish button posts through the view model.
 */
public class EditSubjectLayoutBinding extends ViewDataBinding {

    /**
     * Ids map to slots 1 to 9 of the ten-slot array asked for in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_publish, 2);
        sViewsWithIds.put(R.id.et_subject, 3);
        sViewsWithIds.put(R.id.tv_subject_hint, 4);
        sViewsWithIds.put(R.id.tv_word_count, 5);
        sViewsWithIds.put(R.id.tv_subject_check, 6);
        sViewsWithIds.put(R.id.et_content, 7);
        sViewsWithIds.put(R.id.rv_media, 8);
        sViewsWithIds.put(R.id.tv_pic_tip, 9);
    }

    /**
     * Read by the listeners at event time; while it is null, edits and clicks are dropped.
     */
    @Nullable
    protected EditSubjectViewModel viewModel;
    private boolean dirty = true;

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final NoteContentEditText etSubject;
    @NonNull
    public final TextView tvSubjectHint;
    @NonNull
    public final TextView tvWordCount;
    @NonNull
    public final TextView tvSubjectCheck;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final SwiptRecyclerView rvMedia;
    @NonNull
    public final TextView tvPicTip;

    public EditSubjectLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private EditSubjectLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivBack = (ImageView) bindings[1];
        tvPublish = (TextView) bindings[2];
        etSubject = (NoteContentEditText) bindings[3];
        tvSubjectHint = (TextView) bindings[4];
        tvWordCount = (TextView) bindings[5];
        tvSubjectCheck = (TextView) bindings[6];
        etContent = (EditText) bindings[7];
        rvMedia = (SwiptRecyclerView) bindings[8];
        tvPicTip = (TextView) bindings[9];
        // The supplier is evaluated on every edit. With no model the edit is ignored, and after
        // setViewModel the new model's titleText receives it.
        etSubject.addTextChangedListener(new InverseText(() -> viewModel == null ? null : viewModel.titleText));
        etContent.addTextChangedListener(new InverseText(() -> viewModel == null ? null : viewModel.contentText));
        // A click with no model does nothing; otherwise the clicked view is passed to post.
        tvPublish.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.post(v);
            }
        });
        setRootTag(root);
    }

    @Nullable
    public EditSubjectViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only stores the model and requests a pass, because the listeners read the field themselves.
     * Text already in the fields is not copied into the new model until the next edit fires
     * afterTextChanged.
     */
    public void setViewModel(@Nullable EditSubjectViewModel viewModel) {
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
        // Only id 73 is accepted. A null clears the model, and an object of another type under
        // that id fails the cast with ClassCastException.
        if (variableId == 73) {
            setViewModel((EditSubjectViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view reads from the model, so the pass has nothing to write.
        synchronized (this) {
            dirty = false;
        }
    }

    /**
     * Yields the target LiveData at call time, so a watcher never holds on to a model that has
     * been replaced.
     */
    private interface Target {
        MutableLiveData<String> get();
    }

    /** Writes each edit of a text field into its view-model value, as a two-way binding does. */
    private static class InverseText implements TextWatcher {
        private final Target target;

        InverseText(Target target) {
            this.target = target;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Looked up on each edit; a null target drops the text. TextWatcher callbacks run on
            // the main thread, where MutableLiveData.setValue must be called.
            MutableLiveData<String> value = target.get();
            if (value != null) {
                value.setValue(s.toString());
            }
        }
    }
}
