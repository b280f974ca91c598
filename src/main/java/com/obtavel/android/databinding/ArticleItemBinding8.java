/*
 * Binds the personal-page article item. Five views are found by id and passed, in index order, to
 * the superclass constructor. setVariable refuses every id, so articleData can be set only by
 * calling setArticleData directly. That call sets bit 0x1 of mDirtyFlags and requests a rebind
 * without notifying property listeners. invalidateAll sets 0x2, and executeBindings only takes and
 * clears the flags.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.personal.modle.ArticleDataModel;

/**
 * Binds fragment_personal_article_item: its views are found by their ids, named after the fields
 * of FragmentPersonalArticleItemBinding. The layout holds no binding expression, so a variable set
 * here is kept for the code that reads it; each set asks for a rebind.
 */
public class ArticleItemBinding8 extends FragmentPersonalArticleItemBinding {

    /**
     * null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices 1 to 5 for the item's views, so mapBindings gets an array of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.source_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.tag_layout, 4);
        sViewsWithIds.put(R.id.time_view, 5);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ArticleItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, then the views in index order, matching the superclass constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, replacing any pending 0x1; the result is nonzero either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, including one meant for article data; callers have to use
        // setArticleData.
        return false;
    }

    @Override
    public void setArticleData(@Nullable ArticleDataModel articleData) {
        // Written to the inherited field before the rebind request; no property change is
        // broadcast.
        this.articleData = articleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the same lock the setters use, so a later set
        // leaves a new nonzero value.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view carries an expression: a pass only clears the flags.
    }
}
