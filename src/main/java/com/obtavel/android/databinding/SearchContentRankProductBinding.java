/*
 * Shows one ranked content row: its one-based rank, title, comment count and praise count, filled
 * from a ContentRankInfo and an Integer position. setInfo and setPosition store their value, set
 * bit 0x1 or 0x2 of mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * flags under a lock and rewrites only the views whose bit was set. inflate and bind both end in
 * bind, which reuses a binding already tagged on the view or builds a new one; the constructor
 * maps the four ids to slots 1 to 4, tags the root and marks both bits dirty.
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
import com.obtavel.android.searchnew.ui.ContentRankInfo;
import java.lang.Integer;

/**
 * Binds R.layout.search_content_rank_product, one ranked content (variable info, a ContentRankInfo, at
 * variable position): its number, title, comment and praise counts.
 */
public class SearchContentRankProductBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_comment, 3);
        sViewsWithIds.put(R.id.tv_praise, 4);
    }

    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvPraise;
    @Nullable
    protected ContentRankInfo mInfo;
    @Nullable
    protected Integer mPosition;

    /**
     * Starts with all bits set; the constructor then narrows the word to 0x3 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SearchContentRankProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchContentRankProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvIndex = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvComment = (TextView) bindings[3];
        this.tvPraise = (TextView) bindings[4];
        setRootTag(root);
        // Marks both info and position dirty, so the first pass writes all four text views,
        // emptying them while both values are still null.
        invalidateAll();
    }

    @NonNull
    public static SearchContentRankProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflating with root as parent but without attaching gives the view the parent's layout
        // params, and the explicit addView leaves attaching to the caller; with a null root
        // nothing is added.
        View view = inflater.inflate(R.layout.search_content_rank_product, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchContentRankProductBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // A view already tagged with this binding type gets that same instance back, so repeated
        // calls do not create a second binding on one view.
        return bound instanceof SearchContentRankProductBinding ? (SearchContentRankProductBinding) bound
                : new SearchContentRankProductBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public ContentRankInfo getInfo() {
        return mInfo;
    }

    public void setInfo(@Nullable ContentRankInfo info) {
        this.mInfo = info;
        synchronized (this) {
            // Bit 0x1 covers the title, comment and praise texts; the index view is left alone.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 is both variable bits, so every view is refreshed on the next pass.
            mDirtyFlags = 0x3L;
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
        // Only the groups whose bit was set are rewritten: after setPosition alone the word is
        // 0x2, and only tvIndex changes.
        if ((dirtyFlags & 0x1L) != 0) {
            ContentRankInfo value = mInfo;
            // A null info writes null to all three texts, leaving them empty.
            tvTitle.setText(value == null ? null : value.getTitle());
            tvComment.setText(value == null ? null : value.getCommentNumFormat());
            tvPraise.setText(value == null ? null : value.getPraiseNumFormat());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            Integer value = mPosition;
            // The position is zero-based and shown one-based: position 0 shows "1" and position 4
            // shows "5"; a null position empties the index.
            tvIndex.setText(value == null ? null : String.valueOf(value + 1));
        }
    }
}
