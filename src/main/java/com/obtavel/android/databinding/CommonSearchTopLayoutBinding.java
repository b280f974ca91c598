/*
 * Wires a search bar's views to a handler object. The constructor finds the four views and
 * installs click listeners that forward to whatever handler is current at click time. The setters
 * and LiveData callbacks only raise bits in mDirtyFlags and ask for a rebind; executeBindings
 * later snapshots those bits and updates just the views they touch. Both LiveData values come from
 * the handler itself, so changing the handler re-registers both observers in the next pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.CommonSearchBarView;
import com.obtavel.android.searchnew.ui.SearchBarViewModel;

/**
 * Binds R.layout.common_search_top_layout_v2, the search bar of CommonSearchBarView (the handler):
 * the clear and scan icons show as its clearHide and scanShow say (local fields 0 and 1), a tap on
 * them calls clearInputInfo and toScanActivity, and a tap on the bar calls onNoSearchClick. The
 * input takes focus only when the handler's inputEnable is set.
 */
public class CommonSearchTopLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_block, 0);
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_clear, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
    }

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    private final View searchBlock;

    /**
     * Read inside each click listener at click time, so a handler set later takes effect without
     * rewiring the listeners; while it is null, taps do nothing.
     */
    @Nullable
    protected CommonSearchBarView mHandler;
    @Nullable
    protected SearchBarViewModel mViewModel;

    // 0x1: clearHide changed, 0x2: scanShow changed, 0x4: handler set, 0x8: view model set
    private long mDirtyFlags = -1L;

    public CommonSearchTopLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CommonSearchTopLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for clearHide and 1 for scanShow, which onFieldChange maps to bits
        // 0x1 and 0x2.
        super(bindingComponent, root, 2);
        this.searchBlock = (View) bindings[0];
        this.etSearch = (EditText) bindings[1];
        this.ivClear = (ImageView) bindings[2];
        this.ivScan = (ImageView) bindings[3];
        searchBlock.setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.onNoSearchClick(v);
            }
        });
        etSearch.setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.onNoSearchClick(v);
            }
        });
        ivClear.setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.clearInputInfo(v);
            }
        });
        ivScan.setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.toScanActivity(v);
            }
        });
        setRootTag(root);
        // Sets all four dirty bits so the first pass runs every block; with the handler still
        // null, that pass hides both icons and makes the input unfocusable.
        invalidateAll();
    }

    @NonNull
    public static CommonSearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.common_search_top_layout_v2, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommonSearchTopLayoutBinding bind(@NonNull View view) {
        // Reuses the binding already tagged on the view when it is of this class, so binding a
        // view twice yields the same object; in any other case a new one is built.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof CommonSearchTopLayoutBinding ? (CommonSearchTopLayoutBinding) bound
                : new CommonSearchTopLayoutBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Nullable
    public CommonSearchBarView getHandler() {
        return mHandler;
    }

    public void setHandler(@Nullable CommonSearchBarView handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public SearchBarViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable SearchBarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xfL;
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
        // Only whole-value notifications (fieldId 0) from local fields 0 and 1 count; returning
        // true makes the base class request a rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonSearchBarView handler = mHandler;
        LiveData<Boolean> clearHide = handler == null ? null : handler.getClearHide();
        LiveData<Boolean> scanShow = handler == null ? null : handler.getScanShow();
        // Mask 0x5 means clearHide changed or handler set; for example, setHandler alone leaves
        // 0x4, which still passes this test and the scan test (0x6).
        if ((dirtyFlags & 0x5L) != 0) {
            // Points local field 0 at the current handler's LiveData and drops the observer on any
            // previous one; a null argument just unregisters.
            updateLiveDataRegistration(0, clearHide);
            // A missing LiveData hides the icon, but a LiveData holding null shows it, because
            // safeUnbox turns null into false.
            boolean hide = clearHide == null || safeUnbox(clearHide.getValue());
            ivClear.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            updateLiveDataRegistration(1, scanShow);
            // Unlike the clear icon, the scan icon stays gone both without a LiveData and while
            // its value is null.
            boolean show = scanShow != null && safeUnbox(scanShow.getValue());
            ivScan.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // Focus depends only on the handler bit: getInputEnable is read once per handler set or
        // invalidateAll, not observed.
        if ((dirtyFlags & 0x4L) != 0) {
            boolean enabled = handler != null && handler.getInputEnable();
            etSearch.setFocusable(enabled);
            etSearch.setFocusableInTouchMode(enabled);
        }
    }
}
