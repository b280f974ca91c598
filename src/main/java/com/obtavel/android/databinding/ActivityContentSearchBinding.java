/*
 * Maps the eleven views of the search home page: the search bar row and its CommonSearchBarView,
 * two text buttons, the home and suggestion lists, the loading bar, and the empty block with its
 * image and two texts. The layout declares no variables or expressions, so setVariable ignores
 * every id and executeBindings only clears the dirty flag. The views are changed only through
 * these fields, and inflate and bind return one binding per view root.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.CommonSearchBarView;

/**
 * Binds R.layout.activity_content_search, the search home page of BaseSearchActivity: the search bar
 * (searchEdit) with its search and cancel buttons, the home list (filterManuText), the suggestion list
 * (filterManuTextImage), the loading view and the empty view with its image and texts.
 */
public class ActivityContentSearchBinding extends ViewDataBinding {

    /**
     * Pairs each view id with the slot it fills in the array from mapBindings. The private
     * constructor casts the slots in the same order, so a changed id or view type in the layout
     * must be matched here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search_bar, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.param_filter_item, 3);
        sViewsWithIds.put(R.id.answer_product, 4);
        sViewsWithIds.put(R.id.filter_manu_text, 5);
        sViewsWithIds.put(R.id.filter_manu_text_image, 6);
        sViewsWithIds.put(R.id.device_loading, 7);
        sViewsWithIds.put(R.id.app_bar_expanded, 8);
        sViewsWithIds.put(R.id.filter_manu_view, 9);
        sViewsWithIds.put(R.id.error_message, 10);
        sViewsWithIds.put(R.id.handler, 11);
    }

    @NonNull
    public final LinearLayout llSearchBar;
    @NonNull
    public final CommonSearchBarView searchEdit;
    @NonNull
    public final TextView paramFilterItem;
    @NonNull
    public final TextView answerProduct;
    @NonNull
    public final RecyclerView filterManuText;
    @NonNull
    public final RecyclerView filterManuTextImage;
    @NonNull
    public final ProgressBar deviceLoading;
    @NonNull
    public final LinearLayout appBarExpanded;
    @NonNull
    public final ImageView filterManuView;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final TextView handler;

    /**
     * Nonzero means a rebind is pending; -1 holds only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityContentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the root, 1 to 11 for the views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityContentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llSearchBar = (LinearLayout) bindings[1];
        this.searchEdit = (CommonSearchBarView) bindings[2];
        this.paramFilterItem = (TextView) bindings[3];
        this.answerProduct = (TextView) bindings[4];
        this.filterManuText = (RecyclerView) bindings[5];
        this.filterManuTextImage = (RecyclerView) bindings[6];
        this.deviceLoading = (ProgressBar) bindings[7];
        this.appBarExpanded = (LinearLayout) bindings[8];
        this.filterManuView = (ImageView) bindings[9];
        this.errorMessage = (TextView) bindings[10];
        this.handler = (TextView) bindings[11];
        setRootTag(root);
        // Schedules one first pass, which does nothing but clear the flag.
        invalidateAll();
    }

    @NonNull
    public static ActivityContentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflating without attaching keeps the layout's own view as the result; it is added to
        // root afterwards only when root is given and attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_content_search, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root element gets no parent layout
        // parameters.
        return bind(inflater.inflate(R.layout.activity_content_search, null, false));
    }

    @NonNull
    public static ActivityContentSearchBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // Reuses the binding a view already carries, which keeps one set of field references per
        // view; other views get a new binding built with the default component.
        return bound instanceof ActivityContentSearchBinding ? (ActivityContentSearchBinding) bound
                : new ActivityContentSearchBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock that hasPendingBindings and executeBindings use, so
        // the three see one value.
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
