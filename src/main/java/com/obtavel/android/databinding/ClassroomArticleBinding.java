/*
 * Connects the article card's seven views to the fields ItemClassroomArticle750LayoutBinding
 * declares and stores the article variable. Two dirty bits are kept: 0x1 marks a new article and
 * 0x2 a full invalidation. Either bit makes a rebind pending, and executeBindings clears both
 * without touching a view.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.BR;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.ClassroomArticleBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * Binds item_classroom_article_750_layout: its views are found by their ids, named after the
 * fields of ItemClassroomArticle750LayoutBinding. The layout holds no binding expression, so a
 * variable set here is kept for the code that reads it; each set asks for a rebind.
 */
public class ClassroomArticleBinding extends ItemClassroomArticle750LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.summary_text, 3);
        sViewsWithIds.put(R.id.left_container, 4);
        sViewsWithIds.put(R.id.right_container, 5);
        sViewsWithIds.put(R.id.play_icon, 6);
        sViewsWithIds.put(R.id.time_text, 7);
    }

    /**
     * Every bit is set at first. The constructor's invalidateAll then replaces the value with 0x2,
     * so setting an article before the first pass leaves 0x3.
     */
    private long mDirtyFlags = -1L;

    public ClassroomArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ClassroomArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RoundAngleImageView) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding as pending, so a first pass runs after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 is replaced. executeBindings treats both
            // bits the same, so the pass still runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.article is the generated id of the layout's article variable. Any other id returns
        // false, so a caller that sets variables generically can tell the variable was not
        // accepted here.
        if (BR.article == variableId) {
            setArticle((ClassroomArticleBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setArticle(@Nullable ClassroomArticleBean article) {
        // The field is written outside the lock, and only the flag update is synchronized.
        // notifyPropertyChanged then tells observers of this binding that article changed.
        this.article = article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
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
        // No view carries an expression: a pass only clears the flags.
    }
}
