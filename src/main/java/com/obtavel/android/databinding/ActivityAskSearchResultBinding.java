/*
 * Maps the four views of the question search result page; it has no variables and no expressions,
 * so a rebind only clears the dirty flag. inflate builds the layout and goes through bind, which
 * reuses a binding already attached to the view. The flag set by invalidateAll and cleared by
 * executeBindings is what hasPendingBindings reports.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Binds R.layout.activity_ask_search_result, the question search result page: its back and scan
 * buttons, the keyword chip container and the container of the result list.
 */
public class ActivityAskSearchResultBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.search_key_container, 2);
        sViewsWithIds.put(R.id.scan_button, 3);
        sViewsWithIds.put(R.id.ll_ask_container, 4);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout searchKeyContainer;
    @NonNull
    public final ImageView scanButton;
    @NonNull
    public final FrameLayout llAskContainer;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 1; 0 means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityAskSearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root, 1 to 4 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAskSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.searchKeyContainer = (LinearLayout) bindings[2];
        this.scanButton = (ImageView) bindings[3];
        this.llAskContainer = (FrameLayout) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @NonNull
    public static ActivityAskSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates with attachToRoot false so the call returns the layout's own view rather than
        // the parent, while root still supplies layout parameters; the view is then added by hand
        // when asked.
        View view = inflater.inflate(R.layout.activity_ask_search_result, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAskSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into layout
        // parameters.
        return bind(inflater.inflate(R.layout.activity_ask_search_result, null, false));
    }

    @NonNull
    public static ActivityAskSearchResultBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // Returns the existing binding for a view bound before, so the views are not mapped twice;
        // otherwise builds a new one with the default component.
        return bound instanceof ActivityAskSearchResultBinding ? (ActivityAskSearchResultBinding) bound
                : new ActivityAskSearchResultBinding(DataBindingUtil.getDefaultComponent(), view);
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
    }
}
