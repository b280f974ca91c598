/*
 * Shows one hot search word from a GuessWord in a single TextView. setHotData stores the word
 * object, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock and, when bit 0x1 was set, writes the word's text. inflate and bind both end in bind, which
 * reuses a binding already tagged on the view or builds a new one. That constructor maps tv_word
 * to slot 1, tags the root and marks the binding dirty, so its first pass empties the text while
 * no data is set.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.GuessWord;

/**
 * Binds R.layout.search_hot_item_v2, one hot search word (variable hotData, a GuessWord).
 */
public class SearchHotItemV2Binding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_word, 1);
    }

    @NonNull
    public final TextView tvWord;
    @Nullable
    protected GuessWord mHotData;

    /**
     * All bits are set at start; invalidateAll in the constructor narrows the word to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SearchHotItemV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SearchHotItemV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvWord = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static SearchHotItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflated against root for its layout params but not attached, so the view is attached
        // only when attachToRoot is true and root is non-null.
        View view = inflater.inflate(R.layout.search_hot_item_v2, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchHotItemV2Binding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // Returns the instance already tagged on the view when it is of this type, so binding the
        // same row twice yields one object.
        return bound instanceof SearchHotItemV2Binding ? (SearchHotItemV2Binding) bound
                : new SearchHotItemV2Binding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public GuessWord getHotData() {
        return mHotData;
    }

    public void setHotData(@Nullable GuessWord hotData) {
        this.mHotData = hotData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same bit as setHotData, since the word text is the only thing to refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters and executeBindings use, so a flag set on
            // another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
        if ((dirtyFlags & 0x1L) != 0) {
            GuessWord value = mHotData;
            // A null hotData writes null text, leaving the view empty; otherwise the value of
            // getWord is shown as is.
            tvWord.setText(value == null ? null : value.getWord());
        }
    }
}
