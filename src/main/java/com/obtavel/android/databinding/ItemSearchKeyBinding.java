/*
 * Ties the keyword chip's views to a nullable String. setKeyword stores the string, sets bit 0x1
 * of the dirty mask and asks for a rebind; executeBindings later copies the string into the text
 * view. The mask is read and cleared under the object's lock, so a keyword set while a pass runs
 * sets the bit again and schedules another pass. The clear button is only exposed as a field, and
 * nothing here gives it behaviour.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Binds R.layout.item_search_key, the searched keyword as a chip (variable keyword) and its clear
 * button.
 */
public class ItemSearchKeyBinding extends ViewDataBinding {

    /**
     * Slot 1 holds the text, slot 2 the button; the size 3 passed to mapBindings must exceed both.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyword_text, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
    }

    @NonNull
    public final TextView keywordText;
    @NonNull
    public final ImageView clearButton;
    @Nullable
    protected String mKeyword;

    private long mDirtyFlags = -1L;

    public ItemSearchKeyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSearchKeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.keywordText = (TextView) bindings[1];
        this.clearButton = (ImageView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty right away, so the first pass writes the keyword even if
        // setKeyword is never called, giving null, an empty text.
        invalidateAll();
    }

    @NonNull
    public static ItemSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_search_key, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout parameters until it
        // is added somewhere.
        return bind(inflater.inflate(R.layout.item_search_key, null, false));
    }

    @NonNull
    public static ItemSearchKeyBinding bind(@NonNull View view) {
        // Reuses the binding stored on the root by setRootTag; otherwise builds one with the
        // default component.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ItemSearchKeyBinding ? (ItemSearchKeyBinding) bound
                : new ItemSearchKeyBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(@Nullable String keyword) {
        // The value is stored before the bit is set, so the pass that follows reads the current
        // keyword; several calls in a row end in one text update showing the last value.
        this.mKeyword = keyword;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the keyword can only be set through setKeyword, not by
        // variable id.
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
        // 0x1 is the only bit, set by invalidateAll and by setKeyword; a null keyword reaches
        // setText as null, which TextView shows as empty.
        if ((dirtyFlags & 0x1L) != 0) {
            keywordText.setText(mKeyword);
        }
    }
}
